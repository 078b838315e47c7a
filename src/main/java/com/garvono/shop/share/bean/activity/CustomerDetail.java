/*
 * Describes one customer: how many times they took part in activities, their avatar, nickname,
 * phone and user id, a flag for new versus member, and a list of labels. Each field is stored and
 * returned unchanged by its getter and setter. Labels are nested LabelBean objects with an id,
 * name and type.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;
import java.util.List;

/**
 * @Description  用户详情
 */
public class CustomerDetail implements Serializable {
    /**
     * participationNum : 2 参与活动次数
     * avatarUrl : 头像 url
     * labelList : 标签列表
     * isNewCustomer : 1  0:会员 1：新客户
     * nickname :
     * phone :
     * userId : 11
     */

    private Integer participationNum;
    private String avatarUrl;
    private List<LabelBean> labelList;
    /**
     * Boxed Integer, so null is possible besides the two values described above; a check such as
     * `== 1` on the unboxed value throws NullPointerException when it is null.
     */
    private Integer isNewCustomer;
    private String nickname;
    private String phone;
    /**
     * Primitive long; an unset id reads as 0, which callers cannot tell apart from a real id of 0.
     */
    private long userId;

    public Integer getParticipationNum() {
        return participationNum;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Returns the stored list reference, which may be null when no labels were set.
     */
    public List<LabelBean> getLabelList() {
        return labelList;
    }

    public Integer getIsNewCustomer() {
        return isNewCustomer;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public long getUserId() {
        return userId;
    }

    public void setParticipationNum(Integer participationNum) {
        this.participationNum = participationNum;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setLabelList(List<LabelBean> labelList) {
        this.labelList = labelList;
    }

    public void setIsNewCustomer(Integer isNewCustomer) {
        this.isNewCustomer = isNewCustomer;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Static nested and Serializable, so the label list goes along with its CustomerDetail when
     * that object is serialized.
     */
    public static class LabelBean implements Serializable{
        /**
         * id : 1  标签 id
         * name :
         * type :
         */

        private long id;
        private String name;
       /**
        * Boxed Integer, so a label without a type holds null.
        */
       private Integer type;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getType() {
            return type;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }


}
