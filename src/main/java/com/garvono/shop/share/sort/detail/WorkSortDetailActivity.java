/*
 * Shows one group's technicians on two tabs, those now in the rotation and those not, above a
 * header of status counts. WorkSortPresenter supplies the data through the WorkSortDetailView
 * callbacks. onViewInit creates both WorkSortFragment pages and gives each the group id and an
 * isPart flag in its arguments. bindSortData later writes the lists straight into the fragments'
 * adapters and sets tab titles with counts. menuClickListener handles the action popup's choices:
 * adding or removing members, renaming, deleting, rule settings and the operation record, all
 * keyed by the presenter's groupId.
 */
package com.garvono.shop.share.sort.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.app.common.library.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.sort.WorkSort;
import com.garvono.shop.share.room.detail.OperateRecordActivity;
import com.garvono.shop.share.sort.ungrouped.UngroupedTechListActivity;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.BasePresenter4;
import unnamed.BasePresenterActivity;
import unnamed.CallbackDispatcher;
import unnamed.ConfirmDialog;
import unnamed.DeleteWorkSortListener;
import unnamed.OptionsPopup;
import unnamed.TechSortAdapter3;
import unnamed.ViewActionListener;
import unnamed.StringInputDialog;
import unnamed.TabPagerAdapter;
import unnamed.WorkSortDetailView;
import unnamed.WorkSortFragment;
import unnamed.WorkSortPresenter;

/**
 * 技师分组详情
 */
public class WorkSortDetailActivity extends BasePresenterActivity implements WorkSortDetailView {
    public TitleView titleView;
    public TabLayout tabLayout;
    public NoScrollViewPager viewPager;
    public TextView tvTotalCount;
    public TextView tvResetCount;
    public TextView tvEmpty;
    public TextView tvBusy;
    public TextView tvSuspension;
    public TextView tvOffWork;

    public TabPagerAdapter pagerAdapter;
    public ArrayList<WorkSortFragment> fragments;

