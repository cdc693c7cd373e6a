/*
 * Shows MembershipPaymentFragment under a toolbar titled "Payment Mode", giving it the launching
 * intent's "payBundle" extra as its arguments, and builds the fragment only on first creation. The
 * Up button and the back key both lead to the same confirmation dialog, and the activity finishes
 * only when the user taps "Yes".
 */
package com.brinora.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brinora.R;

import unnamed.MembershipPaymentFragment;
import androidx.appcompat.app.ActionBar;

public class Paymentmode extends BaseScreenActivity {

    /**
     * Puts the given fragment into R.id.payment_fragment_container. onCreate calls this once, on
     * first creation only, not when saved state is restored.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The transaction goes on the back stack under an empty name, but onBackPressed here never
        // calls super, so the back key shows the dialog instead of popping this entry.
        transaction.addToBackStack("");
        transaction.replace(R.id.payment_fragment_container, fragment);
        transaction.commit();
    }

    /**
     * activity inflate method
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_mode);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // This relies on setSupportActionBar above having installed the toolbar, so
        // getSupportActionBar is not expected to be null here.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle("Payment Mode");

        // After recreation the fragment manager restores the fragment that is already there, so a
        // new one is built and its arguments are set only when there is no saved state.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getBundleExtra("payBundle");

            Fragment paymentmode = new MembershipPaymentFragment();
            paymentmode.setArguments(bundle);
            replaceFragment(paymentmode);
        }
    }

    /**
     * Option item select listener
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up goes through onBackPressed so it gets the same exit confirmation as the back
                // key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back press handler
     */
    @Override
    public void onBackPressed() {

        // "No" has a null listener, so it only dismisses the dialog and the page stays open.
        new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to exit this page")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("No", null)
                .show();

    }
}
