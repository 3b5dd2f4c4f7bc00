// Stand-in for the picture picker's entry point: opens PictureSelectorActivity on the shared
// Pictures folder and hands the pick to the listener.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

public final class PictureSelector {

    static ImageEngine engine;

    static OnResultCallbackListener<LocalMedia> listener;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * Media type and selection limit are ignored here; the library applies both when listing and
     * picking.
     */
    public PictureSelector openGallery(int mimeType) {
        return this;
    }

    public PictureSelector maxSelectNum(int max) {
        return this;
    }

    public PictureSelector imageEngine(ImageEngine imageEngine) {
        engine = imageEngine;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> callback) {
        listener = callback;
        activity.startActivity(new Intent(activity, PictureSelectorActivity.class));
    }
}
