// Stand-in for ShadowLayout (com.lihang; no registry serves it): a frame that draws a soft grey
// shadow with rounded corners behind its children.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;
    private final float shadow;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Radius and shadow are fixed at 8 dp and 3 dp and attrs gives no custom settings, unlike
        // the library's ShadowLayout, which reads corner radius and shadow from XML attributes.
        float density = getResources().getDisplayMetrics().density;
        radius = 8 * density;
        shadow = 3 * density;
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setShadowLayer(shadow, 0, shadow / 2, 0x33000000);
        setWillNotDraw(false);
        int pad = (int) shadow;
        setPadding(pad, pad, pad, pad);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2 * density);
        strokePaint.setColor(Color.TRANSPARENT);
    }

    /** Colour of the rounded frame's border. */
    public void OOOoźOOOoօź(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    /** Colour that fills the rounded frame. */
    public void O0ooŵO0ooॷŵ(int color) {
        shadowPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(shadow, shadow, getWidth() - shadow, getHeight() - shadow);
        canvas.drawRoundRect(rect, radius, radius, shadowPaint);
        canvas.drawRoundRect(rect, radius, radius, strokePaint);
        super.onDraw(canvas);
    }
}
