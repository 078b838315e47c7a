/*
 * Pager pages that show each preview item, a file path, as a bitmap sized for the screen.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * Preview pages for a list of image paths.
 */
public final class GalleryPagerAdapter extends PreviewPagerAdapter {

    public GalleryPagerAdapter(Context context, List previewList) {
        super(context, previewList);
    }

    @Override
    public void loadPreview(ImageView imageView, Object item) {
        // Decodes on the calling thread every time a page is loaded, passing the screen width in
        // pixels to decode.
        imageView.setImageBitmap(AlbumFileAdapter.decode((String) item, context.getResources().getDisplayMetrics().widthPixels));
    }
}
