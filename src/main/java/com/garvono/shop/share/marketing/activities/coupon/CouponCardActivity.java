/*
 * Lists the coupon cards of one marketing activity, with a four-cell status grid, a coupon type
 * label and a phone number filter. initViews reads the activity id from the launch intent and asks
 * the presenter for status counts, the card list and the page data. The presenter answers through
 * the view callbacks: showStatusCount, showCouponTypes and showCoupons. Requests share activityId,
 * page, the phone text and the selected type. The loaded flag is cleared before each list request
 * and set once showCoupons runs. Returning from request code 1 with RESULT_OK clears the filter
 * and repeats the three initial loads.
 */
package com.garvono.shop.share.marketing.activities.coupon;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.CouponData;
import com.garvono.shop.share.bean.activity.CouponStatusCount;
import com.garvono.shop.share.bean.activity.CouponTypeData;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ActionClickListener7;
import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.ClickHandler3;
import unnamed.CouponCardAdapter2;
import unnamed.CouponPresenter;
import unnamed.CouponView2;
import unnamed.CouponStatusAdapter;
import unnamed.CouponTypeSelectListener;
import unnamed.SearchEditorActionListener;
import unnamed.JsonBase;
import unnamed.Logger2;
import unnamed.SwitchClickListener;

/**
 * 卡券列表
 */
public class CouponCardActivity extends BaseActivity4<CouponPresenter> implements CouponView2, CouponTypeDialog.CouponTypeListener {

    /**
     * Initial value of pageStart.
     */
    public static final int INITIAL_VALUE = 0;

    public TitleView titleView;
    public EditText phoneEdit;
    public Button searchButton;
    public TextView typeView;
    public RecyclerView statusRecycler;
    public CouponTypeDialog typeDialog;
    public RecyclerView cardRecycler;
    public LinearLayout emptyView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * These lists are changed in place with clear and addAll, then the matching adapter is
     * notified. statusList and cardList are the lists handed to the adapters in initViews.
     */
    public final ArrayList<CouponStatusCount> statusList = new ArrayList<>();
    public final ArrayList<CouponData> cardList = new ArrayList<>();
    public final ArrayList<CouponTypeData> typeList = new ArrayList<>();
    public CouponStatusAdapter statusAdapter;
    public CouponCardAdapter2 cardAdapter;
    /**
     * Parsed from the launch intent. It stays 0 when the "arguments" extra is missing.
     */
    public long activityId;

