/*
 * Runs the explore screen under Robolectric against a local server: it fetches the explore list
 * the dashboard requests, opens an entry's page and reads the HTML served for it. The argument
 * that HTML passes to the onExploreCommon bridge is then fed straight into the screen's bridge,
 * and each test checks which activity that event starts. Location services are shadowed so the
 * branch locator can be driven by a simulated GPS fix. Each test signs in a registered member
 * first; started intents are read with getNextStartedActivity, which removes them, so each event
 * is checked before the next is sent.
 */
package com.brinora.ui.activities;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.brinora.R;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.ExploreServiceModel;
import com.brinora.testsupport.LocalServer;
import com.brinora.testsupport.Pages;
import com.brinora.testsupport.ShadowLocationServices;
import com.brinora.utils.Constants;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.brinora.view.branchlocator.OurBranches;
import com.brinora.view.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The explore pages and the app actions their bridge asks for. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocationServices.class, instrumentedPackages = "com.google.android.gms.location")
public class ExploreActivityTest {

    /**
     * The application's shadow records activities started by any screen, which redirected relies
     * on.
     */
    final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void signedIn() throws Exception {
        // Registers the member the tests sign in as; the name given here is the one later pages
        // and urls are expected to carry.
        LocalServer.server().backend.registerMember("RJP340001", "lotus9", "Priya", "2", "165");
        // Set alongside the sign-in so code reading the static member id sees the same member.
        Constants.MATRIID = "RJP340001";
        LocalServer.signIn("RJP340001", "lotus9");
    }

