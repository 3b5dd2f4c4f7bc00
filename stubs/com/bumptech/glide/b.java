// Stand-in for Glide's entry point (shortened name): b.s(context).k() starts a Bitmap request.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

public class b {

    public static b s(Context context) {
        return new b();
    }

    public i_2<Bitmap> k() {
        return new i_2<>();
    }
}
