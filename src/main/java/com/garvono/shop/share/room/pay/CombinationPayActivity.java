/*
 * Builds the combination payment screen in code. PayPresenter supplies the total, the paying
 * members and the bookkeeping types through BookkeepingView callbacks, and each callback rebuilds
 * its own LinearLayout. Member rows are inserted above the last child of their container, which is
 * kept. Bookkeeping rows fill a cleared container, and for intranet orders two fixed entries come
 * first. Each row passes its views and data to a click listener, and the confirm button label
 * switches between a plain finish text and a sized amount text.
 */
package com.garvono.shop.share.room.pay;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.member.MemberInfo;
import com.garvono.shop.share.bean.order.RqCreateIntranetOrder;
import com.garvono.shop.share.bean.statement.BookkeepingType;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionClickListener9;
import unnamed.BaseActivity;
import unnamed.BasePresenter4;
import unnamed.BookkeepingRowClickListener;
import unnamed.BookkeepingView;
import unnamed.ColorResources;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.ImageLoader2;
import unnamed.ItemClickHandler;
import unnamed.MoneyFormatter;
import unnamed.MoneyInputDialog;
import unnamed.PayPresenter;
import unnamed.ViewActionListener;

public class CombinationPayActivity extends BaseActivity implements BookkeepingView {

    // ui
    public TextView payAmountText;
    public LinearLayout memberContainer;
    public TextView addMemberText;
    public LinearLayout bookkeepingContainer;
    public Button confirmButton;
    public MoneyInputDialog payHelper;

