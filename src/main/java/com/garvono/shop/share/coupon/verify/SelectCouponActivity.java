/*
 * Lets the user pick coupons from up to three groups (default, appointment, voucher). The groups
 * come from the shared CouponSelection singleton and are shown as CouponGroupView rows in
 * container. onCouponSelected rebuilds those rows from fresh data. onItemSelected counts
 * selections per group, enables or disables the other groups when either side is exclusive, and
 * rebinds them. Unless the page was opened with forResult, picked coupons are also tracked in
 * three local lists, which set the confirm button's label and buttonState. Leaving the page
 * through back clears the shared selection, except in forResult mode.
 */
package com.garvono.shop.share.coupon.verify;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.ConsumeCount;
import com.garvono.shop.share.bean.coupon.CouponGroup;
import com.garvono.shop.share.bean.coupon.CouponListInfo;
import com.garvono.shop.share.bean.coupon.RpSelectCoupon;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;

import unnamed.BasePresenter4;
import unnamed.BaseActivity4;
import unnamed.CallbackDispatcher;
import unnamed.CallbackDispatcher2;
import unnamed.ActionClickListener10;
import unnamed.ActionClickListener4;
import unnamed.ActivityClickListener;
import unnamed.ClickHandler4;
import unnamed.ConfirmDialog;
import unnamed.CouponGroupView;
import unnamed.CouponSelection;
import unnamed.CouponSelectClickListener;
import unnamed.CouponSelectPresenter;
import unnamed.CouponStatusProvider;
import unnamed.CouponView;
import unnamed.ColorResources;
import unnamed.DispatchListener;
import unnamed.DispatchRunnable3;
import unnamed.ItemSelectListener;
import unnamed.OffLineFilterClickListener;
import unnamed.SearchEditorActionListener;

public class SelectCouponActivity extends BaseActivity4 implements CouponView, ItemSelectListener<CouponListInfo> {

    public TitleView titleView;
    public ImageView scanImage;
    public ClearEditText searchEdit;
    public LinearLayout container;
    public Group bottomGroup;
    public Button confirmButton;
    public ConstraintLayout rootLayout;
    public LinearLayout unusedContainer;
    public TextView unusedCount;
    public LinearLayout usedContainer;
    public TextView usedCount;
    public LinearLayout expiredContainer;
    public TextView expiredCount;

    public CouponGroupView defaultGroupView;
    public CouponGroupView appointGroupView;
    public CouponGroupView voucherGroupView;
    public ConfirmDialog confirmDialog;

    public ArrayList<CouponListInfo> selectedDefaultCoupons;
    public ArrayList<CouponListInfo> selectedAppointCoupons;
    public ArrayList<CouponListInfo> selectedVoucherCoupons;
    /**
     * Read from the intent in initViews. When true, the three selection lists are never created
     * and stay null, so every shown path that touches them sits behind a !forResult check.
     */
    public boolean forResult;

    public static final int NONE = 0;
    /**
     * Stays 0 until updateConfirmButton first runs; after that it is 1 (confirm the selection) or
     * 2 (verify vouchers directly).
     */
    public int buttonState = NONE;

    public final CameraPermissionList cameraPermissions = new CameraPermissionList();
    public final PermissionMessageMap permissionMessages = new PermissionMessageMap();

    @Override
    public final int getLayoutId() {
        // Sets a white status bar with dark text as a side effect each time the layout id is
        // requested.
        setStatusBarTextDark(ColorResources.Compat.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_select_coupon;
    }

    @Override
    public final void showVerifyDialog() {
        // The dialog is built once and kept in confirmDialog; later calls skip setup and only show
        // the same instance again.
        if (confirmDialog == null) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            confirmDialog = dialog;
            dialog.titleText.setText("兑换劵核销");
            dialog.contentText.setText("是否核销该兑换劵？");
            dialog.confirmListener = new ActionClickListener4(0, this);
        }
        confirmDialog.show();
    }

    @Override
    public final void bindListeners() {
        // Every view here must already have been found by initViews, or these setter calls throw
        // NullPointerException.
        titleView.setBackListener(new CouponSelectClickListener(this, 0));
        scanImage.setOnClickListener(new ActivityClickListener(5, this));
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        confirmButton.setOnClickListener(new ClickHandler4(4, this));
        unusedContainer.setOnClickListener(new OffLineFilterClickListener(5, this));
        usedContainer.setOnClickListener(new ActionClickListener10(3, this));
        expiredContainer.setOnClickListener(new CouponSelectClickListener(this, 1));
    }

