/*
 * Shows a paged, searchable list of customers that can be filtered by tags and an optional
 * business group, with a multi-select mode that feeds a selection summary. Tapping an item opens
 * the customer's detail screen, or in multi-select mode records the customer in this screen's list
 * and in the shared UserSession sets for "callshare" and "phone" tags. Page loads read the search
 * keyword, the chosen tag ids and the select-all flag, which is kept as the select-all view's tag.
 * The tag filter popup gets the available tags from the server, reports picks back through
 * onTagsSelected and triggers a reload. Leaving the screen clears the session selections.
 */
package com.garvono.shop.share.customer.pool;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.customer.CustomerInfo;
import com.garvono.shop.share.bean.customer.CustomerTag;
import com.garvono.shop.share.bean.customer.RqTagCount;
import com.garvono.shop.share.customer.detail.UserDetailActivity;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.BasePopupWindow;
import unnamed.ActionClickListener6;
import unnamed.ActivityListView2;
import unnamed.BaseActivity5;
import unnamed.ColorResources;
import unnamed.CustomerListAdapter4;
import unnamed.CustomerTagCountObserver;
import unnamed.CustomerTagFilterPopup;
import unnamed.DismissListener2;
import unnamed.DisplayUtils;
import unnamed.EditorActionHandler;
import unnamed.Logger3;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.IndexedClickListener;
import unnamed.IndexedViewClickListener;
import unnamed.RefreshableContent;
import unnamed.ShopShareService;
import unnamed.UserPoolClickListener;
import unnamed.UserPoolSelectClickListener;
import unnamed.UserSession;

public class UserPoolListActivity extends BaseActivity5 implements RefreshableContent, ActivityListView2 {

    /**
     * Zero sentinel, used both as the business group meaning "no group" and as the empty count in
     * the summary text.
     */
    public static final int NO_VALUE = 0;

    public TitleView titleView;
    public ClearEditText searchEditText;
    public TextView filterView;
    public WidgetListView listView;
    public ConstraintLayout operateLayout;
    public TextView selectedCountView;
    public TextView selectAllView;
    public TextView messageButton;
    public TextView callButton;
    public TextView tagSetView;
    public UserSession helper;
    public View maskView;

    /**
     * Customers selected on this screen. The UserSession sets hold the same customers, split
     * further by tag code.
     */
    public final ArrayList<CustomerInfo> selectedCustomers = new ArrayList<>();
    /**
     * Decides whether tapping an item toggles its selection or opens the detail screen.
     */
    public boolean multiSelectMode = false;

    public CustomerListAdapter4 adapter;
    public CustomerTagFilterPopup filterPopup;
    public List<Long> tagIds;
    public String keyword;
    public int businessGroup;
    public int totalCount;
    public int callCount;
    public int smsCount;

    /**
     * Both extras are read back in bindViews. Passing -1 as tagId means no starting tag filter.
     */
    public static void launch(Context context, long tagId, int businessGroup) {
        Intent intent = new Intent(context, UserPoolListActivity.class);
        intent.putExtra("tagId", tagId);
        intent.putExtra("businessGroup", businessGroup);
        AppUtils.startActivityAnimated(context, intent);
    }

