/*
 * Carries a revoke record: content text, a modify time kept as a string, a numeric operator id and
 * an operator name, each with a plain getter and setter. PayOrderInfo holds one of these in its
 * revokeDetail field.
 */
package com.garvono.shop.share.bean.order;

public class RevokeDetail {

    private String content;
    private String modifyTime;
    private long operatorId;
    private String operatorName;

    public String getContent() {
        return content;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public long getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setOperatorId(long operatorId) {
        this.operatorId = operatorId;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }
}
