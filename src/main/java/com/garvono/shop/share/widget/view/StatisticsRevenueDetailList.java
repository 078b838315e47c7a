/*
 * Builds a revenue detail card in code with four fixed children: a bold title, a background view
 * stretching from below the title to the bottom, a header row labelled date, visitor count and
 * intranet income, and a centred status text under the header. The header and every data row come
 * from the same inflated row layout via createItemView. setData removes every child after those
 * four, then adds one row per income entry, chained downward from the header.
 */
package com.garvono.shop.share.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.statistics.IncomeDetailListBean;
import com.garvono.shop.share.bean.statistics.IntranetRevenueDetail;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.MoneyFormatter;
import unnamed.ColorResources;

public class StatisticsRevenueDetailList extends ConstraintLayout {
    public LayoutInflater inflater;
    public TextView stateView;
    public TextView titleView;
    public View headerView;

    public StatisticsRevenueDetailList(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        int dp15 = DensityUtil.dpToPx(getContext(), 15);
        inflater = LayoutInflater.from(getContext());
        // Padding on all sides insets every child by 15dp, so the title and rows need no side
        // margins.
        setPadding(dp15, dp15, dp15, dp15);

        titleView = new TextView(getContext());
        titleView.setId(View.generateViewId());
        titleView.setTextSize(17);
        titleView.setTextColor(ColorResources.Compat.getColor(getContext(), R.color.text3));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setMaxLines(1);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setText("数据详情");

        ConstraintLayout.LayoutParams lp = new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftToLeft = getId();
        lp.topToTop = getId();
        addView(titleView, lp);

        // Added before the header and rows so it is drawn behind them; height 0 stretches it from
        // 15dp under the title to the bottom edge.
        View backgroundView = new View(getContext());
        backgroundView.setBackgroundResource(R.drawable.layer_statistics_revenue_detail_list);
        lp = new Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        lp.topToBottom = titleView.getId();
        lp.bottomToBottom = getId();
        lp.topMargin = dp15;
        addView(backgroundView, lp);

        headerView = createItemView(dp15);
        headerView.setId(View.generateViewId());
        // Only the header hides its divider; data rows keep theirs.
        headerView.findViewById(R.id.divider).setVisibility(View.GONE);
        TextView nameHeader = headerView.findViewById(R.id.tv_project_name);
        TextView countHeader = headerView.findViewById(R.id.tv_project_num);
        TextView amountHeader = headerView.findViewById(R.id.tv_project_amount);
        nameHeader.setText("日期");
        countHeader.setText("客流量");
        amountHeader.setText("内网收入");
        // Inflating against this layout yields ConstraintLayout.LayoutParams, so the cast holds;
        // only the 36dp height and the link below the title are added.
        lp = (ConstraintLayout.LayoutParams) headerView.getLayoutParams();
        lp.height = DensityUtil.dpToPx(getContext(), 36);
        lp.topToBottom = titleView.getId();
        lp.topMargin = dp15;
        addView(headerView, lp);

        stateView = new TextView(getContext());
        stateView.setTextSize(14);
        stateView.setTextColor(ColorResources.Compat.getColor(getContext(), R.color.text9));
        stateView.setGravity(Gravity.CENTER);
        showState(STATE_LOADING);

        // Fills the space from the header down to the bottom edge, with at least 120dp height.
        lp = new Constraints.LayoutParams(0, 0);
        lp.leftToLeft = getId();
        lp.rightToRight = getId();
        lp.topToBottom = headerView.getId();
        lp.bottomToBottom = getId();
        lp.matchConstraintMinHeight = DensityUtil.dpToPx(getContext(), 120);
        addView(stateView, lp);
    }

    /**
     * Inflates without attaching so the caller can set constraints before addView. The transparent
     * background lets the shared background view show through, and the first column is
     * left-aligned and the last right-aligned, each padded by the given pixel amount.
     */
    public final View createItemView(int dp15) {
        View view = inflater.inflate(R.layout.item_statistics_project, this, false);
        view.setBackgroundColor(Color.TRANSPARENT);
        TextView tx1 = view.findViewById(R.id.tv_project_name);
        tx1.setGravity(Gravity.START);
        tx1.setPadding(dp15, 0, 0, 0);
        TextView tx3 = view.findViewById(R.id.tv_project_amount);
        tx3.setGravity(Gravity.END);
        tx3.setPadding(0, 0, dp15, 0);
        return view;
    }

    public static final int DEFAULT_STATE = 0;

    private static final int STATE_EMPTY = 3;
    private static final int STATE_LOAD_ERROR = 2;
    private static final int STATE_LOADING = 1;
    private static final int STATE_CONTENT = 4;

    /**
     * Shows a message for codes 1 to 3; any other code, including STATE_CONTENT and DEFAULT_STATE,
     * clears and hides the text.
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
     * data must be non-null, since its list is read without a check. Old rows go first, so an
     * empty list leaves only the header and the empty message.
     */
    public void setData(IntranetRevenueDetail data) {
        // keep the title, background, header and state views
        removeViews(4, getChildCount() - 4);

        List<IncomeDetailListBean> items = data.getIncomeDetailList();
        if (items == null || items.isEmpty()) {
            showState(STATE_EMPTY);
            return;
        } else {
            showState(STATE_CONTENT);
        }
        int dp15 = DensityUtil.dpToPx(getContext(), 15);

        View lastView = null;
        for (IncomeDetailListBean bean : items) {
            View itemView = createItemView(dp15);
            itemView.setId(View.generateViewId());
            TextView tx1 = itemView.findViewById(R.id.tv_project_name);
            TextView tx2 = itemView.findViewById(R.id.tv_project_num);
            TextView tx3 = itemView.findViewById(R.id.tv_project_amount);
            tx1.setText(bean.getSettleTime());
            tx2.setText(String.valueOf(bean.getCount()));
            // The amount is passed through MoneyFormatter, while the count is shown with
            // String.valueOf unchanged.
            tx3.setText(MoneyFormatter.format(bean.getAmount()));

            // Keeps the params from inflation and only sets the vertical link: the first row goes
            // under the header, each later row under the one before it.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) itemView.getLayoutParams();
            lp.topToBottom = (lastView == null ? headerView : lastView).getId();
            addView(itemView, lp);

            lastView = itemView;
        }
    }
}
