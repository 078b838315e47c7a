package unnamed;

import com.amap.api.services.poisearch.PoiSearch;

public final class PoiSearchParams {

    public final PoiSearch.Query query;

    public final PoiSearch.SearchBound searchBound;

    public PoiSearchParams(PoiSearch.Query query, PoiSearch.SearchBound searchBound) {
        this.query = query;
        this.searchBound = searchBound;
    }
}
