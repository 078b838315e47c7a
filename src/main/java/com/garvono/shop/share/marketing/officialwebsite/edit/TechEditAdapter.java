/*
 * Backs the technician list on the website edit screen: one cell per RecommendTech, followed by an
 * add cell that is always present. An adapter position is the list index, and the last position,
 * or the only one when techs is null, uses the add layout. Add taps go to AdapterClickListener and
 * delete taps to ItemClickListener, each built with this adapter and the position. A long press on
 * a technician passes its holder to selectionListener, if one is set.
 */
package com.garvono.shop.share.marketing.officialwebsite.edit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.RecommendTech;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.AdapterClickListener;
import unnamed.ImageLoader2;
import unnamed.ItemClickListener;
import unnamed.SelectionListener;

public final class TechEditAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final TechListener<T> listener;
    /**
     * Optional and set from outside. While it is null, long presses on technicians are not
     * consumed.
     */
    public SelectionListener<List<RecommendTech>> selectionListener;
    public List<RecommendTech> techs;

    public interface TechListener<T> {
    }

    public TechEditAdapter(TechListener<T> listener) {
        this.listener = listener;
        setHasStableIds(true);
    }

    // One extra slot for the add button
    @Override
    public final int getItemCount() {
        return this.techs != null ? this.techs.size() + 1 : 1;
    }

    // 0 = add button, 1 = technician item
    @Override
    public final int getItemViewType(int position) {
        // Worked numbers: 3 techs give a count of 4. Positions 0 to 2 are type 1 and position 3 is
        // the add cell. Unlike the project list, there is no cap, so the add cell never
        // disappears.
        return (this.techs == null || position == this.techs.size()) ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add holder is handled first because its position equals techs.size() and would be
        // out of range for techs.get.
        if (holder instanceof TechEditAdapter.AddTechViewHolder) {
            holder.itemView.setOnClickListener(new AdapterClickListener(this, position, 1));
            return;
        }
        RecommendTech recommendTech = this.techs.get(position);
        TechViewHolder techViewHolder = (TechViewHolder) holder;
        ImageLoader2.getInstance().loadAvatar(techViewHolder.imageView, recommendTech.getAvatarUrl());
        String serialNo = recommendTech.getSerialNo();
        techViewHolder.serialNoView.setText(serialNo);
        techViewHolder.itemView.setOnClickListener(null);
        // The delete listener receives the tech itself as well as its position.
        techViewHolder.deleteButton.setOnClickListener(new ItemClickListener(this, recommendTech, position, 8));
        techViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                // The field is read at press time, so a selectionListener set after binding still
                // takes effect.
                SelectionListener<List<RecommendTech>> selectionListener = TechEditAdapter.this.selectionListener;
                if (selectionListener == null) {
                    // Returning false reports the long press as not consumed.
                    return false;
                }
                selectionListener.onEditItemSelected(techViewHolder);
                return true;
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            View view = AppUtils2.inflateView(viewGroup, R.layout.item_tech_image_add, viewGroup, false);
            return new AddTechViewHolder(view);
        }
        View view = AppUtils2.inflateView(viewGroup, R.layout.item_list_website_edit_tech, viewGroup, false);
        return new TechViewHolder(view);
    }

    public final class AddTechViewHolder extends RecyclerView.ViewHolder {
        public AddTechViewHolder(View view) {
            super(view);
        }
    }

    public final class TechViewHolder extends RecyclerView.ViewHolder {
        public final ImageView deleteButton;
        public final ImageView imageView;
        public final TextView serialNoView;

        public TechViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.item_edit_tech_image);
            this.deleteButton = (ImageView) view.findViewById(R.id.item_edit_icon_delete);
            this.serialNoView = (TextView) view.findViewById(R.id.tv_serialNo);
        }
    }
}
