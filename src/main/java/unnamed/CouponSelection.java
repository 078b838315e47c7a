/*
 * Holds one shared coupon selection, made of a chosen RpSelectCoupon and two lists, and creates it
 * lazily through getInstance.
 */
package unnamed;

import com.garvono.shop.share.bean.coupon.RpSelectCoupon;

import java.util.ArrayList;

public final class CouponSelection {

    public RpSelectCoupon selectedCoupon = new RpSelectCoupon();
    public final ArrayList selectedList = new ArrayList();
    public final ArrayList cachedList = new ArrayList();

    public static volatile CouponSelection instance;

    public static CouponSelection getInstance() {
        // Double-checked locking: the volatile field lets other threads see a fully built
        // instance, and the lock keeps creation to a single object.
        if (instance == null)
            synchronized (CouponSelection.class) {
                if (instance == null) instance = new CouponSelection();
            }
        return instance;
    }
}
