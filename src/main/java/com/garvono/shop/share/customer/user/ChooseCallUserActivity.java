/*
 * Lets the user pick customers from a paged, searchable, tag-filterable list, with a select-all
 * mode and a running count on the confirm button. initView reads the incoming keyword, tag ids,
 * allSelect flag and previously chosen customers from the intent. initListener wires the controls,
 * fetches the tag filters into the popup and loads the first customer page. setLoading requests 20
 * customers for the current keyword and tagIds, ticks records when select-all is on or when they
 * match a previously chosen customer by id, and passes them to the list view. Item toggles update
 * selectedCustomers, and a new tag choice from the popup triggers a refresh load.
 */
package com.garvono.shop.share.customer.user;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.customer.CustomerInfo;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.CustomerListAdapter2;
import unnamed.CustomerTagFilterPopup;
import unnamed.DisplayUtils;
import unnamed.SearchEditorActionListener;
import unnamed.ActivityListView2;
import unnamed.ShopShareService;
import unnamed.RefreshableContent;
import unnamed.ActionClickListener6;
import unnamed.ChooseUserDismissListener;
import unnamed.HttpObserver;
import unnamed.ColorResources;
import unnamed.BaseActivity5;
import unnamed.ActivityClickListener;
import unnamed.Logger3;
import unnamed.ClickDispatcher4;
import unnamed.ClickHandler4;
import unnamed.HttpRequest;

/**
 * 我选择的会员
 */
public class ChooseCallUserActivity extends BaseActivity5 implements ActivityListView2, RefreshableContent {
    public ClearEditText searchEdit;// 搜索框
    public TextView filterView; // 筛选
    public WidgetListView listView; // 顾客列表
    public ConstraintLayout operateContainer; // 全选容器
    public TextView selectAllView; // 全选勾选框
    public TextView confirmView; // 确定
    public View maskView; // 背景
    public TextView balanceView; // 余额
    public List<Long> tagIds; // 标签ID集合
    public String keyword; // 搜索关键字
    public ArrayList<CustomerInfo> customerList;// 我选择的会员
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set from the intent; during loading the select-all state is read from the Boolean tag on
     * selectAllView instead.
     */
    public boolean allSelect;
    /**
     * Server total for the current query, updated on refresh loads and shown on the confirm button
     * in select-all mode.
     */
    public int totalCount;
    public CustomerListAdapter2 userAdapter;
    public CustomerTagFilterPopup filterPopup;
    /**
     * Customers ticked in this session, reseeded from customerList on every refresh load; contains
     * and remove match entries through CustomerInfo.equals.
     */
    public final ArrayList<CustomerInfo> selectedCustomers = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        setStatusBarColor(ColorResources.Compat.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_choose_user;
    }


    @Override
    public final void initListener() {
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // keyword follows every edit, so the next load uses the typed text even if the
                // search action never fires.
                keyword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        filterView.setOnClickListener(new ActionClickListener6(13, this));
        selectAllView.setOnClickListener(new ActivityClickListener(15, this));
        confirmView.setOnClickListener(new ClickDispatcher4(12, this));
        balanceView.setOnClickListener(new ClickHandler4(14, this));
        // The tag filters and the first customer page are requested separately; each reply fills a
        // different view, so their order does not matter.
        loadUsers();
        setLoading(true);
    }


    @Override
    public final void initView() {
        TitleView titleView = findViewById(R.id.title);
        searchEdit = findViewById(R.id.edt_search);
        filterView = findViewById(R.id.tv_filter);
        listView = findViewById(R.id.list_view);
        operateContainer = findViewById(R.id.ly_container_operate);
        selectAllView = findViewById(R.id.tv_all_select);
        confirmView = findViewById(R.id.tv_btn_confirm);

        maskView = findViewById(R.id.masked);
        balanceView = findViewById(R.id.tv_balance);
        Group balanceContainer = findViewById(R.id.ly_container_balance);

        listView.setAnInterface(this);
        filterPopup = new CustomerTagFilterPopup(this, filterView);
        filterPopup.dismissListener = new ChooseUserDismissListener(this);
        filterPopup.listener = this;

        DisplayUtils.setDrawable(R.mipmap.icon_unselected_box, selectAllView, true);
        // The select-all state lives in this view tag as a Boolean, and setLoading and
        // updateConfirmText unbox it, so it has to be set here before any load.
        selectAllView.setTag(false);
        // The select-all and confirm bar stays hidden until a page with records arrives.
        operateContainer.setVisibility(View.GONE);

        Intent intent = getIntent();
        keyword = intent.getStringExtra("key");
        if (!TextUtils.isEmpty(keyword)) {
            searchEdit.setText(keyword);
        }
        // This is null when the extra is missing, which means no tag filter.
        tagIds = (ArrayList<Long>) intent.getSerializableExtra("tagList");
        allSelect = intent.getBooleanExtra("allSelect", false);
        // Customers chosen earlier; this is null when the extra is missing.
        customerList = intent.getParcelableArrayListExtra("customerList");
        // When allSelect is passed, the keyword and tag filter are cleared so the list covers
        // every customer, and select-all starts ticked. keyword becomes "" rather than null.
        if (allSelect) {
            keyword = "";
            searchEdit.setText("");
            tagIds = null;
            DisplayUtils.setDrawable(R.mipmap.icon_check_box, selectAllView, true);
            selectAllView.setTag(true);
        }
    }

