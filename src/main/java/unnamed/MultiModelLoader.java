/*
 * Combines several loaders for one model into a single loader whose fetcher tries their fetchers
 * one after another. buildLoadData gathers the fetchers from each loader that handles the model
 * and returns non-null load data, and it keeps the source key of the last such loader.
 * MultiFetcher starts the fetcher at currentIndex with itself as the callback. A null result or an
 * error moves on to the next fetcher, and once the last one fails, all collected errors are
 * reported together. Errors go into a list taken from the pool, which reset returns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {

  public final List<ModelLoader<Model, Data>> modelLoaders;
  public final Pool<List<Throwable>> throwablePool;

  public MultiModelLoader(
      List<ModelLoader<Model, Data>> modelLoaders, Pool<List<Throwable>> throwablePool) {
    this.modelLoaders = modelLoaders;
    this.throwablePool = throwablePool;
  }

  @Override
  public boolean handles(Model model) {
    for (ModelLoader<Model, Data> modelLoader : this.modelLoaders) {
      if (modelLoader.handles(model)) {
        return true;
      }
    }
    return false;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ModelLoader.LoadData<Data> buildLoadData(Model model, int width, int height, Options options) {
    ModelLoader.LoadData<Data> loadData = null;
    int size = this.modelLoaders.size();
    List<Call2<Data>> fetchers = new ArrayList<>(size);
    Charsets sourceKey = null;
    for (int i = 0; i < size; i++) {
      ModelLoader<Model, Data> modelLoader = this.modelLoaders.get(i);
      if (modelLoader.handles(model)) {
        ModelLoader.LoadData<Data> currentLoadData = modelLoader.buildLoadData(model, width, height, options);
        if (currentLoadData != null) {
          // Each hit overwrites the key; for example, if loaders A and B both return data, the
          // result keeps B's key but carries both fetchers.
          sourceKey = currentLoadData.sourceKey;
          fetchers.add(currentLoadData.fetcher);
        }
      }
    }

    // Null is returned when no loader produced load data.
    if (!fetchers.isEmpty() && sourceKey != null) {
      loadData = new ModelLoader.LoadData<>(sourceKey, new MultiFetcher<>(fetchers, this.throwablePool));
    }

    return loadData;
  }

  @Override
  public String toString() {
    return "MultiModelLoader{" + "modelLoaders=" + Arrays.toString(this.modelLoaders.toArray()) + '}';
  }

  public static class MultiFetcher<Data> implements Call2<Data>, Call2.Callback2<Data> {
    public final List<Call2<Data>> fetchers;
    public final Pool<List<Throwable>> throwablePool;

    public int currentIndex;
    public Priority priority;
    public Call2.Callback2<? super Data> callback;
    public List<Throwable> exceptions;
    public boolean isCancelled;

    public MultiFetcher(List<Call2<Data>> fetchers, Pool<List<Throwable>> throwablePool) {
      this.throwablePool = throwablePool;
      Preconditions.checkNotEmpty(fetchers);
      this.fetchers = fetchers;
      this.currentIndex = 0;
    }

    @Override
    public void start(
        Priority priority, Call2.Callback2<? super Data> callback) {
      this.priority = priority;
      this.callback = callback;
      // start is entered again for each fallback fetcher, so the pooled list is acquired only on
      // the first call and then reused.
      if (this.exceptions == null) {
        this.exceptions = this.throwablePool.acquire();
      }
      this.fetchers.get(this.currentIndex).start(priority, this);

      // If cancel ran while this fetcher was starting, cancelling again makes sure the fetcher
      // just started is stopped too.
      if (this.isCancelled) {
        this.cancel();
      }
    }

    @Override
    public void cancel() {
      this.isCancelled = true;
      for (Call2<Data> fetcher : this.fetchers) {
        fetcher.cancel();
      }
    }

    @Override
    public void onDataReady(Data data) {
      if (data != null) {
        this.callback.onDataReady(data);
      } else {
        this.startNextFetcher();
      }
    }

    @Override
    public void onError(Exception e) {
      Preconditions.checkNotNull(this.exceptions).add(e);
      this.startNextFetcher();
    }

    public final void startNextFetcher() {
      if (this.isCancelled) {
        return;
      }

      // With 3 fetchers, a failure at index 0 or 1 moves to the next one. A failure at index 2
      // reports a FetchException that holds a copy of every collected error.
      if (this.currentIndex < this.fetchers.size() - 1) {
        this.currentIndex++;
        this.start(this.priority, this.callback);
      } else {
        Preconditions.checkNotNull(this.exceptions);
        this.callback.onError(new FetchException("Fetch failed", new ArrayList<>(this.exceptions)));
      }
    }


    @Override
    public void reset() {
      // Returning the list to the pool and setting it to null makes the next start acquire a fresh
      // list.
      if (this.exceptions != null) {
        this.throwablePool.release(this.exceptions);
      }
      this.exceptions = null;
      for (Call2<Data> fetcher : this.fetchers) {
        fetcher.reset();
      }
    }


    @Override
    public DataSource getRequest() {
      // The request and the response type both come from the first fetcher only.
      return this.fetchers.get(0).getRequest();
    }


    @Override
    public Class<Data> getResponseType() {
      return this.fetchers.get(0).getResponseType();
    }
  }
}
