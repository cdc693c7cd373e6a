package com.brinora.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.brinora.R;
import com.brinora.testsupport.LocalServer;
import com.brinora.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 32: refine search in page 4's drawer (dosham Yes opens it) lists the server's dosham categories; Cancel returns with nothing chosen. */
@RunWith(RobolectricTestRunner.class)
public class RefineSearchDoshamTest {

    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.server();
        context = ApplicationProvider.getApplicationContext();
        MobileVerficationTest.online(context);
        Constants.regCommunityKey = "165";
        Constants.regReligionKey = "1";
        Constants.regMotherTongueKey = "17";
        Constants.specifiedDoshamVal = Constants.specifiedDoshamKeyVal = Constants.specifiedDoshamServerKeyVal = "";
        Constants.regGothramKey = Constants.regGothram = Constants.gothramVal = "";
        Constants.proofEnable = "0";
    }

    @Test
    public void doshamYesListsTheCategoriesAndCancelChoosesNothing() throws Exception {
        JsonObject form = new JsonObject();
        form.addProperty("Name", "Meena");
        form.addProperty("Gender", "2");
        form.addProperty("Password", "secret12");
        String id = server.registration.register(form, "165");
        Constants.memberID = id;
        Intent intent = new Intent(context, Registration_ForthPage_Home_FragmentActivity.class).putExtra("secondPage", 3);
        Registration_ForthPage_Home_FragmentActivity host = Robolectric.buildActivity(Registration_ForthPage_Home_FragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HoroscopeFragment page = host.pageFragment;

        page.doshamYesButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment drawer = host.getSupportFragmentManager().findFragmentById(R.id.drawer_frame);
        RefineSearchFragment refine = (RefineSearchFragment) drawer;
        RegistrationThirdPageTest.await(() -> refine.listView.getAdapter() != null && refine.listView.getAdapter().getCount() >= 4);
        ListView list = refine.listView;
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Chevvai dosham", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        assertEquals("Kalathra dosham", ((TextView) list.getAdapter().getView(3, null, list)).getText().toString());

        refine.getView().findViewById(R.id.close_button).performClick();   // Cancel: nothing chosen
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", Constants.specifiedDoshamVal);
        assertEquals("", page.doshamSpecifiedEdit.getText().toString());
    }
}
