/*
 * Pager tab title that scales between 1.0 and selectedScale as it enters or leaves selection, on
 * top of the inherited colour transition, and switches typeface near the end of each move. With
 * the default selectedScale of 1.0, only colour and typeface change.
 */
package com.jx.pdfreaderedit.pdf.view;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public float selectedScale = 1.0f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear from 1.0 at enterPercent 0 to selectedScale at 1; with selectedScale 1.2 and
        // enterPercent 0.5 the scale is 1.1.
        setScaleX(1.0f + (selectedScale - 1.0f) * enterPercent);
        setScaleY(1.0f + (selectedScale - 1.0f) * enterPercent);
        // Past 80% of the way in, the typeface becomes the regular default.
        if (enterPercent > 0.8){
            setTypeface(Typeface.DEFAULT);
        }

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirrors onEnter: the scale goes from selectedScale at leavePercent 0 back to 1.0 at 1.
        setScaleX(selectedScale + (1.0f - selectedScale) * leavePercent);
        setScaleY(selectedScale + (1.0f - selectedScale) * leavePercent);
        if (leavePercent > 0.8){
            setTypeface(Typeface.DEFAULT_BOLD);
        }

    }
}
