/*
 * Drives the app under Robolectric on a small xhdpi screen by dispatching real touch events, and
 * checks every window it reaches. A fresh backend is started before each test and stopped after
 * it. The walk always calls check on a window before tapping in it: check runs visit over the view
 * tree, collects faults (zero size, off the screen, covered at the centre) and returns a Checked
 * list from which the next control is fetched by id or text. touch builds a down and up pair at
 * that control's centre and idles the main looper. target mirrors touch dispatch to find which
 * view a centre tap would reach.
 */
package com.garvono.shop.share;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvono.shop.share.login.LoginActivity;
import com.garvono.shop.share.main.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.ShopBackend;

/**
 * The screens within three touches of the start on a phone of 360 x 740 dp: every control and text that shows has a
 * size, lies on the screen (or in something that scrolls) and is reached by a touch at its centre; the walk itself
 * goes by touches, from the consent dialog through the login to the main tabs and the screens they open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class SmallScreenWalkTest {
    private ShopBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void everyControlOnTheWayInShowsAndTakesATouch() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog consent = Screens.dialog();
        assertNotNull("consent dialog", consent);
        // The consent dialog's button is fetched by its label from the views check accepted; get
        // throws if check never saw it.
        View agree = check(consent.getWindow().getDecorView(), "consent").get("同意");
        touch(agree);
        Activity login = Screens.follow(launcher, 5000);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        touch(check(login, "login").get(R.id.tv_switch_login));
        Screens.type(login, R.id.edt_login_name, "manager");
        Screens.type(login, R.id.edt_pwd, "manager123");
        // The form is checked again after typing, so the checkbox and login button are fetched
        // from the layout as it now stands.
        Checked form = check(login, "password login");
        // img_check is ticked before btn_login is touched.
        touch(form.get(R.id.img_check));
        touch(form.get(R.id.btn_login));
        Activity main = Screens.follow(login, 10000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // The tab walk begins only once the main window shows the text "696.00" somewhere in its
        // tree.
        Screens.waitFor(() -> Screens.texts(main.getWindow().getDecorView()).contains("696.00"), 10000);
        // Each row starts with a tab's label; every further label must be on that tab's page and
        // open another activity. For example, the second row taps its tab and then each of its
        // five entries in turn.
        String[][] ways = {
            {"首页", "Harbour Spa", "房态", "技师", "动牌", "员工", "服务通知（3）", "内网账单", "记账", "待服务", "会员"},
            {"营销", "活动管理", "微官网", "门店二维码", "访客数据", "创建活动"},
            {"客户", "召唤助手", "群发记录", "召唤消息", "召唤结算"},
            {"点点", "用户"},
            {"数据", "营业数据"},
        };
        for (String[] way : ways) {
            View tab = Screens.find(main.findViewById(R.id.tab_menu), way[0]);
            assertNotNull(way[0], tab);
            touch(tab);
            // Drawing frames lets the tab's page finish sliding, so check reads the locations
            // where the page settles rather than ones from mid-animation.
            frames(main.getWindow().getDecorView());
            for (int i = 1; i < way.length; i++) {
                touch(check(main, way[0]).get(way[i]));
                Activity next = Screens.follow(main, 5000);
                assertNotNull(way[0] + " > " + way[i] + " opens nothing", next);
                Screens.waitFor(() -> false, 500);
                check(next, way[0] + " > " + way[i]);
                // Finishing the opened screen returns the walk to main, where the next label on
                // the same page is looked up.
                next.finish();
            }
        }
    }

    /** Lets a second of frames pass, drawn as the screen draws them, so that the pages slide into place. */
    private static void frames(View root) {
        // The root must already be laid out: a width or height of 0 makes createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms each advance the clock by about 960 ms.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** Taps the view as a finger would: a touch at its centre, dispatched from the window's root. */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre comes from the view's window location, e.g. a view at (40, 100) sized 200 x
        // 48 is touched at (140, 124).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // Both events share one downTime and the up comes 50 ms later, so the pair reads as a
        // short tap rather than a long press.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        // Dispatching from the root lets every parent intercept or route the touch as it would on
        // a device.
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // Idling runs the click that the view posts on ACTION_UP, and whatever that click posts,
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Checked check(Activity screen, String where) {
        return check(screen.getWindow().getDecorView(), where);
    }

    /** Checks every control and text that shows in the window; returns them, to be tapped by text or id. */
    private static Checked check(View root, String where) {
        Screens.waitFor(() -> false, 300);
        Checked checked = new Checked();
        List<String> faults = new ArrayList<>();
        visit(root, root, checked, faults);
        if (!faults.isEmpty()) {
            fail(where + ": " + faults);
        }
        return checked;
    }

    private static void visit(View view, View root, Checked checked, List<String> faults) {
        // Hidden and gone views are skipped together with their subtrees, and so is an ImageView
        // sitting directly inside a SwipeRefreshLayout.
        if (view.getVisibility() != View.VISIBLE || view.getParent() instanceof SwipeRefreshLayout && view instanceof ImageView) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        boolean scrolls = inScrollingParent(view);
        // Inside a scrolling container, a view wholly outside the window is skipped with its
        // subtree. For example, the root is 1480 px tall (740 dp at xhdpi), so a row starting at y
        // 1500 is skipped.
        if (scrolls && (at[0] >= root.getWidth() || at[1] >= root.getHeight() || at[0] + view.getWidth() <= 0 || at[1] + view.getHeight() <= 0)) {
            return;
        }
        // Only views with a click listener, or TextViews with non-empty text, are judged; other
        // views are only walked through.
        boolean shown = view.hasOnClickListeners() || view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (shown && !inLaterRow(view)) {
            String name = describe(view);
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + " is 0 px");
            } else if (!scrolls && (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > root.getWidth() || at[1] + view.getHeight() > root.getHeight())) {
                faults.add(name + " lies off the screen");
            } else if (view.hasOnClickListeners() && at[1] + view.getHeight() / 2 < root.getHeight() && at[0] + view.getWidth() / 2 < root.getWidth()) {
                View reached = target(root, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
                // A touch that lands on a clickable descendant of the view still counts as
                // reaching it.
                if (reached != view && !isAncestor(view, reached)) {
                    faults.add(name + " is covered by " + (reached == null ? "nothing that takes a touch" : describe(reached)));
                }
            }
            checked.views.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visit(group.getChildAt(i), root, checked, faults);
            }
        }
    }

    /** The view that a touch at (x, y) reaches, as ViewGroup.dispatchTouchEvent picks it: topmost child first. */
    private static View target(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Views are compared by window coordinates, so nested offsets and scrolled positions need
        // no arithmetic here.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Later children are drawn on top, so they are tried first, as in dispatch without
            // custom drawing order.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View reached = target(group.getChildAt(i), x, y);
                if (reached != null) {
                    return reached;
                }
            }
        }
        // A leaf that is not clickable yields null, so the caller moves on to lower siblings and
        // then to the parent itself.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean isAncestor(View ancestor, View view) {
        // A null view yields false, which covers target finding nothing.
        for (Object parent = view == null ? null : view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static boolean inScrollingParent(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            // Matching on the class name also catches ScrollView, HorizontalScrollView,
            // NestedScrollView and ViewPager classes without referring to them.
            if (parent instanceof AbsListView || parent instanceof RecyclerView || parent.getClass().getName().contains("Scroll")
                    || parent.getClass().getName().contains("ViewPager")) {
                return true;
            }
        }
        return false;
    }

    /** A list's rows after the first repeat its layout: only the first is checked. */
    private static boolean inLaterRow(View view) {
        View row = view;
        // row follows the ancestor directly under the current parent. For a text in a list's third
        // child, the index is 2, so the text is skipped.
        for (Object parent = view.getParent(); parent instanceof View; row = (View) parent, parent = ((View) parent).getParent()) {
            if (parent instanceof RecyclerView || parent instanceof AbsListView) {
                // Only the nearest list decides, and index 0 is the first attached child, not
                // necessarily the adapter's first item.
                return ((ViewGroup) parent).indexOfChild(row) > 0;
            }
        }
        return false;
    }

    private static String describe(View view) {
        String id = view.getClass().getSimpleName();
        // Ids without a resource entry throw NotFoundException, so the name falls back to the
        // class name plus the number.
        if (view.getId() > 0) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (android.content.res.Resources.NotFoundException generated) {
                id += "#" + view.getId();
            }
        }
        return view instanceof TextView ? id + " '" + ((TextView) view).getText() + "'" : id;
    }

    /** The controls and texts a check saw. */
    private static final class Checked {
        final List<View> views = new ArrayList<>();

        /**
         * Returns the first match in the pre-order of visit; throwing AssertionError fails the
         * test with the missing id.
         */
        View get(int id) {
            for (View view : views) {
                if (view.getId() == id) {
                    return view;
                }
            }
            throw new AssertionError("no control " + id);
        }

        View get(String text) {
            for (View view : views) {
                // contentEquals compares the view's whole text, so a label that is only part of a
                // longer text is not found.
                if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                    return view;
                }
            }
            throw new AssertionError("no text " + text);
        }
    }
}
