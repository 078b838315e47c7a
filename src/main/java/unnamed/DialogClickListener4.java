/*
 * Reacts to a dialog button by requesting the stored permissions with request code 1101 and then
 * passing the same items to the owner's onItemsSelected.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickListener4 implements DialogInterface.OnClickListener {
    public final BaseActivityParent owner;
    public final String[] items;

    public DialogClickListener4(BaseActivityParent baseActivityParent, String[] items) {
        this.owner = baseActivityParent;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PermissionRequester.requestPermissions(1101, this.owner.activity, this.items);
        this.owner.onItemsSelected(this.items);
    }
}
