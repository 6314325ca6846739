/*
 * Opens an app asset as a ParcelFileDescriptor on the calling thread when start is called, and
 * hands either the descriptor or the IOException to the callback. The descriptor is kept so reset
 * can close it later, and the source is always reported as local.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Opens an asset of the app as a file descriptor.
 */
public class AssetFileDescriptorFetcher implements Call2<ParcelFileDescriptor> {
    public final AssetManager assetManager;
    public final String path;
    public ParcelFileDescriptor data;

    public AssetFileDescriptorFetcher(AssetManager assetManager, String path) {
        this.assetManager = assetManager;
        this.path = path;
    }

    @Override
    public void start(Priority priority, Callback2<? super ParcelFileDescriptor> callback) {
        try {
            // openFd works only for assets stored uncompressed in the package. A compressed asset
            // throws FileNotFoundException, an IOException, which goes to onError.
            data = assetManager.openFd(path).getParcelFileDescriptor();
        } catch (IOException e) {
            callback.onError(e);
            return;
        }
        callback.onDataReady(data);
    }

    /**
     * Nothing to stop, since all the work ends before start returns.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void reset() {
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
    public Class<ParcelFileDescriptor> getResponseType() {
        return ParcelFileDescriptor.class;
    }
}
