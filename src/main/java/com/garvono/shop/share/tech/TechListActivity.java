/*
 * Shows a three-column grid of technicians with pull-to-refresh, two popup filters (category and
 * status) and a search entry point, and repaints service-state cells on a timer. Views and popups
 * are built in initViews and clicks are wired in initListeners. The TechListPresenter is asked to
 * load data on every onResume and on each refresh, and it answers through the TechListView
 * callbacks showTechList, showCategoryList, showStatusList and setRefreshing. Filter choices are
 * written into the presenter's categoryFilter and statusFilter fields before filterTechs is
 * called, so the presenter holds the filter state and the popups only display it. A RefreshTimer
 * started in onCreate and cancelled in onDestroy rebinds cells whose status is 2.
 */
package com.garvono.shop.share.tech;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.aspectj.annotation.DataPoint;
import com.garvono.shop.share.bean.tech.CategoryInfo;
import com.garvono.shop.share.bean.tech.StatusInfo;
import com.garvono.shop.share.bean.tech.TechListInfo;
import com.garvono.shop.share.tech.detail.TechDetailActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseActivity4;
import unnamed.BaseListItem;
import unnamed.BasePresenter4;
import unnamed.CallbackHolder;
import unnamed.ColorResources;
import unnamed.CommonHelper;
import unnamed.DataTracker;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.ItemSelectListener;
import unnamed.PopupListAdapter;
import unnamed.SpaceItemDecoration;
import unnamed.TechListAdapter;
import unnamed.TechListPresenter;
import unnamed.TechListView;
import unnamed.ToastUtils;

/**
 * Acts as the TechListView the presenter reports to, and as the ItemSelectListener that grid item
 * clicks reach through the CallbackHolder set in initViews.
 */
public class TechListActivity extends BaseActivity4 implements TechListView, ItemSelectListener {
    public ImageView mImgBack;
    public TextView mTvTechNumber;
    public TextView mTvRefresh;
    public TextView mTvAllType;
    public TextView mTvAllStatus;
    public Group mGroupNoTech;
    public Group mGroupFilter;
    public SwipeRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerTechList;
    public View mMaskedView;
    public TechListAdapter mAdapter;
    public BaseListItem<StatusInfo> mStatusWindow;
    public BaseListItem<CategoryInfo> mTypeWindow;
    /**
     * Created in onCreate, so it is null only before that call, which is why onDestroy checks it
     * before cancelling.
     */
    public RefreshTimer countDownTimer;

    /**
     * The presenter created here is cast back to TechListPresenter throughout this class, so it
     * must stay that type.
     */
    @Override
    public final BasePresenter4 createPresenter() {
        return new TechListPresenter(this);
    }

    @Override
    public final int getLayoutId() {
        // Sets a white status bar as a side effect of supplying the layout id, so it applies
        // whenever the base class asks for the layout.
        setStatusBarColor(ColorResources.Compat.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_tech_list;
    }

    @Override
    public final void initViews() {
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mTvTechNumber = (TextView) findViewById(R.id.tv_tech_number);
        mTvRefresh = (TextView) findViewById(R.id.tv_refresh);
        mTvAllType = (TextView) findViewById(R.id.tv_all_type);
        mTvAllStatus = (TextView) findViewById(R.id.tv_all_status);
        mGroupNoTech = (Group) findViewById(R.id.group_no_tech);
        mGroupFilter = (Group) findViewById(R.id.group_filter);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mRecyclerTechList = (RecyclerView) findViewById(R.id.recycler);
        mMaskedView = findViewById(R.id.masked);
        // Three columns with 9 dp of spacing on both axes; dpToPx converts the value so spacing
        // scales with screen density.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mAdapter = new TechListAdapter(this);
        // Grid clicks are routed through CallbackHolder back to this activity's onItemSelected,
        // which opens the detail screen.
        mAdapter.itemClickListener = new CallbackHolder(this);
        mRecyclerTechList.setLayoutManager(manager);
        int space = DensityUtil.dpToPx(this, 9.0F);
        mRecyclerTechList.addItemDecoration(new SpaceItemDecoration(space, space));
        // Tells RecyclerView that adapter changes don't alter the size of the list container
        // itself, so data updates skip relayout of the container.
        mRecyclerTechList.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(mRecyclerTechList);
        mRecyclerTechList.setAdapter(mAdapter);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        //初始化类型筛选框
        mTypeWindow = new BaseListItem<>(this, mTvAllType);
        // Stores the chosen category on the presenter and reapplies filtering there, then closes
        // the popup and shows the chosen label; dismiss() triggers the dismissListener below,
        // which hides the mask.
        ItemSelectListener typeSelectListener = new ItemSelectListener() {
            @Override
            public void onItemSelected(int position, Object object) {
                CategoryInfo info = (CategoryInfo) object;
                TechListPresenter techPresenter = (TechListPresenter) presenter;
                techPresenter.categoryFilter = info;
                techPresenter.filterTechs();
                mTypeWindow.dismiss();
                mTvAllType.setText(info.getListDataString());
            }
        };
        // The same listener is given to both the window and its adapter, so a selection reaches it
        // whichever of them reports the click.
        mTypeWindow.selectListener = typeSelectListener;
        mTypeWindow.adapter.listener = typeSelectListener;
        // Undoes what the tv_all_type click in initListeners does on open: hides the dim mask,
        // restores the up arrow and resets the grey text colour.
        mTypeWindow.dismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mMaskedView.setVisibility(View.GONE);
                DisplayUtils.setDrawable(R.mipmap.icon_up, mTvAllType, false);
                mTvAllType.setTextColor(Color.parseColor("#a9a9a9"));
            }
        };

