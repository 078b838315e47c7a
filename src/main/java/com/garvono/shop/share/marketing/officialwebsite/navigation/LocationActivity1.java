/*
 * Lets the user search for places by keyword, shows the current position as a map image, and marks
 * one result as selected. Typing in the search box is debounced through pollTask and the handler.
 * The handler builds a JSON query from the trimmed keyword and the last known location, sends it
 * to the POI search service, and hands the response to PoiSearchObserver. The location listener
 * stores each new fix and reloads the map image, so later searches send that fix as pointLonlat.
 * LocationAdapter binds rows from geoPositions, and a row click sets selectedIndex and
 * selectedBean.
 */
package com.garvono.shop.share.marketing.officialwebsite.navigation;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ClubFunction;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.AppUtils2;
import unnamed.BaseActivity3;
import unnamed.BaseRecyclerAdapter;
import unnamed.ClickHandler3;
import unnamed.DisplayUtils;
import unnamed.ImageLoader2;
import unnamed.HttpRequest;
import unnamed.LocationBinding;
import unnamed.LocationPermissionCallback;
import unnamed.PoiSearchObserver;
import unnamed.RootViewProvider;
import unnamed.ShopShareApi2;
import unnamed.ViewBindingUtils;
import unnamed.ViewHolder;

public class LocationActivity1 extends BaseActivity3 {
    public static final int DEFAULT_MODE = 0;

    public LocationBinding binding;
    public final ArrayList<ClubFunction.ClubGeoPositionEntityBean> geoPositions = new ArrayList<>();
    public LocationAdapter adapter;

