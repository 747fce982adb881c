// Stand-in for UtilCode's ToastUtils toast holder (obfuscated P_2); only dead code in ActionTask uses it.
package com.blankj.utilcode.util;

import android.view.View;
import android.widget.Toast;

public class P_2 {
    public Toast a;
    public U_2 b;
    public View c;

    public void c() {
    }

    public void d() {
        if (a != null) {
            a.show();
        }
    }
}
