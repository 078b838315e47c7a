/*
 * Builds the whole album screen in code. A bar tinted with widget.d_3 sits on top, then a progress
 * bar, then a grid that takes the remaining height. The views only call back into AlbumActivity
 * (showFolders, complete). The activity drives this screen through the setters: loading, the count
 * text and whether confirm is enabled. The grid's adapter is made here and exposed as fileAdapter
 * for the activity to fill.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.app.album.AlbumActivity;

/**
 * The album screen: a bar with the folder name (tap to switch), the checked count and the confirm
 * button, above the file grid.
 */
public final class AlbumPageView {
    public final AlbumActivity activity;
    public final LinearLayout root;
    public final TextView folderNameText;
    public final TextView countText;
    public final Button confirmButton;
    public final ProgressBar loadingView;
    public final RecyclerView recyclerView;
    public final AlbumFileAdapter fileAdapter;

    public AlbumPageView(AlbumActivity activity, Widget widget, int columnCount) {
        this.activity = activity;
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        bar.setBackgroundColor(widget.d_3);
        folderNameText = new TextView(activity);
        folderNameText.setTextColor(Color.WHITE);
        folderNameText.setOnClickListener(v -> activity.showFolders());
        // Width 0 with weight 1 lets the folder name take the bar's free space and pushes the
        // count and the button to the end.
        bar.addView(folderNameText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        countText = new TextView(activity);
        countText.setTextColor(Color.WHITE);
        bar.addView(countText);
        confirmButton = new Button(activity);
        confirmButton.setText(widget.g);
        // The button stays disabled until setCheckedCount reports at least one checked file.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(v -> activity.complete());
        bar.addView(confirmButton);
        root.addView(bar);
        loadingView = new ProgressBar(activity);
        root.addView(loadingView);
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, columnCount));
        fileAdapter = new AlbumFileAdapter(activity, columnCount);
        recyclerView.setAdapter(fileAdapter);
        // Height 0 with weight 1 gives the grid all the height left under the bar and the progress
        // bar.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void setLoadingDisplay(boolean show) {
        // GONE rather than INVISIBLE, so the grid moves up into the freed space.
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setCheckedCount(int count) {
        // Only the button's state changes here; the count text is set separately through
        // setCountText. A count of 0 or less disables confirm.
        confirmButton.setEnabled(count > 0);
    }

    public void setCountText(String text) {
        countText.setText(text);
    }

    /** Shows a short message. */
    public void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
