/*
 * Builds a ranking card in code: a bold single-line title with an icon at the top left, and below
 * it a centred status text that reaches the bottom edge with a 120dp minimum height. showState
 * switches that status text between loading, error, empty and hidden. setItemData and setTechData
 * rebuild the ranking rows. Each first removes every child after the title and the status text,
 * which the constructor adds as children 0 and 1 in that order. Each then adds, for every entry, a
 * label row and a rounded progress bar, with each row hung below the previous bar so the rows form
 * one vertical chain.
 */
package com.garvono.shop.share.widget.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.statistics.HotRankStatistics;

import java.util.List;
import java.util.Locale;

import unnamed.ColorResources;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.ImageLoader2;

public class StatisticsHotRankView extends ConstraintLayout {
    public static final int DEFAULT_STATE = 0;

    public TextView stateView;
    public TextView titleView;

    /**
     * The title must be added before the status text, because the rebuild methods keep exactly the
     * first two children and the status text is constrained below the title's id.
     */
    public StatisticsHotRankView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        int dp5 = dpToPx(5);
        int dp8 = dpToPx(8);
        int dp15 = dpToPx(15);
        int dp20 = dpToPx(20);

        titleView = new TextView(getContext());
        titleView.setId(View.generateViewId());
        titleView.setTextSize(17);
        titleView.setText("最受欢迎项目排行");
        titleView.setTextColor(getThemeColor(R.color.text3));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setMaxLines(1);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        DisplayUtils.setDrawable(R.mipmap.icon_project, titleView, true);
        titleView.setCompoundDrawablePadding(dp8);

        ConstraintLayout.LayoutParams lp = new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftToLeft = getId();
        lp.topToTop = getId();
        lp.leftMargin = dp15;
        lp.topMargin = dp15;
        addView(titleView, lp);

        stateView = new TextView(getContext());
        stateView.setTextSize(14);
        stateView.setTextColor(getThemeColor(R.color.text9));
        stateView.setGravity(Gravity.CENTER);
        // Called only after stateView is assigned, since showState dereferences it, so the card
        // starts in the loading state before it is attached.
        showState(STATE_LOADING);

        // Zero width and height mean match-constraint, so the status text fills the space from
        // below the title to the bottom edge and never shrinks under 120dp.
        lp = new Constraints.LayoutParams(0, 0);
        lp.leftToLeft = getId();
        lp.rightToRight = getId();
        lp.topToBottom = titleView.getId();
        lp.bottomToBottom = getId();
        lp.topMargin = dp20;
        lp.bottomMargin = dp5;
        lp.matchConstraintMinHeight = dpToPx(120);
        addView(stateView, lp);

