/*
 * Builds the binding for the store management screen by hand and wires click handlers to its
 * views. It also puts a 40dp bill icon above the paid-amount label. createViewBinding must run
 * before initView and initData, because both of them use the binding field that it sets.
 */
package com.garvono.shop.share.mine.control;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.widget.TitleView;

import unnamed.ActionClickListener3;
import unnamed.BaseActivity3;
import unnamed.BookRoomHeaderBinding;
import unnamed.ClickDispatcher;
import unnamed.ClickHandler5;
import unnamed.ColorResources;
import unnamed.DensityUtil;
import unnamed.DividerBinding;
import unnamed.RootViewProvider;
import unnamed.ViewActionListener;
import unnamed.ViewClickDispatcher;
import unnamed.ViewHelper;

/*
 * 店铺管理
 */
public class StoreManageActivity extends BaseActivity3 {
    public static final int DEFAULT_MODE = 0;
    public BookRoomHeaderBinding binding;

    @Override
    public final int getLayoutId() {
        // Returns 0 because this screen inflates its layout itself in createViewBinding.
        return 0;
    }

    @Override
    public final RootViewProvider createViewBinding() {
        // Inflated with a null parent, so the root is returned to the caller rather than attached
        // here.
        View view = getLayoutInflater().inflate(R.layout.activity_store_manage, null, false);
        // 记录当前查找的控件id，缺失时用于报错
        int id = R.id.container;
        ConstraintLayout container = (ConstraintLayout) ViewHelper.findChildViewById(R.id.container, view);
        if (container != null) {
            id = R.id.divider;
            View dividerView = ViewHelper.findChildViewById(R.id.divider, view);
            if (dividerView != null) {
                // The divider is a nested binding, bound from its own root view.
                DividerBinding divider = DividerBinding.bind(dividerView);
                id = R.id.title;
                TitleView title = (TitleView) ViewHelper.findChildViewById(R.id.title, view);
                if (title != null) {
                    id = R.id.tv_clear;
                    TextView clearText = (TextView) ViewHelper.findChildViewById(R.id.tv_clear, view);
                    if (clearText != null) {
                        id = R.id.tv_intranet_commission;
                        TextView intranetCommissionText = (TextView) ViewHelper.findChildViewById(R.id.tv_intranet_commission, view);
                        if (intranetCommissionText != null) {
                            id = R.id.tv_intranet_income;
                            TextView intranetIncomeText = (TextView) ViewHelper.findChildViewById(R.id.tv_intranet_income, view);
                            if (intranetIncomeText != null) {
                                id = R.id.tv_label_data;
                                TextView labelDataText = (TextView) ViewHelper.findChildViewById(R.id.tv_label_data, view);
                                if (labelDataText != null) {
                                    id = R.id.tv_xmd_payed;
                                    TextView xmdPayedText = (TextView) ViewHelper.findChildViewById(R.id.tv_xmd_payed, view);
                                    if (xmdPayedText != null) {
                                        id = R.id.view_bg;
                                        View bgView = ViewHelper.findChildViewById(R.id.view_bg, view);
                                        if (bgView != null) {
                                            // Keeps the binding in the field and also returns it;
                                            // the cast assumes the layout root is a
                                            // ConstraintLayout.
                                            return binding = new BookRoomHeaderBinding((ConstraintLayout) view, container, divider,
                                                    title, clearText, intranetCommissionText, intranetIncomeText, labelDataText,
                                                    xmdPayedText, bgView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Any missing child ends up here, and its resource name is appended to the error message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // Each listener receives this activity and a number that sets how it behaves;
        // ClickDispatcher and ViewActionListener use other selectors here than in
        // PaymentStatementActivity.
        binding.container.setOnClickListener(new ViewClickDispatcher(1, this));
        binding.title.setRightMenuListener(new ClickHandler5(3, this));
        binding.tvXmdPayed.setOnClickListener(new ClickDispatcher(2, this));
        binding.tvIntranetIncome.setOnClickListener(new ViewActionListener(1, this));
        binding.viewBg.setOnClickListener(new ActionClickListener3(10, this));
    }

    @Override
    public final void initData() {
        // 40dp becomes pixels for the current screen density, and that value serves as both the
        // width and the height of the icon.
        int size = DensityUtil.dpToPx(this, 40.0F);
        Object lock = ColorResources.lock;
        Drawable drawable = ColorResources.DrawableLoader.getDrawable(this, R.mipmap.icon_pay_bill);
        // setCompoundDrawables draws using the drawable's current bounds, so they must be set
        // first or the icon would not show.
        drawable.setBounds(0, 0, size, size);

        // The icon goes in the top slot, above the text.
        binding.tvXmdPayed.setCompoundDrawables(null, drawable, null, null);
    }
}
