/*
 * Native graphics mode makes the drawing produce real pixels. The screen qualifier and the
 * explicit measure agree, since 360 × 640 dp at xxhdpi (×3) is 1080 × 1920 px.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.SplashActivity;

/**
 * The host's part of the README's start command: launches the launcher screen under Robolectric,
 * follows it to the home screen and writes a picture of that screen to home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the splash screen's posted work so that it starts home.
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(splash).getNextStartedActivity();
        View root = Robolectric.buildActivity(HomeActivity.class, home).setup().get().getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        // Measured and laid out at exact size so the bitmap matches the drawn area.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative name resolves against the test process's working directory; PNG is
        // lossless, so 100 is only a hint.
        try (FileOutputStream out = new FileOutputStream("home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
