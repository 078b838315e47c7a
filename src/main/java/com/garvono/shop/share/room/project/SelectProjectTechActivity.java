/*
 * Lets the user pick one service item and one technician for a room, then places the order
 * directly. The ServiceSelectPresenter made by createPresenter holds the shared state: the
 * categories and items, the selected item and technician, and the room and bell type that
 * initViews reads from the intent. showCategories builds the tabs, a tab change fills the item
 * list, an item tap fills the technician list, and a technician tap updates the summary text. The
 * confirm area checks that state and, once it is complete, sends a createServiceOrder request
 * whose result goes to a ServiceOrderCallback holding the presenter.
 */
package com.garvono.shop.share.room.project;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.google.android.material.tabs.TabLayout;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.ProjectCategoryInfo;
import com.garvono.shop.share.bean.ServiceItemInfo;
import com.garvono.shop.share.bean.ServiceTechInfo;
import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.bean.room.RqIntranetOrder;
import com.garvono.shop.share.bean.room.ServiceOrderInfo;

import java.util.List;

import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.CommonHelper;
import unnamed.DispatchListener2;
import unnamed.HttpRequest;
import unnamed.ItemSelectListener;
import unnamed.ProjectTechView;
import unnamed.ServiceItemAdapter;
import unnamed.ServiceOrderCallback;
import unnamed.ServiceSelectPresenter;
import unnamed.ShopApi;
import unnamed.TechSelectAdapter;

@Deprecated
public class SelectProjectTechActivity extends BaseActivity4 implements ProjectTechView, ItemSelectListener {
    public TabLayout categoryTabs;
    public RecyclerView projectRecycler;
    public ServiceItemAdapter projectAdapter;
    public RecyclerView techRecycler;
    public TechSelectAdapter techAdapter;
    public ConstraintLayout confirmContainer;
    public TextView projectTechText;

    /**
     * Reached through the presenter's view reference, as the technician listener below does, to
     * show the chosen item and technician.
     */
    @Override
    public final void showProjectTech(String text) {
        projectTechText.setText(text);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_project_tech;
    }

    /**
     * Records the tapped item on the presenter and swaps in its technicians. When that list is not
     * null, the tech adapter's selection is set to -1, an index no row has; a null list leaves the
     * old index in place.
     */
    @Override
    public final void onItemSelected(int layoutPosition, Object obj) {
        ServiceItemInfo serviceItemInfo = (ServiceItemInfo) obj;
        ((ServiceSelectPresenter) presenter).selectedItem = serviceItemInfo;
        List<ServiceTechInfo> techList = serviceItemInfo.getServiceTechList();
        techAdapter.techs = techList;// 设置技师列表
        if (techList != null) {
            techAdapter.selectItem(-1);
        }
        techAdapter.notifyDataSetChanged();
    }

