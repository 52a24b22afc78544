/*
 * Each step feeds the next: the ads config is awaited before the homepage intent is read, and
 * every card screen is built from the intent its click queued. NATIVE graphics mode makes draw
 * produce real pixels for the PNG files. The finally block stops the server even when a step
 * fails.
 */
package com.tl.citizen.calculator.calculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.tl.citizen.calculator.calculator.ads.More_App;
import com.tl.citizen.calculator.calculator.ads.MyPreferences.MyPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The app's start as a user makes it: the ads server stub on a free local port, SplashScreen
 * launched, and, as the host would, each activity that startActivity names built in turn, with a
 * screenshot of each screen under target/screens/. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        HttpServer server = TestSupport.start();
        try {
            Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            screenshot(splash, "1-splash");
            // Polls until an ads config list has been stored.
            TestSupport.idleUntil(() -> MyPreferencesManager.getAdsConfigList() != null);
            // Moves the main looper's clock two seconds forward, so tasks posted with delays up to
            // then run before the splash's next started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Activity homepage = build(shadowOf(splash).getNextStartedActivity());
            screenshot(homepage, "2-homepage");

            // names and cards are paired by index, so both arrays must keep the same order and
            // length.
            String[] names = {"3-calculator", "4-gst", "5-age", "6-more-apps"};
            int[] cards = {R.id.addImage, R.id.gen_pdf, R.id.age, R.id.more};
            for (int i = 0; i < cards.length; i++) {
                homepage.findViewById(cards[i]).performClick();
                // getNextStartedActivity removes the intent it returns, so each loop reads the
                // activity its own click started.
                Activity screen = build(shadowOf(homepage).getNextStartedActivity());
                if (screen instanceof More_App) {
                    // The more-apps rows arrive asynchronously, so the screenshot waits for at
                    // least one row and then 100 ms more for layout.
                    TestSupport.idleUntil(() -> ((More_App) screen).adapter.getItemCount() > 0);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
                screenshot(screen, names[i]);
            }
            homepage.findViewById(R.id.gift).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            screenshot(homepage, "7-gift");
        } finally {
            server.stop(0);
        }
    }

    private static Activity build(Intent intent) throws ClassNotFoundException {
        // Loads the target class by name from the intent, which must be explicit, because an
        // implicit intent has no component. Passing the intent to buildActivity keeps its extras.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void screenshot(Activity activity, String name) throws IOException {
        // Runs pending main-thread work so layout is done before the decor view's size sets the
        // bitmap's.
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getClass().getSimpleName() + " shown: " + file);
    }
}
