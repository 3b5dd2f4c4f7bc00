// Plain stand-in for QMUI's swipe-back manager set-up (shortened name): no gesture is tracked.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class d_2 {

    public static void d(Application application) {
    }
}
