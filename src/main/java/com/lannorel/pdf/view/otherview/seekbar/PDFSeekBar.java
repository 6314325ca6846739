/*
 * Page handle shown on the right edge of a PDFView when it scrolls vertically, or on the bottom
 * edge when it scrolls horizontally. setupLayout must run first, because it stores the view,
 * chooses the edge and adds the handle to it. The view drives the handle through setScroll and
 * setPageNum. setScroll shows the handle and places it in proportion to the scroll position, and
 * hideDelayed hides it one second later. Dragging the handle reverses this: its position becomes a
 * scroll offset on the view, and the view snaps to a page when the finger lifts.
 */
package com.lannorel.pdf.view.otherview.seekbar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannorel.pdf.R;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.view.PDFView;

/**
 * The page handle on the right edge (vertical scrolling) or the bottom edge (horizontal) of a
 * PDFView. It shows the page number, follows the scroll position and can be dragged to scroll.
 */
public class PDFSeekBar extends RelativeLayout implements SeekBarHandle {

    /**
     * Handle sizes in dp; in both orientations the resulting layout is 65 dp wide and 40 dp tall.
     */
    private static final int HANDLE_LONG = 65;
    private static final int HANDLE_SHORT = 40;
    /**
     * Delay in milliseconds before hiding.
     */
    private static final long HIDE_DELAY = 1000;

    private final TextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks can cancel a hide that is already pending.
     */
    private final Runnable hideRunnable = this::hide;
    private PDFView pdfView;
    /** where in the handle the finger holds it */
    private float grab = 0f;

    public PDFSeekBar(Context context) {
        super(context);
        textView = new TextView(context);
        setVisibility(INVISIBLE);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    }

    @Override
    public void setupLayout(PDFView pdfView) {
        this.pdfView = pdfView;
        int width;
        int height;
        LayoutParams lp;
        if (pdfView.isSwipeVertical()) {
            width = HANDLE_LONG;
            height = HANDLE_SHORT;
            setBackgroundResource(R.drawable.ic_pdf_seek_bar);
            lp = new LayoutParams(Util.dp2px(getContext(), width), Util.dp2px(getContext(), height));
            lp.addRule(ALIGN_PARENT_RIGHT);
        } else {
            width = HANDLE_SHORT;
            height = HANDLE_LONG;
            setBackgroundResource(R.drawable.ic_pdf_seek_bar_bottom);
            lp = new LayoutParams(Util.dp2px(getContext(), height), Util.dp2px(getContext(), width));
            lp.addRule(ALIGN_PARENT_BOTTOM);
        }
        LayoutParams tvlp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvlp.addRule(CENTER_IN_PARENT, TRUE);
        textView.setGravity(Gravity.CENTER);
        addView(textView, tvlp);
        pdfView.addView(this, lp);
    }

    @Override
    public void destroyLayout() {
        handler.removeCallbacks(hideRunnable);
        if (pdfView != null) {
            pdfView.removeView(this);
        }
    }

    @Override
    public void setScroll(float position) {
        // Shows the handle if it is hidden; if it is already showing, it cancels any pending hide
        // so the handle stays up while scrolling.
        if (!shown()) {
            show();
        } else {
            handler.removeCallbacks(hideRunnable);
        }
        if (pdfView != null) {
            // Scales the position across the space the handle can move in. For example, a view
            // 1000 px tall with a 120 px handle and a position of 0.5 gives 880 × 0.5 = 440.
            float free = pdfView.isSwipeVertical() ? pdfView.getHeight() - getHeight() : pdfView.getWidth() - getWidth();
            setPosition(free * position);
        }
    }

    /**
     * Moves the handle's top (or left) edge to pos, kept inside the view.
     */
    private void setPosition(float pos) {
        // Skips NaN or infinite positions, which a division by zero can produce.
        if (Float.isInfinite(pos) || Float.isNaN(pos)) {
            return;
        }
        float pdfViewSize = pdfView.isSwipeVertical() ? pdfView.getHeight() : pdfView.getWidth();
        float handleSize = pdfView.isSwipeVertical() ? getHeight() : getWidth();
        // Clamps the position to between 0 and the view size minus the handle size, so the whole
        // handle stays visible.
        if (pos < 0) {
            pos = 0;
        } else if (pos > pdfViewSize - handleSize) {
            pos = pdfViewSize - handleSize;
        }
        if (pdfView.isSwipeVertical()) {
            setY(pos);
        } else {
            setX(pos);
        }
        invalidate();
    }

    @Override
    public void setPageNum(int pageNum) {
        String text = String.valueOf(pageNum);
        // Sets the text only when it changes, to avoid needless relayout during scrolling.
        if (!textView.getText().equals(text)) {
            textView.setText(text);
        }
    }

    @Override
    public boolean shown() {
        return getVisibility() == VISIBLE;
    }

    private void show() {
        setVisibility(VISIBLE);
    }

    private void hide() {
        setVisibility(INVISIBLE);
    }

    @Override
    public void hideDelayed() {
        // Does not cancel earlier posts, so several pending hides can queue up; setScroll and a
        // touch-down remove them all.
        handler.postDelayed(hideRunnable, HIDE_DELAY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are not handled while there is no view, no pages, or the whole document fits on
        // screen.
        if (pdfView == null || pdfView.getPageCount() == 0 || pdfView.documentFitsView()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pdfView.stopFling();
                handler.removeCallbacks(hideRunnable);
                // Stores the finger's distance from the handle's edge. For example, rawY 500 over
                // a handle at Y 460 gives 40, so a move to rawY 600 puts the handle at 560.
                grab = pdfView.isSwipeVertical() ? event.getRawY() - getY() : event.getRawX() - getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pdfView.isSwipeVertical()) {
                    setPosition(event.getRawY() - grab);
                    // Turns the handle's clamped position back into a scroll offset by dividing by
                    // its free travel, reversing the calculation in setScroll.
                    pdfView.setPositionOffset(getY() / (pdfView.getHeight() - getHeight()), false);
                } else {
                    setPosition(event.getRawX() - grab);
                    pdfView.setPositionOffset(getX() / (pdfView.getWidth() - getWidth()), false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                hideDelayed();
                // When the drag ends, the hide is scheduled and the view settles onto a page.
                pdfView.performPageSnap();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
