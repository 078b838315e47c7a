/*
 * Lists the share entries of one activity and handles the two actions an entry offers. The "type"
 * extra picks the title and is passed to the adapter, and the adapter's listener is a
 * CallbackDispatcher holding this activity, which implements onItemSelected. Action 1 asks for
 * storage write permission and, once granted, fetches share data that ActivityShareCallback
 * handles with the chosen entry. Action 2 builds an SMS template from the entry and opens the user
 * list with it. loadShareInfo fetches the entries on start and is the list's refresh source.
 */
package com.garvono.shop.share.coupon.share;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.ActivityShareInfo;
import com.garvono.shop.share.bean.customer.SmsTemplate;
import com.garvono.shop.share.customer.user.UserListActivity;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.List;

import unnamed.ActivityShareAdapter;
import unnamed.ActivityShareCallback;
import unnamed.HttpRequest;
import unnamed.AppUtils;
import unnamed.BaseActivity5;
import unnamed.CallbackDispatcher;
import unnamed.CommonHelper;
import unnamed.CouponApi;
import unnamed.DisplayUtils;
import unnamed.HttpObserver;
import unnamed.ItemSelectListener;
import unnamed.Logger2;
import unnamed.PermissionCallback;
import unnamed.SwitchListener;
import unnamed.ToastUtils;
import unnamed.WeChatShareDialog;

public class ActivityShareActivity extends BaseActivity5 implements ItemSelectListener<ActivityShareInfo> {
    public static final int DEFAULT_TYPE = 0;
    public TitleView titleView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ViewNoContent noContentView;

    public ActivityShareAdapter adapter;
    public WeChatShareDialog presenter;
    /**
     * Built once per activity and holding only the storage-write permission; it is registered
     * again on every share action.
     */
    public final StoragePermissionList permissions = new StoragePermissionList();

    @Override
    public final int getLayoutId() {
        // Sets a white status bar (second argument true) each time the layout id is requested,
        // before the layout is inflated.
        setStatusBarColor(DisplayUtils.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_share;
    }

    @Override
    public final void initViews() {
        titleView = (TitleView) findViewById(R.id.title);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        noContentView = (ViewNoContent) findViewById(R.id.view_no_content);

        // 1 gives the activity-share title; any other value gives the group-SMS title. The same
        // value selects the adapter's mode.
        int type = getIntent().getIntExtra("type", 0);
        titleView.setTitleText(type == 1 ? "活动分享" : "短信群发");

        adapter = new ActivityShareAdapter(type);
        adapter.listener = new CallbackDispatcher(4, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);

        // Initial load, with the spinner shown.
        loadShareInfo(true);
    }

    @Override
    public final void initListeners() {
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(new SwitchListener(3, this));
    }

    @Override
    public final void onItemSelected(int action, final ActivityShareInfo shareInfo) {

        // action 1 shares the activity, action 2 sends it by group SMS
        if (action == 1) {
            registerPermissions(permissions);
            // The second argument is true. Only on grant is the loading indicator shown and the
            // request sent. A denial shows a toast and does nothing else.
            requestPermissions(permissions, true, new PermissionCallback() {
                @Override
                public final void onDenied() {
                    ToastUtils.showToast("需要授权允许写入文件，否则无法正常使用该功能");
                }

                @Override
                public final void onGranted() {
                    showLoading();
                    HttpRequest call = HttpEngine.getInstance().getService(CouponApi.class)
                            .getShareInfo(shareInfo.getActivityId(), shareInfo.getTriggerCode(), shareInfo.getMethodId());
                    HttpEngine.getInstance().request(call, new ActivityShareCallback(ActivityShareActivity.this, shareInfo));
                }
            });
        } else if (action == 2) {
            Intent intent = new Intent(this, UserListActivity.class);
            // The template carries the entry's message template id, amount and params. Passing it
            // through putExtra requires SmsTemplate to be Serializable or Parcelable.
            SmsTemplate template = new SmsTemplate();
            template.setId(shareInfo.getMessageTemplateId());
            template.setAmount(shareInfo.getMessageAmount());
            template.setParams(shareInfo.getMessageTemplateParam());
            intent.putExtra("template", template);
            AppUtils.startActivityAnimated(this, intent);
        }
    }

    public final void loadShareInfo(final boolean refresh) {
        Intent intent = getIntent();
        // Without an intent, nothing is requested and the spinner is left as it is.
        if (intent == null) {
            return;
        }

        // A missing extra sends activity id 0 to the request.
        long activityId = intent.getLongExtra("activityId", 0L);

        if (refresh) {
            refreshLayout.setRefreshing(true);
        }
        HttpRequest call = HttpEngine.getInstance().getService(CouponApi.class)
                .getActivityShareList(activityId);
        HttpEngine.getInstance().request(call, new HttpObserver(0) {
            @Override
            public final void onSuccess(Object data) {
                List result = (List) data;
                // Stopped on every response, including non-refresh loads where it was never
                // started.
                refreshLayout.setRefreshing(false);
                // An empty or null result shows the empty view but keeps the adapter's previous
                // entries; only a non-empty result replaces the adapter's list.
                if (result == null || result.isEmpty()) {
                    noContentView.setVisibility(View.VISIBLE);
                } else {
                    noContentView.setVisibility(View.GONE);
                    adapter.list = result;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public final void onFailure(ServerException exception) {
                // Failure leaves the list and the empty view as they were.
                refreshLayout.setRefreshing(false);
                ToastUtils.showToast(exception.getMessage());
                Logger2.log(Log.ERROR, ActivityShareActivity.this.tag, exception.getMessage());
            }
        });
    }
}
