/*
 * Passes tile requests to a shared loader and keeps one task per URL in an insertion-ordered map,
 * so a repeated URL reuses the task created the first time. The constructor builds the loader from
 * a configuration based on f0.d; if any Throwable occurs, it is printed and loader stays null.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;

public final class TileRequestManager {
    // One task is kept per URL; the loader always runs the cached task.
    public final void loadTile(com.amap.api.col._3sl.ax request, Context context) throws ConfigException {
        if (!this.taskCache.containsKey(request.getUrl())) {
            com.amap.api.col._3sl.b task = new com.amap.api.col._3sl.b(request, context.getApplicationContext());
            synchronized (this.taskCache) {
                this.taskCache.put(request.getUrl(), task);
            }
        }

        this.loader.a(this.taskCache.get(request.getUrl()));
    }

    public TileRequestManager() {
        try {
            if (this.loader == null) {
                Object defaultConfig = com.amap.api.col._3sl.f0.d;
                com.amap.api.col._3sl.e0.a builder = new com.amap.api.col._3sl.e0.a();
                builder.a = com.amap.api.col._3sl.f0.d;
                com.amap.api.col._3sl.e0 config = builder.a();
                this.loader = new com.amap.api.col._3sl.f0(config);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public com.amap.api.col._3sl.f0 loader;
    /**
     * Keys are request URLs; no entry is removed in this class, so the map grows with each
     * distinct URL.
     */
    public final LinkedHashMap<String, com.amap.api.col._3sl.g0> taskCache = new LinkedHashMap<>();
    public static TileRequestManager instance;

}
