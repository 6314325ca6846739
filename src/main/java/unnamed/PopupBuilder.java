/*
 * Builds and shows a PopupWindow at the bottom centre of the activity's window. Setters only
 * record options and return the builder for chaining. Nothing takes effect until show, which hands
 * the listener's view to onBindView and wraps it in a new PopupWindow. show then reports onShow,
 * and later onDismiss, to the lifecycle callback when one is set.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.kongzue.dialogx.interfaces.OnBindView;

/**
 * A panel that slides up from the bottom of the screen over its content view; a touch outside
 * closes it.
 */
public class PopupBuilder {
    public final PopupViewListener<PopupBuilder> listener;
    /**
     * Defaults to 0, a fully transparent colour, and is applied both to the content view and to
     * the window background.
     */
    public int backgroundColor;
    public int width = ViewGroup.LayoutParams.MATCH_PARENT;
    public boolean focusable = true;
    public boolean cancelable = true;
    public LifecycleCallback<PopupBuilder> lifecycleCallback;
    public PopupWindow popupWindow;

    public PopupBuilder(PopupViewListener<PopupBuilder> listener) {
        this.listener = listener;
    }

    public static PopupBuilder create(PopupViewListener<PopupBuilder> listener) {
        return new PopupBuilder(listener);
    }

    /** A popup over a DialogX-style bind callback: its custom view is the content, onBind fills it. */
    public static PopupBuilder create(final OnBindView<PopupBuilder> bindView) {
        return new PopupBuilder(new PopupViewListener<PopupBuilder>(bindView.getCustomView()) {
            @Override
            public void onBindView(PopupBuilder popup, View rootView) {
                bindView.onBind(popup, rootView);
            }
        });
    }

    public PopupBuilder setLifecycleCallback(LifecycleCallback<PopupBuilder> callback) {
        this.lifecycleCallback = callback;
        return this;
    }

    /** Whether a touch outside the popup closes it. */
    public PopupBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Same as setWidth; the height is always WRAP_CONTENT.
     */
    public PopupBuilder setSize(int size) {
        return setWidth(size);
    }

    public PopupBuilder setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public PopupBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public PopupBuilder setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public PopupBuilder show() {
        View content = listener.view;
        content.setBackgroundColor(backgroundColor);
        // Binding runs before the window is built, so the view is filled before it is put on
        // screen.
        listener.onBindView(this, content);
        popupWindow = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        // With cancelable false, a touch outside no longer closes the popup.
        popupWindow.setOutsideTouchable(cancelable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        if (lifecycleCallback != null) {
            // The listener is set before showing so that a dismissal of any kind reaches
            // onDismiss.
            popupWindow.setOnDismissListener(() -> lifecycleCallback.onDismiss(this));
        }
        // The content view's context must be an Activity; any other context fails this cast with
        // ClassCastException.
        Activity activity = (Activity) content.getContext();
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (lifecycleCallback != null) {
            lifecycleCallback.onShow(this);
        }
        return this;
    }

    /**
     * Does nothing before the first show; after several shows only the latest window is closed.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
