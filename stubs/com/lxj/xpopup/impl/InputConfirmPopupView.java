// Stand-in for XPopup's InputConfirmPopupView; only a dead branch of DispatchRunnable names it.
package com.lxj.xpopup.impl;

public class InputConfirmPopupView {

    /** A synthetic accessor of the real class, reached by no job: does nothing. */
    public static void a(InputConfirmPopupView view) {
    }
}
