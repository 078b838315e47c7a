/*
 * Collects one tracked event to upload: its key, type and value, the page and target it relates
 * to, a description of the device and app, the user and club ids, and two timing values. All
 * fields are stored as given, with no validation or formatting. The strings start null and the two
 * times start at 0.
 */
package com.garvono.shop.share.bean;

public class RqUploadUserData {
   /**
    * eventKey, eventType and eventValue are free strings; this class imposes no set of allowed
    * event types.
    */
   private String eventKey;
   private String eventType;
   private String eventValue;
   private String deviceBrand;
   private String deviceId;
   private String deviceModel;
   private String deviceSystemVersion;
   /**
    * deviceType is the only field with a non-zero default. It is 1 on every new instance unless
    * setDeviceType changes it, so callers that never set it still send 1.
    */
   private int deviceType=1;
   private String version;
   private String page;
   private String target;
   private String userId;
   private String userName;
   private String clubId;
   /**
    * launchInitTime and foregroundInitTime are long and carry no unit here. The class neither
    * reads a clock nor checks that the values are set, so 0 is sent when the caller supplies
    * nothing.
    */
   private long launchInitTime;
   private long foregroundInitTime;

   public String getClubId() {
      return clubId;
   }

   public void setClubId(String clubId) {
      this.clubId = clubId;
   }

   public String getPage() {
      return page;
   }

   public void setPage(String page) {
      this.page = page;
   }

   public String getTarget() {
      return target;
   }

   public void setTarget(String target) {
      this.target = target;
   }

   public long getLaunchInitTime() {
      return launchInitTime;
   }

   public void setLaunchInitTime(long launchInitTime) {
      this.launchInitTime = launchInitTime;
   }

   public long getForegroundInitTime() {
      return foregroundInitTime;
   }

   public void setForegroundInitTime(long foregroundInitTime) {
      this.foregroundInitTime = foregroundInitTime;
   }

   public String getDeviceBrand() {
      return deviceBrand;
   }

   public void setDeviceBrand(String deviceBrand) {
      this.deviceBrand = deviceBrand;
   }

   public String getDeviceId() {
      return deviceId;
   }

   public void setDeviceId(String deviceId) {
      this.deviceId = deviceId;
   }

   public String getDeviceModel() {
      return deviceModel;
   }

   public void setDeviceModel(String deviceModel) {
      this.deviceModel = deviceModel;
   }

   public String getDeviceSystemVersion() {
      return deviceSystemVersion;
   }

   public void setDeviceSystemVersion(String deviceSystemVersion) {
      this.deviceSystemVersion = deviceSystemVersion;
   }

   public int getDeviceType() {
      return deviceType;
   }

   public void setDeviceType(int deviceType) {
      this.deviceType = deviceType;
   }

   public String getEventKey() {
      return eventKey;
   }

   public void setEventKey(String eventKey) {
      this.eventKey = eventKey;
   }

   public String getEventType() {
      return eventType;
   }

   public void setEventType(String eventType) {
      this.eventType = eventType;
   }

   public String getEventValue() {
      return eventValue;
   }

   public void setEventValue(String eventValue) {
      this.eventValue = eventValue;
   }

   public String getUserId() {
      return userId;
   }

   public void setUserId(String userId) {
      this.userId = userId;
   }

   public String getUserName() {
      return userName;
   }

   public void setUserName(String userName) {
      this.userName = userName;
   }

   public String getVersion() {
      return version;
   }

   public void setVersion(String version) {
      this.version = version;
   }
}
