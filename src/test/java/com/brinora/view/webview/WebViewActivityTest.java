/*
 * Robolectric tests that start the web view screen the ways the app does, then check three things:
 * its action-bar title, the URL its WebView last loaded, and the page the local stub server serves
 * for that URL. setUp gives the shadow ConnectivityManager an internet-capable active network
 * before each test. open builds an activity and drains the main looper, and web looks up its
 * WebView. await polls a condition while draining the looper. fromRegistration captures the intent
 * that registration page 1 fires, so the screen starts exactly as that page starts it.
 */
package com.brinora.view.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.brinora.R;
import com.brinora.testsupport.Launcher;
import com.brinora.testsupport.LocalServer;
import com.brinora.testsupport.Pages;
import com.brinora.ui.fragments.Registration_FirstPage_Home_FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The terms, privacy, safety and web-app pages the web view screen loads from the server. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // The tests compare every loaded URL against this server's url(), so the app's page URLs
        // are expected to point at it.
        server = LocalServer.server();
        context = ApplicationProvider.getApplicationContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Registers internet capability for the active network, so code asking the
        // ConnectivityManager for the active network's capabilities finds internet access.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /**
     * Polls done every 10 ms for up to 10 seconds and idles the main looper each round so posted
     * callbacks run. On timeout it returns quietly and leaves the caller's asserts to fail. The
     * final idle runs whatever the last round posted.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WebViewActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume; the idle then runs what
        // those callbacks posted before the tests inspect the WebView.
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static WebView web(WebViewActivity screen) {
        return screen.findViewById(R.id.webView);
    }

    /** The intent registration page 1 starts the screen with when its underlined text is tapped. */
    private static Intent fromRegistration(String link) throws InterruptedException {
        Registration_FirstPage_Home_FragmentActivity host = Robolectric.buildActivity(Registration_FirstPage_Home_FragmentActivity.class).setup().get();
        // startPolicyActivity is called on the menu fragment, so the host must first have created
        // and added it.
        await(() -> host.menuFragment != null && host.menuFragment.isAdded());
        host.menuFragment.startPolicyActivity(link);
        // getNextStartedActivity returns the intent the host asked to start without launching it;
        // the assert confirms it targets WebViewActivity.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        await(Launcher.INSTANCE::repliesHandled); // the page's lookups answered: their progress dialog closes in this test
        return next;
    }

    @Test
    public void theTermsLinkOfRegistrationShowsTheServersTermsPage() throws Exception {
        // The link text given to startPolicyActivity picks the page; for the terms link the URL
        // must carry from=android.
        WebViewActivity screen = open(fromRegistration("Terms and conditions"));

        assertEquals("Terms and Conditions", screen.getSupportActionBar().getTitle());
        String loaded = shadowOf(web(screen)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server.url() + "/mobile/registration/terms.php?"));
        assertEquals("android", Uri.parse(loaded).getQueryParameter("from"));
        String page = Pages.get(loaded);
        assertTrue(page, page.contains("<h1>Terms and Conditions</h1>"));
        // The served page repeats the apptype query value it was asked with, which ties the page
        // text to the exact URL the view loaded.
        assertTrue(page, page.contains("of app type " + Uri.parse(loaded).getQueryParameter("apptype") + " (android)"));
    }

    @Test
    public void eachWayInLoadsItsOwnPageAndLinksLeaveForTheirApps() throws Exception {
        // Any other underlined text of registration page 1: the privacy policy
        WebViewActivity privacy = open(fromRegistration("Privacy Policy"));
        assertEquals("Privacy Policy", privacy.getSupportActionBar().getTitle());
        String privacyUrl = shadowOf(web(privacy)).getLastLoadedUrl();
        assertTrue(Pages.get(privacyUrl).contains("<h1>Privacy Policy</h1>"));

        // Opened with nothing to say which page: the privacy policy under a plain "Back" title
        WebViewActivity plain = open(new Intent(context, WebViewActivity.class));
        assertEquals("Back", plain.getSupportActionBar().getTitle());
        // With no extras the screen falls back to the same privacy URL the registration link
        // loaded.
        assertEquals(privacyUrl, shadowOf(web(plain)).getLastLoadedUrl());

        // A web-app page (the explore list's Common_WebView) loads the page it was given, under its title
        String safety = server.url() + "/safety/?from=android&apptype=2017";
        // With pageFrom set to webApps, the screen loads pageUrl unchanged and shows pageTitle as
        // its title.
        WebViewActivity webApp = open(new Intent(context, WebViewActivity.class)
                .putExtra("pageTitle", "Safety tips").putExtra("pageUrl", safety).putExtra("pageFrom", "webApps"));
        assertEquals("Safety tips", webApp.getSupportActionBar().getTitle());
        assertEquals(safety, shadowOf(web(webApp)).getLastLoadedUrl());
        assertTrue(Pages.get(safety).contains("<h1>Safety tips</h1>"));

        // The Paytm terms (policy 3, from the failed-payment screen)
        WebViewActivity paytm = open(new Intent(context, WebViewActivity.class).putExtra("policyId", 3));
        assertEquals("Paytm - Terms & Condition", paytm.getSupportActionBar().getTitle());
        assertTrue(Pages.get(shadowOf(web(paytm)).getLastLoadedUrl()).contains("<h1>Paytm - Terms and Conditions</h1>"));

        // Links in a page: a phone number goes to the dialer, a mail address to the mail app, a page stays in the view
        WebView view = web(webApp);
        // Calling the WebViewClient directly simulates a link tap; true means the client handled
        // the URL itself instead of letting the WebView follow it.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "tel:18003001234"));
        // The tel: link is handed to the dialer as an ACTION_DIAL intent carrying the same URI.
        Intent dial = shadowOf(webApp).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:18003001234", dial.getDataString());
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "mailto:help@portal.example"));
        assertEquals(Intent.ACTION_SENDTO, shadowOf(webApp).getNextStartedActivity().getAction());
        String contact = server.url() + "/app_contact.html";
        // An ordinary page link also returns true, but the client loads it into the same view, as
        // the last loaded URL confirms.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, contact));
        assertEquals(contact, shadowOf(view).getLastLoadedUrl());
        // The contact page itself contains the tel: link that the dialer check above covers.
        assertTrue(Pages.get(contact).contains("href='tel:18003001234'"));
    }
}
