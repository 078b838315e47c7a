/*
 * Keeps one object in store: the Context given to one constructor, or a new map or list chosen by
 * an int. getInstance lazily creates the shared instance, and createHelper casts store to Context.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public final class AppContextHolder {
    public final Object store;
    public static AppContextHolder instance;

    public AppContextHolder(Context context) {
        store = context;
    }

    public static AppContextHolder getInstance() {
        if (instance == null) {
            instance = new AppContextHolder(3);
        }
        return instance;
    }

    public AppContextHolder(int kind) {
        // Only kind 3 gets a HashMap; any other value, such as 0, gets an ArrayList.
        if (kind != 3) {
            store = new ArrayList<>();
        } else {
            store = new HashMap<>();
        }
    }

    public final AlbumWorkflow createHelper() {
        return new AlbumWorkflow((Context) store);
    }
}
