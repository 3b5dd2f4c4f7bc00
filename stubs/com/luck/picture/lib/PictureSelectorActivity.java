// Stand-in for the picture picker's screen: the pictures of the shared Pictures folder, each
// loaded through the given ImageEngine; a tap returns that one, back cancels.
package com.luck.picture.lib;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.Collections;

public class PictureSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // Only files directly in the shared Pictures folder are listed, unfiltered; the library
        // queries the media store instead.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        for (File file : files == null ? new File[0] : files) {
            ImageView thumb = new ImageView(this);
            list.addView(thumb, LinearLayout.LayoutParams.MATCH_PARENT, 300);
            PictureSelector.engine.loadImage(this, file.getPath(), thumb);
            thumb.setOnClickListener(v -> {
                finish();
                PictureSelector.listener.onResult(Collections.singletonList(
                        new LocalMedia(Uri.fromFile(file).toString(), file.getPath())));
            });
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    @Override
    public void onBackPressed() {
        finish();
        PictureSelector.listener.onCancel();
    }
}
