/*
 * Assigns AboutActivity's topBar and version fields from the given source view with their expected
 * classes. unbind sets both back to null so the activity keeps no view references afterwards.
 */
package com.selnerel.imgedit.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.selnerel.imgedit.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;


    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.version = c.c(source,R.id.version,"field 'version'", TextView.class);
    }

    @Override
    public void unbind() {
        target.topBar = null;
        target.version = null;
    }
}
