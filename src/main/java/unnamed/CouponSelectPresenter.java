/*
 * Runs coupon scanning and selection for a CouponView. A scan result that arrives in
 * onActivityResult is logged, URL-encoded, and sent through HttpEngine as two requests: a query
 * and a submission. The replies go to callbacks that hold this presenter. submitScanCode keeps the
 * last scan type and content in public fields. onStart reads the forResult intent extra and, when
 * it is set, shows the coupon already held by the CouponSelection singleton.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.bean.coupon.RpSelectCoupon;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class CouponSelectPresenter extends BasePresenter4<CouponView, Object> implements CouponStatusProvider {

    /**
     * Starts at 1; getStatus returns it and submitScanCode sends it with every submission.
     */
    public int pageIndex = 1;

    public CouponSelectPresenter(Context context) {
        super(context);
    }

    @Override
    public int getStatus() {
        return this.pageIndex;
    }

    //上一次扫码方式
    public int scanType;

    //上一次扫码内容
    public String scanCode;

    /**
     * Sends a scan query; the reply is handled by a CouponQueryCallback that holds this presenter.
     */
    public void requestCouponScan(int type, String content) {

        HttpRequest scanCall = HttpEngine.getInstance().getService(CouponApi.class).scanCoupon(type, content);

        HttpEngine.getInstance().request(scanCall, new CouponQueryCallback(this));
    }

    public void submitScanCode(int type, String content) {

        // The type and content are stored before the request goes out, so they hold the last
        // attempt even if the request fails.
        scanCode = content;
        scanType = type;

        this.view.showLoading();
        HttpRequest scanCall = HttpEngine.getInstance().getService(CouponApi.class).submitScan(type, content, pageIndex);

        HttpEngine.getInstance().request(scanCall, new CouponSubmitCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 8989 with RESULT_OK and a non-null Intent is handled; any other result
        // is ignored without a message.
        if (requestCode == 8989 && resultCode == Activity.RESULT_OK && data != null) {
            String coupon = data.getStringExtra("code_result");
            String message = Logger3.concat("扫码信息：", coupon);
            LogUtils.println(4, this.tag, message);
            if (TextUtils.isEmpty(coupon)) {
                this.view.showMessage("二维码扫描失败");
            } else {
                try {
                    // If encoding throws, coupon keeps its raw scanned text, and that text is what
                    // gets sent.
                    coupon = URLEncoder.encode(coupon, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The query and the submission go out one after the other, both with type 2 and
                // the same encoded text.
                requestCouponScan(2, coupon);
                submitScanCode(2, coupon);
            }
        }
    }

    @Override
    public void onStart() {
        // A missing forResult extra defaults to false, so the view only gets
        // showLoadingState(false) and no coupon.
        if (!getIntent().getBooleanExtra("forResult", false)) {
            this.view.showLoadingState(false);
            return;
        }
        RpSelectCoupon selectCoupon = CouponSelection.getInstance().selectedCoupon;
        if (selectCoupon != null && !selectCoupon.isEmpty()) {
            this.view.onCouponSelected(selectCoupon);
            this.view.showLoadingState(!selectCoupon.isEmpty());
        } else {
            this.view.showLoadingState(false);
        }
    }
}
