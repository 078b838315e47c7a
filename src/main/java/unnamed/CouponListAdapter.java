/*
 * Binds a list of coupon records to RecyclerView rows that all share one layout and one gray text
 * color. setCoupons replaces the list and redraws every row. onBindViewHolder picks label texts
 * and the amount format by coupon type, and a status badge by status. It writes them into view
 * references that CouponViewHolder looks up once per inflated row. The list stays null until
 * setCoupons runs, and the adapter reports zero rows until then.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.CouponInfoV2;

import java.util.List;

public final class CouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public List<CouponInfoV2> coupons;
    /**
     * Computed once from DensityUtil.toPixels(context, 11.0F). AbsoluteSizeSpan reads it as a size
     * in pixels for the unit character of the amount text, not as padding.
     */
    public final int itemPadding;

    public CouponListAdapter(Context context) {
        this.context = context;
        this.itemPadding = DensityUtil.toPixels(context, 11.0F);
    }

    /**
     * Keeps the given reference rather than copying it, then redraws all rows. A null list shows
     * nothing.
     */
    public final void setCoupons(List<CouponInfoV2> list) {
        this.coupons = list;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        List<CouponInfoV2> list = coupons;
        // Treating a null list as empty means RecyclerView asks for no rows before setCoupons is
        // called.
        return list == null ? 0 : list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // coupons is non-null here, because getItemCount returned a positive count for it.
        CouponInfoV2 couponInfoV2 = coupons.get(position);
        final CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
        couponViewHolder.typeText.setText(couponInfoV2.getDeliveryChannel());
        // Colors are set again on every bind because a recycled holder may be reused for another
        // coupon.
        couponViewHolder.typeText.setTextColor(ColorResources.Compat.getColor(context, R.color.text9));
        couponViewHolder.typeText.setBackgroundResource(R.drawable.shape_coupon_type_bg_gray);
        couponViewHolder.nameText.setText(couponInfoV2.getCouponTypeName());
        couponViewHolder.nameText.setTextColor(ColorResources.Compat.getColor(context, R.color.text9));
        couponViewHolder.amountText.setTextColor(ColorResources.Compat.getColor(context, R.color.text9));
        couponViewHolder.amountLabel.setTextColor(ColorResources.Compat.getColor(context, R.color.text9));
        couponViewHolder.projectText.setTextColor(ColorResources.Compat.getColor(context, R.color.text9));
        // Types 3, 1, 2 and 15 show an available count whose trailing unit character is resized;
        // types 8 and 4 show a money amount whose leading currency sign is resized. For any other
        // type no branch runs, so the label, project, time and amount fields keep the text the
        // holder last had.
        if (3 == couponInfoV2.getCouponType()) {
            couponViewHolder.projectLabel.setText("项目名称：");
            // Appends the total count to the item name, e.g. name A with a total count of 5 gives
            // "Ax5".
            couponViewHolder.projectText.setText(String.format("%sx%d", couponInfoV2.getItemName(), couponInfoV2.getTotalCount()));
            couponViewHolder.timeLabel.setText("有效期至：");
            couponViewHolder.timeText.setText(couponInfoV2.getValidEndTime());
            couponViewHolder.amountLabel.setText("可用次数");
            String availableCount = String.format("%d次", couponInfoV2.getAvailableCount());
            SpannableString spannableString = new SpannableString(availableCount);
            // The span covers only the final character: an available count of 12 gives "12次"
            // (length 3), so the span runs from 2 to 3 and resizes only 次.
            spannableString.setSpan(new AbsoluteSizeSpan(itemPadding), availableCount.length() - 1, availableCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            couponViewHolder.amountText.setText(spannableString);
        } else if (1 == couponInfoV2.getCouponType()) {
            couponViewHolder.projectLabel.setText("项目名称：");
            couponViewHolder.projectText.setText(couponInfoV2.getItemName());
            couponViewHolder.timeLabel.setText("有效期至：");
            couponViewHolder.timeText.setText(couponInfoV2.getValidEndTime());
            couponViewHolder.amountLabel.setText("可用次数");
            String availableCount = String.format("%d次", couponInfoV2.getAvailableCount());
            SpannableString spannableString = new SpannableString(availableCount);
            spannableString.setSpan(new AbsoluteSizeSpan(itemPadding), availableCount.length() - 1, availableCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            couponViewHolder.amountText.setText(spannableString);
        } else if (2 == couponInfoV2.getCouponType() || 15 == couponInfoV2.getCouponType()) {
            couponViewHolder.projectLabel.setText("商品名称：");
            couponViewHolder.projectText.setText(couponInfoV2.getItemName());
            couponViewHolder.timeLabel.setText("有效期至：");
            couponViewHolder.timeText.setText(couponInfoV2.getValidEndTime());
            couponViewHolder.amountLabel.setText("可用次数");
            String availableCount = String.format("%d次", couponInfoV2.getAvailableCount());
            SpannableString spannableString = new SpannableString(availableCount);
            spannableString.setSpan(new AbsoluteSizeSpan(itemPadding), availableCount.length() - 1, availableCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            couponViewHolder.amountText.setText(spannableString);
        } else if (8 == couponInfoV2.getCouponType() || 4 == couponInfoV2.getCouponType()) {
            couponViewHolder.projectLabel.setText("使用条件：");
            couponViewHolder.projectText.setText(couponInfoV2.getUseConditions());
            couponViewHolder.timeLabel.setText("有效期至：");
            couponViewHolder.timeText.setText(couponInfoV2.getValidEndTime());
            couponViewHolder.amountLabel.setText("可减免金额");
            // The formatted amount gets a ¥ prefix, and the span from 0 to 1 resizes only that
            // sign, e.g. "¥20" keeps "20" at the view's own size.
            String discountAmount = String.format("¥%s", MoneyFormatter.formatAmount(couponInfoV2.getDiscountAmount()));
            SpannableString spannableString = new SpannableString(discountAmount);
            spannableString.setSpan(new AbsoluteSizeSpan(itemPadding), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            couponViewHolder.amountText.setText(spannableString);
        }
        // Status 2 is expired, 3 is used and 10 is voided. Any other status hides statusImage.
        if (couponInfoV2.getStatus() == 2) {
            couponViewHolder.statusImage.setImageResource(R.mipmap.icon_expired);
            couponViewHolder.statusImage.setVisibility(View.VISIBLE);
        } else if (couponInfoV2.getStatus() == 3) {
            couponViewHolder.statusImage.setImageResource(R.mipmap.icon_used);
            couponViewHolder.statusImage.setVisibility(View.VISIBLE);
        } else if (couponInfoV2.getStatus() == 10) {
            couponViewHolder.statusImage.setImageResource(R.mipmap.icon_voided);
            couponViewHolder.statusImage.setVisibility(View.VISIBLE);
        } else {
            couponViewHolder.statusImage.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout, whatever viewType is.
        View itemView = AppUtils2.inflateView(viewGroup, R.layout.item_coupon_disable, viewGroup, false);
        return new CouponViewHolder(itemView);
    }

    /**
     * Finds each row's child views once, when the row is created, so binding only sets values.
     */
    public final class CouponViewHolder extends RecyclerView.ViewHolder {

        public final TextView amountLabel;
        public final TextView amountText;// 金额
        public final TextView projectText;// 项目
        public final TextView projectLabel;// 项目
        public final TextView nameText;// 卡券名称
        public final ImageView statusImage;
        public final TextView timeLabel;
        public final TextView timeText;// 有效期
        public final TextView typeText;// 卡券类型

        public CouponViewHolder(View view) {
            super(view);
            typeText = view.findViewById(R.id.tv_coupon_type);
            amountText = view.findViewById(R.id.tv_coupon_amount);
            amountLabel = view.findViewById(R.id.tv_label_coupon_amount);
            nameText = view.findViewById(R.id.tv_coupon_name);
            projectLabel = view.findViewById(R.id.tv_label_project);
            projectText = view.findViewById(R.id.tv_project);
            timeLabel = view.findViewById(R.id.tv_label_time);
            timeText = view.findViewById(R.id.tv_time);
            ImageView selectImage = view.findViewById(R.id.img_select);
            statusImage = view.findViewById(R.id.img_status);
        }
    }
}
