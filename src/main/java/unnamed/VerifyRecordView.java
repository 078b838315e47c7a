/*
 * View contract for a screen that receives one page of verification records to display.
 */
package unnamed;

import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.activity.VerifyRecord;

public interface VerifyRecordView extends BaseView {
    void showVerifyRecords(RpBasePage<VerifyRecord> basePage);
}
