/*
 * HTTP observer for an ID-card side upload. The activity's pickTarget decides which side the reply
 * belongs to: 1 is the back, anything else the front. For that side it sets the ready flag, copies
 * the recognised fields from the reply map into walletInfo, loads the local photo into the
 * matching image view and swaps the label group for the button group. It then asks the activity to
 * update its submit button.
 */
package unnamed;

import android.view.View;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.coupon.wallet.UploadIDCardActivity;

import java.util.Map;

/**
 * A submitted ID-card side: what the server read from it goes into the wallet info, the photo is
 * shown in its slot, and the next button follows both sides being ready.
 */
public final class SubmitCallback extends HttpObserver {
    public final UploadIDCardActivity activity;

    public SubmitCallback(UploadIDCardActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object data) {
        activity.dismissLoading();
        // A reply that is not a Map is treated as null, so every field below is set to null
        // instead of failing.
        Map info = data instanceof Map ? (Map) data : null;
        ContentBinding binding = activity.contentBinding;
        // pickTarget is read when the reply arrives, so it must still name the side that was
        // uploaded; otherwise the fields and photo land on the other side.
        if (activity.pickTarget == 1) {
            activity.backReady = true;
            activity.walletInfo.setIdCardBack(valueOf(info, "idCardBack"));
            activity.walletInfo.setIdCardDate(valueOf(info, "idCardDate"));
            // The image comes from the local path the activity kept, not from the server reply,
            // with icon_default_item_cover as the placeholder.
            ImageLoader2.getInstance().load(binding.imgCard, activity.backImagePath, R.mipmap.icon_default_item_cover);
            binding.groupBtnCard.setVisibility(View.VISIBLE);
            binding.groupBtnCardLabel.setVisibility(View.GONE);
        } else {
            activity.frontReady = true;
            activity.walletInfo.setIdCardFront(valueOf(info, "idCardFront"));
            activity.walletInfo.setIdCardName(valueOf(info, "idCardName"));
            activity.walletInfo.setIdCardNo(valueOf(info, "idCardNo"));
            ImageLoader2.getInstance().load(binding.imgCardAvatar, activity.frontImagePath, R.mipmap.icon_default_item_cover);
            binding.groupBtnAvatar.setVisibility(View.VISIBLE);
            binding.groupBtnAvatarLabel.setVisibility(View.GONE);
        }
        // Called after either side, so the button follows both ready flags.
        activity.updateSubmitButton();
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.dismissLoading();
        ToastUtils.showToast(e.getMessage());
    }

    /**
     * A null map or a missing key gives null; other values become text, so a number 18 gives "18".
     */
    public static String valueOf(Map info, String key) {
        Object value = info == null ? null : info.get(key);
        return value == null ? null : value.toString();
    }
}
