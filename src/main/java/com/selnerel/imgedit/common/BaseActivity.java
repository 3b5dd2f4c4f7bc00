/*
 * Base screen setup: onCreate sets the subclass's layout, binds views with ButterKnife, stores the
 * activity as mActivity and mContext, then calls initView and loadData in that order. Binding must
 * follow setContentView so the views exist; loadData is empty unless overridden.
 */
package com.selnerel.imgedit.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import ad.BannerAd;
import butterknife.ButterKnife;

public abstract class BaseActivity extends Activity {

    protected Activity mActivity;

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mActivity = this;
        mContext = this;
        initView();
        loadData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void loadData() {
    }

    protected void loadBanner(FrameLayout container) {
        BannerAd.show(container);
    }

    /** Continues after a choice is stored: loadData acts on it. */
    protected void proceed() {
        loadData();
    }
}
