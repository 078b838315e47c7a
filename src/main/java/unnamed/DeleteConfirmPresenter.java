/*
 * Pairs a DraftListAdapter with one ActivityManageList entry as an ActionDialog2 listener; the
 * class body only stores the two.
 */
package unnamed;

import com.garvono.shop.share.bean.activity.ActivityManageList;

public final class DeleteConfirmPresenter implements ActionDialog2.OnActionListener {
    public DeleteConfirmPresenter(DraftListAdapter owner, ActivityManageList list) {
        this.owner = owner;
        this.list = list;
    }

    public final DraftListAdapter owner;
    public final ActivityManageList list;
}