    @Override
    public final BasePresenter4 createPresenter() {
        // Reuses an existing presenter, cast to CouponSelectPresenter, so repeated calls do not
        // create a second one.
        return presenter == null ? new CouponSelectPresenter(this) : (CouponSelectPresenter) presenter;
    }

    @Override
    public final void initViews() {
        titleView = (TitleView) findViewById(R.id.title);
        scanImage = (ImageView) findViewById(R.id.img_scan);
        searchEdit = (ClearEditText) findViewById(R.id.edt_search);
        container = (LinearLayout) findViewById(R.id.ly_container);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        bottomGroup = (Group) findViewById(R.id.group_bottom_btn);
        rootLayout = (ConstraintLayout) findViewById(R.id.cly_container);
        unusedContainer = (LinearLayout) findViewById(R.id.ly_container_unused);
        unusedCount = (TextView) findViewById(R.id.tv_unused_count);
        usedContainer = (LinearLayout) findViewById(R.id.ly_container_used);
        usedCount = (TextView) findViewById(R.id.tv_used_count);
        expiredContainer = (LinearLayout) findViewById(R.id.ly_container_expired);
        expiredCount = (TextView) findViewById(R.id.tv_expired_count);
        // Must be read before the lists are created below, because forResult decides whether they
        // exist at all.
        forResult = getIntent().getBooleanExtra("forResult", false);
        if (!forResult) {
            selectedDefaultCoupons = new ArrayList<>();
            selectedAppointCoupons = new ArrayList<>();
            selectedVoucherCoupons = new ArrayList<>();
        }
        String code = getIntent().getStringExtra("code");
        // A non-empty code skips the search field entirely and passes the code to both presenter
        // calls with type 2.
        if (!TextUtils.isEmpty(code)) {
            // 有code直接查询
            ((CouponSelectPresenter) presenter).requestCouponScan(2, code);
            ((CouponSelectPresenter) presenter).submitScanCode(2, code);
        } else {
            // 判断有没加载好的数据
            RpSelectCoupon rp = CouponSelection.getInstance().selectedCoupon;
            // Focus goes to the search box only when the shared selection holds nothing. The
            // runnable is posted 300 ms later, so it runs after the current layout pass.
            if (null == rp || rp.isEmpty()) {
                searchEdit.requestFocus();
                searchEdit.postDelayed(new DispatchRunnable3(4, this, searchEdit), 300);
            }
        }
    }

    @Override
    public final void onConsumeCountLoaded(ConsumeCount count) {
        // A null count hides the whole root layout rather than showing zeros.
        if (count == null) {
            rootLayout.setVisibility(View.GONE);
        } else {
            rootLayout.setVisibility(View.VISIBLE);
            unusedCount.setText(String.valueOf(count.getUseCount()));
            usedCount.setText(String.valueOf(count.getUsedCount()));
            expiredCount.setText(String.valueOf(count.getExpireCount()));
        }
    }

