/*
 * Runs OurBranches with location permission, device location and network state under the test's
 * control. It checks which of two views ends up shown: the branch list sorted nearest first, or
 * the contact page loaded in the WebView. ShadowLocationServices and the instrumented location
 * package let a fix set on the shadow LocationManager reach the screen. Each test starts with
 * permission granted, GPS enabled and the network online, then changes only what it needs. The
 * list and the page appear asynchronously, so they are polled with Launcher.until. The contact
 * page test also checks that the page's tel links open the dialer.
 */
package com.brinora.view.branchlocator;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.brinora.R;
import com.brinora.testsupport.Launcher;
import com.brinora.testsupport.LocalServer;
import com.brinora.testsupport.Pages;
import com.brinora.testsupport.ShadowLocationServices;
import com.brinora.view.login.SigninTestSupport;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import unnamed.BranchOffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The branches near the device, and the contact page's call links. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocationServices.class, instrumentedPackages = "com.google.android.gms.location")
public class OurBranchesTest {

    /**
     * Permissions are granted or denied on this application's shadow, and fixes are fed through
     * its LocationManager.
     */
    final Application app = ApplicationProvider.getApplicationContext();
    final LocationManager device = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    /**
     * Built in setup from the local server's address, because the page URL depends on the running
     * server.
     */
    String contactPage;

