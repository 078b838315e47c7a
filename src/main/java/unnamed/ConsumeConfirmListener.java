/*
 * Dialog button handler that submits a member consume through MemberPayPresenter when pressed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Confirms a member payment that needs no password: the consume goes out with the card number only.
 */
public final class ConsumeConfirmListener implements DialogInterface.OnClickListener {
    public final MemberPayPresenter presenter;
    public final String cardNo;

    public ConsumeConfirmListener(MemberPayPresenter presenter, String cardNo) {
        this.presenter = presenter;
        this.cardNo = cardNo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The static submitConsume gets the presenter, the card number, and null as its second and
        // fourth arguments.
        MemberPayPresenter.submitConsume(presenter, null, cardNo, null);
    }
}