    public LocationManager locationManager;
    public Location location;
    /**
     * Holds the raw search text. The handler shadows it with an escaped local copy, so this field
     * keeps the unescaped text.
     */
    public String keyword = "";
    public ClubFunction.ClubGeoPositionEntityBean selectedBean;
    /**
     * Starts at -1, meaning no row has been picked yet. LocationItemClickListener sets it together
     * with selectedBean, and convert compares it with each holder's position to show the check
     * mark.
     */
    public int selectedIndex = -1;
    public final LocationPermissionList permissions = new LocationPermissionList();

    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only pollTask sends what 1221, so each search runs on this handler after the typing
            // pause.
            if (msg.what == 1221) {
                keyword = AppUtils2.getTrimmedText(binding.editSearch);
                // An empty keyword sends no request.
                if (TextUtils.isEmpty(keyword)) {
                    return false;
                }
                // Escape backslashes and quotes so the keyword stays a valid JSON string value
                String keyword = LocationActivity1.this.keyword.replace("\\", "\\\\").replace("\"", "\\\"");
                // Locale.US keeps a dot as the decimal separator, so the comma only separates the
                // pair. %f gives six decimals: longitude 121.5 and latitude 31.2 become
                // "121.500000,31.200000". Without a fix the value is an empty string.
                String location =
                        (LocationActivity1.this.location == null) ? "" :
                                String.format(Locale.US, "%f,%f", LocationActivity1.this.location.getLongitude(), LocationActivity1.this.location.getLatitude());
                // Both values are spliced into fixed JSON text. Only the keyword needs escaping,
                // because the location holds just digits, signs, dots and one comma.
                HttpRequest request = HttpEngine.getInstance()
                        .getService(ShopShareApi2.class)
                        .searchMapPoi(String.format("{\"show\":\"2\",\"keyWord\":\"%s\",\"level\":12,\"queryRadius\":5000,\"pointLonlat\":\"%s\",\"queryType\":3,\"start\":0,\"count\":40}",
                                keyword, location),
                                "query", "YOUR_MAP_API_KEY");
                HttpEngine.getInstance().request(request, new PoiSearchObserver(LocationActivity1.this));
            }
            return false;
        }
    });

    // Triggers the keyword search once typing has paused
    public final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(1221);
        }
    };

    public final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Each fix replaces the previous one, so the next search and the next map image use
            // the latest position.
            LocationActivity1.this.location = location;
            loadMapImage();
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public RootViewProvider createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_location1, null, false);
        // id tracks the view about to be looked up, so when a lookup returns null the exception
        // names that view. For example, if map_view is missing, the message ends in its resource
        // name and title is never looked up. search_layout must exist but is not stored in the
        // binding.
        int id = R.id.edit_search;
        ClearEditText editSearch = (ClearEditText) ViewBindingUtils.findChildViewById(R.id.edit_search, view);
        if (editSearch != null) {
            id = R.id.location_recycler;
            RecyclerView locationRecycler = (RecyclerView) ViewBindingUtils.findChildViewById(R.id.location_recycler, view);
            if (locationRecycler != null) {
                id = R.id.map_view;
                ImageView mapView = (ImageView) ViewBindingUtils.findChildViewById(R.id.map_view, view);
                if (mapView != null) {
                    id = R.id.search_layout;
                    if ((LinearLayout) ViewBindingUtils.findChildViewById(R.id.search_layout, view) != null) {
                        id = R.id.title;
                        TitleView titleView = (TitleView) ViewBindingUtils.findChildViewById(R.id.title, view);
                        if (titleView != null) {
                            binding = new LocationBinding((ConstraintLayout) view, editSearch, locationRecycler, mapView, titleView);
                            return binding;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initListener() {
        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removing and reposting restarts the 300 ms wait on every keystroke, so only a
                // pause triggers a search. Keys at 0 ms and 100 ms give one search at about 400
                // ms.
                handler.removeCallbacks(pollTask);
                handler.postDelayed(pollTask, 300L);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.titleView.setRightMenuListener(new ClickHandler3(24, this));
    }

    @Override
    public void initView() {
        setPermissions(permissions);
        checkPermissions(permissions, false, new LocationPermissionCallback(this));
        // setPadding takes pixels, so the top gap is 4 px at any screen density.
        binding.locationRecycler.setPadding(0, 4, 0, 0);
        // A span count of 1 makes the grid a single-column list.
        binding.locationRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        binding.locationRecycler.setAdapter(adapter = new LocationAdapter(R.layout.item_location_view, geoPositions));
    }

    public final class LocationAdapter extends BaseRecyclerAdapter {
        /**
         * Exposes the outer activity so LocationItemClickListener can write the selection back to
         * it.
         */
        final LocationActivity1 activity = LocationActivity1.this;

        LocationAdapter(int layoutId, ArrayList<ClubFunction.ClubGeoPositionEntityBean> data) {
            super(layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, Object item) {
            ClubFunction.ClubGeoPositionEntityBean bean = (ClubFunction.ClubGeoPositionEntityBean) item;
            String shortAddress = bean.getShortAddress();
            String address = bean.getAddress();
            holder.setText2(R.id.short_address, shortAddress);
            // City and address are joined with no separator: city "A" and address "B 1" show as
            // "AB 1".
            holder.setText2(R.id.detail_address, bean.getCity() + address);
            ImageView img = (ImageView) holder.findView(R.id.img_check);
            // Only the selected row shows the check. Every other row is set to GONE, so a reused
            // holder never keeps an old mark.
            if (selectedIndex == holder.getPosition()) {
                img.setVisibility(View.VISIBLE);
            } else {
                img.setVisibility(View.GONE);
            }
            // A new listener is attached on each bind, so it holds the bean this holder currently
            // shows.
            holder.itemView.setOnClickListener(new LocationItemClickListener(this, holder, bean));
        }
    }

    public void loadMapImage() {
        // No map image is requested before the first fix.
        if (location != null) {
            String pointLonlat = String.format(Locale.US, "%f,%f", location.getLongitude(), location.getLatitude());
            String mapUrl = DisplayUtils.buildMapUrl(1080, 2340, pointLonlat);
            ImageLoader2.getInstance().loadImage(binding.mapView, mapUrl, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Dropping the pending pollTask stops a search from firing after the activity is
            // destroyed.
            handler.removeCallbacks(pollTask);
            handler = null;
        }
        if (locationManager != null) {
            // Unregistering stops fixes from reaching the listener, which would otherwise keep
            // loading images into this activity's view.
            locationManager.removeUpdates(locationListener);
        }
    }
}
