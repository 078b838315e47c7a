/*
 * Holds one prize configuration, with its coupon lists and delivery-limit rules, as public fields
 * with no accessors or checks. Boxed values, lists and nested objects stay null until assigned.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;
import java.util.List;

public class ActivityPrizeConfigDTOBean implements Serializable {
	public Long id;
	// 奖品名称
	public String name;
	// 奖品价格
	public Integer salePrice;
	// 销佣类型
	public Integer sellCommissionType;
	// 销佣值
	public Integer sellCommissionValue;
	// 每次派发数量
	public Integer eachCount;
	// 单笔订单抵用金额门槛
	public Integer thresholdAmount;
	// 排序
	public Integer sort;
	// 是否设置应派发上限
	public Integer isPrizeLimit;
	// 总派发量
	public Integer totalCount;
	// 中奖概率
	public Integer winPercent;
	// 代金券数据表
	public List<ActivityCouponConfigDTOSBean> activityCouponConfigDTOS;
	// 用户投放限制规则
	public DeliveryLimitDTOBean deliveryLimitDTO;
	/**
	 * These fields share their types with deliveryLimitDTO and activityCouponConfigDTOS but are
	 * independent references.
	 */
	public DeliveryLimitDTOBean activityDeliveryLimitEchoDTO;
	public List<ActivityCouponConfigDTOSBean> activityCouponConfigEchoDTOS;
}
