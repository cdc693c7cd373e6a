/*
 * Drives the failed-payment screen under Robolectric through retries by card, at the doorstep and
 * from the upselling screen, checking the orders the session's payment routes record and the
 * intents each screen starts. Helpers build the screen in one of two ways: from hand-made extras
 * (failed) or from the intent a Gateway run ends with (failedScreenOf). Other helpers find option
 * rows by view tag, tap the card row, fill the card form and run the started JuspayGateway to see
 * which screen it opens. Every test uses the session signed in before it and reads payments.orders
 * at the size taken before an action, so the order at that index is the one the action placed.
 * Several tests end by waiting until pending replies are handled.
 */
package com.brinora.payments;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.brinora.R;
import com.brinora.testsupport.Launcher;
import com.brinora.ui.activities.FailureActivity;
import com.brinora.ui.activities.Gateway;
import com.brinora.ui.activities.JuspayGateway;
import com.brinora.ui.activities.SuccessActivity;
import com.brinora.ui.activities.UpsellingPayment;
import com.brinora.utils.Constants;
import com.brinora.view.payment.DoorStepPayment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import in.juspay.services.HyperServices;
import stubserver.CommonRoutes;
import stubserver.PaymentRoutes;
import unnamed.CardPaymentFragment;
import unnamed.DefaultPaymentFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The failed-payment screen as a gateway opens it after an unpaid answer, retried by
 * card: the card form comes up for a new order, and the card payment goes through the Juspay
 * gateway, which answers unpaid (back to the failed-payment screen) unless the test makes it pay.
 */
@RunWith(RobolectricTestRunner.class)
public class RetryPaymentTest {

    /**
     * Order routes of the session's server, set again before each test; tests find the order an
     * action placed by indexing its orders list at the size read before the action.
     */
    private PaymentRoutes payments;

    @Before
    public void signIn() throws Exception {
        Session.signIn("PAY4401", "Meena");
        payments = Session.server().payments;
        // Reset before every test so a value left by an earlier test or screen does not carry into
        // the screens under test.
        Constants.ADDON_SEPERATE = false;
    }

    /** The extras Gateway hands the failed-payment screen (the pack and options of order details). */
    private static Intent failed(String message) {
        // Product 101 on offer; PRODUCT_ID is what the first test checks the retry's new order
        // against.
        HashMap<String, String> pack = new HashMap<>();
        pack.put("NAME", "Gold");
        pack.put("VALIDMONTHS", "3");
        pack.put("RATE", "4200");
        pack.put("OFFERAVAILABLE", "1");
        pack.put("OFFERRATE", "2940");
        pack.put("PRODUCT_ID", "101");
        ArrayList<HashMap<String, String>> options = new ArrayList<>();
        // Each row is keyed by PAYMENTOPTION; the tests look rows up by the tags "1" (card) and
        // "4" (doorstep), which match these codes.
        for (String[] row : new String[][]{{"1", "Credit Card"}, {"3", "Net Banking"}, {"4", "Doorstep"}}) {
            HashMap<String, String> o = new HashMap<>();
            o.put("PAYMENTOPTION", row[0]);
            o.put("LABEL", row[1]);
            o.put("DESCRIPTION", "");
            options.add(o);
        }
        // The message is the list's first entry; the tests read element 0 of the same extra on the
        // screen the gateway opens.
        ArrayList<String> failure = new ArrayList<>();
        failure.add(message);
        return new Intent(ApplicationProvider.getApplicationContext(), FailureActivity.class)
                .putExtra("package", pack).putExtra("pay_option", options)
                .putExtra("currency", "Rs.").putStringArrayListExtra("failure", failure);
    }

