/*
 * Looks up a member by phone number and shows their profile, balance and statistics, plus a
 * collapsible list of consumption details. MemberPayPresenter, created in createPresenter, drives
 * the screen. A search starts from the button, from the keyboard search action, or at once when
 * the screen is opened from the member list. The presenter reads the number through getInputText
 * and answers through showMemberInfo, hideLoading, showItems and the other MemberView callbacks.
 * The result areas (no-member group, member card, confirm button, detail panel) are shared state
 * that these callbacks and resetViews switch on and off, and the launching intent's extras choose
 * the title and menu.
 */
package com.garvono.shop.share.member;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.android.app.http.lib.HttpParamUtil;
import com.app.common.library.widget.CircleImageView;
import com.app.common.library.widget.ClearEditText;
import com.google.gson.internal.LinkedTreeMap;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.member.MemberInfo;
import com.garvono.shop.share.bean.order.ConsumerDetail;
import com.garvono.shop.share.bean.order.ConsumerServiceDetail;
import com.garvono.shop.share.member.list.MemberListActivity;
import com.garvono.shop.share.room.pay.ConsumerDetailView;
import com.garvono.shop.share.widget.TitleView;

import java.util.List;

import unnamed.ActionClickListener3;
import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.ClickDispatcher5;
import unnamed.DisplayUtils;
import unnamed.ImageLoader2;
import unnamed.MemberPayPresenter;
import unnamed.MemberView;
import unnamed.MemberTransactionFragment;
import unnamed.MoneyFormatter;

public class MemberInfoActivity extends BaseActivity4 implements MemberView {
    /**
     * Index of the first list element; showItems reads it to decide which bean type the whole list
     * holds.
     */
    public static final int DEFAULT_INT = 0;
    public TitleView titleView;
    public CircleImageView avatarImage;
    public TextView nameText;
    public TextView remarkText;
    public View editButton;
    public ClearEditText phoneEdit;
    public TextView phoneText;

    public Button searchButton;
    public Group noMemberGroup;
    public Button confirmButton;

    public ConstraintLayout memberInfoContainer;

    public TextView balanceText;

    public ConstraintLayout payDetailContainer;

    public TextView detailOperateText;
    public LinearLayout payDetailLayout;

    public TextView originalAmountText;

    public TextView clubNameText;
    public TextView openTimeText;

    public TextView rechargeCountText;
    public TextView totalRechargeText;
    public TextView consumeCountText;
    public TextView totalConsumeText;
    public TextView giftCountText;
    public TextView totalGiftText;
    public TextView recentRechargeTimeText;
    public TextView recentRechargeText;
    public TextView recentConsumeTimeText;
    public TextView recentConsumeText;
    public TextView maxRechargeTimeText;
    public TextView maxRechargeText;
    public TextView maxConsumeTimeText;
    public TextView maxConsumeText;

    /**
     * Runtime permissions to request, with the explanation text for each; both collections hold
     * only the camera entry.
     */
    public final PermissionList permissionList = new PermissionList();
    public final PermissionMessageMap permissionMessages = new PermissionMessageMap();


    @Override
    public final int getLayoutResId() {
        return R.layout.activity_member_info;
    }


