/*
 * Shows bell types as tiles sized so that five fit across the screen. A selected entry gets the
 * select background and white text, the others the unchecked background and text3 colour. Each
 * row's click goes to a ClickRouter with the row position and kind 2. selectPosition changes only
 * the selection flags and calls the listener; rows show the new state once they are rebound. The
 * context used for colour lookups is captured when a holder is created, so it is set before any
 * bind.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.UpperBellType;

import java.util.List;

public final class UpperBellTypeAdapter extends RecyclerView.Adapter {

    public List<UpperBellType> bellTypes;
    public ItemSelectListener<UpperBellType> listener;

    /**
     * Set in onCreateViewHolder, which runs before any onBindViewHolder call that uses it.
     */
    public Context context;

    /**
     * Exactly one entry ends up selected. If position is out of range, every entry is cleared and
     * the listener is not called; bellTypes must not be null.
     */
    public void selectPosition(int position) {
        for (int i = 0; i < bellTypes.size(); i++) {
            if (i == position) {
                bellTypes.get(i).setSelect(true);
                // Skips only the callback; the loop keeps clearing the entries after this one.
                if (listener == null) {
                    continue;
                }

                UpperBellType upperBellType = bellTypes.get(position);
                listener.onItemSelected(position, upperBellType);
            } else {
                bellTypes.get(i).setSelect(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return bellTypes == null ? 0 : bellTypes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BellTypeViewHolder viewHolder = (BellTypeViewHolder) holder;
        UpperBellType upperBellType = bellTypes.get(position);
        if (upperBellType.isSelect()) {
            viewHolder.bellImage.setImageResource(R.mipmap.bg_bell_type_select);
            int color = ColorResources.colors.resolveColor(context, R.color.colorWhite);
            viewHolder.typeName.setTextColor(color);
        } else {
            viewHolder.bellImage.setImageResource(R.mipmap.bg_bell_type_unchecked);
            int color = ColorResources.colors.resolveColor(context, R.color.text3);
            viewHolder.typeName.setTextColor(color);
        }

        viewHolder.typeName.setText(upperBellType.getName());

        View.OnClickListener onClickListener = new ClickRouter(this, position, 2);
        viewHolder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        View itemView = AppUtils2.inflateView(viewGroup, R.layout.item_bell, viewGroup, false);
        return new BellTypeViewHolder(itemView);
    }

    public final class BellTypeViewHolder extends RecyclerView.ViewHolder {

        public final ImageView bellImage;
        public final TextView typeName;

        public BellTypeViewHolder(View itemView) {
            super(itemView);
            bellImage = itemView.findViewById(R.id.img_bell);
            typeName = itemView.findViewById(R.id.tv_upper_bell_type);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            int screenWidth = DensityUtil.screenWidth(itemView.getContext());
            // Screen width minus seven 10dp gaps, split five ways. Example: a 1080px screen at
            // density 3 gives gaps of 30px, so (1080 - 210) / 5 = 174px per tile.
            int width = (screenWidth - (DensityUtil.dpToPx(itemView.getContext(), 10.0f) * 7)) / 5;

            layoutParams.width = width;

            itemView.setLayoutParams(layoutParams);

        }
    }
}
