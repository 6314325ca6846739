/*
 * Base activity that inflates a binding, sets it as content and then calls the subclass's loadData
 * before initViews. getLayoutId picks the inflater: zero uses BindingInflater and treats the
 * result as a view binding, while any other id uses a data-binding layout. The status bar is made
 * transparent before the binding is inflated.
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
import unnamed.Presenter;

public abstract class BaseBindingActivity<Binding> extends AppCompatActivity {

    public Binding binding;
    public Context context;
    public Presenter<Object> presenter;
    public abstract int getLayoutId();
    public abstract void initViews();
    public abstract void loadData();
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The layout flags let content draw under the status bar; LIGHT_STATUS_BAR requests dark
        // status icons.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
    public final void initBinding() {
        getLayoutId();
        if (getLayoutId() == 0) {
            // The result must implement ViewBinding, and a null result throws with "Binding is
            // null".
            Binding bindView=(Binding) BindingInflater.inflate(this);
            binding = bindView;
            setContentView(Objects.requireNonNull((androidx.viewbinding.ViewBinding) bindView, "Binding is null").getRoot());
        } else {
            // With a non-zero id the result is cast to ViewDataBinding, so the layout must be a
            // data-binding layout.
            Binding bindView = (Binding) DataBindingDefaults.inflate(this, getLayoutId());
            binding = bindView;
            setContentView(((ViewDataBinding) bindView).getRoot());
        }
    }

    public void setPresenter(Presenter<Object> presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        context = this;
        initBinding();
        // loadData runs before initViews, so fields read from the intent are set when views are
        // filled.
        loadData();
        initViews();
    }
}
