/*
 * RecyclerView adapter that shows items with a cover image, a name and up to three price lines.
 * Selection is stored on each ItemDetail's select flag. In multi-select mode a click toggles that
 * item and reports it. In single mode a click selects only that position and redraws everything,
 * and binding a selected row reports it to the listener. onBindViewHolder uses the context
 * captured in onCreateViewHolder, so a holder must be created before any binding.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.club.TechOnlineInfo.ItemDetail;
import com.garvono.shop.share.bean.room.ProjectInfo.ProjectPrice;

import java.util.List;

public final class ProjectListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set in onCreateViewHolder and null until the first holder is created.
     */
    public Context context;
    /**
     * When items is null the adapter shows zero rows. The list is read directly, so changes to it
     * need a notify call.
     */
    public List<ItemDetail> items;
    public final boolean multiSelect;
    /**
     * Optional. When it is null, clicks still change selection but nothing is reported.
     */
    public ItemSelectListener<ItemDetail> selectListener;

    public ProjectListAdapter2(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    /**
     * The price type, not the position in the list, picks the slot: 1 fills the first line
     * labelled 头钟, 2 the second (加钟), 3 the third (加项). Other types leave all slots hidden. For
     * example, price "98", num 60 and unit "分钟" format as "98元/60分钟". Two prices of the same type
     * overwrite the same slot.
     */
    public static void bindPrice(ProjectViewHolder holder, ProjectPrice projectPrice) {
        if (projectPrice.getType() == 1) {
            holder.bellTypeText.setVisibility(View.VISIBLE);
            holder.bellTypeText.setText("头钟");
            holder.firstPriceText.setText(String.format("%s元/%d%s", MoneyFormatter.format(projectPrice.getPrice()), projectPrice.getNum(), projectPrice.getUnitName()));
            holder.firstPriceText.setVisibility(View.VISIBLE);
        } else if (projectPrice.getType() == 2) {
            holder.bellText.setVisibility(View.VISIBLE);
            holder.bellText.setText("加钟");
            holder.secondPriceText.setText(String.format("%s元/%d%s", MoneyFormatter.format(projectPrice.getPrice()), projectPrice.getNum(), projectPrice.getUnitName()));
            holder.secondPriceText.setVisibility(View.VISIBLE);
        } else if (projectPrice.getType() == 3) {
            holder.thirdBellText.setVisibility(View.VISIBLE);
            holder.thirdBellText.setText("加项");
            holder.thirdPriceText.setText(String.format("%s元/%d%s", MoneyFormatter.format(projectPrice.getPrice()), projectPrice.getNum(), projectPrice.getUnitName()));
            holder.thirdPriceText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getItemCount() {
        List<ItemDetail> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemDetail itemDetail = this.items.get(position);
        ProjectViewHolder holder = (ProjectViewHolder) viewHolder;
        if (itemDetail.isSelect()) {
            holder.itemView.setBackgroundColor(Color.parseColor("#ebf4fe"));
            holder.nameText.setTextColor(DisplayUtils.getColor(this.context, R.color.colorPrimary));
            holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.selectedIcon.setVisibility(View.VISIBLE);
            // In single mode the listener learns the selection while the row is bound. That
            // happens after a click's notifyDataSetChanged, and again each time a selected row is
            // rebound, for example when it scrolls back into view.
            if (!(this.selectListener == null || this.multiSelect)) {
                this.selectListener.onItemSelected(position, itemDetail);
            }
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.nameText.setTextColor(DisplayUtils.getColor(this.context, R.color.text3));
            holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.selectedIcon.setVisibility(View.GONE);
        }
        // A new listener is set on each bind, and it captures the item and position from that
        // bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ProjectListAdapter2.this.multiSelect) {
                    ItemDetail detail = itemDetail;
                    // This toggles the flag and rebinds only this row. The multi-mode listener is
                    // called from here, never from binding.
                    detail.setSelect(!detail.isSelect());
                    ProjectListAdapter2.this.notifyItemChanged(position);
                    if (ProjectListAdapter2.this.selectListener != null) {
                        ProjectListAdapter2.this.selectListener.onItemSelected(position, itemDetail);
                        return;
                    }
                    return;
                }
                // Single mode marks the clicked position selected and clears every other item.
                // Clicking an already selected row leaves it selected.
                for (int index = 0; index < ProjectListAdapter2.this.items.size(); index++) {
                    if (index == position) {
                        ProjectListAdapter2.this.items.get(index).setSelect(true);
                    } else {
                        ProjectListAdapter2.this.items.get(index).setSelect(false);
                    }
                }
                ProjectListAdapter2.this.notifyDataSetChanged();
            }
        });
        ImageLoader2 instance = ImageLoader2.getInstance();
        // The 4dp corner radius is converted to pixels, and the default cover mipmap is passed
        // along with the item's head image.
        instance.load(DensityUtil.dpToPx(this.context, 4.0f), R.mipmap.icon_default_item_cover, holder.avatar, itemDetail.getHeadImage());
        holder.nameText.setText(itemDetail.getName());
        // All six price views are hidden first because a recycled holder keeps the visibility left
        // by its previous item. bindPrice then shows only the slots that match.
        holder.bellTypeText.setVisibility(View.GONE);
        holder.bellText.setVisibility(View.GONE);
        holder.firstPriceText.setVisibility(View.GONE);
        holder.secondPriceText.setVisibility(View.GONE);
        holder.thirdBellText.setVisibility(View.GONE);
        holder.thirdPriceText.setVisibility(View.GONE);
        List<ProjectPrice> priceList = itemDetail.getPriceList();
        // At most the first three prices are shown. A list of size 2 binds indices 0 and 1, and a
        // list of size 5 binds 0, 1 and 2.
        if (priceList != null && !priceList.isEmpty()) {
            bindPrice(holder, priceList.get(0));
            if (priceList.size() > 2) {
                bindPrice(holder, priceList.get(1));
                bindPrice(holder, priceList.get(2));
            } else if (priceList.size() > 1) {
                bindPrice(holder, priceList.get(1));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // This context is captured here for onBindViewHolder, which uses it for colors and image
        // sizing.
        this.context = viewGroup.getContext();
        return new ProjectViewHolder(AppUtils2.inflateView(viewGroup, R.layout.item_project, viewGroup, false));
    }
    /**
     * Holds the row's views, looked up once when the holder is created.
     */
    public final class ProjectViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView nameText;
        public final TextView bellTypeText;
        public final TextView firstPriceText;
        public final TextView bellText;
        public final TextView secondPriceText;
        public final ImageView selectedIcon;
        public final TextView thirdBellText;
        public final TextView thirdPriceText;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.img_avatar);
            nameText = itemView.findViewById(R.id.tv_project_name);
            bellTypeText = itemView.findViewById(R.id.tv_upper_bell_type);
            firstPriceText = itemView.findViewById(R.id.tv_project_first);
            bellText = itemView.findViewById(R.id.tv_upper_bell);
            secondPriceText = itemView.findViewById(R.id.tv_project_second);
            selectedIcon = itemView.findViewById(R.id.img_selected);
            thirdBellText = itemView.findViewById(R.id.tv_upper_bell_third);
            thirdPriceText = itemView.findViewById(R.id.tv_project_third);
        }
    }
}
