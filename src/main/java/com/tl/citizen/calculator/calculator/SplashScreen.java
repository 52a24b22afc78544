package com.tl.citizen.calculator.calculator;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import b.b.k.h;

import c.d.a.a.d_2;
import c.d.a.a.g;
import c.d.a.a.k;
import c.e.i2;

import app.calculator.math.AdsConfigHandler;
import com.adkit.common.store.ads.support.model.AdsConfig;

import d.a.a.a.n0.g.j;
import d.a.a.a.r0.e_2;

import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;

public class SplashScreen extends h {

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
        i2.g current = i2.M;
        if (current.i) {
            builder.j = current.j;
        }
        i2.M = builder;
        Context context = builder.a;
        builder.a = null;
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            i2.w(context, projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber,
                    metaData.getString("onesignal_app_id"), i2.M.b, i2.M.c_4);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        setContentView(R.layout.activity_splash_screen);

        d_2 client = new d_2();
        AdsConfigHandler handler = new AdsConfigHandler(SplashScreen.this);
        j httpClient = client.a;
        e_2 httpContext = client.b;
        boolean urlEncodingEnabled = client.i;

        // GET request for the ads configuration, URL re-encoded when encoding is enabled
        String requestUrl = "http://203.0.113.10/game_store/service/ads/793";
        if (urlEncodingEnabled) {
            try {
                String decoded = URLDecoder.decode(requestUrl, "UTF-8");
                URL url = new URL(decoded);
                requestUrl = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(),
                        url.getPath(), url.getQuery(), url.getRef()).toASCIIString();
            } catch (Exception e) {
                ((k) d_2.j).a(6, "AsyncHttpClient", "getUrlWithQueryString encoding URL", e);
            }
        }
        client.b(httpClient, httpContext, new g(requestUrl), null, handler, null);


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
