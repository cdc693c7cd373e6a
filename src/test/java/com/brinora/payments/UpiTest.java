/*
 * Pays by UPI from two entry points: the failure screen that failedScreen builds from a package
 * map and option list, and the payment-mode screen reached through MemberShipInfo's upgrade
 * button. The UPI row is the view tagged "18". With a UPI handler registered by installUpiApp,
 * tapping it creates an order on the server and starts WebViewActivity for a result. Each test
 * runs that activity, hands its result back to the screen, and checks that the status text equals
 * the result's razor_pay extra and that the order stays PENDING. Without a handler, the last test
 * checks that no order is created and no request 45120 is started. @Before signs in and resets
 * ADDON_SEPERATE, and order counts taken before each tap locate the new order.
 */
package com.brinora.payments;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import com.brinora.R;
import com.brinora.ui.activities.FailureActivity;
import com.brinora.utils.Constants;
import com.brinora.view.payment.MemberShipInfo;
import com.brinora.view.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;

import stubserver.PaymentRoutes;
import unnamed.MembershipPaymentFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying by UPI from the failed-payment screen: a UPI order (20121) opens the Razorpay
 * checkout (request 45120), whose unpaid answer comes back to the screen as its status text; without
 * a UPI app nothing is ordered.
 */
@RunWith(RobolectricTestRunner.class)
public class UpiTest {

    /**
     * The server's payment routes; their orders list grows by one for each order the app creates.
     */
    private PaymentRoutes payments;

    @Before
    public void signIn() throws Exception {
        // Every test uses the same id; Session.signIn reuses the member once it is registered.
        Session.signIn("PAY4601", "Latha");
        payments = Session.server().payments;
        Constants.ADDON_SEPERATE = false;
    }

