/*
 * Shows the task center page: an amount text, a rule text and an empty-state message, with a
 * wallet-summary request sent at start. createBinding inflates the layout, confirms that each
 * required view exists and keeps only the ones the class uses; initListener and initData both
 * depend on the binding it returns. initData sets the empty-state text and sends the request, and
 * WalletSummaryCallback2 handles the result with this activity. Clicks on the back image, the rule
 * text and the container go to listener objects that receive this activity.
 */
package com.garvono.shop.share.coupon.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.widget.view.ViewNoContent;

import unnamed.AccountService;
import unnamed.ActionClickListener10;
import unnamed.ActionClickListener6;
import unnamed.BaseActivity3;
import unnamed.HttpRequest;
import unnamed.OffLineFilterClickListener;
import unnamed.RootViewProvider;
import unnamed.TaskCenterBinding;
import unnamed.ViewBindingHelper;
import unnamed.WalletSummaryCallback2;

/**
 * 任务中心
 */
public class TaskCenterActivity extends BaseActivity3 {
    /**
     * Built once in createBinding; it exposes the container, back image, amount and rule texts,
     * background view and empty-state view.
     */
    public TaskCenterBinding binding; /// 任务中心

    @Override
    public int getLayoutId() {
        // Returns 0; the layout is inflated in createBinding instead.
        return 0;
    }

    @Override
    public RootViewProvider createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_task_center, null, false);
        // id tracks the view about to be looked up, so the exception after the nested checks names
        // the first view that was not found; for example, a missing scroll_view yields its
        // resource name.
        int id = R.id.cly_container;
        ConstraintLayout clyContainer = (ConstraintLayout) ViewBindingHelper.findChildViewById(R.id.cly_container, view);
        if (clyContainer != null) {
            id = R.id.cly_container_list;
            // Some views are only checked for presence and not stored in the binding: this list
            // container, the total container, the recycler, the scroll view and three label texts.
            if ((ConstraintLayout) ViewBindingHelper.findChildViewById(R.id.cly_container_list, view) != null) {
                id = R.id.cly_container_total;
                if ((ConstraintLayout) ViewBindingHelper.findChildViewById(R.id.cly_container_total, view) != null) {
                    id = R.id.img_back;
                    ImageView imgBack = (ImageView) ViewBindingHelper.findChildViewById(R.id.img_back, view);
                    if (imgBack != null) {
                        id = R.id.recycler;
                        if ((RecyclerView) ViewBindingHelper.findChildViewById(R.id.recycler, view) != null) {
                            id = R.id.scroll_view;
                            if ((NestedScrollView) ViewBindingHelper.findChildViewById(R.id.scroll_view, view) != null) {
                                id = R.id.tv_amount;
                                TextView tvAmount = (TextView) ViewBindingHelper.findChildViewById(R.id.tv_amount, view);
                                if (tvAmount != null) {
                                    id = R.id.tv_label_amount;
                                    if ((TextView) ViewBindingHelper.findChildViewById(R.id.tv_label_amount, view) != null) {
                                        id = R.id.tv_label_tips;
                                        if ((TextView) ViewBindingHelper.findChildViewById(R.id.tv_label_tips, view) != null) {
                                            id = R.id.tv_label_title;
                                            if ((TextView) ViewBindingHelper.findChildViewById(R.id.tv_label_title, view) != null) {
                                                id = R.id.tv_rule;
                                                TextView tvRule = (TextView) ViewBindingHelper.findChildViewById(R.id.tv_rule, view);
                                                if (tvRule != null) {
                                                    id = R.id.view_bg;
                                                    View viewBg = ViewBindingHelper.findChildViewById(R.id.view_bg, view);
                                                    if (viewBg != null) {
                                                        id = R.id.view_no_content;
                                                        ViewNoContent viewNoContent = (ViewNoContent) ViewBindingHelper
                                                                .findChildViewById(R.id.view_no_content, view);
                                                        if (viewNoContent != null) {
                                                            // Reached only when all thirteen lookups succeed.
                                                            // The root is cast to ConstraintLayout, so the
                                                            // layout's top element must be one.
                                                            binding = new TaskCenterBinding((ConstraintLayout) view,
                                                                    clyContainer, imgBack, tvAmount, tvRule, viewBg,
                                                                    viewNoContent);
                                                            return binding;
                                                        }
                                                    }
                                                }
                                            }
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
        // This NullPointerException signals a layout mismatch, not a null value in code; its
        // message carries the missing view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initListener() {
        // The three clicks use separate listener classes, each given a number and this activity;
        // what each click does is decided inside those classes.
        binding.imgBack.setOnClickListener(new OffLineFilterClickListener(6, this));
        binding.tvRule.setOnClickListener(new ActionClickListener10(4, this));
        binding.clyContainer.setOnClickListener(new ActionClickListener6(3, this));
    }

    @Override
    public void initData() {
        // Colour 0 is fully transparent in Android's ARGB int format, so the page background shows
        // under the status bar.
        setStatusBarColor(0, true);
        // The empty-state text is fixed here, before the summary request is sent.
        binding.viewNoContent.setText("活动暂未开启，请敬请期待～");
        AccountService accountService = HttpEngine.getInstance().getService(AccountService.class);
        HttpRequest request = accountService.getWalletSummary();
        // Sent from initData only; unlike MyWalletActivity, this class has no reload on resume.
        HttpEngine.getInstance().request(request, new WalletSummaryCallback2(TaskCenterActivity.this));
    }
}
