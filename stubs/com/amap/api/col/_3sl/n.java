// Stand-in for the AMap SDK's internal POI-by-id request: runs it through the real search package.
package com.amap.api.col._3sl;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.poisearch.PoiSearchV2;

public final class n {
    private final Context context;
    private final String id;
    private final PoiSearchV2.Query query;

    public n(Context context, String id, PoiSearchV2.Query query) {
        this.context = context;
        this.id = id;
        this.query = query;
    }

    public Object m() throws AMapException {
        return new PoiSearchV2(context, query).searchPOIId(id);
    }
}
