/*
 * Dialog showing the club card. createView inflates the card layout and bindViews stores its views
 * in binding, which stays null until bindViews has run.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.garvono.shop.share.R;

/**
 * Card of the club (logo, name, address, map) that the chat can send to the customer as the
 * shop's location.
 */
public final class ClubCardDialog extends BaseDialog {
    public final Context context;
    public ClubCardBinding binding;

    public ClubCardDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final View createView(LayoutInflater inflater) {
        // Inflated with no parent, so the layout params on the XML root are not applied by this
        // call.
        return inflater.inflate(R.layout.dialog_club_card, null);
    }

    @Override
    public final void bindViews(View view) {
        binding = ClubCardBinding.bind(view);
    }
}
