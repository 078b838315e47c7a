/*
 * A confirmation dialog that can't be cancelled, with title, subtitle, content and two buttons
 * whose views are public so callers fill them in directly. Confirm and cancel each call their
 * optional listener and then dismiss the dialog, so a listener needs no dismiss of its own; the
 * close image uses TitleBackListener type 8.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvono.shop.share.R;

public class ConfirmDialog extends WidthRatioDialog {
    public final TextView cancelText;
    public final TextView confirmText;
    public final TextView titleText;
    public final TextView subTitleText;
    public final TextView contentText;
    public final ImageView closeImage;

    /**
     * Set after construction; when null the confirm button only dismisses the dialog.
     */
    public DialogInterface.OnClickListener confirmListener;
    public DialogInterface.OnCancelListener cancelListener;

    public static final int NONE = 0;

    public ConfirmDialog(Context context) {
        super(context);
        // With this off, the back key and taps outside don't close the dialog, so only the buttons
        // and close image end it.
        setCancelable(false);

        setContentView(R.layout.dialog_confirm);
        cancelText = findViewById(R.id.tv_cancel);
        confirmText = findViewById(R.id.tv_confirm);
        titleText = findViewById(R.id.tv_title);
        subTitleText = findViewById(R.id.tv_sub_title);
        contentText = findViewById(R.id.tv_content);
        closeImage = findViewById(R.id.img_close);

        cancelText.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel(this);
            dismiss();
        });
        confirmText.setOnClickListener(v -> {
            if (confirmListener != null)
                confirmListener.onClick(this, NONE);
            dismiss();
        });
        closeImage.setOnClickListener(new TitleBackListener(this, 8));
    }

    public final void setCancelText(String text) {
        cancelText.setText(text);
    }

    public final void setConfirmText(String text) {
        confirmText.setText(text);
    }

    public final void setContentText(String text) {
        contentText.setText(text);
    }

    public final void hideSubTitle() {
        subTitleText.setVisibility(View.GONE);
    }

    public final void setTitleText(String text) {
        titleText.setText(text);
    }
}
