// Stand-in for SuperRecyclerView (com.superrecycleview.superlibrary; no registry serves it): a row
// holding a content view (id sm_content_view) and a menu (id sm_menu_view). When swiping is on,
// a horizontal drag slides the content aside by up to the menu's width; a short drag closes it.
package com.superrecycleview.superlibrary.recycleview.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SuperSwipeMenuLayout extends FrameLayout {
    private boolean swipeEnable = true;
    private float downX;
    private boolean dragging;

    public SuperSwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperSwipeMenuLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeEnable(boolean enable) {
        swipeEnable = enable;
        if (!enable) {
            smoothCloseMenu();
        }
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    private View content() {
        View v = findViewById(getResources().getIdentifier("sm_content_view", "id", getContext().getPackageName()));
        return v != null ? v : (getChildCount() > 0 ? getChildAt(0) : null);
    }

    private int menuWidth() {
        View menu = findViewById(getResources().getIdentifier("sm_menu_view", "id", getContext().getPackageName()));
        return menu == null ? 0 : menu.getWidth();
    }

    public boolean isMenuOpen() {
        View c = content();
        return c != null && c.getTranslationX() != 0;
    }

    public void smoothOpenMenu() {
        View c = content();
        if (c != null) {
            c.animate().translationX(-menuWidth()).start();
        }
    }

    public void smoothCloseMenu() {
        View c = content();
        if (c != null) {
            c.animate().translationX(0).start();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 16) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View c = content();
        if (!swipeEnable || c == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                c.setTranslationX(Math.max(-menuWidth(), Math.min(0, ev.getX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (-c.getTranslationX() > menuWidth() / 2f) {
                    smoothOpenMenu();
                } else {
                    smoothCloseMenu();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
