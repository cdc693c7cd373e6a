package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the splash and mobile-verification screens: an AppCompatActivity.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
