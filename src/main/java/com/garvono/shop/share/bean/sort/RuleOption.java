/*
 * Lets a rule option be shown in BottomListDialog. The dialog's text comes from getListDataString,
 * which returns nameCn. The code field is kept separately, so the saved value does not depend on
 * the shown text.
 */
package com.garvono.shop.share.bean.sort;

import unnamed.BottomListDialog;

/**
 * One option of a rotation-group rule; code is what is saved, nameCn what is shown.
 */
public class RuleOption extends BottomListDialog.BottomListItem {
    private String code;
    private String nameCn;

    public String getCode() {
        return code;
    }

    @Override
    public String getListDataString() {
        return getNameCn();
    }

    public String getNameCn() {
        return nameCn;
    }

    @Override
    public boolean isContentVisibility() {
        return true;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }
}
