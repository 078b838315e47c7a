/*
 * Handles a tap on a folder row: moves the selection from the dialog's currentIndex to the tapped
 * position, redraws both rows through the dialog's adapter, passes the tap on to the dialog's own
 * listener and then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.album.AlbumFolder;

import java.util.List;

public final class AlbumFolderItemClickListener implements AlbumFolderListener {
    public final AlbumFolderDialog dialog;

    public AlbumFolderItemClickListener(AlbumFolderDialog albumFolderDialog) {
        this.dialog = albumFolderDialog;
    }

    @Override
    public final void onItemClick(int position, View view) {
        AlbumFolderDialog albumFolderDialog = this.dialog;
        int current = albumFolderDialog.currentIndex;
        // Tapping the current row skips the update and the forwarding, but the dialog still
        // closes. Example: current 2, position 5 clears c on folder 2, redraws row 2, sets
        // currentIndex to 5, sets c on folder 5 and redraws row 5.
        if (current != position) {
            List<AlbumFolder> list = albumFolderDialog.folders;
            list.get(current).c = false;
            int previous = albumFolderDialog.currentIndex;
            RecyclerView.Adapter adapter = albumFolderDialog.adapter;
            adapter.notifyItemChanged(previous);
            albumFolderDialog.currentIndex = position;
            list.get(position).c = true;
            adapter.notifyItemChanged(albumFolderDialog.currentIndex);
            AlbumFolderListener albumFolderListener = albumFolderDialog.listener;
            if (albumFolderListener != null) {
                albumFolderListener.onItemClick(position, view);
            }
        }
        albumFolderDialog.dismiss();
    }
}
