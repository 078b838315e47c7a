/*
 * Each call reads key and value from the call, then either answers at once (getAll, unknown
 * methods) or stages one change on an editor and passes that editor and the reply callback to a
 * CommitRunnable on the single-thread executor. Because the executor runs one task at a time,
 * writes are committed in the order they arrived.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the shared_preferences channel from the app's "FlutterSharedPreferences" file. Writes
 * are committed on executor and answered on the main thread.
 */
public final class PrefsHandler implements MethodChannel.MethodHandler {
    public final SharedPreferences preferences;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public PrefsHandler(Context context) {
        this.preferences = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
    }

    @Override
    public void handleCall(DataViewHolder call, MethodReplyCallback result) {
        String method = (String) call.root;
        String key = (String) call.getValue("key");
        Object value = call.getValue("value");
        SharedPreferences.Editor editor = preferences.edit();
        switch (method) {
            case "getAll":
                HashMap<String, Object> all = new HashMap<>();
                for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
                    // Only keys with the flutter. prefix are reported, other entries in the same
                    // file stay hidden, and this read runs on the calling thread.
                    if (entry.getKey().startsWith("flutter.")) {
                        all.put(entry.getKey(), entry.getValue());
                    }
                }
                result.success(all);
                return;
            case "setBool":
                // value must be a non-null Boolean; anything else fails on the cast or on
                // unboxing.
                editor.putBoolean(key, (Boolean) value);
                break;
            case "setString":
                editor.putString(key, (String) value);
                break;
            case "setInt":
                // Any Number is stored as a long, so an Integer 5 is saved as 5L.
                editor.putLong(key, ((Number) value).longValue());
                break;
            case "remove":
                editor.remove(key);
                break;
            case "clear":
                // Only flutter.-prefixed keys are removed here, while remove deletes whatever key
                // it is given.
                for (String name : preferences.getAll().keySet()) {
                    if (name.startsWith("flutter.")) {
                        editor.remove(name);
                    }
                }
                break;
            default:
                result.notImplemented();
                return;
        }
        executor.execute(new CommitRunnable(this, editor, result));
    }
}
