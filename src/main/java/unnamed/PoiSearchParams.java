/*
 * Holds a PoiSearchV2 query together with its search bound as one immutable value, without
 * validating either.
 */
package unnamed;

import com.amap.api.services.poisearch.PoiSearchV2;

public final class PoiSearchParams {

    public final PoiSearchV2.Query query;

    public final PoiSearchV2.SearchBound searchBound;

    public PoiSearchParams(PoiSearchV2.Query query, PoiSearchV2.SearchBound searchBound) {
        this.query = query;
        this.searchBound = searchBound;
    }
}
