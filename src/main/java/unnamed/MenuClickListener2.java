/*
 * Click handler whose fixed action number picks a screen to open from the host fragment's context.
 * Action 0 opens FragmentActivity carrying StatementFragment and the tag "bookkeeping". Every
 * other value opens TechListActivity. Both go through AppUtils' animated start helpers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garvono.shop.share.dev.FragmentActivity;
import com.garvono.shop.share.statement.StatementFragment;
import com.garvono.shop.share.tech.TechListActivity;

public final class MenuClickListener2 implements View.OnClickListener {
    public final int action;
    public final BaseFragment host;

    public MenuClickListener2(BaseFragment fragment, int i) {
        this.action = i;
        this.host = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The action is fixed at construction, so one instance always opens the same screen.
        switch (this.action) {
            case 0: {
                Context context = this.host.getContext();
                Intent intent = new Intent(context, FragmentActivity.class);
                // A Class object is Serializable, so it travels in the intent as a Serializable
                // extra under the key "fragment".
                intent.putExtra("fragment", StatementFragment.class);
                intent.putExtra("tag", "bookkeeping");
                AppUtils.startActivityAnimated(context, intent);
                return;
            }
            // Any action other than 0, not only 1, falls through to TechListActivity.
            default:
                AppUtils.startActivityClassAnimated(this.host.getContext(), TechListActivity.class);
                return;
        }
    }
}
