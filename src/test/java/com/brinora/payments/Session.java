/*
 * Drives a purchase through the app's payment screens under Robolectric against a local server,
 * one step per method. signIn makes sure the member exists on the server, signs it in through
 * LocalServer and gives the active network internet access. Each later step takes the Intent the
 * previous step started and builds that screen: paymentOptions takes a plan screen's intent,
 * tapOption returns the form's intent, form waits for the order reply, payByCard returns the
 * gateway's intent, and throughGateway returns the intent of the screen the gateway opens. until
 * is the shared wait: it pumps the main looper while replies come in on other threads.
 */
package com.brinora.payments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import com.brinora.R;
import com.brinora.testsupport.LocalServer;
import com.brinora.ui.activities.Gateway;
import com.brinora.ui.activities.PaymentActivity;
import com.brinora.ui.activities.Paymentmode;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.Backend;
import stubserver.StubServer;
import unnamed.MembershipPaymentFragment;

import static org.robolectric.Shadows.shadowOf;

/** A member signed in on the stand-in server, as the payment screens expect the session. */
final class Session {

    /**
     * Only static helpers, so the class is never instantiated.
     */
    private Session() {
    }

    /**
     * Tests read members and orders from this server's routes, so it has to be the same server the
     * app's requests reach.
     */
    static StubServer server() throws IOException {
        return LocalServer.server();
    }

    /** Registers the member (once per id, with its details on the server), signs it in and puts the device online. */
    static Backend.Member signIn(String matriId, String name) throws IOException, InterruptedException {
        // The member is looked up first, so a second test using the same id reuses the member and
        // keeps its password and details instead of registering it twice.
        Backend.Member member = server().backend.member(matriId);
        if (member == null) {
            // The password is "pass" plus the id (PAY4801 gives "passPAY4801") and must match the
            // one sign-in uses below. The profile fields are set only when the member is first
            // registered.
            member = server().backend.registerMember(matriId, "pass" + matriId, name, "1", "165");
            member.age = "28";
            member.height = "5 ft 4 in";
            member.education = "B.E.";
            member.city = "Jaipur";
            member.state = "Rajasthan";
            member.country = "India";
        }
        // The app keeps the session and the member's details from the sign-in's reply.
        LocalServer.signIn(matriId, "pass" + matriId);
        // The shadowed ConnectivityManager reports whatever capabilities are set here for the
        // active network, so code that queries them sees internet access.
        ConnectivityManager manager = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        return member;
    }

    /** Runs the main looper until condition holds (replies arrive on other threads). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // The limit is 10 s of wall time. Each round runs the main looper's queued tasks and then
        // sleeps 10 ms so other threads can post replies, which allows about 1000 rounds. Running
        // out throws AssertionError, so the test fails instead of hanging.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs the tasks posted at the moment the condition became true, for example
        // UI updates that follow a reply.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The payment-mode screen a plan screen starts (intent), with its options shown. */
    static MembershipPaymentFragment paymentOptions(Intent intent) {
        // setup() runs create, start and resume. The idle lets the fragment transaction commit
        // before the container is looked up.
        Paymentmode screen = Robolectric.buildActivity(Paymentmode.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (MembershipPaymentFragment) screen.getSupportFragmentManager().findFragmentById(R.id.payment_fragment_container);
    }

    /** Taps the option row with that code; returns the screen it starts. */
    static Intent tapOption(MembershipPaymentFragment options, String code) {
        // Option rows carry their payment code as the view tag, for example "1" for card and "18"
        // for UPI.
        options.optionList.findViewWithTag(code).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // returns the next started intent or null.
        return shadowOf(options.getActivity()).getNextStartedActivity();
    }

    /** The option's form that intent opens, once the new order's reply has put it up. */
    static PaymentActivity form(Intent intent) throws InterruptedException {
        PaymentActivity form = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        // Both the fragment and its view are awaited because the form is put up only after the
        // order reply arrives.
        until(() -> form.currentFragment != null && form.currentFragment.getView() != null);
        return form;
    }

    /** Types a card into the card form and taps pay; returns the gateway it starts. */
    static Intent payByCard(Activity form, String number, String expiry, String cvv) {
        ((EditText) form.findViewById(R.id.cardNumberEditText)).setText(number);
        ((EditText) form.findViewById(R.id.expireEText)).setText(expiry);
        ((EditText) form.findViewById(R.id.cvvNumberEditText)).setText(cvv);
        // The fields are filled before the click, so the pay handler reads the typed values.
        View pay = form.findViewById(R.id.payButton);
        pay.performClick();
        return shadowOf(form).getNextStartedActivity();
    }

    /** Runs the gateway that started names (Gateway or JuspayGateway); returns the screen it opens. */
    @SuppressWarnings("unchecked")
    static Intent throughGateway(Intent started) throws Exception {
        // The started intent's component names the concrete gateway class, which is loaded by name
        // so Robolectric builds that subclass.
        Class<? extends Gateway> type = (Class<? extends Gateway>) Class.forName(started.getComponent().getClassName());
        Gateway gateway = Robolectric.buildActivity(type, started).setup().get();
        // peek leaves the intent queued, so the next line still takes it.
        until(() -> shadowOf(gateway).peekNextStartedActivity() != null);
        return shadowOf(gateway).getNextStartedActivity();
    }
}
