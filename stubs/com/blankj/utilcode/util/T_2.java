// Stand-in for UtilCode's system toast (obfuscated T_2); only dead code in ActionTask uses it.
package com.blankj.utilcode.util;

public class T_2 extends P_2 {

    public T_2(U_2 style) {
        b = style;
    }
}
