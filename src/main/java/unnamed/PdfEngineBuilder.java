/*
 * Collects optional collaborators in public fields; build fills each unset one with a default,
 * then constructs the PdfEngine. Order inside build matters: settings is created before the image
 * loader, file manager and disk cache because they read sizes and folders from it, and the cache,
 * file provider and dispatchers must exist before the default Engine is made.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class PdfEngineBuilder {
  public final Map<Class<?>, TypeAdapter<?, ?>> typeAdapters = new TypeAdapterMap<>();
  public Dispatchers convertDispatcher;
  public Dispatchers mainDispatcher;
  public Dispatchers ioDispatcher;
  public FileManager fileManager;
  public BitmapPool imageLoader;
  public Settings2 settings;
  public Cache cache;
  public PdfFactory pdfFactory;
  public ProviderFactory.FileProvider2 fileProvider;
  public Engine pdfEngine;
  public boolean cacheEnabled;
  /**
   * Four unless the caller overrides it; passed straight to PdfEngine.
   */
  public int threadCount = 4;
  public boolean forceReload;
  public List<Plugin<Object>> handlers;
  public ProgressTracker.ProgressListener progressListener;
  public StatsCollector statsCollector = new StatsCollector();
  public PdfEngine build(Context context) {
    if (convertDispatcher == null) convertDispatcher = Dispatchers.convertDispatcher();
    if (mainDispatcher == null) mainDispatcher = Dispatchers.mainDispatcher();
    if (ioDispatcher == null) ioDispatcher = Dispatchers.ioDispatcher();
    if (settings == null) settings = new Settings2.Builder(context).create();
    if (pdfFactory == null) pdfFactory = new PdfReaderImpl();
    if (imageLoader == null) {
      int memoryCacheSize = settings.getMemoryCacheSize();
      // A positive memory cache size selects the caching loader; zero or negative falls back to
      // DefaultImageLoader.
      if (memoryCacheSize > 0) { //有缓存
        imageLoader = new CachedImageLoader(memoryCacheSize);
      } else imageLoader = new DefaultImageLoader();
    }
    if (fileManager == null) fileManager = new FileManagerImpl(settings.getFileDir());
    if (cache == null) cache = new DiskCache(settings.getDiskCacheDir());
    if (fileProvider == null) fileProvider = new FileProviderImpl(context);
    // The file dispatcher always comes from Dispatchers.fileDispatcher(); no field supplies it.
    if (pdfEngine == null) pdfEngine = new Engine(cache, fileProvider, mainDispatcher,
        convertDispatcher, Dispatchers.fileDispatcher(), ioDispatcher, cacheEnabled);
    // A null list becomes empty and a given list is wrapped read-only, though later changes to the
    // caller's list still show through the wrapper.
    if (handlers == null) handlers = Collections.emptyList();
    else handlers = Collections.unmodifiableList(handlers);

    // The ProgressTracker is built from progressListener at this moment, so setting the listener
    // after build does not reach this engine.
    return new PdfEngine(context,pdfEngine,cache, imageLoader,fileManager, new ProgressTracker(progressListener),
        pdfFactory, threadCount, statsCollector.getStats(), typeAdapters, handlers, forceReload);
  }

  public void setProgressListener(ProgressTracker.ProgressListener progressListener) {
    this.progressListener = progressListener;
  }
}
