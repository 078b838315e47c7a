/*
 * Drives a member lookup and member-card payment screen. onStart reads the amounts and the order
 * from the intent. A phone search or a scanned QR code queries the member, and applyMemberPage
 * turns the result into memberState and a button label. onMemberAction then opens card opening,
 * recharge, or a confirm or password dialog according to that state, and the dialogs lead to
 * submitConsume, which posts the payment using the stored amounts. The open-card and recharge
 * screens return a phone number through onActivityResult, which starts a new search.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.member.MemberInfo;
import com.garvono.shop.share.bean.member.RqMemberPay;
import com.garvono.shop.share.member.open.OpenCardActivity;
import com.garvono.shop.share.member.recharge.RechargeActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 会员查询与会员卡支付
 */
public final class MemberPayPresenter extends BasePresenter4<MemberView, Object> {

    /**
     * Stays -1 until a search result arrives, and onMemberAction ignores any value outside 0 to 3.
     */
    public int memberState = -1; // 0：未开卡 1：未激活 2：去充值 3：去支付
    /**
     * -1 is the default when the intent has no "intranetOrderId", and it switches applyMemberPage
     * to display-only mode with a recharge button.
     */
    public long businessId; // 内部订单ID
    public String orderType; // 账单类型
    public int originalAmount;
    public int nonDiscountAmount; // 不参与优惠的金额
    public int reduceAmount; // 优惠金额
    public int payAmount; // 支付金额
    public MemberPayPasswordDialog payDialog;
    public RemarkDialog orderHandler;
    public ConfirmDialog verifyDialog;

    public MemberPayPresenter(Context context) {
        super(context);
    }

    @Override
    public final void onStart() {
        // Missing extras default to 0; a payAmount of 0 makes any balance of 0 or more count as
        // enough in applyMemberPage.
        originalAmount = getIntent().getIntExtra("originalAmount", 0);
        reduceAmount = getIntent().getIntExtra("reduceAmount", 0);
        nonDiscountAmount = getIntent().getIntExtra("nonDiscountAmount", 0);
        payAmount = getIntent().getIntExtra("payAmount", 0);
        businessId = getIntent().getLongExtra("intranetOrderId", -1L);
        orderType = getIntent().getStringExtra("orderType");
    }

    @Override
    public final void onResume() {
        // Because the cached member is cleared on every resume, a payment tap after returning to
        // the screen asks for a new search, even though memberState is still 3.
        MemberSession.getInstance().memberInfo = null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 7070 returns the scanned text under "code_result"; a null intent or empty text
        // stops here.
        if (requestCode == 7070 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            String result = data.getStringExtra("code_result");
            Logger.log(Log.INFO, tag, Logger3.concat("扫码成功：", result));
            if (TextUtils.isEmpty(result)) {
                view.showToast("二维码扫描失败");
            } else {
                try {
                    // If encoding throws, the raw scanned text is sent unchanged.
                    result = URLEncoder.encode(result, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                view.showRetry();
                MemberApi memberApi = HttpEngine.getInstance().getService(MemberApi.class);
                HttpRequest httpRequest = memberApi.queryByQrCode(result);
                HttpEngine.getInstance().request(httpRequest, new PageResponseCallback(this));
            }
        } else if (requestCode == 10008 && resultCode == 10009) {
            if (data == null) {
                return;
            }
            String phone = data.getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)) {
                searchMember(phone);
            }
        }
    }

