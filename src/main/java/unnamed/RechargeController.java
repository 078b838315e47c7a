/*
 * Presenter for the member recharge page. onStart shows the current member and fetches the
 * packages for its member type. onActivityResult records the seller chosen on the tech list.
 * rechargeFree builds a cash payment from the member, the seller and either the chosen package or
 * the gift and commission amounts. The page sets the public fields between these calls, and
 * handleBackPressed returns the phone only after paymentSucceeded has been set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.ServiceTechInfo;
import com.garvono.shop.share.bean.member.MemberInfo;
import com.garvono.shop.share.bean.member.MemberPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员充值: the member from MemberSession, its recharge packages, the chosen package or custom
 * amounts and the seller. A finished recharge returns the member's phone with result code 10009.
 */
public final class RechargeController extends BasePresenter4<LoadingView, Object> {
    /**
     * With any value other than 1, or with 1 and no selectedPackage, rechargeFree sends the gift
     * and commission amounts instead of a package id.
     */
    public int rechargeType = 1; // 1：套餐充值 2：自定义金额
    public MemberPackage selectedPackage;
    public int customAmount;
    public int giftAmount;
    public int commissionAmount;
    /**
     * 0 means no seller has been chosen, and rechargeFree then leaves the seller off the request.
     */
    public long sellerId;
    public boolean paymentSucceeded;
    public ConfirmDialog successDialog;

    public RechargeController(Context context) {
        super(context);
    }

    @Override
    public final void onStart() {
        MemberInfo memberInfo = MemberSession.getInstance().memberInfo;
        // Without a member in the session the page shows nothing and loads no packages.
        if (memberInfo == null) {
            return;
        }
        view.showMemberInfo(memberInfo);
        view.showLoading();
        MemberApi memberApi = HttpEngine.getInstance().getService(MemberApi.class);
        HttpEngine.getInstance().request(memberApi.getRechargePackages(memberInfo.getMemberTypeId()), new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object data) {
                view.dismissLoading();
                // A null body becomes an empty list, so the view always gets a list.
                view.showPackages(data == null ? new ArrayList<>() : (List<MemberPackage>) data);
            }

            @Override
            public final void onFailure(ServerException e) {
                view.dismissLoading();
                view.showToast(e.getMessage());
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10001 / 9898: the seller picked on the tech list; only the first one is used.
        if (requestCode == 10001 && resultCode == 9898 && data != null) {
            // Reads the "list" extra that the tech list screen returns.
            ArrayList<ServiceTechInfo> techList = data.getParcelableArrayListExtra("list");
            if (techList != null && !techList.isEmpty()) {
                sellerId = techList.get(0).getTechId();
                view.showSellerName(techList.get(0).getNickNameAndSerialNo());
            }
        }
    }

    /**
     * A recharge that costs nothing needs no payment channel, so it is booked as cash.
     */
    public final void rechargeFree() {
        view.showLoading();
        com.garvono.shop.share.bean.member.RqMemberAuthPay pay = new com.garvono.shop.share.bean.member.RqMemberAuthPay();
        // The seller is set only when one was picked; otherwise the request goes without one.
        if (sellerId != 0L) {
            pay.setSellerId(sellerId);
        }
        MemberInfo memberInfo = MemberSession.getInstance().memberInfo;
        // The member is read again from the session at call time, not the one shown in onStart.
        if (memberInfo != null) {
            pay.setAccountId(memberInfo.getId());
            pay.setPhone(memberInfo.getPhone());
            pay.setNickname(memberInfo.getNickname());
        }
        // Package mode sends only the package id. Custom mode sends the gift and commission
        // amounts held on this controller, even when both are still 0.
        if (rechargeType == 1 && selectedPackage != null) {
            pay.setPackageId(selectedPackage.getId());
        } else {
            pay.setGiftAmount(giftAmount);
            pay.setCommissionAmount(commissionAmount);
        }
        HttpRequest request = HttpEngine.getInstance().getService(MemberApi.class).rechargeByCash(pay);
        // RechargeCashSuccessCallback gets this controller so it can act on the reply.
        HttpEngine.getInstance().request(request, new RechargeCashSuccessCallback(this));
    }

    public final void handleBackPressed() {
        MemberInfo memberInfo = MemberSession.getInstance().memberInfo;
        // The result is set only after a successful payment and while a member is still in the
        // session; otherwise no result is set here before the page finishes.
        if (paymentSucceeded && memberInfo != null) {
            ((Activity) getContext()).setResult(10009, new Intent().putExtra("phone", memberInfo.getPhone()));
        }
        view.finishPage();
    }
}
