/*
 * Binds coupon-type rows for CouponTypeDialog, showing each type name with its coupon count and a
 * check icon tied to the item's selected flag. Clicks go to ActivityItemClickListener2, which is
 * given this adapter, the holder and the item.
 */
package unnamed;

import android.widget.ImageView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.CouponTypeData;
import com.garvono.shop.share.marketing.activities.coupon.CouponTypeDialog;

import java.util.ArrayList;
import java.util.Locale;

public final class CouponTypeAdapter extends BaseRecyclerAdapter
{

    public final CouponTypeDialog dialog;

    public CouponTypeAdapter(CouponTypeDialog coupontypedialog, ArrayList arraylist)
    {
        super(R.layout.item_list_coupon_type_count, arraylist);
        dialog = coupontypedialog;
    }

    @Override
    public final void convert(ViewHolder viewholder, Object obj)
    {
        CouponTypeData data = (CouponTypeData)obj;
        // Label is the type name followed by the count in parentheses, for example a name with 3
        // coupons ends in "(3)"; Locale.CHINA fixes the digit formatting.
        viewholder.setText2(R.id.item_coupon_type_name,
                Logger2.couponTypeName(data.getCouponType()) + String.format(Locale.CHINA, "(%d)", data.getCouponNum()));
        ImageView checkView = (ImageView)viewholder.findView(R.id.item_image_check);
        // The check icon's visibility follows the item's select flag, so it changes only when the
        // item is rebound.
        viewholder.setInvisible(R.id.item_image_check, data.isSelect());
        // Type 0 selects which branch the shared click listener runs.
        viewholder.itemView.setOnClickListener(new ActivityItemClickListener2(this, viewholder, data, 0));
    }
}
