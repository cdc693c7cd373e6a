/*
 * Tests IdVerification, the ID proof screen, opened for a member just registered on the local
 * server with proof upload enabled and three proof types. Each test registers a fresh member and
 * stores the returned id in Constants.MATRIID. It then builds the screen from the intent and reads
 * the screen's own fields: spinner adapter, pending calls and layouts. The connection is online at
 * the start of every test, and one test takes it offline to reach Retry.
 */
package com.brinora.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.nio.file.Files;

import com.brinora.R;
import com.brinora.testsupport.LocalServer;
import com.brinora.ui.fragments.MobileVerficationTest;
import com.brinora.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The ID proof screen as
 * page 4 opens it (proofEnable, proofList) turns away an upload without a photo and a reason of 50
 * characters or fewer (walked in RegistrationWalkTest too: a proof photo, then the reason).
 */
@RunWith(RobolectricTestRunner.class)
public class IdVerificationTest {

    /**
     * The shared local server; its registration part records members and the proof photos each
     * uploads.
     */
    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.server();
        context = ApplicationProvider.getApplicationContext();
        // Every test starts online; the Retry test clears the network's capabilities itself.
        MobileVerficationTest.online(context);
    }

    /** The screen as page 4 opens it (proofEnable, proofList) for a member just registered in community 165. */
    private IdVerification openForANewMember(String name) throws Exception {
        JsonObject form = new JsonObject();
        form.addProperty("Name", name);
        form.addProperty("Gender", "2");
        form.addProperty("Password", "secret12");
        // register returns the new member's id. That id becomes the current member, and the
        // uploaded proof is later looked up under it.
        Constants.MATRIID = server.registration.register(form, "165");
        Intent intent = new Intent(context, IdVerification.class)
                .putExtra("proofEnable", "1")
                .putExtra("proofList", "{\"1\":\"Aadhaar\",\"2\":\"Passport\",\"3\":\"Driving licence\"}");
        return Robolectric.buildActivity(IdVerification.class, intent).setup().get();
    }

    @Test
    public void noPhotoAndAShortReasonAreTurnedAway() throws Exception {
        IdVerification screen = openForANewMember("Sunita");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, screen.proofAdapter.getCount());

        screen.uploadButton.performClick();
        assertEquals("Please select proof", ShadowToast.getTextOfLatestToast());

        // Exactly 50 characters, as the next line confirms: a reason of exactly that length is
        // still refused.
        String fifty = "I will send my passport once it has been renewed..";
        assertEquals(50, fifty.length());
        ((EditText) screen.findViewById(R.id.reason_edit_text)).setText(fifty);
        screen.findViewById(R.id.submit_reason_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please input at least 50 characters", ShadowToast.getTextOfLatestToast());

        // Neither refusal reached the network: no call is pending and the screen stays open.
        assertTrue("nothing was sent", screen.pendingCalls.isEmpty());
        assertFalse(screen.isFinishing());
    }

    /** A proof taken with the camera: the capture goes to the screen's file provider, and that file is uploaded. */
    @Test
    public void aProofFromTheCameraIsUploaded() throws Exception {
        shadowOf((android.app.Application) context).grantPermissions(android.Manifest.permission.CAMERA);
        IdVerification screen = openForANewMember("Rekha");
        // Position 1 is the first proof type named in proofList, since the adapter holds one entry
        // more than the list.
        screen.proofSpinner.setSelection(1);                                       // Aadhaar
        shadowOf(Looper.getMainLooper()).idle();
        screen.proofDialog.findViewById(R.id.camera_text).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.rajputmatrimony.fileprovider", output.getAuthority());
        // The file behind the screen's capture URI is given 4000 bytes, playing the camera's part,
        // before RESULT_OK is delivered.
        File taken = new File(Uri.parse(screen.getCameraImageUri()).getPath());
        Files.write(taken.toPath(), new byte[4000]);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        screen.uploadButton.performClick();
        // The upload finishes off the main thread, so the loop idles the looper 100 ms at a time
        // and sleeps 20 ms of real time. It stops after at most 200 rounds, or once the upload
        // layout is gone.
        for (int i = 0; i < 200 && screen.uploadLayout.getVisibility() != View.GONE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, screen.successLayout.getVisibility());
        // The server records each proof as its type name, a colon, then the file name.
        assertEquals("Aadhaar:" + taken.getName(), server.registration.proofPhotos(Constants.MATRIID).get(0));
    }

    /** Opened without a connection the screen shows Retry instead of the form; once connected, Retry brings the form back. */
    @Test
    public void retryBringsBackTheFormOnceConnected() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Empty capabilities make the active network count as offline, so the screen opens on
        // Retry with the upload form hidden.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        IdVerification screen = openForANewMember("Meena");
        View retry = screen.findViewById(R.id.retry_view);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, screen.uploadLayout.getVisibility());

        MobileVerficationTest.online(context);
        // Retry checks the connection again and, now online, brings back the form with the same 4
        // spinner entries.
        retry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(View.VISIBLE, screen.uploadLayout.getVisibility());
        assertEquals(4, screen.proofSpinner.getAdapter().getCount());
    }
}
