// Stand-in for the AMap SDK's internal offline-map update check (no map server, so no update is ever known).
package com.amap.api.col._3sl;

import android.content.Context;

public final class a {
    public a(Context context, String storagePath) {
    }

    /** The update information from the server; there is none without one. */
    public Object e() {
        return null;
    }
}
