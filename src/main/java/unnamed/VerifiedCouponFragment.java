/*
 * Reuses ExpiredCouponFragment's list and changes only the two hooks it overrides: the status code
 * that is sent and the callback that is built.
 */
package unnamed;

/**
 * Tab of the used (verified) coupons for the latest verify-code or scan-code event; CouponListCallback
 * shows them.
 */
public final class VerifiedCouponFragment extends ExpiredCouponFragment {
    /**
     * Status 2 lists the used (verified) coupons of the code.
     */
    @Override
    public int couponStatus() {
        return 2;
    }

    @Override
    public Observer2 couponsCallback() {
        // Builds a new callback on each call, bound to this fragment.
        return new CouponListCallback(this);
    }
}
