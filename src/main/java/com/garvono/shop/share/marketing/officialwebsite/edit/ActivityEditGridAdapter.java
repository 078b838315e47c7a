/*
 * Grid variant of the activity editor list: one card per activity plus a trailing add tile, so the
 * row count is the activity count plus one. Type 0 marks the add tile, at the last position or
 * when the list is null, and type 1 marks a card. The add tile's click goes to an
 * AdapterClickListener with code 0. Each card's delete icon gets an ItemClickListener carrying the
 * activity, its position and code 7, while taps on the card body are cleared.
 */
package com.garvono.shop.share.marketing.officialwebsite.edit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityManageList;

import java.util.List;

import unnamed.AdapterClickListener;
import unnamed.AppUtils2;
import unnamed.ImageLoader2;
import unnamed.ItemClickListener;

public class ActivityEditGridAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public final ActivityEditGridAdapter.ItemActionListener<T> listener;
    /**
     * Set from outside; a null list still yields one row, the add tile, and never reaches the card
     * branch.
     */
    public List<ActivityManageList> activities;

    public ActivityEditGridAdapter(ActivityEditGridAdapter.ItemActionListener<T> listener) {
        this.listener = listener;
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        int count = activities == null ? 0 : activities.size();
        // For example, an empty list gives 1 row (the add tile) and 2 activities give 3 rows, with
        // the add tile at position 2.
        return count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (activities == null) {
            return 0;
        } else if (position == activities.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = AppUtils2.inflateView(parent, R.layout.item_project_image_add, parent, false);
            return new ActivityEditGridAdapter.AddViewHolder(view);
        } else {
            View view = AppUtils2.inflateView(parent, R.layout.item_list_website_edit_activity, parent, false);
            return new ActivityEditGridAdapter.ActivityViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ActivityEditGridAdapter.AddViewHolder) {
            // Position here equals the activity count, so the listener is told where new items
            // would go.
            AdapterClickListener router = new AdapterClickListener(this, position, 0);
            holder.itemView.setOnClickListener(router);
        } else {
            // Only positions below activities.size() get type 1 and reach this branch, so the get
            // stays in range.
            ActivityManageList activity = activities.get(position);
            ActivityEditGridAdapter.ActivityViewHolder activityViewHolder = (ActivityEditGridAdapter.ActivityViewHolder) holder;
            // The square image URL is loaded with icon_default_item_cover passed as the fallback
            // resource.
            ImageLoader2.getInstance().load(10, R.mipmap.icon_default_item_cover, activityViewHolder.image, activity.getSquareImageUrl());
            String name = activity.getName();
            activityViewHolder.nameText.setText(name);
            // Only the delete icon gets an action; the body listener is cleared at each bind.
            activityViewHolder.itemView.setOnClickListener(null);
            ItemClickListener deleteListener = new ItemClickListener(this, activity, position, 7);
            activityViewHolder.deleteButton.setOnClickListener(deleteListener);
        }
    }

    public final class ActivityViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView nameText;
        public final ImageView deleteButton;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_edit_activity_image);
            nameText = itemView.findViewById(R.id.item_edit_activity_name);
            deleteButton = itemView.findViewById(R.id.item_edit_icon_delete);
        }
    }

    public final class AddViewHolder extends RecyclerView.ViewHolder {
        public AddViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ItemActionListener<T> {
    }
}
