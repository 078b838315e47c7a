/*
 * Handles two taps on the customer screen. Kind 0 shows the customer description dialog, created
 * once on the fragment and reused after that. Any other kind opens CallAssistantActivity with type
 * set to message, launched through AppUtils' animated start.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garvono.shop.share.customer.pool.CallAssistantActivity;
import com.garvono.shop.share.main.CustomerFragment;

public final class CustomerClickListener implements View.OnClickListener {
    public final CustomerFragment fragment;
    public final int kind;

    public CustomerClickListener(CustomerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // Created lazily and stored on the fragment, so later taps show the same dialog.
                if (fragment.dataPresenter == null) {
                    fragment.dataPresenter = new CustomerDescriptionDialog(fragment.getContext());
                }
                fragment.dataPresenter.show();
                break;
            }
            default: {
                Intent intent = new Intent(fragment.getContext(), CallAssistantActivity.class);
                intent.putExtra("type", "message");
                AppUtils.startActivityAnimated(fragment.getContext(), intent);
                break;
            }
        }
    }
}
