/*
 * Loads album files and URLs into image views through pluggable implementations.
 */
package unnamed;

import android.widget.ImageView;

import com.yanzhenjie.album.AlbumFile;

public interface ImageLoader {
    /**
     * A no-op implementation whose two methods leave the ImageView unchanged.
     */
    public static final ImageLoader EMPTY = new ImageLoader() {
        @Override
        public final void loadAlbumFile(ImageView imageView, AlbumFile albumFile) {
        }

        @Override
        public final void loadUrl(ImageView imageView, String str) {
        }
    };

    void loadAlbumFile(ImageView imageView, AlbumFile albumFile);

    void loadUrl(ImageView imageView, String str);
}