    // 开卡 / 充值 / 支付
    public final void onMemberAction() {
        if (memberState == 0) {
            // 真正开卡流程
            Intent intent = new Intent(getContext(), OpenCardActivity.class);
            intent.putExtra("phone", view.getInputText());
            AppUtils.startActivityForResultCode((Activity) getContext(), intent, 10008);
        } else if (memberState == 1 || memberState == 2) {
            // 去充值
            Context context = getContext();
            Intent intent = new Intent(context, RechargeActivity.class);
            if (context instanceof Activity) {
                AppUtils.startActivityForResultCode((Activity) context, intent, 10008);
            } else {
                Toast.makeText(context, "context不是activity类型", Toast.LENGTH_SHORT).show();
            }
        } else if (memberState == 3) {
            // 支付流程
            MemberInfo memberInfo = MemberSession.getInstance().memberInfo;
            if (memberInfo == null) {
                view.showToast("会员信息已失效，请重新搜索");
                return;
            }
            // Consume verify type "1" asks only for a confirmation. "2" opens the password dialog
            // in SMS mode and "3" opens it without SMS. Any other value, including null, shows an
            // error toast.
            if ("1".equals(memberInfo.getConsumeVerifyType())) {
                String memberCard = memberInfo.getCardNo();
                // The dialog is created once and then reused; its title, text and listener are
                // reset on every show, and the listener carries this member's card number.
                if (verifyDialog == null) {
                    verifyDialog = new ConfirmDialog(getContext());
                }
                verifyDialog.setTitleText("会员消费");
                verifyDialog.setContentText("您确定要支付本次消费金额?");
                verifyDialog.confirmListener = new ConsumeConfirmListener(this, memberCard);
                verifyDialog.show();
            } else if ("2".equals(memberInfo.getConsumeVerifyType())) {
                showPasswordDialog(memberInfo.getCardNo(), memberInfo.getPhone(), true);
            } else if ("3".equals(memberInfo.getConsumeVerifyType())) {
                showPasswordDialog(memberInfo.getCardNo(), memberInfo.getPhone(), false);
            } else {
                view.showToast("支付密码验证方式异常，请确认会员信息");
            }
        }
    }

    // 搜索会员
    public final void onSearchClick() {
        Logger.log(Log.INFO, tag, "开始搜索");
        String phone = view.getInputText();
        // validatePhone returns a non-empty message for a number it rejects; only an empty result
        // lets the search go ahead.
        String message = DisplayUtils.validatePhone(phone);
        if (!TextUtils.isEmpty(message)) {
            view.showToast(message);
        } else {
            searchMember(phone);
        }
    }

