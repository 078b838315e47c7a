/*
 * Shows the numbers 1 to size as selectable items in a RecyclerView, drawing the item at
 * selectedPosition with one background tint and text color pair and all other items with another.
 * Each bound item gets a click listener built from this adapter, its position and its label.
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

public final class CountSelectAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<String> items;

    /**
     * Starts at 0, so the first item, labelled "1", is highlighted until the value changes.
     */
    public int selectedPosition = 0;

    public int itemLayoutId;
    public int selectedBgColor;
    public int selectedTextColor;
    public int normalBgColor;
    public int normalTextColor;

    public ItemSelectListener<String> itemLabels;

    public CountSelectAdapter(Context context, int size) {
        this.context = context;

        // Example: size 3 gives the labels "1", "2", "3"; a size of 0 or less leaves the list
        // empty.
        items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            items.add(String.valueOf(i + 1));
        }

        itemLayoutId = R.layout.item_select_count;

        selectedBgColor = Color.parseColor("#cc3d60cc");
        selectedTextColor = DisplayUtils.getColor(this.context, R.color.colorWhite);

        normalBgColor = Color.parseColor("#f4f5f7");
        normalTextColor = DisplayUtils.getColor(this.context, R.color.text6);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountViewHolder countViewHolder = (CountViewHolder) holder;
        String value = items.get(position);
        countViewHolder.countView.setText(value);

        // Both branches set tint and text color because a recycled holder keeps the colors of the
        // item it showed before.
        if (selectedPosition == position) {
            countViewHolder.itemView.setBackgroundTintList(ColorStateList.valueOf(selectedBgColor));
            countViewHolder.countView.setTextColor(selectedTextColor);
        } else {
            countViewHolder.itemView.setBackgroundTintList(ColorStateList.valueOf(normalBgColor));
            countViewHolder.countView.setTextColor(normalTextColor);
        }

        // A new listener is set on every bind so a click reports this item's position and value,
        // not those of the holder's earlier item.
        countViewHolder.itemView.setOnClickListener(new ItemClickListener2(this, position, value, 9));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
        return new CountViewHolder(itemView);
    }

    public final class CountViewHolder extends RecyclerView.ViewHolder {

        public final TextView countView;

        public CountViewHolder(View itemView) {
            super(itemView);
            countView = itemView.findViewById(R.id.tv_count);
        }
    }
}