    @Override
    public void initViews() {
        titleView = (TitleView) findViewById(R.id.title);
        phoneEdit = (ClearEditText) findViewById(R.id.edt_phone);

        searchButton = (Button) findViewById(R.id.btn_search);
        noMemberGroup = (Group) findViewById(R.id.group_no_member);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        memberInfoContainer = (ConstraintLayout) findViewById(R.id.cl_container_member_info);

        avatarImage = (CircleImageView) findViewById(R.id.img_avatar);
        nameText = (TextView) findViewById(R.id.tv_name);
        remarkText = (TextView) findViewById(R.id.tv_remark);
        editButton = findViewById(R.id.btn_edit);

        phoneText = (TextView) findViewById(R.id.tv_phone_num);
        balanceText = (TextView) findViewById(R.id.tv_member_balance);
        clubNameText = (TextView) findViewById(R.id.tv_club_name);
        openTimeText = (TextView) findViewById(R.id.tv_open_time);

        rechargeCountText = (TextView) findViewById(R.id.tv_recharge_count);
        totalRechargeText = (TextView) findViewById(R.id.tv_total_recharge);
        consumeCountText = (TextView) findViewById(R.id.tv_consume_count);
        totalConsumeText = (TextView) findViewById(R.id.tv_total_consume);
        giftCountText = (TextView) findViewById(R.id.tv_gift_count);
        totalGiftText = (TextView) findViewById(R.id.tv_total_gift);
        recentRechargeTimeText = (TextView) findViewById(R.id.tv_recent_recharge_time);
        recentRechargeText = (TextView) findViewById(R.id.tv_recent_recharge);
        recentConsumeTimeText = (TextView) findViewById(R.id.tv_recent_consume_time);
        recentConsumeText = (TextView) findViewById(R.id.tv_recent_consume);
        maxRechargeTimeText = (TextView) findViewById(R.id.tv_max_recharge_time);
        maxRechargeText = (TextView) findViewById(R.id.tv_max_recharge);
        maxConsumeTimeText = (TextView) findViewById(R.id.tv_max_consume_time);
        maxConsumeText = (TextView) findViewById(R.id.tv_max_consume);
        payDetailContainer = (ConstraintLayout) findViewById(R.id.cl_container_pay_detail);
        originalAmountText = (TextView) findViewById(R.id.tv_original_amount);
        detailOperateText = (TextView) findViewById(R.id.tv_detail_operate);
        payDetailLayout = (LinearLayout) findViewById(R.id.ly_container_pay_detail);

        // The "activity_from_key" extra selects the setup. When it is absent, the screen is a
        // search screen. When it carries the member-list value, the screen shows one member's
        // details and searches at once. Any other value takes neither branch.
        String from = getIntent().getStringExtra("activity_from_key");
        if (from == null) {
            // With no intranetOrderId extra the default -1 gives the open-card/recharge title. Any
            // passed id, even 0, gives the member-pay title.
            long orderId = getIntent().getLongExtra("intranetOrderId", -1);
            titleView.setTitleText(orderId == -1 ? "开卡/充值" : "会员支付");
            titleView.setMenuIconVisibility(true);
            titleView.setMenuTextVisibility(false);
            phoneEdit.requestFocus();
        } else if (from.equals("activity_from_member_list")) {
            // From the member list the phone is filled in and the search fires right away. The
            // right text menu then opens the transaction view for that same phone, and the
            // member-list icon is hidden.
            findViewById(R.id.view_bg).setVisibility(View.GONE);
            String phone = getIntent().getStringExtra("member_phone");
            titleView.requestFocus();
            titleView.setTitleText("会员详情");
            titleView.setMenuIconVisibility(false);
            titleView.setMenuTextVisibility(true);
            titleView.setRightMenuListener(v -> MemberTransactionFragment.launch(MemberInfoActivity.this, phone));
            phoneEdit.setText(phone);
            ((MemberPayPresenter) presenter).onSearchClick();
        }
    }


    @Override
    public void initListeners() {
        // The search button, the keyboard search action and the member-list path all call
        // presenter.onSearchClick, which reads the number back through getInputText.
        searchButton.setOnClickListener(v -> ((MemberPayPresenter) presenter).onSearchClick());
        findViewById(R.id.img_scan).setOnClickListener(new ActionClickListener3(0, this));
        titleView.setMenuIconListener(v -> {
            MemberListActivity.start(MemberInfoActivity.this);
        });

        confirmButton.setOnClickListener(v -> ((MemberPayPresenter) presenter).onMemberAction());
        // The tag records the panel state. "close" means the detail list is showing and the next
        // click collapses it; "open" means the reverse. It starts as "close", so the first click
        // hides the list and swaps in the down arrow.
        detailOperateText.setTag("close");
        detailOperateText.setOnClickListener(v -> {
            if (detailOperateText.getTag().equals("close")) {
                payDetailLayout.setVisibility(View.GONE);
                detailOperateText.setTag("open");
                Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_down);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                detailOperateText.setCompoundDrawables(null, null, drawable, null);
            } else {
                payDetailLayout.setVisibility(View.VISIBLE);
                detailOperateText.setTag("close");
                Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                detailOperateText.setCompoundDrawables(null, null, drawable, null);
            }
        });

        phoneEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ((MemberPayPresenter) presenter).onSearchClick();
                // Returning true consumes the search action; every other action returns false and
                // keeps its default handling.
                return true;
            }
            return false;
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When DisplayUtils.validatePhone returns a non-empty result for the edited text,
                // all result areas are hidden until the next search answer shows them again.
                if (!TextUtils.isEmpty(DisplayUtils.validatePhone(s.toString())))
                    resetViews();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Hides every result area. The combination subclass overrides this to hide its bottom bar as
     * well.
     */
    public void resetViews() {
        noMemberGroup.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        memberInfoContainer.setVisibility(View.GONE);
        payDetailContainer.setVisibility(View.GONE);
    }


    @Override
    public void setSubmitEnabled(boolean enabled) {
        // Turns the confirm button on and sets its background alpha back to fully opaque (255).
        confirmButton.setEnabled(true);

        Drawable drawable = confirmButton.getBackground();
        drawable.setAlpha(255);
    }


    @Override
    public final void showMessage(String msg) {
        // Shows the presenter's message as the confirm button's label.
        confirmButton.setText(msg);
    }


    @Override
    public void onSubmitSuccess() {
        // After a submit the screen falls back to the state that hideLoading sets up.
        hideLoading();
    }

    @Override
    public final String getInputText() {
        // The raw phone text the presenter searches with; nothing is trimmed or checked here.
        return phoneEdit.getText().toString();
    }


    @Override
    public final void showRetry() {
        // Clears the phone input, which also runs the text watcher registered in initListeners.
        phoneEdit.setText("");
    }

    @Override
    public final void showLoadingAt(int amount) {
        // Renders the amount as " (¥x)" through MoneyFormatter into originalAmountText.
        String format = String.format(" (¥%s)", MoneyFormatter.format(amount));
        originalAmountText.setText(format);
    }

    @Override
    public final void showEmpty() {
        payDetailContainer.setVisibility(View.GONE);
    }


    @Override
    public void showMemberInfo(MemberInfo memberInfo) {
        // Switches to the found-member state. The member card and confirm button show, the
        // no-member group hides, the keyboard is dismissed and focus leaves the phone field.
        noMemberGroup.setVisibility(View.GONE);
        memberInfoContainer.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
        hideKeyboard();
        phoneEdit.clearFocus();

        ImageLoader2.getInstance().display(avatarImage, memberInfo.getAvatarUrl(), R.mipmap.mine_default_avatar_icon);
        // With no remark name, the nickname fills the main line and the separate nickname row is
        // hidden. Otherwise the remark fills the main line and the nickname appears in its own row
        // with a label.
        if (TextUtils.isEmpty(memberInfo.getRemarkName())) {
            remarkText.setText(memberInfo.getNickname());
            nameText.setVisibility(View.GONE);
        } else {
            remarkText.setText(memberInfo.getRemarkName());
            nameText.setVisibility(View.VISIBLE);
            nameText.setText("昵称：" + memberInfo.getNickname());
        }

        phoneText.setText(memberInfo.getPhone());
        // Amounts are int values formatted by MoneyFormatter; only the balance gets a ¥ prefix.
        balanceText.setText(String.format("¥%s", MoneyFormatter.format(memberInfo.getTotalBalance())));
        clubNameText.setText(String.format("%s (%s)", memberInfo.getOpenCardClubName(), memberInfo.getMemberTypeName()));
        openTimeText.setText(memberInfo.getActivateTime());
        rechargeCountText.setText(String.format("充值%d次", memberInfo.getTotalRechargeCount()));
        totalRechargeText.setText(MoneyFormatter.format(memberInfo.getTotalRechargeAmount()));
        consumeCountText.setText(String.format("消费%d次", memberInfo.getTotalConsumeCount()));
        totalConsumeText.setText(MoneyFormatter.format(memberInfo.getTotalConsumeBalance()));
        int rechargeAmount = memberInfo.getTotalRechargeAmount();
        int giftAmount = memberInfo.getTotalGiftAmount();
        // The gift line shows recharge/(recharge+gift) times ten as a 折 rate. For example,
        // recharge 900 and gift 100 give 0.9, shown as "9.0折".
        int total = rechargeAmount + giftAmount;
        // With no recharge and no gift the ratio would divide by zero, so a fixed "10.0折" is shown
        // instead.
        if (total == 0)
            giftCountText.setText("10.0折");
        else {
            double percent = (double) memberInfo.getTotalRechargeAmount() / (double) total;
            giftCountText.setText(String.format("%.1f折", percent * 10));
        }
        totalGiftText.setText(MoneyFormatter.format(memberInfo.getTotalGiftAmount()));
        recentRechargeTimeText.setText(String.format(" (%s)", memberInfo.getLatestRechargeTime()));
        recentRechargeText.setText(MoneyFormatter.format(memberInfo.getLatestRechargeAmount()));
        recentConsumeTimeText.setText(String.format(" (%s)", memberInfo.getLatestConsumeTime()));
        recentConsumeText.setText(MoneyFormatter.format(memberInfo.getLatestConsumeAmount()));
        String maxRechargeTimeStr = String.format(" (%s)", memberInfo.getTallestRechargeTime());
        // The largest-recharge and largest-consume times are blanked when empty, so no bare " ()"
        // appears.
        maxRechargeTimeText.setText(TextUtils.isEmpty(memberInfo.getTallestRechargeTime()) ? "" : maxRechargeTimeStr);
        maxRechargeText.setText(MoneyFormatter.format(memberInfo.getTallestRechargeAmount()));
        String maxConsumeTimeStr = String.format(" (%s)", memberInfo.getTallestConsumeTime());
        maxConsumeTimeText.setText(TextUtils.isEmpty(memberInfo.getTallestConsumeTime()) ? "" : maxConsumeTimeStr);
        maxConsumeText.setText(MoneyFormatter.format(memberInfo.getTallestConsumeAmount()));

        // The edit button is rebound on each display so its listener carries the member just
        // shown.
        editButton.setOnClickListener(new ClickDispatcher5(12, this, memberInfo));
    }


    @Override
    public void hideLoading() {
        // Shows the no-member state: the no-member group and confirm button are visible and the
        // member card is hidden. onSubmitSuccess also calls this.
        noMemberGroup.setVisibility(View.VISIBLE);
        memberInfoContainer.setVisibility(View.GONE);
        confirmButton.setVisibility(View.VISIBLE);
        hideKeyboard();
        phoneEdit.clearFocus();
    }


    @Override
    public void showItems(List<Object> consumerDetailList) {
        // A null or empty list hides the detail panel. Otherwise the panel is rebuilt, and old
        // views are removed first so repeated calls don't stack detail views.
        if (consumerDetailList != null && !consumerDetailList.isEmpty()) {
            payDetailContainer.setVisibility(View.VISIBLE);
            payDetailLayout.removeAllViews();

            ConsumerDetailView consumerDetailView = new ConsumerDetailView(this, null);
            // Only the first element is inspected. Gson leaves untyped JSON objects as
            // LinkedTreeMap, and the whole list is converted to one bean type based on that
            // element. If the first element is not a map, the view is added with no data.
            Object object = consumerDetailList.get(DEFAULT_INT);
            if (object instanceof LinkedTreeMap) {
                LinkedTreeMap map = (LinkedTreeMap) object;
                // entries carrying an "sn" key are intranet orders, the others statement services
                if (map.get("sn") != null) {
                    consumerDetailView.setIntranetData(HttpParamUtil.linkedTreeToList(ConsumerDetail.class, consumerDetailList));
                } else {
                    consumerDetailView.setStatementData(HttpParamUtil.linkedTreeToList(ConsumerServiceDetail.class, consumerDetailList));
                }
            }
            payDetailLayout.addView(consumerDetailView);
        } else {
            payDetailContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public final BasePresenter4 createPresenter() {
        // Every (MemberPayPresenter) cast in this class relies on this being the presenter type.
        return new MemberPayPresenter(this);
    }

    @Override
    public final void showCount(int res) {
        // Sets the confirm button's background from a drawable resource id.
        confirmButton.setBackgroundResource(res);
    }
}
