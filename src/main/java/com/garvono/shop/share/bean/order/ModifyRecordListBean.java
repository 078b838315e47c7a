/*
 * Holds one modification record as four strings: the content, the time, and the operator's id and
 * name. Each is stored and returned as given, so an unset field reads as null.
 */
package com.garvono.shop.share.bean.order;

public class ModifyRecordListBean {
    private String content;
    /**
     * modifyTime is kept as text with no parsing or format check.
     */
    private String modifyTime;
    private String operatorId;
    private String operatorName;

    public String getContent() {
        return content;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getOperatorId() {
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

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }
}
