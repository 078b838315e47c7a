/*
 * View contract for listing verify records: full replacement or appending, loading and
 * more/no-more states, an empty state, and supplying the verify code.
 */
package unnamed;

import com.garvono.shop.share.bean.coupon.VerifyRecord;

import java.util.List;

public interface VerifyRecordView2 extends BaseView {
    void showRecords(List<VerifyRecord> records);

    void appendRecords(List<VerifyRecord> records);

    void setLoading(boolean loading);

    void resetLoading();

    void showHasMore();

    void showNoMore();

    void showNoContent(boolean show);

    String getVerifyCode();
}
