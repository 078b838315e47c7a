/*
 * Keeps a single lazily created instance that posts notifications from a shared
 * NotificationBuilder template held in data. When data is null, every method leaves the template
 * alone. showNotification writes title, ticker, text and time into the template. It copies the
 * template's fields into a platform Notification.Builder, updates a launcher badge by a route
 * chosen from the device manufacturer, and posts the result under a random id. createPendingIntent
 * and createLaunchPendingIntent only store a content intent in the template, so they must run
 * before showNotification for a tap to open anything.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class NotificationHelper {
    /**
     * volatile lets the double-checked locking in getInstance hand out a fully built instance.
     */
    public static volatile NotificationHelper instance;
    public NotificationBuilder data;
    public final String tag = NotificationHelper.class.getSimpleName();
    /**
     * The count passed to the badge routes. Nothing in this class changes it from 0.
     */
    public int badgeCount = 0;

    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    public final void showNotification(Context context, String title, String body) {
        NotificationBuilder data = this.data;
        if (data == null) {
            return;
        }
        // Caller text goes into the template only after passing through limitCharSequence.
        data.contentTitle = NotificationBuilder.limitCharSequence(title);
        data.notification.tickerText = NotificationBuilder.limitCharSequence(title);
        long currentTimeMillis = System.currentTimeMillis();
        data.notification.when = currentTimeMillis;
        data.showWhen = true;
        // number is set to 1 on every post, not accumulated.
        data.number = 1;
        data.contentText = NotificationBuilder.limitCharSequence(body);
        NotificationManagerWrapper notificationManagerCompat = new NotificationManagerWrapper(context);
        // A fresh random id on each call makes each call post a separate notification instead of
        // replacing the last one.
        int id = new Random().nextInt();
        NotificationBuilder notificationBuilder = this.data;
        Bundle extras = new Bundle();
        String channelId = notificationBuilder.channelId;
        // The Builder constructor that takes a channel id, like setTimeoutAfter and
        // setBadgeIconType below, needs API 26 or later.
        Notification.Builder builder = new Notification.Builder(notificationBuilder.context, channelId);
        Notification baseNotification = notificationBuilder.notification;
        Notification.Builder chainedBuilder = builder.setWhen(baseNotification.when)
                .setSmallIcon(baseNotification.icon, baseNotification.iconLevel)
                .setContent(baseNotification.contentView).setTicker(baseNotification.tickerText, null)
                .setVibrate(baseNotification.vibrate)
                .setLights(baseNotification.ledARGB, baseNotification.ledOnMS, baseNotification.ledOffMS);
        // Bits of the template flags map to builder settings: 2 to ongoing, 8 to alert once only,
        // 0x10 to auto cancel, and 0x80 to the full-screen flag.
        chainedBuilder.setOngoing((baseNotification.flags & 2) != 0)
                .setOnlyAlertOnce((baseNotification.flags & 8) != 0)
                .setAutoCancel((baseNotification.flags & 0x10) != 0)
                .setDefaults(baseNotification.defaults).setContentTitle(notificationBuilder.contentTitle)
                .setContentText(notificationBuilder.contentText).setContentInfo(null)
                .setContentIntent(notificationBuilder.contentIntent).setDeleteIntent(baseNotification.deleteIntent)
                .setFullScreenIntent(null, (baseNotification.flags & 0x80) != 0)
                .setLargeIcon((Bitmap) null).setNumber(notificationBuilder.number).setProgress(0, 0, false);
        builder.setSubText(null).setUsesChronometer(false).setPriority(notificationBuilder.priority);
        // Each template action becomes a platform action with no icon, title or intent that
        // carries fixed extras. setSemanticAction is called only from API 28 and setContextual
        // only from API 29, where those methods exist.
        for (NotificationCompat.Action action : notificationBuilder.actions) {
            int sdkInt = Build.VERSION.SDK_INT;
            Notification.Action.Builder actionBuilder = new Notification.Action.Builder(null, null, null);
            Bundle actionExtras = new Bundle();
            actionExtras.putBoolean("android.support.allowGeneratedReplies", false);
            actionBuilder.setAllowGeneratedReplies(false);
            actionExtras.putInt("android.support.action.semanticAction", 0);
            if (sdkInt >= 28) {
                actionBuilder.setSemanticAction(0);
            }
            if (sdkInt >= 29) {
                actionBuilder.setContextual(false);
            }
            actionExtras.putBoolean("android.support.action.showsUserInterface", false);
            actionBuilder.addExtras(actionExtras);
            builder.addAction(actionBuilder.build());
        }
        Bundle builderExtras = notificationBuilder.extras;
        if (builderExtras != null) {
            extras.putAll(builderExtras);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        builder.setShowWhen(notificationBuilder.showWhen);
        builder.setLocalOnly(false).setGroup(null).setGroupSummary(false).setSortKey(null);
        builder.setCategory(null).setColor(Notification.COLOR_DEFAULT).setVisibility(Notification.VISIBILITY_PRIVATE).setPublicVersion(null)
                .setSound(baseNotification.sound, baseNotification.audioAttributes);
        ArrayList<Person> persons = notificationBuilder.people;
        ArrayList<String> peopleUris = notificationBuilder.peopleUris;
        List<String> people = peopleUris;
        // Below API 28 the builder cannot take Person objects, so their URIs are merged with the
        // plain URIs. From API 28 only the plain URIs are added here, and the Person objects are
        // attached further down.
        if (sdkInt < 28) {
            people = NotificationPeople.merge(NotificationPeople.toUris(persons), peopleUris);
        }
        if (people != null && !people.isEmpty()) {
            for (String person : people) {
                builder.addPerson(person);
            }
        }
        ArrayList<NotificationCompat.Action> invisibleActions = notificationBuilder.invisibleActions;
        // Invisible actions are stored under the car extensions key as one bundle per action,
        // keyed by its index as a string; two actions give keys "0" and "1". The existing car
        // bundle and a copy both receive the same actions bundle.
        if (invisibleActions.size() > 0) {
            Bundle carExtensions = notificationBuilder.getExtras().getBundle("android.car.EXTENSIONS");
            if (carExtensions == null) {
                carExtensions = new Bundle();
            }
            Bundle carExtensionsCopy = new Bundle(carExtensions);
            Bundle actionsBundle = new Bundle();
            for (int index = 0; index < invisibleActions.size(); index++) {
                String key = Integer.toString(index);
                Bundle actionBundle = new Bundle();
                actionBundle.putInt("icon", 0);
                actionBundle.putCharSequence("title", null);
                actionBundle.putParcelable("actionIntent", null);
                Bundle actionBundleExtras = new Bundle();
                actionBundleExtras.putBoolean("android.support.allowGeneratedReplies", false);
                actionBundle.putBundle("extras", actionBundleExtras);
                actionBundle.putParcelableArray("remoteInputs", null);
                actionBundle.putBoolean("showsUserInterface", false);
                actionBundle.putInt("semanticAction", 0);
                actionsBundle.putBundle(key, actionBundle);
            }
            carExtensions.putBundle("invisible_actions", actionsBundle);
            carExtensionsCopy.putBundle("invisible_actions", actionsBundle);
            // The car extensions are written back into the template's own extras, and the builder
            // is given those extras next.
            notificationBuilder.getExtras().putBundle("android.car.EXTENSIONS", carExtensions);
            extras.putBundle("android.car.EXTENSIONS", carExtensionsCopy);
        }
        int currentSdkInt = Build.VERSION.SDK_INT;
        builder.setExtras(notificationBuilder.extras).setRemoteInputHistory((CharSequence[]) null);
        builder.setBadgeIconType(notificationBuilder.badgeIconType).setSettingsText(null).setShortcutId(null)
                .setTimeoutAfter(0L).setGroupAlertBehavior(0);
        // With a channel, sound, lights and vibration come from the channel.
        if (!TextUtils.isEmpty(channelId)) {
            builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
        }
        // From API 28 each Person is attached as a platform person.
        if (currentSdkInt >= 28) {
            for (Person person : persons) {
                ApiCompat2.addPerson(builder, person.toAndroidPerson());
            }
        }
        if (Build.VERSION.SDK_INT >= 29) {
            builder.setAllowSystemGeneratedContextualActions(notificationBuilder.allowSystemGeneratedContextualActions);
            builder.setBubbleMetadata(null);
        }
        Notification notification = builder.build();
        int count = badgeCount;
        String manufacturer = Build.MANUFACTURER;
        // The manufacturer maps to a ROM type whose ordinal picks the badge route. Ordinals 1 to 3
        // call setBadgeCount and 4 sends a badge broadcast. Ordinal 5 sets the message count by
        // reflection, but only when Logger3.isSame(6, ...) also holds. Any other value leaves the
        // badge untouched.
        int romOrdinal = Logger3.ordinalOf(StringUtil.romTypeOf(manufacturer));
        if (romOrdinal == 1 || romOrdinal == 2 || romOrdinal == 3) {
            AppUtils.setBadgeCount(context, count);
        } else if (romOrdinal == 4) {
            AppUtils.sendBadgeBroadcast(context, count);
        } else if (romOrdinal == 5 && Logger3.isSame(6, StringUtil.romTypeOf(manufacturer))) {
            try {
                // Reflection failures are only printed, so the notification is still posted when
                // the field or method is absent.
                Object extraNotification = notification.getClass().getDeclaredField("extraNotification").get(notification);
                extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(extraNotification, count);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        Bundle notificationExtras = notification.extras;
        // When the notification's extras ask for the side channel, it is queued to a shared
        // SideChannelManager through its handler, and any notification shown with the same id is
        // cancelled. Otherwise it is posted directly.
        if (notificationExtras != null && notificationExtras.getBoolean("android.support.useSideChannel")) {
            NotificationManagerWrapper.NotifyTask task = new NotificationManagerWrapper.NotifyTask(
                    notificationManagerCompat.context.getPackageName(), id, notification);
            synchronized (NotificationManagerWrapper.sideChannelLock) {
                // The manager is created once, under sideChannelLock, from the application
                // context, so it does not keep the caller's context alive.
                if (NotificationManagerWrapper.sideChannelManager == null) {
                    NotificationManagerWrapper.sideChannelManager = new NotificationManagerWrapper.SideChannelManager(
                            notificationManagerCompat.context.getApplicationContext());
                }
                NotificationManagerWrapper.sideChannelManager.handler.obtainMessage(0, task).sendToTarget();
            }
            notificationManagerCompat.notificationManager.cancel(null, id);
        } else {
            notificationManagerCompat.notificationManager.notify(null, id, notification);
        }
    }

    /**
     * Builds a back stack that ends with intent and turns it into the template's content
     * PendingIntent. Each declared parent activity is inserted at the front, so for an intent to A
     * whose parent is B, whose parent is C, the array is [C, B, A].
     */
    public final void createPendingIntent(Context context, Intent intent) {
        if (context != null) {
            ArrayList<Intent> arrayList = new ArrayList<>();
            ComponentName component = intent.getComponent();
            if (component == null) {
                // With no explicit component, the activity that would handle the intent is
                // resolved. If none resolves, the stack holds only the intent itself.
                component = intent.resolveActivity(context.getPackageManager());
            }
            if (component != null) {
                int size = arrayList.size();
                try {
                    for (Intent parent = NavUtils.getParentActivityIntent(context, component); parent != null;
                            parent = NavUtils.getParentActivityIntent(context, parent.getComponent())) {
                        arrayList.add(size, parent);
                    }
                } catch (PackageManager.NameNotFoundException exception) {
                    Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                    // A parent component that the package manager cannot find is rethrown as
                    // IllegalArgumentException.
                    throw new IllegalArgumentException(exception);
                }
            }
            arrayList.add(intent);
            if (arrayList.isEmpty()) {
                throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
            }
            Intent[] intentArray = arrayList.toArray(new Intent[arrayList.size()]);
            // Only the root of the stack gets the flags that start a fresh task with older
            // activities cleared. It is copied first, so the caller's intent is not changed when
            // it is the root because it has no parents.
            intentArray[0] = new Intent(intentArray[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
            // there. FLAG_UPDATE_CURRENT reuses the one PendingIntent for request code 0 and
            // refreshes its extras.
            PendingIntent pendingIntent = Build.VERSION.SDK_INT >= 31
                    ? PendingIntent.getActivities(context, 0, intentArray, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, null)
                    : PendingIntent.getActivities(context, 0, intentArray, PendingIntent.FLAG_UPDATE_CURRENT, null);
            // The PendingIntent is built even when data is null and is then dropped.
            NotificationBuilder notificationBuilder = this.data;
            if (notificationBuilder == null) {
                return;
            }
            notificationBuilder.contentIntent = pendingIntent;
        }
    }

    /**
     * Works like createPendingIntent but uses the package's launch intent and no back stack. A
     * package with no launch intent leaves the template unchanged.
     */
    public final void createLaunchPendingIntent(Context context) {
        String packageName = context.getPackageName();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= 31
                ? PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                : PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationBuilder notificationBuilder = this.data;
        if (notificationBuilder == null) {
            return;
        }
        notificationBuilder.contentIntent = pendingIntent;
    }
}
