/*
 * Bundles many unrelated deferred jobs into one Runnable. The constructor pairs a target object
 * with an integer kind, and run() switches on that kind, casts the target to the type that branch
 * expects and performs one job. The jobs include detaching ad listeners, evicting idle pooled
 * connections in a loop, refreshing recording timers, showing a toast, and driving metronome and
 * beat-training ticks. Several branches repost this same instance on a handler, so one object acts
 * as a repeating tick for as long as it stays queued. A kind whose branch expects a different
 * target type fails with ClassCastException when it runs.
 */
package app.task;

import android.content.ContentValues;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.ViewCompat;

import B.J_2;
import B.O_2;
import B.Z_2;
import B.q_2;
import B.w;
import B.z_2;

import com.blankj.utilcode.util.P_2;
import com.blankj.utilcode.util.S_2;
import com.blankj.utilcode.util.T_2;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.U_2;
import com.blankj.utilcode.util.h_2;
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.hjq.bar.TitleBar;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtaza.beat.lib.core.BeatSettingManager;
import com.valtaza.beat.lib.core.BeatSounder;
import com.valtaza.beat.lib.core.BeatTrainView;
import com.valtaza.beat.lib.core.Beater;
import com.valtaza.beat.lib.core.BpmSpeedometer;
import com.valtaza.media.recorder.RawAudioRecorder;
import com.valtaza.media.recorder.RecorderOption;
import com.valtaza.piano.lib.ui.StaffExerciseFragment;
import com.valtaza.piano.lib.widget.KeyNote;
import com.valtaza.piano.lib.widget.StaffNote;

import e.m0_2;

import flc.ast.R;
import flc.ast.activity.PianoActivity;
import flc.ast.activity.PianoTrainActivity;
import flc.ast.fragment.MetronomeFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

import runner.IndexedTask;

import stark.common.basic.utils.StkFlashUtil;
import stark.common.basic.utils.TimeUtil;

public final class ActionTask implements Runnable {
    /**
     * Selects the branch of run(). Any value not matched by cases 0 to 21, such as 22 or -1, falls
     * to the default TitleBar branch.
     */
    public final int kind;
    /**
     * Object the chosen branch works on; its runtime type must match what that kind casts it to.
     */
    public final Object target;

