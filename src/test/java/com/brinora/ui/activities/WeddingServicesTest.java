/*
 * Robolectric tests that fetch the wedding-services list through the app's own Retrofit request
 * code against the local server, then open WeddingServices on one entry and check what the screen
 * does with it. services() builds and runs the request on the test thread. open() passes the
 * entry's URL and name as extras, then drains the main looper so the screen has finished loading
 * before anything is checked. The second test points an entry at another city and hands the page's
 * own reply to the SurveyResponse bridge by hand, because a Robolectric WebView runs no page
 * script.
 */
package com.brinora.ui.activities;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.brinora.R;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.WeddingServiceModel;
import com.brinora.testsupport.LocalServer;
import com.brinora.testsupport.Pages;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeddingServicesTest {

    /** The wedding services request (20108) as the home's dashboard sends it: the member and their city. */
    private static WeddingServiceModel services(String matriId, String city) throws Exception {
        // The member id goes first and the city second. The same number 20108 selects both the
        // post URL and the parameter set.
        ArrayList<String> params = new ArrayList<>(Arrays.asList(matriId, city));
        // execute() blocks until the reply arrives, so the body is ready on return. Retrofit gives
        // a null body on a non-success reply, and the callers' getSERVICES() would then throw.
        return RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0))
                .getWeddingService(UrlGenerator.getRetrofitRequestUrlForPost(20108),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20108))
                .execute().body();
    }

    private static WeddingServices open(WeddingServiceModel.Services service) {
        // The test later checks the loaded URL and the action bar title against these two extras,
        // so it depends on the screen reading exactly the keys "landingUrls" and "title".
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WeddingServices.class)
                .putExtra("landingUrls", service.getURL()).putExtra("title", service.getNAME());
        WeddingServices screen = Robolectric.buildActivity(WeddingServices.class, intent).setup().get();
        // setup() runs create, start and resume, but work posted to the paused main looper only
        // runs when it is idled. This lets the WebView load and the title update happen before the
        // caller looks.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void aWeddingServiceOfTheMembersCityOpensItsPage() throws Exception {
        LocalServer.server().backend.registerMember("RJP310001", "jasmine1", "Anitha", "2", "165");

        WeddingServiceModel model = services("RJP310001", "Chennai");
        List<String> names = new ArrayList<>();
        for (WeddingServiceModel.Services s : model.getSERVICES()) {
            names.add(s.getNAME());
        }
        // The order is asserted, not just the contents, because get(1) below relies on Photography
        // being the second entry.
        assertEquals(Arrays.asList("Mandaps", "Photography", "Catering", "Bazaar"), names);

        WeddingServiceModel.Services photography = model.getSERVICES().get(1);
        WeddingServices screen = open(photography);

        WebView web = screen.findViewById(R.id.web_TrackingLink);
        // The shadow records the last URL the WebView was asked to load, so this shows the screen
        // loaded the service URL unchanged.
        assertEquals(photography.getURL(), shadowOf(web).getLastLoadedUrl());
        assertEquals("Photography", String.valueOf(screen.getSupportActionBar().getTitle()));
        // The same bridge is fetched and cast to WeddingServices.SurveyResponseBridge in the next
        // test, so it must be registered under this exact name.
        assertNotNull(shadowOf(web).getJavascriptInterface("SurveyResponse"));
        // The served page for the URL names the member's city, which shows the city parameter
        // reaches the page.
        assertTrue(Pages.get(photography.getURL()).contains("Photography in Chennai"));
    }

    @Test
    public void aServiceThePageRefusesClosesTheScreenWithTheReason() throws Exception {
        LocalServer.server().backend.registerMember("RJP310002", "jasmine2", "Kavya", "2", "165");
        // Index 0 is Mandaps, going by the order asserted in the first test.
        WeddingServiceModel.Services mandaps = services("RJP310002", "Chennai").getSERVICES().get(0);
        // The member moved: the same service asked for another city, where it isn't offered
        mandaps.setURL(mandaps.getURL().replace("city=Chennai", "city=Mumbai"));
        WeddingServices screen = open(mandaps);

        // The payload is read out of the served Mumbai page using the bridge and method names
        // given. It is then passed straight to dpResponse, since the page's script never runs
        // here.
        String payload = Pages.bridgeArgument(Pages.get(mandaps.getURL()), "SurveyResponse", "dpResponse");
        ((WeddingServices.SurveyResponseBridge) shadowOf((WebView) screen.findViewById(R.id.web_TrackingLink))
                .getJavascriptInterface("SurveyResponse")).dpResponse(payload);
        // Any work dpResponse posts, such as the toast and the finish, runs only once the looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Mandaps is not offered in Mumbai", ShadowToast.getTextOfLatestToast());
        // isFinishing turns true as soon as finish() is called, even though Robolectric has not
        // destroyed the activity yet.
        assertTrue(screen.isFinishing());
    }
}
