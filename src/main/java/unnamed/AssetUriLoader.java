package unnamed;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public class AssetUriLoader<Data> implements DataLoader<Uri, Data> {
    public static final int prefixLength = "file:///android_asset/".length();

    public final AssetManager assetManager;
    public final FetcherFactory<Data> factory;

    public AssetUriLoader(AssetManager assetManager, FetcherFactory<Data> factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }

    @Override
    public boolean canHandle(Uri model) {
        return "file".equals(model.getScheme()) && !model.getPathSegments().isEmpty()
                && "android_asset".equals(model.getPathSegments().get(0));
    }

    @Override
    public DataLoader.LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
        // Relies on canHandle having accepted the URI and on its string starting with exactly the
        // prefix counted in prefixLength.
        String path = uri.toString().substring(prefixLength);
        return new DataLoader.LoadData<>(new ObjectKey(uri), factory.buildFetcher(assetManager, path));
    }

    public static class FileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, FetcherFactory<ParcelFileDescriptor> {
        public final AssetManager assetManager;

        public FileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public DataLoader<Uri, ParcelFileDescriptor> build(ModelLoaderFactories multiFactory) {
            // Passes itself as the fetcher factory, so the new loader's buildLoadData calls back
            // into buildFetcher below.
            return new AssetUriLoader<ParcelFileDescriptor>(assetManager, this);
        }

        @Override
        public Call2<ParcelFileDescriptor> buildFetcher(AssetManager assetManager, String path) {
            return new AssetFileDescriptorFetcher(assetManager, path);
        }
    }


    public static class StreamFactory implements ModelLoaderFactory<Uri, InputStream>, FetcherFactory<InputStream> {
        public final AssetManager assetManager;

        public StreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public DataLoader<Uri, InputStream> build(ModelLoaderFactories multiFactory) {
            return new AssetUriLoader<InputStream>(assetManager, this);
        }

        @Override
        public Call2<InputStream> buildFetcher(AssetManager assetManager, String path) {
            return new AssetStreamFetcher(assetManager, path);
        }
    }

    /**
     * Lets one loader class yield different data types from the same asset path.
     */
    public interface FetcherFactory<Data> {
        Call2<Data> buildFetcher(AssetManager assetManager, String path);
    }

}
