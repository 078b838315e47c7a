/*
 * Entry screen for one room, taken from the "roomData" extra, offering an order-goods action and a
 * project-order action. inflateLayout inflates the layout by hand, checks each required child and
 * stores the binding that bindListeners and initData then use. The goods button starts seating
 * through HandListActivity when the room has no bill id, and otherwise opens SelectGoodsActivity
 * to add items to the existing bill.
 */
package com.garvono.shop.share.room.detail;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.room.goods.SelectGoodsActivity;
import com.garvono.shop.share.room.hand.HandListActivity;
import com.garvono.shop.share.widget.TitleView;

import unnamed.AppUtils;
import unnamed.BaseActivity3;
import unnamed.BookingDraft;
import unnamed.ClickDispatcher;
import unnamed.MoneyFormatter;
import unnamed.PlaceAnOrderBinding;
import unnamed.RootViewProvider;
import unnamed.ViewActionListener;

public class PlaceAnOrderActivity extends BaseActivity3 {

    public PlaceAnOrderBinding binding;
    public RpRoomStatus selectedRoom;

    @Override
    public final RootViewProvider inflateLayout() {
        View view = getLayoutInflater().inflate(R.layout.activity_place_an_order, null, false);
        //逐个查找布局中的控件，缺失时抛出异常
        int missingId = R.id.btn_order_goods;
        Button orderGoodsButton = (Button) MoneyFormatter.findChildViewById(R.id.btn_order_goods, view);
        if (orderGoodsButton != null) {
            missingId = R.id.btn_project_order;
            Button projectOrderButton = (Button) MoneyFormatter.findChildViewById(R.id.btn_project_order, view);
            if (projectOrderButton != null) {
                missingId = R.id.ly_container_order_goods;
                // Both containers are only checked for presence and are not kept in the binding.
                if ((LinearLayout) MoneyFormatter.findChildViewById(R.id.ly_container_order_goods, view) != null) {
                    missingId = R.id.ly_container_project_order;
                    if ((LinearLayout) MoneyFormatter.findChildViewById(R.id.ly_container_project_order, view) != null) {
                        missingId = R.id.title;
                        TitleView titleView = (TitleView) MoneyFormatter.findChildViewById(R.id.title, view);
                        if (titleView != null) {
                            // The binding field is assigned and returned in one step.
                            return binding = new PlaceAnOrderBinding((ConstraintLayout) view, orderGoodsButton, projectOrderButton, titleView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void bindListeners() {
        binding.projectOrderButton.setOnClickListener(new ClickDispatcher(13, this));

        binding.orderGoodsButton.setOnClickListener(v -> {
            //开单 只有在没有单号的情况下才会执行入座
            if (selectedRoom == null || selectedRoom.getBillId() == null) {
                //入座
                HandListActivity.start(this, 2);
                // The room, which may be null, is stored in the BookingDraft singleton.
                BookingDraft.getInstance().room = selectedRoom;
            } else {
                //有单号 加菜
                Intent intent = new Intent(this, SelectGoodsActivity.class);
                intent.putExtra("roomData", selectedRoom);
                // The user id is always sent as 0.
                intent.putExtra("userId", 0L);
                AppUtils.startActivityAnimated(this, intent);
            }
        });

        binding.titleView.setRightMenuListener(new ViewActionListener(15, this));
    }


    @Override
    public final void initData() {
        // binding is used here, so inflateLayout must have run before initData.
        selectedRoom = getIntent().getParcelableExtra("roomData");
        if (selectedRoom != null) {
            binding.titleView.setTitleText(selectedRoom.getRoomName() + "房");
        }
    }
}
