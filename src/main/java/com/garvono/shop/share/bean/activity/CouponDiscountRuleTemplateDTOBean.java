package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

/**
 * Public fields with no accessors. All are boxed, so any of them may be null when unset.
 */
public class CouponDiscountRuleTemplateDTOBean implements Serializable {
    public String businessType;
    /**
     * discountRuleType : 0
     * multipleDeduction : 0
     * discountAmount : 0
     * originalAmount : 0
     * discountRate : 0
     * id : 1
     */
    public Integer discountRuleType;//优惠类型
    /**
     * Stored as a String even though its codes are numeric.
     */
    public String multipleDeduction;//多重抵扣 0:无 1:会员折扣 2:赠送手推钟
    public Integer discountAmount;//固定价格（除去服务价格剩下的优惠金额）
    public Integer originalAmount;//原价-->暂时没用
    public Integer discountRate;//折扣比例
    public Long id;
}
