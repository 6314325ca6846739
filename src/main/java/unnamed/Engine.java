package unnamed;

/**
 * The working parts of a PdfEngine: its cache, file access and the threads for each kind of work.
 */
public final class Engine {
    public final Cache cache;
    public final ProviderFactory.FileProvider2 fileProvider;
    public final Dispatchers mainDispatcher;
    public final Dispatchers convertDispatcher;
    public final Dispatchers fileDispatcher;
    public final Dispatchers ioDispatcher;
    public final boolean cacheEnabled;

    public Engine(Cache cache, ProviderFactory.FileProvider2 fileProvider, Dispatchers mainDispatcher,
            Dispatchers convertDispatcher, Dispatchers fileDispatcher, Dispatchers ioDispatcher, boolean cacheEnabled) {
        this.cache = cache;
        this.fileProvider = fileProvider;
        this.mainDispatcher = mainDispatcher;
        this.convertDispatcher = convertDispatcher;
        this.fileDispatcher = fileDispatcher;
        this.ioDispatcher = ioDispatcher;
        this.cacheEnabled = cacheEnabled;
    }
}
