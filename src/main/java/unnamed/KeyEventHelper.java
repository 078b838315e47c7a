/*
 * Routes key events below API 28 the way the platform does from API 28 on, so views whose
 * unhandled key listeners captured a key also see its later events. dispatchKey walks an activity
 * or dialog through its default dispatch order and falls back to ViewSupport for any other window.
 * dispatchToCapturedView keeps a per-view record of captured key codes in a view tag. Reflective
 * lookups are cached in static fields and tried at most once.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.garvono.shop.share.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Dispatches key events to an activity, dialog or view and, below API 28, lets views
 * that captured a key handle it as an unhandled key event.
 */
public final class KeyEventHelper {

    /**
     * Lets dispatchKey run the caller's own default dispatch: directly from API 28, and as the
     * last step for windows that are neither an activity nor a dialog.
     */
    public interface KeyDispatcher {
        boolean superDispatchKeyEvent(KeyEvent event);
    }

    /**
     * Cached reflective handles stay null when their lookup failed, and the two checked flags stop
     * any retry.
     */
    public static Field onKeyListenerField;
    public static Method onMenuKeyEventMethod;
    public static boolean dialogFieldChecked;
    public static boolean menuMethodChecked;

    /**
     * Below API 28, hands the event to the view that captured its key code.
     *
     * @return true if a view had captured the key
     */
    public static boolean dispatchToCapturedView(View view, KeyEvent event) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // The manager lives in a view tag, so each view keeps its own captured keys across
            // calls.
            ViewSupport.UnhandledKeyManager manager =
                    (ViewSupport.UnhandledKeyManager) view.getTag(R.id.tag_unhandled_key_event_manager);
            if (manager == null) {
                manager = new ViewSupport.UnhandledKeyManager();
                view.setTag(R.id.tag_unhandled_key_event_manager, manager);
            }
            Reference<KeyEvent> lastEvent = manager.lastEvent;
            // each event is looked at only once
            if (lastEvent == null || lastEvent.get() != event) {
                manager.lastEvent = new WeakReference<>(event);
                if (manager.capturedKeys == null) {
                    manager.capturedKeys = new SparseArray<>();
                }
                SparseArray<WeakReference<View>> capturedKeys = manager.capturedKeys;
                WeakReference<View> reference = null;
                // On key release the capture is removed as it is read, so a captured key ends with
                // its up event, while a down event leaves the entry in place.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    int index = capturedKeys.indexOfKey(event.getKeyCode());
                    if (index >= 0) {
                        reference = capturedKeys.valueAt(index);
                        capturedKeys.removeAt(index);
                    }
                }
                if (reference == null) {
                    reference = capturedKeys.get(event.getKeyCode());
                }
                // Any existing capture makes the event count as consumed, even when the view was
                // collected or is detached and receives nothing.
                if (reference != null) {
                    View target = reference.get();
                    if (target != null && target.isAttachedToWindow()) {
                        ViewSupport.UnhandledKeyManager.notifyUnhandledKeyListeners(target, event);
                    }
                    return true;
                }
            }
        }
        // Reached on API 28 and up, for an event already seen, or when no view captured the key
        // code.
        return false;
    }

    /**
     * @param dispatcher either the target activity or dialog
     */
    public static boolean dispatchKey(KeyDispatcher dispatcher, View v, Window.Callback cb, KeyEvent event) {
        if (dispatcher == null)
            return false;

        // from API 28 the platform handles unhandled key events itself
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            return dispatcher.superDispatchKeyEvent(event);

        // Below API 28 an activity runs these steps in order and stops at the first that handles
        // the event: the action bar menu key, the window's views, the unhandled key listeners on
        // the decor, then the activity's own key callbacks.
        if (cb instanceof Activity) {
            Activity activity = (Activity) cb;
            // Called first, as Activity.dispatchKeyEvent does, so the activity sees the
            // interaction even when a later step consumes the key.
            activity.onUserInteraction();
            final Window win = activity.getWindow();

            if (win.hasFeature(Window.FEATURE_ACTION_BAR)) {
                ActionBar actionBar = activity.getActionBar();
                if (event.getKeyCode() == KeyEvent.KEYCODE_MENU
                        && actionBar != null) {
                    // ActionBar#onMenuKeyEvent is not public, so it is looked up once by reflection
                    if (!menuMethodChecked) {
                        try {
                            // The method is looked up on the class of the first action bar seen
                            // and reused for all later calls.
                            onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException ignore) {
                        }
                        // Set even after a failed lookup, so a missing method costs only one
                        // attempt.
                        menuMethodChecked = true;
                    }
                    boolean handled = false;
                    if (onMenuKeyEventMethod != null) {
                        try {
                            // A reflection failure leaves handled false, so the key goes on to the
                            // window.
                            handled = (Boolean) onMenuKeyEventMethod.invoke(actionBar, event);
                        } catch (IllegalAccessException | InvocationTargetException ignored) {
                        }
                    }
                    if (handled) {
                        return true;
                    }
                }
            }
            if (win.superDispatchKeyEvent(event)) {
                return true;
            }
            View decor = win.getDecorView();
            if (ViewSupport.dispatchUnhandled(decor, event)) {
                return true;
            }

            // In the last step the activity gets onKeyDown or onKeyUp, using the decor's
            // dispatcher state to track long presses.
            return event.dispatch(activity, decor != null
                    ? decor.getKeyDispatcherState() : null, activity);
        }
        // Dialogs follow the same order, except that the dialog's own key listener comes first in
        // place of the action bar step.
        if (cb instanceof Dialog) {
            Dialog dialog = (Dialog) cb;

            if (!dialogFieldChecked) {
                try {
                    // Reads Dialog's private key listener field, since Dialog has no public getter
                    // for it.
                    onKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                    onKeyListenerField.setAccessible(true);
                } catch (NoSuchFieldException ignore) {
                }
                dialogFieldChecked = true;
            }
            DialogInterface.OnKeyListener keyListener = null;
            if (onKeyListenerField != null) try {
                keyListener =
                        (DialogInterface.OnKeyListener) onKeyListenerField.get(dialog);
            } catch (IllegalAccessException ignored) {
            }
            if (keyListener != null && keyListener.onKey(dialog, event.getKeyCode(), event)) {
                return true;
            }
            Window win = dialog.getWindow();
            if (win.superDispatchKeyEvent(event)) {
                return true;
            }
            View decor = win.getDecorView();
            if (ViewSupport.dispatchUnhandled(decor, event)) {
                return true;
            }

            return event.dispatch(dialog, decor != null
                    ? decor.getKeyDispatcherState() : null, dialog);
        }

        // For any other window, the view's unhandled key listeners run first when a view is given,
        // and otherwise the dispatcher's default dispatch runs.
        return v != null && ViewSupport.dispatchUnhandled(v, event)
                || dispatcher.superDispatchKeyEvent(event);
    }
}