    /** The explore list (request 20134) as the home's dashboard asks for it. */
    private static ExploreServiceModel exploreList(String matriId) throws Exception {
        // The same request the dashboard makes, sent synchronously with execute and returning the
        // parsed body.
        return RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0))
                .getExploreService(UrlGenerator.getRetrofitRequestUrlForPost(20134),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(new ArrayList<>(Collections.singletonList(matriId)), 20134))
                .execute().body();
    }

    private ExploreActivity open(String url) {
        // forPage EXPLOREMENU; the loaded page then carries pageFor=menu, as the first test
        // checks.
        Intent intent = new Intent(app, ExploreActivity.class).putExtra("pageURL", url).putExtra("forPage", "EXPLOREMENU");
        ExploreActivity screen = Robolectric.buildActivity(ExploreActivity.class, intent).setup().get();
        // Runs the main-looper tasks the screen posted while loading its page.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * The object registered on the WebView under onExploreCommon; tests call it directly, as the
     * page's script would.
     */
    private static ExploreActivity.ExploreCommonBridge bridge(ExploreActivity screen) {
        return (ExploreActivity.ExploreCommonBridge) shadowOf((WebView) screen.findViewById(R.id.exploreWebView))
                .getJavascriptInterface("onExploreCommon");
    }

    @Test
    public void theBranchPageOfTheExploreListFindsTheNearestBranchesFromTheDevicesLocation() throws Exception {
        ExploreServiceModel.Explore branches = null;
        // Keeps the last entry titled "Find a branch", leaving null if there is none.
        for (ExploreServiceModel.Explore e : exploreList("RJP340001").getRESULTS().getEXPLORE()) {
            branches = e.getTITLE().equals("Find a branch") ? e : branches;
        }
        assertNotNull(branches);

        ExploreActivity screen = open(branches.getURL());
        String loaded = shadowOf((WebView) screen.findViewById(R.id.exploreWebView)).getLastLoadedUrl();
        Uri page = Uri.parse(loaded);
        assertEquals("RJP340001", page.getQueryParameter("MEMBERID"));
        assertEquals("Priya", page.getQueryParameter("NAME")); // the name the sign-in stored
        assertEquals("menu", page.getQueryParameter("pageFor"));

        // The page the stand-in serves greets the member; its button asks the app for the branch locator
        String html = Pages.get(loaded);
        assertTrue(html.contains("Hello Priya (RJP340001)"));
        String event = Pages.bridgeArgument(html, "onExploreCommon", "onResponse");
        assertEquals("branch_locator", new JSONObject(event).getString("event_name"));

        // Location permission and an enabled GPS provider are set up before the event so it can go
        // on to ask for a location fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager device = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(device).setLocationEnabled(true);
        shadowOf(device).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        bridge(screen).onResponse(event);
        shadowOf(Looper.getMainLooper()).idle();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(13.0827);
        here.setLongitude(80.2707);
        // Delivering the fix and idling lets the location callback run and start the branches
        // screen.
        shadowOf(device).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(OurBranches.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHelpCentresChatOpensTheChatbotPageTheSignInNamed() throws Exception {
        LocalServer.signIn("RJP340001", "lotus9");
        // Entry 0 of the list serves as the help centre here and in the tests below.
        ExploreActivity screen = open(exploreList("RJP340001").getRESULTS().getEXPLORE().get(0).getURL());
        String html = Pages.get(shadowOf((WebView) screen.findViewById(R.id.exploreWebView)).getLastLoadedUrl());
        // The bridge gets the argument the served page itself would pass.
        bridge(screen).onResponse(Pages.bridgeArgument(html, "onExploreCommon", "onResponse"));

        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals("HELPCENTER", chat.getStringExtra("forPage"));
        // Building the started intent shows which page the chatbot screen loads.
        ExploreActivity bot = Robolectric.buildActivity(ExploreActivity.class, chat).setup().get();
        String page = shadowOf((WebView) bot.findViewById(R.id.exploreWebView)).getLastLoadedUrl();
        assertTrue(page.startsWith(LocalServer.server().url() + "/chatbot/?MatriId=RJP340001"));
        assertTrue(Pages.get(page).contains("Hello Priya (RJP340001)"));
    }

    @Test
    public void theBridgeEventsOpenTheirScreens() throws Exception {
        String helpCentre = exploreList("RJP340001").getRESULTS().getEXPLORE().get(0).getURL();
        ExploreActivity screen = open(helpCentre);

        // A PHONE event opens the dialler with the number rather than placing a call.
        bridge(screen).onResponse("{\"event_name\":\"PHONE\",\"NO\":\"18003001234\"}");
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:18003001234", dial.getDataString());

        bridge(screen).onResponse("{\"event_name\":\"Common_WebView\",\"weburl\":\"" + LocalServer.server().url()
                + "/safety/?from=android\",\"title\":\"Safety tips\"}");
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("webApps", web.getStringExtra("pageFrom"));
        assertEquals("Safety tips", web.getStringExtra("pageTitle"));

        bridge(screen).onResponse("{\"event_name\":\"PAYMENT\",\"PackageId\":\"48\"}");
        Intent plans = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentOffersActivityNew.class.getName(), plans.getComponent().getClassName());
        assertEquals("48", plans.getStringExtra("paymentproductid"));

        // A URL event with a back url finishes this screen and opens a new explore screen flagged
        // as an inside redirect that keeps the back url.
        bridge(screen).onResponse("{\"event_name\":\"URL\",\"urlDetails\":\"" + helpCentre + "?topic=photos\",\"backbuttonurl\":\"" + helpCentre + "\"}");
        Intent redirect = shadowOf(screen).getNextStartedActivity();
        assertTrue(screen.isFinishing());
        assertEquals(ExploreActivity.class.getName(), redirect.getComponent().getClassName());
        assertTrue(redirect.getBooleanExtra("insideredirect", false));
        assertEquals(helpCentre, redirect.getStringExtra("insideredirectback"));
    }

    @Test
    public void aRedirectToAnotherSiteOpensWithoutTheMembersDetails() throws Exception {
        String helpCentre = exploreList("RJP340001").getRESULTS().getEXPLORE().get(0).getURL();
        // A link on the app's own server gets the member's details added; the other site's link is
        // loaded exactly as given.
        bridge(open(helpCentre)).onResponse("{\"event_name\":\"URL\",\"urlDetails\":\"" + helpCentre + "?topic=photos\"}");
        String own = redirected();
        bridge(open(helpCentre)).onResponse("{\"event_name\":\"URL\",\"urlDetails\":\"https://elsewhere.example/offer?id=7\"}");
        String other = redirected();

        assertEquals("RJP340001", Uri.parse(own).getQueryParameter("MEMBERID")); // the app's own page gets them
        assertEquals("https://elsewhere.example/offer?id=7", other);
    }

    /** The page the screen the last redirect opened loads. */
    private String redirected() {
        // Read from the application's shadow, since each screen that redirects finishes.
        Intent redirect = shadowOf(app).getNextStartedActivity();
        ExploreActivity screen = Robolectric.buildActivity(ExploreActivity.class, redirect).setup().get();
        return shadowOf((WebView) screen.findViewById(R.id.exploreWebView)).getLastLoadedUrl();
    }

    @Test
    public void withoutAPageTheScreenSaysSoAndCloses() {
        // No pageURL extra, so there is no page to load.
        ExploreActivity screen = Robolectric.buildActivity(ExploreActivity.class, new Intent(app, ExploreActivity.class)).setup().get();

        assertTrue(screen.isFinishing());
        assertEquals(app.getString(R.string.pageUnavailable), ShadowToast.getTextOfLatestToast());
    }
}
