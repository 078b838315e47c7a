package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvono.shop.share.customer.detail.UserDetailActivity;
import com.garvono.shop.share.customer.pool.MyCustomerActivity;
import com.garvono.shop.share.customer.pool.UserPoolListActivity;
import com.garvono.shop.share.customer.tag.TagCustomActivity;
import com.garvono.shop.share.customer.tag.TagCustomEditActivity;
import com.garvono.shop.share.data.StatisticsActivity;
import com.garvono.shop.share.data.record.PayRecordDetailActivity;
import com.garvono.shop.share.employee.EmployeeManageActivity;
import com.garvono.shop.share.employee.QuitRecordActivity;
import com.garvono.shop.share.employee.TeachManageActivity;
import com.garvono.shop.share.employee.add.AddTechActivity;
import com.garvono.shop.share.employee.edit.TechEditActivity;

/**
 * Shared click handler. type selects the action, and target must be the class that case casts to,
 * or the click throws ClassCastException.
 */
public final class ActionClickListener10 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActionClickListener10(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 12: {
                // The whole-count area lists every customer of the screen's source, with no tag.
                MyCustomerActivity activity = (MyCustomerActivity) target;
                UserPoolListActivity.launch(activity, -1L, activity.customerSource);
                break;
            }
            case 13: {
                // Tags the customer; a saved change comes back as RESULT_OK under 8989.
                UserDetailActivity activity = (UserDetailActivity) target;
                long userId = activity.customer != null ? activity.customer.getId() : activity.customerId;
                Intent intent = new Intent(activity, TagCustomActivity.class);
                intent.putExtra("userId", userId);
                AppUtils.startActivityForResultCode(activity, intent, 8989);
                break;
            }
            case 14:
                AppUtils.startActivityWithAnim((TagCustomActivity) target, TagCustomEditActivity.class);
                break;
            case 15: {
                // Clears the picked tags; confirm then reports the empty selection.
                CustomerTagFilterPopup popup = (CustomerTagFilterPopup) target;
                for (Object tagView : popup.tagViews) {
                    CustomerTagFilterPopup.resetTagStyle((TextView) tagView);
                }
                popup.selectedTagIds.clear();
                break;
            }
            case 16: {
                StatisticsActivity activity = (StatisticsActivity) target;
                activity.calendarBgView.setVisibility(View.GONE);
                activity.calendarView.hideWithAnimation();
                break;
            }
            case 17: {
                // The customer's copy leaves out the technicians' codes.
                PayRecordDetailActivity activity = (PayRecordDetailActivity) target;
                activity.sendPrintData(activity.orderId, true);
                break;
            }
            case 23:
                AppUtils.startActivityWithAnim((EmployeeManageActivity) target, QuitRecordActivity.class);
                break;
            case 24:
                AppUtils.startActivityWithAnim((TeachManageActivity) target, AddTechActivity.class);
                break;
            case 28:
                ((EmployeePresenter) ((TechEditActivity) target).presenter).openEditor("nickname");
                break;
        }
    }
}
