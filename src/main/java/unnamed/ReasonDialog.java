/*
 * Builds its content in the constructor, setting the layout first so the findViewById lookups find
 * the reason field and both buttons. Cancel only dismisses and never calls callback. The confirm
 * click goes to a ConfirmClickListener that holds this dialog. callback is a public field the
 * caller has to set after construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvono.shop.share.R;

/**
 * Asks for the reason before a room is disabled. ConfirmClickListener refuses an empty reason;
 * otherwise callback gets the reason and the dialog closes.
 */
public final class ReasonDialog extends WidthRatioDialog {
    public final EditText reasonEdit;
    public ItemSelectListener<String> callback;

    public ReasonDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_disable_room);
        reasonEdit = findViewById(R.id.edt_reason);
        TextView cancelText = findViewById(R.id.tv_cancel);
        TextView confirmText = findViewById(R.id.tv_confirm);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmText.setOnClickListener(new ConfirmClickListener(this));
    }
}
