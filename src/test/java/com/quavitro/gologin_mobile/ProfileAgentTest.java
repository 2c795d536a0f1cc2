/*
 * Fills a profile JSON template with a proxy mode and a WebGL metadata mode and parses it into
 * ProfileResponse with Gson. The parsed profile goes through ProfileActivity.getProfileAgent, and
 * convertObjToString serializes the result. The tests then read back the settings object nested
 * under one top-level key and compare its fields with the template's values. The proxy mode
 * decides which login is sent. A profile with no navigator yields no agent at all.
 */
package com.quavitro.gologin_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavitro.gologin_mobile.pojo.fullProfile.ProfileResponse;
import com.quavitro.gologin_mobile.ui.profile.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A backend profile parses into ProfileResponse, and its ProfileAgent is the JSON the browser reads. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAgentTest {

    /**
     * String.format fills the two %s slots in order: first proxy.mode, then webGLMetadata.mode.
     * Every other value is fixed, so each assertion can state its exact expected value.
     */
    private static final String PROFILE = "{\"name\":\"p\",\"os\":\"win\","
            + "\"navigator\":{\"userAgent\":\"UA\",\"resolution\":\"1920x1080\",\"language\":\"en-US\",\"platform\":\"Win32\","
            + "\"hardwareConcurrency\":8,\"deviceMemory\":4,\"doNotTrack\":true,\"maxTouchPoints\":0},"
            + "\"proxy\":{\"mode\":\"%s\",\"host\":\"127.0.0.1\",\"port\":3128,\"username\":\"pu\",\"password\":\"pp\"},"
            + "\"proxyEnabled\":true,\"autoProxyServer\":\"http://127.0.0.1:3129\",\"autoProxyUsername\":\"au\",\"autoProxyPassword\":\"ap\","
            + "\"timezone\":{\"timezone\":\"Europe/Berlin\"},"
            + "\"geolocation\":{\"mode\":\"prompt\",\"latitude\":52.5,\"longitude\":13.4,\"accuracy\":10},"
            + "\"audioContext\":{\"mode\":\"noise\",\"noise\":0.5},\"canvas\":{\"mode\":\"noise\",\"noise\":0.25},"
            + "\"fonts\":{\"families\":[\"Arial\",\"Verdana\"]},"
            + "\"mediaDevices\":{\"uid\":\"u1\",\"videoInputs\":1,\"audioInputs\":2,\"audioOutputs\":3,\"enableMasking\":true},"
            + "\"webRTC\":{\"mode\":\"alerted\",\"publicIp\":\"1.2.3.4\",\"localIps\":[\"10.0.0.2\"]},"
            + "\"webGLMetadata\":{\"mode\":\"%s\",\"vendor\":\"VendorX\",\"renderer\":\"RendererY\"},"
            + "\"s3Path\":\"abc/profile.zip\"}";

    private JsonObject agentJson(String proxyMode, String webGlMode) {
        ProfileResponse response = new Gson().fromJson(String.format(PROFILE, proxyMode, webGlMode), ProfileResponse.class);
        // The activity is only built, not set up, because getProfileAgent is an instance method
        // and these checks need no lifecycle.
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).get();
        String json = ProfileActivity.convertObjToString(activity.getProfileAgent(response));
        // Only the object under the top-level key is returned, and every assertion reads inside
        // it.
        return JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("gologin");
    }

    @Test
    public void profileBecomesTheBrowserSettings() {
        JsonObject gologin = agentJson("http", "mask");
        // The single resolution string "1920x1080" is split into width 1920 and height 1080.
        assertEquals(1920, gologin.get("screenWidth").getAsInt());
        assertEquals(1080, gologin.get("screenHeight").getAsInt());
        // With mode "http", the proxy login comes from proxy.username "pu" rather than from
        // autoProxyUsername.
        assertEquals("pu", gologin.getAsJsonObject("proxy").get("username").getAsString());
        JsonObject metadata = gologin.getAsJsonObject("webgl").getAsJsonObject("metadata");
        assertEquals("VendorX", metadata.get("vendor").getAsString());
        assertEquals("RendererY", metadata.get("renderer").getAsString());
        // The string mode "mask" becomes boolean true here; in the next test "off" becomes false.
        assertTrue(metadata.get("mode").getAsBoolean());
        assertEquals(13.4, gologin.getAsJsonObject("geoLocation").get("longitude").getAsDouble(), 1e-6);
        // The profile's timezone.timezone value is sent as timezone.id.
        assertEquals("Europe/Berlin", gologin.getAsJsonObject("timezone").get("id").getAsString());
        assertEquals("10.0.0.2", gologin.getAsJsonObject("webRtc").getAsJsonArray("localIps").get(0).getAsString());
        assertEquals("Verdana", gologin.getAsJsonArray("fonts").get(1).getAsString());
    }

    @Test
    public void backendProxyModesSendTheBackendsLogin() {
        // Mode "tor" switches the login to autoProxyUsername "au" and autoProxyPassword "ap".
        // Unrelated settings such as the longitude stay as in the http case.
        JsonObject gologin = agentJson("tor", "off");
        assertEquals("au", gologin.getAsJsonObject("proxy").get("username").getAsString());
        assertEquals("ap", gologin.getAsJsonObject("proxy").get("password").getAsString());
        assertEquals(13.4, gologin.getAsJsonObject("geoLocation").get("longitude").getAsDouble(), 1e-6);
        assertTrue(!gologin.getAsJsonObject("webgl").getAsJsonObject("metadata").get("mode").getAsBoolean());
    }

    @Test
    public void profileWithoutNavigatorGivesNoAgent() {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).get();
        // A ProfileResponse built with no fields has no navigator, and getProfileAgent then
        // returns null rather than a partial agent.
        assertNull(activity.getProfileAgent(new ProfileResponse()));
    }
}
