/*
 * Drives the app end to end under Robolectric on a 360×640 dp xhdpi screen with native graphics,
 * as one JUnit method with no assertions. start brings up ShopBackend, launches LauncherActivity,
 * accepts the consent dialog if one is showing, then follows to the next screen and logs in there
 * if it is LoginActivity. show prints each screen reached, and the finally block stops the backend
 * even when a step throws.
 */
package com.garvono.shop.share;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.ShopBackend;

/**
 * The program's start, run by RunApp (not a test): the backend stand-in comes up, LauncherActivity starts, and
 * each screen's texts are printed as the run goes on. On the consent dialog it agrees; on the login screen it
 * logs in with -Dapp.user / -Dapp.password (the seeded manager by default). -Dapp.screenshot=FILE.png saves
 * the last screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        ShopBackend backend = Screens.startBackend();
        try {
            // setup() takes the activity through create, start and resume, so its views exist
            // before show reads their texts.
            Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            show(screen);
            Dialog consent = Screens.dialog();
            if (consent != null) {
                System.out.println("[dialog] " + Screens.texts(consent.getWindow().getDecorView()));
                Screens.tap(consent.getWindow().getDecorView(), "同意");
            }
            screen = Screens.follow(screen, 5000);
            if (screen != null && show(screen) instanceof com.garvono.shop.share.login.LoginActivity) {
                Activity login = screen;
                // The toggle is clicked only when the name field is hidden, so the typing below
                // always has a visible field.
                if (login.findViewById(R.id.edt_login_name).getVisibility() != android.view.View.VISIBLE) {
                    login.findViewById(R.id.tv_switch_login).performClick();
                }
                Screens.type(login, R.id.edt_login_name, System.getProperty("app.user", "manager"));
                Screens.type(login, R.id.edt_pwd, System.getProperty("app.password", "manager123"));
                login.findViewById(R.id.img_check).performClick();
                login.findViewById(R.id.btn_login).performClick();
                System.out.println("[typed] " + Screens.texts(login.getWindow().getDecorView()));
                screen = Screens.follow(login, 10000);
                // No next screen within 10 s means the login did not go through: the last toast is
                // printed, and the login screen stays current so the screenshot still has a window
                // to capture.
                if (screen == null) {
                    System.out.println("[toast] " + Screens.toast());
                    screen = login;
                } else {
                    // The condition never holds, so this is a fixed 1.5 s pause before the reached
                    // screen is printed.
                    Screens.waitFor(() -> false, 1500);
                    show(screen);
                }
            }
            String shot = System.getProperty("app.screenshot");
            if (shot != null && screen != null) {
                Screens.screenshot(screen.getWindow().getDecorView(), shot);
                System.out.println("[screenshot] " + shot);
            }
        } finally {
            backend.stop();
        }
    }

    /**
     * Returns its argument so the call can sit inside the instanceof check after follow.
     */
    private static Activity show(Activity screen) {
        System.out.println("[" + screen.getClass().getSimpleName() + "] " + Screens.texts(screen.getWindow().getDecorView()));
        return screen;
    }
}
