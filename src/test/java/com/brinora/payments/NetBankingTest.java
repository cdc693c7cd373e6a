/*
 * Drives FailureActivity's net banking form against the stub payment routes and checks which
 * gateway activity each path starts and which bank code it carries. Before each test a member is
 * signed in and ADDON_SEPERATE is cleared; after each test juspayBrowser is set back to "1", so a
 * test that wants the browser Gateway sets it to "0" itself. The bank comes either from
 * BankPickerFragment, which fills the bank name input and still needs the pay button, or from a
 * bank tile, which starts a gateway at once. Where an order total is checked, it is the total the
 * payment routes recorded, compared with the amount the gateway receives.
 */
package com.brinora.payments;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.brinora.R;
import com.brinora.testsupport.Launcher;
import com.brinora.ui.activities.FailureActivity;
import com.brinora.ui.activities.Gateway;
import com.brinora.ui.activities.JuspayGateway;
import com.brinora.ui.activities.UpsellingPayment;
import com.brinora.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;

import stubserver.PaymentRoutes;
import unnamed.BankPickerFragment;
import unnamed.NetBankingPaymentFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying by net banking from the failed-payment screen: the bank comes from the picker (or a
 * bank tile), and the order goes to the browser gateway or the Juspay page as the order reply says;
 * both answer unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class NetBankingTest {

    private PaymentRoutes payments;

    @Before
    public void signIn() throws Exception {
        Session.signIn("PAY4501", "Kiran"); // a member in India: banks are listed
        payments = Session.server().payments;
        // ADDON_SEPERATE is a global flag, so it is reset before every test, whatever an earlier
        // test left in it.
        Constants.ADDON_SEPERATE = false;
    }

    @After
    public void juspayAgain() throws Exception {
        // The second test never sets juspayBrowser and expects JuspayGateway, so it depends on
        // this reset to "1".
        payments.juspayBrowser = "1";
    }

    /**
     * The failed-payment intent carries one package, two payment options keyed 1 and 3, a currency
     * label and one failure line.
     */
    private static Intent failed() {
        HashMap<String, String> pack = new HashMap<>();
        pack.put("NAME", "Diamond");
        pack.put("VALIDMONTHS", "6");
        pack.put("RATE", "6900");
        pack.put("OFFERAVAILABLE", "0");
        pack.put("OFFERRATE", "6900");
        pack.put("PRODUCT_ID", "102");
        ArrayList<HashMap<String, String>> options = new ArrayList<>();
        // netBankingForm finds the net banking option by the tag "3", which matches the
        // PAYMENTOPTION given here.
        for (String[] row : new String[][]{{"1", "Credit Card"}, {"3", "Net Banking"}}) {
            HashMap<String, String> o = new HashMap<>();
            o.put("PAYMENTOPTION", row[0]);
            o.put("LABEL", row[1]);
            o.put("DESCRIPTION", "");
            options.add(o);
        }
        ArrayList<String> failure = new ArrayList<>();
        failure.add("Payment not completed");
        return new Intent(ApplicationProvider.getApplicationContext(), FailureActivity.class)
                .putExtra("package", pack).putExtra("pay_option", options)
                .putExtra("currency", "Rs.").putStringArrayListExtra("failure", failure);
    }

    /**
     * Searches depth first and returns the first view whose tag equals tag, or null when none
     * does; calling tag.equals keeps views with no tag from needing a null check.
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

    /**
     * A fragment counts only once its view exists, so one that is added but not yet created is
     * skipped.
     */
    private static <T extends Fragment> T shown(FailureActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    private FailureActivity netBankingForm() throws Exception {
        FailureActivity activity = Robolectric.buildActivity(FailureActivity.class, failed()).setup().get();
        // Clicking the option tagged 3 opens the net banking form; the wait covers the fragment
        // transaction that adds it.
        withTag(activity.getWindow().getDecorView(), "3").performClick();
        Session.until(() -> shown(activity, NetBankingPaymentFragment.class) != null);
        return activity;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so two calls in a row check two
     * separate gateway starts.
     */
    private static Intent gatewayStarted(FailureActivity activity, Class<?> gateway) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a gateway opens", started);
        assertEquals(gateway.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void bankFromThePickerThenTheBrowserGatewayAnswersUnpaid() throws Exception {
        // With juspayBrowser at "0", the order reply sends this payment to the browser Gateway
        // activity.
        payments.juspayBrowser = "0";
        // Orders are appended, so this test's order sits at index before; with two earlier orders
        // it would be at index 2.
        int before = payments.orders.size();
        FailureActivity activity = netBankingForm();
        // The order is placed as soon as the form opens, and it records net banking, option 3.
        assertEquals("3", payments.orders.get(before).option);

        activity.findViewById(R.id.BANK_NAME_INPUT).performClick();
        // Idling the main looper runs the pending fragment transaction, so the picker's view and
        // list exist.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        BankPickerFragment picker = shown(activity, BankPickerFragment.class);
        assertNotNull(picker);
        ListView banks = picker.bankList;
        // The row is found by bank name, so the test does not depend on the list order; that one
        // index serves as the child, the position and the id.
        int icici = picker.banks.indexOf("ICICI Bank");
        banks.performItemClick(banks.getChildAt(icici), icici, icici);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("ICICI Bank", ((EditText) activity.findViewById(R.id.BANK_NAME_INPUT)).getText().toString());

        activity.findViewById(R.id.PAY_BUTTON).performClick();
        Intent started = gatewayStarted(activity, Gateway.class);
        // The picked bank reaches the gateway as its code in Param6, followed by the & of the next
        // parameter.
        assertTrue(started.getStringExtra("params").contains("Param6=ICIC&"));
        Gateway gateway = Robolectric.buildActivity(Gateway.class, started).setup().get();
        // The Gateway's amount must be the order total as plain decimal text, for example 6900
        // rather than 6.9E+3.
        assertEquals("the order's total is paid", payments.orders.get(before).total.toPlainString(), gateway.amount);
        // The gateway is left to answer; its reply opens the failed-payment screen, and the first
        // failure line says the gateway can't be reached.
        Session.until(() -> shadowOf(gateway).peekNextStartedActivity() != null);
        Intent next = shadowOf(gateway).getNextStartedActivity();
        assertEquals("the failed-payment screen opens", FailureActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringArrayListExtra("failure").get(0).contains("can't be reached"));
    }

    @Test
    public void aBankTilePaysAtOnceThroughJuspayAndNoBankIsRefused() throws Exception {
        FailureActivity activity = netBankingForm();

        activity.findViewById(R.id.PAY_BUTTON).performClick();
        // Paying with no bank picked starts nothing and puts the Select Bank error on the input
        // layout.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Select Bank", String.valueOf(((com.google.android.material.textfield.TextInputLayout) activity.findViewById(R.id.BANK_INPUT_LAYOUT)).getError()));

        // A bank tile needs no pay button: the click itself starts JuspayGateway with that tile's
        // bank code.
        activity.findViewById(R.id.HDFC_BANK_VIEW).performClick();
        Intent started = gatewayStarted(activity, JuspayGateway.class);
        assertTrue(started.getStringExtra("params").contains("Param6=HDFC&"));

        // The State Bank of India tile after another bank sends its own code.
        activity.findViewById(R.id.SBI_BANK_VIEW).performClick();
        assertTrue(gatewayStarted(activity, JuspayGateway.class).getStringExtra("params").contains("Param6=SBIN&"));
    }

    @Test
    public void anUpsellingPaymentSendsTheOrdersTotal() throws Exception {
        // The upselling screen places its order once it is set up, so the test waits for a new
        // order and for all replies before it taps a tile.
        int before = payments.orders.size();
        HashMap<String, String> banks = new HashMap<>();
        banks.put("HDFC", "HDFC Bank");
        // Option 3 selects net banking, and the net bank map holds one bank, whose tile is tapped
        // below.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), UpsellingPayment.class)
                .putExtra("upselling_product_id", "102").putExtra("upselling_option_selected", "3")
                .putExtra("net_bank_map", banks).putExtra("payment_option_map", new HashMap<String, String>());
        UpsellingPayment screen = Robolectric.buildActivity(UpsellingPayment.class, intent).setup().get();
        Session.until(() -> payments.orders.size() > before && Launcher.INSTANCE.repliesHandled());

        screen.findViewById(R.id.HDFC_BANK_VIEW).performClick();

        Intent started = shadowOf(screen).getNextStartedActivity();
        // Gateway.parseParams splits the params string, and Param17 must equal the new order's
        // total in plain decimal form.
        assertEquals(payments.orders.get(before).total.toPlainString(), Gateway.parseParams(started.getStringExtra("params")).get("Param17"));
    }
}
