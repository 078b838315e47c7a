/*
 * Lists the shop's customers in pages of 20, filtered by the text in the phone field, and returns
 * the tapped customer to the calling screen. Each load runs through setLoading: it reads the
 * field, records it in searchKeyword, sets a matching empty-state message and requests
 * getCustomerPage, and the list view receives the page count and records. The empty state gets a
 * "去添加" button. A result from another screen that comes back with request code 3225 and result
 * code 3226 is passed through unchanged, so a selection made there also reaches this screen's
 * caller.
 */
package com.garvono.shop.share.room.book;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.customer.MyCustomer;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActionClickListener;
import unnamed.ActivityListView2;
import unnamed.BaseActivity3;
import unnamed.ClickHandler5;
import unnamed.CustomerListAdapter5;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.SearchActionListener;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.MoneyFormatter;
import unnamed.RootViewProvider;
import unnamed.ShopApi;
import unnamed.ToolbarListHolder;
import unnamed.ViewClickDispatcher;

/**
 * 我的客户列表
 */
public class MyCustomerActivity extends BaseActivity3 implements ActivityListView2 {

    /**
     * Assigned 0 in the static block, so it is read at run time rather than inlined as a
     * compile-time constant.
     */
    public static final int DEFAULT_CODE;
    public ToolbarListHolder binding;
    public String searchKeyword; // 搜索客户电话号的 keyword

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * Each lookup stores its id in i before the null check, so the exception below names the first
     * view that is missing.
     */
    @Override
    public final RootViewProvider createBinding() {
        final View rootView = getLayoutInflater().inflate(R.layout.activity_book_room_my_customer, null, false);
        int i = R.id.btn_search;
        Button btnSearch = (Button) MoneyFormatter.findChildViewById(i, rootView);
        if (btnSearch != null) {
            i = R.id.edt_phone;
            ClearEditText editPhone = (ClearEditText) MoneyFormatter.findChildViewById(i, rootView);
            if (editPhone != null) {
                i = R.id.list_view;
                WidgetListView listView = (WidgetListView) MoneyFormatter.findChildViewById(i, rootView);
                if (listView != null) {
                    i = R.id.search_bg;
                    View searchBg = MoneyFormatter.findChildViewById(i, rootView);
                    if (searchBg != null) {
                        i = R.id.title;
                        TitleView title = (TitleView) MoneyFormatter.findChildViewById(i, rootView);
                        if (title != null) {
                            i = R.id.view_bg;
                            View viewBg = MoneyFormatter.findChildViewById(i, rootView);
                            if (viewBg != null) {
                                return binding = new ToolbarListHolder((ConstraintLayout) rootView, btnSearch, editPhone, listView, searchBg, title, viewBg);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i then holds that view's id.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void initData() {
        // The null check keeps a second button from being added if initData runs again. The button
        // is sized 120 by 40 dp, with a 24 dp top margin, and constrained between contentView's
        // start and end below messageView.
        ViewNoContent viewNoContent = binding.listView.getViewNoContent();
        // 空页面的按钮按需创建，放在提示文字下方居中
        if (viewNoContent.button == null) {
            int height = DensityUtil.dp2px(viewNoContent.getContext(), 40.0F);
            int width = DensityUtil.dp2px(viewNoContent.getContext(), 120.0F);
            viewNoContent.button = new Button(viewNoContent.getContext());
            viewNoContent.button.setBackgroundResource(R.drawable.state_btn_blue_20dp);
            // Removing the state list animator drops the default press and elevation animation of
            // the platform Button, so the drawable alone defines its look.
            viewNoContent.button.setStateListAnimator(null);
            viewNoContent.button.setText("去添加");
            viewNoContent.button.setTextSize(16.0F);
            viewNoContent.button.setTextColor(DisplayUtils.getColor(viewNoContent.getContext(), R.color.colorWhite));
            Constraints.LayoutParams layoutParams = new Constraints.LayoutParams(width, height);
            layoutParams.topMargin = DensityUtil.dp2px(viewNoContent.getContext(), 24.0F);
            layoutParams.startToStart = viewNoContent.contentView.getId();
            layoutParams.endToEnd = viewNoContent.contentView.getId();
            layoutParams.topToBottom = viewNoContent.messageView.getId();
            viewNoContent.contentView.addView(viewNoContent.button, layoutParams);
        }
        // The button is made visible, but the whole empty view starts hidden until a load decides
        // what to show.
        viewNoContent.button.setVisibility(View.VISIBLE);
        binding.listView.getViewNoContent().setVisibility(View.GONE);
        ((ClearEditText) binding.inputView).requestFocus();
        // The list view is given this activity before the first load is started below.
        binding.listView.setAnInterface(this);
        setLoading(true); // 初始化刷新列表
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    /**
     * The item is cast to MyCustomer. It is returned under "customer" with result code 3226, the
     * same code that onActivityResult forwards.
     */
    @Override
    public final void onItemSelected(int i, Object item) {
        MyCustomer customer = (MyCustomer) item;
        Intent intent = new Intent();
        intent.putExtra("customer", customer);
        setResult(3226, intent);
        exitWithAnimation();
    }

    /**
     * Attaches handlers for the keyboard action on the phone field, the search button, the title's
     * right menu and the empty-view button.
     */
    @Override
    public final void initListener() {
        ((ClearEditText) binding.inputView).setOnEditorActionListener(new SearchActionListener(this, 4));
        ((Button) binding.actionView).setOnClickListener(new ActionClickListener(22, this));
        ((TitleView) binding.emptyView).setRightMenuListener(new ViewClickDispatcher(14, this));
        binding.listView.getViewNoContent().setButtonClickListener(new ClickHandler5(13, this));
    }

    // 搜索
    @Override
    public final void setLoading(boolean refresh) {
        hideKeyboard();
        binding.listView.startRefresh(refresh);

        // 搜索客户列表
        String keyword = ((ClearEditText) binding.inputView).getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("page", binding.listView.getPageIndex());
        // The page size is fixed at 20, and the page index comes from the list view's own paging
        // state.
        params.put("pageSize", 20);
        params.put("query", keyword);
        searchKeyword = keyword;

        SpannableString emptyString;
        if (TextUtils.isEmpty(keyword)) {
            emptyString = new SpannableString("暂无内容");
        } else {
            // With keyword "138" the text is "未找到 138 相关的客户"; the prefix "未找到 " is 4 characters,
            // so the span covers indices 4 to 7 and colors only the keyword.
            emptyString = new SpannableString(String.format("未找到 %s 相关的客户", keyword));
            emptyString.setSpan(new ForegroundColorSpan(DisplayUtils.getColor(this, R.color.colorPrimary)), 4, 4 + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The empty message is set before the request, so whatever the result, it describes the
        // query that was just sent.
        binding.listView.getViewNoContent().setText(emptyString);
        HttpRequest httpRequest = HttpEngine.getInstance()
                .getService(ShopApi.class)
                .getCustomerPage(HttpParamUtil.createBody(params));
        HttpEngine.getInstance().request(httpRequest, new HttpObserver(0) {
            @Override
            public final void onFailure(ServerException e) {
                MyCustomerActivity activity = MyCustomerActivity.this;
                // The refresh is stopped with the same flag it was started with before the error
                // is shown.
                activity.binding.listView.stopRefresh(refresh);
                activity.showError(e);
            }

            @Override
            public final void onSuccess(Object data) {
                RpBasePage page = (RpBasePage) data;
                MyCustomerActivity activity = MyCustomerActivity.this;
                // A null page is treated as zero pages with no records, rather than being
                // dereferenced.
                if (page == null) {
                    activity.binding.listView.updateData(0, null, refresh);
                } else {
                    activity.binding.listView.updateData(page.getTotalPages(), page.getRecords(), refresh);
                }
            }
        });
    }

    // 客户列表适配器
    @Override
    public final BaseRecyclerAdapter<MyCustomer> getRecyclerAdapter() {
        // Returns a new adapter on each call.
        return new CustomerListAdapter5(this);
    }

    @Override
    public final boolean hasMore() {
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 3225 combined with result 3226 is handled: the returned Intent is passed to
        // this screen's caller unchanged, and then this screen closes. Any other result gets only
        // the base handling.
        if (requestCode == 3225 && resultCode == 3226) {
            setResult(3226, data);
            exitWithAnimation();
        }
    }
}
