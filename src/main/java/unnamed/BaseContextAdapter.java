/*
 * Gives a RecyclerView list one more position than its data, and the last position is always a
 * load-more footer. Creating and binding the other positions goes down a chain of hook methods to
 * the subclass. The footer holder comes from createFooter and is filled by bindFooter. Rows end at
 * createItemViewHolder and bindItemViewHolder unless a subclass overrides an earlier link.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;

/**
 * List adapter whose rows are followed by the load-more footer. Subclasses build and bind the
 * rows; the footer is handled here.
 */
public abstract class BaseContextAdapter<T> extends BaseRecyclerAdapter<T> {
    public static final int TYPE_FOOTER = 1122;

    public Object listener;

    public BaseContextAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Never below 1: with null data only the footer shows, and 3 items give 4 positions.
        return data == null ? 1 : data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items the count is 4, so position 3 is the footer and positions 0 to 2 get type
        // 0. A subclass that needs several row types must override this as well.
        return position == getItemCount() - 1 ? TYPE_FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return createFooter(parent);
        }
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder class, not by position, so a row holder must not be a
        // FooterViewHolder.
        if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
        } else {
            onBindHolder(holder, position);
        }
    }

    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder2(parent, viewType);
    }

    public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder2(holder, position);
    }

    public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
