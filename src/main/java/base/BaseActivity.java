package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's screens that the shared click listeners serve.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
