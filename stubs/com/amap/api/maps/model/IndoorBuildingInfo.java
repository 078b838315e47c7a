// Stand-in for the AMap IndoorBuildingInfo base class.
package com.amap.api.maps.model;

public class IndoorBuildingInfo {
}
