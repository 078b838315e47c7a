/*
 * Shows a focusable, full-width dropdown under an anchor view, holding a RecyclerView list backed
 * by PopupListAdapter. The popup registers itself as its own dismiss listener, so that closing it
 * can be reported to dismissListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;

/**
 * Filter popup under an anchor view: a list of ListDataItem rows, the selected one marked. A tap
 * goes to the adapter's listener; closing the popup goes to dismissListener.
 */
public final class BaseListItem<T extends BaseListItem.ListDataItem> extends PopupWindow implements PopupWindow.OnDismissListener {
    public final View anchor;
    public final PopupListAdapter adapter;
    public ItemSelectListener<T> selectListener;
    public PopupWindow.OnDismissListener dismissListener;

    public BaseListItem(Context context, View anchor) {
        // Focusable, so it takes touches and the back key while open. Its width matches the parent
        // and its height wraps the list.
        super(LayoutInflater.from(context).inflate(R.layout.popup_list_filter, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.anchor = anchor;
        // A transparent background together with setOutsideTouchable lets a touch outside the
        // popup close it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        RecyclerView recyclerView = getContentView().findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PopupListAdapter();
        recyclerView.setAdapter(adapter);
        setOnDismissListener(this);
    }

    public final void show(int x, int y) {
        // x and y are offsets from the anchor's bottom-left corner.
        showAsDropDown(anchor, x, y);
    }

    /**
     * Closes the popup if it shows; once closed, tells dismissListener.
     */
    @Override
    public final void onDismiss() {
        if (isShowing()) {
            dismiss();
        } else if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * A row of the popup: its text and whether it is the current choice.
     */
    public abstract static class ListDataItem extends BottomListDialog.BottomListItem {
        /**
         * Whether this row is the current choice; false until setSelect is called.
         */
        private boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
