/*
 * Serializable bag of seven int counters for browses, greetings, moments and visitors; each is
 * stored and returned as given, with no derived values.
 */
package com.garvono.shop.share.bean.call;

import java.io.Serializable;

public class CallHomeInfo implements Serializable {

    /**
     * Primitive int, so an unset counter reads 0 rather than null.
     */
    private int cardBrowseNum;
    private int clubBrowseNum;
    private int greetedNum;
    private int momentBrowseNum;
    /**
     * Separate from momentBrowseNum; nothing here computes one from the other.
     */
    private int momentNewNum;
    /**
     * Independent of visitorNum; the code keeps no rule that the new count fits within the total.
     */
    private int visitorNewNum;
    private int visitorNum;

    public int getCardBrowseNum() {
        return cardBrowseNum;
    }

    public int getClubBrowseNum() {
        return clubBrowseNum;
    }

    public int getGreetedNum() {
        return greetedNum;
    }

    public int getMomentBrowseNum() {
        return momentBrowseNum;
    }

    public int getMomentNewNum() {
        return momentNewNum;
    }

    public int getVisitorNewNum() {
        return visitorNewNum;
    }

    public int getVisitorNum() {
        return visitorNum;
    }

    public void setCardBrowseNum(int cardBrowseNum) {
        this.cardBrowseNum = cardBrowseNum;
    }

    public void setClubBrowseNum(int clubBrowseNum) {
        this.clubBrowseNum = clubBrowseNum;
    }

    public void setGreetedNum(int greetedNum) {
        this.greetedNum = greetedNum;
    }

    public void setMomentBrowseNum(int momentBrowseNum) {
        this.momentBrowseNum = momentBrowseNum;
    }

    public void setMomentNewNum(int momentNewNum) {
        this.momentNewNum = momentNewNum;
    }

    public void setVisitorNewNum(int visitorNewNum) {
        this.visitorNewNum = visitorNewNum;
    }

    public void setVisitorNum(int visitorNum) {
        this.visitorNum = visitorNum;
    }
}
