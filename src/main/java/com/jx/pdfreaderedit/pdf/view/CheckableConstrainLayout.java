/*
 * A ConstraintLayout that keeps a checked flag and exposes it as the android state_checked
 * drawable state. Selectors on it or its background can then react to setChecked and toggle.
 */
package com.jx.pdfreaderedit.pdf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;

public class CheckableConstrainLayout extends ConstraintLayout implements Checkable {

    public CheckableConstrainLayout(Context context) {
        super(context);
    }

    /**
     * Holds the one extra state that is merged into the drawable state while the view is checked.
     */
    public static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };
    public boolean checked;

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so that mergeDrawableStates has room to append state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // The drawable state is refreshed only when the value actually changes, so repeated calls
        // with the same value do no work.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    public CheckableConstrainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableConstrainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
