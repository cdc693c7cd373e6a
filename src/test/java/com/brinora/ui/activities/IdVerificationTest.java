package com.brinora.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.brinora.R;
import com.brinora.testsupport.LocalServer;
import com.brinora.ui.fragments.VerifyMobile_FragmentActivity;
import com.brinora.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubserver.StubServer;

/** Job 15: the ID proof screen as page 4 opens it (proofEnable, proofList); a written reason is sent, then the OTP screen. */
@RunWith(RobolectricTestRunner.class)
public class IdVerificationTest {

    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.server();
        context = ApplicationProvider.getApplicationContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    @Test
    public void writtenReasonIsKeptAndTheOtpScreenOpens() throws Exception {
        JsonObject form = new JsonObject();
        form.addProperty("Name", "Sunita");
        form.addProperty("Gender", "2");
        form.addProperty("Password", "secret12");
        String id = server.registration.register(form, "165");
        Constants.MATRIID = id;

        Intent intent = new Intent(context, IdVerification.class)
                .putExtra("proofEnable", "1")
                .putExtra("proofList", "{\"1\":\"Aadhaar\",\"2\":\"Passport\",\"3\":\"Driving licence\"}");
        IdVerification screen = Robolectric.buildActivity(IdVerification.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, screen.proofAdapter.getCount());

        String reason = "I have applied for a passport and will send it once it arrives next month.";
        ((EditText) screen.findViewById(R.id.reason_edit_text)).setText(reason);
        screen.findViewById(R.id.submit_reason_button).performClick();
        long deadline = System.currentTimeMillis() + 10_000;
        while (!screen.isFinishing() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(reason, server.registration.registration(id).get("ProofReason").getAsString());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(VerifyMobile_FragmentActivity.class.getName(), next.getComponent().getClassName());
    }
}
