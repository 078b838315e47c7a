package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvono.shop.share.R;

/**
 * Asks for the reason before a room is disabled. Confirm with an empty reason is refused; otherwise
 * listener runs and the dialog closes.
 */
public final class OptionsDialog extends WidthRatioDialog {
    public final EditText reasonInput;
    public DialogInterface.OnClickListener listener;

    public OptionsDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_disable_room);
        reasonInput = findViewById(R.id.edt_reason);
        TextView cancelText = findViewById(R.id.tv_cancel);
        TextView confirmText = findViewById(R.id.tv_confirm);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(getReason())) {
                    ToastUtils.showToast("请输入禁用原因...");
                    return;
                }
                if (listener != null) {
                    listener.onClick(OptionsDialog.this, ConfirmDialog.NONE);
                }
                dismiss();
            }
        });
    }

    public final String getReason() {
        return reasonInput.getText().toString().trim();
    }
}
