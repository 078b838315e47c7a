/*
 * Builds the channel dialog from its layout and wires each channel row through bind to report one
 * fixed PaymentType. The caller sets listener before a row can be tapped. The title and the two
 * extra rows stay public so a caller can change or hide them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvono.shop.share.R;

/**
 * Asks how the amount still open on a combination checkout is collected (CombinationPayActivity1):
 * 扫码收款 reports PaymentType.CODE, POS收款 PaymentType.POS to listener. primaryView and
 * secondaryView are two further channel rows that a caller may hide; they report COMPLETE and
 * MEMBER.
 */
public final class PaymentHelper extends WidthRatioDialog {

    public final TextView titleView;
    public final TextView primaryView;
    public final TextView secondaryView;
    /**
     * May stay null; a tap then only closes the dialog.
     */
    public ItemSelectListener<PaymentType> listener;

    public PaymentHelper(Context context) {
        super(context);
        setContentView(R.layout.dialog_payment_helper);
        titleView = findViewById(R.id.tv_title);
        primaryView = findViewById(R.id.tv_primary);
        secondaryView = findViewById(R.id.tv_secondary);
        bind(primaryView, PaymentType.COMPLETE);
        bind(secondaryView, PaymentType.MEMBER);
        bind(findViewById(R.id.tv_code_pay), PaymentType.CODE);
        bind(findViewById(R.id.tv_pos_pay), PaymentType.POS);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** The dialog closes before the choice is reported. */
    public void bind(View view, final PaymentType type) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // The position is always 0; only the type tells the choices apart.
                    listener.onItemSelected(0, type);
                }
            }
        });
    }
}
