package com.garvono.shop.share.im;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.google.gson.internal.LinkedTreeMap;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.garvono.shop.share.R;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.aspectj.annotation.DataPoint;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.User;
import com.garvono.shop.share.bean.im.ConversationInfo;
import com.garvono.shop.share.bean.im.SystemMsg;
import com.garvono.shop.share.bean.im.UserConversation;
import com.garvono.shop.share.im.chat.ChatActivity;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import java.util.Arrays;
import java.util.List;

import unnamed.ActionRunnable;
import unnamed.ActivityListView2;
import unnamed.ClickHandler4;
import unnamed.ConversationEventObserver;
import unnamed.CustomerReceptionDialog;
import unnamed.DataTracker;
import unnamed.EventBus;
import unnamed.EventHandler;
import unnamed.ForegroundTracker;
import unnamed.FragmentConversationListBinding;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.LazyVisibilityFragment;
import unnamed.Logger2;
import unnamed.LoginUserManager;
import unnamed.NimChatHelper;
import unnamed.SessionEventObserver;
import unnamed.ShopShareService;
import unnamed.TeamRemoveObserver;
import unnamed.TitleMenuListener;
import unnamed.ViewBindingUtils;

// 会话列表
public class ConversationListFragment extends LazyVisibilityFragment implements ActivityListView2, ConversationListAdapter.SystemClickListener {

    public FragmentConversationListBinding binding;
    public ConversationListAdapter adapter;
    public CustomerReceptionDialog presenter;

    @Override
    @DataPoint(event = DataEventType.ENTER, page = "page_sys_msg")
    @Keep
    public void onSystemClick(SystemMsg systemMsg) {
    }