    @Override
    public final int getLayoutId() {
        // Sets a white status bar as a side effect, so this runs whenever the base class asks for
        // the layout.
        super.setStatusBar(ColorResources.Compat.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_combination_pay;
    }

    @Override
    public final void showTitle(String amount) {
        payAmountText.setText(amount);
    }

    @Override
    public final void showCategories(ArrayList members) {
        // Both branches remove every child but the last, e.g. 5 children become 1; a null or empty
        // list stops there and leaves the add entry's visibility as it was.
        if (members == null || members.isEmpty()) {
            int childCount = memberContainer.getChildCount();
            if (childCount > 1) {
                memberContainer.removeViews(0, childCount - 1);
            }
            return;
        }
        int childCount = memberContainer.getChildCount();
        if (childCount > 1) {
            memberContainer.removeViews(0, childCount - 1);
        }
        // hide the add entry once 4 members are added
        addMemberText.setVisibility(members.size() >= 4 ? View.GONE : View.VISIBLE);

        // The dp sizes are converted to pixels once per call: 52dp rows, 0.5dp lines, 15dp margins
        // and 26dp avatars.
        int height = DensityUtil.dp2px(this, 52);
        int lineHeight = DensityUtil.dp2px(this, 0.5f);
        int margin = DensityUtil.dp2px(this, 15);
        int avatarSize = DensityUtil.dp2px(this, 26);

        for (int i = 0; i < members.size(); i++) {
            // Each element is cast to MemberInfo, so the raw list must hold only members.
            MemberInfo item = (MemberInfo) members.get(i);
            LinearLayout rowContainer = new LinearLayout(this);
            rowContainer.setOrientation(LinearLayout.HORIZONTAL);
            rowContainer.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.height = height;

            CircleImageView avatar = new CircleImageView(this);
            // The 0.5dp line width also serves as the avatar border, drawn over the image in the
            // primary colour.
            avatar.setBorderWidth(lineHeight);
            avatar.setBorderColor(ColorResources.Compat.getColor(this, R.color.colorPrimary));
            avatar.setBorderOverlay(true);
            ImageLoader2.getInstance().displayImage(avatar, item.getAvatarUrl(), R.mipmap.mine_default_avatar_icon);
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            avatarParams.width = avatarParams.height = avatarSize;
            avatarParams.leftMargin = margin;
            rowContainer.addView(avatar, avatarParams);

            TextView nameText = new TextView(this);
            nameText.setText(item.getNickname());
            nameText.setTextSize(15f);
            nameText.setTextColor(ColorResources.Compat.getColor(this, R.color.text3));
            // These paddings are raw pixels, not dp.
            nameText.setPadding(20, 0, 10, 0);
            rowContainer.addView(nameText);

            TextView phoneText = new TextView(this);
            phoneText.setText(item.getPhone());
            phoneText.setTextSize(12f);
            phoneText.setTextColor(ColorResources.Compat.getColor(this, R.color.text9));
            phoneText.setPadding(12, 2, 12, 2);
            phoneText.setBackgroundResource(R.drawable.shape_bg_5dp);
            rowContainer.addView(phoneText);

            TextView lineText = new TextView(this);
            lineText.setTextColor(ColorResources.Compat.getColor(this, R.color.text3));
            lineText.setTextSize(15f);
            lineText.setText("¥" + MoneyFormatter.format(item.getPayAmount()));
            lineText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Weight 1 lets the amount text take the free width, so it and the delete icon sit at
            // the row's end.
            lineParams.weight = 1f;
            rowContainer.addView(lineText, lineParams);

            ImageView delete = new ImageView(this);
            delete.setImageResource(R.mipmap.checkout_icon_delete);
            LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            deleteParams.rightMargin = margin;
            deleteParams.leftMargin = margin / 2;
            // The delete icon is sized to the 15dp margin in pixels plus 5 pixels, with half a
            // margin on its left.
            deleteParams.width = deleteParams.height = margin + 5;
            // The delete click handler is given this row's member.
            delete.setOnClickListener(new ItemClickHandler(15, this, item));
            rowContainer.addView(delete, deleteParams);
            // Each row is inserted at index 0, so members appear in reverse order with the last
            // one on top.
            memberContainer.addView(rowContainer, 0, linearParams);
            // The loop stops after the fourth row (i = 3), which gets no divider; members after
            // the fourth are not shown.
            if (i > 2) {
                break;
            }
            View divider1 = new View(this);
            divider1.setBackgroundColor(ColorResources.Compat.getColor(this, R.color.divider));
            LinearLayout.LayoutParams divider1Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            divider1Params.height = lineHeight;
            divider1Params.leftMargin = margin;
            divider1Params.rightMargin = margin;
            // The divider goes at index 1, directly below the row just inserted; for two members
            // the order becomes row 2, divider, row 1, divider, kept child.
            memberContainer.addView(divider1, 1, divider1Params);
        }
    }

    @Override
    public final void showBookkeepingTypes(List<BookkeepingType> bookkeeping) {
        ArrayList<BookkeepingType> dataList = new ArrayList<>();
        // 内网订单默认提供两种收款方式
        RqCreateIntranetOrder intranetOrder = getIntent().getParcelableExtra("intranetOrder");
        if (intranetOrder != null) {
            BookkeepingType collected = new BookkeepingType();
            // Both fixed entries use status 1 and come before any types from the presenter.
            collected.setId(111222L);
            collected.setName("云朵豆已收款");
            collected.setStatus(1);
            BookkeepingType cash = new BookkeepingType();
            cash.setId(111333L);
            cash.setName("现金");
            cash.setStatus(1);
            dataList.add(collected);
            dataList.add(cash);
        }
        if (bookkeeping != null && !bookkeeping.isEmpty()) {
            dataList.addAll(bookkeeping);
        }
        // The container is shown and cleared on every call, so repeated calls rebuild rather than
        // append; an empty combined list leaves it visible but empty.
        bookkeepingContainer.setVisibility(View.VISIBLE);
        bookkeepingContainer.removeAllViews();
        int height = DensityUtil.dp2px(this, 52);
        int lineHeight = DensityUtil.dp2px(this, 0.5f);
        int margin = DensityUtil.dp2px(this, 15);
        for (BookkeepingType item : dataList) {
            LinearLayout rowContainer = new LinearLayout(bookkeepingContainer.getContext());
            rowContainer.setBackgroundResource(R.drawable.state_btn_general);
            rowContainer.setOrientation(LinearLayout.HORIZONTAL);
            rowContainer.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            containerParams.height = height;
            TextView nameText = new TextView(bookkeepingContainer.getContext());
            nameText.setText(item.getName());
            nameText.setTextColor(ColorResources.Compat.getColor(this, R.color.text3));
            nameText.setTextSize(15f);
            nameText.setPadding(margin, 0, 0, 0);
            rowContainer.addView(nameText);
            TextView payAmount = new TextView(bookkeepingContainer.getContext());
            // Each amount view starts with tag 0 and the hint ¥0.00, with the next arrow drawn
            // beside the text.
            payAmount.setTag(0);
            payAmount.setPadding(0, 0, margin, 0);
            payAmount.setTextSize(15f);
            payAmount.setHintTextColor(ColorResources.Compat.getColor(this, R.color.text9));
            payAmount.setTextColor(ColorResources.Compat.getColor(this, R.color.text3));
            payAmount.setHint("¥0.00");
            payAmount.setCompoundDrawablePadding(20);
            payAmount.setGravity(Gravity.END);
            DisplayUtils.setDrawable(R.mipmap.mine_next_icon, payAmount, false);
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lineParams.weight = 1;
            rowContainer.addView(payAmount, lineParams);

            // The whole row is clickable, and its listener receives the activity, this amount view
            // and the type.
            rowContainer.setOnClickListener(new BookkeepingRowClickListener(this, payAmount, item));
            bookkeepingContainer.addView(rowContainer, containerParams);
            // indexOf finds the first equal entry, so the divider check goes by that position; the
            // last entry gets no divider.
            if (dataList.indexOf(item) != dataList.size() - 1) {
                View divider = new View(bookkeepingContainer.getContext());
                divider.setBackgroundColor(ColorResources.Compat.getColor(this, R.color.divider));
                LinearLayout.LayoutParams divider1Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                divider1Params.height = lineHeight;
                divider1Params.leftMargin = margin;
                divider1Params.rightMargin = margin;
                bookkeepingContainer.addView(divider, divider1Params);
            }
        }
    }

    @Override
    public final void showPayButtonText(String amount) {
        // A null or empty amount gives the plain 完成收款 label; otherwise the first four characters,
        // 发起收款, are 18sp and the bracketed total 14sp, e.g. 发起收款（共计¥12.00） for the amount 12.00.
        if (TextUtils.isEmpty(amount)) {
            confirmButton.setText("完成收款");
        } else {
            String text = String.format("发起收款（共计¥%s）", amount);
            SpannableString buttonText = new SpannableString(text);
            // 设置前半部分字体大小
            AbsoluteSizeSpan leadSizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(this, 18));
            buttonText.setSpan(leadSizeSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置后半部分字体大小
            AbsoluteSizeSpan restSizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(this, 14));
            buttonText.setSpan(restSizeSpan, 4, buttonText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            confirmButton.setText(buttonText);
        }
    }

    @Override
    public final void bindViews() {
        this.payAmountText = (TextView) findViewById(R.id.tv_pay_amount);
        this.memberContainer = (LinearLayout) findViewById(R.id.ly_container_member);
        this.addMemberText = (TextView) findViewById(R.id.tv_add_member_pay);
        this.bookkeepingContainer = (LinearLayout) findViewById(R.id.ly_container_bookkeeping);
        this.confirmButton = (Button) findViewById(R.id.btn_confirm);
    }

    @Override
    public final void bindListeners() {
        addMemberText.setOnClickListener(new ViewActionListener(19, this));
        confirmButton.setOnClickListener(new ActionClickListener9(2, this));
    }

    @Override
    public final BasePresenter4 createPresenter() {
        // Each call makes a new PayPresenter.
        return new PayPresenter(this);
    }
}
