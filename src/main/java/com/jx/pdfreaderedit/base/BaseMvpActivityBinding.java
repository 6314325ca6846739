/*
 * Sets up the binding the same way as BaseBindingActivity, and adds a presenter reference that is
 * attached to the activity on each resume and detached on destroy. onCreate runs in this order:
 * transparent status bar, createPresenter, binding, loadData, initViews. The subclass must
 * implement EditActionListener, because attach casts the activity to it.
 */
package com.jx.pdfreaderedit.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import unnamed.BindingInflater;
import unnamed.DataBindingDefaults;
import unnamed.EditActionListener;
import unnamed.MvpViewRef;

public abstract class BaseMvpActivityBinding<Binding extends androidx.viewbinding.ViewBinding, Listener extends EditActionListener, Ref extends MvpViewRef<Listener>> extends AppCompatActivity {

    public Binding binding;
    public Context context;
    public Ref viewRef;
    public abstract int getLayoutId();
    public abstract Ref createPresenter();
    public abstract void loadData();
    public abstract void initViews();
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public final void initBinding() {
        getLayoutId();
        if (getLayoutId() == 0) {
            Binding bindView=(Binding) BindingInflater.inflate(this);
            binding = bindView;
            // The inflated object must implement ViewBinding, and a null result throws with
            // "Binding is null".
            setContentView(Objects.requireNonNull((androidx.viewbinding.ViewBinding) bindView, "Binding is null").getRoot());
        } else {
            // With a non-zero id the result is cast to ViewDataBinding, so the layout must be a
            // data-binding layout.
            Binding bindView = (Binding) DataBindingDefaults.inflate(this, getLayoutId());
            binding = bindView;
            setContentView(((ViewDataBinding) bindView).getRoot());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        context = this;
        // Created before the binding and loadData, so it exists while they run, but it is not
        // attached until onResume.
        viewRef = createPresenter();
        initBinding();
        loadData();
        initViews();
    }
    @Override
    public void onDestroy() {
        // A null presenter from createPresenter skips both attach and detach.
        if (viewRef != null) {
            viewRef.detach();
        }
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (viewRef != null) {
            // Throws ClassCastException if the subclass does not implement EditActionListener.
            viewRef.attach(this, (Listener) (EditActionListener) this);
        }
    }
}
