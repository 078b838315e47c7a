/*
 * Adds one callback to BaseView, fired after the coupon change completes.
 */
package unnamed;

/**
 * View of the coupon operation screen: told when the change to the chosen coupons is done.
 */
public interface TechView extends BaseView {
    void onSuccess();
}
