/*
 * Runs a member recharge screen. bindViews looks up the views, builds the horizontal package list
 * and the two dialogs, and shows the custom-amount tab and the other button only when the
 * logged-in user's matching switch is "Y". initView then attaches click listeners to those views,
 * so it relies on the fields bindViews assigns. The RechargeController made by createPresenter
 * sends member info, seller name and packages back through the show methods. The activity writes
 * the chosen package and the recharge type into that presenter's public fields. A package pick
 * arrives through onItemSelected, which rebuilds the gift list and refreshes the confirm button,
 * and switchRechargeMode swaps between package and custom-amount views.
 */
package com.garvono.shop.share.member.recharge;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.member.GiftInfo;
import com.garvono.shop.share.bean.member.MemberInfo;
import com.garvono.shop.share.bean.member.MemberPackage;
import com.garvono.shop.share.widget.TabBtnView;
import com.garvono.shop.share.widget.TitleView;

import java.util.List;
import java.util.Locale;

import unnamed.ActionClickListener3;
import unnamed.ActionClickListener7;
import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.ClickHandler2;
import unnamed.CommonHelper;
import unnamed.DispatchListener2;
import unnamed.DisplayUtils;
import unnamed.ImageLoader2;
import unnamed.ItemSelectListener;
import unnamed.LoadingView;
import unnamed.LoginUserManager;
import unnamed.MoneyFormatter;
import unnamed.MoneyInputDialog;
import unnamed.OperationDialog;
import unnamed.RechargeClickListener;
import unnamed.RechargeClickListener2;
import unnamed.RechargeClickListener3;
import unnamed.RechargeController;
import unnamed.RechargePackageAdapter;

public class RechargeActivity extends BaseActivity4 implements LoadingView, ItemSelectListener {
    public static final int INITIAL_STATE = 0;

    public View flRechargePackage;

    public RecyclerView recyclerView;

    public View emptyView;

    public LinearLayout lyGiftContainer;

    public LinearLayout lyRecharge;

    public TextView tvRechargeAmount;

    public LinearLayout lyGift;

    public TextView tvGiftAmount;

    public LinearLayout lyCommission;

    public TextView tvCommissionAmount;

    public Group groupCustomRecharge;

    public Button btnConfirm;

    public Button btnOther;

    public OperationDialog operationDialog;

    public RechargePackageAdapter packageAdapter;

    public MoneyInputDialog moneyInputDialog;

    /**
     * Null until the first onItemSelected call. switchRechargeMode reads it and treats null as an
     * amount of 0.
     */
    public MemberPackage selectedPackage;

    public TitleView titleView;

    public CircleImageView imgAvatar;

    public TextView tvName;

    public TextView tvPhoneNum;

    public TextView tvMemberBalance;

    public TextView tvRecharge;

    public TextView tvGift;

    public TextView tvConsume;

    public LinearLayout lySeller;

    public TextView tvSellerName;

    public TabBtnView tabRecharge;

    public TabBtnView tabCustomRecharge;

    /**
     * Switches between the package recharge tab and the custom amount tab.
     */
    public final void switchRechargeMode(boolean usePackage) {
        // Package mode shows the package panel, hides the custom group and sets the presenter's
        // rechargeType to 1. The custom branch below sets it to 2.
        if (usePackage) {
            this.tabRecharge.setBtnState(true);
            this.tabCustomRecharge.setBtnState(false);
            this.flRechargePackage.setVisibility(View.VISIBLE);
            this.groupCustomRecharge.setVisibility(View.GONE);
            ((RechargeController) this.presenter).rechargeType = 1;
            // The confirm button gets the selected package's amount and a flag that is true only
            // when that amount is positive. For example, a package of 5000 passes 5000 and true,
            // and no selection passes 0 and false.
            int rechargeAmount = this.selectedPackage != null ? this.selectedPackage.getRechargeAmount() : 0;
            DisplayUtils.setReceiptButton(this.btnConfirm, rechargeAmount, rechargeAmount > 0);
            return;
        }
        this.tabRecharge.setBtnState(false);
        this.tabCustomRecharge.setBtnState(true);
        this.flRechargePackage.setVisibility(View.GONE);
        this.groupCustomRecharge.setVisibility(View.VISIBLE);
        ((RechargeController) this.presenter).rechargeType = 2;
        // Custom mode reads the amount kept on the presenter rather than the package, so each mode
        // keeps its own amount across tab switches. A customAmount of 0 passes false.
        DisplayUtils.setReceiptButton(this.btnConfirm, ((RechargeController) this.presenter).customAmount, ((RechargeController) this.presenter).customAmount > 0);
    }

