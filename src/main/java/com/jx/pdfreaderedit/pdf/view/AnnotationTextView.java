/*
 * Builds a panel for editing a text annotation's color and font size, inflated into this
 * RelativeLayout. initView inflates the layout and then sets up the size seek bar, the color grid
 * and the color picker, in that order. The grid needs the inflated recycler and hostContext, and
 * the picker listener needs the color list and adapter. Tapping a grid entry either applies a
 * preset color or slides in the picker panel, and a picked color is written into the last grid
 * entry. setColorCustom is the shared path that pushes a color to the text tools, stores it in
 * selectedColor and notifies the annotation menu.
 */
package com.jx.pdfreaderedit.pdf.view;

import android.animation.Animator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.pdf.R;
import com.lannorel.pdf.model.annotate.AnnotateCommonInfo;
import com.lannorel.pdf.tools.drawtool.annotation.DrawTextTool;
import com.lannorel.pdf.tools.task.annotation.TextAnnotateTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.view.PDFView;

import java.util.ArrayList;
import java.util.List;

import unnamed.Bounds;
import unnamed.ColorResolver;
import unnamed.Logger;

/**
 * 用于修改文字注释相关数据的控件
 */
public class AnnotationTextView extends RelativeLayout {
    public boolean isDrawMode;
    /**
     * Stays white when the view is built through the two XML constructors, because only the
     * five-argument constructor copies a color from commonInfo.
     */
    public int selectedColor = Color.WHITE;

    public ColorAdapter colorAdapter;
    public List<Bounds> colorItems;
    public RecyclerView colorRecycler;
    public LinearLayout mainPanel, colorPanel;
    public ColorPickerView colorPicker;
    public TextView titleView;

    /**
     * Used as the starting font size. It stays -1 when no commonInfo is given, which initSeekBar
     * turns into a progress of -5.
     */
    public float initialWidth = -1;

    public AnnotationMode annotationMode;
    public AnnotateCommonInfo commonInfo;
    public PDFView pdfView;
    public AnnotationMenu annotationMenu;

    public AnnotationMenu getAnnotationMenu() {
        return annotationMenu;
    }

    public void setAnnotationMenu(AnnotationMenu annotationMenu) {
        this.annotationMenu = annotationMenu;
    }

    public AnnotationTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AnnotationTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 展示AnnotateTextView
     * @param isDrawable 为 true 时同时更新绘制工具的画笔颜色并重绘
     */
    public AnnotationTextView(@NonNull Context context, PDFView mPDFView, AnnotationMode mAnnotationMode, AnnotateCommonInfo mAnnotateCommonInfo, boolean isDrawable) {
        super(context);
        annotationMode = mAnnotationMode;
        commonInfo = mAnnotateCommonInfo;
        pdfView = mPDFView;
        // These fields are set before initView runs, so the seek bar and the color grid start from
        // the annotation's own color and width.
        if (mAnnotateCommonInfo != null) {
            selectedColor = mAnnotateCommonInfo.getColor();
            initialWidth = commonInfo.getWidth();
        }
        isDrawMode = isDrawable;
        initView(context);
    }

