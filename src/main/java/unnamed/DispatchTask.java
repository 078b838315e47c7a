/*
 * Wraps a case id and two untyped objects in a Runnable, so several deferred actions can share one
 * class; run casts the objects according to the id. Callers must pass objects of the types the
 * chosen case expects, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.netease.nimlib.c.b.a_2;
import com.netease.nimlib.n.e_2;
import com.garvono.shop.share.im.CustomerGroupListActivity;
import com.garvono.shop.share.member.list.MemberListActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

// Runs one of several deferred actions, chosen by type.
public final class DispatchTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int type;

    public DispatchTask(int caseId, Object firstObject, Object secondObject) {
        this.type = caseId;
        this.first = firstObject;
        this.second = secondObject;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Any id outside 0 to 3 treats first as a MemberListActivity and second as the keyword
            // captured when the task was made.
            default: {
                MemberListActivity activity = (MemberListActivity) this.first;
                String keyword = (String) this.second;
                // Only search if the keyword has not changed in the meantime.
                if (activity.keyword.equals(keyword)) {
                    activity.loadData(true);
                }
                return;
            }
            // Cases 0 to 2 pass both objects, cast to the named types, to static methods of those
            // classes.
            case 1:
                e_2.a((e_2) this.first, (com.netease.nimlib.n.c.b) this.second);
                return;
            case 0:
                a_2.m((a_2) this.first, (Context) this.second);
                return;
            case 2:
                com.netease.nimlib.n.g.a((com.netease.nimlib.n.g) this.first, (com.netease.nimlib.n.d.b) this.second);
                return;
            // Requests team members for each team id in the list, using the current chat account.
            // When that account is empty, no request is sent for any id. Each reply goes to a
            // GroupMemberCallback that holds the activity and its team id.
            case 3: {
                CustomerGroupListActivity customerGroupListActivity = (CustomerGroupListActivity) this.first;
                List list = (List) this.second;
                int i = CustomerGroupListActivity.DEFAULT_FLAG;
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    String teamId = (String) iterator.next();
                    String account = NimChatHelper.getInstance().account;
                    if (!TextUtils.isEmpty(account)) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("accid", account);
                        map.put("tid", teamId);
                        HttpRequest httpRequest = HttpEngine.getInstance().getService(ShopShareService.class).requestTeamFriend(HttpParamUtil.createBody(map));
                        HttpEngine.getInstance().request(httpRequest, new GroupMemberCallback(customerGroupListActivity, teamId));
                    }
                }
                return;
            }
        }
    }
}
