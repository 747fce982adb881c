package flc.ast.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import ad.SplashAdLoader;
import cleanup.CollectionCleanCallback;

import stark.common.core.splash.ADBaseSplashActivity;

/**
 * Launcher screen: asks the ad loader for a splash in a full-screen container and opens the home
 * screen once the loader is done, whether an ad was shown or not.
 */
public class SplashActivity extends ADBaseSplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        new SplashAdLoader().loadSplash(this, container, "", new CollectionCleanCallback(this, 0));
    }

    public static void goHome(SplashActivity activity) {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }
}
