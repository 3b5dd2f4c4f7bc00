// Stand-in for the picture picker's image loader interface.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    void loadImage(Context context, String path, ImageView imageView);
}
