/*
 * Home screen where each card opens its own activity and then calls showAd, while the gift card
 * shows a random picture from a fixed list with a fade and zoom animation and calls showAd 2300 ms
 * later. onCreate reads the first saved ads config once and builds either an AdHelper or an
 * AdManager. showAd reads the config again on every call to pick which of the two to show, so both
 * places must keep the same "0" test.
 */
package com.tl.citizen.calculator.calculator;

import android.os.Bundle;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import com.adkit.common.store.ads.support.AdHelper;
import com.adkit.common.store.ads.support.AdManager;
import com.adkit.common.store.ads.support.model.AdsConfig;
import com.tl.citizen.calculator.calculator.ads.More_App;
import com.tl.citizen.calculator.calculator.ads.MyPreferences.MyPreferencesManager;

import java.util.ArrayList;
import java.util.Random;

public class Homepage extends AppCompatActivity {

    // variable declaration
    public android.widget.ImageView imageView;

    /**
     * Built in onCreate only when the first config's adType is "0". Otherwise it stays null, and
     * showAd checks for that.
     */
    public AdHelper adHelper;

    /**
     * Copied from the first saved config in onCreate. It stays null when no config had been saved
     * by then.
     */
    public String adType;
    /**
     * Built in onCreate for any adType other than "0". Otherwise it stays null.
     */
    public AdManager adManager;
    /**
     * Drawable ids the gift card draws from. The list's size alone sets the random range, so
     * entries can be added without other edits.
     */
    public ArrayList<Integer> images = new ArrayList<>();

    /**
     * The field names do not match the view ids: calculatorCard is bound to addImage and gstCard
     * to gen_pdf.
     */
    public CardView calculatorCard,gstCard,moreCard,ageCard,giftCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);


        // ad initialisation

        if(MyPreferencesManager.getAdsConfigList() != null){
            // Only the first entry of the saved list decides which ad object is built.
            AdsConfig data = MyPreferencesManager.getAdsConfigList().get(0);
            adType = data.adType;
            // The comparison is on strings: exactly "0" selects AdHelper, and any other value
            // selects AdManager.
            if(adType.equals("0")){
                adHelper = new AdHelper(this);

            }else{
                adManager = new AdManager(this);
            }

        }

        // initalisation of varible and finding id

        images.add(R.drawable.g1);
        images.add(R.drawable.g2);
        images.add(R.drawable.g3);
        images.add(R.drawable.ic_gift_box);
        images.add(R.drawable.g4);
        images.add(R.drawable.g5);
        images.add(R.drawable.g6);
        images.add(R.drawable.g7);
        images.add(R.drawable.g8);
        images.add(R.drawable.g9);
        images.add(R.drawable.g10);
        images.add(R.drawable.g11);
        images.add(R.drawable.g12);
        images.add(R.drawable.g13);
        images.add(R.drawable.g14);
        images.add(R.drawable.g15);

        calculatorCard = findViewById(R.id.addImage);
        gstCard = findViewById(R.id.gen_pdf);
        moreCard = findViewById(R.id.more);
        ageCard = findViewById(R.id.age);
        giftCard = findViewById(R.id.gift);

        // This is the target of the gift animation, and each gift tap makes it visible before
        // animating.
        imageView = findViewById(R.id.mv);

        calculatorCard.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                android.content.Intent intent = new android.content.Intent(Homepage.this, MainActivity.class);
                startActivity(intent);
                // Every card follows the same steps: launch the target, then call showAd. showAd
                // does nothing when no config was saved or the matching ad object is null.
                showAd();
            }
        });

        gstCard.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                android.content.Intent intent = new android.content.Intent(Homepage.this, GSTcalculator.class);
                startActivity(intent);
                showAd();
            }
        });

        ageCard.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                android.content.Intent intent = new android.content.Intent(Homepage.this, AGEcalculator.class);
                startActivity(intent);
                showAd();
            }
        });

        moreCard.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                android.content.Intent intent = new android.content.Intent(Homepage.this, More_App.class);
                startActivity(intent);
                showAd();
            }
        });

        giftCard.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {

                // generate image random
                int min=0;
                // With 16 images, max is 15, so nextInt(16) yields 0 to 15 and adding min (0)
                // keeps that range. For example, a draw of 3 shows the fourth entry, ic_gift_box.
                int max=images.size()-1;

                Random r = new Random();
                int randomNum = r.nextInt((max - min) + 1) + min;

                imageView.setImageResource(images.get(randomNum));


                // zoom animation
                android.view.animation.ScaleAnimation zoomIn =  new android.view.animation.ScaleAnimation(0f, 1f, 0f, 1f,android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);

                // The scale runs from 0 to full size about the view's centre, using a pivot of 0.5
                // of its own width and height. REVERSE with three repeats makes it grow and shrink
                // in turn.
                zoomIn.setRepeatCount(3);
                zoomIn.setRepeatMode(android.view.animation.Animation.REVERSE);

                // Alpha goes from 0 to 1 alongside the zoom, so the picture fades in as it grows.
                android.view.animation.Animation   fadeIn = new android.view.animation.AlphaAnimation(0, 1);

                fadeIn.setRepeatCount(3);
                fadeIn.setRepeatMode(android.view.animation.Animation.REVERSE);
                // Passing true makes both child animations share the set's interpolator.
                android.view.animation.AnimationSet animationSet = new android.view.animation.AnimationSet(true);

                animationSet.addAnimation(fadeIn);
                animationSet.addAnimation(zoomIn);

                // Set on the AnimationSet, so the 700 ms is pushed down to both children.
                // Fill-after keeps the final frame instead of snapping back.
                animationSet.setDuration(700);
                animationSet.setFillAfter(true);

                imageView.setVisibility(android.view.View.VISIBLE);
                imageView.startAnimation(animationSet);

                // The 2300 ms delay is fixed and does not follow the animation's length. The
                // Handler uses the looper of the UI thread it is created on.
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        showAd();

                    }
                },2300);
            }
        });

    }

    /**
     * Chooses by the current first config rather than by the adType field stored in onCreate.
     */
    public void showAd(){
        if(MyPreferencesManager.getAdsConfigList() != null) {
            AdsConfig data = MyPreferencesManager.getAdsConfigList().get(0);
            // the helpers are made in onCreate, so none is there when the config was saved later
            if (data.adType.equals("0")) {
                if (adHelper != null) {
                    adHelper.show();
                }
            } else if (adManager != null) {
                adManager.show();
            }
        }

    }




}
