/*
 * One observer type serves three screens, picked by kind, and casts target to the screen class of
 * that branch. Kind 0 parses a custom notification's JSON and, for system type 1 named "im",
 * reloads the fragment's waiting count and puts its presenter dialog into loading if it is
 * showing. Kind 1 turns the team sessions among recent contacts into TeamConversation rows, merges
 * them into the activity's adapter list and posts a delayed task with their team ids. Any other
 * kind posts a delayed ActionRunnable on the main screen's view pager once a contact list arrives.
 */
package unnamed;

import android.app.Dialog;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.garvono.shop.share.bean.im.CustomNotificationMsg;
import com.garvono.shop.share.bean.im.ExtServerInfo;
import com.garvono.shop.share.bean.im.TeamConversation;
import com.garvono.shop.share.im.ConversationListFragment;
import com.garvono.shop.share.im.CustomerGroupListActivity;
import com.garvono.shop.share.main.MainActivity;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class SessionEventObserver implements Observer, Serializable {
    /**
     * The target must be an instance of the class its branch casts to, or onEvent throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public SessionEventObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0: custom notifications for the conversation list, 1: recent team contacts, otherwise: recent contacts on the main screen
    @Override
    public final void onEvent(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ConversationListFragment fragment = (ConversationListFragment) target;
                CustomNotification customNotification = (CustomNotification) obj;
                if (customNotification != null) {
                    CustomNotificationMsg customNotificationMsg = new Gson().fromJson(customNotification.getContent(), CustomNotificationMsg.class);
                    if (customNotificationMsg != null) {
                        CustomNotificationMsg.Content data = customNotificationMsg.getData();
                        // The literal comes first, so a null sysName simply fails the match
                        // instead of throwing.
                        if (data != null && data.getSysType() == 1 && "im".equalsIgnoreCase(data.getSysName())) {
                            fragment.loadWaitingCount();
                            Dialog dialog = fragment.presenter;
                            if (dialog != null && dialog.isShowing()) {
                                fragment.presenter.setLoading(true);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 1:
                CustomerGroupListActivity activity = (CustomerGroupListActivity) target;
                List<RecentContact> recentContacts = (List) obj;
                int defaultFlag = CustomerGroupListActivity.DEFAULT_FLAG;
                // The refresh is scheduled before the list is checked, so it happens even for a
                // null or empty list.
                activity.scheduleRefresh();
                if (recentContacts != null && !recentContacts.isEmpty()) {
                    ArrayList<TeamConversation> conversations = new ArrayList<>();
                    ArrayList<String> teamIds = new ArrayList<>();
                    for (RecentContact recentContact : recentContacts) {
                        // Only team sessions become rows; other session types are skipped and
                        // their ids are not collected.
                        if (recentContact.getSessionType().equals(SessionTypeEnum.Team)) {
                            TeamConversation teamConversation = new TeamConversation();
                            String contactId = recentContact.getContactId();
                            teamConversation.setTid(contactId);
                            NimChatHelper.getInstance();
                            // The team may be null; then the name is "" and extServer is null,
                            // which Gson turns into a null extServerInfo.
                            Team team = NIMClient.getService(TeamService.class).queryTeamBlock(contactId);
                            String extServer = team != null ? team.getExtServer() : null;
                            String name = team != null ? team.getName() : "";
                            ExtServerInfo extServerInfo = new Gson().fromJson(extServer, ExtServerInfo.class);
                            MsgAttachment attachment = null;
                            String content = recentContact.getContent();
                            // Attachments are read only for custom messages; other types keep
                            // their text content as the preview.
                            if (MsgTypeEnum.custom.equals(recentContact.getMsgType())) {
                                attachment = recentContact.getAttachment();
                            }
                            if (attachment != null) {
                                if (attachment instanceof ClubShareInfo) {
                                    content = "[订房邀请]";
                                } else if (attachment instanceof ShopInfo) {
                                    content = "[位置]";
                                } else if (attachment instanceof ShopShareAttachment) {
                                    ShopShareAttachment shopShareAttachment = (ShopShareAttachment) attachment;
                                    int feedbackType = AppUtils2.toFeedbackType(shopShareAttachment.subType);
                                    // The title replaces the preview only when the feedback type
                                    // matches 2 or 18; otherwise the original content stays.
                                    if (Logger3.matchesType(2, feedbackType) || Logger3.matchesType(18, feedbackType)) {
                                        content = shopShareAttachment.title;
                                    }
                                }
                            }
                            // For nick "Ann" and content "hi" the preview is "Ann：hi", joined with
                            // a full-width colon.
                            teamConversation.setMessagePreview(String.format("%s：%s", recentContact.getFromNick(), content));
                            teamConversation.setConversationName(name);
                            teamConversation.setLastMsgTime(recentContact.getTime());
                            teamConversation.setUnreadCount(0);
                            // At least two avatar URLs are needed: the first becomes the image and
                            // the second the tech image; with zero or one, neither is set.
                            if (!(extServerInfo == null || extServerInfo.getAvatarUrlList() == null || extServerInfo.getAvatarUrlList().size() <= 1)) {
                                teamConversation.setImageUrl(extServerInfo.getAvatarUrlList().get(0));
                                teamConversation.setTechImgUrl(extServerInfo.getAvatarUrlList().get(1));
                            }
                            conversations.add(teamConversation);
                            teamIds.add(contactId);
                        }
                    }
                    BaseRecyclerAdapter baseRecyclerAdapter = activity.adapter;
                    if (baseRecyclerAdapter != null) {
                        List<TeamConversation> list = baseRecyclerAdapter.data;
                        if (list != null) {
                            // Merge updates into conversations already shown; what is left gets appended
                            for (TeamConversation existing : list) {
                                for (TeamConversation updated : conversations) {
                                    if (updated.getTid().equals(existing.getTid())) {
                                        existing.cloneOther(updated);
                                        conversations.remove(updated);
                                        break;
                                    }
                                }
                            }
                        }
                        // When the adapter list is null the new rows are dropped, though the
                        // adapter is still notified.
                        if (conversations.size() > 0 && list != null) {
                            list.addAll(conversations);
                        }
                        activity.adapter.notifyDataSetChanged();
                        if (activity.binding != null) {
                            // teamIds holds every team contact from this event, merged rows
                            // included, and is handed over after 500 ms.
                            activity.binding.root.postDelayed(new DispatchTask(3, activity, teamIds), 500);
                        }
                    }
                }
                return;
            default:
                MainActivity mainActivity = (MainActivity) target;
                List<RecentContact> contacts = (List) obj;
                int initialIndex = MainActivity.INITIAL_INDEX;
                if (contacts != null) {
                    // The contacts themselves are not read here; any non-null list only triggers
                    // the delayed runnable after 500 ms.
                    mainActivity.viewPager.postDelayed(new ActionRunnable(3, mainActivity), 500);
                    return;
                }
                return;
        }
    }
}
