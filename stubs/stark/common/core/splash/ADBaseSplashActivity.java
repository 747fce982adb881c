// Stand-in for the stark app framework's splash-screen base: a plain AppCompatActivity (the
// original also drove the splash ad); the app's own splash screen extends it.
package stark.common.core.splash;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ADBaseSplashActivity extends AppCompatActivity {
    /** Dead in this app. */
    public static void onSplashViewClick(View v) {
    }
}
