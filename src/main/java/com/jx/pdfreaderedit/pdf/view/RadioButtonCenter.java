/*
 * Radio button that vertically centres its top compound drawable by turning the space left above
 * it into top padding after each measure.
 */
package com.jx.pdfreaderedit.pdf.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class RadioButtonCenter extends AppCompatRadioButton {
    public RadioButtonCenter(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable drawableTop = getCompoundDrawables()[1];
        if(drawableTop!= null) {
            // Only the top drawable (index 1 of left, top, right, bottom) is used; for example,
            // measured height 100 and drawable height 40 give top padding 30.
            int padding = (getMeasuredHeight() - drawableTop.getBounds().height()) / 2;
            setPadding(getPaddingLeft(), padding, getPaddingRight(), getPaddingBottom());
        }
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
