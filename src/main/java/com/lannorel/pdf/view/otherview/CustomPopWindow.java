/*
 * Wraps an Android PopupWindow configured through the nested PopupWindowBuilder. The builder
 * writes its settings straight into the outer object's fields, and they take effect only when
 * create calls build, which makes the PopupWindow. create must therefore run before
 * showAtLocation, since until then popupWindow is null. When dimming was enabled, showing the
 * popup lowers the host Activity window's alpha to 0.7, and the dismiss listener set in build puts
 * it back to 1.
 */
package com.lannorel.pdf.view.otherview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow made with a builder: its content (a view or a layout), size, input modes, whether
 * a touch outside closes it, and whether the activity behind is dimmed while it shows.
 */
public class CustomPopWindow {

    private static final float DIM_ALPHA = 0.7f;

    protected final Context context;
    protected View contentView;
    protected PopupWindow popupWindow;
    protected int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means unset: build then leaves the PopupWindow's own input method mode and soft input
     * mode as they are.
     */
    protected int inputMethodMode = -1;
    protected int softInputMode = -1;
    protected boolean outsideTouchDismiss = true;
    protected boolean backgroundDark = false;

    protected CustomPopWindow(Context context) {
        this.context = context;
    }

    /**
     * Applies every collected setting in one pass, so settings changed on the builder after create
     * have no effect.
     */
    protected void build() {
        popupWindow = new PopupWindow(contentView, width, height, true);
        if (inputMethodMode != -1) {
            popupWindow.setInputMethodMode(inputMethodMode);
        }
        if (softInputMode != -1) {
            popupWindow.setSoftInputMode(softInputMode);
        }
        popupWindow.setOutsideTouchable(outsideTouchDismiss);
        // Focus follows the same flag as outside touch, so a popup that does not close on an
        // outside tap also does not take focus.
        popupWindow.setFocusable(outsideTouchDismiss);
        // PopupWindow needs a background drawable for outside touches to dismiss it, so a fully
        // transparent one is set here.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Every dismissal, from code or from an outside tap, restores full window opacity.
        popupWindow.setOnDismissListener(() -> dim(1f));
    }

    /**
     * Does nothing unless dimming was enabled and the context is an Activity, because only an
     * Activity has a window whose attributes can be changed.
     */
    private void dim(float alpha) {
        if (backgroundDark && context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    /**
     * Dims the window first so the dimmed background appears together with the popup.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        dim(DIM_ALPHA);
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dissmiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public View getmContentView() {
        return contentView;
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow window;

        public PopupWindowBuilder(Context context) {
            window = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            window.contentView = view;
            return this;
        }

        public PopupWindowBuilder setView(int layout) {
            // Inflated with no parent, so any layout parameters in the root of the layout are not
            // applied.
            window.contentView = LayoutInflater.from(window.context).inflate(layout, null);
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            window.width = width;
            window.height = height;
            return this;
        }

        public PopupWindowBuilder setInputMethodMode(int mode) {
            window.inputMethodMode = mode;
            return this;
        }

        public PopupWindowBuilder setSoftInputMode(int mode) {
            window.softInputMode = mode;
            return this;
        }

        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean dismiss) {
            window.outsideTouchDismiss = dismiss;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            window.backgroundDark = dark;
            return this;
        }

        public CustomPopWindow create() {
            window.build();
            return window;
        }
    }
}
