/*
 * Retrofit declaration of one POST endpoint; the caller builds the whole body and gets back an
 * HttpRequest wrapping a BaseJsonBean with an untyped payload.
 */
package unnamed;

import com.garvono.shop.share.http.BaseJsonBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Sends the club card into a chat session.
 */
public interface ApiService {
    @POST("/im/api/b/v1/shopshare/biz/club/card/send")
    HttpRequest<BaseJsonBean<Object>> sendToSession(@Body RequestBody body);
}