    @Override
    public final void showDefaultLoading() {
        // Loading is shown through the title view's icon background. dismissLoading clears it
        // again, so the two calls work as a pair.
        this.titleView.setIconBackground();
    }

    @Override
    public final void dismissLoading() {
        this.titleView.clearIconBackground();
    }

    @Override
    public final void onItemSelected(int position, Object item) {
        // The cast assumes the adapter only reports MemberPackage items. The package is stored
        // both here and on the presenter so that the two stay in step.
        MemberPackage memberPackage = (MemberPackage) item;
        this.selectedPackage = memberPackage;
        ((RechargeController) this.presenter).selectedPackage = memberPackage;
        // Clearing first stops gifts from an earlier selection from lingering. A package with a
        // null gift list leaves the container empty, with no header either.
        this.lyGiftContainer.removeAllViews();
        List<GiftInfo> giftVOList = memberPackage.getGiftVOList();
        if (giftVOList != null) {
            TextView textView = new TextView(this);
            textView.setText("赠送礼品");
            textView.setTextSize(14.0f);
            textView.setTextColor(DisplayUtils.getColor(this, R.color.text6));
            this.lyGiftContainer.addView(textView);
            for (GiftInfo giftInfo : giftVOList) {
                // Each gift inflates its own row with a null parent, so the row's root layout
                // attributes are not resolved against the container.
                View itemView = LayoutInflater.from(this).inflate(R.layout.item_member_gift, null);
                TextView typeText = (TextView) itemView.findViewById(R.id.tv_coupon_type);
                TextView nameText = (TextView) itemView.findViewById(R.id.tv_coupon_name);
                TextView expiryText = (TextView) itemView.findViewById(R.id.tv_expired_day);
                typeText.setText(giftInfo.getGiftTypeStr());
                nameText.setText(giftInfo.getItemName());
                // Locale.CHINA fixes how the day count is formatted, so an expiry of 30 gives
                // 有效期：30天.
                expiryText.setText(String.format(Locale.CHINA, "有效期：%d天", giftInfo.getExpireDay()));
                this.lyGiftContainer.addView(itemView);
            }
        }
        // Refreshes the confirm button for the new package, in the same way as switchRechargeMode
        // does in package mode.
        int rechargeAmount = this.selectedPackage != null ? this.selectedPackage.getRechargeAmount() : 0;
        DisplayUtils.setReceiptButton(this.btnConfirm, rechargeAmount, rechargeAmount > 0);
    }

    @Override
    public final void showMemberInfo(MemberInfo memberInfo) {
        ImageLoader2.getInstance().loadImage(this.imgAvatar, memberInfo.getAvatarUrl(), R.mipmap.mine_default_avatar_icon);
        this.tvName.setText(memberInfo.getNickname());
        this.tvPhoneNum.setText(memberInfo.getPhone());
        // Only the total balance gets the ¥ prefix. The recharge, gift and consume totals are
        // shown as bare formatted numbers.
        this.tvMemberBalance.setText(String.format("¥%s", MoneyFormatter.formatBalance(memberInfo.getTotalBalance())));
        this.tvRecharge.setText(MoneyFormatter.formatBalance(memberInfo.getTotalRechargeAmount()));
        this.tvGift.setText(MoneyFormatter.formatBalance(memberInfo.getTotalGiftAmount()));
        this.tvConsume.setText(MoneyFormatter.formatBalance(memberInfo.getTotalConsumeBalance()));
    }

