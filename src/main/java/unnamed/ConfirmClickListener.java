/*
 * Confirm button handler for a reason dialog. An empty entry shows a prompt toast and leaves the
 * dialog open. Otherwise the text goes to the dialog's callback with index 0 (when a callback is
 * set) and the dialog is cancelled.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {

    public final ReasonDialog owner;

    public ConfirmClickListener(ReasonDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ReasonDialog owner = this.owner;
        String string = owner.reasonEdit.getText().toString();
        if (TextUtils.isEmpty(string)) {
            ToastUtils.showToast("请输入禁用原因...");
        } else {
            ItemSelectListener<String> listener = owner.callback;
            if (listener != null) {
                listener.onItemSelected(0, string);
            }
            owner.cancel();
        }
    }
}
