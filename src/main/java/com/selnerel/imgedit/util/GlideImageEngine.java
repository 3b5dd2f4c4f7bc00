/*
 * Image loader for the picture picker: one lazily created instance sends the path through the
 * com.bumptech.glide request chain and sets the Bitmap that reaches the target's b callback on the
 * ImageView.
 */
package com.selnerel.imgedit.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.q.j.g_2;
import com.luck.picture.lib.engine.ImageEngine;

public class GlideImageEngine implements ImageEngine {

    private static GlideImageEngine instance;

    public static GlideImageEngine getInstance() {
        if (instance == null) {
            instance = new GlideImageEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String path, ImageView imageView) {
        com.bumptech.glide.b.s(context).k().s0(path).m0(new g_2<Bitmap>() {
            @Override
            public void b(Bitmap resource, com.bumptech.glide.q.k.b<? super Bitmap> transition) {
                // The bitmap is set directly; the transition argument is not used.
                imageView.setImageBitmap(resource);
            }
        });
    }
}
