/*
 * Shows the about screen: onCreate inflates its binding, sets a title bar whose back action
 * finishes the activity, reads the installed version name and wires the update-check, agreement
 * and account-deletion rows. onResume recomputes whether the deletion row and its divider show,
 * and the update check reuses the version name read in onCreate.
 */
package com.jx.pdfreaderedit.other;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.pdfreaderedit.databinding.ActivityAboutUsBinding;
import com.jx.pdfreaderedit.user.deleteid.ActivityDeleteAccount;

import java.lang.ref.WeakReference;

import unnamed.AppConfig2;
import unnamed.UpdateChecker;
import unnamed.UserSession;

/**
 * About the app: name and version, update check, the user agreement, and (for a logged-in user)
 * the account deletion.
 */
public class ActivityAboutUs extends AppCompatActivity {
    public ActivityAboutUsBinding binding;
    /**
     * Stays empty if the package lookup fails, so the label then reads just 版本 and the update
     * check is given an empty version.
     */
    public String versionName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        unnamed.UiUtils.showTitleBar(this, binding.aboutTitle.getRoot(), "关于我们", v -> finish());
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Set once in onCreate; the version does not change while the app runs.
        binding.tvMineAppVersion.setText("版本" + versionName);
        binding.tvCheckUpdate.setOnClickListener(this::onCheckUpdateClick);
        binding.tvMineAgreement.setOnClickListener(v -> startActivity(new Intent(this, ActivityUserAgree.class)));
        binding.tvDeleteId.setOnClickListener(v -> startActivity(new Intent(this, ActivityDeleteAccount.class)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only an account can be deleted
        int deleteVisibility = UserSession.isLoggedIn() ? View.VISIBLE : View.GONE;
        binding.tvDeleteId.setVisibility(deleteVisibility);
        binding.viewDeleteLine.setVisibility(deleteVisibility);
    }

    private void onCheckUpdateClick(View v) {
        String updateUrl = AppConfig2.getInstance().getUpdateUrl();
        // An empty configured URL is passed as null, so only a non-empty URL reaches the checker;
        // the activity is handed over through a WeakReference.
        new UpdateChecker("YOUR_UPDATE_APP_ID", this).check("YOUR_UPDATE_APP_KEY", versionName, null,
                updateUrl.equals("") ? null : updateUrl, new WeakReference<>(this), false);
    }
}
