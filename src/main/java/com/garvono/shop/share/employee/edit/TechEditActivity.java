package com.garvono.shop.share.employee.edit;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.BottomListData;
import com.garvono.shop.share.bean.ProjectCategoryInfo;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.InputOperateFormView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionClickListener10;
import unnamed.ActionClickListener6;
import unnamed.ActivityClickListener;
import unnamed.ActivityPresenterHolder;
import unnamed.BasePresenter4;
import unnamed.BottomListDialog;
import unnamed.ClickDispatcher4;
import unnamed.ClickHandler4;
import unnamed.DispatchListener2;
import unnamed.EmployeePresenter;
import unnamed.FieldEditClickListener;
import unnamed.HttpRequest;
import unnamed.ListResultCallback;
import unnamed.ShopShareApi;
import unnamed.SwitchListener;
import unnamed.TechSelectView;

// 修改技师个人资料
public class TechEditActivity extends ActivityPresenterHolder implements TechSelectView {

    /**
     * Flag passed with the first-name field's edit listener; the specialty field passes 1 to the
     * same listener class, so the flag is what tells the two apart.
     */
    public static final int DEFAULT_FLAG = 0;

    public InputOperateFormView firstNameField;
    public InputOperateFormView nicknameField;
    public InputOperateFormView genderField;
    public InputOperateFormView categoryField;
    public InputOperateFormView serialNoField;
    public InputOperateFormView phoneField;
    public InputOperateFormView specialtyField;
    public TitleView titleView;

    public BottomListDialog<BottomListData> genderPicker;
    public BottomListDialog<BottomListData> categoryPicker;
    public final GenderList genderList = new GenderList();
    public final ArrayList categoryList = new ArrayList();

    @Override
    public final void showIconBackground() {
        titleView.setIconBackground();
    }

    @Override
    public final void hideIconBackground() {
        titleView.clearIconBackground();
    }

    @Override
    public final void showEmployee(EmployeeInfo employee) {
        categoryField.setFormContent(employee.getCategoryName());
        firstNameField.setFormContent(employee.getName());
        phoneField.setFormContent(employee.getPhone());
        nicknameField.setFormContent(employee.getNickname());
        serialNoField.setFormContent(employee.getSerialNo());
        // Only code 1 shows 男; any other value, including 0, shows 女. This matches the codes in
        // GenderList.
        genderField.setFormContent(employee.getGender() == 1 ? "男" : "女");
        specialtyField.setFormContent(employee.getDescription());
    }

    @Override
    public final void showProjectCategories(List<ProjectCategoryInfo> projectCategories) {
        // Each category becomes a picker item whose code is its id as a decimal string, e.g. id 7
        // gives "7".
        for (ProjectCategoryInfo category : projectCategories) {
            BottomListData data = new BottomListData();
            data.setContent(category.getCategoryName());
            data.setCode(String.valueOf(category.getCategoryId()));
            categoryList.add(data);
        }
        // Relies on categoryPicker having been created in initView.
        categoryPicker.setItems(categoryList);
    }

    @Override
    public final void initListener() {
        // 姓（input）
        firstNameField.setSelectClick(new FieldEditClickListener(this, DEFAULT_FLAG));
        // 昵称
        nicknameField.setSelectClick(new ActionClickListener10(28, this));
        // 性别
        genderField.setSelectClick(new ActionClickListener6(26, this));
        // 编号
        serialNoField.setSelectClick(new ActivityClickListener(28, this));
        // 手机号
        phoneField.setSelectClick(new ClickDispatcher4(26, this));
        // 项目分类
        categoryField.setSelectClick(new ClickHandler4(27, this));
        // 擅长
        specialtyField.setSelectClick(new FieldEditClickListener(this, 1));
    }


    @Override
    public final BasePresenter4 createPresenter() {
        return new EmployeePresenter(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_tech_edit;
    }

    @Override
    public final void initView() {
        // The other methods use these views without null checks, so this must run before
        // initListener or showEmployee.
        titleView = (TitleView) findViewById(R.id.title);
        categoryField = (InputOperateFormView) findViewById(R.id.category);
        firstNameField = (InputOperateFormView) findViewById(R.id.firstName);
        phoneField = (InputOperateFormView) findViewById(R.id.phone);
        nicknameField = (InputOperateFormView) findViewById(R.id.nickname);
        serialNoField = (InputOperateFormView) findViewById(R.id.edt_serial_no);
        genderField = (InputOperateFormView) findViewById(R.id.gender);
        specialtyField = (InputOperateFormView) findViewById(R.id.specialty);
        // gender
        genderPicker = new BottomListDialog<>(this);
        // Gender choices keep GenderList's order: 女, then 男.
        genderPicker.setItems(genderList);
        genderPicker.setItemClickListener(new DispatchListener2(8, this));
        // category
        categoryPicker = new BottomListDialog<>(this);
        categoryPicker.setItemClickListener(new SwitchListener(13, this));
        // 获取项目分类
        EmployeePresenter employeePresenter = (EmployeePresenter) presenter;
        HttpRequest call = HttpEngine.getInstance().getService(ShopShareApi.class).getCategoryCountList(1);
        HttpEngine.getInstance().request(call, new ListResultCallback(employeePresenter));
    }

}