    /**
     * Index 0 belongs to the isPart page and index 1 to the other. The fragments list, the title
     * loop in onViewInit and bindSortData all rely on this order.
     */
    public final String[] tabTitles = {"正在排钟", "暂未排钟"};
    public StringInputDialog renameDialog;
    public ConfirmDialog deleteDialog;
    public OptionsPopup actionPopup;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_work_sort_detail;
    }

    @Override
    public final BasePresenter4 onCreatePresenter() {
        // Reuses a presenter that is already set and creates a new one only when there is none.
        return presenter == null ? new WorkSortPresenter(this) : (WorkSortPresenter) presenter;
    }

    @Override
    public final void onViewInit() {
        titleView = (TitleView) findViewById(R.id.title);
        tabLayout = (TabLayout) findViewById(R.id.tab_work_sort);
        viewPager = (NoScrollViewPager) findViewById(R.id.scroll_view);
        tvTotalCount = (TextView) findViewById(R.id.tv_total_count);
        tvResetCount = (TextView) findViewById(R.id.tv_reset_count);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        tvBusy = (TextView) findViewById(R.id.tv_busy);
        tvSuspension = (TextView) findViewById(R.id.tv_suspension);
        tvOffWork = (TextView) findViewById(R.id.tv_off_work);
        fragments = new ArrayList<>();
        // Falls back to 0 when the extra is missing, and both pages receive the same id.
        long groupId = getIntent().getLongExtra("groupId", 0);
        // 正在排钟 fragment
        WorkSortFragment part = new WorkSortFragment();
        Bundle partArgs = new Bundle();
        // bindSortData uses this flag, not the page index, to decide which list a page shows.
        partArgs.putBoolean("isPart",
                true);
        partArgs.putLong("groupId", groupId);
        part.setArguments(partArgs);
        fragments.add(part);
        // 暂未排钟 fragment
        WorkSortFragment nonPart = new WorkSortFragment();
        Bundle nonPartArgs = new Bundle();
        nonPartArgs.putBoolean("isPart", false);
        nonPartArgs.putLong("groupId", groupId);
        nonPart.setArguments(nonPartArgs);
        fragments.add(nonPart);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setScroll(true);
        viewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both fragments alive while offscreen, so bindSortData
        // can reach either adapter.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager creates the tabs from the pager adapter, and this loop then
        // overwrites their text by index.
        for (int n = 0; n < fragments.size(); n++) {
            tabLayout.getTabAt(n).setText(tabTitles[n]);
        }
    }


    @Override
    public final void afterViewCreated() {
        // title
        titleView.setMenuIconListener(new ViewActionListener(21, this));

        // tabLayout
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab turns on that page's refresh indicator, and leaving a tab turns
                // it off.
                fragments.get(tab.getPosition()).setRefreshing(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                fragments.get(tab.getPosition()).setRefreshing(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


    }

    public final OptionsPopup.OnItemSelectedListener menuClickListener = new OptionsPopup.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int position) {
            // The position is the index of the chosen popup entry. Entries 0 and 1 open the
            // ungrouped technician list for this group with mode 1 or 2.
            switch (position) {
                case 0: {
                    WorkSortPresenter workSortPresenter = (WorkSortPresenter) presenter;
                    UngroupedTechListActivity.start(workSortPresenter.getContext(), workSortPresenter.groupId, 1);
                    break;
                }
                case 1: {
                    WorkSortPresenter workSortPresenter = (WorkSortPresenter) presenter;
                    UngroupedTechListActivity.start(workSortPresenter.getContext(), workSortPresenter.groupId, 2);
                    break;
                }
                case 2: // 组信息修改
                    // The rename dialog is built once and reused, and its input is cleared each
                    // time it opens.
                    if (renameDialog == null) {
                        renameDialog = new StringInputDialog(WorkSortDetailActivity.this);
                        renameDialog.titleView.setText("修改组名");
                        renameDialog.inputEdit.setHint("请输入分组名称");
                        // Caps the new group name at 6 characters.
                        renameDialog.inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                        renameDialog.callback = new CallbackDispatcher(29, WorkSortDetailActivity.this);
                    }
                    renameDialog.setInputText("");
                    renameDialog.show();
                    break;
                case 3: // 删除分组
                    if (deleteDialog == null) {
                        deleteDialog = new ConfirmDialog(WorkSortDetailActivity.this);
                        deleteDialog.titleText.setText("删除分组");
                        deleteDialog.contentText.setText("删除后，此分组下的成员\n将归类至未分组");
                        deleteDialog.contentText.setGravity(Gravity.CENTER);
                    }
                    // The delete dialog is reused, but a fresh confirm listener is attached each
                    // time it opens.
                    deleteDialog.confirmListener = new DeleteWorkSortListener(WorkSortDetailActivity.this);
                    deleteDialog.show();
                    break;
                case 4: { // 排钟设置
                    WorkSortPresenter workSortPresenter = (WorkSortPresenter) presenter;
                    Intent intent = new Intent(workSortPresenter.getContext(), WorkSortRuleActivity.class);
                    intent.putExtra("groupId", workSortPresenter.groupId);
                    AppUtils.startActivityAnimated(workSortPresenter.getContext(), intent);
                    break;
                }
                case 5: { // 动牌记录
                    WorkSortPresenter workSortPresenter = (WorkSortPresenter) presenter;
                    OperateRecordActivity.start(workSortPresenter.getContext(), "动牌记录", workSortPresenter.groupId, 3);
                    break;
                }
                default:
                    break;
            }

            // The popup is dismissed after every choice, including positions that match no case.
            if (actionPopup != null) { // dismiss popup
                actionPopup.onDismiss();
            }
        }
    };

    @Override
    public final void showLoading() {
        titleView.setIconBackground();
    }

    @Override
    public final void hideLoading() {
        titleView.clearIconBackground();
    }

    @Override
    public final void setTitle(String title) {
        titleView.setTitleText(title);

    }

    @Override
    public final void bindSortData(WorkSort workSort) {
        if (workSort == null) {
            return;
        }
        // The pages make their lists on the first layout; a reply that comes sooner is asked for
        // again.
        if (fragments.get(0).adapter == null || fragments.get(1).adapter == null) {
            // Posting defers the reload until after pending layout, and each early reply leads to
            // one more request.
            viewPager.post(((WorkSortPresenter) presenter)::loadWorkSort);
            return;
        }
        // 设置tab标题
        if (workSort.getPartTechList() != null) {
            // For example, 3 part technicians give "正在排钟 (3)". An empty list gives "(0)", and a
            // null list gives the bare title.
            tabLayout.getTabAt(0).setText(String.format("%s (%d)", tabTitles[0], workSort.getPartTechList().size()));
        } else {
            tabLayout.getTabAt(0).setText(tabTitles[0]);
        }
        if (workSort.getNonpartTechList() != null) {
            tabLayout.getTabAt(1).setText(String.format("%s (%d)", tabTitles[1], workSort.getNonpartTechList().size()));
        } else {
            tabLayout.getTabAt(1).setText(tabTitles[1]);
        }
        // 设置展示数据
        for (WorkSortFragment f : fragments) {
            if (f instanceof WorkSortFragment) {
                WorkSortFragment fragment = f;
                // The page picks its list by the isPart argument, not by where it sits in
                // fragments.
                boolean isPart = fragment.getArguments().getBoolean("isPart");
                TechSortAdapter3 adapter = fragment.adapter;
                // Sort icons appear only on the page of technicians now in the rotation.
                adapter.showSortIcons = isPart;
                // 如果是正在排钟则设置part数据，否则设置nonpart数据
                if (isPart) {
                    adapter.techList = workSort.getPartTechList();
                    adapter.notifyDataSetChanged();
                    // The tips group is visible when the list is null or empty and hidden
                    // otherwise. For example, a list of 2 hides it.
                    fragment.tipsGroup.setVisibility(workSort.getPartTechList() == null || workSort.getPartTechList().isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    adapter.techList = workSort.getNonpartTechList();
                    adapter.notifyDataSetChanged();
                    fragment.tipsGroup.setVisibility(workSort.getNonpartTechList() == null || workSort.getNonpartTechList().isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    @Override
    public final void showSortStatistics(WorkSort workSort) {
        if (workSort == null) {
            return;
        }
        // The group name from the statistics becomes the page title.
        setTitle(workSort.getName());
        tvTotalCount.setText(String.valueOf(workSort.getTotal()));
        // Rest and leave share one counter; for example, rest 2 plus leave 1 shows "3".
        tvResetCount.setText(String.valueOf(workSort.getRest() + workSort.getLeave()));
        tvEmpty.setText(String.valueOf(workSort.getFree()));
        tvBusy.setText(String.valueOf(workSort.getBusy()));
        tvSuspension.setText(String.valueOf(workSort.getStop()));
        tvOffWork.setText(String.valueOf(workSort.getGetoff()));
    }


}