    @Before
    public void locationOn() throws Exception {
        // The process and the network state are set before any screen is built. Location is then
        // enabled both globally and for the GPS provider.
        Launcher.INSTANCE.startProcess();
        SigninTestSupport.INSTANCE.online();
        contactPage = LocalServer.server().url() + "/app_contact.html";
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(device).setLocationEnabled(true);
        shadowOf(device).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * Pushes a GPS fix through the shadow LocationManager. Each test calls it only after building
     * the screen.
     */
    private void deviceAt(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf(device).simulateLocation(here);
    }

    @Test
    public void theBranchesNearTheDeviceAreListedNearestFirst() {
        OurBranches screen = Robolectric.buildActivity(OurBranches.class).setup().get();
        assertEquals("Our Branches", screen.getSupportActionBar().getTitle());
        // The condition is always true, so this call checks nothing about the screen before the
        // fix is sent.
        Launcher.INSTANCE.until(java.time.Duration.ofSeconds(5), () -> true);
        // Near this fix exactly two branches are listed, with the nearer one first.
        deviceAt(13.0827, 80.2707);

        ListView list = screen.findViewById(R.id.branchListView);
        // A non-null adapter is taken as the sign that the list is ready.
        assertTrue(Launcher.INSTANCE.until(java.time.Duration.ofSeconds(20), () -> list.getAdapter() != null));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("T Nagar, Chennai", ((BranchOffice) list.getAdapter().getItem(0)).getTitle());
        assertEquals("Anna Nagar, Chennai", ((BranchOffice) list.getAdapter().getItem(1)).getTitle());
        // A branch's contact numbers are kept as one comma-separated string.
        assertEquals("04426161234, 9840012345", ((BranchOffice) list.getAdapter().getItem(1)).getContactNo());
        // When branches are found, the contact page stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.webView).getVisibility());
    }

    /** Location asked the first time: "Allow" lists the branches near the device, "Deny" shows the contact page. */
    @Test
    public void aFirstTimeAllowListsTheBranchesAndADenyShowsTheContactPage() {
        // Permission is denied before the screen is built, so the screen asks for it on start.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        OurBranches screen = Robolectric.buildActivity(OurBranches.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // The grant is set on the shadow app first, so the screen's own permission check agrees
        // with the result passed next.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Idling the main looper lets work posted by the result handler run before the fix
        // arrives.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        deviceAt(13.0827, 80.2707);
        ListView list = screen.findViewById(R.id.branchListView);
        assertTrue(Launcher.INSTANCE.until(java.time.Duration.ofSeconds(20), () -> list.getAdapter() != null));
        assertEquals("T Nagar, Chennai", ((BranchOffice) list.getAdapter().getItem(0)).getTitle());

        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A new screen is built with permission denied again, and the denial is passed to it.
        OurBranches denied = Robolectric.buildActivity(OurBranches.class).setup().get();
        asked = shadowOf(denied).getLastRequestedPermission();
        denied.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        WebView page = denied.findViewById(R.id.webView);
        assertTrue(Launcher.INSTANCE.until(java.time.Duration.ofSeconds(20), () -> contactPage.equals(shadowOf(page).getLastLoadedUrl())));
        // A denial ends on the contact page with the progress bar hidden.
        assertEquals(View.GONE, denied.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void callUsShowsTheContactPageWhoseNumbersOpenTheDialer() throws Exception {
        // The CallFrom extra with the value "Call us" loads the contact page at once, with no
        // location lookup, as the immediate asserts show.
        Intent intent = new Intent(app, OurBranches.class).putExtra("CallFrom", "Call us");
        OurBranches screen = Robolectric.buildActivity(OurBranches.class, intent).setup().get();

        WebView page = screen.findViewById(R.id.webView);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(contactPage, shadowOf(page).getLastLoadedUrl());
        // Pages.get returns the served page source, and the pattern takes the first tel link in a
        // single-quoted href.
        Matcher call = Pattern.compile("href='(tel:[0-9]+)'").matcher(Pages.get(shadowOf(page).getLastLoadedUrl()));
        assertTrue(call.find());
        // Handing the link to the page's WebViewClient is how a tap on it reaches the screen's
        // code.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, call.group(1));

        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialer is opened with ACTION_DIAL and the tel URI, so no call is placed directly.
        assertEquals("tel:18003001234", dial.getDataString());
    }

    @Test
    public void farFromEveryBranchTheContactPageIsShown() {
        OurBranches screen = Robolectric.buildActivity(OurBranches.class).setup().get();
        Launcher.INSTANCE.until(java.time.Duration.ofSeconds(5), () -> true);
        // A fix far from every branch leaves nothing to list, so the contact page is shown and the
        // list layout is hidden.
        deviceAt(51.5072, -0.1276);

        WebView page = screen.findViewById(R.id.webView);
        assertTrue(Launcher.INSTANCE.until(java.time.Duration.ofSeconds(20), () -> contactPage.equals(shadowOf(page).getLastLoadedUrl())));
        assertEquals(View.GONE, screen.findViewById(R.id.branchListLayout).getVisibility());
    }

    /** The member's answer to the location question, handed back to the screen as the system does. */
    private void answer(OurBranches screen, int result) {
        // The permission request appears as the screen's next started activity. This must
        // therefore run after the screen asks and before anything else is started.
        Intent question = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(question, android.app.Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
    }

    /** Offline with location denied, the error offers a retry; back online, the retry asks again and lists the branches. */
    @Test
    public void offlineTheErrorOffersARetryThatListsTheBranchesOnceOnline() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SigninTestSupport.INSTANCE.offline();
        OurBranches screen = Robolectric.buildActivity(OurBranches.class).setup().get();
        // Denied while offline, the screen shows its error layout with a visible retry button.
        answer(screen, PackageManager.PERMISSION_DENIED);
        View retry = screen.findViewById(R.id.retry_button);
        assertTrue(retry.isShown());

        SigninTestSupport.INSTANCE.online();
        // Back online, retry hides the error and asks for location again, and the second answer
        // grants it.
        retry.performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.errorLayout).getVisibility());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        answer(screen, PackageManager.PERMISSION_GRANTED);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        deviceAt(13.0827, 80.2707);
        ListView list = screen.findViewById(R.id.branchListView);
        assertTrue(Launcher.INSTANCE.until(java.time.Duration.ofSeconds(20), () -> list.getAdapter() != null));
        assertEquals("T Nagar, Chennai", ((BranchOffice) list.getAdapter().getItem(0)).getTitle());
    }
}
