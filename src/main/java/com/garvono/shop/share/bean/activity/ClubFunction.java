/*
 * Holds the service details of one club: a nested geographic position record, a service image URL,
 * a service phone, a short address and WiFi name and password, all set and read through plain
 * accessors. The field names and the sample in the class comment match one key each, so an object
 * of this shape can be filled from that key layout field by field. No method checks, derives or
 * combines values; each getter returns exactly what the matching setter last stored, or the
 * field's default if it was never set. Position data sits in the nested ClubGeoPositionEntityBean,
 * which the outer object holds by reference.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

/**
 * Implementing Serializable covers the nested bean too, since that class also implements it.
 * Without it, serializing a ClubFunction with a non-null position would throw
 * NotSerializableException. No static serialVersionUID is declared, so the JVM derives one from
 * the class shape, and adding, removing or retyping a field stops older serialized forms from
 * reading back.
 */
public class ClubFunction implements Serializable {

    /**
     * clubGeoPositionEntity : {"id":1,"clubId":0,"province":"","city":"","district":"","provinceCode":"","cityCode":"","districtCode":"","areaCode":"","address":"","shortAddress":"","createTime":"","modifyTime":"","lngx":1,"laty":1,"serialVersionUID":0,"geoHash":""}
     * serviceImageUrl :
     * servicePhone :
     * shortAddress :
     * wifiName :
     * wifiPwd :
     */

    private ClubGeoPositionEntityBean clubGeoPositionEntity;
    private String serviceImageUrl;
    private String servicePhone;
    private String shortAddress;
    private String wifiName;
    /**
     * Kept as a plain String like the other fields and written out with the object when it is
     * serialized; nothing here masks or transforms it.
     */
    private String wifiPwd;

    /**
     * Returns the stored reference itself, so changes made through it change this object's
     * position data; it is null until setClubGeoPositionEntity is called with a value.
     */
    public ClubGeoPositionEntityBean getClubGeoPositionEntity() {
        return clubGeoPositionEntity;
    }

    public String getServiceImageUrl() {
        return serviceImageUrl;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getShortAddress() {
        return shortAddress;
    }

    public String getWifiName() {
        return wifiName;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    /**
     * Stores the given reference as is, with no copy and no null check, so a later change to the
     * passed bean shows up here as well.
     */
    public void setClubGeoPositionEntity(ClubGeoPositionEntityBean clubGeoPositionEntity) {
        this.clubGeoPositionEntity = clubGeoPositionEntity;
    }

    public void setServiceImageUrl(String serviceImageUrl) {
        this.serviceImageUrl = serviceImageUrl;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public void setShortAddress(String shortAddress) {
        this.shortAddress = shortAddress;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }

    /**
     * Static nested class, so it can be created without an outer ClubFunction instance; it carries
     * the region names and codes, the full and short address, the coordinates and a geohash for
     * one club position.
     */
    public static class ClubGeoPositionEntityBean implements Serializable{
        /**
         * id : 1
         * clubId : 0
         * province :
         * city :
         * district :
         * provinceCode :
         * cityCode :
         * districtCode :
         * areaCode :
         * address :
         * shortAddress :
         * createTime :
         * modifyTime :
         * lngx : 1
         * laty : 1
         * serialVersionUID : 0
         * geoHash :
         */

        private long id;
        /**
         * Primitive long, so a club id that was never set reads as 0, not null; the sample in the
         * class comment shows 0 for this key.
         */
        private long clubId;
        private String province;
        private String city;
        private String district;
        private String provinceCode;
        private String cityCode;
        private String districtCode;
        private String areaCode;
        private String address;
        private String shortAddress;
        /**
         * Creation and modification times stay as raw strings; nothing here parses or checks their
         * format, so callers must handle empty or malformed text.
         */
        private String createTime;
        private String modifyTime;
        /**
         * Coordinates are primitive doubles that default to 0.0 when unset; 0.0 cannot be told
         * apart from a real zero coordinate. The sample shows 1 for both keys.
         */
        private double lngx;
        private double laty;
        /**
         * A non-static instance field despite its name, so Java serialization treats it as
         * ordinary state and it does not set this class's serialization version; it only mirrors
         * the key of the same name in the sample.
         */
        private long serialVersionUID;
        /**
         * Stored exactly as supplied; nothing here computes it from lngx and laty, so the two can
         * disagree if set separately.
         */
        private String geoHash;

        public String getAddress() {
            return address;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getCity() {
            return city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public long getClubId() {
            return clubId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDistrict() {
            return district;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public String getGeoHash() {
            return geoHash;
        }

        public long getId() {
            return id;
        }

        public double getLaty() {
            return laty;
        }

        public double getLngx() {
            return lngx;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getProvince() {
            return province;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public long getSerialVersionUID() {
            return serialVersionUID;
        }

        public String getShortAddress() {
            return shortAddress;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setClubId(long clubId) {
            this.clubId = clubId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public void setGeoHash(String geoHash) {
            this.geoHash = geoHash;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLaty(double laty) {
            this.laty = laty;
        }

        /**
         * Accepts any double, including NaN and out-of-range values, because no bounds are
         * checked.
         */
        public void setLngx(double lngx) {
            this.lngx = lngx;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setSerialVersionUID(long serialVersionUID) {
            this.serialVersionUID = serialVersionUID;
        }

        public void setShortAddress(String shortAddress) {
            this.shortAddress = shortAddress;
        }
    }
}
