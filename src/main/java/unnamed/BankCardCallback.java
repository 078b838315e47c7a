/*
 * A network callback for the bank card photo upload on UploadBankCardActivity. On success it
 * copies the card number and image value from the response map into walletInfo, shows the local
 * photo, swaps the upload buttons and enables the next step. On failure it shows the server
 * message.
 */
package unnamed;

import android.view.View;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.wallet.UploadWalletInfo;
import com.garvono.shop.share.coupon.wallet.UploadBankCardActivity;

import java.util.Map;

/**
 * An uploaded bank card photo: the card number the server read from it goes into the wallet info,
 * the photo is shown and the next step is enabled.
 */
public final class BankCardCallback extends HttpObserver {
    public final UploadBankCardActivity activity;

    public BankCardCallback(UploadBankCardActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object data) {
        // Loading is dismissed first on both paths.
        activity.dismissLoading();
        // Data of any other type becomes null and is passed to SubmitCallback.valueOf as such.
        Map info = data instanceof Map ? (Map) data : null;
        // walletInfo is created here if no earlier step made one.
        if (activity.walletInfo == null) {
            activity.walletInfo = new UploadWalletInfo();
        }
        activity.walletInfo.setBankCardNo(SubmitCallback.valueOf(info, "bankCardNo"));
        activity.walletInfo.setBankCardFront(SubmitCallback.valueOf(info, "bankCardFront"));
        // The image shown is the local imagePath, not anything returned by the server.
        ImageLoader2.getInstance().load(activity.binding.imgCardAvatar, activity.imagePath, R.mipmap.icon_default_item_cover);
        activity.binding.groupBtnAvatar.setVisibility(View.VISIBLE);
        activity.binding.groupBtnAvatarLabel.setVisibility(View.GONE);
        // The flag is written before refreshNextButton is called.
        activity.nextEnabled = true;
        activity.refreshNextButton();
    }

    @Override
    public final void onFailure(ServerException e) {
        // On failure the earlier photo, walletInfo and nextEnabled are left as they were.
        activity.dismissLoading();
        ToastUtils.showToast(e.getMessage());
    }
}
