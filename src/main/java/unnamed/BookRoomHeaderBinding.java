package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.widget.TitleView;

/**
 * View binding of activity_store_manage (门店管理).
 */
public final class BookRoomHeaderBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final DividerBinding divider;
    public final TitleView title;
    public final TextView tvClear;
    public final TextView tvIntranetCommission;
    public final TextView tvIntranetIncome;
    public final TextView tvLabelData;
    public final TextView tvXmdPayed;
    public final View viewBg;

    public BookRoomHeaderBinding(ConstraintLayout rootView, ConstraintLayout container, DividerBinding divider, TitleView title,
                                 TextView tvClear, TextView tvIntranetCommission, TextView tvIntranetIncome,
                                 TextView tvLabelData, TextView tvXmdPayed, View viewBg) {
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.title = title;
        this.tvClear = tvClear;
        this.tvIntranetCommission = tvIntranetCommission;
        this.tvIntranetIncome = tvIntranetIncome;
        this.tvLabelData = tvLabelData;
        this.tvXmdPayed = tvXmdPayed;
        this.viewBg = viewBg;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
