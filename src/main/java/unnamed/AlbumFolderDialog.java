/*
 * Shows a list of album folders in a bottom-sheet dialog. The constructor inflates the layout,
 * connects a RecyclerView to an AlbumFolderAdapter built from the given folders, and sends item
 * clicks through an AlbumFolderItemClickListener that holds this dialog. The dialog and the
 * adapter receive the same list object. onCreate then sizes the window and sets its bar colors,
 * but only when a window exists.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garvono.shop.share.R;
import com.yanzhenjie.album.AlbumFolder;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.app.album.AlbumActivity$a;

import java.util.ArrayList;
import java.util.List;

public final class AlbumFolderDialog extends BottomSheetDialog {

    public final Widget widget;
    public final List<AlbumFolder> folders;
    public final AlbumFolderAdapter adapter;
    public final AlbumFolderListener listener;

    /**
     * Index of the selected folder; it starts at the first folder (0).
     */
    public int currentIndex = 0;

    public AlbumFolderDialog(
            final Context context,
            final Widget widget,
            final ArrayList<AlbumFolder> folders,
            final AlbumActivity$a listener) {
        super(context, R.style.Album_Dialog_Folder);

        // The content view must be set before the findViewById call below, or the RecyclerView
        // lookup has nothing to search.
        setContentView(R.layout.album_dialog_floder);

        this.widget = widget;
        this.folders = folders;
        this.listener = listener;

        // The list is looked up through the dialog's delegate, which owns the inflated content
        // view.
        RecyclerView contentList = (RecyclerView) getDelegate().findViewById(R.id.rv_content_list);
        contentList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new AlbumFolderAdapter(context, folders, widget.i);
        // Clicks are reported through a listener that holds this dialog, so the handler can reach
        // the fields above.
        this.adapter.itemClickListener = new AlbumFolderItemClickListener(this);
        contentList.setAdapter(adapter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getWindow can return null, and in that case all sizing and coloring is skipped.
        Window window = getWindow();
        if (window != null) {
            Display display = window.getWindowManager().getDefaultDisplay();

            DisplayMetrics metrics = new DisplayMetrics();
            // Real metrics include the system-bar areas, so the width comes from the full physical
            // screen; for example, 1080x2340 and 2340x1080 both give a width of 1080.
            display.getRealMetrics(metrics);

            // The dialog is as wide as the shorter side of the screen
            int width = Math.min(metrics.widthPixels, metrics.heightPixels);
            // MATCH_PARENT lets the sheet extend to the full height of the screen.
            int height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setLayout(width, height);

            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(widget.e);
        }
    }
}
