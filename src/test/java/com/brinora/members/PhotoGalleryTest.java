package com.brinora.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.brinora.R;
import com.brinora.view.photogallery.PhotoGallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubserver.Backend;

@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryTest {

    /** The gallery of other, once its photos have come (the progress bar is gone). */
    static PhotoGallery open(Backend.Member other, String shortlisted, String interestSent) throws InterruptedException {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PhotoGallery.class)
                .putExtra("oppMatriId", other.matriId)
                .putExtra("oppPersonName", other.name)
                .putExtra("isMask", "N")
                .putExtra("shortliststatus", shortlisted)
                .putExtra("interest_mail_status", interestSent)
                .putExtra("navigatefrom", "listorgrid");
        PhotoGallery gallery = Robolectric.buildActivity(PhotoGallery.class, intent).setup().get();
        SignedIn.until(() -> gallery.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return gallery;
    }

    static String text(PhotoGallery gallery, int id) {
        return ((TextView) gallery.findViewById(id)).getText().toString();
    }

    static Fragment shown(PhotoGallery gallery, String tag) throws Exception {
        SignedIn.until(() -> gallery.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return gallery.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Job 35: a match's photos; shortlist and send an interest from them. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void shortlistAndInterestFromTheGallery() throws Exception {
        Backend.Member me = SignedIn.member("RJP535001", "Nila", "2");
        Backend.Member other = SignedIn.member("RJP535002", "Karthik", "1");
        SignedIn.server().profile.seedPhoto(other.matriId, "temple.jpg");
        SignedIn.server().profile.seedPhoto(other.matriId, "beach.jpg");
        SignedIn.as(me, false);
        PhotoGallery gallery = open(other, "N", "0");
        ViewPager photos = gallery.findViewById(R.id.viewPager);
        SignedIn.until(() -> photos.getAdapter() != null);
        assertEquals(2, photos.getAdapter().getCount());
        assertEquals(View.GONE, gallery.findViewById(R.id.emptyText).getVisibility());
        // the two photos' dots stand in a row
        ViewGroup dots = gallery.findViewById(R.id.indicatorLayout);
        ShadowLooper.idleMainLooper();
        int[] first = new int[2];
        int[] second = new int[2];
        dots.getChildAt(0).getLocationInWindow(first);
        dots.getChildAt(1).getLocationInWindow(second);
        assertTrue(second[0] > first[0]);
        assertEquals(first[1], second[1]);

        gallery.findViewById(R.id.shortlist_button).performClick();
        SignedIn.until(() -> !SignedIn.serverQuiet().members.shortlisted(me.matriId).isEmpty());
        assertEquals(List.of(other.matriId), SignedIn.server().members.shortlisted(me.matriId));
        // with no interest sent yet, the shortlist popup also offers to send one
        DialogFragment shortlisted = (DialogFragment) shown(gallery, "shortlist_or_delete");
        SignedIn.until(() -> shortlisted.getDialog() != null && shortlisted.getDialog().isShowing());
        assertTrue(((TextView) shortlisted.getDialog().findViewById(R.id.popupTitle)).getText().toString().endsWith(other.name));
        assertEquals(gallery.getString(R.string.shortlisted), text(gallery, R.id.shortlistText));
        shortlisted.getDialog().findViewById(R.id.popupClose).performClick();
        SignedIn.until(() -> !shortlisted.isAdded());

        gallery.findViewById(R.id.send_interest_button).performClick();
        assertNotNull(shown(gallery, "sendinterest"));
        assertEquals(List.of(other.matriId), SignedIn.server().members.interestsSent(me.matriId));
        assertEquals(gallery.getString(R.string.interest_sent), text(gallery, R.id.interestText));
    }
}
