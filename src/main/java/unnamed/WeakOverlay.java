/*
 * Map overlay whose constructor passes its id to BaseOverlay.
 */
package unnamed;

import com.amap.api.maps.model.BaseOverlay;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;

import java.lang.ref.WeakReference;

public final class WeakOverlay extends BaseOverlay {
    public WeakOverlay(IAMapDelegate overlayOwner, String id) {
        super(id);
        new WeakReference<>(overlayOwner);
    }
}
