// Stand-in for the AMap OfflineMapManager (no map server): keeps each city's download state by name.
package com.amap.api.maps.offlinemap;

import java.util.HashMap;

public class OfflineMapManager {
    private static final int LOADING = 0;
    private static final int PAUSE = 3;

    private final HashMap<String, Integer> states = new HashMap<>();

    /**
     * This only marks the city as loading; the library downloads the city's map data.
     */
    public void downloadByCityName(String cityName) {
        states.put(cityName, LOADING);
    }

    public void pauseByName(String cityName) {
        if (states.containsKey(cityName)) {
            states.put(cityName, PAUSE);
        }
    }

    public void remove(String cityName) {
        states.remove(cityName);
    }
}
