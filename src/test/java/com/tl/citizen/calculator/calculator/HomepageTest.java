package com.tl.citizen.calculator.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.tl.citizen.calculator.calculator.ads.More_App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomepageTest {

    @Test
    public void eachCardOpensItsScreen() {
        TestSupport.saveConfig("0", "41");
        Homepage homepage = Robolectric.buildActivity(Homepage.class).setup().get();
        int[] cards = {R.id.addImage, R.id.gen_pdf, R.id.age, R.id.more};
        Class<?>[] screens = {MainActivity.class, GSTcalculator.class, AGEcalculator.class, More_App.class};
        for (int i = 0; i < cards.length; i++) {
            homepage.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(homepage).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void giftShowsOneOfTheSixteenImages() {
        TestSupport.saveConfig("1", "41");
        Homepage homepage = Robolectric.buildActivity(Homepage.class).setup().get();
        homepage.findViewById(R.id.gift).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300));

        assertEquals(View.VISIBLE, homepage.imageView.getVisibility());
        assertTrue(homepage.images.contains(shadowOf(homepage.imageView.getDrawable()).getCreatedFromResId()));
    }
}
