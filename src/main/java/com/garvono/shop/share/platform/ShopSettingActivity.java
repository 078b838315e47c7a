/*
 * Runs the shop settings screen: business hours, the appointment order mode, the service advance
 * time and a three-column grid of banners. initViews starts requests for hours, the club config
 * list and banners without waiting for one another. Selecting a grid item either deletes that
 * banner or, for a null item, checks storage permissions, opens an album picker limited to one
 * image, uploads it through QiniuUploadUtil with this activity as callback, saves the returned key
 * as a new banner and reloads the grid. saveConfig sends a changed setting and, on success,
 * applyAppointConfig or applyAdvanceConfig refreshes the matching label.
 */
package com.garvono.shop.share.platform;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.qiniu.android.http.ResponseInfo;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.BottomListData;
import com.garvono.shop.share.bean.ClubSwitch;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.User;
import com.garvono.shop.share.bean.club.BannerInfo;
import com.garvono.shop.share.bean.club.BusinessTime;
import com.garvono.shop.share.widget.TitleView;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountService;
import unnamed.ActionClickListener;
import unnamed.ActionClickListener3;
import unnamed.CryptoUtils;
import unnamed.AlbumWorkflow;
import unnamed.AppContextHolder;
import unnamed.BannerAdapter;
import unnamed.BaseActivity5;
import unnamed.BottomListDialog;
import unnamed.BusinessPickerDialog;
import unnamed.CallbackDispatcher2;
import unnamed.CallbackDispatcher3;
import unnamed.CommonHelper;
import unnamed.DeleteBannerCallback;
import unnamed.DisplayUtils;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.ItemSelectListener;
import unnamed.Logger2;
import unnamed.LoginUserManager;
import unnamed.PermissionCallback;
import unnamed.QiniuUploadUtil;
import unnamed.ResultCallback2;
import unnamed.ShopApi;
import unnamed.ShopSettingCallback;
import unnamed.ShopSettingCallback2;
import unnamed.ToastUtils;
import unnamed.ViewActionListener;

public class ShopSettingActivity extends BaseActivity5 implements ItemSelectListener<BannerInfo>, ResultCallback2<ArrayList<AlbumFile>>, QiniuUploadUtil.UploadCallback {
    public static final int DEFAULT_FLAG = 0;

    public LinearLayout timeContainer;
    public TextView timeText;

    public LinearLayout appointContainer;
    public TextView appointText;

    public LinearLayout advanceContainer;
    public TextView advanceText;

    public RecyclerView recyclerView;

    /**
     * Entries shown by orderModeDialog; their values are the same ones applyAppointConfig turns
     * into labels.
     */
    public final OrderModeList orderModes = new OrderModeList();
    public BottomListDialog<BottomListData> orderModeDialog;

    /**
     * Passed to addPermissions and then checkPermissions before the album picker opens.
     */
    public final StoragePermissionList storagePermissions = new StoragePermissionList();

    public BannerAdapter gridAdapter;

    public BusinessPickerDialog pickerDialog;
    /**
     * Last business hours returned by the server; null until loadBusinessTime succeeds.
     */
    public BusinessTime businessTime;

