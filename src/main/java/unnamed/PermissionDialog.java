/*
 * Shows a message and a phone number. Call closes the dialog and opens the dialer with the text in
 * phoneView at that moment, so whatever a caller puts there is what is dialled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.garvono.shop.share.R;

/**
 * 联系客服: the service phone number with a call button. The number shown is the one dialled.
 */
public final class PermissionDialog extends WidthRatioDialog {
    public final TextView messageView;
    public final TextView phoneView;

    public PermissionDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_contact_phone);
        messageView = findViewById(R.id.tv_message);
        phoneView = findViewById(R.id.tv_phone);
        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(v -> dismiss());
        ((TextView) findViewById(R.id.tv_call)).setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneView.getText()));
            // NEW_TASK lets the dialer start from the dialog's context even when that context is
            // not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        });
    }
}
