/*
 * Keeps the Application as a static singleton and context from onCreate onward and runs the
 * startup calls in a fixed order: k.g, d_2.d, AppInitializer, then UMConfigure pre-init with the
 * app key and channel string. It also gives an external folder path for image output files.
 */
package com.selnerel.imgedit;

import android.app.Application;
import android.content.Context;

import com.qmuiteam.qmui.arch.d_2;
import com.umeng.commonsdk.UMConfigure;

import d.q.a;

import e.d.a.k;

import com.selnerel.imgedit.common.AppConfig;
import com.selnerel.imgedit.util.AppInitializer;

public class App extends Application {

    private static Context mContext;

    private static App mApp;

    /**
     * Returns null until onCreate has run, as does getContext.
     */
    public static App getInstance(){
        return mApp;
    }

    /**
     * The trailing slash lets callers append a file name directly, e.g. dir + "123.png".
     */
    public String getImageDir() {
        return getExternalFilesDir("img").getPath() + "/";
    }

    public static Context getContext() {
        return mContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        a.l(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        mApp = this;
        k.g(true);
        d_2.d(this);

        AppInitializer.init(this);
        UMConfigure.preInit(this, AppConfig.umengKey, getString(R.string.channel));

    }
}
