package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;

/** Test support for the list screens: answers and layout on the main looper, rows, and touches. */
public final class ListTouch {

    private ListTouch() {
    }

    /** Runs what the main looper holds (the resource answers, layout, posted clicks). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the row at position, laid out. */
    public static View row(RecyclerView list, int position) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** One finger goes down at (x0, y0) in the view, moves to (x1, y1) in steps and lifts there. */
    public static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        send(view, t, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 4; i++) {
            send(view, t, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4);
        }
        send(view, t, MotionEvent.ACTION_UP, x1, y1);
        idle();
    }

    /** Drags a finger up (to load more) or down (to refresh) across the view until done holds, five times at most. */
    public static void dragUntil(View view, boolean up, BooleanSupplier done) {
        float x = view.getWidth() / 2f;
        float top = view.getHeight() * 0.2f;
        float bottom = view.getHeight() * 0.8f;
        for (int i = 0; i < 5 && !done.getAsBoolean(); i++) {
            drag(view, x, up ? bottom : top, x, up ? top : bottom);
        }
    }

    /** The first count resources of the catalogue tag, as the lists get them. */
    public static List<StkResBean> beans(String tag, int count) {
        List<StkResBean> got = new ArrayList<>();
        StkResApi.getTagResourceList(null, "http://resources.example/api/tag/getTagResourceList/" + tag,
                StkResApi.createParamMap(1, count), false, (success, msg, data) -> got.addAll(data));
        idle();
        return got;
    }

    /** A tap at (x, y) in the view. */
    public static void tap(View view, float x, float y) {
        drag(view, x, y, x, y);
    }

    private static void send(View view, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
