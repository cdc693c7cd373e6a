/*
 * Shows the purchase screen that AstroMatch opens when no matches remain. The buy button sets the
 * shared Constants.ADDON_SEPERATE flag, sends an analytics event and opens Paymentmode. It passes
 * a bundle that getPayBundle builds from the ASTROPACK extra this screen received.
 */
package com.brinora.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.brinora.R;
import com.brinora.helpers.CustomButton;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;

import java.util.HashMap;

public class AstroMatchDesc extends BaseScreenActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.astro_match_desc);

            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setTitle(getResources().getString(R.string.astro_match_title));

            }

            CustomButton click_button = (CustomButton) findViewById(R.id.buy_button);
            click_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is set on a shared static before payment starts, so it stays set
                    // after this screen closes.
                    Constants.ADDON_SEPERATE = true;

                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(AstroMatchDesc.this, getResources().getString(R.string.astro_match_category)
                            , getResources().getString(R.string.astro_match_action), getResources().getString(R.string.astro_match_label), 1L);

                    // The product id is read from the launching intent on each click. If the extra
                    // is absent, PRODUCTID is stored as null.
                    startActivity(new Intent(AstroMatchDesc.this.getApplicationContext(), Paymentmode.class)
                            .putExtra("payBundle", getPayBundle(getIntent().getStringExtra("ASTROPACK"))));
                }
            });

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Builds the payment bundle around a map whose only filled entry is PRODUCTID. The other keys
     * are present with empty values, and the currency is an empty string. If anything throws, the
     * exception is logged and null is returned.
     */
    public final Bundle getPayBundle(String productID) {
        Bundle payBundle = null;
        try {
            HashMap<String, String> temDet = new HashMap<>();
            temDet.put("NAME", "");
            temDet.put("VALIDMONTHS", "");
            temDet.put("VALIDDAYS", "");
            temDet.put("OFFERAVAILABLE", "");
            temDet.put("PHONECOUNT", "");
            temDet.put("SMSCOUNT", "");
            temDet.put("RATE", "");
            temDet.put("OFFERRATE", "");
            temDet.put("PRODUCTID", productID);
            payBundle = new Bundle();
            payBundle.putSerializable("HashMap", temDet);
            payBundle.putSerializable("currency", "");
        } catch (Exception e){
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return payBundle;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
