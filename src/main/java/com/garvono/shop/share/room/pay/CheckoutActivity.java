/*
 * Lists a room's unpaid orders and consumed bills for checkout. The room data from the launching
 * intent goes to the OrderPresenter, which loads the list. The presenter drives this activity
 * through RoomView callbacks that fill the adapter, set the total text, toggle the refresh spinner
 * and enable the confirm button. Taps on list items arrive in onItemSelected: an unpaid order
 * opens the presenter's payment option sheet unless its channel can't be handled in the app, and a
 * bill either shows a warning or resubmits the selection.
 */
package com.garvono.shop.share.room.pay;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.order.ConsumerDetail;
import com.garvono.shop.share.bean.order.UnpaidOrderInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;

import unnamed.ActionClickListener;
import unnamed.ConfirmDialog;
import unnamed.BaseActivity;
import unnamed.BasePresenter4;
import unnamed.BottomListDialog;
import unnamed.CallbackDispatcher;
import unnamed.CheckoutListAdapter;
import unnamed.CommonHelper;
import unnamed.ItemSelectListener;
import unnamed.OrderPresenter;
import unnamed.PayChannelDialog;
import unnamed.PayOptionCallback;
import unnamed.PaymentType;
import unnamed.RoomView;
import unnamed.SwitchListener;

public class CheckoutActivity extends BaseActivity implements RoomView, ItemSelectListener<Object> {

    // ui
    public Button confirmButton;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public CheckoutListAdapter adapter;
    public TitleView titleView;
    public TextView totalAmountText;


    // data
    public PayChannelDialog orderHelper;
    public ConfirmDialog confirmDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_checkout;
    }

    @Override
    public final void bindViews() {
        titleView = (TitleView) findViewById(R.id.title);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        totalAmountText = (TextView) findViewById(R.id.tv_total_amount);

        adapter = new CheckoutListAdapter();
        adapter.itemClickListener = new SwitchListener(28, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(recyclerView);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // A zero change duration makes item change animations instant.
        animator.setChangeDuration(0L);
        recyclerView.setAdapter(adapter);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);

        orderHelper = new PayChannelDialog(this);
        orderHelper.listener = new CallbackDispatcher(27, this);
        RpRoomStatus mData = (RpRoomStatus) getIntent().getParcelableExtra("roomData");
        ((OrderPresenter) this.presenter).roomStatus = mData;
        if (mData == null) {
            return;
        }
        // The title reads, e.g., 101房 结账 for a room named 101.
        titleView.setTitleText(String.format("%s房 结账", mData.getRoomName()));
    }

    @Override
    public final void bindListeners() {
        // Selects every enabled bill and leaves disabled ones as they are, then resubmits the
        // selection and redraws the whole list.
        titleView.setRightMenuListener(v -> {
            OrderPresenter checkOutPresenter = (OrderPresenter) presenter;
            ArrayList<ConsumerDetail> orderItems = checkOutPresenter.bills;
            if (orderItems != null) {
                for (ConsumerDetail item : orderItems) {
                    if (item.isEnable()) {
                        item.setSelect(true);
                    }
                }
            }
            checkOutPresenter.submitSelected();
            adapter.notifyDataSetChanged();
        });

        refreshLayout.setOnRefreshListener(() -> {
            OrderPresenter checkOutPresenter = (OrderPresenter) presenter;
            // Pulling to refresh asks the presenter to reload the orders.
            checkOutPresenter.reloadOrders();
        });
        confirmButton.setOnClickListener(new ActionClickListener(29, this));
    }

    @Override
    public final BasePresenter4 createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public final void setLoading(boolean loading) {
        refreshLayout.setRefreshing(loading);
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        // This controls the confirm button, not the spinner: it is enabled at full opacity, or
        // disabled at alpha 130 of 255.
        confirmButton.setEnabled(refreshing);
        confirmButton.getBackground().setAlpha(refreshing ? 255 : 130);
    }

    @Override
    public final void showMessage(String totalAmount) {
        this.totalAmountText.setText(totalAmount);
    }

    @Override
    public final void onRoomsLoaded(ArrayList<Object> rooms) {
        // The adapter takes the list as given and redraws every row.
        this.adapter.items = rooms;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onItemSelected(int position, Object order) {
        if (order instanceof UnpaidOrderInfo) {
            OrderPresenter presenter = (OrderPresenter) this.presenter;
            UnpaidOrderInfo orderInfo = (UnpaidOrderInfo) order;
            int payChannel = orderInfo.getPayChannel();
            PaymentType payType = PaymentType.UNKNOWN;
            // Maps the order's pay channel to the first PaymentType with a matching code; with no
            // match it stays UNKNOWN and a toast ends the handling.
            for (PaymentType type : PaymentType.values()) {
                if (type.code == payChannel) {
                    payType = type;
                    break;
                }
            }
            if (payType.equals(PaymentType.UNKNOWN)) {
                presenter.view.showToast("app暂不支持该支付方式");
                return;
            }
            // these channels can only be settled on the PC client
            if (payType.equals(PaymentType.BOX)) {
                presenter.view.showToast("云朵盒支付买单中，请在PC端操作");
                return;
            }
            if (payType.equals(PaymentType.SERIAL_NO)) {
                presenter.view.showToast("工牌支付买单中，请在PC端操作");
                return;
            }
            if (payType.equals(PaymentType.ROOM_CODE)) {
                presenter.view.showToast("房间二维码买单中，请在PC端操作");
                return;
            }
            // The payment sheet is created once on the presenter and reused; its items and
            // listener are reset on every tap, so the listener always carries the tapped order and
            // its type.
            if (presenter.payDialog == null) {
                presenter.payDialog = new BottomListDialog<>(presenter.getContext());
            }
            presenter.payDialog.setItems(presenter.payOptions);
            presenter.payDialog.setItemClickListener(new PayOptionCallback(presenter, orderInfo, payType));
            presenter.payDialog.show();
        } else if (order instanceof ConsumerDetail) {
            ConsumerDetail orderItem = ((ConsumerDetail) order);
            // A disabled bill shows a reused confirm dialog whose message carries the bill's
            // serial number, and the selection is not changed.
            if (!orderItem.isEnable()) {
                String message = String.format("%s客人正在买单\n请勿重复操作", orderItem.getSn());

                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog(this);
                }
                confirmDialog.contentText.setText(message);
                confirmDialog.show();
            } else {
                OrderPresenter checkOutPresenter = (OrderPresenter) this.presenter;
                // An enabled bill only triggers submitSelected here; this method does not change
                // its selection flag.
                checkOutPresenter.submitSelected();
            }
        }
    }
}