    /**
     * Raw advance-time value from the last applied config, either "-1" or a minute count.
     */
    public String advanceTimeConfig;
    public AdvanceTimePicker advanceTimePicker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_setting;
    }

    @Override
    public void initViews() {
        TitleView titleView = findViewById(R.id.title);

        timeContainer = findViewById(R.id.ly_container_time);
        timeText = findViewById(R.id.tv_time);

        appointContainer = findViewById(R.id.ly_container_appoint);
        appointText = findViewById(R.id.tv_appoint_setting);

        advanceContainer = findViewById(R.id.ly_container_advance);
        advanceText = findViewById(R.id.tv_advance_time);

        recyclerView = findViewById(R.id.recycler);

        orderModeDialog = new BottomListDialog<>(this);
        orderModeDialog.setItems(orderModes);
        orderModeDialog.setItemClickListener(new CallbackDispatcher2(21, this));

        gridAdapter = new BannerAdapter();
        gridAdapter.listener = new CallbackDispatcher3(17, this);

        // Banners are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(false);
        CommonHelper.useDefaultItemAnimator(recyclerView);
        // A change duration of 0 makes item updates redraw without the change animation.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.setAdapter(gridAdapter);

        // Three independent requests start here: business hours, the club config list handled by
        // ShopSettingCallback2, and the banner list; their responses may arrive in any order.
        loadBusinessTime();

        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).getClubConfigList();
        HttpEngine.getInstance().request(request, new ShopSettingCallback2(this));

        loadBannerList();
    }

    @Override
    public void bindListeners() {
        timeContainer.setOnClickListener(new ViewActionListener(3, this));
        appointContainer.setOnClickListener(new ActionClickListener3(11, this));
        advanceContainer.setOnClickListener(new ActionClickListener(11, this));
    }

    public final void loadBusinessTime() {
        HttpRequest request = HttpEngine.getInstance().getService(AccountService.class).getBusinessTime();
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onFailure(ServerException e) {
                ShopSettingActivity.showError(ShopSettingActivity.this, e);
            }

            @Override
            public void onSuccess2(Object result) {
                BusinessTime response = (BusinessTime) result;
                if (response != null) {
                    businessTime = response;
                    // Example: open time 09:00 and end time 22:00 display as "09:00 ~ 22:00".
                    timeText.setText(String.format(Locale.CHINA, "%s ~ %s", response.getOpenTime(), response.getEndTime()));
                }
            }
        });
    }

    public final void loadBannerList() {
        User user = LoginUserManager.getInstance().user;
        // Without a logged-in user no request is made and the grid keeps its current banners.
        if (user == null) {
            return;
        }
        HttpRequest request = HttpEngine.getInstance().getService(AccountService.class).getBanners(user.getClubId());
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onFailure(ServerException e) {
                showError(ShopSettingActivity.this, e);
            }

            @Override
            public void onSuccess2(Object result) {
                RpBasePage response = (RpBasePage) result;
                // A null page or null record list leaves the grid unchanged instead of clearing
                // it.
                if (response == null || response.getRecords() == null) {
                    return;
                }
                gridAdapter.setBanners(response.getRecords());
            }
        });
    }

    @Override
    public void onItemSelected(int position, BannerInfo item) {
        // A null item starts the add flow through permission checks and the image picker; any
        // other item is deleted on the server by its id.
        if (item == null) {
            addPermissions(storagePermissions);
            checkPermissions(storagePermissions, false, new PermissionCallback() {
                @Override
                public void onGranted() {
                    ShopSettingActivity activity = ShopSettingActivity.this;
                    AlbumWorkflow workflow = new AppContextHolder(activity).createHelper();
                    workflow.cameraEnabled = true;
                    workflow.columnCount = 3;
                    // Only one image can be picked, and onResult reads only the first entry.
                    workflow.selectLimit = 1;
                    workflow.sizeFilter = null;
                    workflow.mimeFilter = null;
                    workflow.filterVisible = false;
                    Widget.b widgetBuilder = new Widget.b(activity);
                    widgetBuilder.e = "手机相册";
                    widgetBuilder.f = "确定";
                    widgetBuilder.b = DisplayUtils.getColor(activity, R.color.colorPrimary);
                    widgetBuilder.c = DisplayUtils.getColor(activity, R.color.colorPrimary);
                    widgetBuilder.d = DisplayUtils.getColor(activity, R.color.colorWhite);
                    workflow.widget = new Widget(widgetBuilder);
                    workflow.resultCallback = new ShopSettingCallback(activity);
                    workflow.cancelCallback = new CryptoUtils();
                    workflow.start();
                }

                @Override
                public void onDenied() {
                    // When storage access is refused the picker never opens and only a toast is
                    // shown.
                    ToastUtils.showToast("需要授权允许读写入文件，否则无法正常使用该功能");
                }
            });
        } else {
            Long id = item.getId();
            showLoading();
            HashMap<String, Object> param = new HashMap<>();
            param.put("id", id);
            // The body carries only the banner id; the reply goes to DeleteBannerCallback, and
            // nothing in this method hides the loading indicator shown above.
            RequestBody requestBody = HttpParamUtil.createBody(param);
            HttpRequest request = HttpEngine.getInstance().getService(AccountService.class).deleteBanner(requestBody);
            HttpEngine.getInstance().request(request, new DeleteBannerCallback(this));
        }
    }

    @Override
    public void onResult(ArrayList<AlbumFile> result) {
        // A null list or a null first entry stops here with a toast, before any upload starts.
        if (result == null || result.get(0) == null) {
            ToastUtils.showToast("照片不存在，请重新拍照或选取照片");
            return;
        }
        String uri = result.get(0).a;
        // This activity is also the upload callback, so the upload result arrives in onSuccess or
        // onFailure below.
        QiniuUploadUtil.getInstance().uploadPublic(this, uri, this);
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // The key from the upload response is what saveBannerImage stores as the image; if the
            // key is missing the exception is only printed and no banner is saved.
            String key = response.getString("key");
            saveBannerImage(key);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String key, ResponseInfo info, JSONObject response) {
        String err = "key: " + key + ", info: " + info.toString() + ", erro: " + response.toString();
        Logger2.log(Log.ERROR, tag, err);
        // The user is asked to pick again; nothing is retried automatically.
        ToastUtils.showToast("上传图片失败，请重新选择");
    }

    public final void saveBannerImage(String url) {
        // Loading stays visible until the add request answers; on success the whole banner list is
        // fetched again rather than inserted locally.
        showLoading();
        User user = LoginUserManager.getInstance().user;
        BannerInfo bannerInfo = new BannerInfo();
        bannerInfo.setType(2);
        bannerInfo.setClickEvent(0);
        bannerInfo.setImage(url);
        bannerInfo.setClubId(user.getClubId());
        bannerInfo.setCity(user.getCity());
        HttpRequest request = HttpEngine.getInstance().getService(AccountService.class).addBanner(bannerInfo);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onFailure(ServerException e) {
                hideLoading();
                showError(ShopSettingActivity.this, e);
            }

            @Override
            public void onSuccess2(Object response) {
                hideLoading();
                loadBannerList();
            }
        });
    }

    /**
     * Sends one club config change and, once the server accepts it, updates only the label tied to
     * its key; any other key just hides the loading indicator.
     */
    public final void saveConfig(ClubSwitch model) {
        showLoading();
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).updateClubConfig(model);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onFailure(ServerException e) {
                hideLoading();
                showError(ShopSettingActivity.this, e);
            }

            @Override
            public void onSuccess2(Object response) {
                hideLoading();
                String key = model.getConfigKey();
                if ("chosen_appt_order_config".equals(key)) {
                    applyAppointConfig(ShopSettingActivity.this, model);

                } else if ("chosen_service_advance_time".equals(key)) {
                    applyAdvanceConfig(ShopSettingActivity.this, model);
                }
            }
        });
    }

    public static void applyAppointConfig(ShopSettingActivity ac, ClubSwitch model) {
        String switchValue = model.getConfigValue();
        // "1" shows automatic order taking and "2" manual, the same values as OrderModeList; any
        // other value leaves the label as it was.
        if ("1".equals(switchValue)) {
            ac.appointText.setText("自动接单");
        } else if ("2".equals(switchValue)) {
            ac.appointText.setText("手动接单");
        }
    }

    public static void applyAdvanceConfig(ShopSettingActivity ac, ClubSwitch model) {
        String value = model.getConfigValue();
        // The raw value is stored even when it is "-1", so advanceTimeConfig keeps the server's
        // form.
        ac.advanceTimeConfig = value;
        if ("-1".equals(value)) {
            ac.advanceText.setText("不限制");
        } else {
            // Any other value is shown as minutes, so "30" becomes "30分钟"; it is not checked to be
            // numeric.
            ac.advanceText.setText(String.format(Locale.CHINA, "%s分钟", value));
        }
    }

    /**
     * Shared error path: logs the message at error level under the activity tag and shows the same
     * message as a toast.
     */
    public static void showError(ShopSettingActivity ac, ServerException e) {
        Logger2.log(Log.ERROR, ac.tag, e.getMessage());
        ToastUtils.showToast(e.getMessage());
    }
}
