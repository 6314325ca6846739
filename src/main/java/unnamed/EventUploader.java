package unnamed;

/**
 * Second name of {@link BehaviorLogUploader} (upload(JSONObject) is BehaviorLogUploader's).
 */
public class EventUploader extends BehaviorLogUploader {
}
