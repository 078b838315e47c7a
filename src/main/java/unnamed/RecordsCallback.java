/*
 * Fills the chat records screen from one cloud history response. Each record becomes an IMMessage,
 * and the list then replaces the adapter's messages wholesale. The no-content view is shown or
 * hidden to match.
 */
package unnamed;

import android.view.View;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.im.ChatRecords;
import com.garvono.shop.share.bean.im.ChatRecordsResponse;
import com.garvono.shop.share.im.record.RecordsListActivity;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The cloud messages between the two accounts. They arrive newest first and are shown oldest
 * first, the "from" account's on the right.
 */
public final class RecordsCallback extends HttpObserver {
    public final RecordsListActivity activity;

    public RecordsCallback(RecordsListActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onFailure(ServerException e) {
        // The loading is hidden first on both paths.
        activity.hideLoading();
        activity.showError(e);
    }

    @Override
    public final void onSuccess2(Object data) {
        activity.hideLoading();
        ChatRecordsResponse response = (ChatRecordsResponse) data;
        ArrayList<IMMessage> messages = new ArrayList<>();
        // A null response or a null message list leaves the list empty, which clears the screen
        // and shows the no-content view.
        if (response != null && response.getMsgs() != null) {
            for (ChatRecords record : response.getMsgs()) {
                IMMessage message = record.changeToIMInfo();
                // Messages from fromAccid keep the direction changeToIMInfo gave them, and only
                // the others are forced to incoming. fromAccid must not be null here.
                if (!activity.fromAccid.equals(record.getFrom())) {
                    message.setDirect(MsgDirectionEnum.In);
                }
                messages.add(message);
            }
        }
        // Records that arrive as C, B, A are shown as A, B, C.
        Collections.reverse(messages);
        // The messages are replaced rather than appended, so a second reply does not duplicate
        // them.
        activity.adapter.messages.clear();
        activity.adapter.messages.addAll(messages);
        activity.adapter.notifyDataSetChanged();
        activity.binding.viewNoContent.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
