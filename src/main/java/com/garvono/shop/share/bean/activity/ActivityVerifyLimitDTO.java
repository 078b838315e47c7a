/*
 * Holds one verification-limit rule as public fields. daySet is an array shared by reference, and
 * its Integer elements may be null.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

public class ActivityVerifyLimitDTO implements Serializable {
	public Integer quantityLimit; // 限定总核销数量
	public String startDate; // 开始生效日期
	public String endDate; // 结束生效日期
	public Integer type;
	public String dayOfWeek; // 每周的生效日期
	public Integer[] daySet;
	public String startHour; // 生效时间-时
	public String startTime; // 生效时间-分
	public String endHour; // 结束时间-时
	public String endTime; // 结束时间-分
	public Integer verifyPlatform; // 可核销平台
}