    // type: 1 default coupons, 2 appointment coupons, 3 vouchers
    @Override
    public final void onItemSelected(int type, CouponListInfo info) {
        // Read once from the item as passed in. It decides both the enable flags of the other
        // groups and whether the item is added to or removed from the local list below.
        boolean selected = info.isSelect();
        boolean couponCanSelect = false;
        CouponSelection couponSelection = CouponSelection.getInstance();
        if (couponSelection.selectedCoupon != null) {
            CouponGroup defaultGroup = couponSelection.selectedCoupon.getDefaultGroup();
            CouponGroup appoint = couponSelection.selectedCoupon.getAppointGroup();
            CouponGroup group = couponSelection.selectedCoupon.getVoucherGroup();
            int couponCount = 0;
            // Each branch counts the selected items in the clicked group. Only when that count is
            // at most 1, and either group is exclusive, does it set the other group to enabled =
            // !selected && count != 1. Example: the first default coupon is picked, so selected is
            // true, count is 1 and the others are disabled. Unpicking it gives selected false and
            // count 0, so they are enabled again. A count of 2 skips this and leaves
            // couponCanSelect false.
            if (type == 1) {
                if (defaultGroup != null && defaultGroup.getList() != null) {
                    for (CouponListInfo bean : defaultGroup.getList()) {
                        if (bean.isSelect()) {
                            couponCount++;
                        }
                    }
                    if (appoint != null && appoint.getList() != null && couponCount <= 1) {
                        if (appoint.isExclusive() || defaultGroup.isExclusive()) {
                            appoint.setEnable(!selected && couponCount != 1);
                        }
                    }
                    if (group != null && group.getList() != null && couponCount <= 1) {
                        if (group.isExclusive() || defaultGroup.isExclusive()) {
                            group.setEnable(!selected && couponCount != 1);
                        }
                    }
                    // couponCanSelect stays false if the clicked group or its list is null, so no
                    // other group is rebound below.
                    couponCanSelect = couponCount <= 1;
                }
            } else if (type == 2) {
                if (appoint != null && appoint.getList() != null) {
                    for (CouponListInfo bean : appoint.getList()) {
                        if (bean.isSelect()) {
                            couponCount++;
                        }
                    }
                    if (defaultGroup != null && defaultGroup.getList() != null && couponCount <= 1) {
                        if (defaultGroup.isExclusive() || appoint.isExclusive()) {
                            defaultGroup.setEnable(!selected && couponCount != 1);
                        }
                    }
                    if (group != null && group.getList() != null && couponCount <= 1) {
                        if (group.isExclusive() || appoint.isExclusive()) {
                            group.setEnable(!selected && couponCount != 1);
                        }
                    }
                    couponCanSelect = couponCount <= 1;
                }
            } else if (type == 3) {
                if (group != null && group.getList() != null) {
                    for (CouponListInfo bean : group.getList()) {
                        if (bean.isSelect()) {
                            couponCount++;
                        }
                    }
                    if (defaultGroup != null && defaultGroup.getList() != null && couponCount <= 1) {
                        if (defaultGroup.isExclusive() || group.isExclusive()) {
                            defaultGroup.setEnable(!selected && couponCount != 1);
                        }
                    }
                    if (appoint != null && appoint.getList() != null && couponCount <= 1) {
                        if (appoint.isExclusive() || group.isExclusive()) {
                            appoint.setEnable(!selected && couponCount != 1);
                        }
                    }
                    couponCanSelect = couponCount <= 1;
                }
            } else {
                // An unknown type touches no group and sets couponCanSelect true. It still causes
                // no rebind, because the rebind branches below only match types 1 to 3.
                couponCanSelect = true;
            }
        }
        RpSelectCoupon selectedCoupon = CouponSelection.getInstance().selectedCoupon;
        // The exclusivity checks above already ran, but with no shared selection the local lists
        // and views are left untouched.
        if (selectedCoupon == null) {
            return;
        }
        // The lists mirror the item's flag. remove relies on CouponListInfo equality, so removing
        // an item that is not in the list leaves it unchanged.
        if (!forResult) {
            if (type == 1) {
                if (selected) {
                    selectedDefaultCoupons.add(info);
                } else {
                    selectedDefaultCoupons.remove(info);
                }
            } else if (type == 2) {
                if (selected) {
                    selectedAppointCoupons.add(info);
                } else {
                    selectedAppointCoupons.remove(info);
                }
            } else if (type == 3) {
                if (selected) {
                    selectedVoucherCoupons.add(info);
                } else {
                    selectedVoucherCoupons.remove(info);
                }
            }
            updateConfirmButton();
        }

        // Rebinds only the two groups other than the clicked one, so their new enable flags show
        // up. The clicked group's own view is not rebound here.
        if (type == 1 && couponCanSelect) {
            if (appointGroupView != null) {
                appointGroupView.bindGroup(2, selectedCoupon.getAppointGroup());
            }
            if (voucherGroupView != null) {
                voucherGroupView.bindGroup(3, selectedCoupon.getVoucherGroup());
            }
        } else if (type == 2 && couponCanSelect) {
            if (defaultGroupView != null) {
                defaultGroupView.bindGroup(1, selectedCoupon.getDefaultGroup());
            }
            if (voucherGroupView != null) {
                voucherGroupView.bindGroup(3, selectedCoupon.getVoucherGroup());
            }
        } else if (type == 3 && couponCanSelect) {
            if (defaultGroupView != null) {
                defaultGroupView.bindGroup(1, selectedCoupon.getDefaultGroup());
            }
            if (appointGroupView != null) {
                appointGroupView.bindGroup(2, selectedCoupon.getAppointGroup());
            }
        }
    }

