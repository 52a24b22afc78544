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

    public AdHelper adHelper;

    public String adType;
    public AdManager adManager;
    public ArrayList<Integer> images = new ArrayList<>();

    public CardView addImageCard,genPdfCard,moreCard,ageCard,giftCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);


        // ad initialisation

        if(MyPreferencesManager.getAdsConfigList() != null){
            AdsConfig data = MyPreferencesManager.getAdsConfigList().get(0);
            adType = data.adType;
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

        addImageCard = findViewById(R.id.addImage);
        genPdfCard = findViewById(R.id.gen_pdf);
        moreCard = findViewById(R.id.more);
        ageCard = findViewById(R.id.age);
        giftCard = findViewById(R.id.gift);

        imageView = findViewById(R.id.mv);

        addImageCard.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                android.content.Intent intent = new android.content.Intent(Homepage.this, MainActivity.class);
                startActivity(intent);
                showAd();
            }
        });

        genPdfCard.setOnClickListener(new android.view.View.OnClickListener() {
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
                int max=images.size()-1;

                Random r = new Random();
                int randomNum = r.nextInt((max - min) + 1) + min;

                imageView.setImageResource(images.get(randomNum));


                // zoom animation
                android.view.animation.ScaleAnimation fade_in =  new android.view.animation.ScaleAnimation(0f, 1f, 0f, 1f,android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);

                fade_in.setRepeatCount(3);
                fade_in.setRepeatMode(android.view.animation.Animation.REVERSE);

                android.view.animation.Animation   animation1 = new android.view.animation.AlphaAnimation(0, 1);

                animation1.setRepeatCount(3);
                animation1.setRepeatMode(android.view.animation.Animation.REVERSE);
                android.view.animation.AnimationSet s = new android.view.animation.AnimationSet(true);

                s.addAnimation(animation1);
                s.addAnimation(fade_in);

                s.setDuration(700);
                s.setFillAfter(true);

                imageView.setVisibility(android.view.View.VISIBLE);
                imageView.startAnimation(s);

                new android.os.Handler().postDelayed(new java.lang.Runnable() {
                    @Override
                    public void run() {

                        showAd();

                    }
                },2300);
            }
        });

    }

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