    @Override
    public final void bindListeners() {
        categoryTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int current = tab.getPosition();
                ServiceSelectPresenter selectPresenter = (ServiceSelectPresenter) presenter;
                List<ProjectCategoryInfo> categories = selectPresenter.categories;
                List items;
                if (categories != null && !categories.isEmpty()) {
                    // the first tab shows every item, the others one category each
                    if (current == 0) {
                        items = selectPresenter.items;
                    } else {
                        items = selectPresenter.categories.get(current - 1).getServiceItemTechList();
                    }
                } else {
                    items = null;
                }
                projectAdapter.items = items;
                if (items != null) {
                    projectAdapter.selectItem(0);
                }
                projectAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The tapped technician is always stored, but the summary changes only when both it and
        // the selected item are non-null.
        techAdapter.itemClickListener = new ItemSelectListener() {
            @Override
            public void onItemSelected(int layoutPosition, Object obj) {
                ServiceTechInfo serviceTechInfo = (ServiceTechInfo) obj;
                ServiceSelectPresenter selectPresenter = (ServiceSelectPresenter) presenter;
                selectPresenter.selectedTech = serviceTechInfo;
                ServiceItemInfo selectedItem = selectPresenter.selectedItem;
                if (selectedItem != null && serviceTechInfo != null) {
                    selectPresenter.view.showProjectTech(String.format("(%1s，%2s)",
                            selectedItem.getItemName(), selectPresenter.selectedTech.getSerialNo()));
                }
            }
        };

        confirmContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceSelectPresenter selectPresenter = (ServiceSelectPresenter) presenter;
                // The checks run in a fixed order: item and technician first, then room, then bell
                // type. The first one missing shows a toast, and no order is sent.
                if (selectPresenter.selectedItem != null && selectPresenter.selectedTech != null) {
                    if (selectPresenter.roomStatus == null) {
                        selectPresenter.view.showToast("房间信息为空，请重新选择房间下单");
                    } else if (selectPresenter.bellType == null) {
                        selectPresenter.view.showToast("上钟类型信息为空，请重新选择上钟类型");
                    } else {
                        selectPresenter.view.showProgress("下单中...");
                        // The order carries the room's bill and room IDs, type 1 and no goods
                        // list. Its single service line copies the bell type, the technician's ID
                        // and serial number, and the item's ID, name, number, unit, price and
                        // image.
                        RqIntranetOrder order = new RqIntranetOrder();
                        order.setBillId(selectPresenter.roomStatus.getBillId());
                        order.setRoomId(selectPresenter.roomStatus.getRoomId());
                        order.setGoodsServiceList(null);
                        order.setType(1);
                        ServiceOrderInfo orderInfo = new ServiceOrderInfo();
                        orderInfo.setBellId(selectPresenter.bellType.getId());
                        orderInfo.setBellName(selectPresenter.bellType.getName());
                        orderInfo.setTechId(selectPresenter.selectedTech.getTechId());
                        orderInfo.setSerialNo(selectPresenter.selectedTech.getSerialNo());
                        orderInfo.setItemId(selectPresenter.selectedItem.getItemId());
                        orderInfo.setItemName(selectPresenter.selectedItem.getItemName());
                        orderInfo.setNum(selectPresenter.selectedItem.getNum());
                        orderInfo.setUnitName(selectPresenter.selectedItem.getUnitName());
                        orderInfo.setPrice(selectPresenter.selectedItem.getPrice());
                        orderInfo.setHeadImage(selectPresenter.selectedItem.getHeadImage());
                        order.setItemService(orderInfo);
                        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class)
                                .createServiceOrder(order);
                        // The progress message is shown before the request goes out; the callback
                        // receives the presenter, not this activity.
                        HttpEngine.getInstance().request(request, new ServiceOrderCallback(selectPresenter));
                    }
                } else {
                    selectPresenter.view.showToast("请选择项目和技师后再下单");
                }
            }
        });
    }

    @Override
    public final void initViews() {
        categoryTabs = findViewById(R.id.tab_category);
        projectRecycler = findViewById(R.id.recycler_project);
        techRecycler = findViewById(R.id.recycler_tech);
        confirmContainer = findViewById(R.id.cl_container_confirm);
        projectTechText = findViewById(R.id.tv_project_tech);

        projectAdapter = new ServiceItemAdapter();
        projectAdapter.selectListener = new DispatchListener2(23, this);
        projectRecycler.setLayoutManager(new LinearLayoutManager(this));
        CommonHelper.useDefaultItemAnimator(projectRecycler);
        projectRecycler.setHasFixedSize(true);
        projectRecycler.setAdapter(projectAdapter);

        techAdapter = new TechSelectAdapter();
        techRecycler.setLayoutManager(new LinearLayoutManager(this));
        CommonHelper.useDefaultItemAnimator(techRecycler);
        techRecycler.setHasFixedSize(true);
        techRecycler.setAdapter(techAdapter);

        // Either extra may be missing and is then stored as null; the confirm handler checks both
        // before ordering.
        RpRoomStatus roomStatus = getIntent().getParcelableExtra("roomData");
        UpperBellType bellType = getIntent().getParcelableExtra("bellType");
        ((ServiceSelectPresenter) presenter).roomStatus = roomStatus;
        ((ServiceSelectPresenter) presenter).bellType = bellType;
    }

    /**
     * A null or empty list adds no tabs. Otherwise a fixed first tab comes before one tab per
     * category, which is why the tab handler subtracts one from the position.
     */
    @Override
    public final void showCategories(List<ProjectCategoryInfo> categories) {
        if (categories == null || categories.isEmpty()) {
            return;
        }
        TabLayout.Tab defaultTab = categoryTabs.newTab();
        defaultTab.setText("全部");
        categoryTabs.addTab(defaultTab);

        for (ProjectCategoryInfo info : categories) {
            TabLayout.Tab tab = categoryTabs.newTab();
            tab.setText(info.getCategoryName());
            categoryTabs.addTab(tab);

        }
    }

    /**
     * Every handler here casts presenter to ServiceSelectPresenter, and that cast holds because
     * this method creates that type.
     */
    @Override
    public final BasePresenter4 createPresenter() {
        return new ServiceSelectPresenter(this);
    }
}
