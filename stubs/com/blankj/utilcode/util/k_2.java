// Stand-in for UtilCode's FragmentUtils (obfuscated k_2): adding and replacing fragments.
package com.blankj.utilcode.util;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class k_2 {

    public static void a(FragmentManager fm, Fragment fragment, int containerId) {
        fm.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    /**
     * Runs operation type on ft; the only type called is 16, replace. The fragment's arguments give
     * the container (args_id), whether to hide it (args_is_hide), to add it to the back stack
     * (args_is_add_stack) and its tag (args_tag).
     */
    public static void b(int type, FragmentManager fm, FragmentTransaction ft, Fragment fragment) {
        Bundle args = fragment.getArguments();
        String tag = args.getString("args_tag");
        ft.replace(args.getInt("args_id"), fragment, tag);
        if (args.getBoolean("args_is_hide")) {
            ft.hide(fragment);
        }
        if (args.getBoolean("args_is_add_stack")) {
            ft.addToBackStack(tag);
        }
        ft.commitAllowingStateLoss();
    }
}
