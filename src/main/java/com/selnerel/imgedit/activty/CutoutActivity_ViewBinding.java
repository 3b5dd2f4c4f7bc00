/*
 * Assigns CutoutActivity's save_btn, typed as ImageView, and its resultContainerView from the
 * given source view, and unbind clears both. The screen's other views are found with findViewById
 * in initView instead.
 */
package com.selnerel.imgedit.activty;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.selnerel.imgedit.R;

public class CutoutActivity_ViewBinding implements Unbinder {
    private CutoutActivity target;


    public CutoutActivity_ViewBinding(CutoutActivity target, View source) {
        this.target = target;
        target.save_btn = c.c(source, R.id.save_btn, "field 'save_btn'", ImageView.class);
        target.resultContainerView = c.b(source, R.id.result,"field 'resultContainerView'");
    }

    @Override
    public void unbind() {
        target.save_btn = null;
        target.resultContainerView = null;
    }
}