    /**
     * Registers an activity that accepts ACTION_VIEW with a upi: scheme, so a package manager
     * query for such an intent resolves to one activity. CATEGORY_DEFAULT is required because
     * implicit activity resolution matches only filters that carry it.
     */
    private static void installUpiApp() {
        // An invented component; without it the package manager has no handler for upi: intents.
        ComponentName app = new ComponentName("com.example.upi", "com.example.upi.Pay");
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("upi");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    /**
     * Builds the failure screen as after a failed payment for a 3-month pack with an offer,
     * offering card ("1") and UPI ("18"), with the currency and an empty failure list.
     */
    private static FailureActivity failedScreen() {
        HashMap<String, String> pack = new HashMap<>();
        pack.put("NAME", "Gold");
        pack.put("VALIDMONTHS", "3");
        pack.put("RATE", "4200");
        pack.put("OFFERAVAILABLE", "1");
        pack.put("OFFERRATE", "2940");
        pack.put("PRODUCT_ID", "101");
        ArrayList<HashMap<String, String>> options = new ArrayList<>();
        // Each pair becomes an option map with its code under PAYMENTOPTION and its label under
        // LABEL.
        for (String[] row : new String[][]{{"1", "Credit Card"}, {"18", "UPI"}}) {
            HashMap<String, String> o = new HashMap<>();
            o.put("PAYMENTOPTION", row[0]);
            o.put("LABEL", row[1]);
            o.put("DESCRIPTION", "");
            options.add(o);
        }
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FailureActivity.class)
                .putExtra("package", pack).putExtra("pay_option", options).putExtra("currency", "Rs.")
                .putStringArrayListExtra("failure", new ArrayList<>());
        FailureActivity activity = Robolectric.buildActivity(FailureActivity.class, intent).setup().get();
        return activity;
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * view whose tag equals the given one, or null. Comparing with tag.equals also covers views
     * with no tag.
     */
    private static View withTag(View view, String tag) {
        if (tag.equals(view.getTag())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withTag(((ViewGroup) view).getChildAt(i), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the screen the UPI order's reply starts (the checkout, for its result 45120). */
    private static ShadowActivity.IntentForResult checkoutOpened(FailureActivity activity) throws Exception {
        // peek waits without consuming; get then removes the intent from the queue.
        Session.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void upiOrderOpensTheCheckoutAndItsUnpaidAnswerIsShown() throws Exception {
        installUpiApp();
        int before = payments.orders.size();
        FailureActivity activity = failedScreen();

        // The decor view is searched so the UPI row is found wherever it sits in the screen's
        // hierarchy.
        withTag(activity.getWindow().getDecorView(), "18").performClick();
        ShadowActivity.IntentForResult checkout = checkoutOpened(activity);
        // The checkout must be WebViewActivity started for request code 45120 with from_razorpay
        // set.
        assertEquals(45120, checkout.requestCode);
        assertEquals(WebViewActivity.class.getName(), checkout.intent.getComponent().getClassName());
        assertTrue(checkout.intent.getBooleanExtra("from_razorpay", false));
        // This is the order the tap created, and its id is passed to the checkout as order_id.
        PaymentRoutes.Order order = payments.orders.get(before);
        assertEquals("UPI", order.option);
        assertEquals(order.orderId, checkout.intent.getStringExtra("order_id"));

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, checkout.intent).setup().get();
        // WebViewActivity finishes during setup with RESULT_OK and a result intent that carries
        // the razor_pay text.
        assertTrue(web.isFinishing());
        Intent result = shadowOf(web).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        // receiveResult matches the intent to the recorded request and delivers the result to the
        // failure screen's activity-result handling.
        shadowOf(activity).receiveResult(checkout.intent, Activity.RESULT_OK, result);
        String status = ((TextView) activity.findViewById(R.id.status_message_text)).getText().toString();
        assertEquals(result.getStringExtra("razor_pay"), status);
        // The unpaid answer leaves the server's order PENDING.
        assertEquals("PENDING", order.status);
    }

    /** From the payment-mode screen of a plan: the UPI row orders the pack and opens the checkout, whose unpaid answer shows there. */
    @Test
    public void upiFromThePaymentOptionsOpensTheCheckoutForThePack() throws Exception {
        installUpiApp();
        // The upgrade button is tapped only after the higher-pack layout appears, which happens
        // once the membership data has loaded.
        MemberShipInfo membership = Robolectric.buildActivity(MemberShipInfo.class).setup().get();
        Session.until(() -> membership.mBinding.layoutHigherPack.getVisibility() == View.VISIBLE);
        membership.mBinding.btnUpgrade.performClick();
        MembershipPaymentFragment options = Session.paymentOptions(shadowOf(membership).getNextStartedActivity());
        int before = payments.orders.size();

        options.optionList.findViewWithTag("18").performClick();
        // A one-element array lets the lambda pass the found intent out, because captured Java
        // locals must be effectively final.
        Intent[] started = new Intent[1];
        Session.until(() -> {
            ShadowActivity.IntentForResult next = shadowOf(options.getActivity()).getNextStartedActivityForResult();
            // Robolectric records plain startActivity calls with request code -1. Those are taken
            // off the queue and skipped, so polling continues until a start for a result appears.
            started[0] = next == null || next.requestCode == -1 ? null : next.intent;
            return started[0] != null;
        });
        Intent checkout = started[0];
        PaymentRoutes.Order order = payments.orders.get(before);
        assertEquals("101", order.productId);
        assertEquals(WebViewActivity.class.getName(), checkout.getComponent().getClassName());
        // toPlainString gives the total without exponent notation, for example "2940" rather than
        // "2.94E+3", as the amount extra is expected.
        assertEquals(order.total.toPlainString(), checkout.getStringExtra("amount"));

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, checkout).setup().get();
        // The result code and intent are passed back exactly as the WebViewActivity set them.
        shadowOf(options.getActivity()).receiveResult(checkout, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        assertEquals(shadowOf(web).getResultIntent().getStringExtra("razor_pay"), options.statusText.getText().toString());
        assertEquals("PENDING", order.status);
    }

    @Test
    public void withoutAUpiAppNothingIsOrdered() throws Exception {
        // installUpiApp is not called here, so nothing handles upi: intents.
        int before = payments.orders.size();
        FailureActivity activity = failedScreen();

        withTag(activity.getWindow().getDecorView(), "18").performClick();
        // One idle runs whatever the tap posted. No waiting is needed because no reply is
        // expected.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult started;
        // Drains every started-for-result intent, so none of them can be the checkout's request
        // 45120.
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            assertTrue(started.requestCode != 45120);
        }
        assertEquals(before, payments.orders.size());
    }
}
