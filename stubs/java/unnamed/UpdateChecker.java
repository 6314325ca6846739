// Stand-in for the app-update service the home screen and the about screen ask (app id/key
// YOUR_UPDATE_APP_ID/KEY). It asks the update address the app's server config names ("update" in
// its LoadUrl) for the newest version and offers it (dialog_tips_upgrade) when it is newer than the
// running one; a check the user asked for (silent false) also says when there is none.
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.Toast;

import com.jx.pdfreaderedit.databinding.DialogTipsUpgradeBinding;

import java.lang.ref.WeakReference;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class UpdateChecker {
    public final String appId;
    public final Activity activity;

    public UpdateChecker(String appId, Activity activity) {
        this.appId = appId;
        this.activity = activity;
    }

    public void check(String appKey, String versionName, Object listener, String updateUrl,
                      WeakReference<? extends Activity> activityRef, boolean silent) {
        if (updateUrl == null) {
            answer(activityRef, silent, "已是最新版本");
            return;
        }
        new Thread(() -> {
            Request request = new Request.Builder()
                    .url(updateUrl + "?app_id=" + appId + "&app_key=" + appKey + "&version=" + versionName).build();
            try (Response response = ApiHelper.getClient().newCall(request).execute()) {
                JSONObject latest = new JSONObject(response.body().string());
                if (newer(latest.getString("versionName"), versionName)) {
                    Activity activity = activityRef.get();
                    if (activity != null) {
                        activity.runOnUiThread(() -> offer(activity, latest));
                    }
                } else {
                    answer(activityRef, silent, "已是最新版本");
                }
            } catch (Exception e) {
                answer(activityRef, silent, "检查更新失败，请检查网络");
            }
        }).start();
    }

    static boolean newer(String latest, String current) {
        String[] a = latest.split("\\."), b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static void answer(WeakReference<? extends Activity> activityRef, boolean silent, String text) {
        Activity activity = activityRef.get();
        if (!silent && activity != null) {
            activity.runOnUiThread(() -> new CustomToast(activity, text).show(Toast.LENGTH_SHORT, Gravity.CENTER));
        }
    }

    private static void offer(Activity activity, JSONObject latest) {
        Dialog dialog = new Dialog(activity);
        DialogTipsUpgradeBinding binding = DialogTipsUpgradeBinding.inflate(activity.getLayoutInflater());
        binding.tvUpgradeAppVersion.setText("V" + latest.optString("versionName"));
        binding.tvUpgradeContent.setText(latest.optString("content"));
        binding.closeUpdate.setOnClickListener(v -> dialog.dismiss());
        binding.btnUpgradeCertain.setOnClickListener(v -> {
            dialog.dismiss();
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(latest.optString("url"))));
        });
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }
}