        // Only bottom padding is set; the other spacing comes from each child's own margins.
        setPadding(0, 0, 0, dp15);
    }

    /**
     * Each label gets a generated id because the next view in its row aligns to it by id, either
     * by baseline or top-to-bottom.
     */
    private TextView getTextView() {
        TextView textView = new TextView(getContext());
        textView.setId(View.generateViewId());
        textView.setTextColor(getThemeColor(R.color.text9));
        textView.setTextSize(14);
        return textView;
    }

    public final int getThemeColor(int resId) {
        return ColorResources.Compat.getColor(getContext(), resId);
    }

    public final int dpToPx(float dp) {
        return DensityUtil.dpToPx(getContext(), dp);
    }

    /**
     * The track is a rounded progressBg rectangle set as the view background. The fill is a
     * rounded progress-coloured rectangle inside a ClipDrawable whose level ProgressBar sets from
     * progress/max, so only that fraction is drawn from the start edge. radius is in pixels, as
     * GradientDrawable.setCornerRadius expects.
     */
    public final ProgressBar createProgressBar(int radius) {
        ProgressBar progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setId(View.generateViewId());

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(radius);
        background.setColor(getThemeColor(R.color.progressBg));

        GradientDrawable foreground = new GradientDrawable();
        foreground.setCornerRadius(radius);
        foreground.setColor(getThemeColor(R.color.progress));

        Drawable foregroundDrawable = new ClipDrawable(foreground, Gravity.START, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(foregroundDrawable);
        progressBar.setBackground(background);

        return progressBar;
    }

    /**
     * Only codes 1 to 3 show a message; any other value, including STATE_CONTENT and
     * DEFAULT_STATE, falls to the default branch and hides the status text.
     */
    private static final int STATE_LOAD_ERROR = 2;
    private static final int STATE_EMPTY = 3;
    private static final int STATE_LOADING = 1;
    private static final int STATE_CONTENT = 4;

    /**
     * The code is stored as the tag before text and visibility change, so the tag matches what is
     * on screen; GONE means the 120dp minimum no longer takes up space.
     */
    public final void showState(int state) {
        stateView.setTag(state);
        switch (state) {
            case STATE_LOAD_ERROR:
                stateView.setText("数据加载失败，请点击重新加载");
                stateView.setVisibility(View.VISIBLE);
                break;
            case STATE_LOADING:
                stateView.setText("数据加载中，请稍后");
                stateView.setVisibility(View.VISIBLE);
                break;
            case STATE_EMPTY:
                stateView.setText("暂无数据");
                stateView.setVisibility(View.VISIBLE);
                break;
            default:
                stateView.setText("");
                stateView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Adds one row per item: a name label, a total label and a progress bar. A null or empty list
     * removes any existing rows and shows the empty message.
     */
    public void setItemData(List<HotRankStatistics.ItemRank> items) {
        // A null or empty list still clears earlier rows; with only the two fixed children the
        // count is 0 and removeViews removes nothing.
        if (items == null || items.isEmpty()) {
            removeViews(2, getChildCount() - 2);
            showState(STATE_EMPTY);
            return;
        } else {
            // Reached only for a non-empty list; the removal below drops rows from any previous
            // call, so repeated calls never stack rows.
            showState(STATE_CONTENT);
        }
        // keep the title and the state view
        removeViews(2, getChildCount() - 2);

        int dp4 = dpToPx(4);
        int dp8 = dpToPx(8);
        int dp15 = dpToPx(15);
        int dp20 = dpToPx(20);

        // Chain state across iterations: the bar the next row hangs under, and the largest total
        // among earlier entries.
        View lastProgressBar = null;
        int lastMaxNum = 0;

        for (HotRankStatistics.ItemRank item : items) {

            TextView nameView = getTextView();
            nameView.setText(item.getItemName());
            ConstraintLayout.LayoutParams lp = new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftToLeft = getId();
            // The first row sits below the title; every later row sits below the previous entry's
            // bar.
            lp.topToBottom = (lastProgressBar == null ? titleView : lastProgressBar).getId();
            lp.leftMargin = dp15;
            lp.topMargin = dp15;
            addView(nameView, lp);

            TextView totalView = getTextView();
            // Locale.CHINA fixes how %d renders digits regardless of the device locale.
            totalView.setText(String.format(Locale.CHINA, "总数量：%d", item.getTotalNum()));
            lp = new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightToRight = getId();
            // This label is positioned from nameView's id, so nameView must already have its
            // generated id.
            lp.baselineToBaseline = nameView.getId();
            lp.rightMargin = dp15;
            addView(totalView, lp);

            ProgressBar progressBar = createProgressBar(dp4);
            // Each bar is scaled against the largest earlier total, and the first against its own
            // total. For totals 50, 80, 30, bar one is max 50 progress 50 (full), bar two is max
            // 50 with progress 80 clamped to 50 (full), and bar three is max 80 progress 30
            // (37.5%). While all earlier totals are 0, the entry's own total is used.
            progressBar.setMax(lastMaxNum != 0 ? lastMaxNum : item.getTotalNum());
            progressBar.setProgress(item.getTotalNum());
            lp = new Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = dp15;
            lp.rightMargin = dp15;
            lp.topMargin = dp8;
            lp.topToBottom = nameView.getId();
            // Replaces the WRAP_CONTENT height with a fixed 20dp track.
            lp.height = dp20;
            addView(progressBar, lp);

            lastProgressBar = progressBar;
            // Updated after the bar is built, so only later entries are scaled against this total.
            lastMaxNum = Math.max(item.getTotalNum(), lastMaxNum);
        }
    }

    /**
     * Follows the same rebuild rules as setItemData, but each row starts with a 24dp round avatar
     * followed by the serial number, and the total and bar align to that serial text.
     */
    public void setTechData(List<HotRankStatistics.TechRank> techs) {
        if (techs == null || techs.isEmpty()) {
            removeViews(2, getChildCount() - 2);
            showState(STATE_EMPTY);
            return;
        } else {
            showState(STATE_CONTENT);
        }
        // keep the title and the state view
        removeViews(2, getChildCount() - 2);

        int dp4 = dpToPx(4);
        int dp8 = dpToPx(8);
        int dp15 = dpToPx(15);
        int dp20 = dpToPx(20);
        int dp24 = dpToPx(24);

        View lastProgressBar = null;
        int lastMaxNum = 0;

        for (HotRankStatistics.TechRank tech : techs) {
            CircleImageView ivAvatar = new CircleImageView(getContext());
            ivAvatar.setId(View.generateViewId());
            ivAvatar.setBorderWidth(1);
            ivAvatar.setBorderOverlay(true);
            ivAvatar.setBorderColor(getThemeColor(R.color.colorPrimary));
            // Loads the avatar from the entry's URL, passing the default avatar mipmap as the
            // fallback image.
            ImageLoader2.getInstance().loadImage(ivAvatar, tech.getAvatarUrl(), R.mipmap.mine_default_avatar_icon);

            ConstraintLayout.LayoutParams lp = new Constraints.LayoutParams(0, 0);
            lp.width = dp24;
            lp.height = dp24;
            lp.leftToLeft = getId();
            lp.topToBottom = (lastProgressBar == null ? titleView : lastProgressBar).getId();
            lp.leftMargin = dp15;
            lp.topMargin = dp15;
            addView(ivAvatar, lp);

            TextView serialView = getTextView();
            serialView.setText(tech.getSerialNo());
            lp = new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Tying both top and bottom to the avatar centres the serial text vertically on it,
            // 8dp to its right.
            lp.leftToRight = ivAvatar.getId();
            lp.topToTop = ivAvatar.getId();
            lp.bottomToBottom = ivAvatar.getId();
            lp.leftMargin = dp8;
            addView(serialView, lp);

            TextView totalView = getTextView();
            totalView.setText(String.format(Locale.CHINA, "总数量：%d", tech.getTotalNum()));
            lp = new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightToRight = getId();
            lp.baselineToBaseline = serialView.getId();
            lp.rightMargin = dp15;
            addView(totalView, lp);

            ProgressBar progressBar = createProgressBar(dp4);
            progressBar.setMax(lastMaxNum != 0 ? lastMaxNum : tech.getTotalNum());
            progressBar.setProgress(tech.getTotalNum());
            lp = new Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = dp15;
            lp.rightMargin = dp15;
            lp.topMargin = dp8;
            lp.topToBottom = serialView.getId();
            lp.height = dp20;
            addView(progressBar, lp);

            // Uses the same running maximum as setItemData, so a total above every earlier one
            // shows a full bar.
            lastMaxNum = Math.max(tech.getTotalNum(), lastMaxNum);
            lastProgressBar = progressBar;
        }
    }
}
