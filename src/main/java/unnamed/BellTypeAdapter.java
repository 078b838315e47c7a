/*
 * Shows a list of UpperBellType entries as fixed-height tiles whose background and text color
 * follow each entry's selected flag. The selection state lives on the items themselves. selectItem
 * sets exactly one flag and reports the choice to selectListener, and onBindViewHolder reads the
 * flags back when rows are drawn. onCreateViewHolder stores the parent's context, which binding
 * later uses to resolve colors, so a row must be created before any row is bound.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.UpperBellType;

import java.util.List;

public final class BellTypeAdapter extends RecyclerView.Adapter {

    public List<UpperBellType> items;

    public ItemSelectListener<UpperBellType> selectListener;

    public Context context;

    public final class BellTypeViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;

        public final TextView textView;

        public BellTypeViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.img_bell);
            textView = itemView.findViewById(R.id.tv_upper_bell_type);

            // The cast assumes the inflated row already carries RecyclerView layout params. The
            // row is then forced to 90 dp tall with no vertical margins, whatever the layout file
            // says.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.height = DensityUtil.dpToPx(itemView.getContext(), 90.0F);
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
            itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Walks every item so that only the one at position ends up selected and all the others are
     * cleared, and the listener fires once, for that item. A position outside 0..size-1 clears
     * every item and fires nothing.
     */
    public final void selectItem(int position) {
        int i = 0;
        while (i < items.size()) {
            if (i == position) {
                items.get(i).setSelect(true);
                if (selectListener != null) {
                    UpperBellType type = items.get(position);
                    selectListener.onItemSelected(position, type);
                }
            } else {
                items.get(i).setSelect(false);
            }
            i++;
        }
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BellTypeViewHolder viewHolder = (BellTypeViewHolder) holder;

       final UpperBellType info = items.get(position);

       if (info.isSelect()) {
           viewHolder.imageView.setImageResource(R.mipmap.bg_bell_type_select);
           @ColorInt
           int color = ColorResources.ColorCompat.getColor(context,R.color.colorWhite);
           viewHolder.textView.setTextColor(color);
       } else {
           viewHolder.imageView.setImageResource(R.mipmap.bg_bell_type_unchecked);
           viewHolder.textView.setTextColor(ColorResources.ColorCompat.getColor(context,R.color.text3));
       }

        viewHolder.textView.setText(info.getName());
        viewHolder.itemView.setOnClickListener(new AdapterClickListener(this, position, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = AppUtils2.inflateView(parent, R.layout.item_bell, parent, false);
        return new BellTypeViewHolder(itemView);
    }
}
