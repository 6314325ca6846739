/*
 * Shows the cache size and lets the user clear it, and offers logout only to a logged-in user. The
 * displayed size comes first from the user prefs key "cache_size", and clearing writes the new
 * size back through MyApplication.saveUserCache, so other screens can read the same value. Logout
 * removes the stored user id, clears the UserManager session, releases the account service, turns
 * off the personal tab's refresh when that tab exists, then closes the screen.
 */
package com.jx.pdfreaderedit.other;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.databinding.ActivitySettingBinding;

import unnamed.CacheUtil;
import unnamed.CustomToast;
import unnamed.FragmentPersonal;
import unnamed.UiUtils;
import unnamed.UserManager;
import unnamed.UserSession;

/**
 * Settings: the cache (its size, clearing it) and logging out.
 */
public class ActivitySetting extends AppCompatActivity {
    public ActivitySettingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UiUtils.showTitleBar(this, binding.settingTitle.getRoot(), "设置", v -> finish());
        // The size the personal tab saved last, until it is measured again
        String cacheSize = MyApplication.getInstance().getUserPrefs().getString("cache_size", null);
        // With nothing saved yet, the size is measured now instead.
        binding.tvClear.setText(cacheSize != null ? cacheSize : CacheUtil.getCacheSize(this));
        // Both cache views share one handler, so tapping either the label or the size clears the
        // cache.
        binding.tvClean.setOnClickListener(this::onClearCacheClick);
        binding.tvClear.setOnClickListener(this::onClearCacheClick);
        binding.btnExitLogin.setVisibility(UserSession.isLoggedIn() ? View.VISIBLE : View.GONE);
        binding.btnExitLogin.setOnClickListener(this::onLogoutClick);
    }

    private void onClearCacheClick(View v) {
        CacheUtil.clearAllCache(this);
        // The size is measured again after clearing, so the saved value and the label show what is
        // left rather than the old total.
        String cacheSize = CacheUtil.getCacheSize(this);
        MyApplication.saveUserCache(cacheSize);
        binding.tvClear.setText(cacheSize);
        new CustomToast(this, "清除成功").show(Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    /**
     * The stored login and the session go, and the account service is released.
     */
    private void onLogoutClick(View v) {
        MyApplication.getInstance().getUserPrefs().edit().remove("user_id").apply();
        UserManager.getInstance().clear();
        MyApplication.getInstance().releaseBugHoleService();
        // The personal tab is reached through static fields; both are checked, so nothing is
        // called when that tab was never created.
        if (FragmentPersonal.instance != null && FragmentPersonal.userViewModel != null) {
            FragmentPersonal.instance.setRefreshEnabled(false);
        }
        new CustomToast(this, "已退出登录").show(Toast.LENGTH_SHORT, Gravity.CENTER);
        finish();
    }
}
