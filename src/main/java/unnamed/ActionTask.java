/*
 * Runs one of three deferred actions chosen by actionId, reading its typed inputs from the
 * inherited args array by position. Case 0 sends a join request for the business id carried by a
 * chat custom message and hands the reply to a ReceptionStatusCallback. Any other id refreshes a
 * member-management or operate-record screen by calling its onResume.
 */
package unnamed;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.bean.im.RqCustomMessage;
import com.garvono.shop.share.im.chat.ChatActivity;
import com.garvono.shop.share.member.MemberManagerActivity;
import com.garvono.shop.share.room.detail.OperateRecordActivity;

import java.util.HashMap;

import okhttp3.RequestBody;

public final class ActionTask extends Invocation {
    public final int actionId;

    /**
     * i selects the branch in invoke, and args must follow that branch's layout, because each
     * element is cast without any check.
     */
    public ActionTask(int i, Object[] args) {
        super(args);
        this.actionId = i;
    }

    @Override
    public final void invoke() {
        switch (this.actionId) {
            case 0: {
                ChatActivity activity = (ChatActivity) this.args[0];
                Long id = (Long) this.args[1];
                RqCustomMessage message = (RqCustomMessage) this.args[2];
                ArgsSignature signature = (ArgsSignature) this.args[3];
                ChatPresenter presenter = (ChatPresenter) activity.presenter;
                long businessId = message.getBusinessId();
                ((ChatView) presenter.view).showLoading();
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", businessId);
                RequestBody body = HttpParamUtil.createBody(map);
                HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).joinTeamReception(body);
                HttpEngine.getInstance().request(request, new ReceptionStatusCallback(presenter));
                break;
            }
            case 1: {
                MemberManagerActivity activity = (MemberManagerActivity) this.args[0];
                ArgsSignature signature = (ArgsSignature) this.args[1];
                activity.onResume();
                break;
            }
            // Every id other than 0 and 1 lands here, so args[0] must then be an
            // OperateRecordActivity.
            default: {
                OperateRecordActivity activity = (OperateRecordActivity) this.args[0];
                ArgsSignature signature = (ArgsSignature) this.args[1];
                activity.onResume();
                break;
            }
        }
    }
}
