/*
 * One binding class serves two layouts. The constructor maps its four generic views onto named
 * fields according to variant, and the fields of the other layout stay null.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding shared by two layouts: variant 1 is the room remark page (activity_remark), variant
 * 3 a room row of the multiple room choice (item_multiple_select_room). Fields the other layout
 * lacks stay null.
 */
public final class RoomStatusBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final int variant;
    public final View confirmButton;
    public final View deleteButton;
    public final View remarkEdit;
    public final View title;
    public final View imgSelect;
    public final View tvBookRoomTime;
    public final View tvRoom;
    public final View tvStatus;

    public RoomStatusBinding(ConstraintLayout rootView, View first, View second, View third, View fourth, int variant) {
        this.rootView = rootView;
        this.variant = variant;
        // Any variant other than 1 is treated as the room row: with variant 3, first becomes
        // imgSelect and confirmButton stays null.
        boolean remark = variant == 1;
        this.confirmButton = remark ? first : null;
        this.deleteButton = remark ? second : null;
        this.remarkEdit = remark ? third : null;
        this.title = remark ? fourth : null;
        this.imgSelect = remark ? null : first;
        this.tvBookRoomTime = remark ? null : second;
        this.tvRoom = remark ? null : third;
        this.tvStatus = remark ? null : fourth;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
