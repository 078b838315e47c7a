/*
 * Helpers that let a Robolectric test use the app as a person would. startBackend sets JVM-wide
 * properties that make the app's HTTP calls reach the local backend. login and follow open screens
 * by building each started activity from its intent. Server replies arrive off the main thread, so
 * waitFor, tap and tapRow idle the main looper to run posted work before checking results. texts
 * and find walk only visible views, depth-first. List rows exist only after layout, so row, room
 * and tapRow lay views out before searching.
 */
package com.garvono.shop.share;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.bean.tech.StatusInfo;
import com.garvono.shop.share.room.list.RoomListActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.ShopBackend;

/** Drives the app as a user would under Robolectric: start screens, read what they show, type and tap. */
public final class Screens {
    private Screens() {
    }

    /** Starts the backend stand-in on 127.0.0.1 and points the app's base-URL and Qiniu upload-host settings at it. */
    public static ShopBackend startBackend() throws Exception {
        // System properties are global to the JVM, so every screen started later in the same run
        // uses these addresses.
        ShopBackend backend = ShopBackend.start();
        System.setProperty(HttpEngine.BASE_URL_KEY, backend.baseUrl());
        System.setProperty(unnamed.QiniuUploadUtil.UPLOAD_HOST_KEY, backend.uploadHost());
        // Map search requests go to a path under the same backend URL.
        System.setProperty(HttpEngine.MAP_SEARCH_BASE_KEY, backend.baseUrl() + "/tianditu");
        return backend;
    }

    /** Logs in on the login screen with the account and password as a user would; returns the screen that opens. */
    public static Activity login(String user, String password) {
        // setup() takes the login activity through create, start and resume before any view is
        // touched.
        com.garvono.shop.share.login.LoginActivity login = Robolectric.buildActivity(com.garvono.shop.share.login.LoginActivity.class).setup().get();
        // Steps follow the screen's order: switch the login mode, fill both fields, click
        // img_check, then press login last.
        login.findViewById(R.id.tv_switch_login).performClick();
        type(login, R.id.edt_login_name, user);
        type(login, R.id.edt_pwd, password);
        login.findViewById(R.id.img_check).performClick();
        login.findViewById(R.id.btn_login).performClick();
        // Returns null if login starts no screen within 10 seconds.
        return follow(login, 10000);
    }

    /** Measures and lays the view out on a 1080 x 4000 screen, so that lists bind their rows; returns its texts. */
    public static List<String> layout(View view) {
        // EXACTLY specs force the size whatever the view asks for; the 4000-pixel height lets a
        // RecyclerView bind many rows at once.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return texts(view);
    }

    /** Runs the main looper until the condition holds or the time is up (server calls run off the main thread). */
    public static boolean waitFor(java.util.function.BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        // The do-while checks the condition at least once, even when millis is zero or negative.
        do {
            // Runs every task queued on the main looper, so callbacks posted from background
            // threads take effect before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait at once with false.
                return false;
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** Opens the screen that the given one started last, as Android would (null if none within the time). */
    public static Activity follow(Activity from, long millis) {
        // A one-element array lets the lambda store the intent it found, because captured locals
        // must be effectively final.
        Intent[] next = new Intent[1];
        // Each call removes the intent it returns, so a later follow does not reopen the same
        // screen.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, millis);
        if (next[0] == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            // Starting the activity with the intent itself passes its extras to the new screen.
            Activity activity = Robolectric.buildActivity(cls, next[0]).setup().get();
            // Runs work the new screen posted during setup before returning it.
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A dialog that was shown and then dismissed gives null.
     */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Only the most recent toast counts, so an earlier message is lost once another one appears.
     */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts a person sees in the view tree, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // An empty field reports its hint, as a person would see it; for example, an empty
            // field with hint "Password" yields "Password".
            CharSequence text = view instanceof EditText && ((EditText) view).getText().length() == 0
                    ? ((EditText) view).getHint() : ((TextView) view).getText();
            // Texts are trimmed, and blank ones are left out.
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Taps the visible view showing exactly this text; false if there is none. */
    public static boolean tap(View root, String text) {
        // Matches the first visible TextView whose whole text equals the argument, in depth-first
        // order.
        View view = find(root, text);
        if (view == null) {
            return false;
        }
        view.performClick();
        // Click handlers may post work, so the looper is idled before reporting success.
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** The row of the list that shows this text. */
    public static View row(RecyclerView list, String text) {
        layout(list);
        View row = find(list, text);
        // Climbs from the matching TextView until its parent is the list itself, which makes it
        // the row view.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Taps the list row (or the clickable view) that shows this text, once it shows. */
    public static void tapRow(View root, String text) {
        // layout never returns null, so the first condition only forces a fresh layout on each
        // poll until the text appears; the assertion message is the text.
        org.junit.Assert.assertTrue(text, waitFor(() -> layout(root) != null && find(root, text) != null, 5000));
        View view = find(root, text);
        // Climbs to the nearest ancestor with a click listener, since the matching text itself is
        // often not clickable.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The room grid's status filter entries with their counts, after a refresh. */
    public static List<String> statusCounts(RoomListActivity grid) {
        grid.refreshView.performClick();
        // The counts are read only after the refresh indicator stops, waiting up to 5 seconds.
        org.junit.Assert.assertTrue(waitFor(() -> !grid.refreshLayout.isRefreshing(), 5000));
        List<String> counts = new ArrayList<>();
        // Items are held as plain objects and cast to StatusInfo.
        for (Object status : grid.statusPopup.adapter.items) {
            counts.add(((StatusInfo) status).getListDataString());
        }
        return counts;
    }

    /** The room grid's tile of this room, by its number (a tile's minutes can read like another room's number). */
    public static View room(ViewGroup grid, String number) {
        layout(grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.tv_room_number);
            // Only each tile's tv_room_number is compared, and only as an exact match, so "1" does
            // not match "101"; the first matching tile wins.
            if (name != null && number.contentEquals(name.getText())) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the full text, so a partial match does not count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Sets the text directly without idling the looper; the view with this id must be an EditText.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Saves a picture of the screen (needs @GraphicsMode(NATIVE) on the caller for real pixels). */
    public static void screenshot(View root, String path) throws Exception {
        // createBitmap rejects a zero width or height, so a view that was never laid out gives a 1
        // x 1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
