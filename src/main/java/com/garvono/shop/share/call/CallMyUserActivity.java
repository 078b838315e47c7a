/*
 * Shows a paged, searchable list of consumers. initViews finds the views, creates a main-looper
 * handler and starts the first load. setLoading then requests the list view's current page, 20
 * records at a time, for the current keyword and hands the result back to the list view. Typing
 * updates keyword and schedules a delayed reload.
 */
package com.garvono.shop.share.call;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.aspectj.annotation.DataPoint;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.call.CallMyUser;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import unnamed.BaseListActivity;
import unnamed.ShopShareApi2;
import unnamed.CallUserListAdapter;
import unnamed.DataTracker;
import unnamed.DispatchRunnable2;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.ActivityListView2;
import unnamed.SearchActionListener;

public class CallMyUserActivity extends BaseListActivity implements ActivityListView2 {
    public ClearEditText searchEdit;
    public WidgetListView listView;
    public Handler handler;
    /**
     * Starts empty, so the first request made from initViews asks for records with an empty
     * keyword.
     */
    public String keyword = "";



    @Override
    public final void onItemSelected(int position, Object item) {
        CallMyUser user = (CallMyUser) item;
    }

    @Override
    public final void setupSearchListeners() {
        searchEdit.setOnEditorActionListener(new SearchActionListener(this, 0));
        searchEdit.addTextChangedListener(new KeywordWatcher(this));
    }

    /** Searches again once typing has paused. */
    public static final class KeywordWatcher implements TextWatcher {
        public final CallMyUserActivity activity;

        public KeywordWatcher(CallMyUserActivity activity) {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Captures the text now; 600 ms later the list reloads only if the keyword is still
            // this text.
            activity.handler.postDelayed(new DispatchRunnable2(2, this, s.toString()), 600L);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field's current text rather than s and runs on each edit, so keyword holds
            // the latest text by the time a delayed reload fires.
            activity.keyword = activity.searchEdit.getText().toString();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_call_user;
    }

    @Override
    public final BaseRecyclerAdapter<CallMyUser> getRecyclerAdapter() {
        return new CallUserListAdapter(this);
    }

    @Override
    public final boolean hasMore() {
        // Returns true in every case, so this activity itself never reports that paging has ended.
        return true;
    }

    @Override
    public final void initViews() {
        searchEdit = findViewById(R.id.edit_username);
        listView = findViewById(R.id.list_view);
        listView.setAnInterface(this);
        // Bound to the main looper, so the delayed search runnables posted by KeywordWatcher run
        // on the UI thread.
        handler = new Handler(getMainLooper());
        // Runs after listView and handler are assigned, because setLoading uses listView right
        // away.
        setLoading(true);
    }

    @DataPoint(event = DataEventType.ENTER, page = "page_my_consumer")
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public final void savePageVisible(boolean visible) {
        // Reports visibility under the same page name used by the DataPoint annotation on
        // onResume.
        DataTracker.getInstance().trackPage("page_my_consumer", visible);
    }

    @Override
    public final void setLoading(boolean loading) {
        onStartLoading();
        listView.startRefresh(loading);
        // Page size is fixed at 20 and the page index comes from the list view, so paging state
        // lives in listView rather than in this activity.
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getConsumerPage(keyword, listView.getPageIndex(), 20);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onSuccess(Object data) {
                RpBasePage page = (RpBasePage) data;
                // A null page is shown as zero total pages with no records.
                if (page == null) {
                    listView.updateData(0, null, loading);
                    return;
                }
                listView.updateData(page.getTotalPages(), page.getRecords(), loading);
            }

            @Override
            public void onFailure(ServerException e) {
                // Stops the refresh indicator that startRefresh began, then shows the server
                // error.
                listView.stopRefresh(loading);
                showError(e);
            }
        });
    }
}
