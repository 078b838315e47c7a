/*
 * Extends the map SDK's indoor building info with public fields that callers fill in: floor
 * indexes and names, a center point, the current floor index and a floor count. center starts as
 * null.
 */
package unnamed;

import android.graphics.Point;

import com.amap.api.maps.model.IndoorBuildingInfo;

public final class IndoorBuildingDetail extends IndoorBuildingInfo {
    public int[] floorIndexes;
    public String[] floorNames;
    public Point center;
    public int currentFloorIndex;
    public int floorCount;

    public IndoorBuildingDetail() {
        this.center = null;
    }
}
