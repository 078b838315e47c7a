/*
 * Shows an entry screen with three tappable cards and a tips text. initViews restyles the tips
 * text with three spans: two colour spans on fixed phrases and one line-height span over almost
 * the whole text. initListeners then gives each card its own click handler.
 */
package com.garvono.shop.share.platform.activity;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;

import unnamed.ActionClickListener;
import unnamed.ActionClickListener3;
import unnamed.BaseActivity5;
import unnamed.DisplayUtils;
import unnamed.ViewClickDispatcher;

public class CreateActivity extends BaseActivity5 {
    public static final int INITIAL_MODE = 0;

    public ConstraintLayout promotionalLayout;
    public ConstraintLayout flashSaleLayout;
    public ConstraintLayout groupItemLayout;
    public TextView tipsText;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_create;
    }

    @Override
    public final void initViews() {
        tipsText = findViewById(R.id.tv_tips_content);
        promotionalLayout = findViewById(R.id.cly_promotional);
        flashSaleLayout = findViewById(R.id.cly_FlashSaleItem);
        groupItemLayout = findViewById(R.id.cly_GroupItem);

        String content = tipsText.getText().toString();
        // indexOf returns -1 when a phrase is missing, and setSpan with a negative start throws.
        // Both phrases must stay in the tips text.
        int startIndex = content.indexOf("“发现”");
        int startIndex2 = content.indexOf("立减优惠、限时抢、拼团");
        // For a 50-character text this is 49, the end of the line-height span below.
        int endIndex = content.length() - 1;

        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // The length of 4 equals the phrase “发现” including its two quote marks, so only that
        // phrase is coloured.
        builder.setSpan(new ForegroundColorSpan(DisplayUtils.getColor(this, R.color.colorPrimary)),
                startIndex, startIndex + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The length of 11 is the character count of "立减优惠、限时抢、拼团" (4+1+3+1+2). Changing the
        // phrase means changing this number too.
        builder.setSpan(new ForegroundColorSpan(DisplayUtils.getColor(this, R.color.busyBg)),
                startIndex2, startIndex2 + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The fixed metrics cover index 0 up to length - 1.
        builder.setSpan(new FixedLineHeightSpan(), 0, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        tipsText.setText(builder);
    }

    @Override
    public final void initListeners() {
        promotionalLayout.setOnClickListener(new ActionClickListener3(13, this));
        flashSaleLayout.setOnClickListener(new ActionClickListener(13, this));
        groupItemLayout.setOnClickListener(new ViewClickDispatcher(4, this));
    }
}
