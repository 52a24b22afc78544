/*
 * Shared helpers for the Robolectric tests. start runs AdsServer on a free port and sets the
 * ads.server system property, so tests call it before building an activity. saveConfig writes a
 * one-entry config list straight through MyPreferencesManager, so More_App can be tested without
 * SplashScreen. ads793 reads the expected values from the same data file the server answers from.
 * idleUntil pumps the main looper while a request is in flight.
 */
package com.tl.citizen.calculator.calculator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.adkit.common.store.ads.support.model.AdsConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.tl.citizen.calculator.calculator.ads.MyPreferences.MyPreferencesManager;

import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import stubs.AdsServer;

/** The ads server stub, a saved ads config and the main looper, for the tests and the start. */
public class TestSupport {
    /**
     * A relative path, resolved against the working directory, so tests must run where the stubs
     * folder is.
     */
    public static final String DATA = "stubs/ads-server.json";

    /** Starts the ads server stub on a free local port and points the app's server setting at it. */
    public static HttpServer start() throws IOException {
        HttpServer server = AdsServer.start(0, DATA);
        // Port 0 passed above lets the OS pick the port, so the real one is read back from the
        // server's address.
        System.setProperty("ads.server", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    /** Saves an ads config as SplashScreen would, for the given network and more-apps id. */
    public static void saveConfig(String adType, String appId) {
        // Only adType and appId come from the caller; the other twelve fields are fixed strings.
        MyPreferencesManager.saveAdsConfig(new ArrayList<>(Collections.singletonList(new AdsConfig("1", "success",
                "g-app", adType, "g-banner", "g-interstitial", "fb-banner", "fb-interstitial", "g-native",
                "fb-native", "unity", "1.0", appId, "firebase"))));
    }

    /** The data file's ads config for id 793. */
    public static JsonObject ads793() throws IOException {
        try (FileReader reader = new FileReader(DATA)) {
            // Gson gives null for a missing "793" key, so callers would then fail with a
            // NullPointerException.
            return JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("ads").getAsJsonObject("793");
        }
    }

    /** Runs the main looper, where loopj delivers its answers, until done or 10 s have passed. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked first, so this returns at once if it already holds; on timeout
        // it returns quietly and leaves the caller's assertion to fail.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // idle runs only tasks already queued, so the sleep gives the background request time
            // to post its answer.
            Thread.sleep(10);
        }
    }
}
