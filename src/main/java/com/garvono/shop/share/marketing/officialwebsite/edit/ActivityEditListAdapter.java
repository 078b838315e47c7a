/*
 * List variant of the activity editor: a card for each activity followed by one add tile, giving
 * activity count plus one rows. Type 0 is the add tile (at the last position or with a null list)
 * and type 1 is a card. A ClickRouter with code 0 handles the add tile. Each card's delete icon is
 * wired to an ItemClickListener2 built from the activity, its position and code 6. Image, name and
 * listeners are all rebound from activities on every bind.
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

import unnamed.AppUtils2;
import unnamed.ClickRouter;
import unnamed.ImageLoader2;
import unnamed.ItemClickListener2;

public class ActivityEditListAdapter <T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ItemActionListener<T> listener;
    /**
     * Set from outside and read on every call; null counts as empty, so only the add tile shows.
     */
    public List<ActivityManageList> activities;

    public ActivityEditListAdapter(ItemActionListener<T> listener) {
        this.listener = listener;
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        int count = activities == null ? 0 : activities.size();
        // For example, 4 activities give 5 rows, and position 4 is the add tile.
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
            return new ActivityEditListAdapter.AddViewHolder(view);
        } else {
            View view = AppUtils2.inflateView(parent, R.layout.item_list_website_edit_activity, parent, false);
            return new ActivityEditListAdapter.ActivityViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ActivityEditListAdapter.AddViewHolder) {
            // The add tile is always bound at position activities.size(), and that position is
            // passed to the router.
            ClickRouter router = new ClickRouter(this, position, 0);
            holder.itemView.setOnClickListener(router);
        } else {
            // Reached only for positions below activities.size(), because every other position has
            // type 0.
            ActivityManageList activity = activities.get(position);
            ActivityEditListAdapter.ActivityViewHolder activityViewHolder = (ActivityEditListAdapter.ActivityViewHolder) holder;
            ImageLoader2.getInstance().load(10, R.mipmap.icon_default_item_cover, activityViewHolder.image, activity.getSquareImageUrl());
            String name = activity.getName();
            activityViewHolder.nameText.setText(name);
            // Clearing the body listener leaves the delete icon as the card's only tap target.
            activityViewHolder.itemView.setOnClickListener(null);
            ItemClickListener2 deleteListener = new ItemClickListener2(this, activity, position, 6);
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
