package com.garvono.shop.share.bean.activity;

import java.io.Serializable;
import java.util.List;

/**
 * 活动详情
 */

public class ActivityDetailInfo implements Serializable {
    /**
     * Here the id is a nullable Long, unlike the primitive long used for activityId in
     * ActListDetail and ActShortMessage.
     */
    public Long activityId;//	是		活动id
    public String name;//	是		活动名称
    public String description;//	是		活动描述
    public String actualStartTime;//	是		实际开始时间
    public String actualEndTime;//	是		实际结束时间
    public Integer status;//	是		活动状态: NEW - "新建", ONGOING - "进行中", OFFLINE- "已下线"
    public Integer entranceId;//	是		活动渠道id
    public String triggerCode;//	是		触发成功响应编码: 参考文档
    public Integer dailyLotteryLimit;//	是		每人每日抽奖次数限制
    public Integer totalLotteryLimit;//	是		每人总抽奖次数限制
    public Integer dailyWinLimit;//	是		每人每日中奖次数限制
    public Integer totalWinLimit;//	是		每人总中奖次数限制
    public List<ActivityPrizeConfigDTOBean> activityPrizeConfigDTO;
}
