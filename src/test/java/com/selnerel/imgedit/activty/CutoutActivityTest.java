/*
 * Robolectric tests of the cutout screen: setup writes the blue picture, starts CutoutActivity,
 * which opens the stub picker at once, and builds that picker from the started intent. Each test
 * picks the picture, taps a shape tile and drives the CropView with synthetic touches given as
 * fractions of its size. Results are read back from the app's image dir.
 */
package com.selnerel.imgedit.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.selnerel.imgedit.App;
import com.selnerel.imgedit.MainActivityTest;
import com.selnerel.imgedit.R;
import com.selnerel.imgedit.view.CropView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CutoutActivityTest {

    private CutoutActivity cutout;

    private PictureSelectorActivity picker;

    private CropView crop;

    @Before
    public void start() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        MainActivityTest.picture();
        cutout = Robolectric.buildActivity(CutoutActivity.class).setup().get();
        // Built from the intent CutoutActivity started during its own setup.
        picker = Robolectric.buildActivity(PictureSelectorActivity.class, shadowOf(cutout).getNextStartedActivity()).setup().get();
        crop = cutout.findViewById(R.id.mask_view);
    }

    /** Picks the picture, chooses a shape, then taps each given point. */
    private void choose(int position, float... points) {
        MainActivityTest.pickFirst(picker);
        RecyclerView shapes = cutout.findViewById(R.id.rv);
        // The tests use tile 0 for point taps, 1 for freehand strokes and 4 for a mask.
        shapes.findViewHolderForAdapterPosition(position).itemView.performClick();
        for (int i = 0; i < points.length; i += 2) {
            // Each pair of values is a separate tap.
            drag(points[i], points[i + 1]);
        }
    }

    /** One touch through the given points, as fractions of the view's size. */
    private void drag(float... points) {
        // For n pairs this sends n+1 events: down at the first point, a move for each later point,
        // then up repeating the last; (.5,.7) alone gives a down and an up at the same place.
        for (int i = 0; i <= points.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < points.length ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            int at = Math.min(i, points.length - 2);
            crop.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, points[at] * crop.getWidth(), points[at + 1] * crop.getHeight(), 0));
        }
    }

    private void click(int id) {
        cutout.findViewById(id).performClick();
    }

    private Bitmap cropped() {
        click(R.id.iv_crop);
        assertEquals(View.VISIBLE, cutout.findViewById(R.id.result).getVisibility());
        File[] files = new File(App.getInstance().getImageDir()).listFiles();
        // Relies on the crop being the only file in the dir.
        Bitmap result = BitmapFactory.decodeFile(files[0].getPath());
        // (50,40) is the centre of the 100×80 picture, inside every selection used here, so it
        // stays opaque blue.
        assertEquals(Color.BLUE, result.getPixel(50, 40));
        return result;
    }

    @Test
    public void pointCropKeepsInsideAndClearsOutside() {
        choose(0, .3f, .3f, .7f, .3f, .7f, .7f, .3f, .7f);
        // Corner (2,2) lies outside the square tapped from 30% to 70%, so it must be transparent.
        assertEquals(0, Color.alpha(cropped().getPixel(2, 2)));
    }

    @Test
    public void maskCropFollowsMaskAlpha() {
        choose(4);
        assertEquals(0, Color.alpha(cropped().getPixel(1, 1)));
    }

    @Test
    public void undoRedoAndReadyThreshold() {
        File file = new File(App.getInstance().getImageDir(), "x.png");
        // Two taps give two points, below the three crop needs, so crop returns null and writes
        // nothing.
        choose(0, .3f, .3f, .7f, .3f);
        assertFalse(crop.isCropReady());
        assertNull(crop.crop(file));
        assertFalse(file.exists());
        drag(.5f, .7f);
        assertTrue(crop.isCropReady());
        // iv_pre undoes the last stroke and iv_pro redoes it.
        click(R.id.iv_pre);
        assertFalse(crop.isCropReady());
        assertTrue(crop.canRedo());
        click(R.id.iv_pro);
        assertTrue(crop.isCropReady());
        click(R.id.iv_pre);
        // A new tap after an undo must empty the redo history.
        drag(.5f, .6f);
        assertFalse(crop.canRedo());

        // Choosing another shape starts a fresh mode with no strokes.
        choose(1);
        assertFalse(crop.canUndo());
        // One freehand touch records four points in one stroke, enough alone; undoing it removes
        // the whole stroke.
        drag(.3f, .3f, .7f, .3f, .5f, .7f);
        assertTrue(crop.isCropReady());
        click(R.id.iv_pre);
        assertFalse(crop.canUndo());
    }

    @Test
    public void backHidesResultSaveTipsCloseResetsThenLeaves() {
        choose(0, .3f, .3f, .7f, .3f, .5f, .7f);
        cropped();
        // Back first hides the result panel without leaving.
        cutout.onBackPressed();
        assertEquals(View.GONE, cutout.findViewById(R.id.result).getVisibility());
        cropped();
        click(R.id.save_btn);
        assertEquals(View.GONE, cutout.findViewById(R.id.result).getVisibility());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(crop.isInitialState());

        choose(2);
        // The first close resets to the initial state; only a second close from there finishes the
        // screen.
        click(R.id.iv_close);
        assertTrue(crop.isInitialState());
        assertFalse(cutout.isFinishing());
        click(R.id.iv_close);
        assertTrue(cutout.isFinishing());
    }

    @Test
    public void cancellingThePickerClosesTheScreen() {
        // Cancelling the picker with nothing picked must finish the cutout screen too.
        picker.onBackPressed();
        assertTrue(cutout.isFinishing());
    }
}