    /**
     * Fills the grid with seven presets plus one custom entry, preselects the entry matching
     * selectedColor, and routes taps either to the picker or to setColorCustom.
     */
    public final void initColorList() {
        colorItems = new ArrayList<>();
        // 预设颜色：图标、颜色资源、背景、选中时的背景色
        colorItems.add(new Bounds(2131166019, 2131034145, 2131166018, 2131034322));
        colorItems.add(new Bounds(2131166019, 2131034146, 2131166018, 2131034322));
        colorItems.add(new Bounds(2131166019, 2131034147, 2131166018, 2131034322));
        colorItems.add(new Bounds(2131166019, 2131034148, 2131166018, 2131034322));
        colorItems.add(new Bounds(2131166019, 2131034149, 2131166018, 2131034322));
        colorItems.add(new Bounds(2131166019, 2131034150, 2131166018, 2131034322));
        colorItems.add(new Bounds(2131166019, 2131034151, 2131166018, 2131034322));
        // 最后一项为自定义颜色入口，颜色为实际颜色值，-1 表示打开取色面板
        colorItems.add(new Bounds(2131166019, selectedColor, 2131166021, -1));

        colorAdapter = new ColorAdapter(colorItems, getContext());
        // One column per entry lays all eight colors out in a single row.
        GridLayoutManager layoutManager1 = new GridLayoutManager(hostContext, colorItems.size());
        colorRecycler.setLayoutManager(layoutManager1);
        colorRecycler.setAdapter(colorAdapter);

        int r1 = Color.red(selectedColor);
        int g1 = Color.green(selectedColor);
        int b1 = Color.blue(selectedColor);

        for (int i = 0; i < colorItems.size(); i++) {
            int color2 = colorItems.get(i).getColor();
            // Presets hold color resource ids that must be resolved before comparing, while the
            // entry whose bottom is -1 holds a raw color value and is compared as is.
            if (colorItems.get(i).getBottom() != -1)
                color2 = ColorResolver.getColor(hostContext, color2);
            int r2 = Color.red(color2);
            int g2 = Color.green(color2);
            int b2 = Color.blue(color2);

            int differRed = Math.abs(r2 - r1);
            int differGreen = Math.abs(g2 - g1);
            int differBlue = Math.abs(b2 - b1);

            // Each channel may differ by up to 2, e.g. (255,0,0) matches (253,2,1). The loop stops
            // at the first match, so a preset wins over the custom entry.
            if (differRed <= 2 && differGreen <= 2 && differBlue <= 2) {
                colorAdapter.setSelectedPosition(i);
                colorAdapter.notifyDataSetChanged();
                break;
            }
        }

        colorAdapter.setListener3(new ColorAdapter.OnColorClickListener() {
            @Override
            public void onItemClick(ColorAdapter.ViewHolder holder, int position) {
                // getAdapterPosition can return -1 for an item no longer bound, so out-of-range
                // positions are ignored.
                if (position >= 0 && position < colorItems.size()) {
                    Bounds color = colorItems.get(position);
                    if (color != null) {
                        // The custom entry opens the picker instead of applying a color; the color
                        // is applied later from the picker's listener.
                        if (color.getBottom() == -1) {
                            animatePanels(true);
                        } else {
                            int colorValue = color.getColor();
                            if (colorValue != -1)
                                colorValue = ColorResolver.getColor(hostContext, colorValue);
                            setColorCustom(colorValue);
                        }
                        // The tapped entry is highlighted in both cases, so the custom entry stays
                        // selected while the picker is open.
                        colorAdapter.setSelectedPosition(position);
                        colorAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    public AppCompatSeekBar textSizeSeekBar;
    public TextView sizeValueText;
    public Context hostContext;

    public final void initView(Context context) {
        hostContext = context;
        // Attaching to this makes the inflated views children of this layout, so the findViewById
        // calls below search inside it.
        View view = LayoutInflater.from(context).inflate(2131427404, this, true);

        this.colorRecycler = view.findViewById(2131230845);
        this.mainPanel = view.findViewById(2131230854);
        this.colorPanel = view.findViewById(2131230850);
        this.colorPicker = view.findViewById(2131230980);

        // This control closes the color panel and slides the main panel back into place.
        view.findViewById(2131230849).setOnClickListener(v -> animatePanels(false));

        this.titleView = view.findViewById(2131230894);

        // 找到 AppCompatSeekBar
        textSizeSeekBar = view.findViewById(2131231720);

        // 找到 TextView
        sizeValueText = view.findViewById(2131231964);

        titleView.setText(2131689527);

        // initColorList must run after the recycler and hostContext are set, and initColorPicker
        // after initColorList, since its listener edits colorItems and colorAdapter.
        initSeekBar();
        initColorList();
        initColorPicker(view);
    }

    public final void animatePanels(boolean showColorPicker) {
        if (showColorPicker) {
            // Both panels move by this view's current width over 300 ms, so the main panel leaves
            // to the left while the color panel enters from the right edge.
            mainPanel.animate().x(-getWidth()).setDuration(300);
            colorPanel.setX(getWidth());
            colorPanel.setVisibility(View.VISIBLE);
            colorPanel.animate().x(0).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The main panel is hidden only after the slide finishes, so it stays visible
                    // during the motion; the picker is then synced to the current color.
                    mainPanel.setVisibility(View.GONE);
                    colorPicker.setSelectColor(selectedColor);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            // The main panel is made visible before it slides back, because the forward path set
            // it to GONE.
            mainPanel.setVisibility(View.VISIBLE);
            mainPanel.animate().x(0).setDuration(300);

            colorPanel.animate().x(getWidth()).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    colorPanel.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    /**
     * In draw mode the draw tool's paint color is also updated and the page is redrawn; in both
     * modes the text task tool receives the color. selectedColor is updated afterwards, and the
     * menu is asked to refresh for the current annotationMode.
     */
    public void setColorCustom(int colorValue) {
        if (isDrawMode) {
            DrawTextTool.getInstance().setSelectPaintColor(colorValue);
            if (pdfView != null)
                pdfView.redraw();
            TextAnnotateTaskTool.getInstance().setTextColor(colorValue);
        } else {
            TextAnnotateTaskTool.getInstance().setTextColor(colorValue);
        }
        selectedColor = colorValue;
        if (annotationMenu != null)
            annotationMenu.updateAnnotationColor(annotationMode);
    }

    public final void initColorPicker(View view) {
        colorPicker.setColorSelect(new ColorPickerView.OnColorSelectListener() {
            @Override
            public void onColorSelected(int color) {
                // The picked color is stored on the last grid entry, which is the custom one, so
                // its swatch shows the new color.
                colorItems.get(colorItems.size() - 1).setTop(color);
                setColorCustom(color);
                // Only the custom item is rebound, so its tint is refreshed without redrawing the
                // whole grid.
                colorAdapter.notifyItemChanged(colorItems.size() - 1);
            }
        });
    }

    public float  textSize;

    /**
     * The seek bar's listener is attached before the initial progress is set. As a result,
     * setProgress below can already trigger onProgressChanged and its redraw.
     */
    public final void initSeekBar() {
        // 字号范围 4 ~ 72，进度值加 4 即为字号

        textSizeSeekBar.setMax(72 - 4);
        textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 滑动过程中实时更新 UI
                textSize = (progress  + 4);
                // Formatting a float with %s prints a decimal, so a size of 12 shows as "12.0pt".
                sizeValueText.setText(String.format("%spt", textSize));

                if (pdfView != null) {
                    // The redraw happens on every step, but the size is committed to the task tool
                    // only when dragging stops.
                    pdfView.redraw();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 开始拖动时，禁止父 View 拦截事件
                seekBar.getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 结束拖动时，保存最终的字号
                TextAnnotateTaskTool.getInstance().setTextSize(textSize);
                // 停止拖动时，恢复父 View 拦截事件
                seekBar.getParent().requestDisallowInterceptTouchEvent(false);
            }
        });
        Logger.log("progress", initialWidth);
        // Example: an initialWidth of 12 gives progress 8 and a textSize of 12. With the default
        // of -1, ProgressBar clamps the progress of -5 to 0, so the size becomes 4.
        textSizeSeekBar.setProgress((int) (initialWidth - 4));
        textSize = (textSizeSeekBar.getProgress() + 4);
        // The label is set directly because onProgressChanged does not fire when the progress is
        // already at the requested value.
        sizeValueText.setText(String.format("%spt", textSize));
    }


    /**
     * Binds the color entries to checkable icons and reports taps through the listener.
     * selectedPosition decides which background is highlighted.
     */
    public static class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {
        public List<Bounds> items;
        /**
         * -1 means no entry is highlighted, which happens when no entry matched the starting
         * color.
         */
        public int selectedPosition = -1; // 选中的位置
        public Context context;

        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
        }

        public interface OnColorClickListener {
            void onItemClick(ViewHolder holder, int position);
        }

        public OnColorClickListener listener;

        public void setListener3(OnColorClickListener listener) {
            this.listener = listener;
        }

        public ColorAdapter(List<Bounds> items, Context context) {
            this.items = items;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(2131427465, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Bounds item = items.get(position);
            if (item != null) {
                holder.icon.setImageResource(item.getLeft());

                // 最后一项保存的是实际颜色值，其余为颜色资源
                if (position != items.size() - 1)
                    holder.icon.setImageTintList(ColorResolver.getColorStateList(context, item.getColor()));
                else holder.icon.setImageTintList(ColorStateList.valueOf(item.getColor()));
                holder.icon.setBackgroundResource(item.getRight());

                // Only entries with a bottom other than -1 get a background tint: the selected
                // entry uses its bottom color resource, and the others are transparent.
                if (item.getBottom() != -1) {
                    holder.icon.setBackgroundTintList(ColorResolver.getColorStateList(context, selectedPosition == position ? item.getBottom() : R.color.transparent));
                }


                holder.icon.setOnClickListener(v -> {
                    // The position is read when the tap happens rather than when the item is
                    // bound, so it stays correct after items shift.
                    if (listener != null) listener.onItemClick(holder, holder.getAdapterPosition());
                });
            }

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public CheckableImageView icon;

            public ViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(2131230845);
            }
        }
    }
}
