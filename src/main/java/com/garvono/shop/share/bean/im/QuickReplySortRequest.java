/*
 * Wraps the list of QuickReplyInfo entries, each carrying its sort value, as the single field of
 * the sort request body.
 */
package com.garvono.shop.share.bean.im;

import java.util.List;

/**
 * Description: 请求快捷回复排序接口时，自定义的数据结构
 */

public class QuickReplySortRequest {
    private List<QuickReplyInfo> userReplyMsgList;

    public List<QuickReplyInfo> getUserReplyMsgList() {
        return userReplyMsgList;
    }

    public void setUserReplyMsgList(List<QuickReplyInfo> userReplyMsgList) {
        this.userReplyMsgList = userReplyMsgList;
    }
}
