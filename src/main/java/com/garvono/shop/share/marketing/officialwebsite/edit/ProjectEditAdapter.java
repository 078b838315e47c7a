/*
 * Backs the project list on the website edit screen. It shows one cell per RecommendItem with
 * image, name and first price, plus a trailing add cell while there are fewer than nine items. An
 * adapter position is the list index, and the add cell sits at index items.size(). Add taps go to
 * ClickRouter with this adapter and the position. Each delete icon gets an ItemClickListener2
 * holding this adapter, the item and its position.
 */
package com.garvono.shop.share.marketing.officialwebsite.edit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.RecommendItem;

import java.util.List;
import java.util.Locale;

import unnamed.AppUtils2;
import unnamed.ClickRouter;
import unnamed.ImageLoader2;
import unnamed.ItemClickListener2;
import unnamed.MoneyFormatter;

public final class ProjectEditAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<RecommendItem> items;
    public final ProjectListener<T> listener;

    public interface ProjectListener<T> {
    }

    public ProjectEditAdapter(ProjectListener<T> listener) {
        this.listener = listener;
        setHasStableIds(true);
    }

    // One extra slot for the add button until nine projects are reached
    @Override
    public final int getItemCount() {
        // Worked numbers: 4 items give a count of 5 with the add cell at position 4. 9 or more
        // items give a count equal to the size. A null list gives 1, the add cell alone.
        return this.items != null ? (this.items.size() >= 9 ? this.items.size() : this.items.size() + 1) : 1;
    }

    // 0 = add button, 1 = project item
    @Override
    public final int getItemViewType(int position) {
        // Type 0 appears only at position items.size(), which exists only while the size is under
        // 9, or when items is null. For example, 9 items give positions 0 to 8, all of type 1.
        return (this.items != null && (position != this.items.size() || this.items.size() > 9)) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add cell is checked first because its position equals items.size() and would be out
        // of range for items.get.
        if (holder instanceof ProjectEditAdapter.AddViewHolder) {
            holder.itemView.setOnClickListener(new ClickRouter(this, position, 1));
            return;
        }
        RecommendItem item = this.items.get(position);
        ProjectViewHolder projectViewHolder = (ProjectViewHolder) holder;
        ImageLoader2.getInstance().loadImage(8, 0, projectViewHolder.imageView, item.getHeadImageUrl());
        String itemName = item.getItemName();
        projectViewHolder.nameView.setText(itemName);
        // Only the first price entry is shown. The list must hold at least one entry, since get(0)
        // on an empty list throws IndexOutOfBoundsException.
        String price = MoneyFormatter.formatPrice(item.getItemPriceList().get(0).getPrice().intValue());
        // Prefixes the formatted value with the yuan sign, formatting under the China locale.
        projectViewHolder.priceView.setText(String.format(Locale.CHINA, "¥%s", price));
        // The row itself gets no click handler; only the delete icon gets one below.
        projectViewHolder.itemView.setOnClickListener(null);
        ItemClickListener2 deleteListener = new ItemClickListener2(this, item, position, 7);
        projectViewHolder.deleteButton.setOnClickListener(deleteListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            View view = AppUtils2.inflateView(viewGroup, R.layout.item_project_image_add, viewGroup, false);
            return new AddViewHolder(view);
        }
        View view = AppUtils2.inflateView(viewGroup, R.layout.item_list_website_edit_project, viewGroup, false);
        return new ProjectViewHolder(view);
    }

    public final class AddViewHolder extends RecyclerView.ViewHolder {
        public AddViewHolder(View view) {
            super(view);
        }
    }

    public final class ProjectViewHolder extends RecyclerView.ViewHolder {
        public final ImageView deleteButton;
        public final ImageView imageView;
        public final TextView nameView;
        public final TextView priceView;

        public ProjectViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.item_edit_project_image);
            this.nameView = (TextView) view.findViewById(R.id.item_edit_project_name);
            this.priceView = (TextView) view.findViewById(R.id.item_edit_project_price);
            this.deleteButton = (ImageView) view.findViewById(R.id.item_edit_icon_delete);
        }
    }
}
