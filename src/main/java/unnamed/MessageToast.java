package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast of one message in a rounded box. CustomToast, TipToast, ToastHelper, ToastUtil, Toaster
 * and ToastMessage are other names of it; ErrorToast shows it in red. The box is built in code, so
 * no toast layout is needed.
 */
public class MessageToast {
    public static final int COLOR_MESSAGE = 0xCC000000;
    public static final int COLOR_ERROR = 0xE6D32F2F;
    public static final int COLOR_SUCCESS = 0xFF43A047;

    public final Context context;
    public final String message;
    public Toast toast;

    public MessageToast(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    /**
     * Any duration other than Toast.LENGTH_LONG (callers also pass 1000) shows a short toast.
     * The gravity places it on the screen, e.g. Gravity.CENTER or Gravity.BOTTOM.
     */
    public void show(int duration, int gravity) {
        if (postedToMain(() -> show(duration, gravity))) {
            return;
        }
        showView(textView(backgroundColor()), duration, gravity);
    }

    public void showAt(int duration, int gravity) {
        show(duration, gravity);
    }

    /**
     * The larger toast of the pay pages: a green mark over the message on success, a red one
     * otherwise.
     */
    public void show(int duration, int gravity, boolean success) {
        if (postedToMain(() -> show(duration, gravity, success))) {
            return;
        }
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = UiUtils.dipToPx(context, 20);
        box.setPadding(pad, pad, pad, pad);
        box.setBackground(rounded(COLOR_MESSAGE, GradientDrawable.RECTANGLE));
        ImageView mark = new ImageView(context);
        mark.setImageDrawable(rounded(success ? COLOR_SUCCESS : COLOR_ERROR, GradientDrawable.OVAL));
        int size = UiUtils.dipToPx(context, 40);
        box.addView(mark, new LinearLayout.LayoutParams(size, size));
        box.addView(textView(0), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        showView(box, duration, gravity);
    }

    // Callers also toast from worker threads; the toast is then built and shown on the main thread.
    public boolean postedToMain(Runnable show) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(show);
        return true;
    }

    public int backgroundColor() {
        return COLOR_MESSAGE;
    }

    public TextView textView(int color) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(0xFFFFFFFF);
        text.setTextSize(15);
        text.setGravity(Gravity.CENTER);
        int padH = UiUtils.dipToPx(context, 16);
        int padV = UiUtils.dipToPx(context, 10);
        text.setPadding(padH, padV, padH, padV);
        if (color != 0) {
            text.setBackground(rounded(color, GradientDrawable.RECTANGLE));
        }
        return text;
    }

    public GradientDrawable rounded(int color, int shape) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setColor(color);
        if (shape == GradientDrawable.RECTANGLE) {
            drawable.setCornerRadius(UiUtils.dipToPx(context, 8));
        }
        return drawable;
    }

    public void showView(View view, int duration, int gravity) {
        toast = new Toast(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        toast.setView(view);
        toast.setDuration(duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
