/*
 * Shows banner images as editable cards with a trailing add tile that disappears once there are
 * six banners. Each card's delete icon is wired to a ContactClickListener carrying the banner and
 * its position. A long press starts a drag through the touch helper of the WebsiteEditActivity
 * held in longClickHandler. The add tile sends taps to a PositionClickRouter with code 2.
 */
package com.garvono.shop.share.marketing.officialwebsite.edit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.Banner;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.ContactClickListener;
import unnamed.ImageLoader2;
import unnamed.LongClickHandler;
import unnamed.PositionClickRouter;

public class BannerEditAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public final ItemActionListener<T> listener;
    /**
     * Set from outside; it is checked for null and otherwise used only to reach the drag helper.
     */
    public LongClickHandler<List<Banner>> longClickHandler;
    /**
     * Assigned from outside; null shows just the add tile.
     */
    public List<Banner> banners;

    public BannerEditAdapter(ItemActionListener<T> listener) {
        this.listener = listener;
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        int count = banners == null ? 0 : banners.size();
        // With fewer than six banners an add tile is appended, and with six or more it is dropped.
        // For example, 5 banners give 6 rows with the add tile at position 5, while 6 banners give
        // 6 rows that are all banners.
        return banners == null ? 1 : (banners.size() >= 6 ? banners.size() : count + 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (banners == null) {
            return 0;
        } else if (position == banners.size()) {
            if (banners.size() > 6){
                return 1;
            } else {
                return 0;
            }
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = AppUtils2.inflateView(parent, R.layout.item_website_image_add, parent, false);
            return new AddViewHolder(view);
        } else {
            View view = AppUtils2.inflateView(parent, R.layout.item_list_website_edit_banner, parent, false);
            return new BannerViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerEditAdapter.AddViewHolder) {
            PositionClickRouter router = new PositionClickRouter(this, position, 2);
            holder.itemView.setOnClickListener(router);
        } else {
            // Only positions below banners.size() get here, so the get stays in range.
            Banner banner = banners.get(position);
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            // Banner images load with 0 passed as the fallback resource.
            ImageLoader2.getInstance().load(8, 0, bannerViewHolder.image, banner.getImageUrl());
            bannerViewHolder.itemView.setOnClickListener(null);
            ContactClickListener deleteListener = new ContactClickListener(this, banner, position, 8);
            bannerViewHolder.deleteButton.setOnClickListener(deleteListener);
            bannerViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // With no handler the long press is not consumed and no drag starts; otherwise
                    // the handler must be a WebsiteEditActivity, since it is cast to reach its
                    // touchHelper.
                    if (longClickHandler == null) {
                        return false;
                    }
                    ((WebsiteEditActivity)longClickHandler).touchHelper.startDrag(bannerViewHolder);
                    return true;
                }
            });
        }
    }

    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView deleteButton;

        public BannerViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_edit_website_image);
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
