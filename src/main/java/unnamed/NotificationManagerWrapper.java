/*
 * Wraps the system notification service, which it fetches from the context at construction. A
 * process-wide static slot holds one side-channel manager, which owns a background HandlerThread.
 * Messages posted to its handler must carry a NotifyTask, and handling one only writes a warning
 * naming the task's id and package.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

/**
 * Posts notifications through the system notification manager. Notifications marked for the side
 * channel go to the side-channel manager's thread instead; no side-channel listener service is
 * installed here, so such a task is only logged.
 */
public final class NotificationManagerWrapper {
    /**
     * Static, so one lock and one manager are shared by every wrapper in the process.
     */
    public static final Object sideChannelLock = new Object();
    public static SideChannelManager sideChannelManager;

    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationManagerWrapper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static final class NotifyTask {
        public final String packageName;
        public final int id;
        public final Notification notification;

        public NotifyTask(String packageName, int id, Notification notification) {
            this.packageName = packageName;
            this.id = id;
            this.notification = notification;
        }
    }

    public static final class SideChannelManager implements Handler.Callback {
        public final Context context;
        public final Handler handler;

        public SideChannelManager(Context context) {
            this.context = context;
            // Each new manager starts its own thread, which runs until its looper quits; the
            // handler delivers messages to handleMessage on that thread.
            HandlerThread thread = new HandlerThread("NotificationManagerCompat");
            thread.start();
            handler = new Handler(thread.getLooper(), this);
        }

        @Override
        public boolean handleMessage(Message msg) {
            // msg.obj is cast without a check, so any other object here throws ClassCastException.
            NotifyTask task = (NotifyTask) msg.obj;
            Log.w("NotifManCompat", "No side channel listener for notification " + task.id + " of " + task.packageName);
            // Returning true marks the message as handled.
            return true;
        }
    }
}
