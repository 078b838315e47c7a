/*
 * Reads the Boolean in selectAllView's tag and negates it, so the view has to carry a Boolean tag
 * before the first click.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.customer.pool.UserPoolListActivity;

/**
 * The select-all box of UserPoolListActivity: flips the state kept in its tag and reselects the
 * rows.
 */
public final class UserPoolSelectClickListener implements View.OnClickListener {
    public final UserPoolListActivity activity;
    public final int type;

    public UserPoolSelectClickListener(UserPoolListActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // Only type 0 does anything; for any other type the click has no effect.
        switch (type) {
            case 0:
                activity.setSelectAllState(!(Boolean) activity.selectAllView.getTag());
                activity.selectAll();
                break;
        }
    }
}
