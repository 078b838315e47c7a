/*
 * RecyclerView adapter that shows a list of strings as tappable cells with one highlighted
 * selection. The first disabledCount positions are drawn greyed and ignore taps. A tap elsewhere
 * moves the selection, rebinds every cell and reports the position and text to the listener.
 * Layout and colours are plain fields, and callers change them before the list is bound.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;

import java.util.ArrayList;
import java.util.List;

public final class NumberSelectAdapter extends RecyclerView.Adapter {
    public final Context context;
    public List<String> items;
    public int itemLayoutRes;
    /**
     * Starts at 0, so the first cell is highlighted until a caller changes it; -1 highlights
     * nothing.
     */
    public int selectedPosition = 0;
    public int defaultBackgroundColor;
    public int defaultTextColor;
    /**
     * Number of leading positions that are disabled; 0 or less disables none.
     */
    public int disabledCount = 0;
    public int selectedBackgroundColor;
    public int selectedTextColor;
    public ItemSelectListener<String> onItemClickListener;

    public NumberSelectAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.itemLayoutRes = R.layout.item_select_count;
        this.selectedBackgroundColor = Color.parseColor("#cc3d60cc");
        this.selectedTextColor = DisplayUtils.getColor(context, R.color.colorWhite);
        this.defaultBackgroundColor = Color.parseColor("#f4f5f7");
        this.defaultTextColor = DisplayUtils.getColor(context, R.color.text6);
    }

    public final void setDisabledCount(int count) {
        this.disabledCount = count;
        // Full rebind so every cell picks up its new disabled or enabled look.
        this.notifyDataSetChanged();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NumberViewHolder(LayoutInflater.from(this.context).inflate(this.itemLayoutRes, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NumberViewHolder viewHolder = (NumberViewHolder) holder;
        final String item = this.items.get(position);
        viewHolder.countText.setText(item);
        final TextView tvText = viewHolder.countText;
        // Disabled styling wins over selection: with disabledCount 3 and selectedPosition 1, cell
        // 1 is drawn grey, not highlighted.
        if (this.disabledCount > 0 && position < this.disabledCount) {
            viewHolder.itemView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#e5e5e5")));
            tvText.setTextColor(DisplayUtils.getColor(this.context, R.color.text9));
        } else if (this.selectedPosition == position) {
            viewHolder.itemView.setBackgroundTintList(ColorStateList.valueOf(this.selectedBackgroundColor));
            tvText.setTextColor(this.selectedTextColor);
        } else {
            viewHolder.itemView.setBackgroundTintList(ColorStateList.valueOf(this.defaultBackgroundColor));
            tvText.setTextColor(this.defaultTextColor);
        }

        // The handler captures the position bound here; every change goes through
        // notifyDataSetChanged, which rebinds the cells with their current positions.
        viewHolder.itemView.setOnClickListener(v -> {
            if (this.disabledCount > 0 && position < this.disabledCount) {
                return;
            }
            this.selectedPosition = position;
            // Rebinds all cells so the old highlight is cleared and the new one is drawn.
            this.notifyDataSetChanged();
            if (this.onItemClickListener != null) {
                this.onItemClickListener.onItemSelected(position, item);
            }
        });
    }

    public int getItemCount() {
        return this.items.size();
    }

    public final class NumberViewHolder extends RecyclerView.ViewHolder {
        public final TextView countText;

        public NumberViewHolder(View itemView) {
            super(itemView);
            // Whatever layout itemLayoutRes names must contain a TextView with id tv_count, since
            // every cell is inflated from it.
            TextView tvCount = (TextView) itemView.findViewById(R.id.tv_count);
            this.countText = tvCount;
        }
    }

}
