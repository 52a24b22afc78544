/*
 * Stores the list of ads configs as one Gson JSON string under ads_config in the private
 * my_preferences file and reads it back as AdsConfig objects. Saving also points AdUnits at the
 * first config's unit ids; reading leaves AdUnits unchanged.
 */
package com.tl.citizen.calculator.calculator.ads.MyPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.adkit.common.store.ads.support.AdUnits;
import com.adkit.common.store.ads.support.model.AdsConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tl.citizen.calculator.calculator.CalculatorApplication;

import java.util.ArrayList;

/**
 * Keeps the ads configs in the app's SharedPreferences as JSON.
 */
public class MyPreferencesManager {
    private static final String ADS_CONFIG = "ads_config";

    private static SharedPreferences preferences() {
        // Uses CalculatorApplication.context, so these methods need the Application's onCreate to
        // have run.
        return CalculatorApplication.context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
    }

    public static void saveAdsConfig(ArrayList<AdsConfig> configs) {
        // apply updates the in-memory preferences at once and writes the file in the background,
        // so a getAdsConfigList call right after this sees the new list. An empty list is still
        // stored, but get(0) then throws.
        preferences().edit().putString(ADS_CONFIG, new Gson().toJson(configs)).apply();
        AdUnits.set(configs.get(0));
    }

    /** The saved configs, or null until a config was saved. */
    public static ArrayList<AdsConfig> getAdsConfigList() {
        String json = preferences().getString(ADS_CONFIG, null);
        // The TypeToken carries the element type past erasure, so Gson builds AdsConfig objects
        // and not maps.
        return json == null ? null : new Gson().<ArrayList<AdsConfig>>fromJson(json, new TypeToken<ArrayList<AdsConfig>>() {}.getType());
    }
}
