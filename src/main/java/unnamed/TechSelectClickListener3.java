/*
 * Handles the two buttons of the technician selection page. Action 0 confirms: in gender mode the
 * current project must be bound to a rotation group, a known room status with a select type other
 * than 1 places the order directly, and otherwise the bell type, group, technician and sometimes
 * place mode and gender are returned to the calling activity before the page closes. Every other
 * action reloads the technician list. All state is read from the RoomTechSelectPresenter held by
 * the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.room.bell.TechSelectActivity;

public final class TechSelectClickListener3 implements View.OnClickListener {
    public final int action;
    public final TechSelectActivity activity;

    public TechSelectClickListener3(TechSelectActivity techSelectActivity, int i) {
        this.action = i;
        this.activity = techSelectActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        TechSelectActivity techSelectActivity = this.activity;
        switch (action) {
            case 0:
                RoomTechSelectPresenter roomTechSelectPresenter = (RoomTechSelectPresenter) techSelectActivity.presenter;
                boolean genderMode = roomTechSelectPresenter.genderMode;
                // Default place mode; it becomes 2 only in gender mode, so gender mode with select
                // type 1 returns 2.
                int placeMode = 1;
                if (genderMode) {
                    ProjectInfo.ProjectSubData projectSubData = roomTechSelectPresenter.projectData;
                    // A missing project counts as unbound, so gender mode then stops with a
                    // message.
                    if (!(projectSubData != null && projectSubData.isBindItem())) {
                        roomTechSelectPresenter.view.showMessage("当前项目未在分组设置轮钟项目，请手动选择技师");
                        return;
                    }
                }
                // This branch places the order without returning anything to the caller.
                if (roomTechSelectPresenter.roomStatus != null && roomTechSelectPresenter.selectType != 1) {
                    roomTechSelectPresenter.placeOrder(false);
                } else {
                    Context context = roomTechSelectPresenter.getContext();
                    // If the presenter's context is not an Activity, the click does nothing.
                    if (context instanceof Activity) {
                        // With no technician chosen, the result is returned only when the bell
                        // type is null or its code is round; any other code ends the click
                        // silently.
                        if (roomTechSelectPresenter.selectedTech == null) {
                            UpperBellType upperBellType = roomTechSelectPresenter.bellType;
                            if (upperBellType != null && !"round".equals(upperBellType.getCode())) {
                                return;
                            }
                        }
                        Intent intent = new Intent();
                        intent.putExtra("bellType", roomTechSelectPresenter.bellType);
                        intent.putExtra("groupInfo", roomTechSelectPresenter.techGroup);
                        intent.putExtra("techInfo", roomTechSelectPresenter.selectedTech);
                        // Place mode and gender are added only for select type 1.
                        if (roomTechSelectPresenter.selectType == 1) {
                            intent.putExtra("placeMode", roomTechSelectPresenter.genderMode ? 2 : placeMode);
                            intent.putExtra("gender", roomTechSelectPresenter.gender);
                        }
                        ((Activity) context).setResult(Activity.RESULT_OK, intent);
                        roomTechSelectPresenter.view.closePage();
                    }
                }
                break;
            default:
                ((RoomTechSelectPresenter) techSelectActivity.presenter).loadTechList();
                break;
        }
    }
}