    public ActionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((q_2) this.target).a();
                return;
            case 1:
                ((w) this.target).a();
                return;
            case 2:
                // Clears the native ad's play listener and drops the reference. The null check
                // makes a second run a no-op.
                z_2 nativeLoader = (z_2) this.target;
                KsNativeAd ksNativeAd = nativeLoader.b_3;
                if (ksNativeAd != null) {
                    ksNativeAd.setVideoPlayListener(null);
                    nativeLoader.b_3 = null;
                    return;
                }
                return;
            case 3:
                // Same teardown for the full-screen video ad, except that the log line is written
                // every time, even when no ad is held.
                J_2 fullVideoLoader = (J_2) this.target;
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy");
                KsFullScreenVideoAd ksFullScreenVideoAd = fullVideoLoader.b_3;
                if (ksFullScreenVideoAd != null) {
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null);
                    fullVideoLoader.b_3 = null;
                }
                return;
            case 4:
                // Same teardown for the interstitial ad's interaction listener.
                O_2 interstitialLoader = (O_2) this.target;
                KsInterstitialAd ksInterstitialAd = interstitialLoader.b_3;
                if (ksInterstitialAd != null) {
                    ksInterstitialAd.setAdInteractionListener(null);
                    interstitialLoader.b_3 = null;
                    return;
                }
                return;
            case 5:
                // Same teardown for the reward video ad's interaction listener.
                Z_2 rewardVideoLoader = (Z_2) this.target;
                KsRewardVideoAd ksRewardVideoAd = rewardVideoLoader.b_3;
                if (ksRewardVideoAd != null) {
                    ksRewardVideoAd.setRewardAdInteractionListener(null);
                    rewardVideoLoader.b_3 = null;
                    return;
                }
                return;
            case 6:
                // Evicts idle connections, then sleeps until the next cleanup is due; -1 ends the loop.
                while (true) {
                    D0.l_2 connectionPool = (D0.l_2) this.target;
                    long nanoTime = System.nanoTime();
                    long waitNanos;
                    computed: {
                        idle: {
                            D0.k_2 longestIdleConnection;
                            synchronized (connectionPool) {
                                // Starting from Long.MIN_VALUE means the first idle connection
                                // found always becomes the longest idle candidate.
                                long longestIdleDuration = Long.MIN_VALUE;
                                longestIdleConnection = null;
                                int idleCount = 0;
                                int inUseCount = 0;
                                for (D0.k_2 connection : (ArrayDeque<D0.k_2>) connectionPool.c_3) {
                                    // A positive result from c counts the connection as in use,
                                    // and in-use connections are never chosen for eviction.
                                    if (connectionPool.c(connection, nanoTime) > 0) {
                                        inUseCount++;
                                        continue;
                                    }
                                    idleCount++;
                                    long idleDuration = nanoTime - connection.o;
                                    if (idleDuration > longestIdleDuration) {
                                        longestIdleConnection = connection;
                                        longestIdleDuration = idleDuration;
                                    }
                                }
                                // The limits are a for idle time and f for idle count. Example:
                                // with a = 300 s, a longest idle time of 100 s and 2 idle
                                // connections (2 ≤ f), the loop waits 200 s and then scans again.
                                waitNanos = connectionPool.a;
                                if (longestIdleDuration < waitNanos && idleCount <= connectionPool.f) {
                                    if (idleCount > 0) {
                                        waitNanos -= longestIdleDuration;
                                        break computed;
                                    }
                                    if (inUseCount > 0) {
                                        // With no idle connections but some in use, the loop waits
                                        // the full a before rescanning.
                                        break computed;
                                    }
                                    // The pool is empty, so flag e is cleared and -1 is returned,
                                    // which ends the loop.
                                    connectionPool.e = false;
                                    break idle;
                                }
                                // One limit was exceeded, so the longest idle connection is
                                // removed under the lock. Its socket is closed outside the lock,
                                // and the pool is rescanned at once with a zero wait.
                                connectionPool.c_3.remove(longestIdleConnection);
                            }
                            if (longestIdleConnection == null) {
                                kotlin.jvm.internal.Intrinsics.throwJavaNpe();
                                throw null;
                            }
                            B0.c.d(longestIdleConnection.socket());
                            waitNanos = 0L;
                            break computed;
                        }
                        waitNanos = -1L;
                    }
                    if (waitNanos == -1L) {
                        return;
                    }
                    try {
                        D0.l_2 lockTarget = (D0.l_2) this.target;
                        // Splits the wait into the millis and nanos that Object.wait takes:
                        // 1,500,000 ns gives 1 ms and 500,000 ns. A zero wait skips waiting
                        // entirely.
                        long millis = waitNanos / 1000000L;
                        synchronized (lockTarget) {
                            int nanos = (int) (waitNanos - 1000000L * millis);
                            if (millis > 0L || nanos > 0) {
                                // Waiting on the pool's own monitor lets any notify on that object
                                // end the sleep early.
                                lockTarget.wait(millis, nanos);
                            }
                        }
                    } catch (InterruptedException interrupted) {
                        ((D0.l_2) this.target).b();
                    }
                }
            case 7:
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.target;
                // When a load-more listener is set, it handles the request; otherwise j(2000,
                // false) is called on the layout itself.
                N.a loadMoreListener = smartRefreshLayout.W;
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                    return;
                } else {
                    smartRefreshLayout.j(2000, false);
                    return;
                }
            case 8:
                StringBuilder builder = new StringBuilder("OkHttp ");
                G0.n_2 http2Connection = (G0.n_2) this.target;
                builder.append(http2Connection.c_3);
                builder.append(" ping");
                // The thread name includes c_3 only while l(false, 0, 0) runs. The finally block
                // restores the previous name even if l throws.
                String threadName = builder.toString();
                Thread currentThread = Thread.currentThread();
                String previousName = currentThread.getName();
                currentThread.setName(threadName);
                try {
                    http2Connection.l(false, 0, 0);
                    return;
                } finally {
                    currentThread.setName(previousName);
                }
            case 9:
                // Reports the collected id counters once, then resets them.
                S0.c idManager = (S0.c) this.target;
                // The check sums all twelve counters, so nothing is sent when every counter is
                // zero.
                int oaidCount = S0.c.l + S0.c.m + S0.c.r;
                int u = S0.c.u;
                if (oaidCount + S0.c.s + (S0.c.n + S0.c.o + S0.c.t + u) + (S0.c.p + S0.c.q + S0.c.v + S0.c.w) > 0) {
                    ContentValues contentValues = new ContentValues();
                    // Each id type gets a value from S0.c.a, built from that type's own four
                    // counters.
                    contentValues.put("oaid", S0.c.a(idManager, S0.c.l, S0.c.m, S0.c.r, S0.c.s));
                    contentValues.put("vaid", S0.c.a(idManager, S0.c.n, S0.c.o, S0.c.t, S0.c.u));
                    contentValues.put("aaid", S0.c.a(idManager, S0.c.p, S0.c.q, S0.c.v, S0.c.w));
                    S0.a database = S0.c.k;
                    Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
                    if (uri != null) {
                        try {
                            // A failed insert is only logged. The counters below are reset either
                            // way, so counts from a failed insert are not sent again.
                            Log.d("VMS_SDK_DB", "insert:" + database.a.getContentResolver().bulkInsert(uri, new ContentValues[]{contentValues}));
                        } catch (Exception insertError) {
                            Log.e("VMS_SDK_DB", "return insert is error");
                        }
                    }
                    S0.c.q = 0;
                    S0.c.p = 0;
                    S0.c.o = 0;
                    S0.c.n = 0;
                    S0.c.m = 0;
                    S0.c.l = 0;
                    S0.c.w = 0;
                    S0.c.v = 0;
                    S0.c.u = 0;
                    S0.c.t = 0;
                    S0.c.s = 0;
                    S0.c.r = 0;
                    return;
                }
                return;
            case 10:
                StaffExerciseFragment staffExerciseFragment = (StaffExerciseFragment) this.target;
                // Marks the keyboard key whose keycode matches the next staff note as handled,
                // then redraws. If there is no next note or no matching key, the keyboard is left
                // unchanged.
                StaffNote nextStaffNote = staffExerciseFragment.mDataBinding.staffView.getNextStaffNote();
                if (nextStaffNote != null) {
                    KeyNote key = staffExerciseFragment.mDataBinding.keyBoardView.getKeyByKeycode(nextStaffNote.code);
                    if (key != null) {
                        key.handled = true;
                        staffExerciseFragment.mDataBinding.keyBoardView.invalidate();
                        return;
                    }
                    return;
                }
                return;
            case 11:
                PianoActivity pianoActivity = (PianoActivity) this.target;
                // Shows the recorder's duration through TimeUtil.getHHmmss and reposts this task
                // one second later, so the label refreshes each second while the task stays
                // queued.
                pianoActivity.mDataBinding.tvRecordTime.setText(TimeUtil.getHHmmss(PianoActivity.getRecorder(pianoActivity).getDuration()));
                PianoActivity.getHandler(pianoActivity).postDelayed(this, 1000L);
                return;
            case 12:
                PianoTrainActivity pianoTrainActivity = (PianoTrainActivity) this.target;
                // Same one-second refresh, here for the training screen's recording label.
                pianoTrainActivity.mDataBinding.tvRecordTime.setText(TimeUtil.getHHmmss(PianoTrainActivity.getRecorder(pianoTrainActivity).getDuration()));
                PianoTrainActivity.getHandler(pianoTrainActivity).postDelayed(this, 1000L);
                return;
            case 13:
                MetronomeFragment metronomeFragment = (MetronomeFragment) this.target;
                // While a recording exists, the label shows the recorded time. Otherwise each tick
                // counts currentDuration down by one. Example: starting at 2, ticks go 2→1 and
                // 1→0; the third tick sees 0, stops the timer and shows the tip without reposting.
                if (MetronomeFragment.isHasRecord(metronomeFragment)) {
                    metronomeFragment.mDataBinding.tvRecordTime.setText(TimeUtil.getHHmmss(MetronomeFragment.getRecorder(metronomeFragment).getDuration()));
                } else if (MetronomeFragment.getCurrentDuration(metronomeFragment) == 0L) {
                    MetronomeFragment.stopTimer(metronomeFragment);
                    U_2.a(R.string.record_timer_tip);
                    return;
                } else {
                    MetronomeFragment.setCurrentDuration(metronomeFragment, MetronomeFragment.getCurrentDuration(metronomeFragment) - 1L);
                }
                // Reposts the fragment's own runnable after one second, not this instance.
                MetronomeFragment.getHandler(metronomeFragment).postDelayed(MetronomeFragment.getRunnable(metronomeFragment), 1000L);
                return;
            case 14:
                // Posts a helper job to the UI thread before the new toast is built.
                ThreadUtils.runOnUiThread(new com.blankj.utilcode.util.a(1));
                U_2 toastUtils = U_2.b;
                P_2 toast;
                // Chooses the toast implementation. T_2 is used when notifications are enabled and
                // overlays are not allowed. Otherwise S_2 is built with an integer picked by API
                // level and overlay permission, or as S_2(toastUtils, 0) on API 25 and up when
                // overlays are not allowed.
                if (NotificationManagerCompat.from(h_2.o()).areNotificationsEnabled()
                        && !Settings.canDrawOverlays(h_2.o())) {
                    toast = new T_2(toastUtils);
                } else {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt < 25) {
                        toast = new S_2(2005);
                    } else if (Settings.canDrawOverlays(h_2.o())) {
                        if (sdkInt >= 26) {
                            toast = new S_2(2038);
                        } else {
                            toast = new S_2(2002);
                        }
                    } else {
                        toast = new S_2(toastUtils, 0);
                    }
                }
                // Only a weak reference to the new toast is kept, in a static field.
                U_2.c = new WeakReference<>(toast);
                U_2 toastStyle = toast.b;
                CharSequence text = (CharSequence) this.target;
                Drawable[] icons = toastStyle.a;
                View customView = null;
                // The custom layout is inflated when any of the four icon slots holds a drawable;
                // with no icons, the toast's own view is used instead.
                if ("dark".equals(null) || "light".equals(null) || icons[0] != null || icons[1] != null || icons[2] != null || icons[3] != null) {
                    customView = ((LayoutInflater) h_2.o().getSystemService("layout_inflater")).inflate(R.layout.toast_view, null);
                    TextView messageView = (TextView) customView.findViewById(android.R.id.message);
                    if ("dark".equals(null)) {
                        GradientDrawable gradientDrawable = (GradientDrawable) customView.getBackground().mutate();
                        gradientDrawable.setColor(Color.parseColor("#BB000000"));
                        messageView.setTextColor(-1);
                    }
                    messageView.setText(text);
                    // Icon slots 0 to 3 go to icon_iv, icon_right_iv, icon_down_iv and
                    // icon_left_iv. Each filled slot becomes that view's background and makes the
                    // view visible.
                    if (icons[0] != null) {
                        View iconView = customView.findViewById(R.id.icon_iv);
                        ViewCompat.setBackground(iconView, icons[0]);
                        iconView.setVisibility(0);
                    }
                    if (icons[1] != null) {
                        View rightIconView = customView.findViewById(R.id.icon_right_iv);
                        ViewCompat.setBackground(rightIconView, icons[1]);
                        rightIconView.setVisibility(0);
                    }
                    if (icons[2] != null) {
                        View downIconView = customView.findViewById(R.id.icon_down_iv);
                        ViewCompat.setBackground(downIconView, icons[2]);
                        downIconView.setVisibility(0);
                    }
                    if (icons[3] != null) {
                        View leftIconView = customView.findViewById(R.id.icon_left_iv);
                        ViewCompat.setBackground(leftIconView, icons[3]);
                        leftIconView.setVisibility(0);
                    }
                }
                if (customView != null) {
                    toast.c = customView;
                    toast.a.setView(customView);
                    toast.c();
                } else {
                    // Without a custom view, the toast's existing view is kept if it has a message
                    // TextView. Otherwise the stock layout is inflated so the text has a view to
                    // go into.
                    View currentView = toast.a.getView();
                    toast.c = currentView;
                    if (currentView == null || currentView.findViewById(android.R.id.message) == null) {
                        View inflatedView = ((LayoutInflater) h_2.o().getSystemService("layout_inflater")).inflate(R.layout.toast_view, null);
                        toast.c = inflatedView;
                        toast.a.setView(inflatedView);
                    }
                    ((TextView) toast.c.findViewById(android.R.id.message)).setText(text);
                    toast.c();
                }
                toast.d();
                return;
            case 15:
                ((S_2) this.target).a();
                return;
            case 16:
                ((S_2) this.target).a();
                return;
            case 17:
                BeatTrainView beatTrainView = (BeatTrainView) this.target;
                // train.data holds beat item indices in play order. The item at the current play
                // position is set to the active state and redrawn.
                int itemIndex = beatTrainView.train.data.get(beatTrainView.playIndex).intValue();
                beatTrainView.beatItems.get(itemIndex).state = beatTrainView.activeState;
                beatTrainView.invalidate();
                // Queues an IndexedTask for this item 100 ms later. The beat-train sound plays on
                // every tick.
                beatTrainView.handler.postDelayed(new IndexedTask(itemIndex, 1, this), 100L);
                BeatSounder.getInstance().playBeatTrainSound();
                // After the last entry, playing stops and the position returns to 0. Example: with
                // 4 entries, the tick for index 3 raises playIndex to 4, which ends the run.
                // Otherwise the next tick is queued after the play interval.
                if (++beatTrainView.playIndex >= beatTrainView.train.data.size()) {
                    beatTrainView.isPlaying = false;
                    beatTrainView.playIndex = 0;
                } else {
                    beatTrainView.handler.postDelayed(this, BeatTrainView.getPlayInterval(beatTrainView));
                }
                return;
            case 18:
                Beater beater = (Beater) this.target;
                // beatCount modulo beat gives the position within the bar: with beat 4, a count of
                // 6 gives 2.
                beater.notifyBeatCome(beater.beatCount % beater.beat);
                if (BeatSettingManager.getInstance().isOpenFlash()) {
                    // When the flash setting is on, the flashlight is turned on and a helper job
                    // is queued 50 ms later.
                    StkFlashUtil.setFlashlightStatus(true);
                    beater.workHandler.postDelayed(new com.blankj.utilcode.util.a(2), 50L);
                }
                if (BeatSettingManager.getInstance().isOpenVibrate()) {
                    // The Vibrator is fetched once and cached in h_2.A. A null service skips
                    // vibration.
                    if (h_2.A == null) {
                        h_2.A = (Vibrator) h_2.o().getSystemService("vibrator");
                    }
                    Vibrator vibrator = h_2.A;
                    if (vibrator != null) {
                        vibrator.vibrate(100L);
                    }
                }
                // Counting up and reposting after getBeatPeriod keeps the beat repeating for as
                // long as the task remains on the handler.
                beater.beatCount++;
                beater.workHandler.postDelayed(this, beater.getBeatPeriod());
                return;
            case 19:
                ((BpmSpeedometer) this.target).tapTimeList.clear();
                return;
            case 20:
                RawAudioRecorder.access$600((RawAudioRecorder) this.target);
                return;
            case 21:
                m0_2 mediationAd = (m0_2) this.target;
                // Reports the win with the ad's CPM narrowed to int by the cast.
                mediationAd.b_3.sendWinNotification((int) mediationAd.getCpm());
                return;
            default:
                // Default branch, taken by any unmatched kind: the title bar registers itself as
                // its own layout change listener.
                TitleBar titleBar = (TitleBar) this.target;
                titleBar.addOnLayoutChangeListener(titleBar);
                return;
        }
    }

    /**
     * Always builds a kind 20 task whose target is the given recorder.
     */
    public ActionTask(RawAudioRecorder recorder, RecorderOption first, RecorderOption second) {
        this.kind = 20;
        this.target = recorder;
    }

    /**
     * Builds the kind 14 toast task. The text becomes the target that run() casts back to
     * CharSequence.
     */
    public ActionTask(CharSequence text) {
        this.kind = 14;
        U_2 toastUtils = U_2.b;
        this.target = text;
    }
}
