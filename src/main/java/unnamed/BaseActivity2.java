package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the registration, payment and sign-in screens: an AppCompatActivity.
 */
public abstract class BaseActivity2 extends AppCompatActivity {
}
