/*
 * Holds extension data for choosing a point of sale: the receiving user's name, the seller account
 * id, an integer type, and a list of avatar URLs.
 */
package com.garvono.shop.share.bean.im;

import java.util.List;

/**
 * @Description 类描述：选择售点，拓展字段
 */

public class ExtServerInfo {

    private String receiveUserName;
    private String sellerAccid;
    private int type;
    /**
     * The setter stores the list reference as given, so the caller and this object share one list,
     * which is null until set.
     */
    private List<String> avatarUrlList;

    public List<String> getAvatarUrlList() {
        return avatarUrlList;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public String getSellerAccid() {
        return sellerAccid;
    }

    public int getType() {
        return type;
    }

    public void setAvatarUrlList(List<String> avatarUrlList) {
        this.avatarUrlList = avatarUrlList;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    public void setSellerAccid(String sellerAccid) {
        this.sellerAccid = sellerAccid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
