/*
 * Uploads a local image to Qiniu storage through one shared instance whose fields hold the current
 * context, path, callback and progress dialog. uploadPublic and uploadPrivate store those fields
 * and reuse a cached token, or fetch one from the server first. They then rotate the image upright
 * from its EXIF data, compress it to JPEG and hand it to the UploadManager. Progress callbacks
 * drive the dialog. The completion handler retries with fresh tokens after a 401 and otherwise
 * reports to the callback and closes the dialog. Because these fields are overwritten by each
 * call, only one upload should run at a time.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.google.gson.internal.LinkedTreeMap;
import com.qiniu.android.collect.Config;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.json.JSONObject;

/**
 * 七牛云 图片上传工具
 * <p>
 * 提供调用入口
 * public void uploadPublic(Context context, String imagePath, UploadCallback callback) 上传公开图片
 */
public final class QiniuUploadUtil {

    public static QiniuUploadUtil instance;
    public Context context;
    public String imagePath;
    public UploadCallback callback;
    public LoadingDialog progressDialog;

    public String upToken;
    public String upTokenPrivate;

    /**
     * Counts consecutive 401 retries; it is reset to 0 by any completion that is not retried.
     */
    public int retryCount;//七牛图片上传失败重试机制重试次数记录

    /**
     * Records which entry point started the current upload, so a 401 retry calls the same one
     * again.
     */
    private boolean privateUpload;

    public interface UploadCallback {
        void onSuccess(JSONObject response);

        void onFailure(String key, ResponseInfo info, JSONObject response);
    }

    /**
     * The setting that points uploads, and the SDK's zone query, at another upload host
     * (host:port[/path], plain http); without it the SDK finds the host of the token's bucket. Read
     * at each upload.
     */
    public static final String UPLOAD_HOST_KEY = "qiniu.upload.host";

    /**
     * Shared by every upload; uploadBitmap may change its zone and scheme in place before each
     * put.
     */
    public final Configuration uploadConfig = new Configuration.Builder().build();

    public final UploadManager uploadManager = new UploadManager(uploadConfig);//上传管理器

    public static synchronized QiniuUploadUtil getInstance() {// 单列模式获取此工具实例

        if (instance == null) {
            instance = new QiniuUploadUtil();
        }
        return instance;
    }

    /**
     * 获取文件实际大小,并旋转图片
     *
     * @param imagePath 大图的路径
     * @return 实际大小的图片
     */
    public static Bitmap readRotatedBitmap(String imagePath) {
        // Decodes the image and rotates it upright according to its EXIF orientation. For example,
        // ORIENTATION_ROTATE_90 gives 90 degrees and swaps width and height.
        Bitmap originalImage;
        originalImage = BitmapSampler.decodeSampledBitmap(imagePath);// 实际文件大小的图片

        int degree = 0;
        try {
            int orientation = new ExifInterface(imagePath).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degree = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270
                    : 0;
        } catch (IOException e) {
            // An unreadable EXIF header leaves the degree at 0, so the image is returned
            // unrotated.
            e.printStackTrace();
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(degree);

        Bitmap rotatedOriginalImage = null;
        try {// 异常处理，防止内存溢出后程序停止运行
            rotatedOriginalImage = Bitmap.createBitmap(originalImage, 0, 0, originalImage.getWidth(),
                    originalImage.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            // do nothing
        }
        // If createBitmap ran out of memory, the unrotated image is used instead.
        if (rotatedOriginalImage == null) {
            rotatedOriginalImage = originalImage;
        }

        // When no rotation is needed, createBitmap can return the same object, so the original is
        // recycled only when a separate rotated copy exists.
        if (originalImage != rotatedOriginalImage) {
            originalImage.recycle();
        }
        Logger2.log(Log.INFO, "image size: ", "" + rotatedOriginalImage.getWidth() + ", " + rotatedOriginalImage.getHeight());

        return rotatedOriginalImage;
    }

    /**
     * 里面设置上传结束的监听
     */
    public final UpCompletionHandler completeHandler = new UpCompletionHandler() {// 上传结束的监听
        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            // A 401 with fewer than three retries clears both cached tokens and reruns the same
            // kind of upload, so at most four attempts are made. Any other result resets the
            // counter and reaches the callback once.
            if (info == null) {
                return;
            }

            Logger2.log(Log.ERROR, "QiniuUploadUtil -->> complete: ",
                    key + ", info: " + info.toString() + ", response: " + response);

            if (info.statusCode == 401 && retryCount < 3) {
                upToken = null;
                upTokenPrivate = null;
                retryCount += 1;
                if (privateUpload) {
                    uploadPrivate(context, imagePath, callback);
                } else {
                    uploadPublic(context, imagePath, callback);
                }
                return;
            }
            retryCount = 0;

            if (info.isOK() && callback != null) {
                callback.onSuccess(response);
            } else if (callback != null) {
                // A failure without a body (network error or timeout) passes an empty object, as
                // the callers log it.
                callback.onFailure(key, info, response != null ? response : new JSONObject());
            }

            // Dropping the callback keeps a later completion from reporting to a caller that has
            // already been answered.
            if (callback != null) {
                callback = null;
            }
            Dialog dialog = progressDialog;
            if (dialog != null) {
                dialog.cancel();
                progressDialog = null;
            }
        }
    };

    /**
     * 设置上传进度监听
     */
    public final UploadOptions uploadOptions = new UploadOptions(
            null,
            null,
            false,
            new UpProgressHandler() {// 上传进度的监听
                @Override
                public void progress(String key, double percent) {
                    Logger2.log(Log.ERROR, "QiniuUploadUtil -->> progress: ", key + ", percent: " + percent);

                    // Values below 1.0 are shown as a percentage, so 0.5 displays as "50.0%"; at
                    // 1.0 the dialog is closed.
                    if (percent < 1.0) {
                        updateProgress(percent * 100);
                    } else {
                        Dialog dialog = progressDialog;
                        if (dialog != null) {
                            dialog.cancel();
                            progressDialog = null;
                        }
                    }
                }
            },
            null);

    /**
     * Takes a value that is already a percentage. It creates a non-cancelable dialog on first use
     * with the stored context, which must be set first, and afterwards only updates its text.
     */
    public final void updateProgress(double percent) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(context);
            progressDialog.messageText.setText("正在上传中：" + percent + "%");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
        progressDialog.messageText.setText("正在上传中：" + percent + "%");
    }

