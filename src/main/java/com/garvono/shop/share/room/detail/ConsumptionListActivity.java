/*
 * Shows what a room has consumed, split into an unpaid section and a paid section, for the room id
 * and name taken from the starting intent. One request returns both bill lists. Each non-empty
 * list makes its section visible with a count label and a sized total. For each bill it adds a
 * guest label followed by a ConsumerDetailView of that bill's services. The no-content view stays
 * visible until a section gets rows; on failure its text switches to a retry message and
 * loadFailed is set. The request's Disposable is kept so onDestroy can release it.
 */
package com.garvono.shop.share.room.detail;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.order.ConsumerDetail;
import com.garvono.shop.share.bean.room.ConsumptionListInfo;
import com.garvono.shop.share.room.pay.ConsumerDetailView;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.List;

import unnamed.HttpRequest;
import unnamed.BaseActivity5;
import unnamed.ClickHandler5;
import unnamed.ColorResources;
import unnamed.DensityUtil;
import unnamed.Disposable;
import unnamed.DisplayUtils;
import unnamed.HttpObserver;
import unnamed.Logger3;
import unnamed.ShopApi;
import unnamed.MoneyFormatter;
import unnamed.ViewClickDispatcher;

/**
 * 房间消费清单
 */
public class ConsumptionListActivity extends BaseActivity5 {
    public TitleView titleView;
    public LinearLayout unpaidContainer;
    public TextView unpaidLabel;
    public LinearLayout unpaidDetailContainer;
    public TextView unpaidAmount;
    public LinearLayout paidContainer;
    public TextView paidLabel;
    public LinearLayout paidDetailContainer;
    public TextView paidAmount;
    public Button confirmButton;
    public ViewNoContent noContentView;
    /**
     * Taken from the "roomId" extra, with 0 as the fallback when the extra is absent.
     */
    public long roomId;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_comsumption_list;
    }

    @Override
    public final void initViews() {
        titleView = findViewById(R.id.title);
        unpaidContainer = findViewById(R.id.ly_container_unused);
        unpaidLabel = findViewById(R.id.tv_unused_list);
        unpaidDetailContainer = findViewById(R.id.ly_container_unused_detail);
        unpaidAmount = findViewById(R.id.tv_unused_amount);
        paidContainer = findViewById(R.id.ly_container_used);
        paidLabel = findViewById(R.id.tv_used_list);
        paidDetailContainer = findViewById(R.id.ly_container_used_detail);
        paidAmount = findViewById(R.id.tv_used_amount);
        confirmButton = findViewById(R.id.btn_confirm);
        noContentView = findViewById(R.id.view_no_content);

        Intent intent = getIntent();
        if (intent == null) {
            // With no intent, the views are bound but nothing is requested, so roomId stays 0 and
            // disposable stays null.
            return;
        }
        roomId = intent.getLongExtra("roomId", 0L);
        String roomName = intent.getStringExtra("roomName");
        // A missing roomName extra comes out as the text "null", because that is how String.format
        // prints a null argument for %s.
        titleView.setTitleText(String.format("%s房 消费清单", roomName));
        loadConsumptions(roomId);
        // The placeholder starts visible, and only the success handler hides it, once a section
        // has rows.
        noContentView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void bindListeners() {
        confirmButton.setOnClickListener(new ViewClickDispatcher(16, this));
        noContentView.setListener(new ClickHandler5(15, this));
    }

    /**
     * Holds the handle passed to onSubscribeDirect; it stays null if no request was made.
     */
    public Disposable disposable;

    public final void loadConsumptions(long roomId) {
        HttpRequest call = HttpEngine.getInstance().getService(ShopApi.class).getRoomConsumerList(roomId);
        HttpEngine.getInstance().request(call, new HttpObserver(0) {
            @Override
            public final void onSubscribeDirect(Disposable d) {
                disposable = d;
            }

            @Override
            public final void onSuccess2(Object data) {
                ConsumptionListInfo result = (ConsumptionListInfo) data;
                // Cleared before any check, so even an empty reply resets a failure recorded by an
                // earlier attempt.
                loadFailed = false;
                // A null reply, or one where both lists are null, leaves both sections as laid out
                // and the placeholder visible.
                if (result == null || result.getPaidConsumerBillList() == null && result.getUnPaidConsumerBillList() == null) {
                    return;
                }
                List<ConsumerDetail> consumerDetails = result.getUnPaidConsumerBillList();
                // A null or empty unpaid list hides its section. The paid list below is checked
                // the same way on its own, so either section can show without the other.
                if (consumerDetails == null || consumerDetails.isEmpty()) {
                    unpaidContainer.setVisibility(View.GONE);
                } else {
                    noContentView.setVisibility(View.GONE);
                    unpaidContainer.setVisibility(View.VISIBLE);
                    // The count in the label comes from getUnPaidNum(), not from the size of the
                    // list.
                    unpaidLabel.setText(String.format("未结清单*%d", result.getUnPaidNum()));
                    unpaidAmount.setText(buildTotalText(ConsumptionListActivity.this, result.getUnPaidAmount()));
                    fillConsumerDetails(ConsumptionListActivity.this, unpaidDetailContainer, consumerDetails);
                }

                consumerDetails = result.getPaidConsumerBillList();
                if (consumerDetails == null || consumerDetails.isEmpty()) {
                    paidContainer.setVisibility(View.GONE);
                } else {
                    noContentView.setVisibility(View.GONE);
                    paidContainer.setVisibility(View.VISIBLE);
                    paidLabel.setText(String.format("已结清单*%d", result.getPaidNum()));
                    paidAmount.setText(buildTotalText(ConsumptionListActivity.this, result.getPaidAmount()));
                    fillConsumerDetails(ConsumptionListActivity.this, paidDetailContainer, consumerDetails);
                }
            }

            @Override
            public final void onFailure(ServerException e) {
                Logger3.logError(e, Log.ERROR, ConsumptionListActivity.this.tag);
                // Only the placeholder text changes here; sections filled by an earlier success
                // stay as they were.
                noContentView.setText("加载数据出错，点击重试～");
                loadFailed = true;
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the handle of the request started in initViews. It is null if initViews
        // returned before making a request.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public static void fillConsumerDetails(ConsumptionListActivity activity, LinearLayout detailContainer,
                                           List<ConsumerDetail> consumerDetails) {
        // Only the container may be null here; the list is dereferenced directly, and both callers
        // pass a non-empty one.
        if (detailContainer == null || consumerDetails.isEmpty()) {
            return;
        }

        // Sizes are converted from dp once per call: 8 between icon and text, 12 above each label
        // and 15 to its left.
        int padding = DensityUtil.dpToPx(detailContainer.getContext(), 8.0F);
        int space = DensityUtil.dpToPx(detailContainer.getContext(), 12.0F);
        int margin = DensityUtil.dpToPx(detailContainer.getContext(), 15.0F);
        int textColor = ColorResources.Impl.getColor(detailContainer.getContext(), R.color.text3);

        // Clearing first means a reload replaces the rows instead of appending a second copy.
        detailContainer.removeAllViews();
        for (ConsumerDetail detail : consumerDetails) {
            TextView labelView = new TextView(detailContainer.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = space;
            params.leftMargin = margin;
            DisplayUtils.setDrawable(R.mipmap.inuse_icon_avatar, labelView, true);
            labelView.setCompoundDrawablePadding(padding);
            labelView.setTextSize(14.0F);
            labelView.setTextColor(textColor);
            labelView.setTypeface(Typeface.DEFAULT_BOLD);
            labelView.setGravity(Gravity.CENTER_VERTICAL);
            // Each bill gets a label built from its sn, then a detail view of that bill's
            // services, so the container alternates label and detail view.
            labelView.setText(String.format("客人：%s", detail.getSn()));
            detailContainer.addView(labelView, params);

            ConsumerDetailView detailView = new ConsumerDetailView(detailContainer.getContext(), null);
            detailView.setStatementData(detail.getConsumerServiceList());
            detailContainer.addView(detailView);
        }
    }

    public boolean loadFailed = false;

    /**
     * "总计：" uses 14sp and "¥" plus the amount uses 17sp; the boundary at index 3 is where "¥"
     * starts. For a formatted amount of "12.50", the text is "总计：¥12.50" and the larger size
     * covers "¥12.50".
     */
    public static SpannableString buildTotalText(ConsumptionListActivity activity, int money) {
        String moneyText = MoneyFormatter.formatMoney(money);
        SpannableString spannableString = new SpannableString(Logger3.concat("总计：¥", moneyText));
        // AbsoluteSizeSpan(int) takes a size in pixels, so both sizes are converted from sp first.
        // Exclusive-exclusive spans do not grow over text inserted at their edges.
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.spToPx(activity, 14.0F)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.spToPx(activity, 17.0F)), 3, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
