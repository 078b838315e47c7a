// Stand-in for the AMap SDK's internal offline-map tile task (no map server): marks the city as downloading.
package com.amap.api.col._3sl;

import android.content.Context;

public final class b extends g0 {
    private final ax city;

    public b(ax city, Context context) {
        this.city = city;
    }

    @Override
    public void runTask() {
        city.k.g();
    }
}
