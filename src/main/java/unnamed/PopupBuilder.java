package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A panel that slides up from the bottom of the screen over its content view; a touch outside
 * closes it.
 */
public class PopupBuilder {
    public final PopupViewListener<PopupBuilder> listener;
    public int backgroundColor;
    public int width = ViewGroup.LayoutParams.MATCH_PARENT;
    public boolean focusable = true;
    public PopupWindow popupWindow;

    public PopupBuilder(PopupViewListener<PopupBuilder> listener) {
        this.listener = listener;
    }

    public static PopupBuilder create(PopupViewListener<PopupBuilder> listener) {
        return new PopupBuilder(listener);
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
        listener.onBindView(this, content);
        popupWindow = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        Activity activity = (Activity) content.getContext();
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        return this;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
