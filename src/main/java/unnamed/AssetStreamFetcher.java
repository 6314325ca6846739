/*
 * Opens an app asset as an InputStream on the calling thread when start is called, and hands
 * either the stream or the IOException to the callback. The stream is kept so reset can close it,
 * and the source is always reported as local.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens an asset of the app as a stream.
 */
public class AssetStreamFetcher implements Call2<InputStream> {
    public final AssetManager assetManager;
    public final String path;
    public InputStream data;

    public AssetStreamFetcher(AssetManager assetManager, String path) {
        this.assetManager = assetManager;
        this.path = path;
    }

    @Override
    public void start(Priority priority, Callback2<? super InputStream> callback) {
        try {
            // Unlike openFd, open also reads assets stored compressed.
            data = assetManager.open(path);
        } catch (IOException e) {
            callback.onError(e);
            return;
        }
        callback.onDataReady(data);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void reset() {
        // The null check, together with the clearing below, makes reset harmless before start,
        // after a failed open and when called twice.
        if (data != null) {
            try {
                data.close();
            } catch (IOException ignored) {
                // Nothing more to release.
            }
            data = null;
        }
    }

    @Override
    public DataSource getRequest() {
        return DataSource.LOCAL;
    }

    @Override
    public Class<InputStream> getResponseType() {
        return InputStream.class;
    }
}
