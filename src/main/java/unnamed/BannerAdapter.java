/*
 * Shows a list of banner images followed by one "add" tile, which disappears once eight banners
 * exist. The item count and the view type agree on where the add tile goes: it is the slot just
 * past the last banner. onCreateViewHolder inflates a layout for each view type. onBindViewHolder
 * then attaches an AddBannerClickListener to the add tile, or loads the image and attaches a
 * delete-button listener to a banner row. setBanners replaces the list and redraws every row.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.club.BannerInfo;

import java.util.List;

public final class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; a null list shows only the add tile.
     */
    public List<BannerInfo> banners;
    public ItemSelectListener<BannerInfo> listener;

    public void setBanners(List<BannerInfo> bannerInfoList) {
        banners = bannerInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: null gives 1 slot (the add tile); 3 banners give 4 slots, the fourth being the
        // add tile; 8 or more banners give exactly that many slots and no add tile.
        if (banners == null) {
            return 1;
        } else if(banners.size() >= 8){
            return banners.size();
        } else {
            return banners.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the slot at index banners.size() is the add tile. For example, with 3 banners,
        // position 3 gives 0 and positions 0 to 2 give 1; a null list makes every position 0.
        if (banners != null && (position !=banners.size() || banners.size()>8)) {
            return 1; // banner
        }
        return 0; // add
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddBannerViewHolder) {
            View.OnClickListener addBannerClickListener = new AddBannerClickListener(this, position);
            holder.itemView.setOnClickListener(addBannerClickListener);

        } else {
            // This branch only runs for type-1 slots, so position is below banners.size().
            BannerInfo bannerInfo = banners.get(position);
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            ImageLoader2.getInstance().displayImage(bannerViewHolder.bannerImage, bannerInfo.getImageUrl());
            // The tile itself has no click action; only its delete button responds.
            bannerViewHolder.itemView.setOnClickListener(null);
            // The listener captures this row's position and banner, so a click acts on that entry.
            View.OnClickListener addDeleteListener = new RecyclerItemClickListener(this, position, bannerInfo, 4);
            bannerViewHolder.deleteButton.setOnClickListener(addDeleteListener);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            View itemView = AppUtils2.inflateView(viewGroup, R.layout.item_shop_setting_add, viewGroup, false);
            return new AddBannerViewHolder(itemView);
        } else {
            View itemView = AppUtils2.inflateView(viewGroup, R.layout.item_shop_setting_banner, viewGroup, false);
            return new BannerViewHolder(itemView);
        }
    }

    public final class AddBannerViewHolder extends RecyclerView.ViewHolder {
        public AddBannerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView bannerImage;
        public final ImageView deleteButton;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(R.id.img_banner);
            deleteButton = itemView.findViewById(R.id.img_delete);
        }
    }
}
