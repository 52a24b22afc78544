/*
 * Builds Homepage before or after saving an ads config through TestSupport. Checks that each card
 * starts its screen, that one banner goes into main_banner_container and that the gift ends up
 * showing one of the homepage's images. The ids AdUnits holds show which network the saved config
 * chose.
 */
package com.tl.citizen.calculator.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.adkit.common.store.ads.support.AdUnits;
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
        assertEquals("g-banner", AdUnits.bannerId);
        // Exactly one child means one banner view was added.
        assertEquals(1, ((ViewGroup) homepage.findViewById(R.id.main_banner_container)).getChildCount());
        int[] cards = {R.id.addImage, R.id.gen_pdf, R.id.age, R.id.more};
        Class<?>[] screens = {MainActivity.class, GSTcalculator.class, AGEcalculator.class, More_App.class};
        for (int i = 0; i < cards.length; i++) {
            homepage.findViewById(cards[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // the activity its own click started.
            assertEquals(screens[i].getName(), shadowOf(homepage).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void cardsOpenWhenTheConfigIsSavedAfterHomepageStarted() {
        // Built before any config is saved in this test, so the clicks that follow check that the
        // cards work when the config arrives later, for both network choices.
        Homepage homepage = Robolectric.buildActivity(Homepage.class).setup().get();
        TestSupport.saveConfig("0", "41");
        homepage.findViewById(R.id.age).performClick();
        assertEquals(AGEcalculator.class.getName(), shadowOf(homepage).getNextStartedActivity().getComponent().getClassName());
        TestSupport.saveConfig("1", "41");
        homepage.findViewById(R.id.gen_pdf).performClick();
        assertEquals(GSTcalculator.class.getName(), shadowOf(homepage).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void giftShowsOneOfTheSixteenImages() {
        TestSupport.saveConfig("1", "41");
        Homepage homepage = Robolectric.buildActivity(Homepage.class).setup().get();
        assertEquals("fb-interstitial", AdUnits.interstitialId);
        homepage.findViewById(R.id.gift).performClick();
        // Moves the main looper's clock 2.3 seconds forward, so the delayed work started by the
        // gift tap has run before the image is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300));

        assertEquals(View.VISIBLE, homepage.imageView.getVisibility());
        assertTrue(homepage.images.contains(shadowOf(homepage.imageView.getDrawable()).getCreatedFromResId()));
    }
}
