/*
 * Lists online technicians in a RecyclerView, with a load-more footer after the last row. Each row
 * shows the avatar, the name with serial number, the related-project count, and two service-way
 * labels colored from getServiceWay. The footer is created and bound by the base adapter, and
 * onLoadMore forwards to the listener the owner sets. techList is assigned from outside and read
 * directly on bind.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.club.TechOnlineInfo;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;
import java.util.Locale;

public final class TechOnlineAdapter extends FooterLoadMoreAdapter<RecyclerView.ViewHolder> {

    public final Context context;

    /**
     * May stay null, in which case onLoadMore does nothing.
     */
    public AutoLoadMoreView.OnLoadMoreListener loadMoreListener;

    public List<TechOnlineInfo> techList;

    public ItemSelectListener<TechOnlineInfo> clickListener;

    public TechOnlineAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onLoadMore() {
        AutoLoadMoreView.OnLoadMoreListener listener = loadMoreListener;
        if (listener == null) {
            return;
        }
        listener.onLoadMore();
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer row. A null or empty list shows nothing at all, footer
        // included. For example, 3 techs give 4 items: positions 0 to 2 are rows and position 3 is
        // the footer.
        if (techList != null && !techList.isEmpty()) {
            return 1 + techList.size();
        } else {
            return 0;
        }
    }

    // 1122 marks the trailing load-more footer
    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer, so row positions map straight to techList indexes.
        return position + 1 == getItemCount() ? 1122 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1122) {
            return createFooter(parent);
        }
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_tech_online_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
            return;
        }

        ItemHolder itemHolder = (ItemHolder) holder;
        // position is below techList.size() here, because the footer, the one position past the
        // list, already returned above.
        final TechOnlineInfo techOnlineInfo = techList.get(position);

        ImageLoader2.getInstance().load(itemHolder.avatar, techOnlineInfo.getAvatarUrl(), R.mipmap.icon_avatar_default);
        itemHolder.nameText.setText(String.format(Locale.CHINA, "%s(%s)", techOnlineInfo.getNickname(), techOnlineInfo.getSerialNo()));
        itemHolder.projectNumText.setText(String.format(Locale.CHINA, "已关联项目：%d", techOnlineInfo.getItemRelationNum()));

        int serviceWay = techOnlineInfo.getServiceWay();
        // serviceWay 1 highlights only the shop label, 2 only the door label, 3 both, and any
        // other value neither.
        if (1 == serviceWay) {
            setServiceWayColors(itemHolder, false, true);
        } else if (2 == serviceWay) {
            setServiceWayColors(itemHolder, true, false);
        } else if (3 == serviceWay) {
            setServiceWayColors(itemHolder, true, true);
        } else {
            setServiceWayColors(itemHolder, false, false);
        }

        // The listener captures the position at bind time and is replaced whenever the row is
        // rebound.
        itemHolder.itemView.setOnClickListener(new ClickDispatcher2(this, position, techOnlineInfo, 4));
    }

    public void setServiceWayColors(ItemHolder holder, boolean isTo_door, boolean isShop) {
        holder.doorText.setTextColor(DisplayUtils.getColor(context, isTo_door ? R.color.colorPrimary : R.color.text9));
        holder.shopText.setTextColor(DisplayUtils.getColor(context, isShop ? R.color.colorPrimary : R.color.text9));

        // Highlighted labels get primary-colored text and the first tint; the others get text9 and
        // the second tint. parseColor reads these eight-digit strings as #AARRGGBB, alpha first.
        holder.doorText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(isTo_door ? "#1E3D60CC": "#1a999999")));
        holder.shopText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(isShop ? "#1E3D60CC": "#1a999999")));
    }

    public final class ItemHolder extends RecyclerView.ViewHolder {
        public final CircleImageView avatar;
        public final TextView nameText;
        public final TextView projectNumText;
        public final TextView doorText;
        public final TextView shopText;

        public ItemHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.img_avatar);
            nameText = itemView.findViewById(R.id.tv_name);
            projectNumText = itemView.findViewById(R.id.tv_project_num);
            doorText = itemView.findViewById(R.id.tv_door);
            shopText = itemView.findViewById(R.id.tv_shop);
        }
    }
}
