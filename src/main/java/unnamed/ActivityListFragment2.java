/*
 * Paged list screen for activity records of type "4". Every load path asks the presenter for a
 * page: first display, pull-to-refresh, load-more, an external refresh request and a return from a
 * child screen. Results arrive through the showActivities and finishLoading view callbacks. pageNo
 * is the shared state that ties these together: refresh paths reset it to 1 before calling,
 * load-more increments it first, and showActivities reads it to choose between replacing and
 * appending. Tapping a row opens a detail screen with that record's activity id.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.activity.ActivityManageList;
import com.garvono.shop.share.marketing.activities.list.ActDataDetailActivity;

import java.util.ArrayList;

public final class ActivityListFragment2 extends MvpFragment implements ActivityManageView2 {

    /**
     * Page currently requested; showActivities treats 1 as a fresh list and any other value as an
     * appended page.
     */
    public int pageNo = 1;
    public Group emptyGroup;
    public CommissionContext adapter;
    /**
     * Raw list shared with the adapter, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    public final ArrayList items = new ArrayList();
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Fixed type sent with every page request.
     */
    public final String activityType = "4";

    @Override
    public final void lazyLoad() {
        ((PageListPresenter) this.presenter).loadPage(pageNo = 1, this.activityType);
    }

    @Override
    public final void initData() {
        // Pull-to-refresh assigns pageNo = 1 inside the argument list, so the field is reset
        // before the presenter is called.
        this.refreshLayout.U = new OnRefreshListener() {
            @Override
            public final void onRefresh() {
                ActivityListFragment2 fragment = ActivityListFragment2.this;
                ((PageListPresenter) fragment.presenter).loadPage(fragment.pageNo = 1, fragment.activityType);
            }
        };
        // Load-more pre-increments pageNo, so after page 1 the next request is for page 2.
        this.refreshLayout.r(new LoadMoreListener2() {
            @Override
            public final void onLoadMore() {
                ActivityListFragment2 fragment = ActivityListFragment2.this;
                ((PageListPresenter) fragment.presenter).loadPage(++fragment.pageNo, fragment.activityType);
            }
        });
    }

    @Override
    public final void initViews(View view) {
        this.recyclerView = (RecyclerView) view.findViewById(R.id.offline_recycler);
        this.emptyGroup = (Group) view.findViewById(R.id.group_no_content);
        this.refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh);
        recyclerView.setLayoutManager(new GridLayoutManager(this.context, 1));
        recyclerView.setAdapter(this.adapter = new CommissionContext(this, this.items));
        // The click handler casts the item at the tapped position to ActivityManageList and passes
        // its activity id as the detail screen's argument.
        adapter.onItemClickListener = position -> IntentUtils.startActivityWithArgs(context, ActDataDetailActivity.class, ((ActivityManageList) items.get(position)).getActivityId());
    }

    @Override
    public final BasePresenter4 createPresenter() {
        BasePresenter4 current = this.presenter;
        // Reuses the presenter if one is already set, otherwise builds a new one with the fragment
        // context.
        return current != null ? (PageListPresenter) current : new PageListPresenter(this.context);
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_offline_act, container, false);
    }

    @Override
    public final void finishLoading() {
        this.refreshLayout.i(200);
        this.refreshLayout.h(200);
    }

    @Override
    public final void showActivities(RpBasePage<ActivityManageList> info) {
        int currentPage = this.pageNo;
        ArrayList k = this.items;
        // Page 1 replaces the list and later pages append; for example, page 2 with three records
        // keeps the old rows and adds three.
        if (currentPage == 1) {
            k.clear();
            this.refreshLayout.i(200);
        } else {
            this.refreshLayout.h(200);
            // An empty later page shows a toast and returns early, so the adapter and the empty
            // view keep their state.
            if (info.getRecords() == null || info.getRecords().size() == 0) {
                showToast("我是有底线的");
                return;
            }
        }
        if (info.getRecords() != null && !info.getRecords().isEmpty()) {
            k.addAll(info.getRecords());
        }
        this.adapter.notifyDataSetChanged();
        // The empty placeholder shows only when no rows remain, for example page 1 returning no
        // records.
        if (k.size() == 0) {
            emptyGroup.setVisibility(View.VISIBLE);
        } else {
            emptyGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        // Only true triggers a reload, and only once a presenter exists; false is ignored.
        if (refreshing) {
            BasePresenter4 current = this.presenter;
            if (current != null) {
                ((PageListPresenter) current).loadPage(pageNo = 1, this.activityType);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only for request code 2 with result -1, which is Activity.RESULT_OK.
        if (requestCode == 2 && resultCode == -1) {
            ((PageListPresenter) this.presenter).loadPage(this.pageNo = 1, this.activityType);
        }
    }
}
