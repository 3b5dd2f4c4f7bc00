// Stand-in for Glide's transition (shortened name); no transition is run.
package com.bumptech.glide.q.k;

public interface b<R> {
}
