/*
 * Screen listing other apps. It adds ads according to the first saved ads config, posts a request
 * for the app list with that config's app id, and binds a MoreAppAdapter over items with this
 * activity as the click listener. A tap on an app reaches openUri, which opens the item's link and
 * falls back to a store page. Leaving through Back or the back icon always starts Homepage again.
 */
package com.tl.citizen.calculator.calculator.ads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import com.adkit.common.store.ads.support.AdHelper;
import com.adkit.common.store.ads.support.AdUnits;
import com.adkit.common.store.ads.support.MoreAppAdapter;
import com.adkit.common.store.ads.support.MoreAppResponseHandler;
import com.adkit.common.store.ads.support.model.AdsConfig;
import com.adkit.common.store.ads.support.model.MoreAppItem;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.tl.citizen.calculator.calculator.Homepage;
import com.tl.citizen.calculator.calculator.R;
import com.tl.citizen.calculator.calculator.ads.MyPreferences.MyPreferencesManager;

import java.util.ArrayList;

public class More_App extends AppCompatActivity implements MoreAppAdapter.OnAppClickListener {

    public RecyclerView recyclerView;
    public MoreAppAdapter adapter;
    public String name,description,link,icon,adType,packageName;
    /**
     * This same list instance is handed to the adapter.
     */
    public ArrayList<MoreAppItem> items = new ArrayList<>();
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more__app);



        recyclerView = findViewById(R.id.more_app);
        backButton = findViewById(R.id.back);

        // Vertical layout, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(More_App.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // ad initialisation

        if(MyPreferencesManager.getAdsConfigList() != null){
            AdsConfig data = MyPreferencesManager.getAdsConfigList().get(0);
            adType = data.adType;
            // "0" only constructs an AdHelper and keeps no reference to it. Any other value builds
            // a banner and an interstitial with Audience Network.
            if(adType.equals("0")){
                new AdHelper(More_App.this);
            }else{

                // Audience Network is initialised before any of its ad views are created.
                AudienceNetworkAds.initialize(this);

                AdView adView = new AdView(this, AdUnits.bannerId, AdSize.BANNER_HEIGHT_50);

                LinearLayout adContainer;

                // pick the banner container by the activity's class name
                String activityName = String.valueOf(this);

                // String.valueOf(this) gives the default toString, which contains the full class
                // name, so here the More_App branch matches. Every branch does the same thing, and
                // if none matched, the banner would load without being added to the layout.
                if(activityName.matches(".*MainActivity.*")){
                    Log.d("12345", "dopne contaxt in same1: "+this);
                    adContainer = findViewById(R.id.main_banner_container);
                    adContainer.addView(adView);
                }else if (activityName.matches(".*More_App.*")){
                    Log.d("12345", "dopne contaxt in same1: "+this);
                    adContainer = More_App.this.findViewById(R.id.main_banner_container);
                    adContainer.addView(adView);
                }else if (activityName.matches(".*Homepage.*")){
                    Log.d("12345", "dopne contaxt in same1: "+this);
                    adContainer = findViewById(R.id.main_banner_container);
                    adContainer.addView(adView);
                }else if(activityName.matches(".*GSTcalculator.*")){
                    Log.d("12345", "dopne contaxt in same1: "+this);
                    adContainer = findViewById(R.id.main_banner_container);
                    adContainer.addView(adView);
                }else if(activityName.matches(".*AGEcalculator.*")){
                    Log.d("12345", "dopne contaxt in same1: "+this);
                    adContainer = findViewById(R.id.main_banner_container);
                    adContainer.addView(adView);
                }

                // The banner is loaded whether or not a container was found.
                adView.loadAd();


                InterstitialAd interstitialAd = new InterstitialAd(this, AdUnits.interstitialId);
                interstitialAd.loadAd();

            }
        }

        // load data

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams requestParams = new RequestParams();

        // Without a saved config, the request is sent with no app_id parameter.
        String app_id = MyPreferencesManager.getAdsConfigList() != null ? MyPreferencesManager.getAdsConfigList().get(0).appId : null;

        if (app_id != null) {
            requestParams.put("app_id", app_id);
        }

        // The request runs asynchronously, so the adapter below is attached without waiting for
        // the response.
        ResponseHandlerInterface handler = new MoreAppResponseHandler(More_App.this);

        // POST request carrying the params entity
        client.post(AdUnits.serverUrl() + "/static_store/service/more_app_by_id", requestParams, handler);

        // The adapter receives the shared list, this activity as the click listener, and this
        // activity as its context.
        adapter = new MoreAppAdapter(items,More_App.this,More_App.this);


        recyclerView.setAdapter(adapter);
        backButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // The back icon takes the same path as the system Back key.
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The superclass call already finishes the activity. A new Homepage is still started after
        // that, and finish is called once more.
        super.onBackPressed();
        Intent intent = new Intent(More_App.this, Homepage.class);
        startActivity(intent);

        finish();
    }

    @Override
    public void openUri(String link, String packageName, int adPosition) {

        Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // NO_HISTORY keeps the viewer out of the back stack once it is left. NEW_DOCUMENT together
        // with MULTIPLE_TASK opens it in a new task each time.
        intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {

            startActivity(intent2);

        } catch (android.content.ActivityNotFoundException anfe) {
            // When no app can handle the link, the store details page for packageName is opened
            // instead.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            startActivity(intent);
        }

    }
}
