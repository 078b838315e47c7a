/*
 * Wraps a resource in a BitmapDrawableResource built with Android Resources, and returns null for
 * a null resource. The field holds either Resources or, from the binder constructor, a channel on
 * "flutter/system"; transform casts it to Resources.
 */
package unnamed;

import android.content.res.Resources;

public final class FlutterResourceProvider implements ResourceTransformer {
    public final Object resources;

    public FlutterResourceProvider(MessageChannel2 binder) {
        this.resources = new MessageChannel(binder, "flutter/system", MoneyFormatter.codec);
    }

    public FlutterResourceProvider(Resources resources) {
        this.resources = resources;
    }

    @Override
    public final Resource transform(Resource resource, Options options) {
        Resources res = (Resources) this.resources;
        return resource == null ? null : new BitmapDrawableResource(res, resource);
    }
}
