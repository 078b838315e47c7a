/*
 * Extends the group-and-id-list holder with old and new pid values, a single techId, a club id and
 * a second id list, techIds, which is kept apart from the inherited list.
 */
package com.garvono.shop.share.bean.sort;

import java.util.List;

public class RqUpdateWorkSort extends RqAddTech {

    private long oldPid;
    private long newPid;
    private long techId;
    /**
     * Boxed so that an unset club id stays null; getClubId reports that case as 0.
     */
    private Long clubId;
    private List<Long> techIds;

    public long getClubId() {
        return clubId == null ? 0L : clubId;
    }

    public long getNewPid() {
        return newPid;
    }

    public long getOldPid() {
        return oldPid;
    }

    public long getTechId() {
        return techId;
    }

    public List<Long> getTechIds() {
        return techIds;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setNewPid(long newPid) {
        this.newPid = newPid;
    }

    public void setOldPid(long oldPid) {
        this.oldPid = oldPid;
    }

    public void setTechId(long techId) {
        this.techId = techId;
    }

    public void setTechIds(List<Long> techIds) {
        this.techIds = techIds;
    }
}
