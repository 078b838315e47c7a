/*
 * Fills a RecyclerView grid with one title header and then one cell for each customer tag, showing
 * the tag's name and user count. Position 0 is always the header, so tag i sits at position i + 1,
 * and the item count, view type, holder creation and binding all rely on that offset. When the
 * RecyclerView uses a GridLayoutManager, the header spans two columns and each tag cell takes one.
 * The caller assigns the tags field directly, and the adapter does not notify itself when that
 * happens.
 */
package com.garvono.shop.share.customer.pool;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.customer.CustomerTag;

import java.util.List;

import unnamed.ItemClickListener;
import unnamed.AppUtils2;

public final class ConsumeTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tags shown after the header. A null list is treated like an empty one, so only the header is
     * shown.
     */
    public List<CustomerTag> tags;
    public TagClickListener listener;

    @Override
    public final int getItemCount() {
        // Adds one slot for the header: three tags give 4 items, and a null list still gives 1.
        return tags != null ? tags.size() + 1 : 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // 1133 marks the header view type. onCreateViewHolder and the span lookup test the same
        // value, so all three places must change together.
        return position == 0 ? 1133 : 1;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read only once, at attach time. It must already be set on the
        // RecyclerView for the header span to take effect.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // the header spans both columns
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public final int getSpanSize(int position) {
                    return getItemViewType(position) == 1133 ? 2 : 1;
                }
            });
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).titleView.setText("消费能力标签");
            ((HeaderHolder) holder).manageView.setVisibility(View.GONE);
        } else {
            TagHolder tagHolder = (TagHolder) holder;
            if (tags != null) {
                if (position != 0) {
                    // Subtracts one because the header holds position 0, so position 1 binds
                    // tags[0].
                    CustomerTag tag = tags.get(position - 1);
                    // In a two-column grid with a full-width header, odd positions fall in the
                    // left column, so only they show the right-hand divider: position 3 (tags[2])
                    // shows it and position 4 does not.
                    tagHolder.dividerView.setVisibility(position % 2 != 0 ? View.VISIBLE : View.GONE);
                    tagHolder.nameView.setText(tag.getName());
                    tagHolder.countView.setText(String.valueOf(tag.getUserCount()));
                    // A new listener is built on every bind, so a recycled holder always reports
                    // the position and tag it is currently showing.
                    tagHolder.itemView.setOnClickListener(new ItemClickListener(this, position, tag, 1));
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         if (viewType == 1133) {
            return new HeaderHolder(AppUtils2.inflateView(parent, R.layout.item_header_define_tag, parent, false));
        } else {
            return new TagHolder(AppUtils2.inflateView(parent, R.layout.item_define_tag, parent, false));
        }
    }

    public interface TagClickListener {
    }

    public final class TagHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final TextView countView;
        public final View dividerView;

        public TagHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.tv_label_name);
            ImageView nextTag = itemView.findViewById(R.id.img_label_next);
            this.countView = itemView.findViewById(R.id.tv_tag_count);
            this.dividerView = itemView.findViewById(R.id.divider_right);
        }
    }

    public final class HeaderHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView manageView;

        public HeaderHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_label_title);
            this.manageView = itemView.findViewById(R.id.tv_label_manage);
        }
    }
}