    /**
     * page is passed unchanged to every load in this class and nothing here advances it.
     */
    public int pageStart = INITIAL_VALUE, page = 1;
    /**
     * Its couponType is sent with swipe refreshes. showCouponTypes resets it to type 0, the entry
     * it builds for all types.
     */
    public CouponTypeData selectedType = new CouponTypeData();
    /**
     * False while a list request is pending, set true by showCoupons for both empty and non-empty
     * results.
     */
    public boolean loaded = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_coupon_card;
    }

    @Override
    public final void initViews() {
        titleView = (TitleView) findViewById(R.id.coupon_title);
        phoneEdit = (EditText) findViewById(R.id.edt_phone);
        searchButton = (Button) findViewById(R.id.btn_search);
        typeView = (TextView) findViewById(R.id.tv_coupon_type);
        statusRecycler = (RecyclerView) findViewById(R.id.coupon_status_recycler);
        cardRecycler = (RecyclerView) findViewById(R.id.coupon_card_recycle);
        emptyView = (LinearLayout) findViewById(R.id.empty_block);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary); //设置刷新颜色
        typeDialog = new CouponTypeDialog(this,this);

        // The extra holds JSON text with an activityId field. Without it the method returns before
        // any adapter is created, so cardAdapter stays null, which the refresh listener checks.
        String constraintActivity = getIntent().getStringExtra("arguments");
        Logger2.log(Log.INFO, "arguments", constraintActivity);
        if (constraintActivity == null) {
            return;
        }
        // Going through String.valueOf lets both a JSON number and a numeric string parse, so 1024
        // and "1024" both give 1024L. Non-numeric text throws NumberFormatException.
        activityId = Long.parseLong(String.valueOf(JsonBase.parseObject(constraintActivity).get("activityId")));
        presenter.loadCouponCount(activityId,getPhoneText());
        // The first list load uses type 0, the same value showCouponTypes uses for all types.
        presenter.loadCouponList(activityId,page,getPhoneText(),0);
        presenter.loadCouponPage(page,activityId,getPhoneText());

        // Four columns, matching the four entries showStatusCount adds.
        statusRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        statusAdapter = new CouponStatusAdapter(this, statusList);
        statusRecycler.setAdapter(statusAdapter);
        statusAdapter.onItemClickListener = new CouponTypeSelectListener(this);

        // A one-column grid lays the cards out as a vertical list.
        cardRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        cardAdapter = new CouponCardAdapter2(this, cardList);
        cardRecycler.setAdapter(cardAdapter);
    }

    @Override
    public final void initListeners() {
        // A swipe reloads only the card list, using the current phone text and selectedType rather
        // than the type 0 of the first load.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (cardAdapter == null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                loaded =false;
                presenter.loadCouponList(activityId,page,getPhoneText(),selectedType.getCouponType());
            }
        });

        // Each listener gets this activity plus an integer argument.
        searchButton.setOnClickListener(new SwitchClickListener(12,this));

        phoneEdit.setOnEditorActionListener(new SearchEditorActionListener(this,2));

        typeView.setOnClickListener(new ActionClickListener7(7,this));
        titleView.setRightMenuListener(new ClickHandler3(11,this));
    }

    @Override
    public final void setLoading(boolean loading) {
        // The presenter's loading state drives the swipe-refresh spinner.
        refreshLayout.setRefreshing(loading);
    }

    @Override
    public final BasePresenter4 createPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    public final void showStatusCount(CouponStatusCount couponStatusCount) {
        // A null result keeps the previous counts on screen.
        if (couponStatusCount == null) {
            return;
        }
        statusList.clear();
        // The same count object fills all four cells of the status grid.
        for (int i=0;i<4;i++){
            statusList.add(couponStatusCount);
        }
        statusAdapter.notifyDataSetChanged();
    }

    public final String getPhoneText(){
        return phoneEdit.getText().toString();
    }

    @Override
    public final void showCouponTypes(List<CouponTypeData> couponTypeData) {
        // A null result leaves typeList and the label unchanged.
        if (couponTypeData == null) {
            return;
        }
        // Sums the counts of all returned types. For example, types with 3 and 5 coupons give 8,
        // and the label reads "全部(8)".
        int couponNumber = 0;
        for (CouponTypeData data : couponTypeData){
            couponNumber += data.getCouponNum();
        }
        // selectedType is reset to the all-types entry and marked selected, so a later refresh
        // requests every type.
        selectedType.setCouponType(0);
        selectedType.setCouponNum(couponNumber);
        selectedType.setSelect(true);
        typeView.setText(String.format(Locale.CHINA,"全部(%d)",couponNumber));
        typeList.clear();
        // A separate type 0 entry holding the total is put first, so typeList holds one more entry
        // than the result.
        CouponTypeData data = new CouponTypeData();
        data.setCouponType(0);
        data.setCouponNum(couponNumber);
        typeList.add(data);
        typeList.addAll(couponTypeData);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent returns before the request check, so an OK result sent without data does
        // not reload.
        if (data == null) {
            return;
        }
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The filter is cleared before the reloads, so all three requests use empty phone
            // text.
            phoneEdit.setText("");
            loaded = false;
            presenter.loadCouponCount(activityId,getPhoneText());
            presenter.loadCouponList(activityId,page,getPhoneText(),0);
            presenter.loadCouponPage(page,activityId,getPhoneText());
        }
    }

    @Override
    public final void showCoupons(List<CouponData> couponData) {
        // The old cards are cleared before the empty check, so an empty result also removes them
        // from the screen.
        cardList.clear();
        if (couponData == null || couponData.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            cardAdapter.notifyDataSetChanged();
            loaded = true;
            return;
        }
        emptyView.setVisibility(View.GONE);
        cardList.addAll(couponData);
        cardAdapter.notifyDataSetChanged();
        Logger2.log(Log.INFO, "couponCardList",JsonBase.toJsonString(cardList));
        loaded = true;
    }
}
