/*
 * Shows a paged list of marketing activities in a pull-to-refresh list and lets each row be
 * managed or shared. Pages come from the presenter's loadShareRecords, and onPageLoaded merges
 * each result into items, which the adapter reads directly. pageIndex records which page was last
 * requested, so the result handler knows whether to replace or append. Every path that restarts
 * the list (pull to refresh, onRefresh, an accepted result, setRefreshing, lazyLoad) sets
 * pageIndex back to 1 first. WeChat sharing loads the poster on a new thread with a
 * ThumbnailLoadCallback, and ThumbnailShareTask scales a bitmap into a thumbnail and sends the
 * request through wxApi, which initViews creates.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.activity.ActShareInfo;
import com.garvono.shop.share.bean.activity.ActivityManageList;
import com.garvono.shop.share.marketing.activities.list.ActListActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Locale;

public final class ActivityListFragment extends MvpFragment implements ActivityListView, ShareCallbacks.ShareCallback {
    public static final int DEFAULT_FLAG = 0;
    public RecyclerView recyclerView;
    public ActivityListAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public Group emptyGroup;

    public IWXAPI wxApi;
    /**
     * Holds one permission name, the external-storage write permission, which the PermissionList
     * constructor adds.
     */
    public final PermissionList permissionList = new PermissionList();
    /**
     * The adapter gets this same list in initViews, so changes made here appear once
     * notifyDataSetChanged runs.
     */
    public final ArrayList items = new ArrayList();
    /**
     * 1-based number of the most recently requested page; onPageLoaded compares it with
     * INITIAL_VALUE to choose between replacing and appending.
     */
    public int pageIndex = INITIAL_VALUE;
    private static final int INITIAL_VALUE = 1;

    @Override
    public final void onShareSelected(int shareType, ActShareInfo actShareInfo) {
        // Type 1 opens the in-app ShareDialog, types 2 and 3 share to WeChat with scene values 0
        // and 1, and any other type does nothing.
        if (shareType == 1) {
            ShareDialog shareDialog = new ShareDialog(context);
            shareDialog.shareInfo = actShareInfo;
            shareDialog.show();
        } else if (shareType == 2) {
            shareToWechat(0, actShareInfo);
        } else if (shareType == 3) {
            shareToWechat(1, actShareInfo);
        }
    }

    /**
     * The row's manage menu: edit, share rewards, take offline.
     */
    public final void onActivityManageClick(ActivityManageList item) {
        // The listener gets the adapter and this item. The online and delete entries are hidden,
        // so only edit, commission, reward, offline and cancel respond, and each handler receives
        // the dialog with a numeric case id.
        ConfirmDialogRef dialog = new ConfirmDialogRef(context);
        dialog.listener = new ActivityManageHolder(adapter, item);
        dialog.setContentView(R.layout.dialog_activity_action);
        dialog.findViewById(R.id.tv_online).setVisibility(View.GONE);
        dialog.findViewById(R.id.tv_delete).setVisibility(View.GONE);
        dialog.findViewById(R.id.tv_edit).setOnClickListener(new SwitchClickListener(18, dialog));
        dialog.findViewById(R.id.tv_commission).setOnClickListener(new ActionClickListener7(12, dialog));
        dialog.findViewById(R.id.tv_reward).setOnClickListener(new ClickHandler3(17, dialog));
        dialog.findViewById(R.id.tv_offline).setOnClickListener(new ClickHandler2(15, dialog));
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new ContextMenuClickListener(dialog, 12));
        dialog.show();
    }

    public final void onPromotionClick(ActivityManageList item) {
        // This fragment is passed as the ShareCallback, so the chooser's result comes back through
        // onShareSelected above.
        new ShareCallbacks(context, this, item).show();
    }

    public static final class PermissionList extends ArrayList<String> {
        public PermissionList() {
            add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fragment_online_act, viewGroup, false);
    }

    @Override
    public final void initViews(View view) {
        this.recyclerView = view.findViewById(R.id.online_recycler);
        this.emptyGroup = view.findViewById(R.id.group_no_content);
        this.refreshLayout = view.findViewById(R.id.refresh);
        // A span count of 1 lays the rows out as a single column.
        this.recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        this.adapter = new ActivityListAdapter(this, this.items);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.onItemClickListener = new ActivityItemClickListener(this);
        // shareToWechat and ThumbnailShareTask use wxApi, so it must be created and registered
        // here before any share starts.
        this.wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        this.wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public final void initData() {
        // Pull-to-refresh starts again at page 1 and requests that page.
        this.refreshLayout.U = new OnRefreshListener() {
            @Override
            public final void onRefresh() {
                ActivityListFragment.this.pageIndex = INITIAL_VALUE;
                ((ShareActivityPresenter) ActivityListFragment.this.presenter).loadShareRecords(ActivityListFragment.INITIAL_VALUE);
            }
        };
        // Load-more advances pageIndex before the request, so onPageLoaded sees a page above 1 and
        // appends. Example: after pages 1 and 2, pageIndex becomes 3 and page 3 is requested.
        this.refreshLayout.r(new LoadMoreListener2() {
            @Override
            public final void onLoadMore() {
                ShareActivityPresenter shareActivityPresenter = (ShareActivityPresenter) ActivityListFragment.this.presenter;
                int nextPage = ActivityListFragment.this.pageIndex + 1;
                ActivityListFragment.this.pageIndex = nextPage;
                shareActivityPresenter.loadShareRecords(nextPage);
                Logger2.log(Log.INFO, "currentPageIndex", "" + ActivityListFragment.this.pageIndex);
            }
        });
    }

    @Override
    public final BasePresenter4 createPresenter() {
        // Reuses an existing presenter instead of building a second ShareActivityPresenter.
        return this.presenter != null ? (ShareActivityPresenter) this.presenter : new ShareActivityPresenter(context);
    }

    @Override
    public final void onRefresh() {
        // Besides reloading page 1, this asks the host to reload its activity status when the host
        // is an ActListActivity; any other host gets only the list reload.
        this.pageIndex = INITIAL_VALUE;
        ((ShareActivityPresenter) this.presenter).loadShareRecords(this.pageIndex);
        if (getActivity() instanceof ActListActivity) {
            ((ActivityStatusPresenter) ((ActListActivity) getActivity()).presenter).loadActivityStatus();
        }
    }

    @Override
    public final void finishLoading() {
        this.refreshLayout.i(200);
        this.refreshLayout.h(200);
    }

    @Override
    public final void onPageLoaded(RpBasePage<ActivityManageList> rpBasePage) {
        // Page 1 replaces the list. A later page with no records shows a toast and returns before
        // notifyDataSetChanged, which leaves the list and the empty view as they were.
        if (this.pageIndex == INITIAL_VALUE) {
            this.items.clear();
            this.refreshLayout.i(200);
        } else {
            this.refreshLayout.h(200);
            if (rpBasePage.getRecords() == null || rpBasePage.getRecords().size() == 0) {
                showToast("我是有底线的");
                return;
            }
        }
        // Null or empty records add nothing. On page 1 the list was just cleared, so it stays
        // empty and the empty group is shown.
        if (rpBasePage.getRecords() != null && !(rpBasePage.getRecords().isEmpty())) {
            this.items.addAll(rpBasePage.getRecords());
        }
        this.adapter.notifyDataSetChanged();
        if (this.items.size() == 0) {
            this.emptyGroup.setVisibility(View.VISIBLE);
        } else {
            this.emptyGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request codes 1 and 3 with RESULT_OK reload from page 1; any other result is left
        // to the super call.
        if ((requestCode == 1 || requestCode == 3) && resultCode == Activity.RESULT_OK) {
            this.pageIndex = INITIAL_VALUE;
            ((ShareActivityPresenter) this.presenter).loadShareRecords(this.pageIndex);
        }
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        // Only a true value with a presenter present reloads page 1; false does nothing.
        if (refreshing && this.presenter != null) {
            this.pageIndex = INITIAL_VALUE;
            ((ShareActivityPresenter) this.presenter).loadShareRecords(this.pageIndex);
        }
    }

    @Override
    public final void lazyLoad() {
        // The presenter must already be set here, because it is cast and called directly.
        this.pageIndex = INITIAL_VALUE;
        ((ShareActivityPresenter) this.presenter).loadShareRecords(this.pageIndex);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public final void shareToWechat(int scene, ActShareInfo actShareInfo) {
        WXMediaMessage wXMediaMessage = new WXMediaMessage();
        // The title formats the activity name with Locale.CHINA, and the description is the
        // poster's prize text.
        wXMediaMessage.title = String.format(Locale.CHINA, "邀请您参加%s活动", new Object[]{actShareInfo.getActivityName()});
        wXMediaMessage.description = actShareInfo.getActivityPosterPrizeText();
        new WXImageObject().setImagePath(actShareInfo.getActivityPosterUrl());
        WXWebpageObject wXWebpageObject = new WXWebpageObject();
        // The shared object is a web page pointing at the short URL; the poster only supplies the
        // thumbnail.
        wXWebpageObject.webpageUrl = actShareInfo.getActivityShareShortUrl();
        wXMediaMessage.mediaObject = wXWebpageObject;
        // The poster URL is loaded on a new thread with case id 5, and the message and scene
        // travel in the ThumbnailLoadCallback. shareToWechat itself sends nothing.
        new Thread(new ImageLoadTask(5, actShareInfo.getActivityPosterUrl(), new ThumbnailLoadCallback(this, wXMediaMessage, scene))).start();
    }

    // Scales the loaded poster into a thumbnail and sends the WeChat share request.
    public static final class ThumbnailShareTask implements Runnable {
        public final ActivityListFragment fragment;
        public final Bitmap bitmap;
        public final WXMediaMessage message;
        public final int scene;

        public ThumbnailShareTask(ActivityListFragment activityListFragment, Bitmap bitmap, WXMediaMessage wXMediaMessage, int i) {
            this.fragment = activityListFragment;
            this.bitmap = bitmap;
            this.message = wXMediaMessage;
            this.scene = i;
        }

        @Override
        public final void run() {
            // Scales to 120 by 120 pixels with filtering, then frees the source bitmap, so the
            // source must not be used after this.
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(this.bitmap, 120, 120, true);
            this.bitmap.recycle();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG ignores the quality value of 100. The compressed bytes become the message
            // thumbnail.
            createScaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            createScaledBitmap.recycle();
            // toByteArray returns a copy, so closing the stream afterwards leaves thumbData
            // intact.
            this.message.thumbData = byteArrayOutputStream.toByteArray();
            try {
                byteArrayOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the transaction string that tags this
            // request.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = this.message;
            req.scene = this.scene;
            // Relies on the fragment's wxApi, which initViews created and registered.
            this.fragment.wxApi.sendReq(req);
        }
    }
}