    /**
     * 上传公开图片
     */
    public final void uploadPublic(Context context, final String imagePath, final UploadCallback callback) {
        // All four fields are stored before any token request, because the asynchronous token
        // response and the completion handler read them later.
        this.privateUpload = false;
        this.context = context;
        this.imagePath = imagePath;
        this.callback = callback;
        if (!TextUtils.isEmpty(upToken)) {
            // 上传前旋转变正
            uploadBitmap(readRotatedBitmap(imagePath), upToken);
            return;
        }
        HttpRequest myAccountRequest = HttpEngine.getInstance().getService(AccountService.class).getUpToken();

        // A failed token request ends the upload as a failed one, so the callback hears of it.
        HttpEngine.getInstance().request(myAccountRequest, new HttpObserver(0) {

            @Override
            public void onSuccess2(Object value) {
                // Any other response shape starts no upload and never calls the callback.
                if (value instanceof LinkedTreeMap) {
                    upToken = (String) ((LinkedTreeMap) value).get("upToken");
                    // 上传前旋转变正
                    uploadBitmap(readRotatedBitmap(imagePath), upToken);
                }
            }

            @Override
            public void onFailure(ServerException error) {
                Logger3.log(error, Log.ERROR, "QiniuUploadUtil --> performer: error ");
                completeHandler.complete(null, ResponseInfo.invalidToken(error.getMessage()), null);
            }
        });


    }

    /**
     * 文件上传
     *
     * @param bitmap      bitmap数据
     * @param upToken     上传凭证
     */
    public final void uploadBitmap(Bitmap bitmap, String upToken) {
        // Shows the dialog at 1.0% before the bytes are sent, so the user sees it while
        // compression and upload run.
        updateProgress(1.0);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        // The bitmap is recycled once its bytes are taken, so callers must not reuse it.
        bitmap.recycle();

        // The key is the current milliseconds with the first three characters dropped; for example
        // "1234567890123.jpg" becomes "4567890123.jpg".
        String key = System.currentTimeMillis() + ".jpg";
        key = key.substring(3, key.length());
        String host = System.getProperty(UPLOAD_HOST_KEY);
        // An upload host set in the system properties sends the upload to that host over plain
        // http and points the SDK's host query there too. These settings stay in the shared
        // configuration after the property is removed.
        if (host != null) {
            uploadConfig.zone = new FixedZone(new String[]{host});
            uploadConfig.useHttps = false;
            Config.preQueryHost = host;
        }
        uploadManager.put(bytes, key, upToken, completeHandler, uploadOptions);
    }

    /**
     * 上传私有图片
     */
    public final void uploadPrivate(Context context, final String imagePath, final UploadCallback callback) {
        // Same flow as uploadPublic, but it uses the separately cached private token, which is
        // read from the "upTokenPrivate" field of the token response.
        this.privateUpload = true;
        this.context = context;
        this.imagePath = imagePath;
        this.callback = callback;
        if (!TextUtils.isEmpty(upTokenPrivate)) {
            // 上传前旋转变正
            uploadBitmap(readRotatedBitmap(imagePath), upTokenPrivate);
            return;
        }
        HttpRequest myAccountRequest = HttpEngine.getInstance().getService(AccountService.class).getPrivateUpToken();

        HttpEngine.getInstance().request(myAccountRequest, new HttpObserver(0) {

            @Override
            public void onSuccess2(Object value) {
                if (value instanceof LinkedTreeMap) {
                    upTokenPrivate = (String) ((LinkedTreeMap) value).get("upTokenPrivate");
                    // 上传前旋转变正
                    uploadBitmap(readRotatedBitmap(imagePath), upTokenPrivate);
                }
            }

            @Override
            public void onFailure(ServerException error) {
                Logger3.log(error, Log.ERROR, "QiniuUploadUtil --> performer: error ");
                completeHandler.complete(null, ResponseInfo.invalidToken(error.getMessage()), null);
            }
        });
    }
}
