package unnamed;

/**
 * Turns a model (e.g. a Uri) into data a fetcher loads.
 */
public interface ModelLoader<Model, Data> {
    boolean handles(Model model);

    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    /**
     * The key of the data and the fetcher that loads it.
     */
    class LoadData<Data> {
        public final Charsets sourceKey;
        public final Call2<Data> fetcher;

        public LoadData(Charsets sourceKey, Call2<Data> fetcher) {
            this.sourceKey = Preconditions.checkNotNull(sourceKey);
            this.fetcher = Preconditions.checkNotNull(fetcher);
        }
    }
}
