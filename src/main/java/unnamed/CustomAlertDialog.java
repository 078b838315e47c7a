/*
 * Creates an AlertDialog.Builder around an inflated custom layout and keeps references to its
 * message text, positive button and divider so callers can fill them in before building the
 * dialog. The constructor does not set the dialog field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garvono.shop.share.R;

public final class CustomAlertDialog {

    public final AlertDialog.Builder builder;
    public final TextView messageView;
    public final Button positiveButton;
    public final View dividerView;

    public AlertDialog dialog;

    public CustomAlertDialog(Context context) {
        builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.widget_custom_alert_dialog, null);
        builder.setView(dialogView);
        // The dialog cannot be dismissed with the back key, so it has to be closed from its
        // buttons.
        builder.setCancelable(false);
        messageView = dialogView.findViewById(R.id.tv_message);
        positiveButton = dialogView.findViewById(R.id.button1);
        Button negativeButton = dialogView.findViewById(R.id.button2);
        dividerView = dialogView.findViewById(R.id.divider2);
    }
}
