/*
 * Builds a stacked list of service rows inside this ConstraintLayout from a RoomServiceList,
 * clearing and rebuilding every child each time setServiceData runs. Items with object type 1 get
 * an inflated row, and each of their extension entries adds a chain of generated views below it: a
 * tag, a price, a time and an optional paid or cancel label. When there is more than one entry,
 * that whole chain goes into a hidden Group, and a summary line (first tag, first price, entry
 * count) is shown with a "show more" toggle. Other items reuse the same row layout with different
 * text. Widths measured in the constructor feed the per-entry time-width budget. editMode is read
 * while rows are built, so it has to be set before setServiceData.
 */
package com.garvono.shop.share.room.detail;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Constraints;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.AddTimeInfo;
import com.garvono.shop.share.bean.room.RoomServiceList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ActionClickListener;
import unnamed.ClickListener;
import unnamed.MoneyFormatter;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.DateFormatUtil;
import unnamed.ColorResources;
import unnamed.ProjectCreateView;
import unnamed.ImageLoader2;
import unnamed.ItemClickHandler;
import unnamed.ClickDispatcher5;
import unnamed.ShowMoreClickListener;

/**
 * 服务项目
 */
public class ViewServiceDetailInfo extends ConstraintLayout {
    /**
     * Default value for editMode; the building code only treats editMode == 1 as the edit state.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Read only while setServiceData builds rows, so a change takes effect on the next rebuild.
     */
    public int editMode;//普通状态、编辑状态
    /**
     * Pixel widths of the three 11sp tag texts, computed once and subtracted from the width budget
     * for each extension entry's time text.
     */
    public int addClockWidth;
    public int cancelAddClockWidth;
    public int paidTagWidth;
    public ProjectCreateView callback;

