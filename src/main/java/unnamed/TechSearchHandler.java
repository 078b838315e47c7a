/*
 * Filters the choose-tech screen's technician list when a message with what 1221 arrives. It keeps
 * techs whose serial number contains the typed text and passes the matches, with the keyword and
 * -1, to the presenter's view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garvono.shop.share.bean.ServiceTechInfo;
import com.garvono.shop.share.marketing.officialwebsite.tech.ChooseTechActivity;

import java.util.ArrayList;
import java.util.List;

public final class TechSearchHandler implements Handler.Callback {
    public final ChooseTechActivity activity;

    public TechSearchHandler(ChooseTechActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        ChooseTechActivity site = activity;
        // 1221: search keyword input finished, filter techs by serial number
        if (msg.what == 1221) {
            Logger2.log(Log.INFO, site.tag, "搜索技师工号输入完成");
            String keyword = site.mTagEditText.getText().toString();
            TechPresenter presenter = (TechPresenter) site.presenter;
            List<ServiceTechInfo> serviceTechInfos = presenter.techList;
            // With no loaded techs nothing is delivered, and the view keeps its current data.
            if (serviceTechInfos != null && !serviceTechInfos.isEmpty()) {
                List<ServiceTechInfo> results = new ArrayList<>();

                for (ServiceTechInfo serviceTechInfo : presenter.techList) {
                    // Case-sensitive substring match. Techs without a serial are skipped, and an
                    // empty keyword matches every tech that has one.
                    if (serviceTechInfo.getSerialNo() != null && serviceTechInfo.getSerialNo().contains(keyword)) {
                        results.add(serviceTechInfo);
                    }
                }
                presenter.view.onDataLoaded(keyword, -1, results);
            }
        }

        // Returning false lets the Handler's own handleMessage run as well, for every message,
        // 1221 included.
        return false;
    }
}