    /**
     * Depth-first search that checks a view before its children and returns the first one whose
     * tag equals tag, or null if none does; callers click the result directly, so a missing tag
     * fails there.
     */
    private static View withTag(View view, String tag) {
        // Calling equals on tag rather than on getTag() lets untagged views, whose tag is null,
        // simply not match.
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

    /**
     * Only a fragment of the type that already has a view counts, so a form that has been added
     * but not yet laid out is skipped and polling this waits until the form is really on screen.
     */
    private static <T extends Fragment> T shown(FailureActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Opens the failed-payment screen, taps Credit Card and waits for the card form. */
    private FailureActivity cardFormOnFailedScreen() throws Exception {
        // setup() takes the screen through create, start and resume, with the generic message the
        // gateway's answer later replaces.
        FailureActivity activity = Robolectric.buildActivity(FailureActivity.class, failed("Payment not completed")).setup().get();
        return tapCard(activity);
    }

    private static FailureActivity tapCard(FailureActivity activity) throws Exception {
        // The assertion makes sure the view carrying tag "1" is the whole row holding the label,
        // so the click lands where a member's tap would.
        View card = withTag(activity.getWindow().getDecorView(), "1");
        assertNotNull("the row that takes the tap holds its words", card.findViewById(R.id.payment_option_label));
        card.performClick();
        // The card form comes up after the tap, so this polls for it; the first test reads the
        // newly placed order right after this returns.
        Session.until(() -> shown(activity, CardPaymentFragment.class) != null);
        return activity;
    }

    /** The failed-payment screen the browser gateway opens after the unpaid answer for order (paid by card). */
    private static FailureActivity failedScreenOf(PaymentRoutes.Order order) throws Exception {
        // The gateway's params are built from the placed order, so the failed screen
        // Session.throughGateway yields describes that same order, add-ons included.
        String params = "RequestCode=2020&Param1=PAY4401&Param2=" + order.orderId + "&Param5=" + order.amount
                + "&Param20=Rs.&Param21=" + order.total + "&";
        Intent gateway = new Intent(ApplicationProvider.getApplicationContext(), Gateway.class)
                .putExtra("params", params).putExtra("product_id", order.productId).putExtra("option_selected", "1");
        // The screen is built from the failure intent the gateway run ends with, not from
        // hand-made extras.
        return Robolectric.buildActivity(FailureActivity.class, Session.throughGateway(gateway)).setup().get();
    }

    /** Types into the fields whose text differs (as a user corrects one field), then taps pay. */
    private static void fill(FailureActivity activity, String number, String expiry, String cvv) {
        // Through type, only fields whose text changes get setText, so in the loop of card checks
        // a case that changes one field leaves the others' text watchers, such as the card lookup,
        // quiet.
        type(activity, R.id.cardNumberEditText, number);
        type(activity, R.id.expireEText, expiry);
        type(activity, R.id.cvvNumberEditText, cvv);
        activity.findViewById(R.id.payButton).performClick();
    }

    private static void type(FailureActivity activity, int field, String text) {
        EditText input = activity.findViewById(field);
        // setText with identical text would still fire the field's text watchers, hence the
        // comparison first.
        if (!input.getText().toString().equals(text)) {
            input.setText(text);
        }
    }

    /** Runs the gateway the card form started and returns the screen it opens. */
    private static Intent throughGateway(FailureActivity activity) throws Exception {
        // getNextStartedActivity removes the intent it returns, so a later call sees only
        // activities started after it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the card form opens a gateway", started);
        assertEquals(JuspayGateway.class.getName(), started.getComponent().getClassName());
        // The gateway runs from the exact intent the form started, so it sees the extras the form
        // built.
        JuspayGateway gateway = Robolectric.buildActivity(JuspayGateway.class, started).setup().get();
        // The gateway answers asynchronously; peek waits without removing the intent the next line
        // takes.
        Session.until(() -> shadowOf(gateway).peekNextStartedActivity() != null);
        return shadowOf(gateway).getNextStartedActivity();
    }

    @Test
    public void retryByCardMakesANewOrderAndAnUnpaidAnswerComesBack() throws Exception {
        // Taken before the form opens; the retry places exactly one new order, found at this
        // index.
        int before = payments.orders.size();
        FailureActivity activity = cardFormOnFailedScreen();
        PaymentRoutes.Order order = payments.orders.get(before);
        assertEquals("101", order.productId);
        assertEquals("1", order.option);

        // No paid answer was registered for this order, so the gateway answers unpaid.
        fill(activity, "4111 1111 1111 1111", "12/35", "123");
        Intent next = throughGateway(activity);

        assertEquals(FailureActivity.class.getName(), next.getComponent().getClassName());
        // The returned screen's message comes from the gateway's unpaid answer, not the original
        // "Payment not completed", while the pack extra carries over.
        assertTrue(next.getStringArrayListExtra("failure").get(0).contains("can't be reached"));
        assertEquals("Gold", ((HashMap<?, ?>) next.getSerializableExtra("package")).get("NAME"));
        // The unpaid answer leaves the order pending rather than failed or paid.
        assertEquals("PENDING", order.status);
        Session.until(Launcher.INSTANCE::repliesHandled); // the card lookup's reply (20087) too
    }

    @Test
    public void aPaymentTheTestMakesPaidOpensTheSuccessScreen() throws Exception {
        int before = payments.orders.size();
        FailureActivity activity = cardFormOnFailedScreen();
        // The paid answer is keyed by the new order's id and registered before paying, so the
        // gateway's reply for this order is paid.
        HyperServices.answerPaid(payments.orders.get(before).orderId);

        fill(activity, "5500 0000 0000 0004", "01/40", "4321");

        assertEquals(SuccessActivity.class.getName(), throughGateway(activity).getComponent().getClassName());
        Session.until(Launcher.INSTANCE::repliesHandled); // the card lookup's reply (20087) too
    }

    /** An order with an add-on, answered unpaid: the failed-payment screen the gateway opens offers the add-on again, its total with tax as the order's. */
    @Test
    public void theGatewayHandsTheOrdersAddonsToTheFailedScreen() throws Exception {
        // Member, product 101, add-on 401, option 1 (card), in the same argument order as the
        // other placeOrder calls.
        FailureActivity activity = failedScreenOf(payments.placeOrder("PAY4401", "101", "401", "1"));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.addon_layout).getVisibility());
        ViewGroup addons = activity.findViewById(R.id.addon_layout);
        // The add-on row is the layout's last child and its label the row's first child.
        TextView addon = (TextView) ((ViewGroup) addons.getChildAt(addons.getChildCount() - 1)).getChildAt(0);
        assertEquals("Activate Photo Pack worth", addon.getText().toString());
        assertEquals("INR 4,058", ((TextView) activity.findViewById(R.id.total_text)).getText().toString()); // 2940 + 529 + 499 + 90
    }

