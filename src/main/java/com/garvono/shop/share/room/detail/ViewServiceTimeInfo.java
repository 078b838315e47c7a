/*
 * Draws a vertical timeline of service periods from roomServiceList.getServiceTimeList(), clearing
 * and rebuilding every child on each setTimeData call. Each period adds a start line, one red line
 * per time change, an end line, a dot beside the start and end texts, a solid line between those
 * two dots, and from the second period on a dotted connector from the previous end dot. Periods
 * stack through preTv and endTv, which each iteration sets for the next. On the last period, in
 * edit mode, room status 2 adds a timing-adjust action and status 3 adds a resume action. editMode
 * must be set before setTimeData is called.
 */
package com.garvono.shop.share.room.detail;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.AddTimeInfo;
import com.garvono.shop.share.bean.room.RoomServiceList;

import java.util.List;
import java.util.Locale;

import unnamed.Interpolation;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.DateFormatUtil;
import unnamed.ColorResources;
import unnamed.ProjectCreateView;
import unnamed.CouponAndServiceClickListener;
import unnamed.ClickDispatcher6;

/**
 * 上钟信息
 */
public class ViewServiceTimeInfo extends ConstraintLayout {
    public ProjectCreateView callback;
    /**
     * Read only while setTimeData builds; the value 1 enables the actions on the last period.
     */
    public int editMode;

