/*
 * Keeps a FlutterRouterPlugin in a final field; it declares no methods of its own.
 */
package unnamed;

/**
 * Listens to the host activity on behalf of the router plugin.
 */
public final class ActivityEventListener {
    public final FlutterRouterPlugin plugin;

    public ActivityEventListener(FlutterRouterPlugin plugin) {
        this.plugin = plugin;
    }
}
