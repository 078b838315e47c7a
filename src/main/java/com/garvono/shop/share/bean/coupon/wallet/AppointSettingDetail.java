/*
 * Extends AppointSetting with per-club detail: an appointment amount, a deduction amount, a
 * validity day count, a description and a long club id. It inherits both reward amounts and
 * titles, so one instance carries all of those fields through plain getters and setters with no
 * validation.
 */
package com.garvono.shop.share.bean.coupon.wallet;

public class AppointSettingDetail extends AppointSetting {
    private int appointmentAmount;
    private long clubId;
    private int deductionAmount;
    private String description;
    /**
     * The value is stored as given; nothing stops a zero or negative count.
     */
    private int validityDay;

    public int getAppointmentAmount() {
        return appointmentAmount;
    }

    public long getClubId() {
        return clubId;
    }

    public int getDeductionAmount() {
        return deductionAmount;
    }

    public String getDescription() {
        return description;
    }

    public int getValidityDay() {
        return validityDay;
    }

    public void setAppointmentAmount(int appointmentAmount) {
        this.appointmentAmount = appointmentAmount;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setDeductionAmount(int deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setValidityDay(int validityDay) {
        this.validityDay = validityDay;
    }
}
