/*
 * Binds coupons into item_coupon_list rows. Each row is first painted in the gray text9 color with
 * a gray type badge. The coupon type then chooses the labels and the amount text. Types 7, 3, 1, 2
 * and 15 show an available count such as "5次". Every other type shows either a discount amount or
 * a discount rate, chosen by its discount rule type. getItemCount treats a null coupons list as
 * empty, and onBindViewHolder reads the list by position.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.CouponInfoV2;

import java.util.List;

public final class CouponListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * 11 dp in pixels; AbsoluteSizeSpan applies it to the unit character so that character shows
     * smaller than the number beside it.
     */
    public final int amountTextSize;
    public List<CouponInfoV2> coupons;

    public CouponListAdapter2(Context context) {
        this.context = context;
        this.amountTextSize = DensityUtil.dpToPx(context, 11f);
    }

    public int getItemCount() {
        List<CouponInfoV2> infoList = coupons;
        return infoList == null ? 0 : infoList.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(AppUtils2.inflateView(parent, R.layout.item_coupon_list, parent, false));
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Only reached for positions below getItemCount, so coupons is non-null here.
        CouponInfoV2 info = coupons.get(position);
        CouponViewHolder vh = (CouponViewHolder) holder;
        vh.typeView.setText(info.getDeliveryChannel());
        // Every row gets the same gray colors and badge, whatever its type or status.
        vh.typeView.setTextColor(ColorResources.instance.getColor(context, R.color.text9));
        vh.typeView.setBackgroundResource(R.drawable.shape_coupon_type_bg_gray);
        vh.nameView.setText(info.getCouponTypeName());
        vh.nameView.setTextColor(ColorResources.instance.getColor(context, R.color.text9));
        vh.amountView.setTextColor(ColorResources.instance.getColor(context, R.color.text9));
        vh.amountLabelView.setTextColor(ColorResources.instance.getColor(context, R.color.text9));
        vh.projectView.setTextColor(ColorResources.instance.getColor(context, R.color.text9));

        // Restored on every bind because holders are recycled and a type 7 coupon hides both
        // views.
        vh.timeLabelView.setVisibility(View.VISIBLE);
        vh.timeView.setVisibility(View.VISIBLE);

        String amountString;
        SpannableString amountText;
        // Type 7 shows use conditions and no expiry date, so the time views are hidden.
        if (7 == info.getCouponType()) {
            vh.projectLabelView.setText("使用条件：");
            vh.projectView.setText(info.getUseConditions());
            vh.timeLabelView.setVisibility(View.GONE);
            vh.timeView.setVisibility(View.GONE);
            vh.amountLabelView.setText("可用次数");
            // For 5 available uses this gives "5次"; the span from length - 1 to length shrinks
            // only the last character.
            amountString = String.format("%d次", info.getAvailableCount());
            amountText = new SpannableString(amountString);
            amountText.setSpan(new AbsoluteSizeSpan(amountTextSize), amountString.length() - 1, amountString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.amountView.setText(amountText);
        } else if (3 == info.getCouponType()) {
            vh.projectLabelView.setText("项目名称：");
            // Shows the item name and total count, e.g. an item with a total of 3 becomes "name *
            // 3".
            vh.projectView.setText(String.format("%s * %d", info.getItemName(), info.getTotalCount()));
            vh.timeLabelView.setText("有效期至：");
            vh.timeView.setText(info.getValidEndTime());
            vh.amountLabelView.setText("可用次数");
            amountString = String.format("%d次", info.getAvailableCount());
            amountText = new SpannableString(amountString);
            amountText.setSpan(new AbsoluteSizeSpan(amountTextSize), amountString.length() - 1, amountString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.amountView.setText(amountText);
        } else if (1 == info.getCouponType()) {
            vh.projectLabelView.setText("项目名称：");
            vh.projectView.setText(info.getItemName());
            vh.timeLabelView.setText("有效期至：");
            vh.timeView.setText(info.getValidEndTime());
            vh.amountLabelView.setText("可用次数");
            amountString = String.format("%d次", info.getAvailableCount());
            amountText = new SpannableString(amountString);
            amountText.setSpan(new AbsoluteSizeSpan(amountTextSize), amountString.length() - 1, amountString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.amountView.setText(amountText);
        } else if (2 == info.getCouponType() ||
                15 == info.getCouponType()) {
            // Types 2 and 15 share this branch and label the item as a product.
            vh.projectLabelView.setText("商品名称：");
            vh.projectView.setText(info.getItemName());
            vh.timeLabelView.setText("有效期至：");
            vh.timeView.setText(info.getValidEndTime());
            vh.amountLabelView.setText("可用次数");
            amountString = String.format("%d次", info.getAvailableCount());
            amountText = new SpannableString(amountString);
            amountText.setSpan(new AbsoluteSizeSpan(amountTextSize), amountString.length() - 1, amountString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.amountView.setText(amountText);
        } else {
            vh.projectLabelView.setText("使用条件：");
            vh.projectView.setText(info.getUseConditions());
            vh.timeLabelView.setText("有效期至：");
            vh.timeView.setText(info.getValidEndTime());
            // Discount rule type 2 shows a rate; every other rule type shows a money amount.
            if (2 != info.getDiscountRuleType()) {
                vh.amountLabelView.setText("可减免金额");
                amountString = String.format("¥%s", MoneyFormatter.format(info.getDiscountAmount()));
                amountText = new SpannableString(amountString);
                // The span covers index 0 to 1, so only the leading ¥ sign is shrunk.
                amountText.setSpan(new AbsoluteSizeSpan(amountTextSize), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                vh.amountView.setText(amountText);
            } else {
                vh.amountLabelView.setText("可享折扣");
                // The rate is divided by 1000 and printed with one decimal, e.g. 8500 gives
                // "8.5折", with the last character shrunk.
                amountString = String.format("%.1f折", info.getDiscountRate() / 1000.0);
                amountText = new SpannableString(amountString);
                amountText.setSpan(new AbsoluteSizeSpan(amountTextSize), amountString.length() - 1, amountString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                vh.amountView.setText(amountText);
            }
        }
        // Status 2 shows the expired icon and status 3 the used icon; other statuses leave
        // statusView as it is.
        if (info.getStatus() == 2) {
            vh.statusView.setImageResource(R.mipmap.icon_expired);
            vh.statusView.setVisibility(View.VISIBLE);
        } else if (info.getStatus() == 3) {
            vh.statusView.setImageResource(R.mipmap.icon_used);
            vh.statusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up the row's views once per holder so that binding needs no further lookups.
     */
    public final class CouponViewHolder extends RecyclerView.ViewHolder {
        public final TextView typeView;
        public final TextView nameView;
        public final TextView amountView;
        public final TextView amountLabelView;
        public final TextView projectLabelView;
        public final TextView projectView;
        public final TextView timeLabelView;
        public final TextView timeView;
        public final ImageView statusView;

        public CouponViewHolder(View view) {
            super(view);
            typeView = view.findViewById(R.id.tv_coupon_type);
            amountView = view.findViewById(R.id.tv_coupon_amount);
            amountLabelView = view.findViewById(R.id.tv_label_coupon_amount);
            nameView = view.findViewById(R.id.tv_coupon_name);
            projectLabelView = view.findViewById(R.id.tv_label_project);
            projectView = view.findViewById(R.id.tv_project);
            timeLabelView = view.findViewById(R.id.tv_label_time);
            timeView = view.findViewById(R.id.tv_time);
            ImageView selectView = view.findViewById(R.id.img_select);
            statusView = view.findViewById(R.id.img_status);
        }
    }
}
