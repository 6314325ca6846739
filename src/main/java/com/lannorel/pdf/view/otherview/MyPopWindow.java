/*
 * Popup for the annotation menu, with its own builder that writes into the inherited
 * CustomPopWindow fields and whose create returns a MyPopWindow. This builder has no size or soft
 * input setter, so the popup is always WRAP_CONTENT sized and keeps the PopupWindow's default soft
 * input mode.
 */
package com.lannorel.pdf.view.otherview;

import android.content.Context;

/**
 * The popup of the annotation menu; built like CustomPopWindow.
 */
public class MyPopWindow extends CustomPopWindow {

    /**
     * Private, so instances come only from the nested builder.
     */
    private MyPopWindow(Context context) {
        super(context);
    }

    public static class PopupWindowBuilder {
        private final MyPopWindow window;

        public PopupWindowBuilder(Context context) {
            window = new MyPopWindow(context);
        }

        public PopupWindowBuilder setView(int layout) {
            window.contentView = android.view.LayoutInflater.from(window.context).inflate(layout, null);
            return this;
        }

        public PopupWindowBuilder setInputMethodMode(int mode) {
            window.inputMethodMode = mode;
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

        public MyPopWindow create() {
            window.build();
            return window;
        }
    }
}
