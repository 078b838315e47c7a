/*
 * Binds each prize configuration of PrizeSetMultiActivity to a card: a title from its position,
 * one numeric field, a total count with a limit toggle, and a nested list of its coupons. The
 * trigger code in the activity's detailInfo decides what the numeric field means. For
 * "PayDoneHaveGifts::HaveGifts" the title is "奖项N" and the field holds thresholdAmount; otherwise
 * the title is a Chinese ordinal followed by "等奖" and the field holds winPercent. Rows are
 * recycled, so the text watchers and the nested AwardCouponAdapter live in view tags and are moved
 * to the newly bound bean on each bind.
 */
package com.garvono.shop.share.marketing.activities.set;

import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityPrizeConfigDTOBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AlbumResult;
import unnamed.BaseRecyclerAdapter;
import unnamed.CallbackDispatcher;
import unnamed.ClickDispatcher5;
import unnamed.ClickListener;
import unnamed.DispatchListener;
import unnamed.Logger3;
import unnamed.MoneyFormatter;
import unnamed.PrizeColorClickListener;
import unnamed.PrizeCountWatcher;
import unnamed.PrizeNoLimitClickListener;
import unnamed.PrizeValueWatcher;
import unnamed.ViewHolder;

/**
 * 活动奖品
 */
public final class PrizeAwardAdapter extends BaseRecyclerAdapter {
    public final PrizeSetMultiActivity activity;

    public PrizeAwardAdapter(PrizeSetMultiActivity activity, ArrayList prizeConfigList) {
        super(R.layout.item_list_award_set_activity, prizeConfigList);
        this.activity = activity;
    }

