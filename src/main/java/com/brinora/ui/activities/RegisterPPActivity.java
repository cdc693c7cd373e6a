/*
 * Shows nothing of its own. On first creation it opens ViewProfileActivity in edit mode for
 * Constants.MATRIID and waits for its result. When that screen returns, with any result code,
 * callHomeMobileVerify continues the flow and this screen finishes.
 */
package com.brinora.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.Constants;

/**
 * The registration step after the photos: the member sets their partner preferences (their own
 * profile opened at the partner-preference section, as the mail filter's link opens it), and then
 * goes on into the app (mobile verification or the home screen).
 */
public class RegisterPPActivity extends BaseScreenActivity {

    private static final int PARTNER_PREFERENCE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, so the editor is not opened a second time.
        if (savedInstanceState == null) {
            Intent intent = new Intent(this, ViewProfileActivity.class);
            intent.putExtra("matriId", "" + Constants.MATRIID);
            intent.putExtra("UserName", "User_Name");
            intent.putExtra("from", "searchbyid");
            intent.putExtra("actionFor", "edit");
            intent.putExtra("fabAction", "partner_pref");
            startActivityForResult(intent, PARTNER_PREFERENCE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so backing out of the editor also moves on.
        if (requestCode == PARTNER_PREFERENCE) {
            CommonServiceCodes.getInstance().callHomeMobileVerify(this, null);
            finish();
        }
    }
}
