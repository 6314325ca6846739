package unnamed;

import android.graphics.Bitmap;

/**
 * Decodes animation frames.
 */
public interface FrameDecoder {
    /**
     * Where the decoder takes its bitmaps and work arrays from and hands them back to.
     */
    interface PoolTarget {
        Bitmap getBitmap(int width, int height, Bitmap.Config config);

        void releaseBitmap(Bitmap bitmap);

        byte[] allocateByteArray(int size);

        void releaseByteArray(byte[] bytes);

        int[] allocateIntArray(int size);

        void releaseIntArray(int[] array);
    }
}
