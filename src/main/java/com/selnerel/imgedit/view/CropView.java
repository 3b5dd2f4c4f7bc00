/*
 * setBitmap gives the picture, and each mode call (point, freehand, mask shape or reset) first
 * clears all strokes, the redo history and any mask. In point and freehand modes touches add
 * strokes, lists of points mapped back through the inverse of the fit matrix; undo and redo move
 * whole strokes between steps and undone. onDraw and crop both join every point of every stroke
 * into one closed path, while crop uses the mask instead in mask mode. The listener hears each
 * lift of a finger.
 */
package com.selnerel.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Cuts a picture, shown fitted, by points, freehand or a mask. Points are in picture co-ordinates. */
public class CropView extends View {

    public interface OnActionListener {
        void onAction(View view);
    }

    private static final int NONE = 0, POINT = 1, FREEHAND = 2, MASK = 3;

    /**
     * steps holds the strokes in order; undone holds strokes taken back by undo, the last one
     * undone at the end; any new stroke empties undone.
     */
    private final List<List<float[]>> steps = new ArrayList<>(), undone = new ArrayList<>();

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG), maskPaint = new Paint();

    private Bitmap bitmap, mask;

    private int mode = NONE;

    private OnActionListener listener;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.RED);
        // Half alpha keeps the picture visible under the mask preview.
        maskPaint.setAlpha(128);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public void setPointMode() {
        start(POINT);
    }

    public void setFreehandMode() {
        start(FREEHAND);
    }

    public void setMaskShape(int drawableId) {
        start(MASK);
        // Decoded after start, because start sets mask to null.
        mask = BitmapFactory.decodeResource(getResources(), drawableId);
    }

    public void reset() {
        start(NONE);
    }

    private void start(int newMode) {
        mode = newMode;
        mask = null;
        steps.clear();
        undone.clear();
        invalidate();
    }

    public void undo() {
        move(steps, undone);
    }

    public void redo() {
        move(undone, steps);
    }

    /**
     * Moves the last stroke of from to the end of to; an empty list leaves both unchanged, so
     * extra undo or redo calls do nothing.
     */
    private void move(List<List<float[]>> from, List<List<float[]>> to) {
        if (!from.isEmpty()) {
            to.add(from.remove(from.size() - 1));
            invalidate();
        }
    }

    public boolean canUndo() {
        return !steps.isEmpty();
    }

    public boolean canRedo() {
        return !undone.isEmpty();
    }

    public boolean isInitialState() {
        return mode == NONE;
    }

    public boolean isCropReady() {
        int points = mode == MASK ? 3 : 0; // a chosen mask is ready
        // Points are counted across all strokes: two point taps give 2 and are not ready, a third
        // gives 3; one freehand stroke of three points is enough alone.
        for (List<float[]> step : steps) {
            points += step.size();
        }
        return points >= 3;
    }

    /** Writes the selection at the picture's size, transparent outside; null when not ready or on failure. */
    public String crop(File file) {
        if (!isCropReady()) {
            return null;
        }
        // Output takes the picture's pixel size, not the view's, since points are stored in
        // picture co-ordinates.
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        if (mode == MASK) {
            // The mask is scaled to fit centred in the picture, so any band left outside it stays
            // transparent.
            canvas.drawBitmap(mask, fit(mask, out.getWidth(), out.getHeight()), null);
        } else {
            // Only the path's coverage matters here; its colour is replaced in the next step.
            canvas.drawPath(selection(), new Paint(Paint.ANTI_ALIAS_FLAG));
        }
        Paint paint = new Paint();
        // SRC_IN keeps picture pixels only where the selection or mask already has alpha, scaled
        // by it, so everything else stays fully transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.PNG, 100, stream);
            return file.getPath();
        } catch (IOException e) {
            return null;
        } finally {
            // Runs on success and on failure; only the returned path remains.
            out.recycle();
        }
    }

    public void release() {
        if (bitmap != null) {
            bitmap.recycle();
        }
        if (mask != null) {
            mask.recycle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In mask or no mode the touch is left unconsumed.
        if (mode != POINT && mode != FREEHAND) {
            return false;
        }
        int action = event.getAction();
        // Point mode opens a new stroke on each lift, freehand on each press; either way the redo
        // history is emptied.
        if (mode == POINT ? action == MotionEvent.ACTION_UP : action == MotionEvent.ACTION_DOWN) {
            steps.add(new ArrayList<>());
            undone.clear();
        }
        // Freehand records every event of a touch (down, moves, up); point mode records only the
        // lift, one point per stroke.
        if (mode == FREEHAND || action == MotionEvent.ACTION_UP) {
            Matrix inverse = new Matrix();
            // Inverting the view's fit maps a touch to picture pixels: a 100×80 picture in a
            // 500×400 view scales by 5, so a touch at (150,120) becomes (30,24).
            fit(bitmap, getWidth(), getHeight()).invert(inverse);
            float[] point = {event.getX(), event.getY()};
            inverse.mapPoints(point);
            steps.get(steps.size() - 1).add(point);
            invalidate();
        }
        if (action == MotionEvent.ACTION_UP && listener != null) {
            listener.onAction(this);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // With the canvas mapped once, picture, mask preview and path all draw in picture
        // co-ordinates.
        canvas.concat(fit(bitmap, getWidth(), getHeight()));
        canvas.drawBitmap(bitmap, 0, 0, null);
        if (mask != null) {
            canvas.drawBitmap(mask, fit(mask, bitmap.getWidth(), bitmap.getHeight()), maskPaint);
        }
        canvas.drawPath(selection(), linePaint);
    }

    /**
     * CENTER keeps the aspect ratio, scaling by the smaller of the two ratios and centring the
     * leftover space.
     */
    private static Matrix fit(Bitmap image, float width, float height) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()), new RectF(0, 0, width, height),
                Matrix.ScaleToFit.CENTER);
        return matrix;
    }

    /**
     * One path through every point of every stroke in order, so separate strokes are joined end to
     * start and closed back to the first point; with no points the path is empty.
     */
    private Path selection() {
        Path path = new Path();
        boolean first = true;
        for (List<float[]> step : steps) {
            for (float[] point : step) {
                if (first) {
                    path.moveTo(point[0], point[1]);
                } else {
                    path.lineTo(point[0], point[1]);
                }
                first = false;
            }
        }
        path.close();
        return path;
    }
}
