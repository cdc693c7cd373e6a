/*
 * Tests the PhotoGallery activity for another member, driven by intent extras and the backend's
 * photo list. open waits for the photos to load. page taps an arrow and steps the pager's scroll
 * frame by frame. upload posts a real image the way the app does, so that its bytes can be served
 * and drawn. The tests cover shortlisting and sending an interest from the gallery, the empty
 * state without arrows, and the arrows' placement and paging over the drawn photos. Layout checks
 * use a fixed 360×640 dp xxhdpi screen so that positions are comparable.
 */
package com.brinora.members;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.brinora.R;
import com.brinora.testsupport.Touch;
import com.brinora.view.photogallery.PhotoGallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.Backend;

@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryTest {

    /** The gallery of other, once its photos have come (the progress bar is gone). */
    static PhotoGallery open(Backend.Member other, String shortlisted, String interestSent) throws InterruptedException {
        // The extras mark other as not masked, not shortlisted ("N") and with no interest sent
        // ("0"), as a list or grid would open it.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PhotoGallery.class)
                .putExtra("oppMatriId", other.matriId)
                .putExtra("oppPersonName", other.name)
                .putExtra("isMask", "N")
                .putExtra("shortliststatus", shortlisted)
                .putExtra("interest_mail_status", interestSent)
                .putExtra("navigatefrom", "listorgrid");
        PhotoGallery gallery = Robolectric.buildActivity(PhotoGallery.class, intent).setup().get();
        // The progress bar disappears once the photo request has been answered, so the caller sees
        // the loaded state.
        SignedIn.until(() -> gallery.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return gallery;
    }

    static String text(PhotoGallery gallery, int id) {
        return ((TextView) gallery.findViewById(id)).getText().toString();
    }

    /**
     * Fragments are added asynchronously, so the method waits until tag is found.
     */
    static Fragment shown(PhotoGallery gallery, String tag) throws Exception {
        SignedIn.until(() -> gallery.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return gallery.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** A match's photos; shortlist and send an interest from them. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void shortlistAndInterestFromTheGallery() throws Exception {
        Backend.Member me = SignedIn.member("RJP535001", "Nila", "2");
        Backend.Member other = SignedIn.member("RJP535002", "Karthik", "1");
        // Seeding adds two entries to the member's photo list, one page each.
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
        // Running the main looper lets the dots be laid out before their positions are read.
        ShadowLooper.idleMainLooper();
        int[] first = new int[2];
        int[] second = new int[2];
        dots.getChildAt(0).getLocationInWindow(first);
        dots.getChildAt(1).getLocationInWindow(second);
        // The second dot lies to the right of the first on the same row.
        assertTrue(second[0] > first[0]);
        assertEquals(first[1], second[1]);

        gallery.findViewById(R.id.shortlist_button).performClick();
        // The shortlist reaches the server asynchronously, so the test waits until the member's
        // shortlist is no longer empty.
        SignedIn.until(() -> !SignedIn.serverQuiet().members.shortlisted(me.matriId).isEmpty());
        assertEquals(List.of(other.matriId), SignedIn.server().members.shortlisted(me.matriId));
        // with no interest sent yet, the shortlist popup also offers to send one
        DialogFragment shortlisted = (DialogFragment) shown(gallery, "shortlist_or_delete");
        SignedIn.until(() -> shortlisted.getDialog() != null && shortlisted.getDialog().isShowing());
        assertTrue(((TextView) shortlisted.getDialog().findViewById(R.id.popupTitle)).getText().toString().endsWith(other.name));
        assertEquals(gallery.getString(R.string.shortlisted), text(gallery, R.id.shortlistText));
        shortlisted.getDialog().findViewById(R.id.popupClose).performClick();
        // Closing the popup removes its fragment.
        SignedIn.until(() -> !shortlisted.isAdded());

        gallery.findViewById(R.id.send_interest_button).performClick();
        assertNotNull(shown(gallery, "sendinterest"));
        // The interest is recorded for me against other, and the button's label changes to
        // interest sent.
        assertEquals(List.of(other.matriId), SignedIn.server().members.interestsSent(me.matriId));
        assertEquals(gallery.getString(R.string.interest_sent), text(gallery, R.id.interestText));
    }

    /** A match without photos: "No photos", and no arrow. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void noArrowWithoutPhotos() throws Exception {
        Backend.Member me = SignedIn.member("RJP535005", "Nila", "2");
        Backend.Member other = SignedIn.member("RJP535006", "Karthik", "1");
        SignedIn.as(me, false);
        PhotoGallery gallery = open(other, "N", "0");
        // With no photos seeded, the empty text reads "No photos" and neither arrow is shown.
        assertEquals(gallery.getString(R.string.no_photos), text(gallery, R.id.emptyText));
        assertFalse(gallery.findViewById(R.id.previous_button).isShown());
        assertFalse(gallery.findViewById(R.id.next_button).isShown());
    }

    /** Taps arrow and lets the pager scroll, a drawn frame at a time, to page item. */
    static void page(PhotoGallery gallery, ViewPager photos, View arrow, int item) {
        // Sends the touch through the decor view so it reaches arrow at its drawn position.
        Touch.tap(gallery.getWindow().getDecorView(), arrow);
        // The loop runs at most 120 frames of 16 ms until the scroll reaches the page's left edge.
        // For example, on a pager 1080 px wide, page 2 ends at scrollX 2160. computeScroll
        // advances the scroller for each frame.
        for (int frame = 0; frame < 120 && photos.getScrollX() != item * photos.getWidth(); frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            photos.computeScroll();
        }
        // A final idle runs whatever the scroll's end posted, such as arrow visibility.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Window coordinates, so positions can be compared across views before and after paging.
     */
    static int[] at(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    /**
     * Reads the middle pixel. For the 600×600 uploads that is (300, 300).
     */
    static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** member's own upload (24) of a solid color PNG named name, as the app sends it: MatriId, EncryptId and a PhotoFile part. */
    static void upload(Backend.Member member, String name, int color) throws Exception {
        // A solid colour means the centre pixel proves which photo was drawn, whatever the
        // scaling.
        Bitmap photo = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        String boundary = "photoboundary";
        HttpURLConnection post = (HttpURLConnection) new URL(SignedIn.server().url() + "/api/addphoto.php").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = post.getOutputStream()) {
            // The multipart body has MatriId, EncryptId and a PhotoFile part. Each part opens with
            // "--boundary", and the closing marker "--boundary--" ends the body after the PNG
            // bytes.
            String fields = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"MatriId\"\r\n\r\n" + member.matriId + "\r\n"
                    + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"EncryptId\"\r\n\r\n" + Backend.encryptId(member.matriId) + "\r\n"
                    + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"PhotoFile\"; filename=\"" + name + "\"\r\nContent-Type: image/png\r\n\r\n";
            out.write(fields.getBytes(StandardCharsets.UTF_8));
            out.write(png.toByteArray());
            out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        // The request succeeded only if the reply contains the quoted code "200".
        assertTrue(new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"200\""));
    }

    /**
     * The match's own upload is drawn on its page (its bytes are only at the stand-in's /photos/ address); the arrows show
     * and page, over the photo's sides: the photo keeps its height, and next and previous their places.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMatchsUploadedPhotoIsDrawnAndTheArrowsPage() throws Exception {
        Backend.Member me = SignedIn.member("RJP535003", "Nila", "2");
        Backend.Member other = SignedIn.member("RJP535004", "Karthik", "1");
        SignedIn.server().profile.seedPhoto(other.matriId, "temple.jpg");
        int orange = Color.rgb(245, 124, 0);
        // The order is temple, then garden, then lake, so the uploaded garden is page 1 of 3.
        upload(other, "garden.png", orange);
        SignedIn.server().profile.seedPhoto(other.matriId, "lake.jpg");
        SignedIn.as(me, false);
        PhotoGallery gallery = open(other, "N", "0");
        ViewPager photos = gallery.findViewById(R.id.viewPager);
        SignedIn.until(() -> photos.getAdapter() != null);
        assertEquals(3, photos.getAdapter().getCount());

        // The arrows have a picture with a size; next leads to the uploaded photo.
        ImageView next = gallery.findViewById(R.id.next_button);
        ImageView previous = gallery.findViewById(R.id.previous_button);
        // next has a drawable with a real width and has been laid out with a width.
        assertTrue(next.getDrawable() != null && next.getDrawable().getIntrinsicWidth() > 0 && next.getWidth() > 0);
        // The height is recorded on the first page, to be compared on the last.
        int height = photos.getHeight();
        page(gallery, photos, next, 1);
        assertEquals(1, photos.getCurrentItem());
        assertTrue(previous.getDrawable() != null && previous.getDrawable().getIntrinsicWidth() > 0 && previous.getWidth() > 0);
        // the arrows stand over the photo's sides
        int[] previousAt = at(previous);
        // previous lies entirely in the left half and next starts in the right half, so each arrow
        // sits over a side of the photo.
        assertTrue(previousAt[0] + previous.getWidth() <= photos.getWidth() / 2 && at(next)[0] >= photos.getWidth() / 2);

        // Entry 1 of the photo list is the garden upload. Each page's ImageView is tagged with its
        // list entry.
        String garden = SignedIn.server().profile.photos(other.matriId).get(1);
        ImageView page = photos.findViewWithTag(garden);
        // The page counts as drawn only when the centre pixel is the uploaded orange.
        SignedIn.until(() -> page.getDrawable() instanceof BitmapDrawable
                && centre(((BitmapDrawable) page.getDrawable()).getBitmap()) == orange);
        // The stand-in has no bytes for the photo only put on the list: its page shows the profile placeholder.
        ImageView temple = photos.findViewWithTag(SignedIn.server().profile.photos(other.matriId).get(0));
        Bitmap placeholder = ((BitmapDrawable) gallery.getDrawable(R.drawable.profile_placeholder)).getBitmap();
        // temple was only seeded and has no bytes, so its page falls back to the profile
        // placeholder bitmap.
        SignedIn.until(() -> temple.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) temple.getDrawable()).getBitmap().sameAs(placeholder));
        // on the last page next hides: the photo keeps its first page's height, and previous its place
        page(gallery, photos, next, 2);
        // On the last page next is hidden, while the pager keeps its height and previous keeps its
        // position.
        assertFalse(next.isShown());
        assertEquals(height, photos.getHeight());
        assertArrayEquals(previousAt, at(previous));
    }
}
