/*
 * One View.OnClickListener shared by several unrelated screens. type picks a case, and each case
 * casts target and payload to the types it expects before acting, so a wrong pairing throws
 * ClassCastException on click. A type with no case does nothing. The cases start a request through
 * HttpEngine with a callback, open a dialog, forward to a screen's listener or callback when one
 * is set, or change a screen's state and redraw it.
 */
package unnamed;

import android.view.View;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.bean.GoodsInfo;
import com.garvono.shop.share.bean.activity.ActivityPrizeConfigDTOBean;
import com.garvono.shop.share.bean.customer.CustomerTag;
import com.garvono.shop.share.bean.room.RoomServiceList;
import com.garvono.shop.share.bean.room.RoomUserInfo;
import com.garvono.shop.share.bean.room.StatusBookRoom;
import com.garvono.shop.share.customer.tag.TagCustomEditActivity;
import com.garvono.shop.share.marketing.activities.set.AddAwardDialog;
import com.garvono.shop.share.marketing.activities.set.PrizeAwardAdapter;
import com.garvono.shop.share.room.book.BookRoomDetailActivity;
import com.garvono.shop.share.room.detail.ViewServiceDetailInfo;
import com.garvono.shop.share.room.pay.CombinationPayActivity1;

import java.util.HashMap;

/**
 * Shared click handler. type selects the action; target and payload must be the classes that case
 * casts them to.
 */
public final class ClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object payload;

    public ClickListener(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 1: {
                // Saves the tag edited in the dialog, then the list reloads.
                TagCustomEditActivity activity = (TagCustomEditActivity) target;
                CustomerTag tag = (CustomerTag) payload;
                // The body carries the tag's existing id together with the dialog's name and
                // description text as they are at click time. Empty inputs are sent as empty
                // strings.
                HashMap<String, Object> params = new HashMap<>();
                params.put("id", tag.getId());
                params.put("name", activity.editDialog.tagNameInput.getText().toString());
                params.put("description", activity.editDialog.tagDescInput.getText().toString());
                // Loading is shown before the request is sent. TagSaveCallback receives the
                // activity so the result can reach the screen.
                activity.showLoading();
                HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class)
                        .updateDefinedTag(HttpParamUtil.createBody(params));
                HttpEngine.getInstance().request(request, new TagSaveCallback(activity));
                break;
            }
            case 8: {
                // A multi-prize row's 添加奖品: the award dialog, for this prize.
                AddAwardDialog dialog = ((PrizeAwardAdapter) target).activity.prizePresenter;
                // The activity has one dialog for all rows. Its prize is set just before show, so
                // the dialog always works on the prize of the row that was tapped.
                dialog.prizeConfig = (ActivityPrizeConfigDTOBean) payload;
                dialog.show();
                break;
            }
            case 14: {
                // Booking detail, right button: an arrived booking goes on to order in a room, a
                // waiting one is cancelled.
                BookRoomDetailActivity activity = (BookRoomDetailActivity) target;
                StatusBookRoom status = (StatusBookRoom) payload;
                // Any status other than these two makes the click do nothing.
                if (StatusBookRoom.ARRIVED.equals(status)) {
                    activity.onRoomRemoved(activity.roomInfo);
                } else if (StatusBookRoom.WAIT.equals(status)) {
                    activity.onRoomUpdated(activity.roomInfo);
                }
                break;
            }
            case 15: {
                // Room detail: add a project or goods for this guest.
                RoomDetailAdapter adapter = (RoomDetailAdapter) target;
                // With no listener set, the tap is ignored.
                if (adapter.listener != null) {
                    adapter.listener.onAddOrder((RoomUserInfo) payload);
                }
                break;
            }
            case 17: {
                // Room detail: 加钟 on a service.
                ViewServiceDetailInfo info = (ViewServiceDetailInfo) target;
                // With no callback set, the tap is dropped.
                if (info.callback != null) {
                    info.callback.showAddTimeMenu((RoomServiceList) payload);
                }
                break;
            }
            case 18: {
                // Goods picker: what a goods set (套餐) contains.
                GoodsSelectAdapter4 adapter = (GoodsSelectAdapter4) target;
                // The dialog is built once per adapter and reused. prepare runs before the title
                // and content are set, on every show.
                if (adapter.dialog == null) {
                    adapter.dialog = new GoodsDetailDialog(adapter.context);
                }
                adapter.dialog.prepare();
                adapter.dialog.titleText.setText("套餐详情");
                adapter.dialog.contentText.setText(((GoodsInfo) payload).getContainGoods());
                adapter.dialog.show();
                break;
            }
            case 20: {
                // Split payment: a member payer is taken off.
                CombinationPayActivity1 activity = (CombinationPayActivity1) target;
                // Removal goes by equals, so a payer not in the list leaves it unchanged. The
                // member views are still refreshed, and then the remaining amount.
                activity.selectedMembers.remove(payload);
                activity.refreshMemberViews(activity.selectedMembers);
                activity.refreshRemainingAmount();
                break;
            }
        }
    }
}
