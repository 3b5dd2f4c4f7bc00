/*
 * Passes the App to BannerAd.init; nothing else is set up here.
 */
package com.selnerel.imgedit.util;

import ad.BannerAd;

import com.selnerel.imgedit.App;

public class AppInitializer {

    public static void init(App app) {
        BannerAd.init(app);
    }
}