    @Override
    public final int getLayoutId() {
        // Sets a white status bar as a side effect before returning the layout id.
        setStatusBarColor(ColorResources.Compat.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_user_pool_list;
    }

    @Override
    public final void onItemSelected(int position, Object o) {
        CustomerInfo customerInfo = (CustomerInfo) o;
        if (multiSelectMode) {
            if (customerInfo.isSelect()) {
                // The contains check lets each customer count once, even if the same item is
                // reported selected twice.
                if (!selectedCustomers.contains(customerInfo)) {
                    selectedCustomers.add(customerInfo);
                    // Removing an equal entry before adding leaves a single copy in the session
                    // collection.
                    if (UserSession.getInstance().selectedUsers.contains(customerInfo)) {
                        UserSession.getInstance().selectedUsers.remove(customerInfo);
                    }
                    UserSession.getInstance().selectedUsers.add(customerInfo);
                }
            } else {
                selectedCustomers.remove(customerInfo);
                UserSession.getInstance().selectedUsers.remove(customerInfo);
            }
            boolean isSelect = customerInfo.isSelect();
            List<CustomerTag> tagList = customerInfo.getTagList();
            if (tagList != null) {
                // A customer with both tag codes goes into both session sets, so the two
                // sub-counts in the summary can add up to more than the selected total.
                for (CustomerTag tag : tagList) {
                    if (isSelect) {
                        if ("callshare".equals(tag.getCode())) {
                            if (UserSession.getInstance().callShareUsers.contains(customerInfo)) {
                                UserSession.getInstance().callShareUsers.remove(customerInfo);
                            }
                            UserSession.getInstance().callShareUsers.add(customerInfo);
                        }
                        //短信用户标签，添加到选中集合中
                        if ("phone".equals(tag.getCode())) {
                            if (UserSession.getInstance().phoneUsers.contains(customerInfo)) {
                                UserSession.getInstance().phoneUsers.remove(customerInfo);
                            }
                            UserSession.getInstance().phoneUsers.add(customerInfo);
                        }
                    } else {
                        if ("callshare".equals(tag.getCode())) {
                            UserSession.getInstance().callShareUsers.remove(customerInfo);
                        }
                        if ("phone".equals(tag.getCode())) {
                            UserSession.getInstance().phoneUsers.remove(customerInfo);
                        }
                    }

                }
            }
            updateSelectionSummary();
        } else {
            // Outside multi-select mode a tap opens the detail screen, passing the customer as the
            // "userInfo" extra.
            Intent intent = new Intent(UserPoolListActivity.this, UserDetailActivity.class);
            intent.putExtra("userInfo", customerInfo);
            AppUtils.startActivityAnimated(this, intent);
        }
    }

    @Override
    public final void bindListeners() {
        // Listener 0 on the right menu is the same control that setLoading clicks to leave
        // multi-select mode during a refresh.
        titleView.setRightMenuListener(new UserPoolClickListener(this, 0));
        searchEditText.setOnEditorActionListener(new EditorActionHandler(this, 2));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // The keyword follows every edit, so the next page request and the select-all
                // count query use the current text.
                keyword = s.toString();
            }

            @Override
            public final void afterTextChanged(Editable s) {
            }
        });

        selectAllView.setOnClickListener(new UserPoolSelectClickListener(this, 0));

        tagSetView.setOnClickListener(new IndexedClickListener(15, this));

        callButton.setOnClickListener(new IndexedViewClickListener(13, this));
        messageButton.setOnClickListener(new ActionClickListener6(10, this));

        filterView.setOnClickListener(new UserPoolClickListener(this, 1));
    }

    @Override
    public final BaseRecyclerAdapter<CustomerInfo> getRecyclerAdapter() {

        // Created lazily, once. selectAll and updateSelectionSummary read the adapter field
        // directly, so they depend on this having run first.
        if (adapter == null) {
            adapter = new CustomerListAdapter4(this);
        }
        return adapter;
    }

    @Override
    public final boolean hasMore() {
        return true;
    }

    @Override
    public final void bindViews() {
        titleView = findViewById(R.id.title);
        searchEditText = findViewById(R.id.edt_search);
        filterView = findViewById(R.id.tv_filter);
        listView = findViewById(R.id.list_view);
        operateLayout = findViewById(R.id.ly_container_operate);
        selectedCountView = findViewById(R.id.tv_selected_content);
        selectAllView = findViewById(R.id.tv_all_select);
        messageButton = findViewById(R.id.tv_message_assistant);
        callButton = findViewById(R.id.tv_call_assistant);
        tagSetView = findViewById(R.id.tv_tag_set);
        maskView = findViewById(R.id.masked);

        listView.setAnInterface(this);

        CustomerTagFilterPopup popup = new CustomerTagFilterPopup(this, filterView);
        filterPopup = popup;
        popup.dismissListener = new DismissListener2(this, 0);
        popup.listener = this;
        // Must run before any load: setLoading, selectAll and updateSelectionSummary unbox this
        // view's tag as a Boolean, and a missing tag would throw.
        setSelectAllState(false);

        Intent intent = getIntent();
        long tagId = intent.getLongExtra("tagId", -1L);

        businessGroup = intent.getIntExtra("businessGroup", 0);
        // With no tag passed, the first page loads at once with no tag filter. Otherwise the
        // single id seeds both the query and the popup's preselection.
        if (tagId == -1L) {
            setLoading(true);
        } else {
            tagIds = new ArrayList<>();
            tagIds.add(tagId);
        }
        loadTags();
    }

    public final void loadTags() {
        HttpRequest call = HttpEngine.getInstance().getService(ShopShareService.class).getTagList();
        HttpEngine.getInstance().request(call, new HttpObserver(0) {
            @Override
            public final void onSuccess(Object data) {
                RpBasePage page = (RpBasePage) data;
                // Hands the current tag ids to the popup before it lists the filters, so the
                // starting tag shows as chosen.
                filterPopup.setSelectedTagIds(tagIds);
                filterPopup.showFilters(page.getList());
            }

            @Override
            public final void onFailure(ServerException e) {
                Logger3.report(e, 6, logTag);
            }
        });
    }

    @Override
    public final void setLoading(boolean refresh) {
        listView.startRefresh(refresh);
        if (refresh && multiSelectMode) {//下拉刷新，清空选择
            titleView.getRightMenu().performClick();
        }
        // Sends the keyword, tag ids, current page index, a page size of 20 and the business
        // group.
        HttpRequest call = HttpEngine.getInstance().getService(ShopShareService.class).getClubConsumerPage(keyword, tagIds, listView.getPageIndex(), 20, businessGroup);
        HttpEngine.getInstance().request(call, new HttpObserver(0) {
            @Override
            public final void onSuccess(Object data) {
                RpBasePage rpBasePage = (RpBasePage) data;
                if (rpBasePage == null) {
                    // A null page is shown as zero pages with no data, which still ends the
                    // refresh state.
                    listView.updateData(0, null, refresh);
                    return;
                }

                if (refresh) {
                    rpBasePage.getTotal();
                }
                List<CustomerInfo> list = rpBasePage.getRecords();
                for (CustomerInfo info : list) {
                    // New rows take on the select-all flag, so pages loaded while everything is
                    // selected arrive already checked.
                    info.setSelect((Boolean) selectAllView.getTag());
                }
                listView.updateData(rpBasePage.getTotalPages(), rpBasePage.getRecords(), refresh);
            }

            @Override
            public final void onFailure(ServerException e) {
                // Stops the refresh indicator before showing the error, so the list does not stay
                // in a loading state.
                listView.stopRefresh(refresh);
                showError(e);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BasePopupWindow popup = filterPopup;
        if (popup != null) {
            // Dismisses and drops the popup, then clears the singleton session. Otherwise
            // selections from this screen would remain in UserSession.
            popup.onDismiss();
            filterPopup = null;
        }
        UserSession.getInstance().clear();
    }

    @Override
    public final void onTagsSelected(ArrayList tags) {
        tagIds = tags;
        // Any chosen tag turns the filter label primary-coloured. An empty choice returns it to
        // the neutral text colour.
        int colorId = tags.size() > 0 ? R.color.colorPrimary : R.color.text3;
        filterView.setTextColor(ColorResources.Compat.getColor(this, colorId));
        // Reloads from a refresh, so results match the new tag filter.
        setLoading(true);
    }

    /**
     * 全选
     */
    public final void selectAll() {
        // Clears all previous picks first, so the summary reflects only the new select-all state
        // and not a mix of old single picks.
        selectedCustomers.clear();
        UserSession.getInstance().clear();
        // The flag is read from the view's tag, so it must be set through setSelectAllState before
        // this runs.
        boolean isSelectAll = (Boolean) selectAllView.getTag();
        List<CustomerInfo> list = adapter.data;
        // With no data loaded the selections are still cleared, but nothing is marked and the
        // summary is not refreshed.
        if (list == null) {
            return;
        }
        for (CustomerInfo info : list) {
            info.setSelect(isSelectAll);
        }

        adapter.multiSelect = isSelectAll;
        adapter.notifyDataSetChanged();
        updateSelectionSummary();
    }


    /**
     * 设置全选按钮是否被选中
     *
     * @param selectAll
     */
    public final void setSelectAllState(boolean selectAll) {
        // The checkbox icon and the Boolean tag always change together, and the tag is the single
        // select-all flag read elsewhere.
        DisplayUtils.setDrawable(selectAll ? R.mipmap.icon_check_box : R.mipmap.icon_unselected_box, selectAllView, true);
        selectAllView.setTag(selectAll);
    }


    @Override
    public final void onRefresh() {
        // A refresh here reloads only the tag filters, not the customer page.
        loadTags();
    }

    public final void updateSelectionSummary() {
        // While everything is selected, the local sets hold only what was tapped, so the counts
        // are requested from the server with the same keyword, tags and group filter.
        if ((Boolean) selectAllView.getTag()) {
            RqTagCount data = new RqTagCount();
            // The zero sentinel is sent as null rather than as group 0.
            data.setBusinessGroup(businessGroup == NO_VALUE ? null : businessGroup);
            data.setKey(keyword);
            data.setTagList(tagIds);
            data.setSelectAll(1);
            HttpRequest call = HttpEngine.getInstance().getService(ShopShareService.class).getConsumerTagCount(data);
            HttpEngine.getInstance().request(call, new CustomerTagCountObserver(this));
        } else {
            if (adapter.data != null) {
                int callTotal = UserSession.getInstance().callShareUsers.size();
                int shopSmsTotal = UserSession.getInstance().phoneUsers.size();
                // Counts come from the local sets. For example, 3 selected customers, 2 tagged
                // "callshare" and 1 tagged "phone" produce the values 3, 2 and 1.
                selectedCountView.setText(String.format(Locale.CHINA, "已选中：%d人 (点点用户%d人，短信用户%d人)", selectedCustomers.size(), callTotal, shopSmsTotal));
            } else {
                // With no data loaded, the select-all state is reset and the summary shows a count
                // of zero.
                setSelectAllState(false);
                selectedCountView.setText(String.format(Locale.CHINA, "已选中：%d人", NO_VALUE));
            }
        }
    }
}
