package unnamed;

/**
 * Address of the app's own server and the key that signs the behaviour logs.
 *
 * The address is a setting: the system property {@link #PROPERTY} (or {@link #setBaseUrl}) wins
 * over the built-in default, so a run can point the app at another server. It never ends in '/',
 * because callers append paths that start with one.
 */
public class ApiConfig {
    public static final String PROPERTY = "pdfreader.server.url";
    public static final String DEFAULT_BASE_URL = "https://api.pdfapp.example";

    public static String baseUrl = resolve(System.getProperty(PROPERTY));
    // Second spelling used by the reader's log upload; kept equal to baseUrl by setBaseUrl.
    public static String BASE_URL = baseUrl;

    public static final String signKey = "YOUR_LOG_SIGN_KEY";
    public static final String SIGN_KEY = signKey;

    public static void setBaseUrl(String url) {
        baseUrl = resolve(url);
        BASE_URL = baseUrl;
    }

    public static String resolve(String url) {
        if (url == null || url.isEmpty()) {
            return DEFAULT_BASE_URL;
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
