package unnamed;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One prepared request to the app's server (built by {@link ApiService}); enqueue sends it.
 */
public class Call<T> {
    public final okhttp3.Call rawCall;

    public Call(okhttp3.Call rawCall) {
        this.rawCall = rawCall;
    }

    public void enqueue(final Callback3<T> callback) {
        rawCall.enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                callback.onFailure(Call.this, e);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(okhttp3.Call call, Response response) {
                // As with the error statuses of the usual REST clients, only a 2xx reply has a body;
                // it is read in full here, so the connection is freed whether or not it is used.
                T body = null;
                try (ResponseBody raw = response.body()) {
                    if (response.isSuccessful() && raw != null) {
                        body = (T) ResponseBody.create(raw.contentType(), raw.bytes());
                    }
                } catch (IOException e) {
                    callback.onFailure(Call.this, e);
                    return;
                }
                callback.onResponse(Call.this, new Response2<>(response.code(), body));
            }
        });
    }

    public void cancel() {
        rawCall.cancel();
    }
}
