// Stand-in for QMUI's menu dialog builder (shortened name), on the platform's AlertDialog.
package com.qmuiteam.qmui.widget.dialog.b;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b_2 {

    private final AlertDialog.Builder builder;

    public b_2(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** Adds the menu items; the listener gets the tapped index. */
    public b_2 z(String[] items, DialogInterface.OnClickListener listener) {
        builder.setItems(items, listener);
        return this;
    }

    public AlertDialog r() {
        return builder.show();
    }
}
