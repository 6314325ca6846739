/*
 * Keeps the application context when there is one, so the provider never holds an activity;
 * otherwise it keeps the context given.
 */
package unnamed;

import android.content.Context;

/**
 * A FileProvider2 over the application context.
 */
public class FileProviderImpl implements ProviderFactory.FileProvider2 {
    public final Context context;

    public FileProviderImpl(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
