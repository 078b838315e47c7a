/*
 * Drives the floor staff's task center, wallet, WeChat withdrawal and identity and bank card
 * upload screens under Robolectric against a backend started fresh for each test and stopped after
 * it. The tests log in, tap through real screens and wait on the texts, toasts and dialogs those
 * screens show. Shared helpers open each screen in turn (task center, then wallet, then
 * withdrawal), feed a picture through the album callback, and replay WeChat's sign-in answer.
 * Later steps rely on earlier ones: the withdrawal test needs the bound account before it can
 * withdraw, and the identity test walks four upload screens in order before reaching the
 * withdrawal setting.
 */
package com.garvono.shop.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.garvono.shop.share.bean.coupon.wallet.UploadWalletInfo;
import com.garvono.shop.share.coupon.wallet.UploadBankCardActivity;
import com.garvono.shop.share.coupon.wallet.UploadBankCardInfoActivity;
import com.garvono.shop.share.coupon.wallet.UploadIDCardActivity;
import com.garvono.shop.share.coupon.wallet.UploadIDCardInfoActivity;
import com.garvono.shop.share.coupon.wallet.WalletWithdrawSettingActivity;
import com.garvono.shop.share.coupon.wallet.WithdrawWechatActivity;
import com.garvono.shop.share.widget.view.InputOperateFormView;
import com.garvono.shop.share.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.ShopBackend;

