/*
 * Adapter over three fixed labels with one selected index. Binding tints the selected row's
 * background and turns its text white. Each row also gets a ClickDispatcher2 built from this
 * adapter, the position, the label and 5.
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

import java.util.Arrays;
import java.util.List;

/**
 * The tech filter of an automatic order (不限 / 男技师 / 女技师), one choice at a time, drawn like the
 * count choices.
 */
public final class StringListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<String> items = Arrays.asList("不限", "男技师", "女技师");
    /**
     * Index into items, starting at the first label. Only binding reads it here, so a change shows
     * once the rows are rebound.
     */
    public int selectedPosition = 0;
    public ItemSelectListener<String> listener;

    public StringListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String value = items.get(position);
        TextView textView = holder.itemView.findViewById(R.id.tv_count);
        textView.setText(value);
        boolean selected = selectedPosition == position;
        // setBackgroundTintList recolours the existing background drawable rather than replacing
        // it.
        holder.itemView.setBackgroundTintList(ColorStateList.valueOf(selected ? Color.parseColor("#cc3d60cc") : Color.parseColor("#f4f5f7")));
        textView.setTextColor(DisplayUtils.getColor(context, selected ? R.color.colorWhite : R.color.text6));
        // A fresh listener is set on every bind, so a recycled view always reports its current
        // position and label.
        holder.itemView.setOnClickListener(new ClickDispatcher2(this, position, value, 5));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_count, parent, false);
        // An empty anonymous holder is enough, because the text view is looked up through itemView
        // at bind time.
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
