/*
 * Map screen for picking a place. It shows the device location on an AMap MapView, puts the
 * located address into the search box and lists POI search results as ClubGeoPositionEntityBean
 * entries. The activity is the map's LocationSource, the location client's listener and the POI
 * search listener. AMap calls activate and deactivate, while the client reports to
 * onLocationChanged. onCreate sets the privacy flags and calls mapView.onCreate before reading the
 * map and building the client. The resume, pause, save and destroy callbacks forward to mapView.
 * onPoiSearched rebuilds the shared results list for the current query only.
 */
package com.garvono.shop.share.marketing.officialwebsite.navigation;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ClubFunction;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionClickListener7;
import unnamed.BaseActivity2;
import unnamed.JsonBase;
import unnamed.LocationAdapter;
import unnamed.LocationPermissionCallback;
import unnamed.PermissionCallback;
import unnamed.Logger2;
import unnamed.PoiSearchTextWatcher;
import unnamed.ToastUtils;

/**
 * Desc 地图页
 */

public class LocationActivity extends BaseActivity2 implements PoiSearch.OnPoiSearchListener, AMapLocationListener, LocationSource {

    public TitleView titleView;
    public RecyclerView recyclerView;
    public MapView mapView;
    public ClearEditText searchInput;

    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption clientOption = null;
    public AMap aMap = null;
    public MyLocationStyle locationStyle = new MyLocationStyle();
    public UiSettings uiSettings;
    /**
     * Set by activate and cleared by deactivate. onLocationChanged passes each successful fix to
     * it so the map can draw the position.
     */
    public LocationSource.OnLocationChangedListener locationChangedListener;

    /**
     * onPoiSearched drops any result whose query does not equal this one, so replies to earlier
     * searches are ignored.
     */
    public PoiSearch.Query query;// Poi查询条件类
    public PoiSearch poiSearch;// POI搜索

    public PoiResult poiResult; // poi返回的结果
    public ClubFunction.ClubGeoPositionEntityBean selectedPosition;
    //计算结果展示
    public final ArrayList<ClubFunction.ClubGeoPositionEntityBean> results = new ArrayList<>();
    //搜索结果适配器
    public LocationAdapter resultAdapter;

    public String cityCode = null;

    public String searchKeyword = "";

    /**
     * Starts at -1, which is outside every list index.
     */
    public int selectedIndex = -1;

    public final PermissionList permissionList = new PermissionList();

    @Override
    public final void activate(OnLocationChangedListener onLocationChangedListener) {
        // The client may be null if its constructor threw in onCreate; then activate only stores
        // the listener.
        this.locationChangedListener = onLocationChangedListener;
        if (this.locationClient != null) {
            this.locationClient.startLocation();
        }
    }

    @Override
    public final void deactivate() {
        //停止定位后，本地定位服务并不会被销毁
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // The client is nulled after being destroyed. A later activate therefore starts nothing,
        // and the null check in onDestroy avoids destroying it twice.
        locationClient = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);

        titleView = (TitleView) findViewById(R.id.title);
        searchInput = (ClearEditText) findViewById(R.id.edit_search);
        recyclerView = (RecyclerView) findViewById(R.id.location_recycler);
        mapView = (MapView) findViewById(R.id.map_view);

