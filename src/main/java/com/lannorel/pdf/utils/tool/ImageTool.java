/*
 * Decodes image files into bitmaps subsampled to fit a bound, and writes bitmaps out as JPEG
 * files. Both are standalone static calls.
 */
package com.lannorel.pdf.utils.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageTool {

    private ImageTool() {
    }

    /**
     * Decodes an image file, subsampled so that it fits into maxWidth x maxHeight.
     */
    public static Bitmap getBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The first decode reads only the dimensions. The sample size then doubles until both
        // sides fit. For example, 4000x3000 into 1080x1920 tries 1, 2 and then 4, which gives
        // 1000x750.
        int sample = 1;
        while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static void convertBitmap2Jpg(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // 100 is the top JPEG quality. A write failure is only logged, so the caller sees no
            // error.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            LogTool.d("ImageTool", "convertBitmap2Jpg: " + e.getMessage());
        }
    }
}
