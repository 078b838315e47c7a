package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Lookups are synchronized on the instance, so entries should only be accessed under that lock.
 */
public final class TranscoderRegistry {
    public final ArrayList entries = new ArrayList();

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> sourceClass;
        public final Class<R> resultClass;
        public final ResourceTransformer<Z, R> transcoder;

        public TranscoderEntry(Class<Z> sourceClass, Class<R> resultClass, ResourceTransformer<Z, R> transcoder) {
            this.sourceClass = sourceClass;
            this.resultClass = resultClass;
            this.transcoder = transcoder;
        }
    }

    public final synchronized ArrayList getTranscoders(Class resourceClass, Class transcodeClass) {
        ArrayList arrayList = new ArrayList();
        // When resourceClass is already a transcodeClass, the one-element list is returned without
        // looking at entries.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            arrayList.add(transcodeClass);
            return arrayList;
        }
        Iterator it = this.entries.iterator();
        while (true) {
            boolean matches = true;
            if (!it.hasNext()) {
                return arrayList;
            }
            TranscoderEntry transcoderEntry = (TranscoderEntry) it.next();
            // An entry matches when it accepts resourceClass or a supertype of it and produces
            // transcodeClass or a subtype. Each match adds transcodeClass, so the list holds one copy
            // per match and is empty when none match.
            if (!transcoderEntry.sourceClass.isAssignableFrom(resourceClass) || !transcodeClass.isAssignableFrom(transcoderEntry.resultClass)) {
                matches = false;
            }
            if (matches) {
                arrayList.add(transcodeClass);
            }
        }
    }
}
