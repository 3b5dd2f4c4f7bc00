package com.selnerel.imgedit.util;

import ad.BannerAd;

import com.selnerel.imgedit.App;

/**
 * Start-up set-up that App runs in onCreate.
 */
public class AppInitializer {

    public static void init(App app) {
        BannerAd.init(app);
    }
}
