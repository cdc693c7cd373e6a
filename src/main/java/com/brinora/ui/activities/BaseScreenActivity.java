/*
 * Gives every screen built on it one path for permission results: after the base handling, the
 * permissions and grant results go to the PermissionsHelper instance.
 */
package com.brinora.ui.activities;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.brinora.utils.PermissionsHelper;

/**
 * The base of the app's screens: an AppCompatActivity whose screens set up their own action bars.
 * It hands permission results to PermissionsHelper, whose callback the screen gave with its request.
 */
public abstract class BaseScreenActivity extends AppCompatActivity {

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not passed on, so the helper gets every result whatever code the
        // request used.
        PermissionsHelper.getInstance().onRequestPermissionsResult(this, permissions, grantResults);
    }
}
