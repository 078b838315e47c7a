/*
 * Bottom dialog that lists items of type T in a RecyclerView, with a cancel button that dismisses
 * it. initView looks up the views, hides the title and creates the adapter. setItems and
 * setItemClickListener write into that adapter, so both need initView to have run first; before
 * that, adapter is null.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;

import java.util.List;

/**
 * 简单的底部对话框列表
 */
public final class BottomListDialog<T extends BottomListDialog.BottomListItem> extends BaseDialog {
    public TextView titleView;
    public RecyclerView recyclerView;
    public TextView cancelView;
    public BottomListAdapter adapter;
    /**
     * Kept on the dialog and also copied into the adapter, which holds the reference rows use.
     */
    public ItemSelectListener<T> listener;

    public BottomListDialog(Context context) {
        super(context);
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.dialog_sheet_bottom_list, null);
    }

    @Override
    public void initView(View view) {
        titleView = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recycler);
        cancelView = findViewById(R.id.tv_cancel);
        // The title starts hidden, and nothing in this class shows it again.
        titleView.setVisibility(View.GONE);
        recyclerView.setHasFixedSize(false);
        CommonHelper.useDefaultItemAnimator(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BottomListAdapter();
        recyclerView.setAdapter(adapter);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Contract each list entry meets: a string to show for the row and a visibility flag.
     */
    public abstract static class BottomListItem {
        public abstract String getListDataString();
        public abstract boolean isContentVisibility();
    }

    public void setItemClickListener(ItemSelectListener<T> listener) {
        this.listener = listener;
        adapter.listener = listener;
    }

    /**
     * Stores the caller's list reference in the adapter, then redraws every row.
     */
    public void setItems(List<T> items) {
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    public void hideTitle() {
        titleView.setVisibility(View.GONE);
    }
}
