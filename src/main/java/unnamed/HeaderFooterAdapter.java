/*
 * Wraps another RecyclerView adapter and shows header views before its items and footer views
 * after them. Positions run headers first, then the wrapped items shifted by the header count,
 * then footers. With 2 headers, 5 items and 1 footer, positions 0–1 are headers, 2–6 are items and
 * 7 is the footer. Header and footer rows get reserved view types and FrameLayout holders, into
 * which the stored view is moved at bind time; all other rows and lifecycle calls go to the
 * wrapped adapter. An observer registered in the constructor re-emits the wrapped adapter's change
 * notifications at the shifted positions.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<View> headers;
    public final ArrayList<View> footers;
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;

    public HeaderFooterAdapter(final RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter) {
        headers = new ArrayList<>();
        footers = new ArrayList<>();

        this.wrappedAdapter = wrappedAdapter;
        // Forwards changes of the wrapped adapter, shifted past the headers
        wrappedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                HeaderFooterAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(final int positionStart, final int itemCount) {
                // The header count is read when the notification arrives, so it reflects the
                // headers present at that moment.
                int headerCount = getHeaderCount();
                HeaderFooterAdapter.this.notifyItemRangeChanged(headerCount + positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(final int positionStart, final int itemCount) {
                int headerCount = getHeaderCount();
                HeaderFooterAdapter.this.notifyItemRangeInserted(headerCount + positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(final int fromPosition, final int toPosition, final int itemCount) {
                int headerCount = getHeaderCount();
                HeaderFooterAdapter.this.notifyItemMoved(headerCount + fromPosition, getHeaderCount() + toPosition);
            }

            @Override
            public void onItemRangeRemoved(final int positionStart, final int itemCount) {
                int headerCount = getHeaderCount();
                HeaderFooterAdapter.this.notifyItemRangeRemoved(headerCount + positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(final int positionStart, final int itemCount, Object payload) {
                int headerCount = getHeaderCount();
                HeaderFooterAdapter.this.notifyItemRangeChanged(headerCount + positionStart, itemCount, payload);
            }
        });
    }

    public void addFooter(View view) {
        // A view already in the list is ignored. The new footer is the last row: with 2 headers, 5
        // items and no footers, adding one notifies position 2+5+1-1 = 7.
        if (!footers.contains(view)) {
            footers.add(view);
            notifyItemInserted(headers.size() + wrappedAdapter.getItemCount() + footers.size() - 1);
        }
    }

    /**
     * Chooses the row kind from the position range. Payloads is null when called from the
     * two-argument onBindViewHolder, which then selects the wrapped adapter's matching overload.
     */
    public void bindItem(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (position < headers.size()) {
            View view = headers.get(position);
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // A view can have only one parent, so it is taken out of whatever container held it
            // before, such as another holder, before addView. The container is then emptied so it
            // shows only this view.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            headerHolder.container.removeAllViews();
            headerHolder.container.addView(view);
            return;
        } else if (position < headers.size() + wrappedAdapter.getItemCount()) {
            position -= headers.size();
            // Listeners are replaced on every bind and keep the holder, so they can read its
            // current layout position when fired.
            holder.itemView.setOnClickListener(new ClickListener(holder));
            holder.itemView.setOnLongClickListener(new LongClickListener(holder));
            if (payloads != null) {
                wrappedAdapter.onBindViewHolder(holder, position, payloads);
            } else {
                wrappedAdapter.onBindViewHolder(holder, position);
            }
            return;
        }

        // The footer index is the position minus items and headers: position 8 with 5 items and 2
        // headers gives footer 1.
        View view = footers.get(position - wrappedAdapter.getItemCount() - headers.size());
        HeaderViewHolder footerHolder = (HeaderViewHolder) holder;
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        footerHolder.container.removeAllViews();
        footerHolder.container.addView(view);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getItemCount() {
        return headers.size() + wrappedAdapter.getItemCount() + footers.size();
    }

    /**
     * Item ids come from the wrapped adapter at the position shifted back by the header count.
     */
    public long getItemId(int position) {
        return wrappedAdapter.getItemId(position - headers.size());
    }

    // 7898 marks header rows, 7899 footer rows
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return 7898;
        } else if (position < headers.size() + wrappedAdapter.getItemCount()) {
            // Wrapped types must differ from the two reserved values, otherwise onCreateViewHolder
            // would build a header holder for an item; such a clash throws.
            int type = wrappedAdapter.getItemViewType(position - headers.size());
            if (type == 7898 || type == 7899) {
                throw new IllegalArgumentException("Item type cannot equal 7898 or 7899");
            }
            return type;
        }
        return 7899;
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position, null);
    }

    /**
     * Header and footer holders are empty full-width containers, so any stored view can be placed
     * in any of them during bind.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 7898 || viewType == 7899) {
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HeaderViewHolder(container);
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public boolean onFailedToRecycleView(RecyclerView.ViewHolder viewHolder) {
        // Header holders are created by this adapter, so the wrapped adapter only ever sees
        // holders of its own types.
        if (!(viewHolder instanceof HeaderViewHolder)) {
            wrappedAdapter.onFailedToRecycleView(viewHolder);
        }
        return super.onFailedToRecycleView(viewHolder);
    }

    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        if (!(viewHolder instanceof HeaderViewHolder)) {
            wrappedAdapter.onViewAttachedToWindow(viewHolder);
        }
        super.onViewAttachedToWindow(viewHolder);
    }

    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        if (!(viewHolder instanceof HeaderViewHolder)) {
            wrappedAdapter.onViewDetachedFromWindow(viewHolder);
        }
        super.onViewDetachedFromWindow(viewHolder);
    }

    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        if (!(viewHolder instanceof HeaderViewHolder)) {
            wrappedAdapter.onViewRecycled(viewHolder);
        }
        super.onViewRecycled(viewHolder);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        bindItem(holder, position, payloads);
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public final FrameLayout container;

        public HeaderViewHolder(FrameLayout container) {
            super(container);
            this.container = container;
        }
    }

    public final class ClickListener implements View.OnClickListener {

        public final RecyclerView.ViewHolder holder;

        public ClickListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            int w = headers.size();
            int p = holder.getLayoutPosition();
        }
    }

    public final class LongClickListener implements View.OnLongClickListener {

        public final RecyclerView.ViewHolder holder;

        public LongClickListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        /**
         * Returning true consumes the long press, so no click follows it.
         */
        public boolean onLongClick(View view) {
            int w = headers.size();
            int p = holder.getLayoutPosition();
            return true;
        }
    }
}
