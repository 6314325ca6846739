/*
 * Draws text that looks heavier by stroking each glyph's outline as well as filling it, with a
 * stroke width that can come from the stroke_width attribute.
 */
package com.jx.pdfreaderedit.pdf.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.jx.pdfreaderedit.R;

public class MediumBoldTextView extends AppCompatTextView {

    /**
     * Outline width in pixels. The constructors that take attributes read stroke_width; the
     * one-argument constructor keeps 1.85.
     */
    public float strokeWidth = 1.85f;
    public MediumBoldTextView(Context context) {
        super(context);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When the attribute is absent the 1.85 default is kept; recycle hands the TypedArray back
        // for reuse.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.MediumBold_TextView,
                0,
                0);
        strokeWidth = typedArray.getFloat(R.styleable.MediumBold_TextView_stroke_width,strokeWidth);
        typedArray.recycle();
    }

    public MediumBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing defStyleAttr lets the theme style given there also supply stroke_width.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.MediumBold_TextView,
                defStyleAttr,
                0);
        strokeWidth = typedArray.getFloat(R.styleable.MediumBold_TextView_stroke_width,strokeWidth);
        typedArray.recycle();
    }


    @Override
    public void onDraw(Canvas canvas) {
        // The width and style are set on the view's own paint just before super.onDraw on every
        // draw, so whatever text the base class draws gets the outline.
        TextPaint paint = getPaint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }
}
