/*
 * Public wrapper fields hold one delivery limit; each stays null until assigned, and there are no
 * accessors.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

public class DeliveryLimitDTOBean implements Serializable {
    public Long id;
    public Integer maxCount;
    public Integer period;//周期
    public Integer periodUnit;//周期的单位
    public Integer userRange;//用户范围
}
