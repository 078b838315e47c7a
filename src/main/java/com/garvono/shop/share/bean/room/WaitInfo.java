/*
 * Flat view bean for one waiting service entry, combining bill, room, guest, bell, item,
 * technician and timing details into a single record with getters and setters only. All ids,
 * counts and amounts are primitives, so an unset one reads 0 and cannot be told apart from a real
 * 0. Text, image and time fields read null when unset. Times are kept as Strings, so no parsing,
 * ordering or time zone handling happens here.
 */
package com.garvono.shop.share.bean.room;

public class WaitInfo {

    private long billId; //账单Id
    private long roomId; // 房间Id
    /**
     * Free text with no format enforced here, kept apart from the numeric ids.
     */
    private String serialNo;
    private long userId; // 客人Id
    private String userNickName; // 客人昵称
    private String userAvatarUrl; // 客人头像
    /**
     * Text value stored beside snId; nothing here keeps sn, snId, bellName and bellCode consistent
     * with each other.
     */
    private String sn;
    private String bellName; // 铃牌名称
    private String bellCode; // 铃牌代码
    private long snId; // 铃牌Id
    private String roomName; // 房间名称
    private String itemName; // 项目名称
    /**
     * itemImage and itemImageUrl are set independently and neither is derived from the other, so a
     * caller that reads both must fill both.
     */
    private String itemImage;
    private String itemImageUrl;
    /**
     * Stored as given with no unit or scale recorded, and not computed from num; any total is the
     * caller's to set.
     */
    private int amount; // 服务金额
    private int num; // 服务数量
    private String unitName; // 服务单位
    private long techGroupId; // 技师组id
    private long techId; // 技师Id
    private String techAvatarUrl; // 技师头像
    private long serviceId; // 服务Id
    /**
     * Time fields are plain Strings, so ordering them, for example checking startTime before
     * endTime, needs parsing by the caller.
     */
    private String startTime; // 开始时间
    private String endTime; // 结束时间
    private String serviceEndTime; // 服务截止时间
    /**
     * Read together with objectId: the id only means something once objectType says which kind of
     * object it is; both are 0 when unset.
     */
    private int objectType; // 大类
    private long objectId; // 具体类别（如房费ID，项目ID，商品ID）
    /**
     * Stored as given; not derived from num or from the time fields.
     */
    private int waitNum; // 未服务
    private String atWorkTime; // 上钟时
    /**
     * An int flag rather than a boolean, so any value is accepted and 0 is the unset default.
     */
    private int isPlan; // 是否排钟

    public int getAmount() {
        return amount;
    }

    public String getAtWorkTime() {
        return atWorkTime;
    }

    public String getBellCode() {
        return bellCode;
    }

    public String getBellName() {
        return bellName;
    }

    public long getBillId() {
        return billId;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * The get prefix on an int means bean introspection names this property isPlan.
     */
    public int getIsPlan() {
        return isPlan;
    }

    public String getItemImage() {
        return itemImage;
    }

    public String getItemImageUrl() {
        return itemImageUrl;
    }

    public String getItemName() {
        return itemName;
    }

    public int getNum() {
        return num;
    }

    public long getObjectId() {
        return objectId;
    }

    public int getObjectType() {
        return objectType;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public long getServiceId() {
        return serviceId;
    }

    public String getSn() {
        return sn;
    }

    public long getSnId() {
        return snId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTechAvatarUrl() {
        return techAvatarUrl;
    }

    public long getTechGroupId() {
        return techGroupId;
    }

    public long getTechId() {
        return techId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public int getWaitNum() {
        return waitNum;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAtWorkTime(String atWorkTime) {
        this.atWorkTime = atWorkTime;
    }

    public void setBellCode(String bellCode) {
        this.bellCode = bellCode;
    }

    public void setBellName(String bellName) {
        this.bellName = bellName;
    }

    public void setBillId(long billId) {
        this.billId = billId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsPlan(int isPlan) {
        this.isPlan = isPlan;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public void setItemImageUrl(String itemImageUrl) {
        this.itemImageUrl = itemImageUrl;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSnId(long snId) {
        this.snId = snId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTechAvatarUrl(String techAvatarUrl) {
        this.techAvatarUrl = techAvatarUrl;
    }

    public void setTechGroupId(long techGroupId) {
        this.techGroupId = techGroupId;
    }

    public void setTechId(long techId) {
        this.techId = techId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setWaitNum(int waitNum) {
        this.waitNum = waitNum;
    }
}
