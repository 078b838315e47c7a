/*
 * Adapts a code, content and remark triple into an item for BottomListDialog, which reads its
 * display text and visibility through the two overridden methods.
 */
package com.garvono.shop.share.bean;

import unnamed.BottomListDialog;

public class BottomListData extends BottomListDialog.BottomListItem{

    private String code;
    private String content;
    private String remark;
    /**
     * Starts true, so items are visible unless setVisibility(false) is called.
     */
    private boolean isVisibility = true;

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }


    /**
     * The dialog's item text is the content, so an item built without content has null text.
     */
    @Override
    public String getListDataString() {
        return getContent();
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Delegates to the visibility flag so the dialog and callers see the same value.
     */
    @Override
    public boolean isContentVisibility() {
        return isVisibility();
    }

    public boolean isVisibility() {
        return isVisibility;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVisibility(boolean visibility) {
        isVisibility = visibility;
    }

    public BottomListData(){

    }

    /**
     * The remark is left null; note that content comes before code in both constructors.
     */
    public BottomListData(String content, String code) {
        this.content = content;
        this.code = code;
    }

    public BottomListData(String content, String code, String remark) {
        this.content = content;
        this.code = code;
        this.remark = remark;
    }


}
