/*
 * Checks the payment success screen in two ways: a full card purchase started from the offers
 * screen, with a paid answer queued for the new order, and direct launches with a package map
 * built by pack. open resets the static Constants.ADDON_SEPERATE and starts the screen with the
 * map as its "package" extra. The assertions read the summary texts, the stored paid status, the
 * dial intent, and the home intent that continue or back starts.
 */
package com.brinora.payments;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.brinora.R;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.testsupport.Launcher;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.ui.activities.PaymentActivity;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.ui.activities.SuccessActivity;
import com.brinora.utils.Constants;

import java.util.HashMap;

import in.juspay.services.HyperServices;
import stubserver.PaymentRoutes;
import unnamed.MembershipPaymentFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The payment success summary, as a gateway's paid answer (the test's own) or the web page's
 * success bridge opens it, then home.
 */
@RunWith(RobolectricTestRunner.class)
public class SuccessTest {

    /** The package map the payment page hands over on success (WebViewActivity's bridge). */
    private static HashMap<String, String> pack(String name, String months, String offer, String total) {
        // The map holds the screen's keys. PHONECOUNT "20" shows as "Access 20 verified mobile
        // numbers", OFFERAVAILABLE "1" becomes the home intent's OfferAvailable extra, and an
        // empty value gives no extra. TOTAL_AMOUNT is shown with selected_CURRENCY.
        HashMap<String, String> pack = new HashMap<>();
        pack.put("NAME", name);
        pack.put("VALIDMONTHS", months);
        pack.put("PRODUCT_ID", "101");
        pack.put("PHONECOUNT", "20");
        pack.put("OFFERAVAILABLE", offer);
        pack.put("selected_CURRENCY", "Rs.");
        pack.put("TOTAL_AMOUNT", total);
        pack.put("PAYMENTASSISTANCE", "1800-000-0001");
        return pack;
    }

    private static SuccessActivity open(HashMap<String, String> pack) {
        // The flag is set before the activity is built, so the screen starts with it false
        // whatever an earlier test left in this static.
        Constants.ADDON_SEPERATE = false;
        // HashMap is Serializable, so the whole map travels as one extra.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SuccessActivity.class).putExtra("package", pack);
        return Robolectric.buildActivity(SuccessActivity.class, intent).setup().get();
    }

    /** A pack linked from an information page, paid by card: the summary shows the order's total with tax. */
    @Test
    public void aPaidOrderShowsItsTotalAndTheAssistanceNumberDials() throws Exception {
        // The offers screen requests this member's plans from the server, so the member has to be
        // signed in first.
        Session.signIn("PAY4801", "Devi");
        Constants.ADDON_SEPERATE = false;
        PaymentRoutes payments = Session.server().payments;
        // The extras pick the pack and product 101 that the new order is placed for.
        Intent link = new Intent(ApplicationProvider.getApplicationContext(), PaymentOffersActivityNew.class)
                .putExtra("paymentPack", 1).putExtra("paymentproductid", "101");
        ActivityController<PaymentOffersActivityNew> plans = Robolectric.buildActivity(PaymentOffersActivityNew.class, link).setup();
        // The offers screen starts the payment-mode screen only after its server reply, hence the
        // wait.
        Session.until(() -> shadowOf(plans.get()).peekNextStartedActivity() != null);
        plans.pause().stop(); // covered by the payment-mode screen, as on a device: its live-chat timer stops

        MembershipPaymentFragment options = Session.paymentOptions(shadowOf(plans.get()).getNextStartedActivity());
        // Orders are appended, so the count taken before the tap is the index of the order the tap
        // creates; with 3 orders before, the new one is at index 3.
        int before = payments.orders.size();
        PaymentActivity form = Session.form(Session.tapOption(options, "1"));
        // The paid answer is queued for this order before the card is submitted, so the gateway
        // already has it when it runs.
        HyperServices.answerPaid(payments.orders.get(before).orderId);
        // The whole chain runs here: typing the card, the gateway intent, running the gateway, and
        // the intent of the screen the gateway opens.
        Intent paid = Session.throughGateway(Session.payByCard(form, "5500 0000 0000 0004", "01/40", "4321"));

        assertEquals(SuccessActivity.class.getName(), paid.getComponent().getClassName());
        SuccessActivity activity = Robolectric.buildActivity(SuccessActivity.class, paid).setup().get();
        // The amount shown here comes from the server's order, not from a test-built map.
        assertEquals("Payment of Rs. 3469 Received successfully", ((TextView) activity.findViewById(R.id.paydetailstip)).getText().toString());
        // Tapping the assistance note starts an activity whose data is the tel: URI of the
        // assistance number.
        activity.findViewById(R.id.tv_noteassisted).performClick();
        assertEquals("tel:1800-000-0001", shadowOf(activity).getNextStartedActivity().getDataString());
        Session.until(Launcher.INSTANCE::repliesHandled); // the card lookup's reply (20087) too
    }

    @Test
    public void summaryThenContinueGoesHomeWithTheOfferFlag() {
        // Traced: "Gold" shows as "Gold Membership", "20" as the phone-count line, and "3469.20"
        // with "Rs." as the payment line. Opening the screen also stores SesPaid_Status as "1".
        SuccessActivity activity = open(pack("Gold", "3", "1", "3469.20"));

        assertEquals("Gold Membership", ((TextView) activity.findViewById(R.id.packagename)).getText().toString());
        assertEquals("Access 20 verified mobile numbers", ((TextView) activity.findViewById(R.id.packagephonecount)).getText().toString());
        assertEquals("Payment of Rs. 3469.20 Received successfully", ((TextView) activity.findViewById(R.id.paydetailstip)).getText().toString());
        assertEquals("1", SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, "SesPaid_Status"));

        // The continue button is reached through the activity's field and clicked directly.
        activity.continueButton.performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeScreenActivity.class.getName(), home.getComponent().getClassName());
        // OFFERAVAILABLE "1" from the map comes out unchanged as OfferAvailable.
        assertEquals("1", home.getStringExtra("OfferAvailable"));
    }

    @Test
    public void withoutAnOfferHomeHasNoFlagAndAOneMonthPackReadsMonth() {
        // A validity of "1" month reads "1 MONTH" in the singular, and an empty offer value is
        // used.
        SuccessActivity activity = open(pack("Diamond", "1", "", "8142.00"));

        assertEquals("1 MONTH", ((TextView) activity.findViewById(R.id.packagevaliditytip)).getText().toString());
        // Back also goes home, like continue.
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertNull(home.getStringExtra("OfferAvailable"));
        // Both checks are needed: the extra must be absent altogether, not just present with a
        // null value.
        assertFalse(home.hasExtra("OfferAvailable"));
    }
}
