/*
 * Lists orders that match the filter passed in by start (status, order type, time and amount
 * ranges). The user can delete, restore or permanently delete them, either in bulk by filter or by
 * selection. setLoading fetches one page and sets the list and the bottom-button visibility. The
 * title's right menu toggles selection mode, and onItemSelected keeps selectedItems current and
 * relabels the buttons through updateButtons. Each button opens a DeleteConfirmDialog whose
 * callback is operateSelected in selection mode or operateByFilter otherwise; after a success a
 * result dialog appears and setLoading(true) reloads the first page, which also drops selection
 * mode.
 */
package com.garvono.shop.share.mine.control;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.control.OrderInfo;
import com.garvono.shop.share.bean.control.RqControlOperate;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import java.util.ArrayList;

import unnamed.ActivityListView2;
import unnamed.AppUtils;
import unnamed.BaseActivity5;
import unnamed.ConfirmDialog;
import unnamed.DeleteConfirmDialog;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.OperateSuccessDialog;
import unnamed.OrderListAdapter;
import unnamed.ShopShareService;

public class OrderOperateActivity extends BaseActivity5 implements ActivityListView2<OrderInfo> {

    /**
     * Adapter position that is rebound after each load so the item there reflects the new total.
     */
    public static final int DEFAULT_VALUE = 0;
    public String status;
    /**
     * Mapped to a numeric order type in three places: "intranetOrder" gives 2, "xmdPay" gives 1,
     * and anything else gives null.
     */
    public String selectType;
    public String startTime;
    public String endTime;
    public Integer minAmount;
    /**
     * Boxed so that an unset bound stays null through the intent and into the requests.
     */
    public Integer maxAmount;

    public TitleView titleView;
    public Button confirmButton, deleteButton;
    public WidgetListView listView;
    public Group bottomGroup;
    public OrderListAdapter adapter;
    public OperateSuccessDialog resultDialog;
    public ConfirmDialog loadingDialog;
    public DeleteConfirmDialog pageLoader;
    /**
     * Only the title's right menu toggles it, and the adapter's checkable flag follows it.
     */
    public boolean selectMode = false;
    /**
     * Empty whenever selectMode is false, because each toggle clears it.
     */
    public final ArrayList<OrderInfo> selectedItems = new ArrayList<>();

    /**
     * Carries the filter as extras for initViews; request code 8989 is passed through AppUtils so
     * the caller can recognise the result.
     */
    public static void start(PaymentStatementActivity context, String status, String selectType, String startTime, String endTime, Integer minAmount, Integer maxAmount) {
        Intent i = new Intent(context, OrderOperateActivity.class);
        i.putExtra("status", status);
        i.putExtra("selectType", selectType);
        i.putExtra("startTime", startTime);
        i.putExtra("endTime", endTime);
        i.putExtra("minAmount", minAmount);
        i.putExtra("maxAmount", maxAmount);
        AppUtils.startActivityForResultCode(context, i, 8989);

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_order_operate;
    }

    @Override
    public final void initViews() {
        titleView = findViewById(R.id.title);
        confirmButton = findViewById(R.id.btn_confirm);
        deleteButton = findViewById(R.id.btn_delete);
        bottomGroup = findViewById(R.id.group_bottom_btn);
        listView = findViewById(R.id.list_view);

        listView.setAnInterface(this);
        Intent intent = getIntent();
        status = intent.getStringExtra("status");
        selectType = intent.getStringExtra("selectType");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        // Integer extras come back as Serializable, and an absent one is null.
        minAmount = (Integer) intent.getSerializableExtra("minAmount");
        maxAmount = (Integer) intent.getSerializableExtra("maxAmount");

        titleView.setTitleText("normal".equals(status) ? "正常订单" : "已删除订单");
        // Needs the buttons found above, because it sets their text and background.
        updateButtons(status);

        // Starts the first page load once the list is bound to this activity.
        setLoading(true);
    }

