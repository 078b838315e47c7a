/*
 * Toggle for two view groups and one label. Each click flips which group is visible and updates
 * the label text and arrow icon to match.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.garvono.shop.share.R;

/**
 * Folds or unfolds a service's add-time rows: unfolded, every row shows and the summary row hides.
 */
public final class ShowMoreClickListener implements View.OnClickListener {
    public final Group summaryGroup;
    public final Group rowsGroup;
    public final TextView showMoreView;

    public ShowMoreClickListener(Group summaryGroup, Group rowsGroup, TextView showMoreView) {
        this.summaryGroup = summaryGroup;
        this.rowsGroup = rowsGroup;
        this.showMoreView = showMoreView;
    }

    @Override
    public final void onClick(View v) {
        // The rows' current visibility decides the direction, so no separate state is kept, and
        // GONE or INVISIBLE both count as folded. Example: rows are GONE, so unfold is true; the
        // rows become VISIBLE, the summary goes GONE, and the label reads 收起 with the up icon.
        boolean unfold = rowsGroup.getVisibility() != View.VISIBLE;
        rowsGroup.setVisibility(unfold ? View.VISIBLE : View.GONE);
        summaryGroup.setVisibility(unfold ? View.GONE : View.VISIBLE);
        showMoreView.setText(unfold ? "收起" : "展示更多");
        DisplayUtils.setDrawable(unfold ? R.mipmap.icon_up : R.mipmap.icon_down, showMoreView, false);
    }
}
