/*
 * Shows a paged list of team conversations and opens the team chat for a tapped row. initViews
 * wires the list view to this activity, requests the first page, registers three IM observers and
 * sets the title from the "customMsg" extra; onDestroy unregisters the same three observers. Each
 * page comes from ShopShareService with 20 records. Before the page reaches the list, each record
 * is filled in from the locally cached team and its recent contact: the name, a "sender：content"
 * preview, the time and two avatar URLs parsed from the team's extServer JSON. onResume posts a
 * delayed task, 500 ms later, on the root container.
 */
package com.garvono.shop.share.im;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.im.CustomerGroupMsg;
import com.garvono.shop.share.bean.im.ExtServerInfo;
import com.garvono.shop.share.bean.im.TeamConversation;
import com.garvono.shop.share.im.chat.ChatActivity;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import java.util.List;

import unnamed.ActivityListView2;
import unnamed.HttpRequest;
import unnamed.AppUtils2;
import unnamed.BaseActivity3;
import unnamed.BindingUtils;
import unnamed.ClickDispatcher4;
import unnamed.ClubShareInfo;
import unnamed.DelayedToast;
import unnamed.EventObserver;
import unnamed.HttpObserver;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.NimChatHelper;
import unnamed.NimEventObserver;
import unnamed.RootViewProvider;
import unnamed.SessionEventObserver;
import unnamed.ShopInfo;
import unnamed.ShopShareAttachment;
import unnamed.ShopShareService;
import unnamed.TeamConversationAdapter;
import unnamed.ToastUtils;
import unnamed.ToolbarListHolder;

@Deprecated
public class CustomerGroupListActivity extends BaseActivity3 implements ActivityListView2 {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Replaced on every getRecyclerAdapter call; only the latest instance is kept here.
     */
    public TeamConversationAdapter adapter;

    /**
     * Assigned in inflateBinding. setLoading, initViews and bindListeners dereference it without a
     * null check, so they rely on inflateBinding having run first.
     */
    public ToolbarListHolder binding;

    @Override
    public final int getTitleResId() {
        return 0;
    }

