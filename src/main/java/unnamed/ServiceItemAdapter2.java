/*
 * Single-choice list of service items. A click marks the item with the same id selected and clears
 * every other item, in both items and filteredItems, then redraws the whole list. Binding colours
 * selected rows and reports them to selectionListener.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.ServiceItemInfo;

import java.util.List;

public final class ServiceItemAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows shown; null gives zero rows.
     */
    public List<ServiceItemInfo> items;

    /**
     * Selection is mirrored here; this must be non-null when a row is clicked.
     */
    public List<ServiceItemInfo> filteredItems;

    /**
     * Optional; called for each selected row every time it is bound.
     */
    public ItemSelectListener<ServiceItemInfo> selectionListener;

    @Override
    public final int getItemCount() {
        List<ServiceItemInfo> serviceItemInfoList = items;
        return serviceItemInfoList == null ? 0 : serviceItemInfoList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ServiceItemInfo projectItemInfo = items.get(position);
        ServiceItemViewHolder serviceItemViewHolder = (ServiceItemViewHolder) holder;
        // A selected row is reported on every bind, so each refresh after a click reports it
        // again.
        if (projectItemInfo.isSelect()) {
            serviceItemViewHolder.itemView.setBackgroundColor(Color.parseColor("#ebf4fe"));

            // A selected row with no listener skips the callback and is still bound below.
            if (selectionListener != null) {
                selectionListener.onItemSelected(position, projectItemInfo);
            }
        } else {
            serviceItemViewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        serviceItemViewHolder.nameView.setText(projectItemInfo.getItemName());
        String str = MoneyFormatter.formatMoney(projectItemInfo.getPrice());
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append("元/");
        // The detail reads as the formatted price, then 元/, then the number and unit name with no
        // separator.
        str = sb.append(projectItemInfo.getNum()).append(projectItemInfo.getUnitName()).toString();
        serviceItemViewHolder.detailView.setText(str);
        serviceItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Compares by item id, so every entry that shares the id is selected.
                long id = projectItemInfo.getItemId();
                int i = 0;
                while (i < items.size()) {
                    if (items.get(i).getItemId() == id) {
                        items.get(i).setSelect(true);
                    } else {
                        items.get(i).setSelect(false);
                    }
                    i++;
                }
                for (int j = 0; j < filteredItems.size(); j++) {
                    if (filteredItems.get(j).getItemId() == id) {
                        filteredItems.get(j).setSelect(true);
                    } else {
                        filteredItems.get(j).setSelect(false);
                    }
                }
                // A full refresh rebinds every row, which updates the backgrounds and fires
                // selectionListener for the new selection.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils2.inflateView(parent, R.layout.item_accounting_select_project, parent, false);
        return new ServiceItemViewHolder(view);
    }

    /**
     * Holds a row's name and detail views.
     */
    public final class ServiceItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView detailView;
        public ServiceItemViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_project);
            detailView = (TextView) itemView.findViewById(R.id.tv_detail);
        }
    }
}
