// Stand-in for the picture picker's file tools: its cache folder is the app's own Pictures folder.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class PictureFileUtils {

    public static void deleteAllCacheDirFile(Context context) {
        File[] files = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        for (File file : files == null ? new File[0] : files) {
            file.delete();
        }
    }
}
