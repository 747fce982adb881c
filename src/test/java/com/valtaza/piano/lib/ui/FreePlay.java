package com.valtaza.piano.lib.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.piano.lib.R;

import java.io.ByteArrayInputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.activity.HomeActivity;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Base of the piano lib screens' tests: the screens as a user reaches them from home, touched and waited for. */
@RunWith(RobolectricTestRunner.class)
abstract class FreePlay {
    @Before
    public void runBackgroundWorkAtOnce() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetBackgroundWork() {
        RxJavaPlugins.reset();
    }

    /** Home → 自由弹奏: the free-play screen (home goes to the background, as under it). */
    static ActivityController<PianoFreeTrainActivity> open() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(flc.ast.R.id.tvFreePlay).performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        home.pause().stop();
        return Robolectric.buildActivity(PianoFreeTrainActivity.class, intent).setup();
    }

    /** Home → 自由弹奏 → its button: the screen the button opens (free play is closed again). */
    static <T extends Activity> T open(int button, Class<T> screen) {
        ActivityController<PianoFreeTrainActivity> free = open();
        free.get().findViewById(button).performClick();
        T opened = Robolectric.buildActivity(screen, shadowOf(free.get()).getNextStartedActivity()).setup().get();
        free.pause().stop().destroy();
        idle(0);
        return opened;
    }

    /** A content URI the resolver serves the bytes for, as the document picker gives it. */
    static Uri serve(String name, byte[] bytes) {
        Uri uri = Uri.parse("content://test/" + name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        return uri;
    }

    static View row(RecyclerView list, int position) {
        idle(0);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types name into the open rename dialog and confirms it. */
    static void rename(Dialog dialog, String name) {
        ((TextView) dialog.findViewById(R.id.et_name)).setText(name);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The latest dialog's button (AlertDialog.BUTTON_POSITIVE or _NEGATIVE) is tapped. */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle(0);
    }

    static String message() {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message);
    }

    static void touch(View view, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Lets ms pass in steps of 10 ms, so that frames come as the clock goes by. */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idle();
        for (long left = ms; left > 0; left -= 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, left)));
        }
    }
}
