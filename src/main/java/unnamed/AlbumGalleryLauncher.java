/*
 * Opens the album library's GalleryActivity to show the given paths. It builds a preview Widget
 * and an album-styled Widget builder from app colors, sets the gallery's static fields, and passes
 * the preview widget and the paths through the Intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.garvono.shop.share.R;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.app.gallery.GalleryActivity;

import java.util.ArrayList;

public final class AlbumGalleryLauncher {
    public static void launch(Context context, ArrayList paths) {
        // This widget is titled with a fixed preview string and themed with the primary, dark and
        // white colors, and it is the one put into the Intent.
        Widget.b previewBuilder = new Widget.b(context);
        previewBuilder.e = "预览";
        previewBuilder.b = ColorCompat.Impl.getColor(context, R.color.colorPrimary);
        previewBuilder.c = ColorCompat.Impl.getColor(context, R.color.colorPrimaryDark);
        previewBuilder.d = ColorCompat.Impl.getColor(context, R.color.colorWhite);
        Widget widget = new Widget(previewBuilder);

        Widget.b albumBuilder = new Widget.b(context);
        albumBuilder.b = ColorCompat.Impl.getColor(context, R.color.albumColorPrimaryDark);
        albumBuilder.c = ColorCompat.Impl.getColor(context, R.color.albumColorPrimary);
        albumBuilder.d = ColorCompat.Impl.getColor(context, R.color.albumColorPrimaryBlack);
        albumBuilder.e = context.getString(R.string.album_title);
        // Each selector state list pairs the normal selector color with the album primary color.
        albumBuilder.g = MiscUtils.createColorStateList(ColorCompat.Impl.getColor(context, R.color.albumSelectorNormal), ColorCompat.Impl.getColor(context, R.color.albumColorPrimary));
        albumBuilder.h = MiscUtils.createColorStateList(ColorCompat.Impl.getColor(context, R.color.albumSelectorNormal), ColorCompat.Impl.getColor(context, R.color.albumColorPrimary));
        Widget.ButtonStyle.b buttonBuilder = new Widget.ButtonStyle.b(context);
        buttonBuilder.b = MiscUtils.createColorStateList(ColorCompat.Impl.getColor(context, R.color.albumColorPrimary), ColorCompat.Impl.getColor(context, R.color.albumColorPrimaryDark));
        albumBuilder.i = new Widget.ButtonStyle(buttonBuilder);
        albumBuilder.a();

        AppUtils appUtils = new AppUtils();
        // The static fields j and k are nulled and l is replaced before the Intent is sent, so
        // values from an earlier launch do not remain in them.
        GalleryActivity.j = null;
        GalleryActivity.k = null;
        GalleryActivity.l = appUtils;
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtra("KEY_INPUT_WIDGET", widget);
        intent.putStringArrayListExtra("KEY_INPUT_CHECKED_LIST", paths);
        // The gallery starts at index 0 of the paths list and is launched with the checkable extra
        // set to false.
        intent.putExtra("KEY_INPUT_CURRENT_POSITION", 0);
        intent.putExtra("KEY_INPUT_GALLERY_CHECKABLE", false);
        context.startActivity(intent);
    }
}
