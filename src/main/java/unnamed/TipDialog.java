/*
 * Inflates dialog_tip and exposes its views under several field names. Cancel only dismisses.
 * Confirm runs confirmListener, if one is set, and then dismisses, so the listener never has to
 * close the dialog itself. showTitle, hideCancel and setup only change visibility, so they can be
 * called at any time after construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvono.shop.share.R;

/**
 * A tip with a title, a text and a confirm button (and a cancel button a caller may hide). The
 * views go by several names in the callers; each name is the same view.
 */
public final class TipDialog extends WidthRatioDialog {
    public final TextView titleText;
    public final TextView titleView;
    public final TextView subTitleView;
    public final TextView tipText;
    public final TextView contentView;
    public final TextView contentText;
    public final TextView messageText;
    public final TextView confirmButton;
    public final TextView okButton;
    public final TextView confirmView;
    public final TextView cancelView;
    /**
     * Callers set this before the confirm click; when it is null, confirm only closes the dialog.
     */
    public View.OnClickListener confirmListener;

    public TipDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_tip);
        titleText = titleView = findViewById(R.id.tv_title);
        subTitleView = findViewById(R.id.tv_sub_title);
        tipText = contentView = contentText = messageText = findViewById(R.id.tv_content);
        confirmButton = okButton = confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(v -> dismiss());
        confirmButton.setOnClickListener(v -> {
            // The listener runs before dismiss, so it still sees the dialog's views while they are
            // showing.
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
            dismiss();
        });
    }

    public final void showTitle() {
        titleText.setVisibility(View.VISIBLE);
    }

    public final void hideCancel() {
        cancelView.setVisibility(View.GONE);
    }

    /**
     * Only the title, the text and the confirm button show.
     */
    public final void setup() {
        subTitleView.setVisibility(View.GONE);
        // Both tv_sub_title and tv_cancel end up GONE.
        hideCancel();
    }
}
