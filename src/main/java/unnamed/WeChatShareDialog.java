/*
 * Shows a non-cancelable coupon share dialog. It binds three layout sections (free coupon, card
 * and package) and wires the close, save, WeChat friend and WeChat Moments buttons to listener
 * objects. It also creates and registers a WeChat API client. shareImageToWeChat draws
 * shareContainer into a bitmap and sends it to WeChat as an image message, using the scene the
 * caller passes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garvono.shop.share.R;
import com.garvono.shop.share.coupon.share.ActivityShareActivity;

/**
 * 微信分享券
 */
public final class WeChatShareDialog extends BaseDialog {
    public ConstraintLayout freeContainer;
    public TextView amountText;
    public TextView conditionText;
    public ImageView qrCodeImg;
    public TextView clubNameText;
    public TextView saveText;
    public TextView wxText;
    public TextView wxMomentsText;
    public ConstraintLayout cardContainer;
    public TextView cardClubNameText;
    public TextView countText;
    public TextView couponNameText;
    public TextView cardAmountText;
    public TextView cardOriginalAmountText;
    public ImageView cardQrCodeImg;
    public TextView serialNoText;
    public ConstraintLayout packageContainer;
    public TextView tipsText;
    public ImageView packageQrCodeImg;
    public TextView packageClubNameText;

    public ImageView closeImg;
    public IWXAPI wxApi;

    public String shareText;

    /**
     * shareContainer is the view captured for sharing and is never assigned in this class; while
     * it is null, shareImageToWeChat returns without sending.
     */
    public ConstraintLayout shareContainer;

    public static final int NONE = 0;

    /**
     * The share activity serves as the dialog's context.
     */
    public WeChatShareDialog(ActivityShareActivity context) {
        super(context);
        setCancelable(false);
    }

    @Override
    public final View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_coupon_share, null);
    }

    @Override
    public final void bindViews(View view) {
        closeImg = view.findViewById(R.id.img_close);
        freeContainer = view.findViewById(R.id.cly_container_free);
        amountText = view.findViewById(R.id.tv_amount);
        conditionText = view.findViewById(R.id.tv_condition);
        qrCodeImg = view.findViewById(R.id.img_qr_code);
        clubNameText = view.findViewById(R.id.tv_club_name);
        saveText = view.findViewById(R.id.tv_save);
        wxText = view.findViewById(R.id.tv_wx);
        wxMomentsText = view.findViewById(R.id.tv_wx_moments);

        cardContainer = view.findViewById(R.id.cly_container_card);
        cardClubNameText = view.findViewById(R.id.tv_card_club_name);
        countText = view.findViewById(R.id.tv_count);
        couponNameText = view.findViewById(R.id.tv_coupon_name);
        cardAmountText = view.findViewById(R.id.tv_card_amount);
        cardOriginalAmountText = view.findViewById(R.id.tv_card_original_amount);
        cardQrCodeImg = view.findViewById(R.id.img_card_qr_code);
        serialNoText = view.findViewById(R.id.tv_serial_no);

        packageContainer = view.findViewById(R.id.cly_container_package);
        tipsText = view.findViewById(R.id.tv_tips_content);
        packageQrCodeImg = view.findViewById(R.id.img_package_qr_code);
        packageClubNameText = view.findViewById(R.id.tv_package_club_name);

        // Each listener is built with a code and this dialog; which action each one performs is
        // decided inside those listener classes.
        closeImg.setOnClickListener(new ActivityClickListener(3, this));
        saveText.setOnClickListener(new ClickDispatcher4(3, this));
        wxText.setOnClickListener(new ClickHandler4(2, this));
        wxMomentsText.setOnClickListener(new OffLineFilterClickListener(3, this));
        // The third argument asks the WeChat SDK to check the app signature, and registerApp must
        // run with the same app id before sendReq can be used.
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 分享到微信
     *
     * @param type 0,:表示微信好友，1表示朋友圈
     */
    public final void shareImageToWeChat(final int type) {
        if (shareContainer == null) {
            return;
        }
        // The bitmap is taken from the container's current contents, so whichever section is
        // showing at that moment is what gets shared.
        Bitmap bmp = ScreenshotUtil.viewToBitmap(shareContainer);

        WXImageObject imageObject = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();

        msg.mediaObject = imageObject;

        bmp.recycle();
        // 构造一个req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());  // transaction字段用于唯一标识一个请求
        req.message = msg;
        // The caller's type is copied into scene as given, with no range check.
        req.scene = type;
        // sendReq's return value is ignored, so a failed send gives no feedback here.
        wxApi.sendReq(req);
    }
}
