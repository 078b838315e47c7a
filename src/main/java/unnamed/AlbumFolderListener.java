/*
 * Implemented by whoever sets AlbumFolderAdapter.itemClickListener. It gets the row's adapter
 * position and its view.
 */
package unnamed;

import android.view.View;

/**
 * Click on a row of the album folder list.
 */
public interface AlbumFolderListener {
    void onItemClick(int position, View view);
}
