/*
 * Holds one final value whose kind depends on the constructor used: the application context, a
 * HashMap or AtomicInteger, a ValueSource, a HashSet copied from a list or array, or a
 * MessageChannel.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public class ValueHolder {
    public final Object value;

    public ValueHolder(Context context) {
        // The application context is stored rather than the given one, so the holder does not keep
        // an Activity alive.
        this.value = context.getApplicationContext();
    }

    public ValueHolder(int i) {
        // Every int other than 4 gives an empty HashMap; 4 gives an AtomicInteger starting at 0.
        if (i != 4) {
            this.value = new HashMap();
        } else {
            this.value = new AtomicInteger();
        }
    }

    public ValueHolder(ValueSource valueSource) {
        this.value = valueSource;
    }

    public ValueHolder(ArrayList arrayList) {
        // Copying into a HashSet drops duplicate elements and their order.
        this.value = new HashSet(arrayList);
    }

    public ValueHolder(String[] values) {
        this.value = new HashSet(Arrays.asList(values));
    }

    public ValueHolder(MessageChannel2 engineBinder) {
        // The channel is opened on the flutter/lifecycle name, with messages encoded as UTF-8
        // strings.
        this.value = new MessageChannel<>(engineBinder, "flutter/lifecycle", Utf8StringCodec.INSTANCE);
    }
}
