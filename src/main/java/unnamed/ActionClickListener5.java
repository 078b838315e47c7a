/*
 * Routes one click handler for many screens and widgets: the action code chosen at construction
 * picks a branch, and target is cast to the type that branch expects, so a mismatched pair fails
 * with ClassCastException on click. Several branches check the screen's state and stop with a
 * toast on bad input; otherwise a branch opens a dialog or screen, sends a request, or hands a
 * value to a listener. Dialogs created here are stored on the target and reused by later clicks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.RqIntranetOrder;
import com.garvono.shop.share.bean.room.ServiceOrderInfo;
import com.garvono.shop.share.bean.sort.TechSortInfo;
import com.garvono.shop.share.coupon.SelectCouponActivityV2;
import com.garvono.shop.share.room.pay.CombinationPayActivity1;
import com.garvono.shop.share.room.pay.PayOrderActivity;
import com.garvono.shop.share.room.project.ProjectOrderActivity;
import com.garvono.shop.share.sort.ungrouped.SelectGroupActivity;
import com.garvono.shop.share.sort.ungrouped.UngroupedTechListActivity;
import com.garvono.shop.share.statement.accounting.AccountingActivity;
import com.garvono.shop.share.statement.goods.AccountingAddGoodsActivity;
import com.garvono.shop.share.statement.project.AccountingAddProjectActivity;
import com.garvono.shop.share.tech.TechListActivity;
import com.garvono.shop.share.widget.common.CalculationMoneyView;
import com.garvono.shop.share.widget.common.CalculationMoneyView1;
import com.garvono.shop.share.widget.time.AllTimePeriodView;
import com.garvono.shop.share.widget.time.MonthPeriodView;

import java.util.ArrayList;

public final class ActionClickListener5 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 15 each have their own case, and any other value
     * falls to the default MonthPeriodView branch.
     */
    public final int action;
    /**
     * Cast to the branch's type on every click, so it must match the action code.
     */
    public final Object target;

    public ActionClickListener5(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                CombinationPayActivity1 combinationPayActivity = (CombinationPayActivity1) this.target;
                // Stops with a toast only when nothing is left to pay and the tag on xmdPayed is
                // the boxed 0; otherwise the bookkeeping dialog opens for that view with the
                // current received type.
                if (combinationPayActivity.remainingAmount <= 0 && combinationPayActivity.xmdPayed.getTag() == Integer.valueOf(0)) {
                    ToastUtils.showToast("剩余应付金额为0，请点击完成收款");
                    return;
                } else {
                    combinationPayActivity.showBookkeepingDialog(combinationPayActivity.xmdPayed, combinationPayActivity.receivedType);
                    return;
                }
            case 1:
                PayOrderActivity payOrderActivity = (PayOrderActivity) this.target;
                payOrderActivity.handleBack();
                return;
            case 2:
                ProjectOrderActivity projectOrderActivity = (ProjectOrderActivity) this.target;
                // Checks run in order, so with no project chosen the room check is never reached.
                if (projectOrderActivity.selectedProject == null) {
                    ToastUtils.showToast("请选择项目和技师后再下单");
                    return;
                } else if (projectOrderActivity.roomStatus == null) {
                    ToastUtils.showToast("房间信息为空，请重新选择房间下单");
                    return;
                } else {
                    // The loading message is shown before the request is queued; the reply goes to
                    // ProjectOrderCallback, built with the same activity.
                    projectOrderActivity.showLoadingWithMessage("下单中...");
                    RqIntranetOrder rqIntranetOrder = new RqIntranetOrder();
                    rqIntranetOrder.setBillId(projectOrderActivity.roomStatus.getBillId());
                    rqIntranetOrder.setRoomId(projectOrderActivity.roomStatus.getRoomId());
                    // Only the item service is filled in; the goods list is set to null.
                    rqIntranetOrder.setGoodsServiceList(null);
                    rqIntranetOrder.setType(1);
                    ServiceOrderInfo serviceOrderInfo = new ServiceOrderInfo();
                    serviceOrderInfo.setBellId(projectOrderActivity.bellType.getId());
                    serviceOrderInfo.setTechId(projectOrderActivity.techInfo.getTechId());
                    serviceOrderInfo.setItemId(projectOrderActivity.selectedProject.getItemId());
                    serviceOrderInfo.setTechGroupId(projectOrderActivity.groupInfo.getId());
                    rqIntranetOrder.setItemService(serviceOrderInfo);
                    HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopApi.class).createServiceOrder(rqIntranetOrder), new ProjectOrderCallback(projectOrderActivity));
                    return;
                }
            case 3:
                UngroupedTechListActivity ungroupedTechListActivity = (UngroupedTechListActivity) this.target;
                ArrayList arrayList = ungroupedTechListActivity.selectedTechs;
                // An empty selection stops with a toast before any array is built.
                if (arrayList.size() == 0) {
                    ToastUtils.showToast("请选择技师后操作");
                    return;
                }
                int size = arrayList.size();
                long[] techIds = new long[size];
                // Ids are copied in selection order, e.g. two selected techs with ids 7 and 9 give
                // techIds {7, 9}.
                for (int i = 0; i < arrayList.size(); i++) {
                    techIds[i] = ((TechSortInfo) arrayList.get(i)).getTechId();
                }
                int dataType = ungroupedTechListActivity.dataType;
                // dataType 3 skips the confirmation and passes the ids to group selection as the
                // "techIds" extra.
                if (dataType == 3) {
                    Intent intent = new Intent(ungroupedTechListActivity, SelectGroupActivity.class);
                    intent.putExtra("techIds", techIds);
                    AppUtils.startActivityAnimated(ungroupedTechListActivity, intent);
                    return;
                }
                // The confirm dialog is created once and reused; title and text are reset on every
                // click, so a reused dialog never shows an earlier count.
                if (ungroupedTechListActivity.pageHelper == null) {
                    ungroupedTechListActivity.pageHelper = new ConfirmDialog(ungroupedTechListActivity);
                }
                // Any dataType other than 1 (3 is handled above) is treated as removal; e.g.
                // dataType 1 with 2 techs gives title 添加成员 and content 是否添加这2位成员？.
                String title = dataType == 1 ? "添加成员" : "删除成员";
                String format = String.format("是否%s这%d位成员？", dataType == 1 ? "添加" : "删除", Integer.valueOf(size));
                ungroupedTechListActivity.pageHelper.setTitleText(title);
                ungroupedTechListActivity.pageHelper.setContentText(format);
                ConfirmDialog confirmDialog = ungroupedTechListActivity.pageHelper;
                // The listener is replaced on each click so confirming acts on this click's
                // dataType and ids, not an earlier selection's.
                confirmDialog.confirmListener = new TechAddClickListener(ungroupedTechListActivity, dataType, techIds);
                confirmDialog.show();
                return;
            case 4:
                // Confirm in the remark dialog: the listener gets position 0 and the typed text,
                // the keyboard is hidden only when some view has focus, then the dialog is
                // cancelled.
                RemarkDialog2 remarkDialog2 = (RemarkDialog2) this.target;
                ItemSelectListener<String> itemSelectListener = remarkDialog2.listener;
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(0, remarkDialog2.input.getText().toString());
                }
                if (remarkDialog2.getCurrentFocus() != null) {
                    remarkDialog2.getInputMethodManager().hideSoftInputFromWindow(remarkDialog2.getCurrentFocus().getWindowToken(), 0);
                }
                remarkDialog2.cancel();
                return;
            case 5:
                AccountingActivity accountingActivity = (AccountingActivity) this.target;
                // The remark dialog is created on the first click and kept on the activity, so
                // later clicks reopen the same dialog with its listener wired once.
                if (accountingActivity.remarkEditor == null) {
                    RemarkDialog2 remarkEditor = new RemarkDialog2(accountingActivity);
                    accountingActivity.remarkEditor = remarkEditor;
                    remarkEditor.listener = new CallbackDispatcher2(27, accountingActivity);
                }
                accountingActivity.remarkEditor.show();
                return;
            case 6:
                AccountingAddGoodsActivity accountingAddGoodsActivity = (AccountingAddGoodsActivity) this.target;
                // Same lazy creation as the accounting branch, but with dispatcher code 28 instead
                // of 27.
                if (accountingAddGoodsActivity.remarkDialog == null) {
                    RemarkDialog2 remarkDialog = new RemarkDialog2(accountingAddGoodsActivity);
                    accountingAddGoodsActivity.remarkDialog = remarkDialog;
                    remarkDialog.listener = new CallbackDispatcher2(28, accountingAddGoodsActivity);
                }
                accountingAddGoodsActivity.remarkDialog.show();
                return;
            case 7:
                ((AccountingAddProjectActivity) this.target).bottomListPicker.show();
                return;
            case 8:
                TechListActivity techListActivity = (TechListActivity) this.target;
                // The mask is shown and the status label gets the under icon and primary color
                // before the status window opens at offset 0,0.
                techListActivity.mMaskedView.setVisibility(View.VISIBLE);
                DisplayUtils.setDrawable(R.mipmap.icon_under, techListActivity.mTvAllStatus, false);
                TextView textView = techListActivity.mTvAllStatus;
                textView.setTextColor(ColorCompat.Resolver.getColor(techListActivity, R.color.colorPrimary));
                techListActivity.mStatusWindow.show(0, 0);
                return;
            case 9:
                ControllerHolder controllerHolder = (ControllerHolder) this.target;
                RoomServiceView roomServiceView = controllerHolder.view;
                // If the holder has no view, the click is ignored.
                if (roomServiceView != null) {
                    roomServiceView.showTechDetail(controllerHolder.techInfo);
                    return;
                }
                return;
            case 10:
                BusinessPickerDialog businessPickerDialog = ((NavigationHolder) this.target).dialog;
                String startTime = businessPickerDialog.titleView.getText().toString();
                String endTime = businessPickerDialog.subtitleView.getText().toString();
                // Both ends must be non-empty; the order check compares the strings character by
                // character, so it ranks times correctly only when both share one fixed-width
                // format, e.g. "08:30" before "17:00". Equal times pass because only a positive
                // result is rejected.
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtils.showToast("请选择开始时间");
                    return;
                } else if (TextUtils.isEmpty(endTime)) {
                    ToastUtils.showToast("请选择结束时间");
                    return;
                } else if (startTime.compareTo(endTime) > 0) {
                    ToastUtils.showToast("结束时间不能小于开始时间");
                    return;
                } else {
                    BusinessPickerDialog.SelectListener selectListener = businessPickerDialog.listener;
                    if (selectListener != null) {
                        selectListener.onSelected(startTime, endTime);
                    }
                    // The picker is dismissed only after a valid range has been passed to the
                    // listener.
                    businessPickerDialog.pickerView.dismiss();
                    return;
                }
            case 11:
                ((CalculationMoneyView) this.target).showAmountInputDialog(2);
                return;
            case 12:
                CalculationMoneyView1 moneyView = (CalculationMoneyView1) this.target;
                Context context = moneyView.getContext();
                // The coupon picker is opened for a result with request code 10010; the view's
                // context must be an Activity or the cast fails.
                Intent couponIntent = new Intent(context, SelectCouponActivityV2.class);
                couponIntent.putExtra("couponType", "coupon");
                AppUtils.startActivityForResultCode((Activity) context, couponIntent, 10010);
                return;
            case 13:
                PaymentHelper paymentSelectDialog = (PaymentHelper) this.target;
                // The dialog is cancelled before the listener runs, and the listener receives
                // PaymentType.CODE at position 0.
                paymentSelectDialog.cancel();
                ItemSelectListener<PaymentType> paymentListener = paymentSelectDialog.listener;
                if (paymentListener != null) {
                    paymentListener.onItemSelected(0, PaymentType.CODE);
                    return;
                }
                return;
            case 14:
                ImageView imageView = ((DeleteConfirmDialog) this.target).checkIcon;
                // The tag holds the current checked state as a Boolean and is inverted; a tag that
                // isn't a Boolean makes the cast fail, and a null tag throws on unboxing.
                DeleteConfirmDialog.setCheckState(imageView, !((Boolean) imageView.getTag()).booleanValue());
                return;
            case 15:
                ((AllTimePeriodView) this.target).onClick(v);
                return;
            default:
                ((MonthPeriodView) this.target).onClick(v);
                return;
        }
    }
}
