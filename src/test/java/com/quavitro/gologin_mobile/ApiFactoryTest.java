package com.quavitro.gologin_mobile;

import static org.junit.Assert.assertEquals;

import com.quavitro.gologin_mobile.api.ApiFactory;
import com.quavitro.gologin_mobile.pojo.UserInfoResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The backend client sends the token it was built with; a client built with another token is another user. */
@RunWith(RobolectricTestRunner.class)
public class ApiFactoryTest {

    @Test
    public void sendsItsTokenAndKeepsItUntilRefreshed() throws Exception {
        String email = TestSession.signUp();
        // The argument is ignored here; the email matches only because the client uses the token
        // set by refreshToken in signUp.
        UserInfoResponse me = ApiFactory.getInstance("ignored").getApiService().getUserInfo().blockingGet();
        assertEquals(email, me.getEmail());
        assertEquals("Free", me.getPlan().getName());

        // An empty token makes the same call unauthorised, which shows the earlier token is no
        // longer sent.
        ApiFactory.refreshToken("");
        Throwable error = ApiFactory.getInstance("ignored").getApiService().getUserInfo().materialize().blockingGet().getError();
        // Retrofit's HttpException message is "HTTP ", the code, a space and the reason, which is
        // empty here.
        assertEquals("HTTP 401 ", error.getMessage());
    }
}
