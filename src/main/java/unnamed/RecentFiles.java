package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.camera.core.ImageProxy;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Files the app has just written (a new, split, merged or converted PDF) join the list of PDFs
 * that the file picker offers (RecentFileStore.getRecentFiles), so they show without a new media
 * scan.
 */
public class RecentFiles {
    public static void add(String path) {
        PdfItem item = FileUtils.getFileInfo(new File(path));
        if (item != null) {
            RecentFileStore.getInstance().getRecentFiles().add(0, item);
        }
    }

    public static void addRecent(String path) {
        add(path);
    }

    // The camera's JPEG capture as an upright bitmap
    public static Bitmap toBitmap(ImageProxy image) {
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        int rotation = image.getImageInfo().getRotationDegrees();
        if (bitmap == null || rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
