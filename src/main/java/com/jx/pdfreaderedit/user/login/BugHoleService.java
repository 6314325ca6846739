package com.jx.pdfreaderedit.user.login;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import unnamed.ApiCallback;
import unnamed.ApiParamBuilder;
import unnamed.UserApiHelper;
import unnamed.UserSession;

/**
 * Keeps the logged-in user's data current while the app runs. MyApplication starts and binds it
 * after a user-data reply; with needRefreshOnlineTag (a login that was not there before) the user
 * data is fetched again every REFRESH_INTERVAL, so a membership bought or ended elsewhere shows.
 * BugHoleBinder.release stops the refresh before the app unbinds it at logout.
 */
public class BugHoleService extends Service {
    public static final long REFRESH_INTERVAL = 10 * 60 * 1000L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final BugHoleBinder binder = new BugHoleBinder();
    public boolean refreshing = false;

    public static void startService(Context context) {
        context.startService(new Intent(context, BugHoleService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && intent.getBooleanExtra("needRefreshOnlineTag", false)) {
            startRefresh();
        }
        return binder;
    }

    @Override
    public void onDestroy() {
        stopRefresh();
        super.onDestroy();
    }

    public final void startRefresh() {
        if (!refreshing) {
            refreshing = true;
            handler.postDelayed(refreshTask, REFRESH_INTERVAL);
        }
    }

    public final void stopRefresh() {
        refreshing = false;
        handler.removeCallbacks(refreshTask);
    }

    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            String uid = UserSession.getInstance().getUid();
            if (!refreshing || uid == null) {
                refreshing = false;
                return;
            }
            UserApiHelper.submitFeedback(ApiParamBuilder.buildUserIdParams(uid), new ApiCallback() {
                @Override
                public void error(String message) {
                    Log.d("BugHoleService", "refresh: " + message);
                }
            });
            handler.postDelayed(this, REFRESH_INTERVAL);
        }
    };

    public class BugHoleBinder extends Binder {
        public void release() {
            stopRefresh();
        }
    }
}
