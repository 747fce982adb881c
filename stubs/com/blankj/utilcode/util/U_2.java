// Stand-in for UtilCode's ToastUtils (obfuscated U_2): short toasts on the main thread.
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public final class U_2 {
    /** Default style and last toast, read only by dead code in ActionTask. */
    public static U_2 b = new U_2();
    public static WeakReference<P_2> c;
    public Drawable[] a = new Drawable[4];

    public static void a(int resId) {
        b(h_2.o().getString(resId));
    }

    public static void b(CharSequence text) {
        ThreadUtils.runOnUiThread(() -> Toast.makeText(h_2.o(), text, Toast.LENGTH_SHORT).show());
    }
}
