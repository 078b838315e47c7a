/*
 * Lists the user's quick replies, loaded from the server, and opens a chosen reply for editing.
 * createBinding resolves the required views, and initView registers this activity as the list's
 * source through the ActivityListView2 callbacks setLoading, hasMore, getRecyclerAdapter and
 * onItemSelected. onResume reloads the list every time the screen is shown, so replies changed on
 * other screens are fetched again on return. The add and edit text views get shared click
 * listeners that receive this activity.
 */
package com.garvono.shop.share.im.quick;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.im.QuickReplyInfo;
import com.garvono.shop.share.widget.TabBtnView;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import java.util.List;

import unnamed.ActivityClickListener;
import unnamed.ActivityListView2;
import unnamed.AppUtils;
import unnamed.BaseActivity3;
import unnamed.ClickHandler;
import unnamed.ShopShareService;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.DividerBinding;
import unnamed.Logger2;
import unnamed.ActivityQuickReplyBinding;
import unnamed.QuickReplyAdapter;
import unnamed.RootViewProvider;
import unnamed.ToastUtils;
import unnamed.ViewBindingUtils;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;

public class QuickReplyActivity extends BaseActivity3 implements ActivityListView2 {

    public ActivityQuickReplyBinding binding;

    @Override
    public final RootViewProvider createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_quick_reply, null, false);
        // id always holds the view being looked up, so the exception below names the one that was
        // missing.
        int id = R.id.divider;
        View divider = ViewBindingUtils.findChildViewById(R.id.divider, view);
        // The first divider is only bound to check that it is present.
        if (divider != null) {
            // The first divider is only checked for presence; its binding is not kept, and only
            // divider1's binding goes into the binding.
            DividerBinding.bind(divider);
            id = R.id.divider1;
            View divider1 = ViewBindingUtils.findChildViewById(R.id.divider1, view);
            if (divider1 != null) {
                DividerBinding dividerBinding = DividerBinding.bind(divider1);
                id = R.id.list_view;
                WidgetListView listView = (WidgetListView) ViewBindingUtils.findChildViewById(R.id.list_view, view);
                if (listView != null) {
                    id = R.id.tab_normal;
                    TabBtnView tabNormal = (TabBtnView) ViewBindingUtils.findChildViewById(R.id.tab_normal, view);
                    if (tabNormal != null) {
                        id = R.id.title;
                        // The title must be present but is not stored in the binding.
                        if ((TitleView) ViewBindingUtils.findChildViewById(R.id.title, view) != null) {
                            id = R.id.tv_add;
                            TextView tvAdd = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_add, view);
                            if (tvAdd != null) {
                                id = R.id.tv_quick_reply_edit;
                                TextView tvQuickReplyEdit = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_quick_reply_edit, view);
                                if (tvQuickReplyEdit != null) {
                                    return binding = new ActivityQuickReplyBinding((ConstraintLayout) view, dividerBinding, listView, tabNormal, tvAdd, tvQuickReplyEdit);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        ((WidgetListView) binding.listView).setAnInterface(this);
    }

    /**
     * isRefresh is passed unchanged to startRefresh, stopRefresh and updateData, so the start, the
     * stop and the data update all treat one load the same way.
     */
    @Override
    public final void setLoading(boolean isRefresh) {
        ((WidgetListView) binding.listView).startRefresh(isRefresh);
        // A single request returns the whole list, with no page or offset, so each call fetches
        // the same set of replies.
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getTechQuickReplies();
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onFailure(ServerException e) {
                ((WidgetListView) binding.listView).stopRefresh(isRefresh);
                Logger2.log(Log.INFO, "QuickReply", e.getMessage());
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public final void onSuccess2(Object result) {
                // The result is taken as a List of QuickReplyInfo, the item type the adapter from
                // getRecyclerAdapter expects.
                List quickReplyInfo = (List) result;
                ((WidgetListView) binding.listView).updateData(1, quickReplyInfo, isRefresh);
            }
        });
    }

    @Override
    public final boolean hasMore() {
        return true;
    }

    @Override
    public final BaseRecyclerAdapter<QuickReplyInfo> getRecyclerAdapter() {
        // A new adapter is created on each call and this activity keeps no reference to it.
        return new QuickReplyAdapter(this);
    }

    /**
     * The tapped reply goes under "quickReply", the key AddQuickReplyActivity reads to enter edit
     * mode; the position i is not used.
     */
    @Override
    public final void onItemSelected(int i, Object t) {
        QuickReplyInfo info = (QuickReplyInfo) t;
        Intent intent = new Intent(this, AddQuickReplyActivity.class);
        intent.putExtra("quickReply", info);
        AppUtils.startActivityAnimated(this, intent);
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void initListener() {
        // Both listeners are built with this activity; which screen each one opens is decided
        // inside them.
        binding.tvAdd.setOnClickListener(new ClickHandler(1, this));
        binding.tvQuickReplyEdit.setOnClickListener(new ActivityClickListener(29, this));
    }

    /**
     * Loading here also covers the first display, which is why initView does not call setLoading.
     */
    @Override
    public final void onResume() {
        super.onResume();
        setLoading(true);
    }
}
