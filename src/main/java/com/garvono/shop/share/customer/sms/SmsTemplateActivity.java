/*
 * Lists SMS templates page by page so the user can pick one, and requests the SMS balance
 * alongside. initViews wires a TemplateAdapter and an AutoLoadMoreView to one shared load-more
 * listener, then reads the customer and flags from the Intent. bindListeners then loads page 1 and
 * requests the balance. loadTemplates drives paging through pageNum and the loading flag, which
 * the load-more listener checks to avoid overlapping requests. Picking a template enables the
 * confirm button and re-runs updateButtonState. That method switches the button between sending
 * and recharging by comparing the balance with the template's amount.
 */
package com.garvono.shop.share.customer.sms;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.customer.SmsTemplate;
import com.garvono.shop.share.bean.customer.SmsUserInfo;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.List;

import unnamed.BaseActivity5;
import unnamed.ClickHandler4;
import unnamed.DispatchListener;
import unnamed.DispatchListener2;
import unnamed.DisplayUtils;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.Interpolation;
import unnamed.ItemSelectListener;
import unnamed.Logger3;
import unnamed.MoneyFormatter;
import unnamed.OffLineFilterClickListener;
import unnamed.ShopShareService;
import unnamed.SmsBalanceCallback2;
import unnamed.TemplateAdapter;

public class SmsTemplateActivity extends BaseActivity5 implements ItemSelectListener {

    public static final int DEFAULT_FLAG = 0;
    public SmsTemplate template;
    public SmsUserInfo userInfo; // 用户信息
    public String smsAssistant;
    public boolean smsFlag;
    public int balance; // 当前短信余额
    public int quantity; // 短信数量

    public TextView balanceView;
    public SwipeRefreshLayout refreshLayout;
    public AutoLoadMoreView recyclerView;
    public ViewNoContent emptyView;
    public Button confirmButton;

    public TemplateAdapter adapter;

    /**
     * Holds the next page to request. It is set to 1 on reset and advanced only after a successful
     * page that reports more pages.
     */
    public int pageNum = 1;
    /**
     * True while a template request started by load-more or refresh is pending. It is cleared on
     * both success and failure.
     */
    public boolean loading;

    public final AutoLoadMoreView.OnLoadMoreListener loadMoreListener = new AutoLoadMoreView.OnLoadMoreListener() {
        @Override
        public final void onLoadMore() {
            // 当前状态不允许加载
            if (adapter.loadState == 3) return;
            if (loading) return;
            loading = true;
            // 网络不可用
            if (!MoneyFormatter.isNetworkAvailable(SmsTemplateActivity.this)) {
                loading = false;
                adapter.showLoadFailed();
                return;
            }
            adapter.showNetworkError();
            loadTemplates(false);
        }
    };

    @Override
    public final int getLayoutResId() {
        setStatusBarColor(DisplayUtils.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_sms_template;
    }

    @Override
    public final void onItemSelected(int position, Object object) {
        // A null selection disables the button. The stored balance is then re-checked against the
        // newly chosen template.
        template = (SmsTemplate) object;
        setConfirmEnabled(template != null);
        updateButtonState(balance);
    }

    @Override
    public final void bindListeners() {
        balanceView.setOnClickListener(new ClickHandler4(12, this));
        // 底部点击
        confirmButton.setOnClickListener(new OffLineFilterClickListener(16, this));
        // 下拉刷新
        refreshLayout.setOnRefreshListener(new DispatchListener2(3, this));
        // The first page load shows the refresh spinner, so initViews must already have set up
        // refreshLayout and the adapter.
        loadTemplates(true);
        ShopShareService service = HttpEngine.getInstance().getService(ShopShareService.class);
        HttpRequest req = service.getSmsBalanceDetail();
        HttpEngine.getInstance().request(req, new SmsBalanceCallback2(this));
    }

    @Override
    public final void initViews() {
        balanceView = (TextView) findViewById(R.id.tv_balance);
        refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.refresh);
        recyclerView = (AutoLoadMoreView) this.findViewById(R.id.recycler);
        emptyView = (ViewNoContent) findViewById(R.id.view_no_content);
        confirmButton = (Button) findViewById(R.id.btn_confirm);

        // 下拉刷新
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);

