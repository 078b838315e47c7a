/*
 * Lets the user pick which customers receive an SMS template, with keyword search, tag filtering
 * and a select-all toggle. initListener wires the controls and starts three independent requests:
 * the tag list for the filter popup, the first customer page via setLoading(true), and the SMS
 * balance. Each page response updates totalCount and the list, then refreshes the send button
 * label. Selection state is split between selectedCustomers and the Boolean tag on selectAllView,
 * which onItemSelected, updateSendButton and the page callback all read.
 */
package com.garvono.shop.share.customer.user;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.customer.CustomerInfo;
import com.garvono.shop.share.bean.customer.SmsTemplate;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityClickListener;
import unnamed.ActivityListView2;
import unnamed.BaseActivity;
import unnamed.ChooseSmsCallback;
import unnamed.ChooseSmsDismissListener;
import unnamed.ClickDispatcher4;
import unnamed.ClickHandler4;
import unnamed.CustomerListAdapter2;
import unnamed.CustomerTagFilterPopup;
import unnamed.DisplayUtils;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.Logger;
import unnamed.RefreshableContent;
import unnamed.SearchActionListener;
import unnamed.ShopShareService;
import unnamed.UserSession;
import unnamed.ViewClickHandler;

public class ChooseSmsUserActivity extends BaseActivity implements ActivityListView2,
        RefreshableContent {
    public static final int NO_VALUE = 0;
    public ClearEditText searchEdit;
    public TextView filterView;
    public TextView selectAllView;
    public WidgetListView listView;
    public TextView confirmView;
    public CustomerListAdapter2 adapter;
    public ConstraintLayout operateContainer;
    public View maskView;
    public String keyword;
    /**
     * Tag ids chosen in the filter popup; null until onTagsSelected runs, and sent unchanged with
     * every customer page request.
     */
    public List<Long> selectedIds;
    public CustomerTagFilterPopup filterPopup;
    /**
     * Server-side total of matching customers, taken only from a first-page response so appended
     * pages never change it.
     */
    public int totalCount;
    /**
     * Customers ticked one by one; cleared on each fresh load because the list rows it referred to
     * are replaced.
     */
    public final ArrayList<CustomerInfo> selectedCustomers = new ArrayList<>();
    public int maxSendCount;
    public Group balanceGroup;
    public TextView balanceView;
    public int pendingCount;
    public SmsTemplate template;

    @Override
    public final int getLayoutId() {
        setStatusBar(ContextCompat.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_choose_user;
    }

    @Override
    public final void initViews() {
        TitleView title = (TitleView) findViewById(R.id.title);
        searchEdit = (ClearEditText) findViewById(R.id.edt_search);
        filterView = (TextView) findViewById(R.id.tv_filter);
        listView = (WidgetListView) findViewById(R.id.list_view);
        operateContainer = (ConstraintLayout) findViewById(R.id.ly_container_operate);
        selectAllView = (TextView) findViewById(R.id.tv_all_select);
        confirmView = (TextView) findViewById(R.id.tv_btn_confirm);
        maskView = findViewById(R.id.masked);
        balanceView = (TextView) findViewById(R.id.tv_balance);
        balanceGroup = (Group) findViewById(R.id.ly_container_balance);
        listView.setAnInterface(this);
        filterPopup = new CustomerTagFilterPopup(this, filterView);
        filterPopup.dismissListener = new ChooseSmsDismissListener(this);
        filterPopup.listener = this;
        // Seeds selectAllView's tag with false; the page callback, onItemSelected and
        // updateSendButton cast and unbox that tag, so it must be set before any response or tap
        // arrives.
        updateSelectAll(false);
        // The operate bar stays hidden until a page comes back with at least one record.
        operateContainer.setVisibility(View.GONE);
        Intent intent = getIntent();
        template = intent.getParcelableExtra("template");
        maxSendCount = UserSession.getInstance().maxCount;
    }

    @Override
    public final void initListener() {
        searchEdit.setOnEditorActionListener(new SearchActionListener(this, 1));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // keyword follows every edit, not only the search action, so any later request
                // uses whatever text is in the box.
                keyword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        filterView.setOnClickListener(new ActivityClickListener(16, this));
        selectAllView.setOnClickListener(new ClickDispatcher4(13, this));
        confirmView.setOnClickListener(new ClickHandler4(15, this));
        balanceView.setOnClickListener(new ViewClickHandler(19, this));
        loadFilterData();
        setLoading(true);
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class)
                .getSmsBalanceDetail();
        HttpEngine.getInstance().request(request, new ChooseSmsCallback(this));
    }

    /**
     * 是否显示【查看更多】
     *
     * @return boolean
     */
    @Override
    public final boolean hasMore() {
        return true;
    }

    @Override
    public final BaseRecyclerAdapter<CustomerInfo> getRecyclerAdapter() {
        adapter = new CustomerListAdapter2(this);
        return adapter;
    }

    /**
     * Fetches the tag list and hands the popup the current selectedIds first, so tags picked
     * earlier stay marked when the filters are rebuilt.
     */
    public final void loadFilterData() {
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class)
                .getTagList();
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess(Object o) {
                RpBasePage page = (RpBasePage) o;
                filterPopup.setSelectedTagIds(selectedIds);
                filterPopup.showFilters(page.getList());
            }

            @Override
            public final void onFailure(ServerException e) {
                Logger.log(e, Log.ERROR, ChooseSmsUserActivity.this.tag);
            }
        });
    }

    /**
     * Keeps the checkbox icon and the view's tag in step; the tag is the select-all state the
     * other methods read.
     */
    public final void updateSelectAll(boolean selectAll) {
        DisplayUtils.setDrawable(selectAll ? R.mipmap.icon_check_box : R.mipmap.icon_unselected_box,
                selectAllView, true);
        selectAllView.setTag(selectAll);
    }

    /**
     * A refresh here only reloads the filter tags; the customer list is not requested again.
     */
    @Override
    public final void onRefresh() {
        loadFilterData();
    }

    /**
     * loading true means first page (clear picks, store the total, replace rows); false means the
     * next page is appended. The page index comes from listView and the page size is fixed at 20.
     */
    @Override
    public final void setLoading(boolean loading) {
        listView.startRefresh(loading);
        if (loading) {
            selectedCustomers.clear();
        }
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class)
                .getMessageConsumerPageByKey(keyword, 1, selectedIds, listView.getPageIndex(), 20);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess(Object o) {
                RpBasePage page = (RpBasePage) o;
                // A null page is reported to the list as zero pages with no records.
                if (page == null) {
                    listView.updateData(0, null, loading);
                    return;
                }
                List<CustomerInfo> list = page.getRecords();
                if (loading) {
                    totalCount = page.getTotal();
                }
                // 如果已经全选，则新加载下来的数据全部勾选
                if ((Boolean) selectAllView.getTag()) {
                    if (list != null) {
                        for (CustomerInfo info : list) {
                            info.setSelect(true);
                        }
                    }
                }
                listView.updateData(page.getTotalPages(), list, loading);
                // Visibility depends only on this response, so an empty appended page hides the
                // operate bar even when earlier rows are on screen.
                operateContainer.setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
                updateSendButton();
            }

            @Override
            public final void onFailure(ServerException e) {
                listView.stopRefresh(loading);
                showError(e);
            }
        });
    }

    /**
     * Adds or removes the tapped item according to its own select flag; the contains check stops a
     * second tap adding a duplicate. Select-all switches on exactly when the pick count reaches
     * totalCount, e.g. the 3rd pick with totalCount 3.
     */
    @Override
    public final void onItemSelected(int position, Object data) {
        CustomerInfo item = (CustomerInfo) data;
        if (item.isSelect()) {
            if (!selectedCustomers.contains(item)) {
                selectedCustomers.add(item);
            }
        } else {
            selectedCustomers.remove(item);
        }
        updateSelectAll(selectedCustomers.size() == totalCount);
        // The adapter's multiSelect mirrors the select-all tag so the rows can follow the same
        // state.
        adapter.multiSelect = (Boolean) selectAllView.getTag();
        updateSendButton();
    }

    /**
     * With select-all on, the label counts every match, e.g. 发送(40); otherwise it counts
     * individual picks, e.g. 发送(2) for two ticked rows.
     */
    public final void updateSendButton() {
        boolean sendAll = (boolean) selectAllView.getTag();
        if (sendAll) {
            confirmView.setText(String.format(Locale.CHINA, "发送(%d)", totalCount));
        } else if (selectedCustomers != null) {
            confirmView.setText(String.format(Locale.CHINA, "发送(%d)", selectedCustomers.size()));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismisses the popup and drops the reference so it cannot outlive the activity.
        if (filterPopup != null) {
            filterPopup.onDismiss();
            filterPopup = null;
        }
    }

    /**
     * Stores the chosen tag ids, colours the filter text primary when at least one tag is chosen
     * and text3 otherwise, then reloads the first page under the new filter.
     */
    @Override
    public final void onTagsSelected(ArrayList tagIds) {
        selectedIds = tagIds;
        int colorId = tagIds.size() > 0 ? R.color.colorPrimary : R.color.text3;
        filterView.setTextColor(ContextCompat.getColor(this, colorId));
        keyword = keyword;
        selectedIds = tagIds;
        setLoading(true);
    }
}
