/*
 * Acts on the option picked from a bottom list for an unpaid intranet order, and also forwards a
 * boolean result to a.c. The three untyped slots hold different things for each interface: as the
 * list listener they are an OrderPresenter, an UnpaidOrderInfo and a PaymentType, and for
 * onObtainedSupportive they are a Boolean array, a CountDownLatch and a Semaphore. An instance
 * built for one role throws ClassCastException if called through the other.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.bean.BottomListData;
import com.garvono.shop.share.bean.RequestBaseOrder;
import com.garvono.shop.share.bean.order.RqCombinationPay;
import com.garvono.shop.share.bean.order.UnpaidOrderInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.member.MemberPayActivity;
import com.garvono.shop.share.room.pay.PayOrderActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

public final class PayOptionCallback
    implements com.netease.nimlib.push.net.lbs.a.a_2, ItemSelectListener
{
    public final Object presenter;
    public final Object order;
    public final Serializable payType;

    public PayOptionCallback(Object presenter, Object order, Serializable payType)
    {
        this.presenter = presenter;
        this.order = order;
        this.payType = payType;
    }

    @Override
    public final void onItemSelected(int position, Object item)
    {
        RequestBaseOrder order = null;
        OrderPresenter presenter = (OrderPresenter)this.presenter;
        UnpaidOrderInfo orderInfo = (UnpaidOrderInfo)this.order;
        PaymentType paymentType = (PaymentType)this.payType;
        BottomListData data = (BottomListData)item;

        // "continue" resumes payment and "cancel" cancels the order. Any other code does nothing
        // except close the dialog at the end.
        if ("continue".equals(data.getCode()))
        {
            // Member payments reopen the member pay screen with the room, a null bill list and the
            // intranet order id.
            if (paymentType.equals(PaymentType.MEMBER))
            {
                Context context = presenter.getContext();
                RpRoomStatus roomStatus = presenter.roomStatus;
                long orderId = orderInfo.getIntranetOrderId();
                Intent intent = new Intent(context, MemberPayActivity.class);
                intent.putExtra("roomData", roomStatus);
                intent.putParcelableArrayListExtra("billData", null);
                intent.putExtra("orderId", orderId);
                AppUtils.startActivityAnimated(context, intent);
            }
            else
            {
                boolean isScan = false;
                // Only these four types get a prepared request order and isScan true. A payTool of
                // 70 makes it an RqCombinationPay with null member and bookkeeping lists, and any
                // other value makes a plain RequestBaseOrder. The amounts are copied from the
                // unpaid order in both cases. All other types pass a null order.
                if ((PaymentType.CODE.equals(paymentType)
                        || PaymentType.COMBINATION_USER_SCAN_PAY.equals(paymentType)
                        || PaymentType.POS.equals(paymentType)
                        || PaymentType.CARD.equals(paymentType)))
                {
                    if (orderInfo.getPayTool() == 70)
                    {
                        RqCombinationPay combinationPay = new RqCombinationPay();
                        combinationPay.setMemberInfoList(null);
                        combinationPay.setBookkeepingInfoList(null);
                        order = combinationPay;
                    }
                    else
                    {
                        order = new RequestBaseOrder();
                    }
                    order.setBusinessId(orderInfo.getIntranetOrderId());
                    order.setCouponList(new ArrayList<>());
                    order.setOriginalAmount(orderInfo.getOriginalAmount());
                    order.setNonDiscountAmount(orderInfo.getNonDiscountAmount());
                    order.setReduceAmount(orderInfo.getReduceAmount());
                    order.setPayAmount(orderInfo.getAmount());
                    isScan = true;
                }

                // The combination types are mapped to their base screen type: user scan goes to
                // CODE and POS goes to POS. For example, COMBINATION_POS_PAY is not in the set
                // above, so it reaches PayOrderActivity as POS with isScan false and a null order.
                PaymentType targetType = null;
                if (PaymentType.COMBINATION_USER_SCAN_PAY.equals(paymentType))
                {
                    targetType = PaymentType.CODE;
                }
                else if (PaymentType.COMBINATION_POS_PAY.equals(paymentType))
                {
                    targetType = PaymentType.POS;
                }
                else
                {
                    targetType = paymentType;
                }

                PayOrderActivity.startIntranetOrder(
                    presenter.getContext(), isScan, targetType,
                    orderInfo.getIntranetOrderId(), orderInfo.getAmount(),
                    presenter.roomStatus, orderInfo.getScanSerialNo(), order);
            }
        }
        else if ("cancel".equals(data.getCode()))
        {
            // The cancel is sent as businessId with orderType "intranet". OrderCancelCallback
            // handles the reply after the progress text is shown.
            long orderId = orderInfo.getIntranetOrderId();
            presenter.view.showProgress("取消订单中...");
            Map<String, Object> paramMap = new HashMap();
            paramMap.put("businessId", orderId);
            paramMap.put("orderType", "intranet");
            HttpRequest request = HttpEngine
                .getInstance()
                .getService(BillService.class)
                .cancelOrder(HttpParamUtil.createBody(paramMap));
            HttpEngine.getInstance().request(request, new OrderCancelCallback(presenter));
        }

        // Runs after either branch and for unknown codes, so the dialog always closes once an item
        // is picked.
        presenter.payDialog.dismiss();
    }

    @Override
    public final void onObtainedSupportive(Boolean supportive)
    {
        // Passes the three slots and the result straight to a.c, only cast to the types that call
        // takes.
        com.netease.nimlib.push.net.lbs.a
            .c((Boolean [])presenter, (CountDownLatch)order, (Semaphore)payType, supportive);
    }
}
