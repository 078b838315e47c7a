/*
 * Renders a list of project entries as selectable rows, each showing a cover image, a name,
 * optional tags and up to three price lines. onCreateViewHolder inflates a row and stores the
 * parent's Context, which onBindViewHolder later needs for colours and dp sizing. onBindViewHolder
 * styles the row from the entry's select flag and hands each price entry to bindPrice. A row click
 * rewrites the select flags across the whole list and rebinds everything.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.ProjectInfo;

import java.util.List;

public final class ProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, shared with the caller. Row clicks change the entries' select flags in place,
     * so the caller sees the current selection through this list.
     */
    public List<ProjectInfo.ProjectSubData> items;
    /**
     * Assigned in onCreateViewHolder. onBindViewHolder reads it, so it stays null until at least
     * one row has been created.
     */
    public Context context;
    /**
     * Optional. It is notified from onBindViewHolder whenever a selected row is bound, not
     * directly from the click.
     */
    public ItemSelectListener<ProjectInfo.ProjectSubData> clickListener;

    /**
     * Sends one price entry to one of three fixed label/text slots, chosen by its type. A type
     * outside 1–3 leaves the row unchanged. Two entries with the same type write to the same slot,
     * so the later one wins. The text follows "%s元/%d%s": if formatMoney returns "128", num is 60
     * and the unit name is "min", the slot shows "128元/60min".
     */
    public static void bindPrice(@NonNull ProjectViewHolder holder, ProjectInfo.ProjectPrice price) {
        if (price.getType() == 1) {
            holder.upperBellType.setVisibility(View.VISIBLE);
            holder.upperBellType.setText("头钟");
            // firstPrice
            String priceStr = String.format("%s元/%d%s",
                    MoneyFormatter.formatMoney(price.getPrice()),
                    price.getNum(),
                    price.getUnitName());
            holder.firstPrice.setText(priceStr);
            holder.firstPrice.setVisibility(View.VISIBLE);
        } else if (price.getType() == 2) {
            holder.upperBell.setVisibility(View.VISIBLE);
            holder.upperBell.setText("加钟");
            // secondPrice
            String priceStr = String.format("%s元/%d%s",
                    MoneyFormatter.formatMoney(price.getPrice()),
                    price.getNum(),
                    price.getUnitName());
            holder.secondPrice.setText(priceStr);
            holder.secondPrice.setVisibility(View.VISIBLE);
        } else if (price.getType() == 3) {
            holder.thirdUpperBell.setVisibility(View.VISIBLE);
            holder.thirdUpperBell.setText("加项");
            // third Price
            String priceStr = String.format("%s元/%d%s",
                    MoneyFormatter.formatMoney(price.getPrice()),
                    price.getNum(),
                    price.getUnitName());
            holder.thirdPrice.setText(priceStr);
            holder.thirdPrice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ProjectInfo.ProjectSubData project = items.get(position);
        ProjectViewHolder projectHolder = (ProjectViewHolder) holder;
        // Besides restyling the row, this branch fires clickListener on every bind of a selected
        // entry. That includes each rebind caused by notifyDataSetChanged, so the listener can
        // receive the same selection more than once.
        if (project.isSelect()) {
            projectHolder.itemView.setBackgroundColor(Color.parseColor("#ebf4fe"));
            projectHolder.name.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            projectHolder.name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            projectHolder.selectedIcon.setVisibility(View.VISIBLE);
            if (clickListener != null) {
                clickListener.onItemSelected(position, project);
            }
        } else {
            projectHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            projectHolder.name.setTextColor(ContextCompat.getColor(context, R.color.text3));
            projectHolder.name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            projectHolder.selectedIcon.setVisibility(View.GONE);
        }
        // The listener captures the position passed to this bind call. The click marks that index
        // as selected and clears every other entry, giving single selection.
        projectHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击事件时候 更新数据
                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        items.get(i).setSelect(true);
                    } else {
                        items.get(i).setSelect(false);
                    }
                }
                // A full rebind is needed because the entry that was selected before can sit in
                // any row, and each row must be restyled. The selected row's bind then calls
                // clickListener.
                notifyDataSetChanged();
            }
        });

        // 设置包房项目
        if (project.isReserveRoom()) {
            projectHolder.bookRoomTag.setVisibility(View.VISIBLE);
        } else {
            projectHolder.bookRoomTag.setVisibility(View.GONE);
        }

        // avatar
        int topLeftRadiusPx = DensityUtil.dpToPx(context, 4.0F);
        // Uses a 4dp top-left radius converted to pixels for the current density. The default
        // cover resource is passed for entries without a usable image URL.
        ImageLoader2.getInstance().load(topLeftRadiusPx, R.mipmap.icon_default_item_cover,
                projectHolder.avatar, project.getHeadImageUrl());
        // name
        String itemName = project.getItemName();
        projectHolder.name.setText(itemName);
        // round tag
        boolean bindItem = project.isBindItem();
        projectHolder.roundClockTag.setVisibility(bindItem ? View.VISIBLE : View.GONE);
        // price
        // 默认隐藏
        projectHolder.upperBellType.setVisibility(View.GONE);
        // Rows are recycled, so all six price views are reset here first. Without this, slots left
        // over from an earlier entry would stay visible when the new entry has fewer prices.
        projectHolder.upperBell.setVisibility(View.GONE);
        projectHolder.firstPrice.setVisibility(View.GONE);
        projectHolder.secondPrice.setVisibility(View.GONE);
        projectHolder.thirdUpperBell.setVisibility(View.GONE);
        projectHolder.thirdPrice.setVisibility(View.GONE);
        // 显示 设置
        List<ProjectInfo.ProjectPrice> priceDetail = project.getPriceDetail();
        // Only the first three entries are used. For example, with four entries, indexes 0, 1 and
        // 2 go through bindPrice and index 3 is ignored. The slot each one fills depends on its
        // type, not on its index.
        if (priceDetail != null && !priceDetail.isEmpty()) {
            {
                ProjectInfo.ProjectPrice price = priceDetail.get(0);
                ProjectAdapter.bindPrice(projectHolder, price);
            }
            if (priceDetail.size() > 2) {
                {
                    ProjectInfo.ProjectPrice price = priceDetail.get(1);
                    ProjectAdapter.bindPrice(projectHolder, price);
                }
                {
                    ProjectInfo.ProjectPrice price = priceDetail.get(2);
                    ProjectAdapter.bindPrice(projectHolder, price);
                }
            } else if (priceDetail.size() > 1) {
                {
                    ProjectInfo.ProjectPrice price = priceDetail.get(1);
                    ProjectAdapter.bindPrice(projectHolder, price);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGrop, int viewType) {
        // The Context is stored here because onBindViewHolder reads it for ContextCompat colours
        // and DensityUtil.
        context = viewGrop.getContext();
        // The view is inflated with the parent but attachToRoot false, so RecyclerView can attach
        // it itself while the parent's layout params still apply.
        View view = LayoutInflater.from(viewGrop.getContext()).inflate(R.layout.item_project, viewGrop, false);
        return new ProjectViewHolder(view);
    }

    /**
     * Looks up each row's child views once, so binding does not repeat findViewById.
     */
    public final class ProjectViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView name;
        public final TextView upperBellType;
        public final TextView firstPrice;
        public final TextView upperBell;
        public final TextView secondPrice;
        public final ImageView selectedIcon;
        public final TextView thirdUpperBell;
        public final TextView thirdPrice;
        public final TextView roundClockTag;
        public final TextView bookRoomTag;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.img_avatar);
            name = itemView.findViewById(R.id.tv_project_name);
            upperBellType = itemView.findViewById(R.id.tv_upper_bell_type);
            firstPrice = itemView.findViewById(R.id.tv_project_first);
            upperBell = itemView.findViewById(R.id.tv_upper_bell);
            secondPrice = itemView.findViewById(R.id.tv_project_second);
            selectedIcon = itemView.findViewById(R.id.img_selected);
            thirdUpperBell = itemView.findViewById(R.id.tv_upper_bell_third);
            thirdPrice = itemView.findViewById(R.id.tv_project_third);
            roundClockTag = itemView.findViewById(R.id.tv_tag_round_clock);
            bookRoomTag = itemView.findViewById(R.id.tv_book_room);
        }
    }
}