    @Override
    public final void showPackages(List<MemberPackage> list) {
        // An empty list hides the list view and shows the empty view, and a non-empty list does
        // the reverse. The list must not be null because isEmpty is called on it.
        this.recyclerView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        this.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        RechargePackageAdapter adapter = this.packageAdapter;
        // The adapter's list is replaced by reference, and notifyDataSetChanged redraws every
        // item.
        adapter.packages = list;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void showSellerName(String str) {
        this.tvSellerName.setText(str);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_member_recharge;
    }

    @Override
    public final void initView() {
        // Each of RechargeClickListener, RechargeClickListener2 and RechargeClickListener3 is
        // attached twice, once with index 0 and once with index 1, to two different views.
        this.titleView.setBackListener(new RechargeClickListener(this, 0));
        this.tabRecharge.setOnClickListener(new RechargeClickListener2(this, 0));
        this.tabCustomRecharge.setOnClickListener(new RechargeClickListener3(this, 0));
        this.btnConfirm.setOnClickListener(new ClickHandler2(25, this));
        this.lySeller.setOnClickListener(new ActionClickListener7(25, this));
        this.lyRecharge.setOnClickListener(new ActionClickListener3(6, this));
        this.lyGift.setOnClickListener(new RechargeClickListener(this, 1));
        this.lyCommission.setOnClickListener(new RechargeClickListener2(this, 1));
        this.btnOther.setOnClickListener(new RechargeClickListener3(this, 1));
    }

    @Override
    public final void bindViews() {
        this.titleView = (TitleView) findViewById(R.id.title);
        this.imgAvatar = (CircleImageView) findViewById(R.id.img_avatar);
        this.tvName = (TextView) findViewById(R.id.tv_name);
        this.tvPhoneNum = (TextView) findViewById(R.id.tv_phone_num);
        this.tvMemberBalance = (TextView) findViewById(R.id.tv_member_balance);
        this.tvRecharge = (TextView) findViewById(R.id.tv_recharge);
        this.tvGift = (TextView) findViewById(R.id.tv_gift);
        this.tvConsume = (TextView) findViewById(R.id.tv_consume);
        this.lySeller = (LinearLayout) findViewById(R.id.ly_container_seller);
        this.tvSellerName = (TextView) findViewById(R.id.tv_seller_name);
        this.tabRecharge = (TabBtnView) findViewById(R.id.tab_btn_recharge);
        this.tabCustomRecharge = (TabBtnView) findViewById(R.id.tab_btn_custom_recharge);
        this.flRechargePackage = findViewById(R.id.fl_recharge_package);
        this.lyGiftContainer = (LinearLayout) findViewById(R.id.ly_container);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler);
        this.emptyView = findViewById(R.id.v_empty);
        this.lyRecharge = (LinearLayout) findViewById(R.id.ly_container_recharge);
        this.tvRechargeAmount = (TextView) findViewById(R.id.tv_recharge_amount);
        this.lyGift = (LinearLayout) findViewById(R.id.ly_container_gift);
        this.tvGiftAmount = (TextView) findViewById(R.id.tv_gift_amount);
        this.lyCommission = (LinearLayout) findViewById(R.id.ly_container_commission);
        this.tvCommissionAmount = (TextView) findViewById(R.id.tv_commission_amount);
        this.groupCustomRecharge = (Group) findViewById(R.id.group_custom_recharge);
        this.btnConfirm = (Button) findViewById(R.id.btn_confirm);
        this.btnOther = (Button) findViewById(R.id.btn_other);
        this.packageAdapter = new RechargePackageAdapter();
        // Registers this activity, as the ItemSelectListener, on the adapter that feeds
        // onItemSelected.
        this.packageAdapter.listener = this;
        // Packages scroll horizontally and are not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.recyclerView.setHasFixedSize(true);
        CommonHelper.initRecyclerView(this.recyclerView);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.packageAdapter);
        this.operationDialog = new OperationDialog(this, 0);
        this.operationDialog.listener = new DispatchListener2(15, this);
        this.moneyInputDialog = new MoneyInputDialog(this);
        // "Y".equals tolerates a null switch value, and any value other than "Y" hides the
        // custom-recharge tab.
        String memberCustomRechargeSwitch = LoginUserManager.getInstance().user.getMemberCustomRechargeSwitch();
        this.tabCustomRecharge.setVisibility("Y".equals(memberCustomRechargeSwitch) ? View.VISIBLE : View.GONE);
        String bookkeepingTypeSwitch = LoginUserManager.getInstance().user.getBookkeepingTypeSwitch();
        // The same rule applies to the other button, using the bookkeeping type switch.
        this.btnOther.setVisibility("Y".equals(bookkeepingTypeSwitch) ? View.VISIBLE : View.GONE);
    }

    @Override
    public final BasePresenter4 createPresenter() {
        // Every cast of presenter to RechargeController in this class assumes that this controller
        // is the presenter in use.
        return new RechargeController(this);
    }

    /**
     * Back is handed entirely to the presenter, and super.onBackPressed is not called, so the
     * default back behaviour does not run here.
     */
    @Override
    public final void onBackPressed() {
        ((RechargeController) this.presenter).handleBackPressed();
    }
}
