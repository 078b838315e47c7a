/*
 * Single-method source of the status code that a coupon list filters on.
 */
package unnamed;

/**
 * Which coupons the list shows: 2 expired, 3 used, anything else usable ones.
 */
public interface CouponStatusProvider {
    int getStatus();
}
