/*
 * Serializable set of six int counters between users, techs and service, each passed through
 * unchanged by its getter and setter.
 */
package com.garvono.shop.share.bean.call;

import java.io.Serializable;

public class CallMessageInfo implements Serializable {

    /**
     * Each of the user and repeat counters has a Second sibling; the two are set separately and
     * nothing here relates them.
     */
    private int repeatToServiceNum;
    private int repeatToServiceSecondNum;
    /**
     * The two no-response counters are independent of the others; no totals are computed here.
     */
    private int serviceNoResponseNum;
    private int techNoResponseNum;
    private int userToTechNum;
    /**
     * Primitive int, so an unset counter reads 0 and cannot be told apart from a real zero.
     */
    private int userToTechSecondNum;

    public int getRepeatToServiceNum() {
        return repeatToServiceNum;
    }

    public int getRepeatToServiceSecondNum() {
        return repeatToServiceSecondNum;
    }

    public int getServiceNoResponseNum() {
        return serviceNoResponseNum;
    }

    public int getTechNoResponseNum() {
        return techNoResponseNum;
    }

    public int getUserToTechNum() {
        return userToTechNum;
    }

    public int getUserToTechSecondNum() {
        return userToTechSecondNum;
    }

    public void setRepeatToServiceNum(int repeatToServiceNum) {
        this.repeatToServiceNum = repeatToServiceNum;
    }

    public void setRepeatToServiceSecondNum(int repeatToServiceSecondNum) {
        this.repeatToServiceSecondNum = repeatToServiceSecondNum;
    }

    public void setServiceNoResponseNum(int serviceNoResponseNum) {
        this.serviceNoResponseNum = serviceNoResponseNum;
    }

    public void setTechNoResponseNum(int techNoResponseNum) {
        this.techNoResponseNum = techNoResponseNum;
    }

    public void setUserToTechNum(int userToTechNum) {
        this.userToTechNum = userToTechNum;
    }

    public void setUserToTechSecondNum(int userToTechSecondNum) {
        this.userToTechSecondNum = userToTechSecondNum;
    }
}
