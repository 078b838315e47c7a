/*
 * Binds MarketingInfo items to rows showing the activity name, its start and end time, a status
 * label tinted by status code, and a type label and background image chosen from the first
 * trigger. Each bind gives the row container an ItemClickListener2 that carries the adapter, the
 * position and the item. setStatusTint does the color lookup for every status branch.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.MarketingInfo;

import java.util.List;

// 营销活动列表适配器类
public final class MarketingCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * A null list shows zero rows.
     */
    public List<MarketingInfo> coupons;
    public ItemSelectListener<MarketingInfo> listener;

    public MarketingCouponAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils2.inflateView(parent, R.layout.item_marketing_list, parent, false);
        return new MarketingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MarketingInfo info = coupons.get(position);
        MarketingViewHolder h = (MarketingViewHolder) holder;
        // A new listener is set on every bind, so a recycled row carries its current position and
        // item.
        h.container.setOnClickListener(new ItemClickListener2(this, position, info, 1));
        // 活动名称
        String name = info.getName();
        h.nameView.setText(name);
        // 活动时间
        String time = String.format("活动时间：%s 至 %s", info.getFormatStartTime(), info.getFormatEndTime());
        h.timeView.setText(time);
        // 活动状态
        String status = info.getStatus();
        TextView statusView = h.statusView;
        statusView.setText(status);

        // Codes 2 and 9 share emptyBg, while 4, 5, 6 and any unlisted code share text9; for
        // example, code 5 tints the status text9.
        switch (info.getStatusCode()) {
            case 1:
                setStatusTint(statusView, R.color.grayBg);
                break;
            case 2:
                setStatusTint(statusView, R.color.emptyBg);
                break;
            case 3:
                setStatusTint(statusView, R.color.onlineYBg);
                break;
            case 4:
            case 5                          :
            case 6                          :
                setStatusTint(statusView, R.color.text9);
                break;
            case 7:
                setStatusTint(statusView, R.color.resetBg);
                break;
            case 8:
                setStatusTint(statusView, R.color.darkRedBg);
                break;
            case 9:
                setStatusTint(statusView, R.color.emptyBg);
                break;
            default:
                setStatusTint(statusView, R.color.text9);
                break;
        }
        // 活动类型
        List<MarketingInfo.Trigger> triggers = info.getTriggerDTOS();
        TextView typeView = h.typeView;
        ImageView imageView = h.imageView;
        // With no triggers the type label is hidden and the free coupon image is used.
        if (triggers == null || triggers.isEmpty()) {
            typeView.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.bg_free_coupons);
        } else {
            typeView.setVisibility(View.VISIBLE);
            // Only the first trigger sets both the label and the image; later triggers are
            // ignored.
            typeView.setText(triggers.get(0).getFormName());
            // A null trigger code is switched on as an empty one, so it takes the default image.
            switch (triggers.get(0).getTriggerCode() == null ? "" : triggers.get(0).getTriggerCode()) {
                // Both package coupon codes map to the package image; any code not listed falls
                // back to the free coupon image, as when there are no triggers.
                case "PackageCouponDetail::PackageCoupon":
                case "TechPay::PackageCoupon":
                    imageView.setImageResource(R.mipmap.bg_package_ticket);
                    break;
                case "PayDoneQuietPriceBreakCoupon::PriceBreakCoupon":
                    imageView.setImageResource(R.mipmap.bg_pay_coupon);
                    break;
                case "FreePriceBreakCoupon::PriceBreakCoupon":
                    imageView.setImageResource(R.mipmap.bg_free_coupons);
                    break;
                case "ServiceItemCard::ServiceItemCard":
                    imageView.setImageResource(R.mipmap.bg_time_card);
                    break;
                default:
                    imageView.setImageResource(R.mipmap.bg_free_coupons);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    /**
     * Resolves the color resource with DisplayUtils and applies it as a single-color background
     * tint.
     */
    public void setStatusTint(TextView textView, int colorId) {
        textView.setBackgroundTintList(ColorStateList.valueOf(DisplayUtils.getColor(context, colorId)));
    }

    /**
     * Looks up the row's child views once, when the holder is created.
     */
    public final class MarketingViewHolder extends RecyclerView.ViewHolder {

        public final View container;
        public final TextView typeView;
        public final ImageView imageView;
        public final TextView nameView;
        public final TextView timeView;
        public final TextView statusView;

        public MarketingViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cly_container);
            typeView = itemView.findViewById(R.id.tv_coupon_type);
            imageView = itemView.findViewById(R.id.img_coupon);
            nameView = itemView.findViewById(R.id.tv_coupon_name);
            timeView = itemView.findViewById(R.id.tv_time);
            statusView = itemView.findViewById(R.id.tv_status);
        }
    }
}
