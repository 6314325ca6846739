package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The sizes and folders a PdfEngine works with.
 */
public final class Settings2 {
    public final int memoryCacheSize;
    public final File fileDir;
    public final File diskCacheDir;

    public Settings2(int memoryCacheSize, File fileDir, File diskCacheDir) {
        this.memoryCacheSize = memoryCacheSize;
        this.fileDir = fileDir;
        this.diskCacheDir = diskCacheDir;
    }

    public int getMemoryCacheSize() {
        return memoryCacheSize;
    }

    public File getFileDir() {
        return fileDir;
    }

    public File getDiskCacheDir() {
        return diskCacheDir;
    }

    /**
     * Defaults: a memory cache of 1/8 of the heap, the app's files folder and its cache folder.
     */
    public static final class Builder {
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Settings2 create() {
            return new Settings2((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8),
                    context.getFilesDir(), new File(context.getCacheDir(), "pdf_cache"));
        }
    }
}