    // 搜索会员接口请求
    public final void searchMember(String phone) {
        MemberApi memberApi = HttpEngine.getInstance().getService(MemberApi.class);

        HttpRequest httpRequest = memberApi.findByPhone(phone);
        HttpEngine.getInstance().request(httpRequest, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object data) {
                applyMemberPage(MemberPayPresenter.this, (RpBasePage) data);
            }

            @Override
            public final void onFailure(ServerException e) {
                // 会员不存在时，对应异常 statusCode = 70000
                if (e.statusCode == 70000) {
                    applyMemberPage(MemberPayPresenter.this, null);
                }
                Logger.log(Log.INFO, MemberPayPresenter.this.tag, e.getLocalizedMessage());
                view.showToast(e.getMessage());
            }
        });
    }

    // 根据返回结果处理状态
    public static void applyMemberPage(MemberPayPresenter presenter, RpBasePage page) {
        presenter.view.showEmpty();

        // A null page, null records or an empty record list all count as having no card, which
        // gives state 0.
        if (page == null || page.getRecords() == null || page.getRecords().isEmpty()) {
            // 未开卡
            presenter.view.hideLoading();
            presenter.view.setSubmitEnabled(true);
            presenter.view.showMessage("去开卡");
            presenter.view.showCount(R.drawable.state_btn_primary_4dp);
            presenter.memberState = 0;
        } else {
            // Only the first record is used, and it is cached in MemberSession for the later
            // payment step.
            MemberInfo memberInfo = (MemberInfo) page.getRecords().get(0);
            MemberSession.getInstance().memberInfo = memberInfo;
            if (memberInfo.getActivateStatus() == 0) {
                // 未激活，点击去开卡
                presenter.view.onSubmitSuccess();
                presenter.view.setSubmitEnabled(true);
                presenter.view.showMessage("去开卡");
                presenter.view.showCount(R.drawable.state_btn_primary_4dp);
                presenter.memberState = 1;
            } else {
                if (presenter.businessId == -1L) {
                    // 仅展示会员状态，点击去充值
                    presenter.view.showMemberInfo(memberInfo);
                    presenter.view.setSubmitEnabled(true);
                    presenter.view.showMessage("去充值");
                    presenter.view.showCount(R.drawable.state_btn_primary_4dp);
                    presenter.memberState = 2;
                } else {
                    String message;
                    int color;
                    // Example: a balance of 5000 with a payAmount of 3000 gives state 3 and a pay
                    // label showing the formatted 3000, while a balance of 2000 gives state 2 and
                    // the red "余额不足" button. Equal values count as enough.
                    if (memberInfo.getTotalBalance() >= presenter.payAmount) {
                        // 余额足够，点击去支付
                        presenter.memberState = 3;
                        message = String.format("去支付 (¥%s)", MoneyFormatter.formatAmount(presenter.payAmount));
                        color = R.drawable.state_btn_primary_4dp;
                    } else {
                        // 余额不足，点击去充值
                        presenter.memberState = 2;
                        message = "余额不足，立即充值";
                        color = R.drawable.state_btn_red_bg;
                    }
                    presenter.view.showMemberInfo(memberInfo);
                    presenter.view.setSubmitEnabled(true);
                    presenter.view.showMessage(message);
                    presenter.view.showCount(color);
                    // 加载可支付的项目
                    presenter.view.showLoadingAt(presenter.originalAmount);
                    presenter.queryPayInfo(presenter.businessId, presenter.orderType, null);
                }
            }
        }
    }

    // 加载可支付项目
    public final void queryPayInfo(long businessId, String bookType, Long appointmentId) {
        BillService service = HttpEngine.getInstance().getService(BillService.class);
        HttpRequest httpRequest = service.fetchPayInfo(businessId, bookType, appointmentId);
        HttpEngine.getInstance().request(httpRequest, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object data) {
                RpBasePage basePage = (RpBasePage) data;
                // The items come from the page's list field, whereas the member search reads its
                // records field.
                view.showItems(basePage.getList());
            }

            @Override
            public final void onFailure(ServerException e) {
                view.hideProgress();
                Logger.log(Log.INFO, MemberPayPresenter.this.tag, e.getMessage());
                view.showToast(e.getMessage());
            }
        });
    }

    // 提交支付
    public static void submitConsume(MemberPayPresenter presenter, String password, String memberCardNo, final String verificationCode) {
        // Builds the payment request from the amounts read in onStart, the usable coupons in
        // OrderCouponStore, and the card number, password and SMS code passed in;
        // MemberPayCallback4 handles the reply.
        presenter.view.showLoading();
        RqMemberPay rqMemberPay = new RqMemberPay();
        rqMemberPay.setBusinessId(presenter.businessId);
        rqMemberPay.setNonDiscountAmount(presenter.nonDiscountAmount);
        rqMemberPay.setOriginalAmount(presenter.originalAmount);
        rqMemberPay.setReduceAmount(presenter.reduceAmount);
        rqMemberPay.setPayAmount(presenter.payAmount);
        rqMemberPay.setCouponList(OrderCouponStore.getInstance().usableCoupons);
        rqMemberPay.setCardNo(memberCardNo);
        rqMemberPay.setConsumePassword(password);
        rqMemberPay.setSmsCode(verificationCode);

        // Orders of type "bookkeeping" are sent under the "bookkeeping/" path prefix; every other
        // type uses an empty prefix.
        String prefix = "bookkeeping".equals(presenter.orderType) ? "bookkeeping/" : "";
        MemberApi memberApi = HttpEngine.getInstance().getService(MemberApi.class);
        HttpRequest httpRequest = memberApi.consume(prefix, rqMemberPay);
        HttpEngine.getInstance().request(httpRequest, new MemberPayCallback4(presenter));
    }

    // 显示支付密码对话框
    public final void showPasswordDialog(String memberCard, String cellphone, boolean verify) {
        if (payDialog == null) {
            payDialog = new MemberPayPasswordDialog(getContext());
        }
        // The verify flag selects SMS mode. The inputs are cleared and the amount and phone are
        // refreshed because the same dialog instance is reused between shows.
        payDialog.setSmsMode(verify);
        payDialog.passwordInput.codeEdit.setText("");
        payDialog.smsInput.setText("");
        payDialog.amountText.setText(MoneyFormatter.formatAmountPlain(payAmount));
        payDialog.phoneNumber = cellphone;
        // A single PayTagRunnable serves as both the password completion listener and the dialog
        // input listener, and both are bound to this member card.
        PayTagRunnable listener = new PayTagRunnable(this, memberCard);
        payDialog.passwordInput.completeListener = listener;
        payDialog.inputListener = listener;
        payDialog.show();
    }
}
