package com.jx.pdfreaderedit.pdf.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text whose right compound drawable (the clear icon of the search box) is a button: a tap
 * that ends on it goes to the OnDrawableRightListener instead of moving the cursor.
 */
public class AddAndSubEditText extends AppCompatEditText {

    public OnDrawableRightListener onDrawableRightListener;

    public interface OnDrawableRightListener {
        void onDrawableRightClick(View drawableView);
    }

    public AddAndSubEditText(Context context) {
        super(context);
    }

    public AddAndSubEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddAndSubEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDrawableRightListener(OnDrawableRightListener listener) {
        onDrawableRightListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        if (event.getAction() == MotionEvent.ACTION_UP && right != null && onDrawableRightListener != null) {
            // the drawable sits between the right padding and the text
            int start = getWidth() - getPaddingRight() - right.getBounds().width();
            if (event.getX() >= start) {
                onDrawableRightListener.onDrawableRightClick(this);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
