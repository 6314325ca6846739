/*
 * Lays out its children left to right in wrapping rows, like tags, and gives them a
 * single-selection look and a click callback. Spacing, backgrounds and colors come from the
 * GoodsViewGroup styleable attributes in initAttributes. onMeasure stores groupWidth, measures the
 * children and takes its height from getViewHeight; onLayout then reuses groupWidth with the same
 * wrapping rule, so layout depends on a prior measure. setGroupClickListener reports each click's
 * position and text and, when selectorEnabled is set, restyles the items through selectItem. The
 * styling and click methods cast every child to TextView.
 */
package com.jx.pdfreaderedit.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.lannorel.pdf.R;

/**
 * 多标签选择，添加内容对应点击事件;
 * 切换点击回调函数，选中状态;
 */
public class GoodsViewGroup extends ViewGroup {

    public int groupWidth, groupHeight, itemSpacing;
    public int verticalSpacing;
    public int itemBackground, itemTextColor, selectedBackground, selectedTextColor;
    public float itemSize;
    /**
     * Defaults to true; decides whether a click also moves the selected styling.
     */
    public boolean selectorEnabled;
    public GoodsViewGroup.OnItemClickListener clickListener;


    public Context context;


    /**
     * Receives the clicked child's index and its text at the moment of the click.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String content);
    }

    public GoodsViewGroup(Context context) {
        this(context, null);
    }

    public GoodsViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;

        // Any attribute missing from attrs falls back to the default given: a dimension resource,
        // 0 for vertical spacing, a resource id for each background, or a color from resolveColor.
        TypedArray a = context.obtainStyledAttributes(attrs, com.jx.pdfreaderedit.R.styleable.GoodsViewGroup);
        selectorEnabled = a.getBoolean(com.jx.pdfreaderedit.R.styleable.GoodsViewGroup_goodsSelectorEnabled, true);
        itemSize = a.getDimensionPixelSize(com.jx.pdfreaderedit.R.styleable.GoodsViewGroup_goodsItemSize, getResources().getDimensionPixelSize(2131099817));
        itemSpacing = a.getDimensionPixelSize(com.jx.pdfreaderedit.R.styleable.GoodsViewGroup_goodsItemSpacing, getResources().getDimensionPixelSize(2131099826));
        verticalSpacing = a.getDimensionPixelSize(com.jx.pdfreaderedit.R.styleable.GoodsViewGroup_goodsVerticalSpacing, 0);
        itemBackground = a.getResourceId(com.jx.pdfreaderedit.R.styleable.GoodsViewGroup_goodsItemBackground, 2131165311);
        selectedBackground = a.getResourceId(com.jx.pdfreaderedit.R.styleable.GoodsViewGroup_goodsSelectedBackground, 2131165332);
        itemTextColor = a.getColor(com.jx.pdfreaderedit.R.styleable.GoodsViewGroup_goodsItemTextColor, resolveColor(R.color.black));
        selectedTextColor = a.getColor(com.jx.pdfreaderedit.R.styleable.GoodsViewGroup_goodsSelectedTextColor, resolveColor(2131034330));
        a.recycle();
    }

    /**
     * AT_MOST and EXACTLY both return the spec size, so wrap_content takes all the space offered;
     * UNSPECIFIED gets the suggested minimum.
     */
    public final int measureHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        int result = 0;
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                result = getSuggestedMinimumHeight();
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                result = hSize;
                break;
        }

        return result;
    }

    /**
     * Same rule as measureHeight; the result becomes groupWidth, the width at which rows wrap.
     */
    public final int measureWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int result = 0;
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                result = getSuggestedMinimumWidth();
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                result = wSize;
                break;
        }

        return result;
    }

    /**
     * Follows the same row wrapping as onLayout, so the measured height reaches the bottom of
     * the last row. With no children it is just verticalSpacing.
     */
    private int getViewHeight() {
        // rows keeps the largest bottom edge seen; on a wrap, y moves down by the wrapping child's
        // own height plus verticalSpacing.
        int rows = verticalSpacing;
        int width = 0;
        int x = itemSpacing;
        int y = verticalSpacing;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int h = child.getMeasuredHeight();
            if (width + itemWidthWithSpacing(i) > groupWidth) {
                width = 0;
                x = 0;
                y += h + verticalSpacing;
            }
            width = x + child.getMeasuredWidth();
            x += child.getMeasuredWidth() + itemSpacing;
            rows = Math.max(rows, y + h);
        }

        return rows;
    }

    public final int resolveColor(@ColorRes int color) {
        return getResources().getColor(color);
    }

    /**
     * Gives the room an item needs in a row, including the gap after it; index must be a current
     * child index.
     */
    public final int itemWidthWithSpacing(int index) {
        View child = getChildAt(index);
        return child.getMeasuredWidth() + itemSpacing;


    }

    /**
     * Returns every child to the unselected background and text color.
     */
    public final void resetItemStyles() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView child = (TextView) getChildAt(i);

            child.setBackgroundResource(itemBackground);
            child.setTextColor(itemTextColor);
        }

    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = 0;
        int x = itemSpacing;
        int y = verticalSpacing;


        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);

            int childHeight = view.getMeasuredHeight();
            int childWidth = view.getMeasuredWidth();

            // wrap to the next row when the item would overflow the group width
            if (width + itemWidthWithSpacing(i) > groupWidth) {
                width = 0;
                x = 0;
                y += childHeight + verticalSpacing;
            }

            width = x + childWidth;


            view.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + itemSpacing;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        groupWidth = measureWidth(widthMeasureSpec);
        groupHeight = measureHeight(heightMeasureSpec);
        // Children are measured with the group's own specs before getViewHeight reads their sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // The height follows the rows rather than groupHeight, so the group grows with its
        // content.
        setMeasuredDimension(groupWidth, getViewHeight());
    }

    /**
     * Only children present now get a listener; children added later get none until this is called
     * again. In each click the callback runs before the styling changes.
     */
    public void setGroupClickListener(GoodsViewGroup.OnItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;

        for (int i = 0; i < getChildCount(); i++) {
            // Copied to a final local so each anonymous listener keeps its own position.
            final int index = i;
            TextView child = (TextView) getChildAt(i);

            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView selectedItem = (TextView) view;
                    String content = selectedItem.getText().toString();
                    clickListener.onItemClick(index, content);

                    if (selectorEnabled) {
                        selectItem(index);
                    }
                }
            });


        }

    }

    /**
     * Clearing all items first leaves at most one styled as selected; an index at or past the
     * child count leaves none selected.
     */
    public void selectItem(int index) {
        resetItemStyles();

        if (index < getChildCount()) {
            TextView selectedItem = (TextView) getChildAt(index);

            selectedItem.setBackgroundResource(selectedBackground);
            selectedItem.setTextColor(selectedTextColor);
        }
    }

    public void setSelector(boolean enabled) {
        this.selectorEnabled = enabled;
    }

    /**
     * Unlike selectItem, this does not reset the other items, so earlier selections keep their
     * styling.
     */
    public void setImplied(int index) {
        TextView selectedItem = (TextView) getChildAt(index);

        selectedItem.setBackgroundResource(selectedBackground);
        selectedItem.setTextColor(selectedTextColor);
    }

}
