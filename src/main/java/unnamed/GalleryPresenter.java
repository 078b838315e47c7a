/*
 * Drives a full-screen gallery page. It looks up the pager, bottom bar, duration label, selection
 * checkbox and layer from the activity, fills the pager with previews, and styles the status bar,
 * navigation bar and toolbar. Menu, page-change and checkbox events are forwarded to the
 * ViewCallback held as selectable. When singleChoice is false, onCreateMenu must run before
 * applyToolbarTheme, because that path uses finishMenuItem.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.garvono.shop.share.R;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;

/**
 * <p>Gallery.</p>
 */
public final class GalleryPresenter<Data> extends AlbumPresenterBase implements View.OnClickListener {

    public final Activity activity;

    public final Toolbar toolbar;

    public final ViewPager viewPager;
    public final RelativeLayout bottomLayout;
    public final TextView durationText;
    public final AppCompatCheckBox selectCheckBox;
    public final FrameLayout layerLayout;

    /**
     * Null until onCreateMenu inflates the gallery menu.
     */
    public MenuItem finishMenuItem;

    public GalleryPresenter(Activity activity, ViewCallback viewCallback) {
        super(activity, viewCallback);
        this.activity = activity;
        this.viewPager = (ViewPager) activity.findViewById(R.id.view_pager);
        this.bottomLayout = (RelativeLayout) activity.findViewById(R.id.layout_bottom);
        this.durationText = (TextView) activity.findViewById(R.id.tv_duration);
        this.selectCheckBox = (AppCompatCheckBox) activity.findViewById(R.id.check_box);
        this.layerLayout = (FrameLayout) activity.findViewById(R.id.layout_layer);
        this.toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // Clicks on both the checkbox and the layer are routed to onClick below.
        this.selectCheckBox.setOnClickListener(this);
        this.layerLayout.setOnClickListener(this);
    }

    @Override
    public void onCreateMenu(Menu menu) {
        com.yanzhenjie.album.mvp.f source = (com.yanzhenjie.album.mvp.c) presenter;
        new MenuInflater((Context) source.a).inflate(R.menu.album_menu_gallery, menu);
        finishMenuItem = menu.findItem(R.id.album_menu_finish);
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        // Only the finish item is handled; other items are ignored.
        if (item.getItemId() == R.id.album_menu_finish) {
            ((ViewCallback) selectable).complete();
        }
    }

    public void bindPreviewList(ArrayList previewList) {
        final PreviewPagerAdapter previewAdapter = new GalleryPagerAdapter(getContext(), previewList);
        previewAdapter.clickListener = new OperationClickListener(this);
        previewAdapter.itemClickListener = new OnItemClickListener(this);
        // Larger lists keep more neighbouring pages alive. Five previews give a limit of 3 and
        // exactly three give 2; one or two previews leave the pager's own default.
        if (previewAdapter.getCount() > 3) {
            viewPager.setOffscreenPageLimit(3);
        } else if (previewAdapter.getCount() > 2) {
            viewPager.setOffscreenPageLimit(2);
        }
        viewPager.setAdapter(previewAdapter);
    }

    public void setDurationVisible(boolean visible) {
        this.durationText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("RestrictedApi")
    public void applyToolbarTheme(Widget widget, boolean singleChoice) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // ORs the layout-fullscreen and layout-stable flags into the existing ones, so content
        // lays out under the status bar without dropping flags set earlier.
        int option = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        window.setStatusBarColor(Color.TRANSPARENT);
        StatusBarUtils.setTransparentStatus(activity);
        // The status bar, navigation bar and toolbar all take the same albumSheetBottom color.
        StatusBarUtils.setStatusBarColor(activity, resolveColor(R.color.albumSheetBottom));
        StatusBarUtils.setNavigationBarColor(activity, resolveColor(R.color.albumSheetBottom));
        toolbar.setBackgroundColor(resolveColor(R.color.albumSheetBottom));
        com.yanzhenjie.album.mvp.c galleryView = (com.yanzhenjie.album.mvp.c) presenter;
        Context context = galleryView.a;
        Drawable backIcon = ContextCompat.getDrawable(context, R.drawable.album_ic_back_white);
        Toolbar galleryToolbar = galleryView.c;
        // The toolbar read from the presenter may be null, so the back icon is set only when the
        // toolbar exists.
        if (galleryToolbar != null) {
            galleryToolbar.setNavigationIcon(backIcon);
        }

        // Without singleChoice, the finish item and the checkbox are hidden. With it, the
        // checkbox's button tint and text color share the widget's color list.
        if (!singleChoice) {
            finishMenuItem.setVisible(false);
            selectCheckBox.setVisibility(View.GONE);
        } else {
            ColorStateList colorStateList = widget.h;
            selectCheckBox.setSupportButtonTintList(colorStateList);
            selectCheckBox.setTextColor(colorStateList);
        }

        // Each newly selected page index is passed to setStatus.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((ViewCallback) selectable).setStatus(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the checkbox triggers showLoading; other views that reach this handler do nothing.
        if (v == selectCheckBox) {
            ((ViewCallback) selectable).showLoading();
        }
    }
}
