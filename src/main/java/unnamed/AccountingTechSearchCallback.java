/*
 * Filters the technicians already loaded by the select-technician screen's presenter against the
 * serial-number text the user typed, when a handler delivers message 1221, and passes the matches
 * to the presenter's view. It reads the activity's edit text, presenter and tag and changes none
 * of them.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garvono.shop.share.bean.ServiceTechInfo;
import com.garvono.shop.share.statement.tech.AccountingSelectTechActivity;

import java.util.ArrayList;
import java.util.List;

public final class AccountingTechSearchCallback implements Handler.Callback {
    public final AccountingSelectTechActivity activity;

    public AccountingTechSearchCallback(AccountingSelectTechActivity selectTechActivity) {
        this.activity = selectTechActivity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int DEFAULT_VALUE = AccountingSelectTechActivity.DEFAULT_VALUE;
        AccountingSelectTechActivity accountingSelectTechActivity = this.activity;
        accountingSelectTechActivity.getClass();
        if (message.what == 1221) {
            Logger2.log(Log.INFO, accountingSelectTechActivity.tag, "搜索技师工号输入完成");
            String keyword = accountingSelectTechActivity.serialNoEdit.getText().toString();
            ServiceTechSelectPresenter presenter = (ServiceTechSelectPresenter) accountingSelectTechActivity.presenter;
            List<ServiceTechInfo> list = presenter.techs;
            // With no technicians loaded, the view gets no update at all.
            if (list != null && !list.isEmpty()) {
                List<ServiceTechInfo> filteredList = new ArrayList<>();
                for (ServiceTechInfo info : presenter.techs) {
                    // This is a case-sensitive substring test. An empty keyword keeps every
                    // technician with a serial number, and technicians whose serial number is null
                    // are always dropped.
                    if (info.getSerialNo() != null && info.getSerialNo().contains(keyword)) {
                        filteredList.add(info);
                    }
                }
                presenter.view.onItemsUpdated(keyword, -1, filteredList);
            }
        }
        // Returning false leaves the message unconsumed, so the Handler's own handleMessage still
        // runs.
        return false;
    }
}
