/*
 * Handles the JSON reply to an asynchronous HTTP request for ad settings. On success it reads
 * status and message from the top level and the remaining fields from the nested "ads" object,
 * then builds an AdsConfig. It appends that config to the splash screen's shared entries list and
 * saves the whole list through the preferences manager. Failures and parse errors leave the list
 * unchanged.
 */
package app.calculator.math;

import android.util.Log;

import com.adkit.common.store.ads.support.model.AdsConfig;
import com.loopj.android.http.JsonHttpResponseHandler;

import com.tl.citizen.calculator.calculator.SplashScreen;
import com.tl.citizen.calculator.calculator.ads.MyPreferences.MyPreferencesManager;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsConfigHandler extends JsonHttpResponseHandler {
    /**
     * The entries list on this screen is changed in place on each successful reply.
     */
    public final SplashScreen splashScreen;

    public AdsConfigHandler(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        Log.d("123", "finish: ");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject response) {
        // Defers to the base handler only, so the splash screen's list stays as it was.
        super.onFailure(statusCode, headers, e, response);

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        Log.d("12345", "onSuccess:++ " + response + "46546546498416164");
        try {
            // Each getString and getJSONObject throws JSONException if its key is absent, so a
            // reply missing any one field adds and saves nothing.
            String status = response.getString("status");
            String message = response.getString("message");
            JSONObject object = response.getJSONObject("ads");
            String g_app_id = object.getString("g_app_id");
            String ads_status = object.getString("ads_status");
            String banner = object.getString("banner");
            String interstrial = object.getString("interstrial");
            String fb_banner = object.getString("fb_banner");
            String fb_interstrial = object.getString("fb_interstrial");
            String gl_native_key = object.getString("gl_native_key");
            String native_ = object.getString("native");
            String unity_id = object.getString("unity_id");
            String version = object.getString("version");
            String more_app_id = object.getString("more_app_id");
            String firebase_key = object.getString("firebase_key");

            // The arguments are positional and must match the constructor's order: the two
            // top-level fields come first, then the twelve "ads" fields.
            AdsConfig adsConfig = new AdsConfig(status, message, g_app_id, ads_status, banner, interstrial, fb_banner, fb_interstrial, gl_native_key, native_, unity_id, version, more_app_id, firebase_key);
            splashScreen.entries.add(adsConfig);

            // Saves the full list, not only the new entry, so earlier configs are written again
            // with it.
            MyPreferencesManager.saveAdsConfig(splashScreen.entries);

        } catch (JSONException js) {
            js.printStackTrace();
        }

    }
}
