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

/**
 * Shared click handler. type selects the action, and target must be the class that case casts to,
 * or the click throws ClassCastException.
 */
public final class ActionClickListener9 implements View.OnClickListener{
    public final int type;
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
                // The result comes back to HandOrderConfirmActivity under request code 8989, so
                // its result handling must use the same number.
                AppUtils.startActivityForResultCode(confirmActivity, new Intent(confirmActivity, HandListActivity.class), 8989);
                break;
            case 2:
                CombinationPayActivity self = (CombinationPayActivity) target;
                PayPresenter payPresenter = (PayPresenter) self.presenter;
                // Flag 0 goes straight to combination payment. Any other value shows the pay type
                // dialog with both option views hidden.
                if (payPresenter.payOptionFlag == 0) {
                    payPresenter.selectPayType(PaymentType.COMBINATION);
                } else {
                    // The dialog is created once and kept on the presenter, so later clicks reuse
                    // it with a new listener.
                    if (payPresenter.payTypeDialog == null) {
                        payPresenter.payTypeDialog = new PaymentHelper(payPresenter.getContext());
                    }
                    PaymentHelper payTypeDialog = payPresenter.payTypeDialog;
                    payTypeDialog.primaryView.setVisibility(View.GONE);
                    payTypeDialog.secondaryView.setVisibility(View.GONE);
                    payTypeDialog.listener = new SelectionDispatchListener(28, payPresenter);
                    payTypeDialog.show();
                }
                break;
            case 3:
                CombinationPayActivity1 self1 = (CombinationPayActivity1) target;
                // Zero or negative amounts stop here with a toast, and the member screen opens
                // only when something is still owed.
                if (self1.remainingAmount <= 0) {
                    ToastUtils.showToast("剩余应付金额为0，请点击完成收款");
                    return;
                }
                MemberInfoActivityImpCombination.start(self1, self1.remainingAmount, 1);
                break;
            case 4:
                PayOrderActivity self2 = (PayOrderActivity) target;
                ((PayOrderPresenter) self2.presenter).refreshOrder();
                // With repeat count 1 the spin plays twice: 2 × 600 ms = 1200 ms of constant speed
                // while the order refreshes.
                ObjectAnimator animator = ObjectAnimator.ofFloat(self2.paymentsImage,"rotation",0f, 359f);
                animator.setRepeatCount(1);
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(600);
                animator.start();
                break;
            case 5:
                ProjectActivity self3 = (ProjectActivity) target;
                // Nothing happens until a project is selected.
                if (self3.selectedProject != null) {
                    // This branch needs tech selection, club type two and a room without a bill.
                    // The project is then passed through BookingDraft, not through the intent.
                    if (self3.isSelectTech && LoginUserManager.getInstance().isClubTypeTwo() && self3.roomStatus.getBillId() == null) {
                        BookingDraft.getInstance().projectData = self3.selectedProject;
                        AppUtils.startActivityClassAnimated(self3, HandOrderConfirmActivity.class);
                    } else if (self3.isSelectTech) {
                        ProjectInfo.ProjectSubData d = self3.selectedProject;
                        RpRoomStatus s = self3.roomStatus;
                        long u = self3.userId;
                        long r = self3.bookRoomId;
                        boolean c = self3.isMultiple;
                        Intent i = new Intent(self3, TechSelectActivity.class);
                        i.putExtra("project", d);
                        i.putExtra("multiple", c);
                        i.putExtra("roomData", s);
                        i.putExtra("userId", u);
                        i.putExtra("bookRoomId", r);
                        AppUtils.startActivityAnimated(self3, i);
                    } else {
                        // Without tech selection the project goes back to the caller under result
                        // code 9898, which the caller has to match.
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("projectData", self3.selectedProject);
                        self3.setResult(9898,resultIntent);
                        self3.exitWithAnimation();
                    }                                          
                }
                break;
            case 6:
                RemarkDialog2 d = (RemarkDialog2) target;
                // The keyboard is hidden before cancel, while the focused view still has a window
                // token.
                if (d.getCurrentFocus() != null) {
                    d.getInputMethodManager().hideSoftInputFromWindow(d.getCurrentFocus().getWindowToken(), 0);
                }
                d.cancel();
                break;
            case 7:
                AccountingAddGoodsActivity self4 = (AccountingAddGoodsActivity) target;
                self4.getCommissionDialog().show();
                break;
            case 8:
                AccountingAddProjectActivity self5 = (AccountingAddProjectActivity) target;
                StatementServicePresenter servicePresenter = (StatementServicePresenter) self5.presenter;
                AccountingSelectTechActivity.launch(servicePresenter.getContext(), new long[]{servicePresenter.serviceItem.getTechId()}, false);
                break;
            case 9:
                ((ControllerHolder.ClickHolder)target).button.performClick();
        
                break;
            case 10:
                BusinessPickerDialog dialog = ((NavigationHolder) target).dialog;
                // Mode 2 goes with the second tab, so the second tab gets the primary color and
                // the first is dimmed.
                dialog.selectedMode = 2;
                TextView firstTab = dialog.titleView;
                Context dialogContext = dialog.context;
                firstTab.setTextColor(ResourceUtils.getColor(dialogContext, R.color.text3));
                dialog.subtitleView.setTextColor(ResourceUtils.getColor(dialogContext, R.color.colorPrimary));
                break;
            case 11:
                CalculationMoneyView self6 = (CalculationMoneyView) target;
                self6.showAmountInputDialog(1);
                break;
            case 12:
                CalculationMoneyView1 self7 = (CalculationMoneyView1) target;
                // Title and hint are set only when the dialog is first created. Input type and
                // listener are set again on every click.
                if (self7.selectionListener == null) {
                    self7.selectionListener = new StringInputDialog(self7.getContext());
                    self7.selectionListener.titleView.setText("选择优惠券");
                    self7.selectionListener.inputEdit.setHint("请输入手机号或核销码");
                }
                TextView inputView = self7.selectionListener.inputEdit;
                if (inputView != null) {
                    // 3 is InputType.TYPE_CLASS_PHONE, which brings up the numeric keypad for
                    // phone numbers and codes.
                    inputView.setInputType(InputType.TYPE_CLASS_PHONE);
                }
                self7.selectionListener.callback = new DispatchListener2(29, self7);
                self7.selectionListener.show();
                break;
            case 13:
                PaymentHelper self8 = (PaymentHelper) target;
                // The dialog closes before the listener runs, so the listener may open another
                // dialog. MEMBER is reported at index 0.
                self8.cancel();
                if (self8.listener != null) {
                    self8.listener.onItemSelected(0, PaymentType.MEMBER);
                }
                break;
            case 14:
                ((AllTimePeriodView) target).onClick(view);
                break;
            // All other values, including negatives and values above 14, go to MonthPeriodView.
            default:
                ((MonthPeriodView) target).onClick(view);
                break;
        }
    }
}
