// Stand-in for UtilCode's PermissionUtils (obfuscated v): a runtime permission request. It asks from the
// resumed activity through a headless fragment and reports to its u_2 callback.
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class v extends Fragment {
    /** The request in progress. */
    public static v j;
    public String[] a_5;
    public u_2 c;

    /** Reports at once when all are granted or no activity is resumed; otherwise asks the user. */
    public void d() {
        int[] results = new int[a_5.length];
        boolean allGranted = true;
        for (int i = 0; i < a_5.length; i++) {
            results[i] = ContextCompat.checkSelfPermission(h_2.o(), a_5[i]);
            allGranted &= results[i] == PackageManager.PERMISSION_GRANTED;
        }
        FragmentActivity activity = allGranted ? null : resumedActivity();
        if (activity == null) {
            report(results);
            return;
        }
        setRetainInstance(true);
        activity.getSupportFragmentManager().beginTransaction().add(this, "permission_request").commitNowAllowingStateLoss();
        requestPermissions(a_5, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        report(grantResults);
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    private void report(int[] results) {
        List<String> granted = new ArrayList<>();
        List<String> deniedForever = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < a_5.length; i++) {
            if (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(a_5[i]);
            } else {
                denied.add(a_5[i]);
                // after a refusal, no rationale means the system will not ask again
                if (isAdded() && !shouldShowRequestPermissionRationale(a_5[i])) {
                    deniedForever.add(a_5[i]);
                }
            }
        }
        if (c != null) {
            c.callback(denied.isEmpty(), granted, deniedForever, denied);
        }
    }

    /** The resumed FragmentActivity, found among android.app.ActivityThread's activity records. */
    private static FragmentActivity resumedActivity() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field activities = threadClass.getDeclaredField("mActivities");
            activities.setAccessible(true);
            for (Object record : ((Map<?, ?>) activities.get(thread)).values()) {
                Field field = record.getClass().getDeclaredField("activity");
                field.setAccessible(true);
                Object activity = field.get(record);
                if (activity instanceof FragmentActivity
                        && ((FragmentActivity) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    return (FragmentActivity) activity;
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // no activity to ask from
        }
        return null;
    }
}
