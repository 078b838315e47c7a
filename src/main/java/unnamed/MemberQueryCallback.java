package unnamed;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

/**
 * Members of a team chat: the profile of the first member who is not the logged-in account is
 * handed on.
 */
public final class MemberQueryCallback implements RequestCallback {
    public final NimChatHelper owner;
    public final BasePresenter2.Callback<NimUserInfo> callback;

    public MemberQueryCallback(NimChatHelper owner, BasePresenter2.Callback<NimUserInfo> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object param) {
        List<TeamMember> members = (List<TeamMember>) param;
        if (members == null) {
            return;
        }
        for (TeamMember member : members) {
            if (member.getAccount().equals(owner.account)) {
                continue;
            }
            NimUserInfo info = NimChatHelper.getUserInfo2(member.getAccount());
            if (info != null) {
                callback.onSuccess(info);
                return;
            }
        }
    }

    @Override
    public final void onFailed(int code) {
        Logger2.log(4, owner.tag, "查询群成员失败，code=" + code);
    }

    @Override
    public final void onException(Throwable exception) {
        Logger2.log(4, owner.tag, "查询群成员失败，e=" + exception);
    }
}
