package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads a picture from an address into an ImageView (the avatar of the personal tab): fetched off
 * the main thread, transformed by the options, then set on the main thread. A failed load leaves
 * the view as it was.
 */
public class ImageRequest {
    public final Context context;
    public String url;
    public ImageOptions options;

    public ImageRequest(Context context) {
        this.context = context;
    }

    public static ImageRequest with(Context context) {
        return new ImageRequest(context);
    }

    public ImageRequest load(String url) {
        this.url = url;
        return this;
    }

    public ImageRequest apply(ImageOptions options) {
        this.options = options;
        return this;
    }

    public void into(ImageView view) {
        final WeakReference<ImageView> target = new WeakReference<>(view);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            try (Response response = ApiHelper.getClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bitmap != null && options != null && options.transform != null) {
                bitmap = options.transform.transform(bitmap);
            }
            final Bitmap result = bitmap;
            main.post(() -> {
                ImageView v = target.get();
                if (v != null && result != null) {
                    v.setImageBitmap(result);
                }
            });
        }).start();
    }
}