    // 收消息的监听器，有新的未读消息时，sdk会通知。
    public final EventHandler recentContactObserver = new EventHandler(1, this);
    // 最近联系人删除的监听器
    public final ConversationEventObserver recentContactDeletedObserver = new ConversationEventObserver(1, this);
    public final TeamRemoveObserver onlineStatusObserver = new TeamRemoveObserver(1, this);
    /**
     * These observers are registered with true in onViewCreated and unregistered with false in
     * onDestroyView. Both calls must get the same instance, so they are final fields.
     */
    public final SessionEventObserver sessionObserver = new SessionEventObserver(0, this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_conversation_list, container, false);
        // missingId always holds the view currently being looked up, so the exception names the
        // first one absent. For example, a missing title gives R.id.title.
        int missingId = R.id.list_view;
        WidgetListView listView = (WidgetListView) ViewBindingUtils.findChildViewById(R.id.list_view, rootView);
        if (listView != null) {
            missingId = R.id.title;
            TitleView titleView = (TitleView) ViewBindingUtils.findChildViewById(R.id.title, rootView);
            if (titleView != null) {
                missingId = R.id.tv_count;
                TextView countView = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_count, rootView);
                if (countView != null) {
                    missingId = R.id.tv_reception_list;
                    TextView receptionListView = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_reception_list, rootView);
                    if (receptionListView != null) {
                        // The layout root must be a ConstraintLayout, or this cast fails.
                        ConstraintLayout layout = (ConstraintLayout) rootView;
                        binding = new FragmentConversationListBinding(layout, listView, titleView, countView, receptionListView);
                        return layout;
                    }
                }
            }
        }
        // A layout without one of the four views fails here instead of returning a partial
        // binding.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        NimChatHelper.getInstance();
        // Unregisters in the same order as onViewCreated registered, using the same four
        // observers.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
        NimChatHelper.getInstance();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContactDeleted(recentContactDeletedObserver, false);
        NimChatHelper.getInstance();
        NimChatHelper.observeTeamRemove2(onlineStatusObserver, false);
        NimChatHelper.getInstance();
        NimChatHelper.observeCustomNotification2(sessionObserver, false);
    }

    @Override
    public final void onPause() {
        super.onPause();
        NimChatHelper.getInstance();
        // Clears the chatting account set in onResume. The two calls must stay paired.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    public final void onResume() {
        super.onResume();
        NimChatHelper.getInstance();
        NIMClient.getService(MsgService.class).setChattingAccount("all", SessionTypeEnum.None);
        // Resume both schedules a delayed redraw and reloads the first page.
        refreshListDelayed();
        setLoading(true);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.listView.setAnInterface(this);
        binding.listView.getViewNoContent().setVisibility(View.GONE);

        NimChatHelper.getInstance();
        StatusCode status = NIMClient.getStatus();
        // Login is attempted only when the IM client reports UNLOGIN. Any result code other than
        // 200 shows a toast and posts the logout event.
        if (StatusCode.UNLOGIN.equals(status)) {
            LoginUserManager.getInstance().loginIm(new RequestCallbackWrapper<LoginInfo>() {
                @Override
                public void onResult(int code, LoginInfo info, Throwable throwable) {
                    if (200 != code) {
                        showToast("登录IM信息异常，请重新登录");
                        EventBus.getInstance().post("event_key_logout");
                    }
                }
            });
        }
        NimChatHelper.getInstance();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
        NimChatHelper.getInstance();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContactDeleted(recentContactDeletedObserver, true);
        NimChatHelper.getInstance();
        NimChatHelper.observeTeamRemove2(onlineStatusObserver, true);
        NimChatHelper.getInstance();
        NimChatHelper.observeCustomNotification2(sessionObserver, true);
        User user = LoginUserManager.getInstance().user;
        if (user != null) {
            String[] roles = user.getRoles();
            if (roles != null && roles.length > 0) {
                List<String> rolesList = Arrays.asList(roles);
                // Either role name, "manager" or "mgr", shows the back icon. A null user or null
                // or empty roles leaves it untouched.
                if (rolesList.contains("manager") || rolesList.contains("mgr")) {
                    binding.title.setBackIconVisibility(true);
                }
            }
        }
        // 接待列表
        binding.tvReceptionList.setOnClickListener(new ClickHandler4(28, this));
        binding.title.setRightMenuListener(new TitleMenuListener());
        // Only one listener is held. setRefreshing reassigns it whenever this fragment becomes
        // visible again.
        ForegroundTracker.instance.listener = this;
    }

    public final void loadWaitingCount() {
        HttpRequest call = HttpEngine.getInstance().getService(ShopShareService.class).getWaitingCount();
        HttpEngine.getInstance().request(call, new HttpObserver(0) {
            @Override
            public void onFailure(ServerException exception) {
                Logger2.log(Log.INFO, "conversation", exception.getLocalizedMessage());
                showToast(exception.getMessage());
            }

            @Override
            public void onSuccess2(Object result) {
                // Gson parses an untyped body into a LinkedTreeMap and reads numbers as Double,
                // hence the Double cast. "%.0f" turns 3.0 into "3". A count that is missing or
                // zero hides the label.
                if (result != null && binding != null && result instanceof LinkedTreeMap) {
                    Double waitingCount = (Double) ((LinkedTreeMap) result).get("waitingCount");
                    binding.tvCount.setText(String.format("%.0f", waitingCount));
                    binding.tvCount.setVisibility(waitingCount != null && waitingCount > 0.0D ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public final void lazyLoad() {
        setLoading(true);
    }

    @Override
    public final void setLoading(boolean refresh) {
        // Every page load also refreshes the waiting count.
        loadWaitingCount();
        binding.listView.startRefresh(refresh);
        // Pages hold 20 conversations; the page index comes from the list view.
        HttpRequest call = HttpEngine.getInstance().getService(ShopShareService.class).getBizConversationPage(binding.listView.getPageIndex(), 20);
        HttpEngine.getInstance().request(call, new HttpObserver(0) {
            @Override
            public void onFailure(ServerException exception) {
                binding.listView.stopRefresh(refresh);
                Logger2.log(Log.INFO, simpleName, exception.getMessage());
                showToast(exception.getMessage());
            }

            @Override
            public void onSuccess2(Object result) {
                ConversationInfo conversationInfo = (ConversationInfo) result;
                // A null result shows the no-content view and leaves the adapter and list
                // unchanged.
                binding.listView.getViewNoContent().setVisibility(conversationInfo == null ? View.VISIBLE : View.GONE);
                if (conversationInfo != null) {
                    // Uses the adapter field directly, so getRecyclerAdapter must already have
                    // created it.
                    adapter.conversationInfo = conversationInfo;
                    // Only item 0 is redrawn after conversationInfo changes.
                    adapter.notifyItemChanged(0);
                    RpBasePage<UserConversation> data = conversationInfo.getUserConvers();
                    // A refresh that returns no records clears the list with 0 pages and hides the
                    // no-content view again.
                    if (refresh && (data == null || data.getRecords() == null || data.getRecords().isEmpty())) {
                        binding.listView.updateData(0, null, true);
                        binding.listView.getViewNoContent().setVisibility(View.GONE);
                        refreshListDelayed();
                    } else if (data == null) {
                        binding.listView.updateData(0, null, false);
                    } else {
                        binding.listView.updateData(data.getTotalPages(), data.getRecords(), refresh);
                        refreshListDelayed();
                    }
                }
            }
        });
    }

    @Override
    public final boolean hasMore() {
        return true;
    }

    @Override
    public final BaseRecyclerAdapter<UserConversation> getRecyclerAdapter() {
        // Created once and reused; the system-click callback is wired only here.
        if (adapter == null) {
            adapter = new ConversationListAdapter(getContext());
            adapter.systemClickListener = this;
        }
        return adapter;
    }

    @Override
    public final void onItemSelected(int position, Object item) {
        // Items are UserConversation rows; a click opens a P2P chat with that conversation's
        // accid.
        UserConversation conversation = (UserConversation) item;
        ChatActivity.start(getContext(), conversation.getAccid(), SessionTypeEnum.P2P, 0);
    }

    @Override
    public final void onForegroundChanged(boolean isForeground) {
        DataTracker.getInstance().trackPage("page_dd_msg", isForeground);
    }

    public final void refreshListDelayed() {
        // Does nothing until onCreateView has built the binding.
        if (binding == null) {
            return;
        }
        // 延迟刷新界面
        binding.rootView.postDelayed(new ActionRunnable(1, this), 500L);
    }

    @Override
    public final void setRefreshing(boolean isVisibleToUser) {
        // Runs only when the fragment becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            uploadUserData();
            ForegroundTracker.instance.listener = this;
        }
    }

    @DataPoint(event = DataEventType.ENTER, page = "page_dd_msg")
    @Keep
    private void uploadUserData() {
    }
}
