// Stand-in for the AMap offline-map screen: a plain Activity.
package com.amap.api.maps.offlinemap;

import android.app.Activity;

public class OfflineMapActivity extends Activity {
}
