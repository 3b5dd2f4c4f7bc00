/*
 * Connects MainActivity's layout to its field and click handler. bannerView is assigned through
 * c.c with the FrameLayout class, and each of the eight clickable ids is passed to c.b and given a
 * listener that forwards the clicked view to onViewClick. The id set here must match the @OnClick
 * list in MainActivity, since onViewClick branches on the same ids. unbind clears only bannerView,
 * so the click listeners stay attached to their views.
 */
package com.selnerel.imgedit;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the field it set.
     */
    private MainActivity target;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        View view = c.b(source, R.id.ivSetting, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                // The clicked view is passed through, so onViewClick can tell the buttons apart by
                // getId.
                target.onViewClick(clicked);
            }
        });
        View view2 = c.b(source, R.id.iv1, "method 'onViewClick'");
        view2.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onViewClick(clicked);
            }
        });
        View view3 = c.b(source, R.id.iv2, "method 'onViewClick'");
        view3.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onViewClick(clicked);
            }
        });
        View view4 = c.b(source, R.id.iv3, "method 'onViewClick'");
        view4.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onViewClick(clicked);
            }
        });
        View view5 = c.b(source, R.id.iv4, "method 'onViewClick'");
        view5.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onViewClick(clicked);
            }
        });
        View view6 = c.b(source, R.id.iv5, "method 'onViewClick'");
        view6.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onViewClick(clicked);
            }
        });
        View view7 = c.b(source, R.id.iv6, "method 'onViewClick'");
        view7.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onViewClick(clicked);
            }
        });
        // ivEdit maps to crop mode 0 in MainActivity.
        View view8 = c.b(source,R.id.ivEdit, "method 'onViewClick'");
        view8.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onViewClick(clicked);
            }
        });

    }

    @Override
    public void unbind() {
        target.bannerView = null;
    }
}
