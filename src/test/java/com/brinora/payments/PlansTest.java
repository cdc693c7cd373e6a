package com.brinora.payments;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.view.payment.Payment_Cards_new;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 43: the membership plans as an upgrade prompt opens them: a plan is picked and paid for. */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {

    private static PaymentOffersActivityNew open() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PaymentOffersActivityNew.class)
                .putExtra("from", "upgrade");
        PaymentOffersActivityNew activity = Robolectric.buildActivity(PaymentOffersActivityNew.class, intent).setup().get();
        Session.until(() -> activity.plansRecycler.getAdapter() != null && activity.plansRecycler.getAdapter().getItemCount() > 0);
        return activity;
    }

    /** Taps the plan row at position as the plans list binds it. */
    @SuppressWarnings("unchecked")
    private static void clickPlan(PaymentOffersActivityNew activity, int position) {
        RecyclerView plans = activity.plansRecycler;
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) plans.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(plans, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        row.itemView.performClick();
    }

    @Test
    public void aPickedPlanGoesToThePaymentOptionsWithItsPrice() throws Exception {
        Session.signIn("PAY4301", "Asha");
        PaymentOffersActivityNew activity = open();

        clickPlan(activity, 1);
        activity.upgradeButton.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Payment_Cards_new.class.getName(), next.getComponent().getClassName());
        Bundle payBundle = next.getBundleExtra("payBundle");
        HashMap<?, ?> pack = (HashMap<?, ?>) payBundle.getSerializable("HashMap");
        assertNotNull(pack.get("PRODUCTID"));
        assertEquals("Rs.", payBundle.getSerializable("currency"));
    }

    @Test
    public void withoutAPlanTheButtonOpensNothing() throws Exception {
        Session.signIn("PAY4302", "Ravi");
        PaymentOffersActivityNew activity = open();
        activity.selectedPlan = null;

        activity.openPaymentForSelected();

        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
