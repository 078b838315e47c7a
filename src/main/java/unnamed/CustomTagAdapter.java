/*
 * Positions run one ahead of tagList, so position p shows tagList.get(p - 1). The header spans two
 * grid columns through a SpanSizeLookup set on attach, and each tag spans one. All taps go to one
 * ItemSelectListener, so a null item marks the header's manage entry.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.customer.CustomerTag;

import java.util.List;

/**
 * A grid of the club's own customer tags. Position 0 is a header whose manage entry reports a null
 * tag; each tag after it takes one cell and reports itself.
 */
public final class CustomTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<CustomerTag> tagList;
    public ItemSelectListener listener;

    @Override
    public final int getItemCount() {
        // The header is always present: a null or empty tagList still gives one item, and 5 tags
        // give 6.
        return tagList != null ? tagList.size() + 1 : 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // 1133 marks the header and 1 marks every tag cell.
        return position == 0 ? 1133 : 1;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The span lookup is set only for a GridLayoutManager; with any other layout manager the
        // header gets no wider span.
        if (layoutManager instanceof GridLayoutManager) {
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
            HeaderHolder headerHolder = (HeaderHolder) holder;
            headerHolder.titleView.setText("自定义标签");
            headerHolder.manageView.setVisibility(View.VISIBLE);
            headerHolder.manageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemSelected(0, null);
                }
            });
            return;
        }
        // Stops a tag holder from being bound while tagList is null, which would otherwise fail on
        // get.
        if (tagList == null || position == 0) {
            return;
        }
        TagHolder tagHolder = (TagHolder) holder;
        CustomerTag tag = tagList.get(position - 1);
        // Odd positions show the right divider: position 1 (the first tag) shows it and position 2
        // (the second tag) hides it.
        tagHolder.dividerView.setVisibility(position % 2 != 0 ? View.VISIBLE : View.GONE);
        tagHolder.nameView.setText(tag.getName());
        tagHolder.countView.setText(String.valueOf(tag.getUserCount()));
        tagHolder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // position still counts the header, so the first tag is reported as 1, not 0.
                listener.onItemSelected(position, tag);
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1133) {
            return new HeaderHolder(AppUtils2.inflateView(parent, R.layout.item_header_define_tag, parent, false));
        }
        return new TagHolder(AppUtils2.inflateView(parent, R.layout.item_define_tag, parent, false));
    }

    /**
     * Holds a tag cell's name, user count and right divider views.
     */
    public final class TagHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView countView;
        public final View dividerView;

        public TagHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_label_name);
            countView = itemView.findViewById(R.id.tv_tag_count);
            dividerView = itemView.findViewById(R.id.divider_right);
        }
    }

    /**
     * Holds the title and manage views of item_header_define_tag.
     */
    public final class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView manageView;

        public HeaderHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_label_title);
            manageView = itemView.findViewById(R.id.tv_label_manage);
        }
    }
}
