/*
 * Gathers the parts of a notification in public mutable fields before NotificationHelper builds
 * it, keeping a raw Notification for the fields that have no slot of their own here. The lists of
 * actions and people start empty, extras are created on first request, and the constructor stamps
 * the time.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;

import java.util.ArrayList;

/**
 * What a notification is built from: its texts, intent, number, priority, channel and the
 * underlying notification's sound, icon and flags. NotificationHelper turns it into a
 * notification.
 */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public final ArrayList<NotificationCompat.Action> actions = new ArrayList<>();
    public final ArrayList<NotificationCompat.Action> invisibleActions = new ArrayList<>();
    public final ArrayList<Person> people = new ArrayList<>();
    public final ArrayList<String> peopleUris = new ArrayList<>();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int number;
    public int priority;
    public boolean showWhen = true;
    public int badgeIconType;
    public boolean allowSystemGeneratedContextualActions = true;
    public Bundle extras;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // The timestamp is taken at construction, not at posting, so a builder kept around shows
        // its creation time.
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
    }

    public Bundle getExtras() {
        // Extras are created lazily, so the field stays null until someone asks; callers should
        // use this getter rather than read the field.
        if (extras == null) {
            extras = new Bundle();
        }
        return extras;
    }

    /**
     * Texts longer than 5120 characters are cut to that length.
     */
    public static CharSequence limitCharSequence(CharSequence text) {
        // Null and short texts come back unchanged; a 6000-character text comes back as its first
        // 5120 characters.
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }
}
