/*
 * An AppCompatImageView that keeps a checked flag and reports it as the android state_checked
 * drawable state. This lets the tint and background selectors show the checked look.
 */
package com.jx.pdfreaderedit.pdf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

public class CheckableImageView extends AppCompatImageView implements Checkable {

    public CheckableImageView(Context context) {
        super(context);
    }

    /**
     * Holds the one extra state that is merged into the drawable state while the image is checked.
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
        // Refreshing only on a real change avoids rebuilding the drawable state for repeated calls
        // with the same value.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    public CheckableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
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
