/*
 * Rows are RadioButtons made in code, tinted with selector only when it is not null. The folders
 * list is kept by reference, so the caller's later edits show after a notify. All rows share the
 * one FolderItemClickListener made in the constructor, which receives the row's position; the
 * caller sets itemClickListener.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.album.AlbumFolder;

import java.util.List;

/**
 * Rows of the album folder list: the folder name with its file count, checked for the shown
 * folder. A click goes through FolderItemClickListener to itemClickListener.
 */
public final class AlbumFolderAdapter extends RecyclerView.Adapter<AlbumFolderAdapter.Holder> {
    public final Context context;
    public final List<AlbumFolder> folders;
    public final ColorStateList selector;
    public final FolderItemClickListener rowListener;
    public AlbumFolderListener itemClickListener;

    public AlbumFolderAdapter(Context context, List<AlbumFolder> folders, ColorStateList selector) {
        this.context = context;
        this.folders = folders;
        this.selector = selector;
        this.rowListener = new FolderItemClickListener(this);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        RadioButton row = new RadioButton(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (selector != null) {
            row.setButtonTintList(selector);
        }
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        AlbumFolder folder = folders.get(position);
        // For example, folder.a "Camera" with 12 entries in folder.b reads "Camera (12)".
        holder.row.setText(folder.a + " (" + folder.b.size() + ")");
        holder.row.setChecked(folder.c);
        // The position is read at click time rather than at bind time, so it stays right after
        // rows move. RecyclerView gives NO_POSITION (-1) while the row is being removed.
        holder.row.setOnClickListener(v -> rowListener.onItemClick(holder.getAdapterPosition(), v));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final RadioButton row;

        public Holder(RadioButton row) {
            super(row);
            this.row = row;
        }
    }
}
