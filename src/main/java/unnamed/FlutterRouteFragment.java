/*
 * The lifecycle drives the router: onCreate registers the page in ContainerManager under its
 * unique id, onResume and onPause open and hide it, and onDestroy removes it. Every accessor reads
 * the fragment's arguments, so it must be created with the bundle from Builder.buildArguments;
 * requireArguments throws IllegalStateException when there are none.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A Flutter page as a router container: it is registered while it exists and shown to the router
 * while resumed. The url, params and unique id travel in the arguments.
 */
public class FlutterRouteFragment extends FlutterHostFragment implements H5Page {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContainerManager.Holder.instance.allContainers.put(getUniqueId(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        PushDispatcher.Holder.INSTANCE.getPlugin().openContainer(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PushDispatcher.Holder.INSTANCE.getPlugin().hideContainer(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PushDispatcher.Holder.INSTANCE.getPlugin().removeContainer(this);
    }

    @Override
    public HashMap getParams() {
        // Params are stored as a serializable HashMap and are null when the builder had none.
        return (HashMap) requireArguments().getSerializable("params");
    }

    @Override
    public String getUniqueId() {
        return requireArguments().getString("uniqueId");
    }

    @Override
    public String getUrl() {
        return requireArguments().getString("url");
    }

    @Override
    public void setParams(Map<String, Object> map) {
        // Copies the map into a HashMap because a Bundle takes only Serializable values; later
        // changes to the caller's map do not reach the arguments.
        requireArguments().putSerializable("params", new HashMap<>(map));
    }

    public static final class Builder {
        public String url;
        public HashMap<String, Object> params;

        public Bundle buildArguments() {
            Bundle args = new Bundle();
            args.putString("url", url);
            args.putSerializable("params", params);
            // A random UUID per build gives every page instance its own key in the container map.
            args.putString("uniqueId", UUID.randomUUID().toString());
            return args;
        }
    }
}
