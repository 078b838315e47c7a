/*
 * Runs an asynchronous AMap POI search on every text change, using the trimmed field text as
 * keyword and the activity's city code. Keyword, query and search object are all stored on the
 * activity, and the activity itself is registered to receive the results.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.poisearch.PoiSearch;
import com.garvono.shop.share.marketing.officialwebsite.navigation.LocationActivity;

public final class PoiSearchTextWatcher implements TextWatcher {
    public final LocationActivity activity;

    public PoiSearchTextWatcher(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.searchKeyword = AppUtils2.getTrimmedText(activity.searchInput);
        // Empty or whitespace-only input starts no search and leaves the earlier query and search
        // object in place.
        if (TextUtils.isEmpty(activity.searchKeyword)) {
            return;
        }

        //构造PoiSearch对象，并设置监听。
        activity.query = new PoiSearch.Query(activity.searchKeyword, "", activity.cityCode);
        activity.query.setPageSize(10);
        // Requests page 0 with ten results per page; "all" asks for the extended result fields.
        activity.query.setPageNum(0);
        activity.query.setExtensions("all");
        try {
            activity.poiSearch = new PoiSearch(activity, activity.query);
        } catch (AMapException e) {
            e.printStackTrace();
            // If the search object cannot be built, this keystroke starts no search and no
            // listener is set.
            return;
        }
        activity.poiSearch.setOnPoiSearchListener(activity);
        activity.poiSearch.searchPOIAsyn(); // 异步POI搜索
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }
}
