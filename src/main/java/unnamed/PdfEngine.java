/*
 * Holds, as final fields set once in the constructor, every collaborator and setting an engine is
 * built with; it has no behaviour of its own, so whatever uses an engine reads these fields
 * directly.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * What PdfEngineBuilder builds: the engine with everything it was configured with.
 */
public final class PdfEngine {
    public final Context context;
    public final Engine engine;
    public final Cache cache;
    public final BitmapPool bitmapPool;
    public final FileManager fileManager;
    public final ProgressTracker progressTracker;
    public final PdfFactory pdfFactory;
    public final int threadCount;
    public final Map<String, Long> stats;
    public final Map<Class<?>, TypeAdapter<?, ?>> typeAdapters;
    public final List<Plugin<Object>> handlers;
    public final boolean forceReload;

    /**
     * Stores each argument as given, with no null or range checks, so a zero or negative
     * threadCount is kept; the maps and the list are kept by reference, so later changes made by
     * the caller show through.
     */
    public PdfEngine(Context context, Engine engine, Cache cache, BitmapPool bitmapPool, FileManager fileManager,
            ProgressTracker progressTracker, PdfFactory pdfFactory, int threadCount, Map<String, Long> stats,
            Map<Class<?>, TypeAdapter<?, ?>> typeAdapters, List<Plugin<Object>> handlers, boolean forceReload) {
        this.context = context;
        this.engine = engine;
        this.cache = cache;
        this.bitmapPool = bitmapPool;
        this.fileManager = fileManager;
        this.progressTracker = progressTracker;
        this.pdfFactory = pdfFactory;
        this.threadCount = threadCount;
        this.stats = stats;
        this.typeAdapters = typeAdapters;
        this.handlers = handlers;
        this.forceReload = forceReload;
    }
}
