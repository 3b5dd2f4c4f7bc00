// Stand-in for Glide's request builder (shortened name): decodes a file path and hands the result
// to the target on the main thread.
package com.bumptech.glide;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.q.j.g_2;

public class i_2<T> {

    private String model;

    public i_2<T> s0(String path) {
        model = path;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <Y extends g_2<T>> Y m0(Y target) {
        T resource = (T) BitmapFactory.decodeFile(model);
        new Handler(Looper.getMainLooper()).post(() -> target.b(resource, null));
        return target;
    }
}
