/*
 * Shows customer statistics for one marketing activity and a per-staff customer list. initView
 * reads the activity id from the JSON "arguments" intent extra and sends the customer-data
 * request, with a callback built around the presenter from createPresenter. It also sets up the
 * staff recycler. The result reaches the screen through showCustomer, which fills the count labels
 * and refills staffList, the same list the adapter was given. Without the extra, no request is
 * sent and the recycler gets no adapter.
 */
package com.garvono.shop.share.marketing.activities.customer;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.CustomerData;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.BasePresenter4;
import unnamed.BaseMvpActivity;
import unnamed.CustomerDataCallback;
import unnamed.CustomerDetailView;
import unnamed.CustomerListLoader;
import unnamed.HttpRequest;
import unnamed.JsonBase;
import unnamed.LogUtils;
import unnamed.ShopShareApi;
import unnamed.ShopShareApi2;
import unnamed.CustomerDataAdapter;
import unnamed.ClickHandler3;

public class CustomerDataActivity extends BaseMvpActivity implements CustomerDetailView {

    public ConstraintLayout customerLayout;
    public TextView totalNumberText;
    public TextView yesterdayIncreaseText;
    public TextView newCustomerText;
    public TextView yesterdayNewCustomerText;
    public TextView staffNumberText;
    public RecyclerView staffRecycler;
    public Group noContentGroup;

    public CustomerDataAdapter adapter;
    /**
     * Shared with the adapter created in initView. showCustomer changes it in place and then
     * notifies the adapter, so the adapter sees the new rows without being rebuilt.
     */
    public final ArrayList staffList = new ArrayList();

    public CustomerData customerData;
    public long activityId;
    /**
     * Largest customNum seen across every staff entry passed to showCustomer. It is not reset
     * between calls, so it only grows; for example, entries of 3, 7 and 5 leave it at 7.
     */
    public int maxCustomNum = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_customer_data;
    }

    @Override
    public final void initView() {
        customerLayout = this.findViewById(R.id.customer_layout);
        totalNumberText = this.findViewById(R.id.tv_total_number);
        yesterdayIncreaseText = this.findViewById(R.id.tv_yesterday_increase);
        newCustomerText = this.findViewById(R.id.tv_new_customer);
        yesterdayNewCustomerText = this.findViewById(R.id.tv_yesterday_new_customer);
        staffNumberText = this.findViewById(R.id.tv_staff_number);
        staffRecycler = this.findViewById(R.id.staff_recycler);
        noContentGroup = this.findViewById(R.id.view_no_content);

        String arguments = getIntent().getStringExtra("arguments");
        LogUtils.log(Log.INFO, "arguments", arguments);
        if ( arguments != null ) {
            // The value is converted to text and parsed as a long, so a non-numeric activityId
            // makes parseLong throw NumberFormatException.
            activityId = Long.parseLong(String.valueOf(JsonBase.parseObject(arguments).get("activityId")));
            CustomerListLoader presenter = (CustomerListLoader) this.presenter;
            // getClass() throws NullPointerException when the presenter is null, so no request is
            // sent without one.
            presenter.getClass();
            HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getCustomerData(activityId);
            HttpEngine.getInstance().request( request, new CustomerDataCallback(presenter));
            // A one-column grid lays the staff rows out as a vertical list.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
            staffRecycler.setLayoutManager(layoutManager);
            adapter = new CustomerDataAdapter(this, staffList);
            staffRecycler.setAdapter(adapter);
        }
    }

    @Override
    public final void initListener() {
        customerLayout.setOnClickListener(new ClickHandler3(13, this));
    }

    @Override
    public final void showCustomer(CustomerData model) {
        if ( model == null ) {
            return ;
        }
        this.customerData = model;
        // Cleared before refilling so that a repeated result does not append duplicate rows.
        staffList.clear();
        // Each count falls back to zero when absent, and the two new-customer labels put a fixed
        // text prefix before the number.
        if ( this.customerData.getCustomerNum() == null ) {
            totalNumberText.setText("0");
        }else {
            totalNumberText.setText(this.customerData.getCustomerNum() + "");
        }
        if ( this.customerData.getYesterdayCustomerNum() == null ) {
            yesterdayIncreaseText.setText("0");
        }else {
            yesterdayIncreaseText.setText(this.customerData.getYesterdayCustomerNum() + "");
        }
        if ( this.customerData.getNewCustomerNum() == null ) {
            newCustomerText.setText("新客户0");
        }else {
            newCustomerText.setText("新客户" + this.customerData.getNewCustomerNum());
        }
        if ( this.customerData.getYesterdayNewCustomerNum() == null ) {
            yesterdayNewCustomerText.setText("新客户0");
        }else {
            yesterdayNewCustomerText.setText("新客户" + this.customerData.getYesterdayNewCustomerNum());
        }

        // A null or empty staff list shows the no-content view and leaves the list empty.
        if ( this.customerData.getSellerCustomVOList() != null && this.customerData.getSellerCustomVOList().size() > 0 ) {
            noContentGroup.setVisibility(View.GONE);
            staffList.addAll(this.customerData.getSellerCustomVOList());
            adapter.notifyDataSetChanged();
            for (CustomerData.SellerCustomVOListBean item : this.customerData.getSellerCustomVOList()) {
                if ( item.getCustomNum() > maxCustomNum ) {
                    maxCustomNum = item.getCustomNum();
                }
            }
        }else {
            noContentGroup.setVisibility(View.VISIBLE);
        }
        // The staff count appears in brackets: three entries give "(3人)", and a null list gives
        // "(0人)".
        staffNumberText.setText(String.format(Locale.CHINA, "(%d人)", (this.customerData.getSellerCustomVOList() == null ? 0 : this.customerData.getSellerCustomVOList().size())));
    }

    @Override
    public final BasePresenter4 createPresenter() {
        return new CustomerListLoader(this);
    }
}
