package com.selnerel.imgedit.util;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

public class MediaPathUtils {

    /**
     * The picked item's file path: its real path, else its path.
     */
    public static String getPath(LocalMedia media) {
        return TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath();
    }
}