    public ViewServiceTimeInfo(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Returns a circle tinted with the given colour and given a generated id; the caller supplies
     * its size through the layout params.
     */
    public final View createDot(int colorResId) {
        View dot = new View(getContext());
        dot.setBackgroundResource(R.drawable.shape_circle_busy);
        dot.setBackgroundTintList(ColorStateList.valueOf(ColorResources.Impl.getColor(getContext(), colorResId)));
        dot.setId(View.generateViewId());
        return dot;
    }

    /**
     * A null or empty period list hides the view; otherwise each period is laid out below the end
     * text of the one before.
     */
    public void setTimeData(RoomServiceList roomServiceList) {
        removeAllViews();
        List<AddTimeInfo> serviceTimeList = roomServiceList.getServiceTimeList();
        if (serviceTimeList == null || serviceTimeList.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        final int dotWidth = DensityUtil.dp2px(getContext(), 2);
        final int dotV = DensityUtil.dp2px(getContext(), 3);
        int hMargin = DensityUtil.dp2px(getContext(), 4);
        final int dotSize = DensityUtil.dp2px(getContext(), 8);
        int serviceHorizontalMargin = DensityUtil.dp2px(getContext(), 16);//文字的左边距
        int pv = DensityUtil.dp2px(getContext(), 12);//每个item的上下间距和容器的内边距
        // 12dp top and 4dp bottom padding for the whole timeline.
        setPadding(0, pv, 0, hMargin);
        // preTv holds the previous period's end dot (for the dotted connector) and endTv its end
        // text (for stacking); both are set together at the end of each iteration, so they are
        // null only on the first.
        View preTv = null;
        View endTv = null;
        for (AddTimeInfo temp : serviceTimeList) {
            String startTime = temp.getStartTime();
            TextView tv = new TextView(getContext());
            tv.setTextColor(ColorResources.Impl.getColor(getContext(), R.color.text3));
            tv.setTextSize(13);
            tv.setId(View.generateViewId());
            // A missing start time shows the label without a value.
            if (TextUtils.isEmpty(startTime)) {
                tv.setText("上钟时间：");
            } else {
                String start = DateFormatUtil.reformatDate(startTime, "yyyy-MM-dd HH:mm:ss",
                        "MM-dd HH:mm");
                tv.setText(String.format(Locale.CHINA, "上钟时间：%s", start));
            }
            ConstraintLayout.LayoutParams startParams = new Constraints.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            startParams.leftToLeft = getId();
            startParams.leftMargin = serviceHorizontalMargin;
            if (preTv == null) {
                startParams.topToTop = getId();
            } else {
                startParams.topToBottom = endTv.getId();
                startParams.topMargin = pv;
            }
            addView(tv, startParams);
            //加钟的时间信息
            List<AddTimeInfo> changes = temp.getServiceTimeChangeList();
            View preChangeTv = null;
            if (changes != null) {
                for (AddTimeInfo t : changes) {
                    TextView changeTv = new TextView(getContext());
                    changeTv.setTextColor(ColorResources.Impl.getColor(getContext(), R.color.colorRed));
                    changeTv.setTextSize(11);
                    changeTv.setId(View.generateViewId());
                    int addClock = t.getNum();
                    // Example: num 30 gives "+30分钟 (op)", −10 gives "-10分钟 (op)" and 0 gives "0分钟
                    // (op)".
                    changeTv.setText(String.format("%s分钟 (%s)", addClock > 0 ? Interpolation.concat("+", addClock) :
                            String.valueOf(addClock), t.getOperator()));
                    ConstraintLayout.LayoutParams ch = new Constraints.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    ch.leftToLeft = tv.getId();
                    ch.leftMargin = serviceHorizontalMargin;
                    ch.topMargin = hMargin;
                    // The first change hangs under the start text and each later one under the
                    // previous change, 4dp apart and indented 16dp from the start text.
                    if (preChangeTv == null) {
                        ch.topToBottom = tv.getId();
                    } else {
                        ch.topToBottom = preChangeTv.getId();
                    }
                    addView(changeTv, ch);
                    preChangeTv = changeTv;
                }
            }

            // A period counts as finished only when the room status is 2 and it is the last
            // period; example: status 2 with three periods marks the first two unfinished and the
            // third finished.
            boolean isUnFinishServiceTime = roomServiceList.getStatus() != 2;
            int lastIndex = serviceTimeList.indexOf(temp);
            isUnFinishServiceTime = isUnFinishServiceTime || lastIndex != serviceTimeList.size() - 1;
            String start = temp.getStartTime();
            String end = temp.getEndTime();

            TextView endText = new TextView(getContext());
            endText.setTextColor(ColorResources.Impl.getColor(getContext(), R.color.text3));
            endText.setTextSize(13);
            endText.setId(View.generateViewId());
            if (TextUtils.isEmpty(end)) {
                endText.setText(isUnFinishServiceTime ? "下钟时间：" : "到钟时间：");
            } else {
                end = DateFormatUtil.reformatDate(end, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
                if (isUnFinishServiceTime) {
                    // Uses the raw end string, since end was already reformatted to "MM-dd HH:mm";
                    // the millisecond difference is converted to whole minutes by toCeilMinutes.
                    long startM = DateFormatUtil.toMillis(start);
                    long endM = DateFormatUtil.toMillis(temp.getEndTime());
                    long serviceTime = DisplayUtils.toCeilMinutes(endM - startM);
                    endText.setText(String.format(Locale.CHINA, "下钟时间：%s（服务时间%d分钟）", end, serviceTime));
                } else {
                    endText.setText(String.format(Locale.CHINA, "到钟时间：%s", end));
                }
            }
            ConstraintLayout.LayoutParams endParams = new Constraints.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            endParams.leftToLeft = getId();
            endParams.leftMargin = serviceHorizontalMargin;
            // The end text sits 8dp under the start text when there are no changes, or 4dp under
            // the last change.
            if (preChangeTv == null) {
                endParams.topToBottom = tv.getId();
                endParams.topMargin = dotSize;
            } else {
                endParams.topToBottom = preChangeTv.getId();
                endParams.topMargin = hMargin;
            }
            addView(endText, endParams);
            endTv = endText;
            // The start dot is always the primary colour; the end dot turns grey for the finished
            // period.
            View dot = createDot(R.color.colorPrimary);
            ConstraintLayout.LayoutParams dotParams = new Constraints.LayoutParams(dotSize, dotSize);
            // Each dot is vertically centred on its text line at this layout's left edge.
            dotParams.topToTop = tv.getId();
            dotParams.bottomToBottom = tv.getId();
            dotParams.leftToLeft = getId();
            addView(dot, dotParams);
            View endDot = createDot(isUnFinishServiceTime ? R.color.colorPrimary : R.color.grayBg);
            dotParams = new Constraints.LayoutParams(dotSize, dotSize);
            dotParams.topToTop = endText.getId();
            dotParams.bottomToBottom = endText.getId();
            dotParams.leftToLeft = getId();
            addView(endDot, dotParams);

            View dotLine = new View(getContext());
            dotLine.setBackgroundColor(ColorResources.Impl.getColor(getContext(), R.color.colorPrimary));
            // A 2px-wide solid line stretched between the two dots, leaving a 3dp gap at each end.
            ConstraintLayout.LayoutParams dotLineParams = new Constraints.LayoutParams(2, 0);
            dotLineParams.topToBottom = dot.getId();
            dotLineParams.bottomToTop = endDot.getId();
            dotLineParams.leftToLeft = dot.getId();
            dotLineParams.rightToRight = dot.getId();
            dotLineParams.topMargin = dotV;
            dotLineParams.bottomMargin = dotV;
            addView(dotLine, dotLineParams);

            // From the second period on, a 2dp-wide dotted connector runs from the previous end
            // dot down to this start dot, leaving 2dp gaps.
            if (preTv != null) {
                View blackLine = new View(getContext());
                blackLine.setBackgroundResource(R.drawable.bg_line_dot_d8);
                ConstraintLayout.LayoutParams blackLineParams = new Constraints.LayoutParams(dotWidth, 0);
                blackLineParams.topToBottom = preTv.getId();
                blackLineParams.bottomToTop = dot.getId();
                blackLineParams.leftToLeft = preTv.getId();
                blackLineParams.rightToRight = preTv.getId();
                blackLineParams.leftMargin = 2;
                blackLineParams.topMargin = dotWidth;
                blackLineParams.bottomMargin = dotWidth;
                addView(blackLine, blackLineParams);
            }
            // Status 2, last period and edit mode: a right-aligned "计时调整" action spanning this
            // period's start and end texts; tapping sends code 13 with the period.
            if (roomServiceList.getStatus() == 2) {
                if (lastIndex == serviceTimeList.size() - 1) {
                    if (editMode == 1) {
                        TextView tvResetTime = new TextView(getContext());
                        tvResetTime.setText("计时调整");
                        tvResetTime.setTextColor(ColorResources.Impl.getColor(getContext(), R.color.colorPrimary));
                        tvResetTime.setTextSize(13);
                        DisplayUtils.setDrawable(R.mipmap.mine_next_icon, tvResetTime, false);
                        tvResetTime.setCompoundDrawablePadding(hMargin);
                        ConstraintLayout.LayoutParams resetTimeParams = new Constraints.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                ConstraintLayout.LayoutParams.WRAP_CONTENT);
                        resetTimeParams.topToTop = tv.getId();
                        resetTimeParams.bottomToBottom = endText.getId();
                        resetTimeParams.rightToRight = getId();
                        addView(tvResetTime, resetTimeParams);
                        tvResetTime.setOnClickListener(new ClickDispatcher6(13, this, temp));
                    }
                }
            }
            // Status 3, last period and edit mode: "恢复上钟" on the start text's baseline, to its
            // right, passing this view, the period, the room data and 1 to the listener.
            if (roomServiceList.getStatus() == 3) {
                if (lastIndex == serviceTimeList.size() - 1) {
                    if (editMode == 1) {
                        TextView resetNode = new TextView(getContext());
                        resetNode.setText("恢复上钟");
                        resetNode.setTextColor(ColorResources.Impl.getColor(getContext(), R.color.colorPrimary));
                        resetNode.setTextSize(13);
                        ConstraintLayout.LayoutParams resumeParams = new Constraints.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                ConstraintLayout.LayoutParams.WRAP_CONTENT);
                        resumeParams.baselineToBaseline = tv.getId();
                        resumeParams.startToEnd = tv.getId();
                        resumeParams.leftMargin = dotSize;
                        addView(resetNode, resumeParams);
                        resetNode.setOnClickListener(new CouponAndServiceClickListener(this, temp, roomServiceList, 1));
                    }
                }
            }
            // The next period's dotted connector starts from this end dot.
            preTv = endDot;
        }
    }
}