        //初始化状态筛选框
        mStatusWindow = new BaseListItem<>(this, mTvAllStatus);
        // Mirrors the category handler but writes statusFilter, so each filter field stays set on
        // the presenter independently of the other.
        ItemSelectListener statusSelectListener = new ItemSelectListener() {
            @Override
            public void onItemSelected(int position, Object object) {
                StatusInfo info = (StatusInfo) object;
                TechListPresenter techPresenter = (TechListPresenter) presenter;
                techPresenter.statusFilter = info;
                techPresenter.filterTechs();
                mStatusWindow.dismiss();
                mTvAllStatus.setText(info.getListDataString());
            }
        };
        mStatusWindow.selectListener = statusSelectListener;
        mStatusWindow.adapter.listener = statusSelectListener;
        mStatusWindow.dismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mMaskedView.setVisibility(View.GONE);
                DisplayUtils.setDrawable(R.mipmap.icon_up, mTvAllStatus, false);
                mTvAllStatus.setTextColor(Color.parseColor("#a9a9a9"));
            }
        };
    }

    @Override
    public final void initListeners() {
        mImgBack.setOnClickListener(v -> goBack());
        // The explicit setRefreshing(true) shows the spinner for a button-triggered load; a swipe
        // shows it by itself, so the swipe listener on the next line only loads.
        mTvRefresh.setOnClickListener(v -> {
            setRefreshing(true);
            ((TechListPresenter) presenter).loadTechs();
        });
        mRefreshLayout.setOnRefreshListener(() -> ((TechListPresenter) presenter).loadTechs());
        // Tapping the technician count opens search over the list the adapter currently holds,
        // passed as a parcelable extra; with no list loaded a toast is shown instead.
        mTvTechNumber.setOnClickListener(v -> {
            List<TechListInfo> techList = mAdapter.techList;
            if (techList == null || techList.isEmpty()) {
                ToastUtils.showToast("技师列表为空，不支持搜索");
                return;
            }
            Intent intent = new Intent(TechListActivity.this, TechSearchActivity.class);
            intent.putParcelableArrayListExtra("techList", (ArrayList) techList);
            AppUtils.startActivityForResultAnim(TechListActivity.this, intent);
        });
        // Opening a popup shows the mask, flips the arrow down and highlights the label; the
        // matching dismissListener reverses all three.
        mTvAllType.setOnClickListener(v -> {
            mMaskedView.setVisibility(View.VISIBLE);
            DisplayUtils.setDrawable(R.mipmap.icon_under, mTvAllType, false);
            mTvAllType.setTextColor(ColorResources.Compat.getColor(TechListActivity.this, R.color.colorPrimary));
            mTypeWindow.show(0, 0);
        });
        mTvAllStatus.setOnClickListener(v -> {
            mMaskedView.setVisibility(View.VISIBLE);
            DisplayUtils.setDrawable(R.mipmap.icon_under, mTvAllStatus, false);
            mTvAllStatus.setTextColor(ColorResources.Compat.getColor(TechListActivity.this, R.color.colorPrimary));
            mStatusWindow.show(0, 0);
        });
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        mRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * Replaces the popup's items and picks the label: the first selected entry wins and ends the
     * method, otherwise the label ends on the first entry's text, and an empty list shows the
     * default all-types text. Example: for [A, B(selected)], the label is set to A on the first
     * pass, then to B before returning.
     */
    @Override
    public final void showCategoryList(List<CategoryInfo> categories) {
        PopupListAdapter adapter = mTypeWindow.adapter;
        adapter.items = categories;
        adapter.notifyDataSetChanged();
        if (categories.size() > 0) {
            for (CategoryInfo info : categories) {
                if (info.isSelect()) {
                    mTvAllType.setText(info.getListDataString());
                    return;
                }
                mTvAllType.setText(categories.get(0).getListDataString());
            }
        } else {
            mTvAllType.setText("全部类型");
        }
    }

    /**
     * Labels the same way as showCategoryList, but break instead of return lets the method go on
     * to hide the whole filter group when the launching intent carries techStatus 2 (the default 0
     * keeps it visible).
     */
    @Override
    public final void showStatusList(List<StatusInfo> statuses) {
        PopupListAdapter adapter = mStatusWindow.adapter;
        adapter.items = statuses;
        adapter.notifyDataSetChanged();
        if (statuses.size() > 0) {
            for (StatusInfo info : statuses) {
                if (info.isSelect()) {
                    mTvAllStatus.setText(info.getListDataString());
                    break;
                }
                mTvAllStatus.setText(statuses.get(0).getListDataString());
            }
        } else {
            mTvAllStatus.setText("全部状态");
        }
        if (getIntent().getIntExtra("techStatus", 0) == 2) {
            mGroupFilter.setVisibility(View.GONE);
        }
    }

    @Override
    public final void savePageFlag(boolean flag) {
        // Forwards the flag to the tracker under the same page key the @DataPoint on onResume
        // uses.
        DataTracker.getInstance().trackPage("page_tech_mgr", flag);
    }


    /**
     * Ticks every 30 000 ms over 48 × 60 × 60 × 1000 = 172 800 000 ms, about 5 760 ticks, and the
     * product fits in an int; onFinish does nothing, so repainting stops after 48 hours.
     */
    public final class RefreshTimer extends CountDownTimer {

        public RefreshTimer() {
            super(48 * 60 * 60 * 1000, 30000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mAdapter != null && mAdapter.techList != null) {
                for (int i = 0; i < mAdapter.techList.size(); i++) {
                    TechListInfo info = mAdapter.techList.get(i);
                    // Only rows with status 2 are rebound, with the service status passed as a
                    // payload so the adapter receives a partial update rather than a full rebind.
                    if (info.getStatus() == 2) {
                        mAdapter.notifyItemChanged(i, info.getServiceStatus());
                    }
                }
            }
        }

        @Override
        public void onFinish() {

        }
    }

    @Override
    public final void onItemSelected(int position, Object object) {
        openTechDetail((TechListInfo) object);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts once per activity instance and keeps ticking while the activity is paused, until
        // onDestroy cancels it.
        countDownTimer = new RefreshTimer();
        countDownTimer.start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Reloads on every return to the foreground, so the list is fetched again after coming back
     * from search or detail.
     */
    @DataPoint(event = DataEventType.ENTER, page = "page_tech_mgr")
    @Override
    public void onResume() {
        super.onResume();
        ((TechListPresenter) presenter).loadTechs();
    }

    @Override
    public final void showTechList(List techList) {
        // Empty-state visibility is set before the adapter check, so the placeholder updates even
        // if no adapter exists yet.
        if (techList == null || techList.isEmpty()) {
            mGroupNoTech.setVisibility(View.VISIBLE);
            mRecyclerTechList.setVisibility(View.GONE);
        } else {
            mGroupNoTech.setVisibility(View.GONE);
            mRecyclerTechList.setVisibility(View.VISIBLE);
        }
        if (mAdapter == null) return;
        mAdapter.techList = techList;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Starts the detail screen from the presenter's context, with the TechListInfo as the techData
     * extra, the same key the search screen uses.
     */
    public final void openTechDetail(TechListInfo techListInfo) {
        BasePresenter4 techPresenter = (TechListPresenter) presenter;
        Intent intent = new Intent(techPresenter.getContext(), TechDetailActivity.class);
        intent.putExtra("techData", techListInfo);
        AppUtils.startActivityAnimated(techPresenter.getContext(), intent);
    }
}
