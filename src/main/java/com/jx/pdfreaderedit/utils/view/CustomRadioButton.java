/*
 * Radio button whose text color follows its checked state, using two colors read from the
 * CustomRadioButton styleable attributes at construction and reapplied on every draw.
 */
package com.jx.pdfreaderedit.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;


public class CustomRadioButton extends AppCompatRadioButton {


    public int unCheckedColor;
    public int checkedColor;

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A missing attribute leaves that color at 0, a fully transparent color int; the finally
        // block recycles the TypedArray even if a read throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                com.jx.pdfreaderedit.R.styleable.CustomRadioButton,
                0, 0);
        try {
            unCheckedColor = a.getColor(com.jx.pdfreaderedit.R.styleable.CustomRadioButton_unCheckedColor, 0);
            checkedColor = a.getColor(com.jx.pdfreaderedit.R.styleable.CustomRadioButton_checkedColor, 0);

        } finally {
            a.recycle();
        }


    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // super.onDraw has already drawn the text, so a color change made here shows on the next
        // draw.
        if (isChecked())
            setTextColor(checkedColor);
        else
            setTextColor(unCheckedColor);


    }
}
