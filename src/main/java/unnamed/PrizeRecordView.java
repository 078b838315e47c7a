/*
 * View contract that receives one page of prize records to display.
 */
package unnamed;

import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.activity.PrizeRecord;

public interface PrizeRecordView extends BaseView {
    void showPrizeRecords(RpBasePage<PrizeRecord> page);
}
