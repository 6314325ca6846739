package com.lannorel.pdf.view.otherview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a view with a builder: size, keyboard modes, closing on an outside
 * touch, and a dimmed window behind it while shown.
 */
public class CustomPopWindow {
    public PopupWindow popupWindow;
    public Context context;
    public boolean backgroundDark;

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow != null) {
            if (backgroundDark) {
                setWindowAlpha(0.7f);
            }
            popupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    public void dissmiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public final void setWindowAlpha(float alpha) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    public static class PopupWindowBuilder {
        public final Context context;
        public View view;
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int inputMethodMode = PopupWindow.INPUT_METHOD_FROM_FOCUSABLE;
        public int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED;
        public boolean outsideTouchDismiss = true;
        public boolean backgroundDark;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder setInputMethodMode(int mode) {
            this.inputMethodMode = mode;
            return this;
        }

        public PopupWindowBuilder setSoftInputMode(int mode) {
            this.softInputMode = mode;
            return this;
        }

        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean dismiss) {
            this.outsideTouchDismiss = dismiss;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            this.backgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CustomPopWindow create() {
            CustomPopWindow window = new CustomPopWindow();
            window.context = context;
            window.backgroundDark = backgroundDark;
            PopupWindow popup = new PopupWindow(view, width, height, outsideTouchDismiss);
            popup.setInputMethodMode(inputMethodMode);
            popup.setSoftInputMode(softInputMode);
            popup.setOutsideTouchable(outsideTouchDismiss);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setOnDismissListener(() -> window.setWindowAlpha(1.0f));
            window.popupWindow = popup;
            return window;
        }
    }
}
