// Stand-in for uCrop's crop screen (real name kept; the library is not served): crops to the largest centred square.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the picture at the InputUri extra, writes its largest centred square as JPEG to the
 * OutputUri extra and finishes with RESULT_OK and the OutputUri; RESULT_CANCELED when the picture
 * can't be read or written.
 */
public class UCropActivity extends Activity {
    private static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    private static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri inputUri = getIntent().getParcelableExtra(EXTRA_INPUT_URI);
        Uri outputUri = getIntent().getParcelableExtra(EXTRA_OUTPUT_URI);
        // Any failure, or an undecodable picture, leaves RESULT_CANCELED; real uCrop reports
        // errors with its own error result code instead.
        setResult(RESULT_CANCELED);
        try {
            Bitmap picture;
            try (InputStream in = getContentResolver().openInputStream(inputUri)) {
                picture = BitmapFactory.decodeStream(in);
            }
            if (picture != null) {
                int side = Math.min(picture.getWidth(), picture.getHeight());
                Bitmap square = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2,
                        (picture.getHeight() - side) / 2, side, side);
                try (OutputStream out = getContentResolver().openOutputStream(outputUri)) {
                    square.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_OUTPUT_URI, outputUri));
            }
        } catch (IOException e) {
            // Input or output that can't be opened leaves the result cancelled.
        }
        finish();
    }
}
