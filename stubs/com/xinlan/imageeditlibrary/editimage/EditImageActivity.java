// Plain stand-in for the photo editor library's screen: it writes the source picture unchanged to
// the output path as PNG.
package com.xinlan.imageeditlibrary.editimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

public class EditImageActivity extends Activity {

    public static void t(Activity activity, String source, String output, int requestCode, int mode) {
        activity.startActivityForResult(new Intent(activity, EditImageActivity.class)
                .putExtra("source", source).putExtra("output", output).putExtra("mode", mode), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mode extra is ignored and no editing screen is shown, unlike the real editor, which
        // lets the user edit before saving.
        Bitmap picture = BitmapFactory.decodeFile(getIntent().getStringExtra("source"));
        try (FileOutputStream out = new FileOutputStream(getIntent().getStringExtra("output"))) {
            boolean written = picture != null && picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            setResult(written ? RESULT_OK : RESULT_CANCELED);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
