/*
 * Shows a club block's activities as cards followed by one trailing add tile. The item count is
 * always the activity count plus one. View type 0 (the add tile) is used at the last position or
 * whenever the list is null, and type 1 for cards. Binding gives each clickable part a listener
 * built from this adapter, the position and a fixed code: the add tile gets a PositionClickRouter,
 * and each card's delete icon gets a ContactClickListener that also carries the activity.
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
import unnamed.ContactClickListener;
import unnamed.ImageLoader2;
import unnamed.PositionClickRouter;

public class ActivityEditAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ItemActionListener<T> listener;
    /**
     * Assigned from outside and read on every call; null is treated like an empty list, which
     * leaves only the add tile.
     */
    public List<ActivityManageList> activities;

    public ActivityEditAdapter(ItemActionListener<T> listener) {
        this.listener = listener;
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        int count = activities == null ? 0 : activities.size();
        // For example, 3 activities give 4 rows: positions 0 to 2 are cards and position 3 is the
        // add tile.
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
            return new AddViewHolder(view);
        } else {
            View view = AppUtils2.inflateView(parent, R.layout.item_list_website_edit_activity, parent, false);
            return new ActivityViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add tile's router carries the position at bind time, which always equals the current
        // activity count.
        if (holder instanceof ActivityEditAdapter.AddViewHolder) {
            PositionClickRouter router = new PositionClickRouter(this, position, 1);
            holder.itemView.setOnClickListener(router);
        } else {
            // Position is below activities.size() here, because only that range is given type 1.
            ActivityManageList activity = activities.get(position);
            ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
            ImageLoader2.getInstance().load(10, R.mipmap.icon_default_item_cover, activityViewHolder.image, activity.getSquareImageUrl());
            String name = activity.getName();
            activityViewHolder.nameText.setText(name);
            // The card body gets no click action; only the delete icon reacts, using the position
            // captured at this bind.
            activityViewHolder.itemView.setOnClickListener(null);
            ContactClickListener deleteListener = new ContactClickListener(this, activity, position, 7);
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
