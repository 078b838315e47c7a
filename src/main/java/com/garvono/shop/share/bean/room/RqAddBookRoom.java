/*
 * Request body for booking a room, filled either field by field or from selected objects.
 * setCustomerData copies the customer's name, phone, gender, id and avatar. setProjectData,
 * setRoomData and setTechData each flatten a list into a pair of comma-joined id and name strings,
 * and every entry keeps its trailing comma. Boxed types let fields stay null when they are not
 * set.
 */
package com.garvono.shop.share.bean.room;

import com.garvono.shop.share.bean.customer.MyCustomer;
import com.garvono.shop.share.bean.sort.TechSortInfo;

import java.util.ArrayList;

/**
 * 预约房间请求
 */

public class RqAddBookRoom {
    private Integer gender;//性别
    private String nickName;//名字
    private Integer number;//人数
    private String phone;//手机号
    private String remark;//备注
    private String reserveTime;//开始时间
    private String roomId;//房间id
    private String roomName;//房间名字
    private Long userId;
    private Integer type;//类型
    private String headImage;
    private Long id;
    private String discernCode;
    private String serialNo;//技师编号
    private String techId;
    private String objectName;
    private String objectId;

    public String getDiscernCode() {
        return discernCode;
    }

    public Integer getGender() {
        return gender;
    }

    public String getHeadImage() {
        return headImage;
    }

    public Long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getNumber() {
        return number;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getTechId() {
        return techId;
    }

    public Integer getType() {
        return type;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * A null bean leaves all fields unchanged; otherwise the five customer fields are overwritten,
     * including with nulls the bean returns.
     */
    public void setCustomerData(MyCustomer bean) {
        if (bean == null) {
            return;
        }
        this.nickName = bean.getNickName();
        this.phone = bean.getPhone();
        this.gender = bean.getGender();
        this.userId = bean.getId();
        this.headImage = bean.getAvatarUrl();
    }

    public void setDiscernCode(String discernCode) {
        this.discernCode = discernCode;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Builds objectId and objectName in parallel, appending "," after every item, so the string
     * always ends with a comma. Example: items (7, "A") and (9, "B") give objectId "7,9," and
     * objectName "A,B,". An empty list sets both to "", while a null list leaves both unchanged.
     */
    public void setProjectData(ArrayList<ProjectInfo.ProjectSubData> list) {
        if (list == null) {
            return;
        }
        StringBuilder objectId = new StringBuilder();
        StringBuilder objectName = new StringBuilder();
        for (ProjectInfo.ProjectSubData data : list) {
            objectId.append(data.getItemId());
            objectId.append(",");
            // A null item name is appended as the text "null", as StringBuilder does for null
            // strings.
            objectName.append(data.getItemName());
            objectName.append(",");
        }
        this.objectId = objectId.toString();
        this.objectName = objectName.toString();
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    /**
     * Same comma-joining as setProjectData, using room ids and names, so each roomId position
     * lines up with the roomName at the same position. Example: rooms 3 "V1" and 5 "V2" give
     * "3,5," and "V1,V2,".
     */
    public void setRoomData(ArrayList<RpRoomStatus> list) {
        if (list == null) {
            return;
        }
        StringBuilder roomId = new StringBuilder();
        StringBuilder roomName = new StringBuilder();
        for (RpRoomStatus data : list) {
            roomId.append(data.getRoomId());
            roomId.append(",");
            roomName.append(data.getRoomName());
            roomName.append(",");
        }
        this.roomId = roomId.toString();
        this.roomName = roomName.toString();
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * Joins techId and serialNo from each TechSortInfo with a trailing comma, in list order, so
     * the two strings stay position-aligned; a null list leaves both fields unchanged.
     */
    public void setTechData(ArrayList<TechSortInfo> list) {
        if (list == null) {
            return;
        }
        StringBuilder serialNo = new StringBuilder();
        StringBuilder techId = new StringBuilder();
        for (TechSortInfo data : list) {
            techId.append(data.getTechId());
            techId.append(",");
            serialNo.append(data.getSerialNo());
            serialNo.append(",");
        }
        this.techId = techId.toString();
        this.serialNo = serialNo.toString();
    }

    public void setTechId(String techId) {
        this.techId = techId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
