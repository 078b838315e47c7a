/*
 * Recycler adapter over records, with a footer slot after the last template. getItemCount adds the
 * footer slot and getItemViewType marks it 1122; the create and bind methods branch on that to
 * build the inherited footer or a TemplateHolder. Selection lives in each SmsTemplate's select
 * flag: a tap clears the flag on every other record, sets it on the tapped one, redraws the whole
 * list, then reports position and template to itemListener. onLoadMore only forwards to
 * loadMoreListener when one is set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.customer.SmsTemplate;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;

/**
 * SMS templates, one row each, plus the load-more footer. Tapping a row makes it the only selected
 * template and reports it.
 */
public final class TemplateAdapter extends FooterLoadMoreAdapter<RecyclerView.ViewHolder> {
    public final Context context;
    public List<SmsTemplate> records;
    public ItemSelectListener itemListener;
    public AutoLoadMoreView.OnLoadMoreListener loadMoreListener;

    public TemplateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final void onLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public final int getItemCount() {
        // A null list gives 0 slots, but an empty list still gives 1, so only the footer shows;
        // e.g. 5 templates give 6 slots.
        return records == null ? 0 : records.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // With 6 slots, position 5 is the footer and positions 0 to 4 are rows.
        return position + 1 == getItemCount() ? 1122 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1122) {
            return createFooter(parent);
        }
        return new TemplateHolder(LayoutInflater.from(context).inflate(R.layout.item_sms_template, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is detected by holder class, so records.get is never called with index
        // records.size().
        if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
            return;
        }
        TemplateHolder templateHolder = (TemplateHolder) holder;
        SmsTemplate template = records.get(position);
        templateHolder.titleView.setText(template.getTemplateName());
        templateHolder.contentView.setText(template.getExchangeStr());
        templateHolder.selectView.setImageResource(template.isSelect() ? R.mipmap.icon_check_box : R.mipmap.icon_unselected_box);
        templateHolder.itemView.setOnClickListener(v -> {
            // Compares by reference, so exactly the tapped object ends up selected even if two
            // records have equal content.
            for (SmsTemplate other : records) {
                other.setSelect(other == template);
            }
            // The whole list is redrawn because the previously selected row, wherever it is, must
            // lose its check.
            notifyDataSetChanged();
            if (itemListener != null) {
                // Reports the position captured at bind time.
                itemListener.onItemSelected(position, template);
            }
        });
    }

    public final class TemplateHolder extends RecyclerView.ViewHolder {
        public final ImageView selectView;
        public final TextView titleView;
        public final TextView contentView;

        public TemplateHolder(View itemView) {
            super(itemView);
            selectView = itemView.findViewById(R.id.img_select);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }
}
