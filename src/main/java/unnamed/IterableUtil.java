/*
 * Copies every element of an Iterable, in iteration order, into a new ArrayList and returns it
 * through AppUtils.toListOrEmpty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IterableUtil extends BaseCollectionTool {
    public static final List toList(Iterable listSource) {
        ArrayList arrayList = new ArrayList();
        Iterator iterator = listSource.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            arrayList.add(next);
        }
        return AppUtils.toListOrEmpty(arrayList);
    }
}
