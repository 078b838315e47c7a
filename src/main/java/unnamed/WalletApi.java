/*
 * Retrofit service with one POST that uploads an `UploadWalletInfo` as the request body and
 * returns a `BaseJsonBean`.
 */
package unnamed;

import com.garvono.shop.share.bean.coupon.wallet.UploadWalletInfo;
import com.garvono.shop.share.http.BaseJsonBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WalletApi {
    @POST("/account/api/b/v1/wallet/info/upload")
    HttpRequest<BaseJsonBean<Object>> uploadWalletInfo(@Body UploadWalletInfo info);
}
