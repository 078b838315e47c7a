/*
 * Asks the user to confirm changing the tech on a room service. bindRoomService sets the plain
 * question, and bindRuleOption adds the go-back-to-position wording and buttons that the rotation
 * rule calls for. CancelDeleteListener reacts to the cancel side of rule "2".
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.garvono.shop.share.bean.room.RoomServiceList;
import com.garvono.shop.share.bean.sort.RuleOption;
import com.garvono.shop.share.bean.sort.TechSortInfo;

/**
 * Confirms a tech change (action 3: the next tech) under the group's rotation rule. Rule "2" lets
 * the user choose whether the current tech goes back to position: cancel keeps the position,
 * confirm sends the tech back; rule "3" always sends the tech back.
 */
public final class CancelableDialog extends ConfirmDialog {

    public CancelableDialog(Context context) {
        super(context);
    }

    /**
     * The title depends on the action: 3 gives 下一位技师 and any other value gives 修改技师. The close
     * image is hidden by default.
     */
    public final void bindRoomService(RoomServiceList service, TechSortInfo tech, int action) {
        setTitleText(action == 3 ? "下一位技师" : "修改技师");
        hideSubTitle();
        setContentText(changeText(tech));
        setCancelText("取消");
        setConfirmText("确定");
        closeImage.setVisibility(View.GONE);
    }

    public final void bindRuleOption(RuleOption option, RoomServiceList service, TechSortInfo tech, int action) {
        // Starts from the plain dialog, so the rule-specific text and buttons below only replace
        // what applies.
        bindRoomService(service, tech, action);
        String code = option == null ? null : option.getCode();
        if ("2".equals(code) || "3".equals(code)) {
            // Example: with tech serial 5 and service serial 3 the text reads 确定更换为5号技师？ on one
            // line and 并将3号技师退回到原位 on the next; a null service leaves the number blank.
            setContentText(String.format("%s\n并将%s号技师退回到原位", changeText(tech),
                    service == null ? "" : service.getSerialNo()));
        }
        // Only rule "2" relabels both buttons and shows the close image, so closing gives a third
        // way out that is neither choice.
        if ("2".equals(code)) {
            setCancelText("不回原位");
            setConfirmText("回原位");
            closeImage.setVisibility(View.VISIBLE);
        }
    }

    private static String changeText(TechSortInfo tech) {
        // Without a tech the question does not name a number.
        return tech == null ? "确定更换技师？" : String.format("确定更换为%s号技师？", tech.getSerialNo());
    }
}