/** J75-J77 the floor staff's task center and wallet: records, withdrawing to WeChat, identity and withdrawal settings. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {
    private ShopBackend backend;

    @Before
    public void startBackend() throws Exception {
        // Each test gets its own backend, so balances and records changed by one test do not carry
        // into the next.
        backend = Screens.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** J75 the task center shows the balance; the wallet lists the records, a failed withdrawal shows its reason. */
    @Test
    public void walletShowsBalanceAndRecords() {
        Activity task = task();
        assertTrue(Screens.texts(shown(task, "128.00")).contains("活动暂未开启，请敬请期待～"));
        Activity wallet = wallet(task);
        shown(wallet, "新用户预约奖励");
        List<String> texts = Screens.texts(shown(wallet, "128.00"));
        assertTrue(texts.toString(), texts.containsAll(List.of("128.00", "+40.00", "-30.00", "（失败）", "+88.00", "邀请好友预约奖励")));
        // The tip icon is found through the parent of the "（失败）" label, so only the failed
        // record's row is clicked.
        View row = (View) Screens.find(wallet.getWindow().getDecorView(), "（失败）").getParent();
        row.findViewById(R.id.img_label_tips).performClick();
        assertTrue(Screens.waitFor(() -> Screens.dialog() != null
                && Screens.texts(Screens.dialog().getWindow().getDecorView()).containsAll(List.of("失败原因", "微信账户未实名认证")), 10000));
    }

    /** J76 WeChat's answer binds the account; two withdrawals lower the balance and show in the wallet; more than the balance is refused. */
    @Test
    public void withdrawsToBoundWechat() {
        Activity task = task();
        Activity wallet = wallet(task);
        shown(wallet, "立即提现");
        ActivityController<WithdrawWechatActivity> withdraw = withdraw(wallet);
        assertTrue(Screens.tap(shown(withdraw.get(), "绑定微信"), "绑定微信"));
        assertTrue(Screens.tap(Screens.dialog().getWindow().getDecorView(), "去绑定"));
        // The withdrawal screen is paused while WeChat's answer is handled and resumed afterwards,
        // as it would be with WeChat in front, before its bound account is checked.
        withdraw.pause();
        WXEntryActivity entry = wechatAnswers("auth-code-7");
        assertTrue(Screens.waitFor(() -> "绑定成功".equals(Screens.toast()), 10000));
        assertTrue(entry.isFinishing());
        withdraw.resume();
        shown(withdraw.get(), "已绑定帐号：Chen Floor");
        // Each withdrawal takes 50 off the balance: 128.00 becomes 78.00 and then 28.00, so shown
        // accepts either starting figure.
        for (int i = 0; i < 2; i++) {
            // The first pass reuses the screen already open; the second opens a new one from the
            // wallet because the first finished after its withdrawal.
            withdraw = i == 0 ? withdraw : withdraw(wallet);
            Screens.tap(shown(withdraw.get(), "128.00", "78.00"), "50元");
            assertEquals("50.00", withdraw.get().amountDialog.amountText.getText().toString());
            withdraw.get().amountDialog.confirmButton.performClick();
            // The current activity is copied into a local because the lambda below cannot capture
            // withdraw, which the loop reassigns.
            WithdrawWechatActivity done = withdraw.get();
            assertTrue(Screens.waitFor(() -> "申请提现成功".equals(Screens.toast()) && done.isFinishing(), 10000));
        }
        // With 28.00 left, choosing 30元 is refused at once with a toast and no amount dialog.
        Screens.tap(shown(withdraw(wallet).get(), "28.00"), "30元");
        assertEquals("您的账户未满足提现金额", Screens.toast());

        // Reopening the wallet from the task center loads the balance and records again, now
        // including both withdrawals.
        wallet.finish();
        Activity again = wallet(task);
        shown(again, "账户余额：28.00");
        List<String> texts = Screens.texts(shown(again, "28.00"));
        assertTrue(texts.toString(), texts.containsAll(List.of("28.00", "-50.00", "（申请中）", "账户余额：78.00", "新用户预约奖励")));
    }

    /** J77 both sides of the identity card and a bank card, uploaded with their details, add the card to the withdrawal setting; there a payment code added and changed, 手动提现 and 确认修改 read back on a reopened screen. */
    @Test
    public void identityAndBankCardReachWithdrawSetting() throws Exception {
        // The identity screens are built directly rather than tapped to, so the login must come
        // first.
        Screens.login("floor", "floor123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UploadIDCardActivity card = Robolectric.buildActivity(UploadIDCardActivity.class).setup().get();
        // The next button stays disabled until both sides of the card have been uploaded.
        assertTrue(!card.footerBinding.btnNext.isEnabled());
        upload(card.contentBinding.imgLabelTake, "front.jpg", () -> card.frontReady);
        upload(card.contentBinding.imgLabelTakeAvatar, "back.jpg", () -> card.backReady);
        card.footerBinding.btnNext.performClick();

        UploadIDCardInfoActivity info = (UploadIDCardInfoActivity) Screens.follow(card, 10000);
        info.infoBinding.inputName.getEditText().setText("陈晓");
        info.infoBinding.inputCardNum.getEditText().setText("310101199001012345");
        // Clicking the date field builds the expiry picker; its date is then set and its own
        // submit button confirms it.
        info.infoBinding.inputDate.selectView.performClick();
        Calendar date = Calendar.getInstance();
        date.set(2034, Calendar.MAY, 1);
        info.expiryPicker.setDate(date);
        info.expiryPicker.dialog.findViewById(R.id.btnSubmit).performClick();
        info.infoBinding.inputPhone.getEditText().setText("13800000002");
        info.footerBinding.btnNext.performClick();

        UploadBankCardActivity bank = (UploadBankCardActivity) Screens.follow(info, 10000);
        upload(bank.binding.imgLabelTakeAvatar, "bank.jpg", () -> bank.nextEnabled);
        bank.bottomBinding.secondView.performClick();
        UploadBankCardInfoActivity bankInfo = (UploadBankCardInfoActivity) Screens.follow(bank, 10000);
        ((InputOperateFormView) bankInfo.bindingA.firstView).getEditText().setText("6222020000001234");
        ((InputOperateFormView) bankInfo.bindingA.secondView).getEditText().setText("工商银行浦东支行");
        ((InputOperateFormView) bankInfo.bindingA.thirdView).getEditText().setText("13800000002");
        bankInfo.binding.secondView.performClick();
        assertTrue(Screens.waitFor(() -> "信息已保存, 请耐心等候".equals(Screens.toast()), 10000));

        WalletWithdrawSettingActivity setting = (WalletWithdrawSettingActivity) Screens.follow(bankInfo, 10000);
        View root = shown(setting, "6222020000001234");
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).containsAll(List.of("工商银行浦东支行", "支持上传支付宝，微信收款码")));
        // Adding the first payment code and changing it both end in the same toast, so the toasts
        // are cleared between them.
        upload(setting.binding.imgPlus, "code.jpg", () -> "修改成功".equals(Screens.toast()));
        // Without this reset, the wait for the second upload would pass at once on the first
        // upload's toast.
        ShadowToast.reset();
        upload(Screens.find(root, "更换收款码"), "code2.jpg", () -> "修改成功".equals(Screens.toast()));
        Screens.tap(root, "手动提现");
        assertEquals(View.VISIBLE, setting.binding.clyContainerManual.getVisibility());
        ShadowToast.reset();
        Screens.tap(root, "确认修改");
        assertTrue(Screens.waitFor(() -> "修改成功".equals(Screens.toast()), 10000));
        // A newly built setting screen shows whether the manual mode and the payment code were
        // kept by the backend rather than only on the open screen.
        WalletWithdrawSettingActivity again = Robolectric.buildActivity(WalletWithdrawSettingActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> again.binding.clyContainerManual.getVisibility() == View.VISIBLE
                && Screens.texts(again.getWindow().getDecorView()).contains("更换收款码"), 10000));
    }

    /** J77 details handed to the bank card's confirmation page fill their own fields: the branch reads as the branch, not the phone. */
    @Test
    public void bankCardConfirmationShowsPassedDetails() {
        UploadWalletInfo info = new UploadWalletInfo();
        info.setBankCardNo("6222020000001234");
        info.setBankBranchName("工商银行浦东支行");
        info.setBankPhone("13800000002");
        // The details travel as the "walletInfo" extra; the asserts check the second field holds
        // the branch and the third holds the phone, not the other way round.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadBankCardInfoActivity.class).putExtra("walletInfo", info);
        UploadBankCardInfoActivity bankInfo = Robolectric.buildActivity(UploadBankCardInfoActivity.class, intent).setup().get();
        assertEquals("工商银行浦东支行", ((InputOperateFormView) bankInfo.bindingA.secondView).getFormContent());
        assertEquals("13800000002", ((InputOperateFormView) bankInfo.bindingA.thirdView).getFormContent());
    }

    /** Taps a take-photo button: the album hands back a picture, it goes up through Qiniu to the stand-in, the screen takes its key. */
    private static void upload(View take, String name, BooleanSupplier ready) throws Exception {
        // A real 8 by 8 JPEG is written to the cache directory so that the picked path points to
        // an existing file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        take.performClick();
        AlbumFile picked = new AlbumFile();
        picked.a = file.getPath();
        // The picked file is delivered as a one-item list through onResult, the same route the
        // album uses when a user picks a picture.
        AlbumActivity.z.onResult(new ArrayList<>(List.of(picked)));
        // The caller's condition decides when the upload counts as done, such as a ready flag on
        // the screen or a success toast, within 10 seconds.
        assertTrue(Screens.waitFor(ready, 10000));
    }

    /** WeChat hands its answer to the app's entry screen as it does on a phone (the SDK's own channel). */
    private static WXEntryActivity wechatAnswers(String code) {
        // The response is flattened into a Bundle and sent through the SDK's message channel
        // addressed to this app's package.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_bind_account";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // Robolectric records the started activity instead of launching it, so its intent is taken
        // from the record and used to build the entry screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    /** Logs in as floor staff and opens 任务中心 on the floor home. */
    private static Activity task() {
        Activity main = Screens.login("floor", "floor123");
        // The tile is tapped only after shown has seen its text, and follow then returns the
        // screen the tap started.
        Screens.tap(shown(main, "邀好友预约赚奖励"), "邀好友预约赚奖励");
        return Screens.follow(main, 10000);
    }

    private static Activity wallet(Activity task) {
        // The container on the task center opens the wallet; follow waits up to 10 seconds for the
        // screen it started.
        task.findViewById(R.id.cly_container).performClick();
        return Screens.follow(task, 10000);
    }

    /** 立即提现 on the wallet, kept under its controller so that it can be paused while WeChat is in front. */
    private static ActivityController<WithdrawWechatActivity> withdraw(Activity wallet) {
        // The tap's intent is taken from Robolectric's record and built under a controller instead
        // of being followed, so the test can pause and resume it.
        Screens.tap(wallet.getWindow().getDecorView(), "立即提现");
        Intent next = shadowOf(wallet).getNextStartedActivity();
        return Robolectric.buildActivity(WithdrawWechatActivity.class, next).setup();
    }

    /**
     * Waits up to 10 seconds until the screen's layout holds any one of the given texts and
     * returns the decor view, so callers can search it further.
     */
    private static View shown(Activity activity, String... anyOf) {
        View root = activity.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.layout(root).stream().anyMatch(List.of(anyOf)::contains), 10000));
        return root;
    }
}
