/*
 * Exercises ApiRequest.Call_Api and ApiRequest.logOutUser against a local backend started on
 * BASE_URL's port for the whole class. post turns the callback API into a blocking call by pumping
 * the main looper until either callback fires. The logout test first gets a session by phone login
 * and stores it in MySharedPreferences. It then proves the token is accepted, logs out, and checks
 * that the token is gone locally and refused by the server.
 */
package com.lorderel.tnatan.SimpleClasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.lorderel.tnatan.BuildConfig;
import com.lorderel.tnatan.utils.MySharedPreferences;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;

import backend.BackendServer;

/** The app's ApiRequest against the backend stand-in on BuildConfig.BASE_URL. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    /**
     * Set by the class-level hooks: started once before any test and stopped after all of them.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start(URI.create(BuildConfig.BASE_URL).getPort());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** Posts through ApiRequest and waits on the main looper for the callback; returns the body. */
    private static String post(String url, JsonObject body) throws InterruptedException {
        // Slot 0 takes the body and slot 1 the failure message; an array lets the anonymous
        // callback write to a captured local.
        String[] result = new String[2];
        ApiRequest.Call_Api(RuntimeEnvironment.getApplication(), url, body, new Callback() {
            @Override
            public void Responce(String resp) {
                result[0] = resp;
            }

            @Override
            public void onFailure(String msg) {
                result[1] = msg;
            }
        });
        // Ends on either callback. The sleep gives the network thread time, and the 10 s limit
        // fails the test instead of hanging.
        for (long end = System.currentTimeMillis() + 10_000; result[0] == null && result[1] == null; Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) fail("no answer from " + url);
            // Robolectric's main looper only runs posted tasks when idled, so callbacks delivered
            // there would never arrive without this.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A failure message fails the test here, so callers always get a body.
        assertNull(result[1]);
        return result[0];
    }

    private static JsonObject json(String... keyValues) {
        JsonObject o = new JsonObject();
        // Reads arguments as key, value pairs, e.g. json("mobile", "9876500001") gives
        // {"mobile":"9876500001"}.
        for (int i = 0; i < keyValues.length; i += 2) o.addProperty(keyValues[i], keyValues[i + 1]);
        return o;
    }

    @Test
    public void logOutClearsTheSessionAndEndsTheTokenOnTheServer() throws Exception {
        // The first element of the msg array carries the new user's fb_id and bearer_token.
        JSONObject session = new JSONObject(post(Constants.Phone_Login, json("mobile", "9876500001")))
                .getJSONArray("msg").getJSONObject(0);
        String fbId = session.getString("fb_id"), token = session.getString("bearer_token");
        MySharedPreferences prefs = MySharedPreferences.getInstance();
        // Stored as the logged-in session so logout has one to end.
        prefs.putString("u_id", fbId);
        prefs.putString("bearer_token", token);
        JsonObject withToken = json("fb_id", fbId, "bearer_token", token);
        // Checking "200" before logout shows that a later non-200 answer comes from the logout.
        assertEquals("200", new JSONObject(post(Constants.getNotificationCategory, withToken)).getString("code"));

        ApiRequest.logOutUser(RuntimeEnvironment.getApplication(), true);

        // The local token is cleared by the time logOutUser returns.
        assertEquals("", prefs.getString("bearer_token"));
        // The server may end the token later, so the same request is repeated every 50 ms for up
        // to 10 s until it stops answering "200".
        long end = System.currentTimeMillis() + 10_000;
        while (new JSONObject(post(Constants.getNotificationCategory, withToken)).getString("code").equals("200")) {
            assertTrue("token still valid after logout", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }
}
