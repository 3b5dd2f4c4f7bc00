/*
 * Smoke test that starts the application under Robolectric, then each activity that the manifest
 * marks as a launcher, and draws each one's window to a PNG under target for inspection. A failure
 * in App, in any launcher's setup or in drawing fails the test. Classes are loaded by the names
 * the package manager reports.
 */
package com.selnerel.imgedit;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;

/** The start: App, then each launcher activity of the manifest, drawn to target/<activity>.png. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The cast checks that the manifest's application class is App.
        App app = (App) RuntimeEnvironment.getApplication();
        // Shared storage, for Environment.isExternalStorageManager()
        ShadowEnvironment.addExternalDir("sdcard");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(main, 0)) {
            Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            View screen = Robolectric.buildActivity(cls).setup().get().getWindow().getDecorView();
            // The bitmap takes the decor view's size after setup, pixel for pixel.
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            // Relative to the working directory: target must already exist there, or opening the
            // stream throws.
            String png = "target/" + cls.getSimpleName() + ".png";
            try (FileOutputStream out = new FileOutputStream(png)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Started App and " + cls.getName() + ": " + png);
        }
    }
}
