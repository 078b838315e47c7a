/*
 * Recycler adapter over items: each row inflates item_popup_list_filter and shows the serial
 * number and nickname in its tv_content view. A click hands the bound tech and its position to
 * listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.tech.TechListInfo;

import java.util.List;

/**
 * Techs found by a search (serial number and nickname), one row each; a tap goes to listener.
 */
public final class TechPresenter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<TechListInfo> items;
    public OnTechClickListener listener;

    /**
     * Told the tapped tech and its row.
     */
    public interface OnTechClickListener {
        void onTechClick(TechListInfo techListInfo, int position);
    }

    @Override
    public final int getItemCount() {
        // Null items show an empty list.
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TechListInfo tech = items.get(position);
        TextView textView = holder.itemView.findViewById(R.id.tv_content);
        // Two spaces separate the fields, and a null nickname prints as empty; e.g. "A12  " rather
        // than "A12  null".
        textView.setText(String.format("%s  %s", tech.getSerialNo(), tech.getNickname() == null ? "" : tech.getNickname()));
        // The lambda captures the position at bind time but reads listener at tap time, so the
        // listener can be set after binding.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTechClick(tech, position);
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils2.inflateView(parent, R.layout.item_popup_list_filter, parent, false);
        // An anonymous subclass is needed because ViewHolder is abstract; the row is reached
        // through itemView.
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
