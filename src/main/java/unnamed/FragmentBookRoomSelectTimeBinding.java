/*
 * Keeps final references to the views of the time-picking screen: the root layout, the hour and
 * minute lists, and the today and tomorrow tabs. getRoot returns the root for RootViewProvider.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.widget.TabBtnView;

/**
 * View binding of fragment_book_room_select_time.
 */
public final class FragmentBookRoomSelectTimeBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerHour;
    public final RecyclerView recyclerMin;
    public final TabBtnView tabBtnToday;
    public final TabBtnView tabBtnTomorrow;

    /**
     * The four background views are accepted but not kept, so this binding gives no access to
     * them.
     */
    public FragmentBookRoomSelectTimeBinding(ConstraintLayout rootView, RecyclerView recyclerHour,
                                             RecyclerView recyclerMin, TabBtnView tabBtnToday,
                                             TabBtnView tabBtnTomorrow, View viewBg, View viewBg1, View viewBg3,
                                             View viewBgTwo) {
        this.rootView = rootView;
        this.recyclerHour = recyclerHour;
        this.recyclerMin = recyclerMin;
        this.tabBtnToday = tabBtnToday;
        this.tabBtnTomorrow = tabBtnTomorrow;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
