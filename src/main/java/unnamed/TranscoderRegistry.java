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

    public final synchronized ArrayList getTranscoders(Class cls, Class cls2) {
        ArrayList arrayList = new ArrayList();
        // When cls is already a cls2, the one-element list is returned without looking at entries.
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
            return arrayList;
        }
        Iterator it = this.entries.iterator();
        while (true) {
            boolean z = true;
            if (!it.hasNext()) {
                return arrayList;
            }
            TranscoderEntry transcoderEntry = (TranscoderEntry) it.next();
            // An entry matches when it accepts cls or a supertype of it and produces cls2 or a
            // subtype. Each match adds cls2, so the list holds one copy per match and is empty
            // when none match.
            if (!transcoderEntry.sourceClass.isAssignableFrom(cls) || !cls2.isAssignableFrom(transcoderEntry.resultClass)) {
                z = false;
            }
            if (z) {
                arrayList.add(cls2);
            }
        }
    }
}