    @Override
    public final void onCouponSelected(RpSelectCoupon coupon) {
        // The first child of container is kept and every later one is dropped. Example: 4 children
        // gives removeViews(1, 3). Removing them also detaches the cached group views, so adding
        // them again below does not fail for already having a parent.
        int removeCount = container.getChildCount();
        if (removeCount > 1) {
            container.removeViews(1, removeCount - 1);
        }
        // Fresh data invalidates earlier picks, so the lists are emptied and the button is reset
        // to state 1 before any early return.
        if (!forResult) {
            selectedDefaultCoupons.clear();
            selectedAppointCoupons.clear();
            selectedVoucherCoupons.clear();
            updateConfirmButton();
        }
        // A null or empty result leaves only the first child in container.
        if (coupon == null || coupon.isEmpty()) {
            return;
        }
        if (coupon.getDefaultGroup() != null) {
            // Each group view is created and wired to the presenter only once, then reused and
            // rebound on later loads. The groups are added in a fixed order: default, appointment,
            // voucher.
            if (defaultGroupView == null) {
                defaultGroupView = new CouponGroupView(this);
                defaultGroupView.setGroupIcon(R.mipmap.icon_coupon);
                defaultGroupView.setTvGroupName("优惠券");
                defaultGroupView.setItemClickListener(new CallbackDispatcher(5, this));
                defaultGroupView.setCallBack((CouponStatusProvider) presenter);
            }
            CouponGroup defaultGroup = coupon.getDefaultGroup();
            defaultGroupView.bindGroup(1, defaultGroup);
            // The group itself is known to be non-null here, but its list may not be; a null list
            // shows a count of 0.
            int count = (defaultGroup == null || defaultGroup.getList() == null) ? 0 : defaultGroup.getList().size();
            defaultGroupView.setTvGroupCount(count);
            container.addView(defaultGroupView);
        }
        if (coupon.getAppointGroup() != null) {
            if (appointGroupView == null) {
                appointGroupView = new CouponGroupView(this);
                appointGroupView.setGroupIcon(R.mipmap.icon_advance_coupon);
                appointGroupView.setTvGroupName("预约券");
                appointGroupView.setItemClickListener(new DispatchListener(4, this));
                appointGroupView.setCallBack((CouponStatusProvider) presenter);
            }
            CouponGroup appointGroup = coupon.getAppointGroup();
            appointGroupView.bindGroup(2, appointGroup);
            int count = (appointGroup == null || appointGroup.getList() == null) ? 0 : appointGroup.getList().size();
            appointGroupView.setTvGroupCount(count);
            container.addView(appointGroupView);
        }
        if (coupon.getVoucherGroup() != null) {
            if (voucherGroupView == null) {
                voucherGroupView = new CouponGroupView(this);
                voucherGroupView.setGroupIcon(R.mipmap.icon_exchange_coupon);
                voucherGroupView.setTvGroupName("兑换券");
                voucherGroupView.setItemClickListener(new CallbackDispatcher2(6, this));
                voucherGroupView.setCallBack((CouponStatusProvider) presenter);
            }
            CouponGroup voucherGroup = coupon.getVoucherGroup();
            voucherGroupView.bindGroup(3, voucherGroup);
            int count = (voucherGroup == null || voucherGroup.getList() == null) ? 0 : voucherGroup.getList().size();
            voucherGroupView.setTvGroupCount(count);
            container.addView(voucherGroupView);
        }
    }

    public final void setConfirmEnabled(boolean enabled) {
        confirmButton.setEnabled(enabled);
        // A disabled button keeps its background at alpha 130 out of 255, about half opacity; an
        // enabled one is fully opaque.
        confirmButton.getBackground().setAlpha(!enabled ? 130 : 255);
    }

    @Override
    public final void showLoadingState(boolean show) {
        // The bottom button group is shown while show is true and removed from layout (GONE)
        // otherwise.
        bottomGroup.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // 2: only vouchers selected, verify them directly; 1: confirm the selection
    public final void updateConfirmButton() {
        // These lists are null in forResult mode. In the shown code this method is only called
        // behind !forResult checks.
        boolean hasDefaults = selectedDefaultCoupons.size() != 0;
        boolean hasAppoints = selectedAppointCoupons.size() != 0;
        boolean hasVouchers = selectedVoucherCoupons.size() != 0;
        // Only when vouchers alone are picked does the button read "核销" with state 2. Any default
        // or appointment pick, or no pick at all, gives "确定" with state 1.
        if (!hasDefaults && !hasAppoints && hasVouchers) {
            buttonState = 2;
            confirmButton.setText("核销");
        } else {
            buttonState = 1;
            confirmButton.setText("确定");
        }
    }

    @Override
    public final void onBackPressed() {
        CouponSelectPresenter presenter = (CouponSelectPresenter) this.presenter;
        // Reads forResult again from the presenter's intent instead of using the field. In
        // non-forResult mode the shared selection is cleared, so the next open starts empty.
        if (!presenter.getIntent().getBooleanExtra("forResult", false)) {
            CouponSelection selection = CouponSelection.getInstance();
            if (selection.selectedCoupon != null) {
                selection.selectedCoupon = null;
            }
        }
        // Closing goes through the presenter's view rather than calling super.onBackPressed().
        presenter.view.closePage();
    }

    @Override
    public final void onDestroy() {
        // Adds nothing beyond the base class; the cached dialog and group views are not released
        // here.
        super.onDestroy();
    }
}
