/*
 * Holds one coupon configuration as public fields with no accessors, so code reads and writes them
 * directly. Every scalar is boxed and every list or nested object is null until assigned.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;
import java.util.List;

public class ActivityCouponConfigDTOSBean implements Serializable {
	public String businessType;
	public Long businessId;
	public Long id;
	public Integer couponType;
	public Integer couponAmount;
	public String couponName;
	public String couponItemName;
	public Integer totalUseCount; // 总使用次数
	public Integer eachDay; // 每人每天限用次数
	public Integer eachTime; // 每人同一项目限用次数
	public Integer unitPrice; // 单次消费最高抵用金额
	public Integer validityType; // 有效期类型
	public String validityStartTime; // 有效期开始日期
	public String validityEndTime; // 有效期截止日期
	public Integer validityPeriod; // 有效期时长
	/**
	 * These flags are Integers rather than booleans, so null, 0 and any other value are separate
	 * states for callers to handle.
	 */
	public Integer isStackable; // 是否折叠其他优惠
	public Integer chance;
	public Integer validityPeriodUnit;
	public Integer validityDelayPeriod; // 固定日期延后时长
	public Integer validityDelayPeriodUnit; // 固定日期延后时间单位
	public Integer isParticipatePreferential; // 是否参与指定活动.
	public Integer isAppointItem; // 是否指定项目.
	public Integer isAppointGoods; // 是否指定商品
	public List<ItemBusinessRelationDTOBean> itemBusinessRelationDTO;
	public List<GoodsBusinessRelationDTOBean> goodsBusinessRelationDTO;
	/**
	 * Each field whose name contains Echo shares its type with a same-named field without Echo,
	 * but they are separate references, so filling one leaves its counterpart unchanged.
	 */
	public List<ItemBusinessRelationDTOBean> itemBusinessRelationEchoDTO;
	public List<GoodsBusinessRelationDTOBean> goodsBusinessRelationEchoDTO;
	public List<VerifyPlatform> activityPlatformLimitDTO;
	public List<VerifyPlatform> activityPlatformLimitEchoDTO; // 可核销平台--编辑回显
	public List<VerifyPlatform> disablePlatformList; // 禁用平台列表
	public List<ActivityVerifyLimitDTO> activityVerifyLimitDTO;
	public CouponDiscountRuleTemplateDTOBean couponDiscountRuleTemplateDTO;
	public CouponDiscountRuleTemplateDTOBean couponDiscountRuleTemplateEchoDTO;
	public List<ActivityVerifyLimitDTO> activityVerifyLimitEchoDTOS;
}
