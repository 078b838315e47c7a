/*
 * RecyclerView adapter that shows a list of CouponInfoV2 rows, all built from one layout.
 * onBindViewHolder picks the labels, the project text and the amount text by couponType. For every
 * type except 8 it then calls bindCommonFields to fill the detail rows and the expand state; type
 * 8 sets its own voucher rows instead. Each bind ends by choosing the selection icon from the
 * enable and select flags and attaching new click listeners to the row and the name text. Type 3
 * rows also show a counter stepper while the coupon is selected.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.CouponInfoV2;

import java.util.List;

public final class CouponVerifyAdapter2
    extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Kept for the color lookup behind the unselected tint.
     */
    public final Context context;
    /**
     * Pixel size of 11dp, computed once from the context and used as the absolute text size of the
     * single resized character in each amount label.
     */
    public final int padding;
    /**
     * Null means no rows. Binds read it by position, so a new list only appears after the adapter
     * is notified.
     */
    public List<CouponInfoV2> coupons;
    public ItemSelectListener<CouponInfoV2> selectionListener;

    public CouponVerifyAdapter2(Context context)
    {
        this.context = context;
        this.padding = DensityUtil.dpToPx(context, 11.0F);
    }

    /**
     * Static, so it needs no adapter state. It always hides voucherGroup, shows conditionGroup
     * only while the coupon is expanded, and sets the matching expand or retract icon on nameText.
     * Types 1, 2, 3, 4 and 15 rely on it; type 8 sets those groups itself, the other way round.
     */
    public static void bindCommonFields(CouponInfoV2 coupon, CouponViewHolder holder) {
        holder.verifyLimitText.setText(coupon.getVerifyText());
        holder.verifyLimitText2.setText(coupon.getVerifyLimit());
        holder.itemText.setText(coupon.getAppointItem());
        holder.goodsText.setText(coupon.getAppointGoods());
        holder.addItemText.setText(coupon.getIsParticipatePreferential());

        holder.unableTimeText.setText(coupon.getUnavailableTime());
        holder.unableTerminalText.setText(coupon.getUnavailablePlatform());
        holder.overlayText.setText(coupon.getIsStackable());
        holder.voucherGroup.setVisibility(View.GONE);
        holder.conditionGroup.setVisibility(coupon.isExpand() ? View.VISIBLE : View.GONE);

        DisplayUtils.setDrawable(coupon.isExpand() ? R.mipmap.icon_expand : R.mipmap.icon_retract, holder.nameText, false);
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as empty, so no bind happens before coupons is set.
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        CouponInfoV2 coupon = coupons.get(position);
        // The cast holds because onCreateViewHolder only ever creates CouponViewHolder.
        CouponViewHolder viewHolder = (CouponViewHolder) holder;
        viewHolder.deliveryChannel.setText(coupon.getDeliveryChannel());
        viewHolder.nameText.setText(coupon.getCouponTypeName());
        // Types other than 1, 2, 3, 4, 8 and 15 set none of the type-specific views, so a recycled
        // holder keeps whatever its previous item showed in them.
        int couponType = coupon.getCouponType();

        // Types 2 and 15 show the item name and the available count followed by one suffix
        // character. Example: count 3 gives a two-character label, and the span from length - 1 to
        // length resizes only that last character. The stepper is hidden.
        if (2 == couponType || 15 == couponType) {
            viewHolder.projectLabel.setText("\u5546\u54c1\u540d\u79f0\uff1a");
            viewHolder.projectText.setText(coupon.getItemName());
            viewHolder.timeLabel.setText("\u6709\u6548\u671f\u81f3\uff1a");
            viewHolder.timeText.setText(coupon.getValidEndTime());
            viewHolder.amountLabel.setText("\u53ef\u7528\u6b21\u6570");
            String label = String.format("%d\u6b21", coupon.getAvailableCount());
            SpannableString ss = new SpannableString(label);
            ss.setSpan(new AbsoluteSizeSpan(padding), label.length() - 1, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.amountText.setText(ss);
            viewHolder.stepperContainer.setVisibility(View.GONE);
            bindCommonFields(coupon, viewHolder);
        } else if (1 == couponType) {
            viewHolder.projectLabel.setText("\u9879\u76ee\u540d\u79f0\uff1a");
            viewHolder.projectText.setText(coupon.getItemName());
            viewHolder.timeLabel.setText("\u6709\u6548\u671f\u81f3\uff1a");
            viewHolder.timeText.setText(coupon.getValidEndTime());
            viewHolder.amountLabel.setText("\u53ef\u7528\u6b21\u6570");
            String label = String.format("%d\u6b21", coupon.getAvailableCount());
            SpannableString ss = new SpannableString(label);
            ss.setSpan(new AbsoluteSizeSpan(padding), label.length() - 1, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.amountText.setText(ss);
            viewHolder.stepperContainer.setVisibility(View.GONE);
            bindCommonFields(coupon, viewHolder);

        } else if (3 == couponType) {
            viewHolder.projectLabel.setText("\u9879\u76ee\u540d\u79f0\uff1a");
            viewHolder.projectText.setText(String.format("%sx%d", coupon.getItemName(), coupon.getTotalCount()));
            viewHolder.timeLabel.setText("\u6709\u6548\u671f\u81f3\uff1a");
            viewHolder.timeText.setText(coupon.getValidEndTime());
            viewHolder.amountLabel.setText("\u53ef\u7528\u6b21\u6570");
            String label = String.format("%d\u6b21", coupon.getAvailableCount());
            SpannableString ss = new SpannableString(label);
            ss.setSpan(new AbsoluteSizeSpan(padding), label.length() - 1, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.amountText.setText(ss);

            // The stepper shows only for a selected coupon, but its listeners are set even while
            // it is hidden.
            viewHolder.stepperContainer.setVisibility(coupon.isSelect() ? View.VISIBLE : View.GONE);
            // A count of 0 is raised to 1 and written back to the coupon, so binding changes the
            // model. %02d then shows 1 as 01 and 12 as 12.
            if (coupon.getSelectCount() == 0) {
                coupon.setSelectCount(1);
            }
            viewHolder.countText.setText(String.format("%02d", coupon.getSelectCount()));
            // These new listeners replace the ones left by the previous item bound to this holder;
            // each one receives the coupon and countText.
            viewHolder.addIcon.setOnClickListener(new ClickListener(11, coupon, viewHolder.countText));
            viewHolder.reduceIcon.setOnClickListener(new ClickDispatcher5(11, coupon, viewHolder.countText));
            bindCommonFields(coupon, viewHolder);

        } else if (4 == couponType) {
            viewHolder.projectLabel.setText("\u4f7f\u7528\u6761\u4ef6\uff1a");
            viewHolder.projectText.setText(coupon.getUseConditions());
            viewHolder.timeLabel.setText("\u6709\u6548\u671f\u81f3\uff1a");
            viewHolder.timeText.setText(coupon.getValidEndTime());
            viewHolder.amountLabel.setText("\u53ef\u51cf\u514d\u91d1\u989d");
            String label = String.format("\u00a5%s", MoneyFormatter.format(coupon.getDiscountAmount()));
            SpannableString ss = new SpannableString(label);
            ss.setSpan(new AbsoluteSizeSpan(padding), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.amountText.setText(ss);
            viewHolder.stepperContainer.setVisibility(View.GONE);
            bindCommonFields(coupon, viewHolder);

        } else if (8 == couponType) {
            viewHolder.projectLabel.setText("\u4f7f\u7528\u6761\u4ef6\uff1a");
            viewHolder.projectText.setText(coupon.getUseConditions());
            viewHolder.timeLabel.setText("\u6709\u6548\u671f\u81f3\uff1a");
            viewHolder.timeText.setText(coupon.getValidEndTime());
            viewHolder.amountLabel.setText("\u53ef\u51cf\u514d\u91d1\u989d");
            String label = String.format("\u00a5%s", MoneyFormatter.format(coupon.getDiscountAmount()));
            SpannableString ss = new SpannableString(label);
            ss.setSpan(new AbsoluteSizeSpan(padding), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.amountText.setText(ss);
            viewHolder.stepperContainer.setVisibility(View.GONE);
            viewHolder.voucherNameText.setText(coupon.getCouponName());
            viewHolder.couponDescText.setText(coupon.getCouponDescription());
            viewHolder.conditionGroup.setVisibility(View.GONE);
            viewHolder.voucherGroup.setVisibility(coupon.isExpand() ? View.VISIBLE : View.GONE);
            DisplayUtils.setDrawable(coupon.isExpand() ? R.mipmap.icon_expand : R.mipmap.icon_retract, viewHolder.nameText, false);

        }
        // A disabled coupon gets the disabled icon whatever its select flag. The first two cases
        // clear the tint because a recycled holder may still carry the gray tint from an
        // unselected row.
        if (!coupon.isEnable()) {
            viewHolder.selectIcon.setImageResource(R.mipmap.icon_disable_choice);
            viewHolder.selectIcon.setImageTintList(null);
        } else {
            if (coupon.isSelect()) {
                viewHolder.selectIcon.setImageResource(R.mipmap.icon_checkout_selected);
                viewHolder.selectIcon.setImageTintList(null);
            } else {
                viewHolder.selectIcon.setImageResource(R.mipmap.icon_checkout_unselect);
                viewHolder.selectIcon.setImageTintList(ColorStateList.valueOf(ColorResources.resolver.resolve(context, R.color.grayBg)));
            }

        }
        // The row and nameText listeners are rebuilt on every bind with this adapter, the coupon
        // and the bind position; nameText also carries the expand icon set above.
        viewHolder.container.setOnClickListener(new ContactClickListener(this, coupon, position, 9));
        viewHolder.nameText.setOnClickListener(new CouponToggleListener(this, coupon, position, 6));
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = AppUtils2.inflateView(parent, R.layout.item_verify_available, parent, false);
        return new CouponViewHolder(itemView);
    }

    /**
     * Looks up each child view once per inflated row, so that every bind only sets content.
     */
    public final class CouponViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout container, stepperContainer;
        public final TextView amountText, amountLabel, nameText, projectLabel, projectText, timeLabel, timeText, countText;
        public final TextView verifyLimitText, itemText, goodsText, unableTimeText, unableTerminalText, overlayText, addItemText, verifyLimitText2, voucherNameText, couponDescText;
        public final TextView deliveryChannel;
        public final View divider;
        public final ImageView selectIcon, addIcon, reduceIcon;
        public final Group conditionGroup, voucherGroup;

        public CouponViewHolder(View itemView)
        {
            super(itemView);
            // findViewById returns null for an id the layout lacks, and that would only surface
            // when a bind uses the field.
            container = itemView.findViewById(R.id.cly_container);
            deliveryChannel = itemView.findViewById(R.id.tv_delivery_channel);
            divider = itemView.findViewById(com.igexin.hwp.R.id.divider);
            amountText = itemView.findViewById(R.id.tv_coupon_amount);
            amountLabel = itemView.findViewById(R.id.tv_label_coupon_amount);
            nameText = itemView.findViewById(R.id.tv_coupon_name);

            projectLabel = itemView.findViewById(R.id.tv_label_project);
            projectText = itemView.findViewById(R.id.tv_project);
            timeLabel = itemView.findViewById(R.id.tv_label_time);
            timeText = itemView.findViewById(R.id.tv_time);

            selectIcon = itemView.findViewById(R.id.img_select);

            TextView verifyLimitLabel = itemView.findViewById(R.id.tv_label_condition);
            verifyLimitText = itemView.findViewById(R.id.tv_condition);
            TextView appointItemLabel = itemView.findViewById(R.id.tv_label_item);
            itemText = itemView.findViewById(R.id.tv_item);
            TextView appointGoodsLabel = itemView.findViewById(R.id.tv_label_goods);
            goodsText = itemView.findViewById(R.id.tv_goods);
            TextView unableTimeLabel = itemView.findViewById(R.id.tv_label_unable_time);
            unableTimeText = itemView.findViewById(R.id.tv_unable_time);
            TextView unableTerminalLabel = itemView.findViewById(R.id.tv_label_unable_terminal);
            unableTerminalText = itemView.findViewById(R.id.tv_unable_terminal);
            TextView overlayLabel = itemView.findViewById(R.id.tv_label_overlay);
            overlayText = itemView.findViewById(R.id.tv_overlay);
            conditionGroup = itemView.findViewById(R.id.group_condition);
            TextView isParticipatePreferentialLabel = itemView.findViewById(R.id.tv_label_add_item);
            addItemText = itemView.findViewById(R.id.tv_add_item);
            TextView verifyTypeLabel = itemView.findViewById(R.id.tv_label_verify_limit);
            verifyLimitText2 = itemView.findViewById(R.id.tv_verify_limit);

            TextView voucherNameLabel = itemView.findViewById(R.id.tv_label_voucher_name);
            voucherNameText = itemView.findViewById(R.id.tv_voucher_name);
            TextView couponDescLabel = itemView.findViewById(R.id.tv_label_coupon_desc);
            couponDescText = itemView.findViewById(R.id.tv_coupon_desc);
            voucherGroup = itemView.findViewById(R.id.group_voucher);
            stepperContainer = itemView.findViewById(R.id.ly_container);
            countText = itemView.findViewById(R.id.tv_count);
            reduceIcon = itemView.findViewById(R.id.img_reduce);
            addIcon = itemView.findViewById(R.id.img_add);

        }
    }
}
