/*
 * Keeps the split of one statement's pay amount. onStart reads the statement and loads the
 * bookkeeping types, and onActivityResult adds each distinct member picked. refreshBalance derives
 * what is left after the members' and bookkeeping amounts. selectPayType creates the statement
 * only while that remainder is not negative, and startCombinationPay pays it through
 * PaymentCallback. The alias fields hold the very same list and map objects, so a change made
 * through one name is seen through the other.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.bean.member.MemberInfo;
import com.garvono.shop.share.bean.order.RqCombinationPay;
import com.garvono.shop.share.bean.order.RqCreateIntranetOrder;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.bean.statement.RqStatement;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Presenter of CombinationPayActivity: split payment of a bookkeeping statement (记账) between up
 * to four members, amounts per bookkeeping type, and a rest paid by code or POS.
 * BookkeepingPresenter opens the page with the prepared statement in the "bookkeepingOrder"
 * extra. Confirm creates the statement (addStatement, CombinationPayCallback); with nothing left
 * over it is paid at once (startCombinationPay), otherwise the rest goes to PayOrderActivity.
 */
public final class PayPresenter extends BasePresenter4<BookkeepingView, Object> {

    /** Request code of MemberInfoActivityImpCombination, which returns "memberInfo". */
    public static final int REQUEST_MEMBER = 10008;

    /** The statement being paid; its amounts are the bill's amounts. */
    public RqStatement orderData;
    /** Same statement, read for the amounts by CombinationPayCallback. */
    public RqStatement amountInfo;
    /**
     * Kept in picking order; contains relies on MemberInfo equality to reject a second pick of the
     * same member.
     */
    public final ArrayList<MemberInfo> selectedMembers = new ArrayList<>();
    /** Amount per bookkeeping type, keyed by the type id as text; only positive amounts kept. */
    public final HashMap<String, Integer> otherTypeBalances = new HashMap<>();
    /** Pay amount less the members' and bookkeeping amounts; refreshed by refreshBalance. */
    public int remainAmount;
    /** 0 when nothing is left to pay (confirm pays at once), 1 when a channel must be chosen. */
    public int payOptionFlag;
    public PaymentHelper payTypeDialog;
    /** The members, the bookkeeping amounts and the log tag under the names CombinationPayObserver reads. */
    public final ArrayList<MemberInfo> memberInfos = selectedMembers;
    /**
     * Same map object as otherTypeBalances, not a copy.
     */
    public final HashMap<String, Integer> bookkeepingInfo = otherTypeBalances;
    public final String logTag = tag;
    /** A room bill paid through CombinationPayObserver: its order request, its room and the rest a code or POS takes. */
    public RqCreateIntranetOrder amounts;
    public RpRoomStatus roomStatus;
    public int orderType;

    public PayPresenter(Context context) {
        super(context);
    }

    @Override
    public void onStart() {
        // A missing intent and a missing extra both leave orderData null, which stops onStart
        // after the message and makes selectPayType return at once.
        orderData = getIntent() == null ? null : (RqStatement) getIntent().getParcelableExtra("bookkeepingOrder");
        amountInfo = orderData;
        if (orderData == null) {
            view.showMessage("账单数据为空，请重新操作");
            return;
        }
        view.showTitle(MoneyFormatter.formatMoney(orderData.getPayAmount()));
        refreshBalance();
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).getBookkeepingType();
        HttpEngine.getInstance().request(request, new BookkeepingCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful answer to REQUEST_MEMBER that carries data is handled; other results
        // are ignored.
        if (requestCode != REQUEST_MEMBER || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        MemberInfo member = data.getParcelableExtra("memberInfo");
        if (member == null) {
            return;
        }
        if (selectedMembers.contains(member)) {
            ToastUtils.showToast("该会员已经存在，请删除后在添加");
            return;
        }
        selectedMembers.add(member);
        view.showCategories(selectedMembers);
        // The new member's pay amount is subtracted through updateTotal, which refreshes both the
        // remainder and the button text.
        updateTotal();
    }

    public void addRequest(Disposable disposable) {
        addDisposable(disposable);
    }

    /** Recomputes what is left after a member was added or removed. */
    public void updateTotal() {
        refreshBalance();
    }

    /** Recomputes remainAmount and the confirm text ("完成收款" when nothing is left). */
    public void refreshBalance() {
        // With a pay amount of 10000, a member paying 6000 and a bookkeeping amount of 4000,
        // remain is 0, so the flag is 0 and the text is empty. With the member paying 3000
        // instead, remain is 3000 and the flag is 1.
        int remain = orderData == null ? 0 : orderData.getPayAmount();
        for (MemberInfo member : selectedMembers) {
            remain -= member.getPayAmount();
        }
        for (Integer amount : otherTypeBalances.values()) {
            remain -= amount;
        }
        remainAmount = remain;
        payOptionFlag = remain > 0 ? 1 : 0;
        // A negative remainder, when the amounts exceed the bill, also gives flag 0 and an empty
        // text; selectPayType then refuses it.
        view.showPayButtonText(remain > 0 ? MoneyFormatter.formatMoney(remain) : "");
    }

    /**
     * Creates the statement; CombinationPayCallback then pays it the chosen way. Called on confirm
     * and from the pay-type dialog (SelectionDispatchListener).
     */
    public void selectPayType(PaymentType type) {
        if (orderData == null || type == null) {
            return;
        }
        // Uses the remainder from the last refreshBalance, so amounts changed without that call
        // are not seen here.
        if (remainAmount < 0) {
            ToastUtils.showToast("支付金额不能为负数");
            return;
        }
        view.showLoading();
        HttpRequest request = HttpEngine.getInstance().getService(BillService.class).addStatement(orderData);
        // The chosen type goes to the callback, not with the request, which sends only the
        // statement.
        HttpEngine.getInstance().request(request, new CombinationPayCallback(this, type));
    }

    /** CombinationPayObserver's name for startCombinationPay. */
    public static void submitCombinationPay(PayPresenter presenter, RqCombinationPay info) {
        startCombinationPay(presenter, info);
    }

    /** Pays the created statement in full by members and bookkeeping (PaymentCallback). */
    public static void startCombinationPay(PayPresenter presenter, RqCombinationPay info) {
        presenter.view.showLoading();
        HttpRequest request = HttpEngine.getInstance().getService(BillService.class).payOrder(info);
        HttpEngine.getInstance().request(request, new PaymentCallback(presenter));
    }
}
