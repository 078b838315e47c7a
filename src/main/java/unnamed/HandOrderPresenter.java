/*
 * Builds and maintains the list of per-item orders shown by a HandOrderView, taking the items from
 * the BookingDraft singleton. onStart picks the mode: with a bound project and the user's tech
 * round switch on, it shows loading and requests bell tech groups through BellTechGroupCallback;
 * otherwise it calls loadHandOrders(false) at once. loadHandOrders and onActivityResult fill or
 * update the shared handOrders list, push it to the view and call refreshConfirmState. roundMode,
 * stored by loadHandOrders, decides the defaults that onActivityResult gives to newly added items
 * later.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.bean.User;
import com.garvono.shop.share.bean.room.HandInfo;
import com.garvono.shop.share.bean.room.HandOrderUI;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.bean.sort.GroupInfo;
import com.garvono.shop.share.bean.sort.TechSortInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HandOrderPresenter extends BasePresenter4<HandOrderView, Object> {
    public List<UpperBellType> bellTypes;
    public final ArrayList handOrders = new ArrayList();
    public HandOrderUI handOrderUi;
    public boolean roundMode;
    public UpperBellType selectedBellType;

    public HandOrderPresenter(Context context) {
        super(context);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        ArrayList orders = this.handOrders;
        // Request 8989 with result 9898 follows a new item selection. Orders are rebuilt in the
        // draft's selection order. An existing order whose HandInfo id matches is reused, so its
        // bell type, gender and group survive. New items get defaults, and items no longer
        // selected drop out.
        if (requestCode == 8989 && resultCode == 9898) {
            ArrayList<HandInfo> selectedItems = BookingDraft.getInstance().selectedItems;
            // The snapshot is needed because orders is handOrders itself and is emptied on the
            // next line.
            ArrayList previousOrders = new ArrayList(orders);
            orders.clear();
            for (HandInfo handInfo : selectedItems) {
                Iterator it = previousOrders.iterator();
                boolean isNew = true;
                while (true) {
                    if (it.hasNext()) {
                        HandOrderUI handOrderUI = (HandOrderUI) it.next();
                        // The first matching entry keeps its settings but takes the fresh
                        // HandInfo.
                        if (handInfo.getId() == handOrderUI.getHandInfo().getId()) {
                            handOrderUI.setHandInfo(handInfo);
                            orders.add(handOrderUI);
                            isNew = false;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (isNew) {
                    HandOrderUI newOrder = new HandOrderUI();
                    newOrder.setHandInfo(handInfo);
                    // New items get the same defaults as loadHandOrders for the current mode: the
                    // round bell type with gender 3 and autoSelect 2, or no bell type with gender
                    // 0 and autoSelect 1.
                    if (this.roundMode) {
                        newOrder.setBellType(this.selectedBellType);
                        newOrder.setGender(3);
                        newOrder.setAutoSelect(2);
                    } else {
                        newOrder.setBellType(null);
                        newOrder.setGender(0);
                        newOrder.setAutoSelect(1);
                    }
                    orders.add(newOrder);
                }
            }
            this.view.showHandOrders(orders);
            refreshConfirmState();
        } else if (requestCode == 10001 && resultCode == Activity.RESULT_OK && intent != null && this.handOrderUi != null) {
            GroupInfo groupInfo = (GroupInfo) intent.getParcelableExtra("groupInfo");
            TechSortInfo techSortInfo = (TechSortInfo) intent.getParcelableExtra("techInfo");
            int placeMode = intent.getIntExtra("placeMode", 0);
            int gender = intent.getIntExtra("gender", 3);
            UpperBellType upperBellType = (UpperBellType) intent.getParcelableExtra("bellType");
            this.handOrderUi.setBellType(upperBellType);
            this.handOrderUi.setGroupInfo(groupInfo);
            this.handOrderUi.setTechInfo(techSortInfo);
            this.handOrderUi.setAutoSelect(placeMode);
            this.handOrderUi.setGender(gender);
            this.view.showHandOrders(orders);
            refreshConfirmState();
        }
    }

    @Override
    public final void onStart() {
        boolean techRoundSwitch;
        ProjectInfo.ProjectSubData projectSubData = BookingDraft.getInstance().projectData;
        User user = LoginUserManager.getInstance().user;
        // A missing logged-in user counts as round switch off.
        if (user == null) {
            techRoundSwitch = false;
        } else {
            techRoundSwitch = user.getTechRoundSwitch();
        }
        // Round mode needs a bound project item and the switch on. Otherwise the list is built
        // right away in manual mode.
        if (projectSubData == null || !projectSubData.isBindItem() || !techRoundSwitch) {
            loadHandOrders(false);
            return;
        }
        this.view.showLoading();
        // The response is handled by BellTechGroupCallback; the request argument is null.
        HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopApi.class).getBellTechGroup(null), new BellTechGroupCallback(this));
    }

    /**
     * Appends one HandOrderUI per selected item without clearing handOrders first. roundMode is
     * stored before the early returns, so later selection results use this mode.
     */
    public final void loadHandOrders(boolean useRoundMode) {
        this.roundMode = useRoundMode;
        ArrayList<HandInfo> selectedItems = BookingDraft.getInstance().selectedItems;
        if (selectedItems == null) {
            return;
        }
        ArrayList orders = this.handOrders;
        if (useRoundMode) {
            List<UpperBellType> list = this.bellTypes;
            // Round mode needs bell types fetched beforehand; without them, nothing is added or
            // shown.
            if (list == null) {
                return;
            }
            // Takes the first bell type with code "round". If none matches, selectedBellType keeps
            // its previous value, possibly null, and confirm then stays disabled.
            for (UpperBellType upperBellType : list) {
                if ("round".equals(upperBellType.getCode())) {
                    this.selectedBellType = upperBellType;
                    break;
                }
            }
            for (HandInfo handInfo : selectedItems) {
                HandOrderUI handOrderUI = new HandOrderUI();
                handOrderUI.setHandInfo(handInfo);
                handOrderUI.setBellType(this.selectedBellType);
                handOrderUI.setGender(3);
                handOrderUI.setAutoSelect(2);
                orders.add(handOrderUI);
            }
            this.view.showHandOrders(orders);
            refreshConfirmState();
            return;
        }
        // Manual mode leaves the bell type null, so confirm stays disabled until every order has
        // been edited.
        for (HandInfo handInfo : selectedItems) {
            HandOrderUI handOrderUI = new HandOrderUI();
            handOrderUI.setHandInfo(handInfo);
            handOrderUI.setBellType(null);
            handOrderUI.setGender(0);
            handOrderUI.setAutoSelect(1);
            orders.add(handOrderUI);
        }
        this.view.showHandOrders(orders);
        refreshConfirmState();
    }

    /**
     * Enables confirm only when the list is non-empty and every order has a bell type; for
     * example, three orders with one bell type still null keep it disabled.
     */
    public final void refreshConfirmState() {
        ArrayList orders = this.handOrders;
        if (orders == null || orders.size() == 0) {
            this.view.setConfirmEnabled(false);
            return;
        }
        Iterator it = orders.iterator();
        while (it.hasNext()) {
            if (((HandOrderUI) it.next()).getBellType() == null) {
                this.view.setConfirmEnabled(false);
                return;
            }
        }
        this.view.setConfirmEnabled(true);
    }
}