    /** Diamond with Photo Pack answered unpaid; retried by card with the add-on kept ticked, the new order and the payment carry it, for the total the screen shows. */
    @Test
    public void anAddonKeptTickedIsOrderedAndPaidOnTheRetry() throws Exception {
        FailureActivity activity = failedScreenOf(payments.placeOrder("PAY4401", "102", "401", "1"));
        // The shown total is the order total formatted with grouping and the INR prefix.
        assertEquals("INR 8,731", ((TextView) activity.findViewById(R.id.total_text)).getText().toString()); // 6900 + 1242 + 499 + 90
        int before = payments.orders.size();
        tapCard(activity);

        PaymentRoutes.Order order = payments.orders.get(before);
        // The retry's new order keeps product, the ticked add-on (listed as [401]) and the total
        // the screen showed, 8731 unformatted.
        assertEquals("102 [401] 8731", order.productId + " " + order.addons + " " + order.total);
        fill(activity, "5105 1051 0510 5100", "08/36", "456");
        // The surrounding & make the check match the whole Param21 value, so a total such as 87310
        // would not pass.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("params").contains("&Param21=8731&"));
        Session.until(Launcher.INSTANCE::repliesHandled); // the card lookup's reply (20087) too
    }

    /** Platinum with Astro Match answered unpaid; paid at the doorstep with the add-on kept ticked, the order is the total the form shows. */
    @Test
    public void theDoorstepOrderCarriesTheAddonKeptTicked() throws Exception {
        FailureActivity activity = failedScreenOf(payments.placeOrder("PAY4401", "103", "402", "1"));
        // Row tagged "4", the doorstep option.
        withTag(activity.getWindow().getDecorView(), "4").performClick();
        Session.until(() -> shown(activity, DefaultPaymentFragment.class) != null);
        DefaultPaymentFragment form = shown(activity, DefaultPaymentFragment.class);
        // The message names the summary text so a failure shows it; the total appears plainly as
        // its last word.
        assertTrue(form.summaryText.getText().toString(), form.summaryText.getText().toString().endsWith(" 11681"));

        form.requestButton.performClick();
        // The form's request button starts DoorStepPayment; the screen is built from the intent it
        // started.
        DoorStepPayment doorStep = Robolectric.buildActivity(DoorStepPayment.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Counted only here because the doorstep order is placed by this screen's button, not by
        // the form.
        int before = payments.orders.size();
        doorStep.requestButton.performClick();
        // The button hides once the request is answered; the order is read only after that.
        Session.until(() -> doorStep.requestButton.getVisibility() == View.GONE);
        PaymentRoutes.Order order = payments.orders.get(before);
        assertEquals("DOORSTEP 103 [402] 11681", order.option + " " + order.productId + " " + order.addons + " " + order.total);
        assertTrue(doorStep.statusText.getText().toString().contains("collect 11681 "));
    }

    /** The member's live-chat requests with that source among the stand-in's tracked requests from index from on. */
    private static long liveChats(List<CommonRoutes.Track> tracks, int from, String source) {
        // skip(from) limits the count to requests tracked since the test began; a request counts
        // only if the path, the member id and the source all match.
        return tracks.stream().skip(from).filter(t -> t.path.equals("livechat.php")
                && "PAY4401".equals(t.fields.get("MatriId")) && source.equals(t.fields.get("Source"))).count();
    }

    /**
     * The failed-payment screen, resumed twice (as after backing out of a page), tells the
     * server of each visit and opens no chat page; the member's tap on its "Live Chat" opens it.
     */
    @Test
    public void theScreenOpensNoChatByItselfAndTheLiveChatTapDoes() throws Exception {
        List<CommonRoutes.Track> tracks = Session.server().common.tracks;
        int from = tracks.size();
        ActivityController<FailureActivity> controller = Robolectric.buildActivity(FailureActivity.class, failed("Payment not completed")).setup();
        // A second pause-to-resume cycle, like returning from another page; the wait below expects
        // one "Failure" visit per resume, two in all.
        controller.pause().stop().restart().start().resume();
        FailureActivity activity = controller.get();
        Session.until(() -> liveChats(tracks, from, "Failure") >= 2);

        TextView help = activity.findViewById(R.id.help_text);
        Spanned text = (Spanned) help.getText();
        // The span over the last character is the clickable "Live Chat" at the end of the help
        // text; calling its onClick stands in for the member's tap.
        text.getSpans(text.length() - 1, text.length(), ClickableSpan.class)[0].onClick(help);
        Session.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String page = shadowOf(activity).getNextStartedActivity().getStringExtra("pageUrl");
        // The chat page carries source Payment_CN, while the visits were tracked with source
        // Failure.
        assertTrue(page, page.endsWith("/livechat/?MatriId=PAY4401&Source=Payment_CN"));
        // Nothing else was started, so neither resume opened a chat page by itself.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The card lookup shows the recurring box, ticked, for a card that can pay by recurring debit, and hides it for one that can't. */
    @Test
    public void theRecurringBoxFollowsTheCardLookup() throws Exception {
        FailureActivity activity = cardFormOnFailedScreen();
        CheckBox recurring = activity.findViewById(R.id.recurringCheckbox);

        // A card the lookup reports as able to pay by recurring debit; the wait needs the box both
        // shown and ticked.
        type(activity, R.id.cardNumberEditText, "4012 8888 8888 1881");
        Session.until(() -> recurring.getVisibility() == View.VISIBLE && recurring.isChecked());
        // A card the lookup reports as unable; the box hides and is also unticked.
        type(activity, R.id.cardNumberEditText, "378282246310005");
        Session.until(() -> recurring.getVisibility() == View.GONE);
        assertFalse(recurring.isChecked());
    }

    @Test
    public void cardChecksStopThePaymentAtTheFirstBadField() throws Exception {
        FailureActivity activity = cardFormOnFailedScreen();
        // Each case breaks one field with the fields before it valid, so the expected message is
        // that field's, checked in the order number, expiry, CVV; for example 13/35 passes the
        // date format but fails the month.
        String[][] cases = {
                {"", "12/35", "123", "Enter a valid card number"},
                {"4111 1111", "12/35", "123", "Enter a valid card number"},
                {"4111 1111 1111 1111", "1235", "123", "Enter a valid date"},
                {"4111 1111 1111 1111", "13/35", "123", "Please enter the correct month"},
                {"4111 1111 1111 1111", "12/01", "123", "Please enter the correct year"},
                {"4111 1111 1111 1111", "12/35", "12", "Enter valid CVV"},
                {"4111 1111 1111 1111", "12/35", "", "Enter valid CVV"},
        };
        for (String[] c : cases) {
            fill(activity, c[0], c[1], c[2]);
            // Any bad field keeps the form from starting the gateway.
            assertNull("no gateway for " + String.join(",", c), shadowOf(activity).getNextStartedActivity());
            assertTrue("error for " + String.join(",", c) + ": " + errorsOf(activity), errorsOf(activity).contains(c[3]));
        }
        Session.until(Launcher.INSTANCE::repliesHandled); // the card lookup's reply (20087) too
    }

    /**
     * Joins the error texts of the three input layouts with '|', an unset error as empty; an
     * expiry error alone gives "|Enter a valid date||", and the test checks only that the expected
     * text is in it.
     */
    private static String errorsOf(FailureActivity activity) {
        StringBuilder errors = new StringBuilder();
        for (int id : new int[]{R.id.cardIlayout, R.id.expiryInputLayout, R.id.cvvInputLayout}) {
            CharSequence error = ((com.google.android.material.textfield.TextInputLayout) activity.findViewById(id)).getError();
            errors.append(error == null ? "" : error).append('|');
        }
        return errors.toString();
    }

    @Test
    public void anUpsellingCardPaymentSendsTheOrdersTotal() throws Exception {
        int before = payments.orders.size();
        // The card number and month/year arrive as extras, as from an earlier screen; only expiry
        // and CVV are typed below.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), UpsellingPayment.class)
                .putExtra("upselling_product_id", "101").putExtra("upselling_option_selected", "1")
                .putExtra("upselling_card_num", "4111 1111 1111 1111").putExtra("upselling_spinner_month_value", "12")
                .putExtra("upselling_spinner_year_value", "2035").putExtra("payment_option_map", new HashMap<String, String>());
        UpsellingPayment screen = Robolectric.buildActivity(UpsellingPayment.class, intent).setup().get();
        // The screen places its order on opening; the wait covers both the order and the replies
        // before the form is used.
        Session.until(() -> payments.orders.size() > before && Launcher.INSTANCE.repliesHandled());

        ((EditText) screen.findViewById(R.id.expireEText)).setText("12/35");
        ((EditText) screen.findViewById(R.id.cvvNumberEditText)).setText("123");
        screen.findViewById(R.id.payButton).performClick();

        Intent started = shadowOf(screen).getNextStartedActivity();
        // toPlainString gives the BigDecimal total without exponent, comparable with the Param21
        // string Gateway.parseParams returns.
        assertEquals(payments.orders.get(before).total.toPlainString(), Gateway.parseParams(started.getStringExtra("params")).get("Param21"));
    }
}
