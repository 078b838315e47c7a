/*
 * Describes one entry of a bottom list dialog: the dialog gets its text from getListDataString,
 * which returns content, and its visibility from isContentVisibility, which returns the visibility
 * flag.
 */
package com.garvono.shop.share.bean.room;

import unnamed.BottomListDialog;

public class RoomDetailMenuInfo extends BottomListDialog.BottomListItem {

    private String content;
    private String code;
    /**
     * Neither constructor sets this; it stays null until setBillId is called.
     */
    private Long billId;//订单ID
    /**
     * Starts true, so an item is shown unless setVisibility(false) is called.
     */
    private boolean isVisibility = true;    //该菜单列表的item是否可见


    public RoomDetailMenuInfo() {
    }

    public RoomDetailMenuInfo(String content, String code) {
        this.content = content;
        this.code = code;
    }

    @Override
    public boolean isContentVisibility() {
        return isVisibility();
    }

    @Override
    public String getListDataString() {
        return getContent();
    }

    public String getContent() {
        return content;
    }

    public String getCode() {
        return code;
    }

    public Long getBillId() {
        return billId;
    }

    public boolean isVisibility() {
        return isVisibility;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void setVisibility(boolean visibility) {
        isVisibility = visibility;
    }
}
