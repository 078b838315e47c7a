/*
 * Employee management screen that binds its title bar, two containers and a total-count label, and
 * hands the title's right menu to a listener. onStart requests the role count every time the
 * screen becomes visible, passing the result to a callback that holds this activity.
 * onVisibilityChanged reports the page's visibility to the tracker. onResume is wrapped by a
 * data-point aspect: the real super.onResume is reached through onResumeBody and superOnResume,
 * using the join point metadata built once in the static block.
 */
package com.garvono.shop.share.employee;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.aspectj.DataUploadAspect;
import com.garvono.shop.share.aspectj.annotation.DataPoint;
import com.garvono.shop.share.widget.TitleView;

import java.util.HashMap;

import unnamed.ActionClickListener10;
import unnamed.BaseActivity5;
import unnamed.DataTracker;
import unnamed.EmployeeRoleCallback;
import unnamed.HttpRequest;
import unnamed.JoinPoint;
import unnamed.NavigateAction;
import unnamed.ReflectionClassResolver;
import unnamed.ShopShareApi;

public class EmployeeManageActivity extends BaseActivity5 {
    public TitleView titleView;
    public ConstraintLayout containerLayout;
    public ConstraintLayout totalContainerLayout;
    public TextView totalCountText;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_employee_manage;
    }

    @Override
    public final void initView() {
        titleView = findViewById(R.id.title);
        containerLayout = findViewById(R.id.cly_container);
        totalContainerLayout = findViewById(R.id.cly_container_total);
        totalCountText = findViewById(R.id.tv_total_count);
    }

    @Override
    public final void initListener() {
        titleView.setRightMenuListener(new ActionClickListener10(23,this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Sent from onStart rather than initView, so the count is fetched again each time the
        // activity returns to the foreground, not only when it is created.
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi.class).getRoleCount();
        HttpEngine.getInstance().request(request, new EmployeeRoleCallback(this));
    }

    @Override
    public final void onVisibilityChanged(boolean value) {
        // The same page key as the @DataPoint below, so visibility events and the enter event are
        // reported under one page name.
        DataTracker.getInstance().trackPage("page_employee_mrg",value);
    }

    @Override
    @DataPoint(event = DataEventType.ENTER, page = "page_employee_mrg")
    public void onResume(){
        // The NavigateAction closure carries this activity and a join point handle made from
        // resumeJoinPoint; whatever its proceed returns is passed to the aspect's upload, so the
        // base-class onResume runs only if that closure reaches onResumeBody.
        DataUploadAspect.aspectOf().jointPointUpload(new NavigateAction(1, new Object[]{ this, ReflectionClassResolver.createHandle(resumeJoinPoint, this, this)}).proceed());
    }

    // Runs the original onResume body on behalf of the woven advice closure.
    public static final void onResumeBody(EmployeeManageActivity activity) {
        // Static helper for the closure, which holds the activity as a plain object and cannot
        // call super on it directly.
        activity.superOnResume();
    }

    /**
     * A static method cannot use super, so this instance method is the only path from onResumeBody
     * to the base-class onResume.
     */
    private void superOnResume() {
        super.onResume();
    }

    /**
     * Set in the static initializer, which runs before any instance exists, so onResume never
     * reads it unset.
     */
    public static JoinPoint.StaticPart resumeJoinPoint;

    // Join point metadata for the @DataPoint advice on onResume.
    static {
        ReflectionClassResolver factory = new ReflectionClassResolver("EmployeeManageActivity.java", EmployeeManageActivity.class);
        // The signature names onResume and its declaring class, matching the method that the
        // @DataPoint annotation marks.
        resumeJoinPoint = factory.createCallHandle(factory.createMethodSignature("4", "onResume", "com.garvono.shop.share.employee.EmployeeManageActivity", "", ""), 77);
    }
}
