/*
 * Handles a member-page response for MemberListActivity by putting each MemberInfo record into the
 * adapter's memberMap under its id, then refreshing the adapter. A failed request is only logged
 * at INFO level with the activity tag, and the adapter is left as it is.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.member.MemberInfo;
import com.garvono.shop.share.member.list.MemberListActivity;

import java.util.List;

public final class MemberListCallback2 extends HttpObserver {

    public final MemberListActivity activity;

    public MemberListCallback2(MemberListActivity memberListActivity) {
        super(0);
        this.activity = memberListActivity;
    }

    @Override
    public final void onFailure(ServerException serverException) {
        Logger2.log(Log.INFO, this.activity.tag, serverException.getMessage());
    }

    @Override
    public final void onSuccess2(Object result) {
        RpBasePage rpBasePage = (RpBasePage) result;
        MemberListAdapter adapter = this.activity.adapter;
        List records = rpBasePage.getRecords();
        adapter.getClass();
        for (MemberInfo memberInfo : (List<MemberInfo>) records) {
            adapter.memberMap.put(memberInfo.getId(), memberInfo);
        }
        // Notifying once after the loop redraws the list a single time for the whole page.
        adapter.notifyDataSetChanged();
    }
}
