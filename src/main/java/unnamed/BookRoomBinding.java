/*
 * Holds the views of the add-booking page, each found once after inflation, so the activity reads
 * fields instead of repeating id lookups. The constructor only stores the views it is given and
 * does no lookup or null check. Whatever builds it must therefore pass views that come from the
 * same inflated layout, in field order. getRoot exposes the layout root through RootViewProvider.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.widget.TitleView;

/**
 * View binding over activity_add_book_room (AddBookRoomActivity). The fields are named after the
 * view ids, in the layout's id order.
 */
public final class BookRoomBinding implements RootViewProvider {

    /** Root; also holds the bottom bar read by FooterBinding. */
    public final ConstraintLayout root;
    /** cly_container_customer: tap to pick the customer. */
    public final ConstraintLayout clyContainerCustomer;
    /** edt_code: invitation code. */
    public final ClearEditText edtCode;
    /** edt_remark. */
    public final EditText edtRemark;
    /** group_custom: the picked customer's views. */
    public final Group groupCustom;
    /** img_avatar. */
    public final CircleImageView imgAvatar;
    /** recycler_count: head count choices. */
    public final RecyclerView recyclerCount;
    /** title. */
    public final TitleView title;
    /** tv_book_room_time. */
    public final TextView tvBookRoomTime;
    /** tv_customer. */
    public final TextView tvCustomer;
    /** tv_label_customer: shown while no customer is picked. */
    public final TextView tvLabelCustomer;
    /** tv_phone. */
    public final TextView tvPhone;
    /** tv_select_project. */
    public final TextView tvSelectProject;
    /** tv_select_room. */
    public final TextView tvSelectRoom;
    /** tv_select_tech. */
    public final TextView tvSelectTech;
    /** tv_tips: remark length counter. */
    public final TextView tvTips;

    /**
     * Arguments follow the field order. Swapping two views of the same type, such as two of the
     * TextViews, still compiles but binds the wrong views.
     */
    public BookRoomBinding(ConstraintLayout root, ConstraintLayout clyContainerCustomer, ClearEditText edtCode,
                           EditText edtRemark, Group groupCustom, CircleImageView imgAvatar, RecyclerView recyclerCount,
                           TitleView title, TextView tvBookRoomTime, TextView tvCustomer, TextView tvLabelCustomer,
                           TextView tvPhone, TextView tvSelectProject, TextView tvSelectRoom, TextView tvSelectTech,
                           TextView tvTips) {
        this.root = root;
        this.clyContainerCustomer = clyContainerCustomer;
        this.edtCode = edtCode;
        this.edtRemark = edtRemark;
        this.groupCustom = groupCustom;
        this.imgAvatar = imgAvatar;
        this.recyclerCount = recyclerCount;
        this.title = title;
        this.tvBookRoomTime = tvBookRoomTime;
        this.tvCustomer = tvCustomer;
        this.tvLabelCustomer = tvLabelCustomer;
        this.tvPhone = tvPhone;
        this.tvSelectProject = tvSelectProject;
        this.tvSelectRoom = tvSelectRoom;
        this.tvSelectTech = tvSelectTech;
        this.tvTips = tvTips;
    }

    /**
     * Returns the ConstraintLayout passed first, typed as a plain View for RootViewProvider.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
