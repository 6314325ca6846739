/*
 * Inflates a color-picker layout into this RelativeLayout, shows the hex strings of
 * AnnotationFlags.COLORS in a 12-column grid through ColorAdapter, and passes the adapter's click
 * callbacks on to one optional listener. setSelectColor hands a color to the adapter only when it
 * equals one of those palette entries.
 */
package com.jx.pdfreaderedit.pdf.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;

import unnamed.AnnotationFlags;
import unnamed.ColorAdapter;

public class ColorPickerView extends RelativeLayout {

    public RecyclerView colorRecyclerView;
    public ColorAdapter colorAdapter;

    public ColorSelectListener colorSelectListener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor chains down to this one, so initView runs once whichever constructor
        // is used.
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.pdf_layout_color_picker, this, true);
        colorRecyclerView = findViewById(R.id.colorRecyclerView);

        // Twelve spans per row, so the palette is laid out twelve swatches across.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 12);
        colorRecyclerView.setLayoutManager(layoutManager);

        colorAdapter = new ColorAdapter(AnnotationFlags.COLORS, context);
        colorRecyclerView.setAdapter(colorAdapter);

        colorAdapter.setOnColorClickListener(new ColorAdapter.OnColorClickListener() {
            @Override
            public void onColorSelected(int color) {
// Until setColorSelect supplies a listener, clicks are dropped here.
if (colorSelectListener!=null){
    colorSelectListener.onColorSelected(color);
}
            }
        });

    }

    /**
     * 设置选中的颜色
     *
     * @param color 要选中的颜色
     */
    public void setSelectColor(int color) {
        if (colorAdapter != null) {
            for (String hexColor : AnnotationFlags.COLORS) {
                // The match is on the full ARGB int: "#FF0000" parses to 0xFFFF0000, so a red with
                // any other alpha never matches.
                int parsedColor = Color.parseColor(hexColor);
                // If no palette entry matches, the adapter is not told anything.
                if (parsedColor == color) {
                    colorAdapter.setSelectedColor(parsedColor);
                    break;
                }
            }
        }
    }

    public ColorSelectListener getColorSelect() {
        return colorSelectListener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public interface ColorSelectListener {
        void onColorSelected(int color);
    }

    /**
     * Adds no methods, so its implementations go to setColorSelect like any ColorSelectListener.
     */
    public interface OnColorSelectListener extends ColorSelectListener {
    }

    /**
     * Replaces any earlier listener; null turns forwarding off.
     */
    public void setColorSelect(ColorSelectListener selectListener) {
        colorSelectListener = selectListener;
    }
}
