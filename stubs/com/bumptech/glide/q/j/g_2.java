// Stand-in for Glide's custom target (shortened name).
package com.bumptech.glide.q.j;

import com.bumptech.glide.q.k.b;

public abstract class g_2<T> {

    public abstract void b(T resource, b<? super T> transition);
}