        adapter = new TemplateAdapter(this);
        adapter.loadMoreListener = loadMoreListener;
        // 设置选择监听
        adapter.itemListener = new DispatchListener(9, this);
        // 设置固定尺寸
        recyclerView.setHasFixedSize(true);
        Interpolation.disableChangeAnimation(recyclerView);
        // 设置列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 设置加载监听
        recyclerView.setListener(loadMoreListener);
        // 设置适配器
        recyclerView.setAdapter(adapter);

        Intent intent = getIntent();
        userInfo = intent.getParcelableExtra("userInfo");
        smsAssistant = intent.getStringExtra("smsAssistant");
        smsFlag = intent.getBooleanExtra("smsFlag", false);

        setConfirmEnabled(false);
    }

    /**
     * 加载短信模板
     *
     * @param reset   是重置列表
     */
    public final void loadTemplates(final boolean reset) {
        // 下拉刷新
        if (reset) {
            // A reset restarts from page 1 and shows the pull-to-refresh spinner, which the
            // callback hides again.
            pageNum = 1;
            refreshLayout.setRefreshing(true);
        }

        // 获取数据
        ShopShareService service = HttpEngine.getInstance().getService(ShopShareService.class);
        // Requests 20 templates per page for the current pageNum.
        HttpRequest req = service.getSmsTemplatePage(pageNum, 20);

        HttpEngine.getInstance().request(req, new HttpObserver(0) {

            @Override
            public final void onSuccess2(Object result) {
                RpBasePage response = (RpBasePage) result;
                if (reset)
                    // 关闭下拉
                    refreshLayout.setRefreshing(false);
                loading = false;

                // A null page shows the empty view and leaves both pageNum and the list unchanged.
                if (response == null) {
                    // 显示无内容
                    emptyView.setVisibility(View.VISIBLE);
                    return;
                }

                // 判断是否加载完全
                if (response.getTotalPages() > pageNum) {
                    adapter.resetState();
                    pageNum++;
                } else
                    adapter.showNoMoreData();

                if (reset) {
                    // 赋值
                    adapter.records = response.getRecords();
                    adapter.notifyDataSetChanged();
                    // 设置显示内容
                    emptyView.setVisibility(response.getRecords() == null || response.getRecords().isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    // 添加
                    List records = response.getRecords();
                    // Appending happens only when both lists exist. Otherwise this page's records
                    // are not added to the list.
                    if (records != null && adapter.records != null) {
                        adapter.records.addAll(records);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public final void onFailure(ServerException e) {
                if (reset)
                    // 关闭下拉
                    refreshLayout.setRefreshing(false);
                loading = false;
                // The failure is only logged. pageNum is left unchanged, so the next attempt
                // requests the same page.
                Logger3.log(e, 6, SmsTemplateActivity.this.tag);
            }
        });
    }

    /**
     * 设置按钮是否可用
     *
     * @param enabled 是
     */
    public final void setConfirmEnabled(boolean enabled) {
        confirmButton.setEnabled(enabled);
        // Alpha 130 dims the background of a disabled button, and 255 shows it fully.
        confirmButton.getBackground().setAlpha(enabled ? 255 : 130);
    }

    /**
     * 更新底部按钮显示
     *
     * @param balance 余额
     */
    public final void updateButtonState(int balance) {
        // 未选择用户
        if (userInfo == null) return;
        // 保存余额
        this.balance = balance;
        // 默认发一条短信
        this.quantity = 1;
        // The balance is saved before this check, so a later onItemSelected can re-check it once a
        // template is picked.
        if (template == null) return;
        int amount = template.getAmount();

        // 发短信
        if (this.balance >= amount * quantity) {
            // 余额足够
            confirmButton.setBackgroundResource(R.drawable.state_btn_primary_4dp);
            confirmButton.setText("确定");
            confirmButton.setTag("send");
        } else {
            // 余额不足
            confirmButton.setBackgroundResource(R.drawable.state_btn_red_bg);
            confirmButton.setText("余额不足，立即充值");
            confirmButton.setTag("recharge");
        }
    }
}
