/*
 * Turns the more-apps server's JSON answer into MoreAppItem entries on More_App's items and then
 * has its adapter redraw. Each element of the "apps" array must carry name, description, link,
 * icon and package_name as strings. Entries are appended, so a second answer adds to the list
 * instead of replacing it.
 */
package com.adkit.common.store.ads.support;

import android.util.Log;

import com.adkit.common.store.ads.support.model.MoreAppItem;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.tl.citizen.calculator.calculator.ads.More_App;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the more-apps server's answer into the activity's items and refreshes its list.
 */
public class MoreAppResponseHandler extends JsonHttpResponseHandler {
    public final More_App moreApp;

    public MoreAppResponseHandler(More_App moreApp) {
        this.moreApp = moreApp;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        try {
            // A missing key or a non-object element throws JSONException and ends the loop, but
            // the apps read before it stay in the list.
            JSONArray apps = response.getJSONArray("apps");
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                moreApp.items.add(new MoreAppItem(app.getString("name"), app.getString("description"),
                        app.getString("link"), app.getString("icon"), app.getString("package_name")));
            }
        } catch (JSONException e) {
            Log.e("MoreApp", "unreadable more-apps answer", e);
        }
        // Runs after the catch as well, so the rows parsed before a failure still appear.
        moreApp.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject response) {
        // A failed request only logs its status; the list keeps whatever it already had.
        Log.e("MoreApp", "more-apps request failed: " + statusCode, e);
    }
}
