package unnamed;

import java.util.ArrayList;

/**
 * MVP view of the hand-order confirm screen (HandOrderConfirmActivity) for HandOrderPresenter.
 */
public interface HandOrderView extends BaseView {

    /** Shows one row (HandOrderUI) per selected hand; the list is kept by reference. */
    void showHandOrders(ArrayList handOrders);

    /** Confirm is enabled only when every row has a bell type. */
    void setConfirmEnabled(boolean enabled);
}
