package com.jx.pdfreaderedit.utils.xyzUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.jx.pdfreaderedit.R;

public class MediumBoldTextView extends AppCompatTextView {
    //自定义属性值
    public float strokeWidth = 1.85f;

    public MediumBoldTextView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        //设置画笔的宽度
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MediumBold_TextView,defStyleAttr,0);
        strokeWidth = a.getFloat(0,strokeWidth);
        a.recycle();
    }

}