    @Override
    public final void bindListeners() {
        titleView.setBackListener(v -> onBackPressed());
        titleView.setRightMenuListener(
                v -> {
                    selectMode = !selectMode;
                    TextView m = (TextView) v;
                    m.setText(selectMode ? "取消" : "管理");
                    // The selection restarts empty so the counts in the button labels begin at
                    // zero.
                    selectedItems.clear();
                    adapter.checkable = selectMode;
                    adapter.notifyDataSetChanged();
                    titleView.setTitleText(selectMode ? "请勾选" : status.equals("normal") ? "正常订单" : "已删除订单");
                    // The confirm button is hidden outside selection mode; updateButtons replaces
                    // the all-items labels set here once a row is checked.
                    confirmButton.setVisibility(selectMode ? View.VISIBLE : View.GONE);
                    confirmButton.setText("全部删除");
                    deleteButton.setText("全部永久删除");
                }
        );

        // On the normal list this button deletes, and on any other list it restores. The dialog
        // gets the selected count and operateSelected in selection mode, or operateByFilter for
        // every matching order.
        confirmButton.setOnClickListener(v -> {
            if (status.equals("normal")) {
                if (selectMode) {
                    pageLoader = DeleteConfirmDialog.builder(this).item(selectedItems.size()).confirmClickListener(this::operateSelected).type("delete").status(status).build();
                } else {
                    pageLoader = DeleteConfirmDialog.builder(this).confirmClickListener(this::operateByFilter).status(status).type("delete").build();
                }
                pageLoader.showDialog();
            } else {
                if (selectMode) {
                    pageLoader = DeleteConfirmDialog.builder(this).item(selectedItems.size()).confirmClickListener(this::operateSelected).status(status).type("update").build();
                } else {
                    pageLoader = DeleteConfirmDialog.builder(this).confirmClickListener(this::operateByFilter).status(status).type("update").build();
                }
                pageLoader.showDialog();
            }

        });

        // Permanent delete; setLoading shows this button only for the deleted list.
        deleteButton.setOnClickListener(v -> {
            if (selectMode) {
                pageLoader = DeleteConfirmDialog.builder(this).item(selectedItems.size()).confirmClickListener(this::operateSelected).status(status).type("delete").build();
            } else {
                pageLoader = DeleteConfirmDialog.builder(this).confirmClickListener(this::operateByFilter).status(status).type("delete").build();
            }
            pageLoader.showDialog();
        });
    }

    /**
     * The code passed in picks the progress text: 1 is restore, 2 is delete, 3 is permanent
     * delete, and any other value shows an empty message. The request covers every order matching
     * the stored filter.
     */
    public final void operateByFilter(int status) {
        showProgress(status == 1 ? "订单恢复中…" : status == 2 ? "订单删除中…" : status == 3 ? "订单永久删除中…" : "");
        Integer requestType = null;
        if ("intranetOrder".equals(selectType)) {
            requestType = 2;
        } else if ("xmdPay".equals(selectType)) {
            requestType = 1;
        }
        // 1 for the normal list, 2 for any other status.
        int normalOrderFlag = "normal".equals(this.status) ? 1 : 2;

        RqControlOperate request = new RqControlOperate();
        request.setOperatorType(status);
        // Sends null as the order type when selectType matches neither known value.
        request.setOrderType(requestType);
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        request.setMinPayAmount(minAmount);
        request.setMaxPayAmount(maxAmount);
        request.setIsNormalOrder(normalOrderFlag);
        HttpRequest httpRequest = HttpEngine.getInstance().getService(ShopShareService.class).deleteAllRiskOrders(request);
        HttpEngine.getInstance().request(httpRequest, new HttpObserver<OrderInfo>(0) {
            @Override
            public final void onFailure(ServerException e) {
                dismissLoading();
                showError(e);
            }

            @Override
            public final void onSuccess2(OrderInfo result) {
                dismissLoading();
                showResultDialog(status);
                setLoading(true);
            }
        });
    }

    /**
     * Acts only on selectedItems, through a different endpoint than operateByFilter; the amounts
     * and the normal/deleted flag are not set here.
     */
    public final void operateSelected(int status) {
        showProgress(status == 1 ? "订单恢复中…" : status == 2 ? "订单删除中…" : status == 3 ? "订单永久删除中…" : "");
        Integer requestType = null;
        if ("intranetOrder".equals(selectType)) {
            requestType = 2;
        } else if ("xmdPay".equals(selectType)) {
            requestType = 1;
        }

        RqControlOperate request = new RqControlOperate();
        request.setOperatorType(status);
        request.setOrderType(requestType);
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        request.setOrderList(selectedItems);

        HttpRequest httpRequest = HttpEngine.getInstance().getService(ShopShareService.class).updateRiskOrder(request);
        HttpEngine.getInstance().request(httpRequest, new HttpObserver<OrderInfo>(0) {
            @Override
            public final void onFailure(ServerException e) {
                dismissLoading();
                showError(e);
            }

            @Override
            public final void onSuccess2(OrderInfo result) {
                dismissLoading();
                showResultDialog(status);
                setLoading(true);
            }
        });
    }

