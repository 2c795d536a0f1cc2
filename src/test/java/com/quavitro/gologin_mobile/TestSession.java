/*
 * signUp starts the stub backend and registers a unique address. It writes the returned token to
 * the same preferences key the app reads and refreshes the API client's token, so later calls in a
 * test act as that account. await runs the main looper's pending tasks before each check of a
 * condition.
 */
package com.quavitro.gologin_mobile;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.quavitro.gologin_mobile.api.ApiFactory;
import com.quavitro.gologin_mobile.ui.registration.RegistrationModel;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stub.backend.StubBackend;

/** Signs a fresh account in as the app does, and waits for the app's background calls. */
public final class TestSession {

    public static final String PASSWORD = "secret123";
    private static final AtomicInteger COUNT = new AtomicInteger();

    private TestSession() {
    }

    public static String signUp() {
        StubBackend.start();
        String email = "user" + System.nanoTime() + "-" + COUNT.incrementAndGet() + "@example.com";
        try {
            String token = ApiFactory.getInstance("").getApiService()
                    .accountRegistration(new RegistrationModel(email, PASSWORD, PASSWORD), true)
                    .execute().body().getToken();
            Context app = RuntimeEnvironment.getApplication();
            app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE)
                    .edit().putString("authToken", token).commit();
            ApiFactory.refreshToken(token);
            return email;
        } catch (Exception e) {
            throw new AssertionError("registration failed", e);
        }
    }

    public static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs tasks posted to the main looper, such as callbacks switched to the main thread,
            // before testing the condition. The check repeats every 20 ms until 10 s have passed.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
