/*
 * Handles the server's answer when the dialog's user applies to receive one waiting customer. Both
 * paths first clear the dialog's requesting flag. A failure only shows the server message. A
 * success either closes the dialog and opens a one-to-one chat, or says why the reception failed
 * and calls setLoading(true) on the dialog.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.im.ReceptionCustomer;
import com.garvono.shop.share.bean.im.ReceptionStatus;
import com.garvono.shop.share.im.chat.ChatActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Locale;

/**
 * Result of applying to receive a waiting customer: status 1 opens the chat with the customer,
 * 2 (received by someone else) and 3 (expired) are told and the list reloads.
 */
public final class ReceptionCallback extends HttpObserver {
    /**
     * The dialog that sent the request; its requesting flag, loading state and context are all
     * used here.
     */
    public final CustomerReceptionDialog dialog;
    public final ReceptionCustomer customer;

    public ReceptionCallback(CustomerReceptionDialog dialog, ReceptionCustomer customer) {
        super(0);
        this.dialog = dialog;
        this.customer = customer;
    }

    @Override
    public final void onFailure(ServerException e) {
        dialog.requesting = false;
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public final void onSuccess2(Object data) {
        // Cleared before the null check, so the flag is reset even when the reply has no body.
        dialog.requesting = false;
        ReceptionStatus status = (ReceptionStatus) data;
        // A null body ends here with no toast and no reload.
        if (status == null) {
            return;
        }
        if (status.getStatus() == 1) {
            ToastUtils.showToast("接待成功");
            dialog.dismiss();
            // The chat is opened as a P2P session keyed by the customer's account id.
            ChatActivity.start(dialog.getContext(), customer.getAccid(), SessionTypeEnum.P2P, 0);
            return;
        }
        if (status.getStatus() == 2) {
            ToastUtils.showToast(String.format(Locale.CHINA, "用户已被%s接待", status.getReceiveSellerName()));
        } else if (status.getStatus() == 3) {
            ToastUtils.showToast("接待已过期");
        }
        // Reached for every status except 1, so an unknown status gets no toast but still reloads.
        dialog.setLoading(true);
    }
}