    /**
     * Relabels the buttons from the status argument, selectMode and the selection size. For
     * example, two checked rows on the deleted list put 2 in both the restore label and the
     * permanent-delete label. The delete button text is changed only off the normal list.
     */
    public final void updateButtons(String status) {
        if (status.equals("normal")) {
            confirmButton.setBackgroundResource(R.drawable.state_btn_red_2dp);
            if (selectMode) {
                confirmButton.setText(String.format("删除%d笔订单", +selectedItems.size()));
            } else {
                confirmButton.setText("全部删除");
            }
        } else {
            confirmButton.setBackgroundResource(R.drawable.state_btn_primary_2dp);
            if (selectMode) {
                confirmButton.setText(String.format("恢复%d笔订单", +selectedItems.size()));
                deleteButton.setText(String.format("永久删除%d笔订单", +selectedItems.size()));
            } else {
                confirmButton.setText("全部恢复");
                deleteButton.setText("永久删除");
            }
        }
    }

    @Override
    public final void onItemSelected(int position, OrderInfo item) {
        // isSelect() is the row's checked state; contains prevents duplicates, and removing an
        // absent item does nothing.
        if (item.isSelect()) {
            if (!selectedItems.contains(item)) {
                selectedItems.add(item);
            }
        } else {
            selectedItems.remove(item);
        }

        //修改底部confirm
        updateButtons(status);
    }

    @Override
    public final BaseRecyclerAdapter<OrderInfo> getRecyclerAdapter() {
        // Kept in a field because the toggle and page loads write to it.
        adapter = new OrderListAdapter(this);
        return adapter;
    }

    @Override
    public final void setLoading(boolean isRefresh) {
        listView.startRefresh(isRefresh);
        // A refresh first leaves selection mode by clicking the right menu, so the old selection
        // is cleared before new rows arrive.
        if (isRefresh) {
            if (selectMode) {
                titleView.getRightMenu().performClick();
            }
        }
        // Shadows the field: 1 for normal and 2 otherwise; it is sent with the mapped order type
        // and a fixed 20 after the page index.
        int status = "normal".equals(this.status) ? 1 : 2;
        Integer requestType = null;
        if ("intranetOrder".equals(selectType)) {
            requestType = 2;
        } else if ("xmdPay".equals(selectType)) {
            requestType = 1;
        }
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getRiskOrderPage(listView.getPageIndex(), 20, startTime, endTime, minAmount, maxAmount, requestType, status);
        HttpEngine.getInstance().request(request, new HttpObserver<RpBasePage<OrderInfo>>(0) {
            @Override
            public final void onFailure(ServerException e) {
                listView.stopRefresh(isRefresh);
                showError(e);
            }

            @Override
            public final void onSuccess2(RpBasePage<OrderInfo> page) {
                // Only an empty first page hides the bottom buttons; later pages go to the else
                // branch.
                if (isRefresh && (page == null || page.getRecords() == null || page.getRecords().isEmpty())) {
                    listView.updateData(0, null, true);
                    bottomGroup.setVisibility(View.GONE);
                    deleteButton.setVisibility(View.GONE);
                } else {
                    bottomGroup.setVisibility(page.getTotal() > 0 ? View.VISIBLE : View.GONE);
                    // Permanent delete appears only when status is exactly "deleted" and records
                    // exist.
                    deleteButton.setVisibility("deleted".equals(OrderOperateActivity.this.status) && page.getTotal() > 0 ? View.VISIBLE : View.GONE);
                    listView.updateData(page.getTotalPages(), page.getRecords(), isRefresh);
                    // The total goes into the adapter, and position 0 is rebound to show it.
                    adapter.totalCount = page.getTotal();
                    adapter.notifyItemChanged(DEFAULT_VALUE);
                }
            }
        });
    }

    @Override
    public final boolean hasMore() {
        // Returns true regardless of how many pages have loaded.
        return true;
    }

    /**
     * Built once and reused; codes 1 to 3 set the text, and any other code shows the previous text
     * again.
     */
    public final void showResultDialog(int status) {
        if (resultDialog == null) {
            resultDialog = new OperateSuccessDialog(this);
            resultDialog.successIcon.setImageResource(R.mipmap.icon_success);
        }
        if (status == 1) {
            resultDialog.setContent("订单恢复成功");
        } else if (status == 2) {
            resultDialog.setContent("订单删除成功");
        } else if (status == 3) {
            resultDialog.setContent("订单永久删除成功");
        }
        resultDialog.show();
    }
}
