/*
 * Contract between the bill presenter and its page: the presenter pushes consumer details, amounts
 * and the remark in, and reads the pay amount, discounts, remark, extra parameters and members
 * back. Amounts are ints throughout.
 */
package unnamed;

import com.garvono.shop.share.bean.member.MemberInfo;
import com.garvono.shop.share.bean.order.ConsumerDetail;

import java.util.List;
import java.util.Map;

/**
 * View of a room bill being paid: its bills, amounts (from the amount view), remark, and the
 * extra amounts or members a combination payment brings.
 */
public interface BillView extends BaseView {
    void showConsumerDetails(List<ConsumerDetail> consumeData);

    void setOriginalAmount(int originAmount);

    void setPayAmountText(int payAmount);

    int getPayAmount();

    int getNonDiscountAmount();

    int getReduceAmount();

    int getDefaultDiscount();

    void setDescription(String remark);

    String getRemark();

    void updateRemarkState();

    Map<String, Integer> getExtraParams();

    List<MemberInfo> getMemberList();
}
