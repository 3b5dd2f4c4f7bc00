/*
 * Robolectric tests of the main screen: each test starts MainActivity after adding a shared
 * storage dir, presses its buttons, clicks an item of the latest alert dialog and follows the
 * started intents by building the target activity from them. picture and pickFirst are shared with
 * CutoutActivityTest: one writes a 100×80 blue PNG to the public Pictures folder, the other taps
 * the first entry of the stub picker. AppConfig.isVIP is static, so the test that sets it restores
 * it in finally.
 */
package com.selnerel.imgedit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.rmondjone.camera.CameraActivity;
import com.selnerel.imgedit.activty.AboutActivity;
import com.selnerel.imgedit.activty.SettingActivity;
import com.selnerel.imgedit.common.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void start() {
        ShadowEnvironment.addExternalDir("sdcard");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static File picture() throws Exception {
        // Written to the public Pictures folder, the folder the stub picker lists; pixel (50,40)
        // is its centre, which the cutout tests check.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "a.png");
        picture.getParentFile().mkdirs();
        Bitmap blue = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    public static void pickFirst(Activity picker) {
        // Walks the stub picker's layout, content to ScrollView to list to first thumbnail; idling
        // the main looper then runs the work posted by the click and the image load.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) scroll.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a tool button, then the entry'th dialog item (0 camera, 1 gallery in the tests
     * below), and runs pending main-thread work before the shadow is read.
     */
    private ShadowActivity choose(int button, int entry) {
        main.findViewById(button).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main);
    }

    /**
     * Checks the intent targets cls before building it, so a wrong destination fails with both
     * class names shown.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void startShowsToolButtonsAndBannerUnlessVip() {
        for (int id : new int[]{R.id.ivSetting, R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6, R.id.ivEdit}) {
            assertTrue(main.findViewById(id).isShown());
        }
        // The dir must end in a slash because output paths are formed by appending a file name to
        // it, as the regex in the camera test does.
        assertTrue(App.getInstance().getImageDir().endsWith("/"));
        // The one child is the banner that the stub adds once BannerAd has an application.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
        AppConfig.isVIP = true;
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(0, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
        } finally {
            AppConfig.isVIP = false;
        }
    }

    @Test
    public void cameraOpensEditorInEachButtonsMode() {
        // Pairs of button id and expected mode extra, e.g. iv1 must open the editor with mode 3
        // and ivEdit with 0.
        int[][] modes = {{R.id.iv1, 3}, {R.id.iv2, 2}, {R.id.iv3, 6}, {R.id.iv4, 1}, {R.id.iv5, 5}, {R.id.iv6, 7}, {R.id.ivEdit, 0}};
        for (int[] mode : modes) {
            ShadowActivity shadow = choose(mode[0], 0);
            ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
            assertEquals(909, camera.requestCode);
            // The camera activity's own result intent is fed back as a taken photo; its imagePath
            // must reach the editor as source.
            Intent photo = shadowOf(open(CameraActivity.class, camera.intent)).getResultIntent();
            shadow.receiveResult(camera.intent, Activity.RESULT_OK, photo);
            ShadowActivity.IntentForResult editor = shadow.getNextStartedActivityForResult();
            assertEquals(101, editor.requestCode);
            assertEquals(photo.getStringExtra("imagePath"), editor.intent.getStringExtra("source"));
            assertTrue(editor.intent.getStringExtra("output").matches(App.getInstance().getImageDir() + "\\d+\\.png"));
            assertEquals(mode[1], editor.intent.getIntExtra("mode", -1));
        }
    }

    @Test
    public void galleryOpensEditorWithPickedPictureUnlessDenied() throws Exception {
        File picture = picture();
        // Entry 1 opens the picker, whose first item is the blue picture written just before.
        pickFirst(open(PictureSelectorActivity.class, choose(R.id.iv5, 1).getNextStartedActivity()));
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(picture.getPath(), editor.getStringExtra("source"));
        assertEquals(5, editor.getIntExtra("mode", -1));

        // With MANAGE_EXTERNAL_STORAGE denied through app ops, the gallery entry must start
        // nothing.
        shadowOf(main.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                main.getApplicationInfo().uid, main.getPackageName(), AppOpsManager.MODE_ERRORED);
        assertNull(choose(R.id.iv2, 1).getNextStartedActivity());
    }

    @Test
    public void settingsOpenAboutAndBackCloses() {
        main.findViewById(R.id.ivSetting).performClick();
        SettingActivity setting = open(SettingActivity.class, shadowOf(main).getNextStartedActivity());
        setting.findViewById(R.id.about).performClick();
        AboutActivity about = open(AboutActivity.class, shadowOf(setting).getNextStartedActivity());
        ViewGroup bar = about.findViewById(R.id.topbar);
        // Child 1 of the top bar holds the title and child 0 must finish the screen when clicked.
        assertEquals("关于我们", ((TextView) bar.getChildAt(1)).getText().toString());
        assertEquals("V1.6", ((TextView) about.findViewById(R.id.version)).getText().toString());
        bar.getChildAt(0).performClick();
        assertTrue(about.isFinishing());
        // Goes through BaseBackActivity's handleBackPressed, which finishes by default.
        setting.onBackPressed();
        assertTrue(setting.isFinishing());
    }
}
