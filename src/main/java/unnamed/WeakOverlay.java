package unnamed;

import com.amap.api.maps.model.BaseOverlay;

import java.lang.ref.WeakReference;

public final class WeakOverlay extends BaseOverlay {
    public WeakOverlay(OverlayOwner overlayOwner, String id) {
        super(id);
        // The weak reference is created and dropped, so this overlay keeps no hold on the owner.
        new WeakReference<>(overlayOwner);
    }
}
