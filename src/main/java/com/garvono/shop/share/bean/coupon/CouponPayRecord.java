/*
 * Adds no fields or methods, so it carries exactly what VerifyRecord declares.
 */
package com.garvono.shop.share.bean.coupon;

public class CouponPayRecord extends VerifyRecord{
}
