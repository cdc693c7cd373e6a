/*
 * Passes every permission result to the PermissionsHelper singleton after the framework's own
 * handling. A screen that asked through that helper therefore gets its answer without overriding
 * this method.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.brinora.utils.PermissionsHelper;

/**
 * The base of the registration, payment and sign-in screens: an AppCompatActivity that hands
 * permission results to PermissionsHelper, whose callback the screen gave with its request.
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsHelper.getInstance().onRequestPermissionsResult(this, permissions, grantResults);
    }
}