    @Override
    public final void convert(ViewHolder holder, Object item) {
        final ActivityPrizeConfigDTOBean prizeConfig = (ActivityPrizeConfigDTOBean) item;
        // Rank is one-based: layout position 0 gives 奖项1 or the first ordinal.
        int position = holder.getLayoutPosition() + 1;
        final TextView prizeTitleView = (TextView) holder.findView(R.id.tv_award_title);

        String triggerCode = this.activity.detailInfo.triggerCode;
        String label;
        if (triggerCode.equals("PayDoneHaveGifts::HaveGifts")) {
            Locale locale = Locale.CHINA;
            String format = "奖项%d";
            Object[] args = new Object[]{position};
            prizeTitleView.setText(String.format(locale, format, args));
            label = "买单金额";
            holder.setText2(R.id.tv_label_percentage, label);
        } else {
            // 名次转成中文数字, 如 1 -> 一
            int number = position;
            boolean negative = true;
            if (number < 0) {
                number *= -1;
            } else {
                negative = false;
            }
            StringBuffer buffer = new StringBuffer();
            int unitIndex = 0;
            while (number > 0) {
                buffer.insert(0, AlbumResult.CHINESE_DIGITS[number % 10] + AlbumResult.CHINESE_UNITS[unitIndex]);
                number /= 10;
                unitIndex++;
            }
            if (negative) {
                buffer.insert(0, "负");
            }
            // Cleans up the raw digit-unit string. A zero before 千, 百 or 十 loses its unit, zeros
            // before 万 or 亿 are dropped, 亿万 becomes 亿零, repeated zeros collapse to one, and a
            // trailing zero is removed.
            String prizeName = buffer.toString().replaceAll("零[千百十]", "零")
                    .replaceAll("零+万", "万").replaceAll("零+亿", "亿")
                    .replaceAll("亿万", "亿零").replaceAll("零+", "零")
                    .replaceAll("零$", "");
            Locale locale = Locale.CHINA;
            String format = "%s等奖";
            Object[] args = new Object[]{prizeName};
            prizeTitleView.setText(String.format(locale, format, args));
            // The local triggerCode is reused for the label text and later for the count text, so
            // the trigger check below reads detailInfo again instead of this variable.
            triggerCode = "中奖概率(%)";
            holder.setText2(R.id.tv_label_percentage, triggerCode);
        }
        // The prize name is taken from the title just shown. It is rewritten on every bind and
        // follows the row's current position.
        prizeConfig.name = Logger3.getText(prizeTitleView);

        final TextView countNoneLimit = (TextView) holder.findView(R.id.tv_award_count_not_limit);
        final TextView countLimit = (TextView) holder.findView(R.id.tv_award_count_limit);
        final ConstraintLayout countLimitLayout = (ConstraintLayout) holder.findView(R.id.award_count_limit_layout);

        EditText percentageEditText = (EditText) holder.findView(R.id.edit_percentage);
        // A new AmountInputFilter from the activity replaces the field's filters on every bind.
        InputFilter[] inputfilters = new InputFilter[]{this.activity.new AmountInputFilter()};
        percentageEditText.setFilters(inputfilters);


        EditText prizeCount = (EditText) holder.findView(R.id.edit_award_count);
        countNoneLimit.setOnClickListener(new PrizeNoLimitClickListener(this, countNoneLimit, countLimit, countLimitLayout, prizeConfig));
        countLimit.setOnClickListener(new PrizeColorClickListener(this, countNoneLimit, countLimit, countLimitLayout, prizeConfig));

        // Clicking the toggle in code runs the same listener as a user tap and shows the saved
        // state: 0 selects not-limited, any other value selects limited.
        if (prizeConfig.isPrizeLimit == 0) {
            countNoneLimit.performClick();
        } else {
            countLimit.performClick();
        }

        // Each watcher is stored in its field's tag. Removing the previous one first stops the
        // watcher built for the row's old prize from receiving the setText calls and later edits
        // meant for this prize.
        Object countTag = percentageEditText.getTag();
        if (countTag instanceof TextWatcher) {
            percentageEditText.removeTextChangedListener((TextWatcher) countTag);
        }

        countTag = prizeCount.getTag();
        if (countTag instanceof TextWatcher) {
            prizeCount.removeTextChangedListener((TextWatcher) countTag);
        }

        if (this.activity.detailInfo.triggerCode.equals("PayDoneHaveGifts::HaveGifts")) {
            String large = "";
            if (prizeConfig.thresholdAmount != null) {
                large = MoneyFormatter.formatAmount(prizeConfig.thresholdAmount);
            }
            percentageEditText.setText(large);
        } else {
            String large = "";
            if (prizeConfig.winPercent != null) {
                large = MoneyFormatter.formatAmount(prizeConfig.winPercent);
            }
            percentageEditText.setText(large);
        }
        // The new watcher is attached only after the saved value is written, so filling the field
        // does not pass through it.
        Object textWatchers = new PrizeValueWatcher(this, prizeConfig);
        percentageEditText.addTextChangedListener((TextWatcher) textWatchers);
        percentageEditText.setTag(textWatchers);

        triggerCode = "";
        // A null total count shows as an empty field.
        if (prizeConfig.totalCount != null) {
            triggerCode = "" + prizeConfig.totalCount;
        }
        prizeCount.setText(triggerCode);
        Object prizeCountWatcher = new PrizeCountWatcher(prizeConfig);
        prizeCount.addTextChangedListener((TextWatcher) prizeCountWatcher);
        prizeCount.setTag(prizeCountWatcher);

        holder.findView(R.id.tv_award_add).setOnClickListener(new ClickListener(8, this, prizeConfig));
        ((TextView) holder.findView(R.id.tv_delete)).setOnClickListener(new ClickDispatcher5(9, this, holder));
        RecyclerView addlayout = (RecyclerView) holder.findView(R.id.award_add_recycler);

        Object recyclerTag = addlayout.getTag();
        // Recycled row: the existing nested adapter is pointed at this prize and its coupon list,
        // with a null list replaced by an empty one, instead of building a new adapter.
        if (recyclerTag instanceof AwardCouponAdapter) {
            ((AwardCouponAdapter) recyclerTag).prizeConfig = prizeConfig;
            AwardCouponAdapter couponAdapter = (AwardCouponAdapter) recyclerTag;
            List couponList = prizeConfig.activityCouponConfigDTOS;
            if (couponList == null) couponList = new ArrayList();
            couponAdapter.data = couponList;
            couponAdapter.notifyDataSetChanged();
            couponAdapter.listener = new CallbackDispatcher(15, this);
            couponAdapter.notifyDataSetChanged();
        } else {
            addlayout.setLayoutManager(new LinearLayoutManager(this.activity));
            addlayout.setHasFixedSize(false);
            DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
            addlayout.setItemAnimator(defaultItemAnimator);
            // A change duration of 0 turns off the cross-fade when a nested row is updated, for
            // example after its amount changes.
            defaultItemAnimator.setChangeDuration(0L);
            // First bind of this view: the adapter is created and kept in the RecyclerView's tag
            // so later binds can reuse it.
            AwardCouponAdapter viewAdapter = new AwardCouponAdapter(prizeConfig.activityCouponConfigDTOS, prizeConfig);
            viewAdapter.listener = new DispatchListener(16, this);
            addlayout.setAdapter(viewAdapter);
            addlayout.setTag(viewAdapter);
        }
    }
}
