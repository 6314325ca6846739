/*
 * Three-dot loading indicator: every dot is painted with dotPaint, then the dot at activeIndex is
 * painted again with activePaint on top. The handler, bound to the looper of the thread that
 * creates the view, moves activeIndex through 0, 1 and 2 on each message and requests a redraw.
 * Each onDraw queues the next message, so drawing and the handler keep each other going.
 */
package com.jx.pdfreaderedit.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.lannorel.pdf.R;

import unnamed.ThemeColors;
import unnamed.UiUtils;

public class LoadingView extends View {


    public Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Wraps from 2 back to 0, so activeIndex always names one of the three dots.
            activeIndex++;
            if (activeIndex == 3) {
                activeIndex = 0;
            }
            postInvalidate();
        }
    };

    public Paint dotPaint;
    public Paint activePaint;

    public int dotRadius;
    /**
     * Index of the highlighted dot; it starts at 0.
     */
    public int activeIndex;


    public LoadingView(Context context) {
        this( context,null );
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this( context, attrs,0 );
    }

    public LoadingView(Context context, AttributeSet attrs,int defStyle) {
        super( context, attrs, defStyle );
        initView( context,attrs );
    }

    public final void initView(Context context, AttributeSet attrs){
        dotPaint = new Paint();
        dotPaint.setAntiAlias( true );
        dotPaint.setStyle( Paint.Style.FILL );
        dotPaint.setColor( ThemeColors.getColor(context, R.color.white));

        activePaint = new Paint();
        activePaint.setAntiAlias( true );
        activePaint.setStyle( Paint.Style.FILL );
        activePaint.setColor( ThemeColors.getColor(context, 2131034483) );

        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.jx.pdfreaderedit.R.styleable.LoadingView);
        dotRadius = typedArray.getDimensionPixelSize(com.jx.pdfreaderedit.R.styleable.LoadingView_dotRadius, UiUtils.dipToPx(context, 2.5f));

        typedArray.recycle();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeMessages(0);
        // After detach no tick is pending; the next draw after reattach starts the animation again.
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < 3; i++) {
            // Centers lie at getHeight()/2 + i * (2 * dotRadius + 5), with integer division,
            // leaving 5 px between dots; a height of 20 and a radius of 5 give x 10, 25 and 40,
            // all at y 10.
            canvas.drawCircle( getHeight()/2 + dotRadius *i*2+ 5*i,getHeight()/2,dotRadius,dotPaint);
        }
        canvas.drawCircle( getHeight()/2 + dotRadius *activeIndex*2+ 5*activeIndex,getHeight()/2,dotRadius,activePaint);
        // Each draw schedules the next tick 200 ms later unless one is already pending, so the
        // animation keeps itself going until removeMessages(0) on detach.
        if (!handler.hasMessages(0)) {
            handler.sendEmptyMessageDelayed(0, 200);
        }
    }
}
