/*
 * Runs a blocking SharedPreferences commit on whatever thread runs it. It then posts the boolean
 * result to the prefs handler, so the callback runs on that handler's thread rather than the
 * worker's.
 */
package unnamed;

import android.content.SharedPreferences;

public final class CommitRunnable implements Runnable {
    public final MethodChannel.Result2 callback;
    public final PrefsHandler prefs;

    public final SharedPreferences.Editor editor;

    public CommitRunnable(PrefsHandler prefs, SharedPreferences.Editor editor, MethodReplyCallback callback) {
        this.prefs = prefs;
        this.editor = editor;
        this.callback = callback;
    }

    @Override
    public void run() {
        // commit writes synchronously and returns false if the write fails; that value is what the
        // callback receives.
        boolean success = editor.commit();
        prefs.handler.post(new Runnable() {
            @Override
            public void run() {
                callback.success(success);
            }
        });
    }
}
