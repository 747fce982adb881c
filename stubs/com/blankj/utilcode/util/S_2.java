// Stand-in for UtilCode's window toast (obfuscated S_2); only dead code in ActionTask uses it.
package com.blankj.utilcode.util;

public class S_2 extends P_2 {

    public S_2(int windowType) {
    }

    public S_2(U_2 style, int windowType) {
        b = style;
    }

    public void a() {
        if (a != null) {
            a.cancel();
        }
    }
}
