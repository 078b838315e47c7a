/*
 * Describes one recharge package of a member type: the amount to recharge, the extra amount given
 * with it, the rule ids it links to, and the gifts it carries as GiftInfo objects. isSelect is a
 * plain flag kept on the object, with no link to the other fields.
 */
package com.garvono.shop.share.bean.member;

import java.util.List;

public class MemberPackage {

    private long activateAllocateRuleId;
    /**
     * getGiftVOList returns the stored list itself, so edits made through it change this package.
     * The list is null until set.
     */
    private List<GiftInfo> giftVOList;
    private long id;
    private boolean isSelect;
    private long memberTypeId;
    private long rechargeAllocateRuleId;
    /**
     * rechargeAmount and rechargeGiftAmount are stored separately. Nothing here adds them together
     * or checks one against the other.
     */
    private int rechargeAmount;
    private int rechargeGiftAmount;

    public long getActivateAllocateRuleId() {
        return activateAllocateRuleId;
    }

    public List<GiftInfo> getGiftVOList() {
        return giftVOList;
    }

    public long getId() {
        return id;
    }

    public long getMemberTypeId() {
        return memberTypeId;
    }

    public long getRechargeAllocateRuleId() {
        return rechargeAllocateRuleId;
    }

    public int getRechargeAmount() {
        return rechargeAmount;
    }

    public int getRechargeGiftAmount() {
        return rechargeGiftAmount;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setActivateAllocateRuleId(long activateAllocateRuleId) {
        this.activateAllocateRuleId = activateAllocateRuleId;
    }

    public void setGiftVOList(List<GiftInfo> giftVOList) {
        this.giftVOList = giftVOList;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMemberTypeId(long memberTypeId) {
        this.memberTypeId = memberTypeId;
    }
    public void setRechargeAllocateRuleId(long rechargeAllocateRuleId) {
        this.rechargeAllocateRuleId = rechargeAllocateRuleId;
    }

    public void setRechargeAmount(int rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRechargeGiftAmount(int rechargeGiftAmount) {
        this.rechargeGiftAmount = rechargeGiftAmount;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