        try {
            // Privacy settings are set before any search service is used. A failure is only
            // printed, and setup continues.
            ServiceSettings.updatePrivacyShow(this, true, true);
            ServiceSettings.updatePrivacyAgree(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // mapView gets its onCreate before its map is read on the next line.
        mapView.onCreate(savedInstanceState);

        aMap = mapView.getMap();
        // Keeps the map from zooming out past level 16.
        aMap.setMinZoomLevel(16);
        locationStyle = new MyLocationStyle();
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
        locationStyle.myLocationType(4);
        locationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        locationStyle.strokeColor(-723465); // 设置圆形的边框颜色
        locationStyle.strokeWidth(0); // 设置圆形的边框粗细
        locationStyle.radiusFillColor(-2131429897);
        aMap.setMyLocationStyle(locationStyle);
        // Registering this activity as the location source means AMap drives activate and
        // deactivate once the location layer is enabled below.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setScaleControlsEnabled(true);

        // If the client cannot be built it stays null, and every later use in onCreate, activate,
        // deactivate and onDestroy checks for null first.
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (locationClient != null) {
            locationClient.setLocationListener(this);
            //初始化定位参数
            clientOption = new AMapLocationClientOption();
            //设置定位模式为Hight_Accuracy界面地址
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // The options ask for the latest single fix, with an address and without the location
            // cache. The address is needed because onLocationChanged shows and logs getAddress.
            clientOption.setOnceLocationLatest(true);
            clientOption.setNeedAddress(true);
            clientOption.setLocationCacheEnable(false);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(clientOption);
        }

        addPermissions(permissionList);
        // Location starts here only after the permissions are granted. If they are denied, a toast
        // explains that device location access is needed for this feature.
        requestPermissionList(permissionList, false, new PermissionCallback() {
            @Override
            public void onGranted() {
                if (locationClient != null) {
                    locationClient.startLocation();
                }
            }

            @Override
            public void onDenied() {
                ToastUtils.showToast("需要授权允许获取设备位置信息，否则无法正常使用该功能");
            }
        });

        // The watcher is built with this activity, so it can reach the search state kept in these
        // fields.
        searchInput.addTextChangedListener(new PoiSearchTextWatcher(this));

        //搜索结果列表
        recyclerView.setPadding(0, 4, 0, 0);
        // One span makes the grid a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // The adapter shares the results list, which onPoiSearched clears and refills in place
        // rather than replacing.
        recyclerView.setAdapter(resultAdapter = new LocationAdapter(this, results));

        // The title's right menu handler is built with this activity.
        titleView.setRightMenuListener(new ActionClickListener7(18, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        mapView.onDestroy();
    }

    @Override
    public final void onLocationChanged(AMapLocation aMapLocation) {
        // A null location is ignored.
        if (aMapLocation != null) {
            // Error code 0 is success. Any other code is only logged with its code and info,
            // leaving the search box and cityCode unchanged.
            if (aMapLocation.getErrorCode() == 0) {
                String errText = aMapLocation.getAddress();
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                StringBuffer sb = new StringBuffer();
                sb.append("纬度:" + latitude + "\n");
                sb.append("经度:" + longitude + "\n");
                sb.append("地址:" + errText + "\n");
                Log.i("currentLocation", sb.toString());
                // The address is shown as a short toast as well as logged.
                Toast.makeText(this, errText, Toast.LENGTH_SHORT).show();

                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                aMapLocation.getAccuracy();//获取精度信息
                aMapLocation.getCountry();//国家信息
                aMapLocation.getProvince();//省信息
                aMapLocation.getCity();//城市信息
                aMapLocation.getDistrict();//城区信息
                aMapLocation.getStreet();//街道信息
                aMapLocation.getStreetNum();//街道门牌号信息
                aMapLocation.getCityCode();//城市编码
                aMapLocation.getAdCode();//地区编码
                aMapLocation.getAoiName();//获取当前定位点的AOI信息
                aMapLocation.getBuildingId();//获取当前室内定位的建筑物Id
                aMapLocation.getFloor();//获取当前室内定位的楼层
                aMapLocation.getGpsAccuracyStatus();//获取GPS的当前状态
                //停止定位后，本地定位服务并不会被销毁
                locationClient.stopLocation();
                // The client was just stopped, so each start yields at most one successful fix
                // here. The listener from activate then draws that position.
                if (locationChangedListener != null) {
                    locationChangedListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                }
                cityCode = aMapLocation.getCityCode();
                // setText fires the PoiSearchTextWatcher registered in onCreate, so the located
                // address reaches it as new input.
                searchInput.setText(errText);
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Turns a matching POI search reply into results rows. Code 1000 is handled as success; any
     * other code is shown as an 错误码 (error code) toast.
     */
    @Override
    public final void onPoiSearched(PoiResult result, int rCode) {
        //解析result获取POI信息
        if (rCode == 1000) {
            // A missing result or query counts as no results and leaves the current list
            // untouched.
            if (result == null || result.getQuery() == null) {
                ToastUtils.showToast("无搜索结果");
                return;
            }
            if (result.getQuery().equals(query)) {
                poiResult = result;
                List<PoiItem> poiItemList = poiResult.getPois();
                poiResult.getSearchSuggestionCitys();
                poiResult.getSearchSuggestionKeywords();
                ArrayList<ClubFunction.ClubGeoPositionEntityBean> newData = results;
                // The old rows are cleared before refilling. A reply with no POIs therefore leaves
                // an empty list, which notifyDataSetChanged then shows.
                newData.clear();
                for (PoiItem poiItem : poiItemList) {
                    Logger2.log(Log.INFO, "PoiItem", JsonBase.toJsonString(poiItem));
                    LatLonPoint latLonPoint = poiItem.getLatLonPoint();

                    double longitude = latLonPoint.getLongitude();
                    double latitude = latLonPoint.getLatitude();
                    String poiTitle = poiItem.getTitle();
                    String address = poiItem.getSnippet();
                    String provinceName = poiItem.getProvinceName();
                    String provinceCode = poiItem.getProvinceCode();
                    String areaCode = poiItem.getCityCode();
                    String cityName = poiItem.getCityName();
                    String districtCode = poiItem.getAdCode();
                    String districtName = poiItem.getAdName();

                    // The field mapping: title becomes shortAddress, snippet becomes address, the
                    // POI city code becomes areaCode, and adName and adCode become district and
                    // districtCode.
                    ClubFunction.ClubGeoPositionEntityBean entityBean = new ClubFunction.ClubGeoPositionEntityBean();
                    entityBean.setLaty(latitude);
                    entityBean.setLngx(longitude);
                    entityBean.setShortAddress(poiTitle);
                    entityBean.setAddress(address);
                    entityBean.setProvince(provinceName);
                    entityBean.setProvinceCode(provinceCode);
                    entityBean.setCity(cityName);
                    entityBean.setDistrict(districtName);
                    entityBean.setDistrictCode(districtCode);
                    entityBean.setAreaCode(areaCode);
                    newData.add(entityBean);
                }
                // Refreshed once after the loop, not per row.
                resultAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showToast("错误码" + rCode);
        }
    }

    /**
     * Required by OnPoiSearchListener; the body does nothing.
     */
    @Override
    public final void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
