/*
 * Robolectric tests of SplashScreen's start. The first runs it against the local ads server stub
 * and waits until MyPreferencesManager holds an ads config list. It checks that list's first entry
 * against the data file's config for id 793, then advances the clock and expects Homepage to start
 * and the splash to finish. The second gives AdsConfigHandler an answer with status "0" directly,
 * with no server, and expects nothing added or saved.
 */
package com.tl.citizen.calculator.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.calculator.math.AdsConfigHandler;
import com.adkit.common.store.ads.support.model.AdsConfig;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.tl.citizen.calculator.calculator.ads.MyPreferences.MyPreferencesManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void launchSavesTheAdsConfigThenOpensHomepage() throws Exception {
        HttpServer server = TestSupport.start();
        try {
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            // If nothing is saved within idleUntil's 10 s, getAdsConfigList stays null and the
            // next line fails with a NullPointerException.
            TestSupport.idleUntil(() -> MyPreferencesManager.getAdsConfigList() != null);

            AdsConfig saved = MyPreferencesManager.getAdsConfigList().get(0);
            JsonObject expected = TestSupport.ads793();
            // The data file's ads_status is expected in adType, and its more_app_id in appId.
            assertEquals(expected.get("ads_status").getAsString(), saved.adType);
            assertEquals(expected.get("more_app_id").getAsString(), saved.appId);

            // The looper's clock is moved 2 s on, so the Homepage check below passes only if
            // SplashScreen's start of Homepage falls due within that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(Homepage.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void anAnswerWithoutAdsAddsAndSavesNothing() throws Exception {
        // Without setup no lifecycle method runs, so no request goes out and no server is needed.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).get();
        new AdsConfigHandler(splash).onSuccess(200, null, new JSONObject("{\"status\":\"0\",\"message\":\"none\"}"));

        assertTrue(splash.entries.isEmpty());
        assertNull(MyPreferencesManager.getAdsConfigList());
    }
}
