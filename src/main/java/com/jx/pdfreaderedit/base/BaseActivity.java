/*
 * Base activity that records each instance in ActivityStack from onCreate until onDestroy, logs
 * each lifecycle callback and tracks whether it is resumed. onCreate sets the window options, then
 * init applies them in a fixed order: status bar, title bar and content view, then the subclass's
 * initViews and loadData. Views are therefore set up before data is loaded, the reverse of
 * BaseBindingActivity.
 */
package com.jx.pdfreaderedit.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import unnamed.ActivityStack;
import unnamed.UiUtils;

public abstract class BaseActivity extends AppCompatActivity {
    public Activity activity = null;
    public WeakReference<Activity> activityRef = null;
    public Context appContext;
    public final String tag = this.getClass().getSimpleName();
    /**
     * Null until the first onResume, then true while resumed and false after onPause.
     */
    public Boolean resumed;//activity是否处于活动状态
    public boolean showTitle = true;//显示actionbar title
    public boolean statusBarTransparent = true;
    public boolean fullScreen = false;//全屏显示
    public abstract void loadData();//加载数据
    public abstract void initViews();//初始化控件
    public abstract int getLayoutId();//布局文件ID

    public void initContentView() {
        // A layout id of zero or less sets no content, leaving the subclass to set its own.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
    }
    public void initStatusBar() {
        if (statusBarTransparent) {
            //设置状态栏透明
            UiUtils.makeStatusBarTransparent(this);
        }
    }
    public void initTitleBar() {
        if (!showTitle) {
           //不显示标题栏
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }
    public void init() {
        ActivityStack.addActivity(this);
        //init content
        initStatusBar();
        initTitleBar();
        initContentView();
        initViews();
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These calls override the field initialisers on every creation and must run before init
        // reads the flags.
        setShowTitle(false);
        setStatusBarTransparent(true);
        setFullScreen(false);
        // The superclass receives null rather than savedInstanceState.
        super.onCreate(null);
        Log.d(tag, "BaseActiivty---Oncreate");
        activity = this;
        activityRef = new WeakReference<>(activity);
        appContext = this;
        // Runs after activity, activityRef and appContext are set, so initViews and loadData can
        // use them.
        this.init();
    }
    @Override
    public void onStart() {
        super.onStart();
        Log.d(tag, "BaseActivity ->  onStart: ");
    }
    @Override
    public void onRestart() {
        super.onRestart();
        Log.d(tag, "BaseActivity ->  onRestart: ");
    }
    @Override
    public void onResume() {
        super.onResume();
        Log.d(tag, "BaseActivity ->  onResume: ");
        resumed = true;
    }
    @Override
    public void onPause() {
        super.onPause();
        Log.d(tag, "BaseActivity ->  onPause: ");
        resumed = false;
    }
    @Override
    public void onStop() {
        super.onStop();
        Log.d(tag, "BaseActivity ->  onStop: ");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(tag, "onDestroy: ");
        // Pairs with addActivity in init, so the stack holds only activities not yet destroyed.
        ActivityStack.removeActivity(this);
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(tag, "BaseActivity -> onNewIntent: ");
    }
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.d(tag, "BaseActivity -> onRestoreInstanceState: ");
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(tag, "BaseActivity -> onSaveInstanceState: ");
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }
    public void setStatusBarTransparent(boolean statusBarTransparent) {
        this.statusBarTransparent = statusBarTransparent;
    }
    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    @Override
    public void finish() {
        super.finish();
    }
}
