/*
 * Robolectric tests of More_App. The first saves a config whose appId is the data file's
 * more_app_id for 793, so the stub server returns that id's apps. It waits for two list items and
 * lays out the list so rows exist. It checks the second row's name, taps it for a view intent,
 * then taps back for Homepage. The second saves no config and checks right after setup that the
 * banner container and the list are empty.
 */
package com.tl.citizen.calculator.calculator.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.tl.citizen.calculator.calculator.Homepage;
import com.tl.citizen.calculator.calculator.R;
import com.tl.citizen.calculator.calculator.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class More_AppTest {

    @Test
    public void listsTheServersAppsAndOpensTheOneTapped() throws Exception {
        HttpServer server = TestSupport.start();
        try {
            TestSupport.saveConfig("1", TestSupport.ads793().get("more_app_id").getAsString());
            More_App moreApp = Robolectric.buildActivity(More_App.class).setup().get();
            // Two is the number of apps the data file lists for this id; with fewer, idleUntil
            // times out after 10 s and the lines below fail.
            TestSupport.idleUntil(() -> moreApp.adapter.getItemCount() == 2);
            // A RecyclerView creates row views only on layout, so without these calls getChildAt
            // would return null; a spec of 0 means UNSPECIFIED.
            moreApp.recyclerView.measure(0, 0);
            moreApp.recyclerView.layout(0, 0, 1080, 1920);

            // Child 1 is the second row and matches items.get(1) because both rows fit in the 1920
            // px height.
            View second = moreApp.recyclerView.getChildAt(1);
            assertEquals(moreApp.items.get(1).name, ((TextView) second.findViewById(R.id.name)).getText().toString());
            assertEquals("Loan EMI Planner", moreApp.items.get(1).name);
            second.performClick();
            // getNextStartedActivity removes the intent it returns, so the later call sees only
            // the back button's intent.
            Intent opened = shadowOf(moreApp).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://example.com/apps/emi-planner", opened.getDataString());

            moreApp.backButton.performClick();
            assertEquals(Homepage.class.getName(), shadowOf(moreApp).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void opensWithAnEmptyListBeforeTheAdsConfigIsSaved() throws Exception {
        HttpServer server = TestSupport.start();
        try {
            // No saveConfig and no idling here, so any answer still pending is not delivered
            // before the checks.
            More_App moreApp = Robolectric.buildActivity(More_App.class).setup().get();
            // Zero children means no banner view was added to the container.
            assertEquals(0, ((ViewGroup) moreApp.findViewById(R.id.main_banner_container)).getChildCount());
            assertEquals(0, moreApp.adapter.getItemCount());
        } finally {
            server.stop(0);
        }
    }
}
