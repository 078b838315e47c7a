/*
 * Robolectric tests that run `HttpEngine` against a `ShopBackend` started for each test, with its
 * base URL set as a system property under `BASE_URL_KEY`. The `run` helper sends a request with a
 * `Result` observer and polls until an answer arrives, idling the main looper so posted callbacks
 * get to run. It then asserts that an answer came on the main thread. The tests cover a login
 * followed by an authenticated call, a wrong password arriving as a `ServerException`, and a
 * revoked token failing with 401 while the logout event is posted.
 */
package com.android.app.http.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvono.shop.share.bean.ClubInfo;
import com.garvono.shop.share.bean.RqLogin;
import com.garvono.shop.share.bean.User;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ShopBackend;
import unnamed.CouponListener;
import unnamed.EventBus;
import unnamed.EventFilter;
import unnamed.HttpObserver;
import unnamed.ShopApi;

@RunWith(RobolectricTestRunner.class)
public class HttpEngineTest {

    private ShopBackend backend;

    /** Keeps what the engine delivered and the thread it came on. */
    static final class Result<T> extends HttpObserver<T> {
        /**
         * Both callbacks set `done` last, so once the loop sees it, `value` or `failure` and
         * `thread` are already set.
         */
        boolean done;
        T value;
        ServerException failure;
        Thread thread;

        Result() {
            super(0);
        }

        @Override
        public void onSuccess2(T data) {
            value = data;
            thread = Thread.currentThread();
            done = true;
        }

        @Override
        public void onFailure(ServerException e) {
            failure = e;
            thread = Thread.currentThread();
            done = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = ShopBackend.start();
        System.setProperty(HttpEngine.BASE_URL_KEY, backend.baseUrl());
        // The engine is reached through `getInstance`, so a token left by an earlier test is
        // cleared first.
        HttpEngine.getInstance().clearToken();
    }

    @After
    public void tearDown() {
        backend.stop();
        // Clearing the property leaves no base URL behind for later tests.
        System.clearProperty(HttpEngine.BASE_URL_KEY);
    }

    private static <T> Result<T> run(unnamed.HttpRequest request) throws InterruptedException {
        Result<T> result = new Result<>();
        HttpEngine.getInstance().request(request, result);
        // At most 500 rounds of 10 ms, about five seconds, before the no-answer assertion fails.
        for (int i = 0; i < 500 && !result.done; i++) {
            Thread.sleep(10);
            // Idling runs whatever the engine has posted to the main looper; without it, the
            // callbacks would stay queued.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer", result.done);
        // Both outcomes must be delivered on the main looper's thread, not on a network thread.
        assertSame(Looper.getMainLooper().getThread(), result.thread);
        return result;
    }

    private static RqLogin login(String name, String password) {
        RqLogin rqLogin = new RqLogin();
        rqLogin.setLoginName(name);
        rqLogin.setPassword(password);
        return rqLogin;
    }

    @Test
    public void loginDeliversTheUserOnTheMainThreadAndItsTokenOpensTheClub() throws Exception {
        ShopApi api = HttpEngine.getInstance().getService(ShopApi.class);
        Result<User> login = run(api.login(login("manager", "manager123")));

        assertNull(login.failure);
        User user = login.value;
        assertEquals("manager", user.getLoginName());
        assertArrayEquals(new String[]{"manager"}, user.getRoles());
        assertEquals(1001L, user.getClubId());
        assertFalse(user.getToken().isEmpty());

        // The login token is set on the shared engine, so the next request is sent with it.
        HttpEngine.getInstance().setToken(user.getToken());
        Result<ClubInfo> club = run(api.getClubInfo());
        assertNull(club.failure);
        assertEquals("Harbour Spa", club.value.getClubName());
    }

    @Test
    public void wrongPasswordArrivesAsServerExceptionWithCodeAndMessage() throws Exception {
        Result<User> result = run(HttpEngine.getInstance().getService(ShopApi.class).login(login("floor", "wrong")));

        assertNull(result.value);
        assertNotNull(result.failure);
        // The test expects the backend's code and message to come through in `statusCode` and
        // `getMessage`.
        assertEquals(10001, result.failure.statusCode);
        assertEquals("用户名或密码错误", result.failure.getMessage());
    }

    @Test
    public void expiredLoginFailsWith401AndPostsTheLogoutEvent() throws Exception {
        List<Object> events = new ArrayList<>();
        CouponListener listener = event -> events.add(event.data);
        // The listener records `event.data` for events passing a filter that names
        // `event_key_logout`.
        EventBus.getInstance().register(listener, new EventFilter().addAction("event_key_logout"));

        HttpEngine.getInstance().setToken("revoked");
        Result<ClubInfo> result;
        try {
            result = run(HttpEngine.getInstance().getService(ShopApi.class).getClubInfo());
            // One more idle lets the logout event reach the listener before it is unregistered.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Unregistering in `finally` removes the listener from the shared bus even if `run`
            // fails.
            EventBus.getInstance().unregister(listener);
        }

        assertEquals(401, result.failure.statusCode);
        assertEquals("登录失效，请重新登录", result.failure.getMessage());
        // Exactly one logout event is expected, and its data is the action string itself.
        assertEquals(List.of("event_key_logout"), events);
    }
}
