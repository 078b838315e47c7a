/*
 * Shows a single-choice list of service items in a RecyclerView. The choice lives in each item's
 * select flag. A tap sets the flag on that row, clears it on all others and rebinds every row.
 * Binding styles rows by the flag and notifies the listener whenever the selected row is bound.
 * The context captured when holders are created supplies the colours.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.ServiceItemInfo;

import java.util.List;

@Deprecated
public final class ServiceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ItemSelectListener<ServiceItemInfo> selectListener;
    public Context context;
    public List<ServiceItemInfo> items;

    /**
     * Leaves exactly one item selected; a position outside the list clears them all. items must
     * not be null.
     */
    public void selectItem(int position) {
        for (int i = 0; i < items.size(); i++) {
            if (i == position) {
                items.get(i).setSelect(true);
            } else {
                items.get(i).setSelect(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ServiceItemInfo item = items.get(position);
        final ServiceItemHolder itemHolder = (ServiceItemHolder)holder;
        if (item.isSelect()) {
            itemHolder.itemView.setBackgroundColor(Color.parseColor("#ebf4fe"));
            itemHolder.nameView.setTextColor(ColorResources.Compat.getColor(this.context, R.color.colorPrimary));
            itemHolder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // The listener fires on every bind of the selected row, such as after the rebind
            // triggered by a tap, not only on the tap itself.
            if (this.selectListener != null) {
                this.selectListener.onItemSelected(position, item);
            }
        } else {
            itemHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            itemHolder.nameView.setTextColor(ColorResources.Compat.getColor(this.context, R.color.text3));
            itemHolder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        itemHolder.nameView.setText(item.getItemName());
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // position is captured at bind time. The full notify rebinds every row so the old
                // highlight is cleared.
                ServiceItemAdapter.this.selectItem(position);
                ServiceItemAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored here because onBindViewHolder needs it for colours; a holder is always created
        // before it is bound.
        this.context = parent.getContext();
        View view = AppUtils2.inflateView(parent, R.layout.item_select_project, parent, false);
        return new ServiceItemHolder(view);
    }

    public final class ServiceItemHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public ServiceItemHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.tv_project);
        }
    }
}
