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
 * View binding over activity_add_book_room (AddBookRoomActivity). The fields keep the one-letter
 * names the page uses, in the layout's id order.
 */
public final class BookRoomBinding implements RootViewProvider {

    /** Root; also holds the bottom bar read by FooterBinding. */
    public final ConstraintLayout a;
    /** cly_container_customer: tap to pick the customer. */
    public final ConstraintLayout b;
    /** edt_code: invitation code. */
    public final ClearEditText c;
    /** edt_remark. */
    public final EditText d;
    /** group_custom: the picked customer's views. */
    public final Group e;
    /** img_avatar. */
    public final CircleImageView f;
    /** recycler_count: head count choices. */
    public final RecyclerView g;
    /** title. */
    public final TitleView h;
    /** tv_book_room_time. */
    public final TextView i;
    /** tv_customer. */
    public final TextView j;
    /** tv_label_customer: shown while no customer is picked. */
    public final TextView k;
    /** tv_phone. */
    public final TextView l;
    /** tv_select_project. */
    public final TextView m;
    /** tv_select_room. */
    public final TextView n;
    /** tv_select_tech. */
    public final TextView o;
    /** tv_tips: remark length counter. */
    public final TextView p;

    public BookRoomBinding(ConstraintLayout a, ConstraintLayout b, ClearEditText c, EditText d, Group e,
                           CircleImageView f, RecyclerView g, TitleView h, TextView i, TextView j, TextView k,
                           TextView l, TextView m, TextView n, TextView o, TextView p) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }

    @Override
    public View getRoot() {
        return a;
    }
}
