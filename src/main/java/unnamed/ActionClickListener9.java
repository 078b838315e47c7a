/*
 * A single click listener shared by many screens, where the int type picks a branch and target is
 * cast to the object that branch expects. A mismatched type and target pair therefore fails with a
 * ClassCastException only when the click happens. Branches open activities for a result or with
 * animation, show lazily built dialogs, refresh an order with a spin animation, or forward the
 * click to another view. Type values outside 0 to 14 all land on the default branch, which treats
 * target as a MonthPeriodView.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.member.MemberInfoActivityImpCombination;
import com.garvono.shop.share.room.bell.TechSelectActivity;
import com.garvono.shop.share.room.goods.SelectGoodsActivity;
import com.garvono.shop.share.room.hand.HandListActivity;
import com.garvono.shop.share.room.hand.HandOrderConfirmActivity;
import com.garvono.shop.share.room.pay.CombinationPayActivity;
import com.garvono.shop.share.room.pay.CombinationPayActivity1;
import com.garvono.shop.share.room.pay.PayOrderActivity;
import com.garvono.shop.share.room.project.ProjectActivity;
import com.garvono.shop.share.statement.goods.AccountingAddGoodsActivity;
import com.garvono.shop.share.statement.project.AccountingAddProjectActivity;
import com.garvono.shop.share.statement.tech.AccountingSelectTechActivity;
import com.garvono.shop.share.widget.common.CalculationMoneyView;
import com.garvono.shop.share.widget.common.CalculationMoneyView1;
import com.garvono.shop.share.widget.time.AllTimePeriodView;
import com.garvono.shop.share.widget.time.MonthPeriodView;

public final class ActionClickListener9 implements View.OnClickListener{
    /**
     * Selects the branch in onClick; 0 to 14 have their own cases and every other value falls to
     * the month-period branch.
     */
    public final int type;
    /**
     * Handed to the chosen branch; its runtime class must match the cast in that type's case.
     */
    public final Object target;

    public ActionClickListener9(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ((SelectGoodsActivity)target).hideSelectedPanel();
                break;
            case 1:
                HandOrderConfirmActivity confirmActivity = (HandOrderConfirmActivity) target;
                // The hand list is started for a result under request code 8989, so the confirm
                // activity must check that same code to receive it.
                AppUtils.startActivityForResultCode(confirmActivity, new Intent(confirmActivity, HandListActivity.class), 8989);
                break;
            case 2:
                CombinationPayActivity combinationActivity = (CombinationPayActivity) target;
                PayPresenter payPresenter = (PayPresenter) combinationActivity.presenter;
                // With payOptionFlag 0 the combination payment type is chosen directly; any other
                // value shows the pay-type dialog instead.
                if (payPresenter.payOptionFlag == 0) {
                    payPresenter.selectPayType(PaymentType.COMBINATION);
                } else {
                    // Created once and kept on the presenter, so later clicks reuse the same
                    // dialog.
                    if (payPresenter.payTypeDialog == null) {
                        payPresenter.payTypeDialog = new PaymentHelper(payPresenter.getContext());
                    }
                    PaymentHelper payTypeDialog = payPresenter.payTypeDialog;
                    // Both option views are hidden before showing, and the listener is replaced on
                    // every click with a dispatcher of type 28 bound to the presenter.
                    payTypeDialog.primaryView.setVisibility(View.GONE);
                    payTypeDialog.secondaryView.setVisibility(View.GONE);
                    payTypeDialog.listener = new SelectionDispatchListener(28, payPresenter);
                    payTypeDialog.show();
                }
                break;
            case 3:
                CombinationPayActivity1 combinationPayActivity = (CombinationPayActivity1) target;
                // A zero or negative remaining amount stops here with a toast telling the user the
                // remaining payable amount is 0 and to tap complete collection.
                if (combinationPayActivity.remainingAmount <= 0) {
                    ToastUtils.showToast("剩余应付金额为0，请点击完成收款");
                    return;
                }
                MemberInfoActivityImpCombination.start(combinationPayActivity, combinationPayActivity.remainingAmount, 1);
                break;
            case 4:
                PayOrderActivity payOrderActivity = (PayOrderActivity) target;
                ((PayOrderPresenter) payOrderActivity.presenter).refreshOrder();
                ObjectAnimator animator = ObjectAnimator.ofFloat(payOrderActivity.paymentsImage,"rotation",0f, 359f);
                animator.setRepeatCount(1);
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(600);
                animator.start();
                break;
            case 5:
                ProjectActivity projectActivity = (ProjectActivity) target;
                // Nothing happens until a project has been selected.
                if (projectActivity.selectedProject != null) {
                    // Three paths: selecting a tech for club type two with no bill yet stores the
                    // project in the BookingDraft singleton and opens order confirmation;
                    // selecting a tech otherwise opens TechSelectActivity with the project, room
                    // and booking extras; otherwise the project is returned to the caller.
                    if (projectActivity.isSelectTech && LoginUserManager.getInstance().isClubTypeTwo() && projectActivity.roomStatus.getBillId() == null) {
                        BookingDraft.getInstance().projectData = projectActivity.selectedProject;
                        AppUtils.startActivityClassAnimated(projectActivity, HandOrderConfirmActivity.class);
                    } else if (projectActivity.isSelectTech) {
                        ProjectInfo.ProjectSubData project = projectActivity.selectedProject;
                        RpRoomStatus roomStatus = projectActivity.roomStatus;
                        long userId = projectActivity.userId;
                        long bookRoomId = projectActivity.bookRoomId;
                        boolean isMultiple = projectActivity.isMultiple;
                        Intent intent = new Intent(projectActivity, TechSelectActivity.class);
                        intent.putExtra("project", project);
                        intent.putExtra("multiple", isMultiple);
                        intent.putExtra("roomData", roomStatus);
                        intent.putExtra("userId", userId);
                        intent.putExtra("bookRoomId", bookRoomId);
                        AppUtils.startActivityAnimated(projectActivity, intent);
                    } else {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("projectData", projectActivity.selectedProject);
                        // Callers of ProjectActivity must check for result code 9898 to read the
                        // projectData extra.
                        projectActivity.setResult(9898,resultIntent);
                        projectActivity.exitWithAnimation();
                    }                                          
                }
                break;
            case 6:
                RemarkDialog2 remarkDialog = (RemarkDialog2) target;
                // The soft keyboard is hidden only when some view has focus, since its window
                // token is needed; the dialog is cancelled either way.
                if (remarkDialog.getCurrentFocus() != null) {
                    remarkDialog.getInputMethodManager().hideSoftInputFromWindow(remarkDialog.getCurrentFocus().getWindowToken(), 0);
                }
                remarkDialog.cancel();
                break;
            case 7:
                AccountingAddGoodsActivity addGoodsActivity = (AccountingAddGoodsActivity) target;
                addGoodsActivity.getCommissionDialog().show();
                break;
            case 8:
                AccountingAddProjectActivity addProjectActivity = (AccountingAddProjectActivity) target;
                StatementServicePresenter servicePresenter = (StatementServicePresenter) addProjectActivity.presenter;
                // Opens tech selection with the service item's current tech id as a one-element
                // array.
                AccountingSelectTechActivity.launch(servicePresenter.getContext(), new long[]{servicePresenter.serviceItem.getTechId()}, false);
                break;
            // Forwards the click to the holder's button so that button's own listener runs.
            case 9:
                ((ControllerHolder.ClickHolder)target).button.performClick();
        
                break;
            case 10:
                BusinessPickerDialog dialog = ((NavigationHolder) target).dialog;
                // Switches the dialog to mode 2 and recolors the tabs, dimming the title with
                // text3 and highlighting the subtitle with the primary color.
                dialog.selectedMode = 2;
                TextView firstTab = dialog.titleView;
                Context dialogContext = dialog.context;
                firstTab.setTextColor(ResourceUtils.getColor(dialogContext, R.color.text3));
                dialog.subtitleView.setTextColor(ResourceUtils.getColor(dialogContext, R.color.colorPrimary));
                break;
            case 11:
                CalculationMoneyView moneyView = (CalculationMoneyView) target;
                moneyView.showAmountInputDialog(1);
                break;
            case 12:
                CalculationMoneyView1 couponMoneyView = (CalculationMoneyView1) target;
                // The input dialog is built once, titled "select coupon" with the hint "enter
                // phone number or verification code", and is then kept on the view for reuse.
                if (couponMoneyView.selectionListener == null) {
                    couponMoneyView.selectionListener = new StringInputDialog(couponMoneyView.getContext());
                    couponMoneyView.selectionListener.titleView.setText("选择优惠券");
                    couponMoneyView.selectionListener.inputEdit.setHint("请输入手机号或核销码");
                }
                TextView inputView = couponMoneyView.selectionListener.inputEdit;
                // The input type is set to the phone keypad each time the dialog is shown.
                if (inputView != null) {
                    inputView.setInputType(InputType.TYPE_CLASS_PHONE);
                }
                // The callback is replaced on every click with a dispatcher of type 29 bound to
                // this money view.
                couponMoneyView.selectionListener.callback = new DispatchListener2(29, couponMoneyView);
                couponMoneyView.selectionListener.show();
                break;
            case 13:
                PaymentHelper paymentHelper = (PaymentHelper) target;
                // Cancels the dialog first, then reports the member payment choice at index 0 to
                // the listener if one is set.
                paymentHelper.cancel();
                if (paymentHelper.listener != null) {
                    paymentHelper.listener.onItemSelected(0, PaymentType.MEMBER);
                }
                break;
            case 14:
                ((AllTimePeriodView) target).onClick(view);
                break;
            default:
                ((MonthPeriodView) target).onClick(view);
                break;
        }
    }
}