    /**
     * 加载筛选标签数据
     */
    public final void loadUsers() {
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getTagList();
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess(Object data) {
                RpBasePage page = (RpBasePage) data;
                // The current tagIds are handed over before the filter list arrives, so previously
                // chosen tags can be shown as selected.
                filterPopup.setSelectedTagIds(tagIds);
                filterPopup.showFilters(page.getList());
            }

            @Override
            public final void onFailure(ServerException e) {
                Logger3.logError(e, 6, ChooseCallUserActivity.this.logTag);
            }
        });
    }

    @Override
    public final BaseRecyclerAdapter<CustomerInfo> getRecyclerAdapter() {
        // Each call creates a new adapter and keeps it in userAdapter.
        userAdapter = new CustomerListAdapter2(this);
        return userAdapter;
    }

    /**
     * 加载客户列表
     *
     * @param refresh 是否刷新
     */
    @Override
    public final void setLoading(final boolean refresh) {
        // The list view is told whether this is a reload or a next-page load, and the page index
        // used below comes from it.
        listView.startRefresh(refresh);
        if (refresh) {
            // A refresh resets the selection to the customers passed in, dropping ticks made since
            // then.
            selectedCustomers.clear();
            if (customerList != null && !customerList.isEmpty()) {
                selectedCustomers.addAll(customerList);
            }
        }
        // The page size is fixed at 20; keyword may be "" or null, and tagIds is null when there
        // is no tag filter.
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getCallshareConsumerPage(keyword, tagIds, listView.getPageIndex(), 20);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess(Object result) {
                RpBasePage data = (RpBasePage) result;
                if (data == null) {
                    // A null body is reported to the list view as zero pages with no records.
                    listView.updateData(0, null, refresh);
                } else {
                    List<CustomerInfo> records = data.getRecords();
                    if (refresh) {
                        // The total is only taken on refresh loads, so loading later pages does
                        // not change the count.
                        totalCount = data.getTotal();
                    }
                    // 是否全选
                    if ((Boolean) selectAllView.getTag() && records != null) {
                        // In select-all mode every record is ticked for display but not added to
                        // selectedCustomers; the confirm count uses totalCount instead.
                        for (CustomerInfo customerInfo : records) {
                            customerInfo.setSelect(true);
                        }
                    }
                    // Records that match a passed-in customer by id are ticked again. The scan is
                    // nested, so 20 records against 50 chosen customers makes 1000 comparisons.
                    if (records != null && customerList != null && customerList.size() > 0) {
                        for (CustomerInfo customerInfo : records) {
                            for (CustomerInfo customer : customerList) {
                                if (customerInfo.getId() == customer.getId()) {
                                    customerInfo.setSelect(true);
                                }
                            }
                        }
                    }
                    listView.updateData(data.getTotalPages(), records, refresh);
                    // The bar's visibility follows only this page, so an empty later page also
                    // hides it.
                    operateContainer.setVisibility(records == null || records.isEmpty() ? View.GONE : View.VISIBLE);
                    updateConfirmText();
                }
            }

            @Override
            public final void onFailure(ServerException e) {
                // On failure the spinner stops and the error is shown; data and selections already
                // loaded stay as they were.
                listView.stopRefresh(refresh);
                showError(e);
            }
        });
    }

    public final void updateConfirmText() {
        // 是否全选
        if ((Boolean) selectAllView.getTag()) {
            confirmView.setText(String.format(Locale.CHINA, "确定(%d)", totalCount));
        } else {
            if (selectedCustomers == null) {
                return;
            }
            confirmView.setText(String.format(Locale.CHINA, "确定(%d)", selectedCustomers.size()));
        }
    }

    @Override
    public final void onItemSelected(int viewId, Object payload) {
        CustomerInfo customerInfo = (CustomerInfo) payload;
        if (customerInfo.isSelect()) {
            // The contains check keeps a customer from being listed twice if it is toggled on
            // again.
            if (!selectedCustomers.contains(customerInfo)) {
                selectedCustomers.add(customerInfo);
            }
        } else {
            selectedCustomers.remove(customerInfo);
        }
        updateConfirmText();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The popup is dismissed and the reference dropped, so it does not outlive the activity.
        if (filterPopup != null) {
            filterPopup.onDismiss();
            filterPopup = null;
        }
    }

    @Override
    public final void onTagsSelected(ArrayList selectedIds) {
        // An empty selection sets the filter text back to the plain colour and any chosen id turns
        // it primary; the refresh load also reseeds the selection.
        tagIds = selectedIds;
        int color = selectedIds.size() > 0 ? R.color.colorPrimary : R.color.text3;
        filterView.setTextColor(ColorResources.Compat.getColor(this, color));
        setLoading(true);
    }


    @Override
    public final void onRefresh() {
        // This callback reloads only the tag filters; customer pages are loaded through
        // setLoading.
        loadUsers();
    }

    @Override
    public final boolean hasMore() {
        // Returns true unconditionally; the page limit reaches the list view through the total
        // page count passed to updateData.
        return true;
    }
}