    @Override
    public final RootViewProvider inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_customer_group_msg, null, false);
        // Each id is stored in missingId just before its lookup, so the exception names the first
        // absent view. img_back must exist even though ToolbarListHolder does not receive it.
        int missingId = R.id.cly_container_title;
        ConstraintLayout titleContainer = (ConstraintLayout) BindingUtils.findChildViewById(R.id.cly_container_title, view);
        if (titleContainer != null) {
            missingId = R.id.container_back;
            LinearLayout containerBack = (LinearLayout) BindingUtils.findChildViewById(R.id.container_back, view);
            if (containerBack != null) {
                missingId = R.id.img_back;
                if ((ImageView) BindingUtils.findChildViewById(R.id.img_back, view) != null) {
                    missingId = R.id.list_view;
                    WidgetListView listView = (WidgetListView) BindingUtils.findChildViewById(R.id.list_view, view);
                    if (listView != null) {
                        missingId = R.id.tv_count;
                        TextView countView = (TextView) BindingUtils.findChildViewById(R.id.tv_count, view);
                        if (countView != null) {
                            missingId = R.id.tv_title;
                            TextView titleView = (TextView) BindingUtils.findChildViewById(R.id.tv_title, view);
                            if (titleView != null) {
                                // The field is assigned and returned in one step, so it holds the
                                // same holder that the base class receives.
                                return binding = new ToolbarListHolder((ConstraintLayout) view, titleContainer,
                                        containerBack, listView, countView, titleView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final BaseRecyclerAdapter<TeamConversation> getRecyclerAdapter() {
        adapter = new TeamConversationAdapter(this);
        return adapter;
    }

    @Override
    public final boolean hasMore() {
        // Always true, whatever page was loaded last.
        return true;
    }

    @Override
    public final void onItemSelected(int position, Object data) {
        TeamConversation teamConversation = (TeamConversation) data;
        ChatActivity.start(this, teamConversation.getTid(), SessionTypeEnum.Team, 0);
    }

    @Override
    public final void bindListeners() {
        ((LinearLayout) binding.inputView).setOnClickListener(new ClickDispatcher4(27, this));
    }

    @Override
    public final void initViews() {
        // This activity is registered with the list view before the first load is requested.
        binding.listView.setAnInterface(this);
        // The first page is requested with refresh set to true, before the observers below are
        // registered and before the title is set.
        setLoading(true);

        // Each observer registered with true here is unregistered with false in onDestroy, so the
        // two call sites must stay in step.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContactDeleted(recentContactDeletedObserver, true);
        NimChatHelper.observeTeamRemove2(userStateObserver, true);

        CustomerGroupMsg customMsg = (CustomerGroupMsg) getIntent().getSerializableExtra("customMsg");
        // Without the extra the title keeps the layout's text, and the list still loads.
        if (customMsg == null) {
            return;
        }
        ((TextView) binding.titleView).setText(customMsg.getConversationName());
    }

    public final void scheduleRefresh() {
        // The null check on binding guards the post to its container.
        if (binding == null) {
            return;
        }
        // Posts a DelayedToast, built with code 1 and this activity, to run 500 ms later through
        // the root container.
        binding.getContainer().postDelayed(new DelayedToast(1, this), 500L);
    }

    @Override
    public final void setLoading(boolean refresh) {
        binding.listView.startRefresh(refresh);
        // The page index comes from the list view, and the page size is fixed at 20.
        HttpRequest apiCall = HttpEngine.getInstance().getService(ShopShareService.class)
                .getTeamConversationPage(binding.listView.getPageIndex(), 20);
        HttpEngine.getInstance().request(apiCall, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object data) {
                RpBasePage<TeamConversation> page = (RpBasePage<TeamConversation>) data;
                // A null page, or a refresh whose records are null or empty, hands updateData zero
                // pages and no data. A non-refresh page with no records takes the else branch
                // instead.
                if (page == null || (refresh && (page.getRecords() == null || page.getRecords().isEmpty()))) {
                    binding.listView.updateData(0, null, refresh);
                } else {
                    List<TeamConversation> conversationList = page.getRecords();
                    if (conversationList != null) {
                        // Records are enriched in place. A record whose team or recent contact is
                        // not cached locally is skipped by continue but still passed to updateData
                        // unchanged.
                        for (TeamConversation item : conversationList) {
                            String tid = item.getTid();
                            Team team = NIMClient.getService(TeamService.class).queryTeamBlock(tid);
                            if (team == null) {
                                continue;
                            }
                            String extServer = team.getExtServer();
                            // Gson returns null for a null or empty extServer, which the info null
                            // check below handles; malformed JSON throws JsonSyntaxException out
                            // of onSuccess2.
                            ExtServerInfo info = new Gson().fromJson(extServer, ExtServerInfo.class);
                            RecentContact recent = NIMClient.getService(MsgService.class)
                                    .queryRecentContact(tid, SessionTypeEnum.Team);
                            if (recent == null) {
                                continue;
                            }
                            item.setConversationName(team.getName());
                            String content = recent.getContent();
                            // Only custom messages get a label in place of the raw content.
                            // ClubShareInfo becomes a room-booking-invitation tag and ShopInfo a
                            // location tag. ShopShareAttachment becomes its title when
                            // Logger3.isEnabled accepts code 2 or 18 for its feedback type. Any
                            // other attachment keeps recent.getContent().
                            if (MsgTypeEnum.custom.equals(recent.getMsgType())) {
                                MsgAttachment attachment = recent.getAttachment();
                                if (attachment instanceof ClubShareInfo) {
                                    content = "[订房邀请]";
                                } else if (attachment instanceof ShopInfo) {
                                    content = "[位置]";
                                } else if (attachment instanceof ShopShareAttachment) {
                                    ShopShareAttachment shareAttachment = (ShopShareAttachment) attachment;
                                    int feedbackType = AppUtils2.toFeedbackType(shareAttachment.subType);
                                    if (Logger3.isEnabled(2, feedbackType) || Logger3.isEnabled(18, feedbackType)) {
                                        content = shareAttachment.title;
                                    }
                                }
                            }
                            // The preview uses a full-width colon: a sender nick "A" with content
                            // "[位置]" gives "A：[位置]".
                            item.setMessagePreview(String.format("%s：%s", recent.getFromNick(), content));
                            item.setLastMsgTime(recent.getTime());
                            // Avatars are set only when the list holds at least two URLs: index 0
                            // becomes the image URL and index 1 the tech image URL. A single URL
                            // leaves both unchanged.
                            if (info != null && info.getAvatarUrlList() != null && info.getAvatarUrlList().size() > 1) {
                                item.setImageUrl(info.getAvatarUrlList().get(0));
                                item.setTechImgUrl(info.getAvatarUrlList().get(1));
                            }
                        }
                    }
                    // Passes the server's total page count together with the records enriched
                    // above.
                    binding.listView.updateData(page.getTotalPages(), page.getRecords(), refresh);
                }
            }

            @Override
            public final void onFailure(ServerException error) {
                // On failure only stopRefresh runs and the error is logged at INFO; updateData is
                // not called, so rows already loaded stay.
                binding.listView.stopRefresh(refresh);
                Logger3.log(Log.INFO, CustomerGroupListActivity.this.tag, error.getMessage(), error);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistration runs after super.onDestroy and mirrors the three registrations in
        // initViews.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContactDeleted(recentContactDeletedObserver, false);
        NimChatHelper.observeTeamRemove2(userStateObserver, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first.
        scheduleRefresh();
    }

    /**
     * Receives a message count and shows it in emptyView, visible with the number when it is
     * positive and hidden otherwise. It reads binding through its reference to the activity.
     */
    public static final class UnreadCountCallback extends HttpObserver {

        public final CustomerGroupListActivity activity;

        public UnreadCountCallback(CustomerGroupListActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final void onSuccess2(Object data) {
            Integer messageCount = (Integer) data;
            // A null count, or a binding not yet inflated, makes the callback do nothing.
            if (activity.binding == null || messageCount == null)
                return;
            ((TextView) activity.binding.emptyView).setVisibility(messageCount > 0 ? View.VISIBLE : View.GONE);
            ((TextView) activity.binding.emptyView).setText(String.valueOf(messageCount));
        }

        @Override
        public final void onFailure(ServerException error) {
            // A failure is logged at INFO under a fixed tag and shown to the user as a toast.
            Logger2.log(Log.INFO, "CustomerGroupListActivity", error.getLocalizedMessage());
            ToastUtils.showToast(error.getMessage());
        }
    }

    /**
     * Field initializers run during construction, so all three observers exist before initViews
     * registers them; each one gets a distinct code and this activity.
     */
    public final NimEventObserver recentContactDeletedObserver = new NimEventObserver(0, this);
    public final SessionEventObserver recentContactObserver = new SessionEventObserver(1, this);

    public final EventObserver userStateObserver = new EventObserver(2, this);

}
