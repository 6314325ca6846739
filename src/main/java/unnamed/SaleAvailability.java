package unnamed;

import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Whether the special offer ("uninstall sale") is on: its page on the app's server answers. Runs
 * off the main thread; no network or no page means no offer.
 */
public class SaleAvailability {

    public static boolean isAvailable(Context context) {
        Request request = new Request.Builder().url(ApiConfig.baseUrl + "/Pay/UninstallAppPayV1").head().build();
        try (Response response = ApiHelper.getClient().newCall(request).execute()) {
            return response.isSuccessful();
        } catch (Exception e) {
            return false;
        }
    }
}
