/*
 * Groups one set of stores: a flag, a cache, an item list holder and a request encoder, plus a
 * nested Options record of list and paging fields. A static volatile instance field and a lock
 * object are declared beside them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DataCenter {

    public static volatile DataCenter instance;
    public static final Object lock = new Object();

    /**
     * Unlike the other stores, session is not final and starts as null.
     */
    public TimedFlag session;

    public final TimedFlag store = new TimedFlag();

    public final CacheStore cacheStore = new CacheStore();

    public final ItemListHolder queue = new ItemListHolder();

    public final RequestEncoder index = new RequestEncoder();

    public static final class Options {
        public long updatedAt;

        public String title;

        public ArrayList records;

        public long start;
        public long end;

        public boolean enabled;

        public List<CellRecord> items;

        public boolean hasMore;

        public byte kind;

        public TimedFlag user;
    }
}
