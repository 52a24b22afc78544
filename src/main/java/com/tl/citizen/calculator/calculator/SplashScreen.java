/*
 * Splash activity that runs the i2 setup from manifest meta-data, starts an asynchronous
 * ads-config request, and moves to Homepage after two seconds. The request handler is given this
 * activity. The timer does not wait for the response, so Homepage can open before the response has
 * been handled.
 */
package com.tl.citizen.calculator.calculator;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import c.e.i2;

import com.loopj.android.http.AsyncHttpClient;

import app.calculator.math.AdsConfigHandler;
import com.adkit.common.store.ads.support.AdUnits;
import com.adkit.common.store.ads.support.model.AdsConfig;

import java.util.ArrayList;

public class SplashScreen extends AppCompatActivity {

    public ArrayList<AdsConfig> entries = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // push notification setup: log levels, display option, then init from manifest meta-data
        i2.p logLevel = i2.p.VERBOSE;
        i2.p visualLevel = i2.p.NONE;
        i2.g_3 = logLevel;
        i2.f = visualLevel;

        i2.g builder = new i2.g(this, null);
        i2.s displayOption = i2.s.Notification;
        builder.i = false;
        builder.j = displayOption;
        builder.g = true;
        // The new builder keeps the previous i2.M's display option when that builder's i flag is
        // set. Otherwise the Notification option set above stands.
        i2.g current = i2.M;
        if (current.i) {
            builder.j = current.j;
        }
        i2.M = builder;
        // The context is taken out of the builder and the field is cleared, so the builder holds
        // no reference to the activity afterwards.
        Context context = builder.a;
        builder.a = null;
        try {
            // Any failure here, such as a missing meta-data bundle or a failed lookup, is caught
            // and printed, and the splash continues.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // A project number longer than four characters loses its first four; for example, a
            // nine-character value becomes its last five. Null or short values pass through
            // unchanged.
            i2.w(context, projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber,
                    metaData.getString("onesignal_app_id"), i2.M.b, i2.M.c_4);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        setContentView(R.layout.activity_splash_screen);

        AsyncHttpClient client = new AsyncHttpClient();
        AdsConfigHandler handler = new AdsConfigHandler(SplashScreen.this);
        // GET request for the ads configuration; the client encodes the URL itself
        String requestUrl = AdUnits.serverUrl() + "/game_store/service/ads/793";
        client.get(requestUrl, handler);


        // A fixed 2000 ms timer. finish removes the splash, so Back from Homepage does not return
        // here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(SplashScreen.this, Homepage.class);

                startActivity(i);
                finish();

            }

        }, 2000);
    }
}