    public ViewServiceDetailInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The measured width goes through dp2px, the same conversion applied later to the price
        // and time widths, so every budget term is in one unit.
        float addClock = DisplayUtils.measureTextWidth(11, "加钟");
        addClockWidth = DensityUtil.dp2px(getContext(), addClock);
        float paid = DisplayUtils.measureTextWidth(11, "已付款");
        paidTagWidth = DensityUtil.dp2px(getContext(), paid);
        float col = DisplayUtils.measureTextWidth(11, "取消加钟");
        cancelAddClockWidth = DensityUtil.dp2px(getContext(), col);
    }

    /**
     * Rebuilds all rows from roomServiceList.getServiceList(); each row is anchored below the view
     * kept in preView, forming one vertical column.
     */
    public void setServiceData(RoomServiceList roomServiceList) {
        // Clears earlier rows so repeated calls do not stack duplicates; every view is recreated
        // with fresh generated ids.
        removeAllViews();
        List<RoomServiceList> serviceLists = roomServiceList.getServiceList();
        // A null or empty list hides the whole view and adds nothing.
        if (serviceLists == null || serviceLists.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The view the next row's top is constrained to; null means the next row is pinned to this
        // layout's top.
        View preView = null;
        for (RoomServiceList data : serviceLists) {
            //下一项排在 view 之下，itemView 是本项的主体布局
            View view;
            // itemView is the row that gets the full-width row params, while view is what the next
            // row sits below (the row itself, the last extension tag, or the "show more" text).
            View itemView;
            if (data.getObjectType() == 1) {
                //可加钟的项目
                data.setTechAvatarUrl(roomServiceList.getTechAvatarUrl());
                data.setSnId(roomServiceList.getSnId());
                View goodsView = LayoutInflater.from(getContext()).inflate(R.layout.view_service_goods_detail, this, false);
                // Constraints refer to ids, and each inflation of the same layout needs its own id
                // to be anchored separately.
                goodsView.setId(View.generateViewId());
                ImageView goodsImg = goodsView.findViewById(R.id.img_goods);
                TextView upperBell = goodsView.findViewById(R.id.tv_upper_bell);
                TextView goodsName = goodsView.findViewById(R.id.tv_goods_name);
                TextView createTime = goodsView.findViewById(R.id.tv_operator);
                ImageView nextArrow = goodsView.findViewById(R.id.img_label_next);
                TextView addTimeText = goodsView.findViewById(R.id.tv_add_time);
                ImageLoader2.getInstance().load(10, R.mipmap.icon_default_item_cover, goodsImg,
                        ImageLoader2.getInstance().getImageUrl(data.getHeadImageUrl()));

                // Example: if the name is "Foot", the amount formats to "98", num is 60 and the
                // unit is "分钟", the text is "Foot(98元/60分钟)"; %s accepts num of any type here.
                goodsName.setText(String.format(Locale.CHINA, "%s(%s元/%s%s)", data.getName(),
                        MoneyFormatter.format(data.getAmount()), data.getNum(), data.getUnitName()));
                upperBell.setText(data.getBellName());
                // The add-time button shows only in edit mode and only while the item status is
                // not 6.
                addTimeText.setVisibility(editMode != 1 || data.getStatus() == 6
                        ? GONE : VISIBLE);
                addTimeText.setOnClickListener(new ClickListener(17, this, data));
                nextArrow.setVisibility(editMode == 1 ? VISIBLE : GONE);
                //设置点单时间和点单人
                String operator = "(" + data.getOperator() + ")";
                String time = DateFormatUtil.reformatDate(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss",
                        "MM-dd HH:mm");
                // For payStatus 2, only the trailing " 已付款" is coloured: with an 11-char "MM-dd
                // HH:mm" time and operator "(A)", payIndex is 14 and the span covers 14 to 18.
                if (data.getPayStatus() == 2) {
                    String desc = time + operator + " 已付款";
                    SpannableString spannableString = new SpannableString(desc);
                    int payIndex = (time + operator).length();
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#99d5313c")), payIndex,
                            desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    createTime.setText(spannableString);
                } else {
                    createTime.setText(time + operator);
                }
                // Tapping the row sends code 16 with this view and the item to the listener.
                goodsView.setOnClickListener(new ClickDispatcher5(16, this, data));
                List<AddTimeInfo> addClockList = data.getServiceExtList();
                view = goodsView;
                // The extension chain is built only when there is at least one entry; otherwise
                // the row stands alone.
                if (addClockList != null && addClockList.size() > 0) {
                    int startMargin = DensityUtil.dp2px(getContext(), 15);
                    int hMargin = DensityUtil.dp2px(getContext(), 14);
                    int priceHMargin = DensityUtil.dp2px(getContext(), 8);
                    int minMargin = DensityUtil.dp2px(getContext(), 4);
                    // Collects the id of every view created in the chain, so the chain can be
                    // hidden as one Group when there are several entries.
                    ArrayList<Integer> hideIds = new ArrayList<>();//需要隐藏的组件
                    View startChild = null;
                    for (int i = 0; i < addClockList.size(); i++) {
                        AddTimeInfo temp = addClockList.get(i);
                        // The first tag hangs under goodsView with an hMargin indent; each later
                        // tag hangs under the previous tag with no indent, because
                        // createAddClockTag drops the margin for a TextView anchor.
                        if (startChild == null) {
                            startChild = goodsView;
                        }
                        // startChild advances to the new tag, so after the loop it holds the
                        // lowest tag in the chain.
                        TextView addClockText = createAddClockTag(startChild, hMargin, minMargin);
                        startChild = addClockText;
                        hideIds.add(startChild.getId());
                        TextView tvNumPrice = createPriceLabel(temp, addClockText, priceHMargin);
                        hideIds.add(tvNumPrice.getId());
                        //设置时间
                        TextView createTimeView = new TextView(getContext());
                        createTimeView.setId(View.generateViewId());
                        createTimeView.setTextColor(ColorResources.Impl.getColor(getContext(), R.color.text9));
                        createTimeView.setTextSize(11);
                        String extTime = DateFormatUtil.reformatDate(temp.getExtendTime(),
                                "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
                        createTimeView.setText(String.format(Locale.CHINA, "%s（%s）", extTime, temp.getOperator()));
                        createTimeView.setMaxLines(1);
                        createTimeView.setSingleLine();
                        createTimeView.setEllipsize(TextUtils.TruncateAt.END);
                        //时间文字可用的最大宽度
                        int availableWidth = DensityUtil.getScreenWidth(getContext()) - startMargin * 2 - priceHMargin
                                - startMargin - hMargin - priceHMargin;
                        int priceWidth = DensityUtil.dp2px(getContext(),
                                DisplayUtils.measureTextWidth(12, tvNumPrice.getText().toString()));
                        // Counts the tag, its margin, the measured price text, minMargin and three
                        // priceHMargin gaps; the trailing label width is added below to match the
                        // view this entry will actually get.
                        float usedWidth = addClockWidth + hMargin + priceHMargin + priceWidth + minMargin
                                + priceHMargin + priceHMargin;
                        if (temp.getPayStatus() == 2) {
                            usedWidth += paidTagWidth;
                        } else if (i == addClockList.size() - 1 && editMode == 1) {
                            usedWidth += cancelAddClockWidth;
                        }
                        int leftWidth = availableWidth - (int) usedWidth;
                        int timeWidth = DensityUtil.dp2px(getContext(), DisplayUtils.measureTextWidth(11,
                                createTimeView.getText().toString()));
                        // The time text gets its natural width, capped at what is left, and
                        // ellipsizes at the end when it is cut.
                        timeWidth = timeWidth < leftWidth ? timeWidth : leftWidth;
                        // The height passed here is 0 and the width is replaced by timeWidth
                        // below; the view is baseline-aligned with the tag and placed to the right
                        // of the price.
                        ConstraintLayout.LayoutParams startChildParams = new Constraints.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                0);
                        startChildParams.baselineToBaseline = startChild.getId();
                        startChildParams.leftToRight = tvNumPrice.getId();
                        startChildParams.leftMargin = minMargin;
                        startChildParams.width = timeWidth;
                        addView(createTimeView, startChildParams);
                        hideIds.add(createTimeView.getId());
                        // A paid entry gets a red "已付款" label; otherwise only the last entry in
                        // edit mode gets a "取消加钟" action. Both sit right of the time text.
                        if (temp.getPayStatus() == 2) {
                            //已经支付
                            TextView payStatus = new TextView(getContext());
                            payStatus.setId(View.generateViewId());
                            payStatus.setTextColor(Color.parseColor("#99d5313c"));
                            payStatus.setTextSize(11);
                            payStatus.setText("已付款");
                            ConstraintLayout.LayoutParams payStatusParams = new Constraints.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
                            payStatusParams.baselineToBaseline = startChild.getId();
                            payStatusParams.leftToRight = createTimeView.getId();
                            payStatusParams.leftMargin = minMargin;
                            addView(payStatus, payStatusParams);
                            hideIds.add(payStatus.getId());
                        } else {
                            if (i == addClockList.size() - 1 && editMode == 1) {
                                //设置取消加钟
                                TextView payStatus = new TextView(getContext());
                                payStatus.setId(View.generateViewId());
                                payStatus.setTextColor(ColorResources.Impl.getColor(getContext(), R.color.colorPrimary));
                                payStatus.setTextSize(11);
                                payStatus.setText("取消加钟");
                                ConstraintLayout.LayoutParams payStatusParams = new Constraints.LayoutParams(ConstraintLayout.LayoutParams
                                        .WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                                payStatusParams.baselineToBaseline = startChild.getId();
                                payStatusParams.leftToRight = createTimeView.getId();
                                payStatusParams.leftMargin = minMargin;
                                addView(payStatus, payStatusParams);
                                hideIds.add(payStatus.getId());
                                // Tapping cancel sends code 13 with this view and the entry to the
                                // listener.
                                payStatus.setOnClickListener(new ItemClickHandler(13, this, temp));
                            }
                        }
                    }
                    // With a single entry, the next row is placed below the only tag.
                    view = startChild;
                    // Two or more entries: the full chain is hidden and a one-line summary is
                    // shown instead.
                    if (addClockList.size() > 1) {
                        // Groups every chain view recorded in hideIds so they can be hidden or
                        // shown together.
                        Group group = new Group(getContext());
                        int[] ids = new int[hideIds.size()];
                        for (int i = 0; i < hideIds.size(); i++) {
                            ids[i] = hideIds.get(i);
                        }
                        group.setReferencedIds(ids);
                        addView(group);
                        group.setVisibility(GONE);
                        Group show = new Group(getContext());
                        addView(show);
                        //显示加钟、加钟数量（x3）
                        TextView hideView = createAddClockTag(goodsView, hMargin, minMargin);
                        View showPriceView = createPriceLabel(addClockList.get(0), hideView, priceHMargin);
                        TextView rightCountView = new TextView(getContext());
                        rightCountView.setId(View.generateViewId());
                        // Example: three entries give "x3".
                        rightCountView.setText(String.format(Locale.CHINA, "x%d", addClockList.size()));
                        rightCountView.setTextSize(17);
                        rightCountView.setTextColor(ColorResources.Impl.getColor(getContext(), R.color.busyBg));
                        ConstraintLayout.LayoutParams rightCountParams = new Constraints.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                ConstraintLayout.LayoutParams.WRAP_CONTENT);
                        rightCountParams.baselineToBaseline = hideView.getId();
                        rightCountParams.rightToRight = getId();
                        rightCountParams.rightMargin = DensityUtil.dp2px(getContext(), 26);
                        addView(rightCountView, rightCountParams);
                        show.setReferencedIds(new int[]{hideView.getId(), showPriceView.getId(), rightCountView.getId()});
                        show.setVisibility(VISIBLE);

                        // The bottom barrier over the summary tag and the last chain tag keeps
                        // "show more" below whichever of them is lower, whether the list is
                        // collapsed or expanded.
                        Barrier rightBarrier = new Barrier(getContext());
                        rightBarrier.setId(View.generateViewId());
                        rightBarrier.setReferencedIds(new int[]{hideView.getId(), startChild.getId()});
                        rightBarrier.setType(Barrier.BOTTOM);
                        addView(rightBarrier);

                        TextView showMoreTv = new TextView(getContext());
                        // Later rows are placed under the "show more" text, not under the hidden
                        // chain.
                        view = showMoreTv;
                        showMoreTv.setId(View.generateViewId());
                        showMoreTv.setTextColor(Color.parseColor("#40000000"));
                        showMoreTv.setTextSize(11);
                        showMoreTv.setText("展示更多");
                        DisplayUtils.setDrawable(R.mipmap.icon_down, showMoreTv, false);
                        showMoreTv.setCompoundDrawableTintList(ColorStateList.valueOf(ColorResources.Impl.getColor(getContext(),
                                R.color.grayBg)));
                        showMoreTv.setCompoundDrawablePadding(minMargin);
                        ConstraintLayout.LayoutParams showMoreTvParams = new Constraints.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                ConstraintLayout.LayoutParams.WRAP_CONTENT);
                        showMoreTvParams.leftToLeft = hideView.getId();
                        showMoreTvParams.topToBottom = rightBarrier.getId();
                        showMoreTvParams.topMargin = priceHMargin;
                        // Offset 84dp from the summary tag's left edge.
                        showMoreTvParams.leftMargin = DensityUtil.dp2px(getContext(), 84);
                        addView(showMoreTv, showMoreTvParams);
                        // The listener receives both groups and the text view it is attached to.
                        showMoreTv.setOnClickListener(new ShowMoreClickListener(show, group, showMoreTv));
                    }
                }
                // Only the inflated row takes the row params; the chain views were already added
                // to this layout directly, each with its own constraints.
                itemView = goodsView;
            } else {
                //不可加钟的项目
                data.setSaleTechList(roomServiceList.getSaleTechList());
                View serviceGoodsView = LayoutInflater.from(getContext()).inflate(R.layout.view_service_goods_detail,
                        this, false);
                serviceGoodsView.setId(View.generateViewId());
                ImageView goodsImg = serviceGoodsView.findViewById(R.id.img_goods);
                TextView upperBell = serviceGoodsView.findViewById(R.id.tv_upper_bell);
                TextView goodsName = serviceGoodsView.findViewById(R.id.tv_goods_name);
                TextView createTime = serviceGoodsView.findViewById(R.id.tv_operator);
                ImageView nextArrow = serviceGoodsView.findViewById(R.id.img_label_next);
                TextView addTimeText = serviceGoodsView.findViewById(R.id.tv_add_time);

                ImageLoader2.getInstance().load(10, R.mipmap.icon_default_item_cover, goodsImg,
                        ImageLoader2.getInstance().getImageUrl(data.getHeadImageUrl()));
                // %d requires getNum to return an integral type, or String.format throws; example
                // "Foot(单价：98元) x2".
                goodsName.setText(String.format(Locale.CHINA, "%s(单价：%s元) x%d", data.getName(),
                        MoneyFormatter.format(data.getAmount()), data.getNum()));
                // These items have no bell text or add-time button.
                upperBell.setVisibility(GONE);
                addTimeText.setVisibility(GONE);
                nextArrow.setVisibility(editMode == 1 ? VISIBLE : GONE);
                //设置点单时间和点单人
                String operator = "(" + data.getOperator() + ")";
                String time = DateFormatUtil.reformatDate(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss",
                        "MM-dd HH:mm");
                if (data.getPayStatus() == 2) {
                    String desc = time + operator + " 已付款";
                    SpannableString spannableString = new SpannableString(desc);
                    int payIndex = (time + operator).length();
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#99d5313c")), payIndex,
                            desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    createTime.setText(spannableString);
                } else {
                    createTime.setText(time + operator);
                }
                view = serviceGoodsView;
                itemView = serviceGoodsView;
                // Tapping the row sends code 15 with this view and the item.
                serviceGoodsView.setOnClickListener(new ActionClickListener(15, this, data));
            }
            // Each row fills the width between this layout's edges; the first is pinned to the top
            // and each later one sits under the previous row's preView anchor.
            ConstraintLayout.LayoutParams p = new Constraints.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            p.leftToLeft = getId();
            p.rightToRight = getId();
            if (preView == null) {
                p.topToTop = getId();
            } else {
                p.topToBottom = preView.getId();
            }
            addView(itemView, p);
            preView = view;
        }
    }

    /**
     * 创建价格所在的标签
     */
    public final TextView createPriceLabel(AddTimeInfo info, TextView addClockText, int priceHMargin) {
        TextView tvNumPrice = new TextView(getContext());
        tvNumPrice.setId(View.generateViewId());
        tvNumPrice.setTextColor(ColorResources.Impl.getColor(getContext(), R.color.text6));
        tvNumPrice.setTextSize(12);
        String price = MoneyFormatter.format(info.getAmount());
        tvNumPrice.setText(String.format(Locale.CHINA, "%s元/%d%s", price, info.getNum(), info.getUnitName()));
        ConstraintLayout.LayoutParams numPriceParams = new Constraints.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        numPriceParams.baselineToBaseline = addClockText.getId();
        numPriceParams.leftToRight = addClockText.getId();
        numPriceParams.leftMargin = priceHMargin;
        addView(tvNumPrice, numPriceParams);
        return tvNumPrice;
    }

    /**
     * 创建加钟所在的标签
     *
     * @param parentView 定位所依据的视图
     * @param startMargin x轴距离
     * @param topMargin y轴距离
     */
    public final TextView createAddClockTag(View parentView, int startMargin, int topMargin) {
        TextView addClockText = new TextView(getContext());
        addClockText.setId(View.generateViewId());
        addClockText.setText("加钟");
        addClockText.setTextSize(11);
        addClockText.setTextColor(ColorResources.Impl.getColor(getContext(), R.color.busyBg));
        addClockText.setBackgroundResource(R.drawable.shape_orange_red_2dp);
        // These padding values are raw pixels, not dp.
        addClockText.setPadding(6, 0, 6, 0);
        ConstraintLayout.LayoutParams clockParams = new Constraints.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        clockParams.leftToLeft = parentView.getId();
        clockParams.topToBottom = parentView.getId();
        // Under a previous tag (a TextView) the new tag lines up exactly; under the inflated row
        // it is indented by startMargin.
        clockParams.leftMargin = parentView instanceof TextView ? 0 : startMargin;
        clockParams.topMargin = topMargin;
        addView(addClockText, clockParams);
        return addClockText;
    }
}
