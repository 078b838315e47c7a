/*
 * One class holds the views of two unrelated layouts. Each constructor fills the fields of its own
 * layout and sets every other field to null. Only rootView and title are filled by both
 * constructors. Code using an instance must know which constructor built it, because the other
 * layout's fields are null and dereferencing them throws.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.ViewNoContent;

/**
 * View binding of activity_store_manage (门店管理); the second constructor binds
 * activity_project_multiple_select (choosing several projects) into the same class.
 */
public final class BookRoomHeaderBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final ConstraintLayout container;
    /**
     * In the store-management form, divider is the binding of an included layout. In the
     * project-select form, dividerView is a bare View. The two are never both non-null.
     */
    public final DividerBinding divider;
    public final TitleView title;
    public final TextView tvClear;
    public final TextView tvIntranetCommission;
    public final TextView tvIntranetIncome;
    public final TextView tvLabelData;
    public final TextView tvXmdPayed;
    public final View viewBg;
    /**
     * bgBtn through viewNoContent are set only by the project-select constructor.
     */
    public final View bgBtn;
    public final Button btnConfirm;
    public final View dividerView;
    public final RecyclerView recyclerCategory;
    public final RecyclerView recyclerProject;
    public final TextView tvLabelTips;
    public final TextView tvProject;
    public final ViewNoContent viewNoContent;

    /**
     * Store-management form: it fills container through viewBg and leaves the project-select
     * fields null.
     */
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
        // Final fields must each be assigned exactly once per constructor, so the fields of the
        // other form are set to null explicitly.
        this.bgBtn = null;
        this.btnConfirm = null;
        this.dividerView = null;
        this.recyclerCategory = null;
        this.recyclerProject = null;
        this.tvLabelTips = null;
        this.tvProject = null;
        this.viewNoContent = null;
    }

    /**
     * Project multi-select form: its divider parameter is a plain View and is stored in
     * dividerView, not in divider.
     */
    public BookRoomHeaderBinding(ConstraintLayout rootView, View bgBtn, Button btnConfirm, View divider,
                                 RecyclerView recyclerCategory, RecyclerView recyclerProject, TitleView title,
                                 TextView tvLabelTips, TextView tvProject, ViewNoContent viewNoContent) {
        this.rootView = rootView;
        this.bgBtn = bgBtn;
        this.btnConfirm = btnConfirm;
        this.dividerView = divider;
        this.recyclerCategory = recyclerCategory;
        this.recyclerProject = recyclerProject;
        this.title = title;
        this.tvLabelTips = tvLabelTips;
        this.tvProject = tvProject;
        this.viewNoContent = viewNoContent;
        // The store-management fields are nulled here for the same final-field rule.
        this.container = null;
        this.divider = null;
        this.tvClear = null;
        this.tvIntranetCommission = null;
        this.tvIntranetIncome = null;
        this.tvLabelData = null;
        this.tvXmdPayed = null;
        this.viewBg = null;
    }

    @Override
    public View getRoot() {
        // The same root field serves both forms.
        return rootView;
    }
}
