/*
 * Keeps a single selection across album folders. Each tap is first passed to the adapter's own
 * listener, then the checked flag c moves from the previously selected folder to the tapped one,
 * and both rows are refreshed.
 */
package unnamed;

import android.view.View;

import com.yanzhenjie.album.AlbumFolder;

import java.util.List;

public final class FolderItemClickListener implements AlbumFolderListener {

    public final AlbumFolderAdapter adapter;

    /**
     * Position of the folder last marked as checked; it starts at 0, so folder 0 is unchecked on
     * the first change.
     */
    public int selectedIndex;

    public FolderItemClickListener(AlbumFolderAdapter adapter) {
        this.adapter = adapter;
        this.selectedIndex = 0;
    }

    @Override
    public final void onItemClick(int position, View v) {
        if (adapter.itemClickListener != null) adapter.itemClickListener.onItemClick(position, v);

        List<AlbumFolder> albumFolders = adapter.folders;

        AlbumFolder albumFolder = albumFolders.get(position);
        // Tapping a folder that is already checked stops here, leaving selectedIndex and both rows
        // unchanged.
        if (albumFolder.c) return;

        albumFolder.c = true;
        albumFolders.get(selectedIndex).c = false;

        adapter.notifyItemChanged(selectedIndex);
        adapter.notifyItemChanged(position);

        selectedIndex = position;
    }
}
