/*
 * Holds a map POI search response: a keyword, a result count, a result type, a status block and a
 * list of POI entries, each entry a flat set of string fields. Neither this class nor its nested
 * types implement Serializable, so instances cannot go through Java serialization. Nothing here
 * parses numbers or positions; every value is returned exactly as set.
 */
package com.garvono.shop.share.bean.activity.map;

import java.util.List;

public class TDMapPOI {

    /**
     * The count is text, not a number; callers comparing it with the size of pois must parse it
     * first.
     */
    private String count;
    private String keyWord;
    /**
     * Primitive int, so an absent value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int resultType;
    /**
     * Null until set; check it before reading infocode or cndesc.
     */
    private ResultStatus status;
    /**
     * Null until set and stored by reference, so callers must handle both a null and an empty
     * list.
     */
    private List<POIData> pois;

    public String getCount() {
        return count;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public List<POIData> getPois() {
        return pois;
    }

    public int getResultType() {
        return resultType;
    }

    public ResultStatus getStatus() {
        return status;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setPois(List<POIData> pois) {
        this.pois = pois;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setStatus(ResultStatus status) {
        this.status = status;
    }

    /**
     * Static nested, which lets it be created by reflection without an outer TDMapPOI.
     */
    public static class ResultStatus {

        private String cndesc;
        /**
         * Primitive int, so a status with no code reads as 0.
         */
        private int infocode;

        public String getCndesc() {
            return cndesc;
        }

        public int getInfocode() {
            return infocode;
        }

        public void setCndesc(String cndesc) {
            this.cndesc = cndesc;
        }

        public void setInfocode(int infocode) {
            this.infocode = infocode;
        }
    }

    /**
     * One search hit; all eighteen fields are strings, including distance, lonlat and every code,
     * so any numeric use needs parsing, and a failed parse is the caller's to handle.
     */
    public static class POIData {

        private String address;
        /**
         * Name and code pairs for city, county and province are independent fields; nothing keeps
         * a name and its code in agreement.
         */
        private String city;
        private String cityCode;
        private String county;
        private String countyCode;
        /**
         * Text; nothing here states its unit or parses it.
         */
        private String distance;
        private String eaddress;
        private String ename;
        /**
         * Kept as a string like the other ids, so leading zeros or non-digits survive untouched.
         */
        private String hotPointID;
        /**
         * A single string; nothing here splits or validates it.
         */
        private String lonlat;
        private String name;
        private String phone;
        private String poiType;
        private String province;
        private String provinceCode;
        private String source;
        private String typeCode;
        private String typeName;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCounty() {
            return county;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public String getDistance() {
            return distance;
        }

        public String getEaddress() {
            return eaddress;
        }

        public String getEname() {
            return ename;
        }

        public String getHotPointID() {
            return hotPointID;
        }

        public String getLonlat() {
            return lonlat;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPoiType() {
            return poiType;
        }

        public String getProvince() {
            return province;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getSource() {
            return source;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setCountyCode(String countyCode) {
            this.countyCode = countyCode;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setEaddress(String eaddress) {
            this.eaddress = eaddress;
        }

        public void setEname(String ename) {
            this.ename = ename;
        }

        public void setHotPointID(String hotPointID) {
            this.hotPointID = hotPointID;
        }

        public void setLonlat(String lonlat) {
            this.lonlat = lonlat;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPoiType(String poiType) {
            this.poiType = poiType;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
