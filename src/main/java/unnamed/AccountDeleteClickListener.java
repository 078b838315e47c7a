/*
 * Turns a long press on an account row into a confirmation dialog that asks whether to delete the
 * account. The adapter and user given at construction are handed to the dialog's confirm listener,
 * which runs only if the user confirms.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.bean.User;
import com.garvono.shop.share.mine.AccountListAdapter;

public final class AccountDeleteClickListener implements View.OnLongClickListener {
    public final AccountListAdapter owner;
    public final User user;

    public AccountDeleteClickListener(AccountListAdapter owner, User user) {
        this.owner = owner;
        this.user = user;
    }

    /**
     * A long press only asks for confirmation; DialogConfirmListener carries out the deletion.
     * Returning true consumes the press.
     */
    @Override
    public boolean onLongClick(View view) {
        AccountListAdapter owner = this.owner;
        // The dialog is built from the pressed view's context, so it appears over whichever screen
        // hosts the list.
        ConfirmDialog dialog = new ConfirmDialog(view.getContext());
        dialog.titleText.setText("账号删除");
        dialog.contentText.setText("确认删除该账号吗？");
        dialog.confirmListener = new DialogConfirmListener(1, owner, user);
        dialog.show();
        return true;
    }
}
