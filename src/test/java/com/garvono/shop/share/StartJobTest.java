/*
 * Drives the launcher and login screens under Robolectric against a ShopBackend that startBackend
 * starts before each test and stopBackend stops after it. The first test follows the consent
 * dialog through to the login screen. The others go through passwordLogin, which fills the
 * name-and-password form and submits it. Screens.follow, given a time limit, then shows which
 * screen came next, if any, and Screens.toast reads the message that was shown.
 */
package com.garvono.shop.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.garvono.shop.share.login.LoginActivity;
import com.garvono.shop.share.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.ShopBackend;

/** J01 the start, J02 the login: through LauncherActivity and LoginActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    private ShopBackend backend;

    /**
     * Runs before every test, so each test gets its own backend; the field holds it for
     * stopBackend.
     */
    @Before
    public void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    /**
     * Runs after each test, also after a failed one, so the backend started for that test does not
     * outlive it.
     */
    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void firstRunAsksForConsentThenOpensTheLogin() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The dialog is read straight after setup: on a first run the launcher must already show
        // the consent dialog once it is created.
        Dialog consent = Screens.dialog();
        assertNotNull("consent dialog", consent);
        assertTrue(Screens.texts(consent.getWindow().getDecorView()).contains("服务协议和隐私政策"));
        assertTrue(Screens.tap(consent.getWindow().getDecorView(), "同意"));
        // Waits up to 5000 ms for the activity the launcher starts once consent is given; the
        // assertion message below prints whatever came instead.
        Activity next = Screens.follow(launcher, 5000);
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
    }

    private static LoginActivity passwordLogin(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches to the name-and-password form before typing; the phone form needs no switch, as
        // emptyPhoneNumberIsRefusedBeforeAnyCall types into edt_phone directly.
        login.findViewById(R.id.tv_switch_login).performClick();
        Screens.type(login, R.id.edt_login_name, user);
        Screens.type(login, R.id.edt_pwd, password);
        // img_check is ticked before the login button, and the login click comes last, so every
        // input is set when it is pressed.
        login.findViewById(R.id.img_check).performClick();
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void managerLogsInWithPasswordAndReachesTheMainScreen() {
        // The backend login and the start of MainActivity must both finish within 10000 ms.
        Activity next = Screens.follow(passwordLogin("manager", "manager123"), 10000);
        assertTrue(String.valueOf(next), next instanceof MainActivity);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = passwordLogin("manager", "wrong");
        // A null from follow within 3000 ms means no new screen was started, so the user stays on
        // the login.
        assertNull(Screens.follow(login, 3000));
        assertEquals("用户名或密码错误", Screens.toast());
    }

    @Test
    public void emptyPhoneNumberIsRefusedBeforeAnyCall() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.type(login, R.id.edt_phone, "");
        // Submits with an empty phone number; the toast must show, and no screen may follow within
        // 500 ms.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入正确手机号码", Screens.toast());
        assertNull(Screens.follow(login, 500));
    }
}
