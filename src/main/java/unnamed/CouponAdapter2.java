/*
 * RecyclerView adapter for order coupons. Each row shows the coupon's type, name, amount and
 * validity; a disabled coupon is greyed and has no check box. A tap flips the coupon's select
 * flag, adds the coupon to or removes it from OrderCouponStore's usedCoupons, redraws the row and
 * then tells the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.CouponInfoV2;

import java.util.List;

/**
 * The usable coupons of an order, stackable ones first. A tap on an enabled coupon picks it or
 * drops it; the picks are the order's used coupons.
 */
public final class CouponAdapter2 extends RecyclerView.Adapter<CouponAdapter2.CouponHolder> {
    public final Context context;
    /**
     * Rows come only from this list; null gives zero rows.
     */
    public List<CouponInfoV2> coupons;
    public List<CouponInfoV2> stackableCoupons;
    public List<CouponInfoV2> notStackableCoupons;
    public ItemSelectListener<CouponInfoV2> listener;

    public CouponAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponHolder(AppUtils2.inflateView(parent, R.layout.item_coupon_list, parent, false));
    }

    @Override
    public void onBindViewHolder(CouponHolder holder, int position) {
        CouponInfoV2 coupon = coupons.get(position);
        // Enabled coupons use text3 for the name and amount, disabled ones text9.
        int color = DisplayUtils.getColor(context, coupon.isEnable() ? R.color.text3 : R.color.text9);
        holder.typeView.setText(coupon.getCouponTypeName());
        holder.nameView.setText(coupon.getCouponName());
        holder.nameView.setTextColor(color);
        holder.amountView.setText(String.format("¥%s", MoneyFormatter.formatAmount(coupon.getDiscountAmount())));
        holder.amountView.setTextColor(color);
        holder.timeView.setText(String.format("%s ~ %s", coupon.getValidStartTime(), coupon.getValidEndTime()));
        holder.selectView.setImageResource(coupon.isSelect() ? R.mipmap.icon_check_box : R.mipmap.icon_unselected_box);
        // INVISIBLE rather than GONE keeps the box's space in the layout for disabled rows.
        holder.selectView.setVisibility(coupon.isEnable() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // Disabled coupons ignore taps completely: no flag change, no store update and no
            // listener call.
            if (!coupon.isEnable()) {
                return;
            }
            coupon.setSelect(!coupon.isSelect());
            // The shared used list follows the flag: a pick adds the coupon and an unpick removes
            // it, so the flag and the store agree after each tap.
            if (coupon.isSelect()) {
                OrderCouponStore.getInstance().usedCoupons.add(coupon);
            } else {
                OrderCouponStore.getInstance().usedCoupons.remove(coupon);
            }
            // Only this row is redrawn, at the position captured at bind time; the listener then
            // gets that same position.
            notifyItemChanged(position);
            if (listener != null) {
                listener.onItemSelected(position, coupon);
            }
        });
    }

    /**
     * Caches the five views of item_coupon_list, looked up once for each created holder.
     */
    public static final class CouponHolder extends RecyclerView.ViewHolder {
        public final TextView typeView;
        public final TextView nameView;
        public final TextView amountView;
        public final TextView timeView;
        public final ImageView selectView;

        public CouponHolder(View view) {
            super(view);
            typeView = view.findViewById(R.id.tv_coupon_type);
            nameView = view.findViewById(R.id.tv_coupon_name);
            amountView = view.findViewById(R.id.tv_coupon_amount);
            timeView = view.findViewById(R.id.tv_time);
            selectView = view.findViewById(R.id.img_select);
        }
    }
}
