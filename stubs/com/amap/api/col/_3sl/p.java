// Stand-in for the AMap SDK's internal POI search request: runs it through the real search package.
package com.amap.api.col._3sl;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.poisearch.PoiSearchV2;

import unnamed.PoiSearchParams;

public final class p {
    private final Context context;
    private final PoiSearchParams params;

    public p(Context context, PoiSearchParams params) {
        this.context = context;
        this.params = params;
    }

    public Object m() throws AMapException {
        PoiSearchV2 search = new PoiSearchV2(context, params.query);
        search.setBound(params.searchBound);
        return search.searchPOI();
    }
}
