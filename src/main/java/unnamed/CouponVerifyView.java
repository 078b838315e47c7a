/*
 * Declares the screen operations of coupon verification: reading and clearing the code, loading
 * and submit state, errors, dialog dismissal, and two record lists.
 */
package unnamed;

import com.garvono.shop.share.bean.activity.CouponVerifyRecord;

import java.util.List;

public interface CouponVerifyView extends BaseView {
    void clearInput();

    String getVerifyCode();

    void setLoading(boolean loading);

    void showError();

    void setSubmitEnabled(boolean enabled);

    void dismissDialog();

    void showUnverifiedRecords(List<CouponVerifyRecord> records);

    void showVerifyRecords(List<CouponVerifyRecord> records);

}
