/*
 * A RelativeLayout settings panel for the marker pen annotation, with width and opacity seek bars,
 * a row of preset colors plus one custom entry that slides in a color picker panel, and a switch
 * for drawing horizontal lines. initView inflates the layout, then runs initSeekBars,
 * initColorList and initColorPicker in that order, seeding each control from the color, width and
 * opacity fields set by the constructor. Each drag is pushed to the DrawMarkPenTool singleton for
 * preview, followed by a pdfView redraw. On release, editing mode sends the value to
 * AnnotationTaskTool for the current annotation; otherwise width and opacity are saved as
 * preferences and MarkerPenTaskTool.addNewAnnotation is called.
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
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.pdf.R;
import com.lannorel.pdf.model.annotate.AnnotateCommonInfo;
import com.lannorel.pdf.tools.drawtool.annotation.DrawMarkPenTool;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.tools.task.annotation.MarkerPenTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.PDFViewPreferenceUtil;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.view.PDFView;

import java.util.ArrayList;
import java.util.List;

import unnamed.Bounds;
import unnamed.ColorResolver;
import unnamed.Logger;

public class AnnotationMarkerPenView extends RelativeLayout {
    public LinearLayout mainPanel;
    public LinearLayout colorPanel;
    public RecyclerView colorList;
    public ColorPickerView colorPicker;
    public TextView titleText;
    public AppCompatSeekBar widthSeekBar;
    public TextView widthText;
    public AppCompatSeekBar opacitySeekBar;
    public TextView opacityText;
    public SwitchCompat drawLineSwitch;
    public AnnotationMode mode;
    public AnnotateCommonInfo info;
    public List<Bounds> colorItems;
    public MarkerColorAdapter colorAdapter;
    /**
     * Current pen color as an ARGB value, replaced by the annotation info's color when given; used
     * to preselect a list entry and the color picker.
     */
    public int color = Color.WHITE;
    public Context viewContext;
    /**
     * Width in points; -1 means unset. initSeekBars turns -1 into progress (int)(-1.5) = -1, which
     * the seek bar clamps to 0, so the pen shows 1pt.
     */
    public float width = -1;
    /**
     * Opacity from 0 to 1; -1 gives progress (int)(-99.5) = -99, clamped to 0. In editing mode it
     * also holds the value before the next opacity change.
     */
    public float opacity = -1;
    /**
     * Width in points as shown in widthText, always widthSeekBar progress + 1, so from 1 to 36.
     */
    public float strokeWidth;
    public PDFView pdfView;
    public AnnotationMenu annotationMenu;
    /**
     * Chooses whether changes edit the existing annotation (true) or update defaults and start a
     * new annotation (false).
     */
    public boolean editing;

    /**
     * Layout-inflation constructors leave mode, info and pdfView null, and width and opacity at
     * -1.
     */
    public AnnotationMarkerPenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AnnotationMarkerPenView(Context context, PDFView pdfView, AnnotationMode mode, AnnotateCommonInfo annotationInfo, boolean isEditingAnnotation) {
        super(context);
        this.mode = mode;
        this.info = annotationInfo;
        this.pdfView = pdfView;
        // These fields must be set before initView, because initView seeds the seek bars and the
        // color selection from them.
        if (info != null) {
            color = info.getColor();
            width = info.getWidth();
            opacity = info.getOpacity();
        }

        editing = isEditingAnnotation;
        initView(context);
    }

    public AnnotationMarkerPenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Items whose getBottom() is -1 are treated as the custom entry; for the others getColor() is
     * a color resource id resolved through ColorResolver.
     */
    public final void initColorList() {
        colorItems = new ArrayList<>();
        colorItems.add(new Bounds(R.drawable.shape_circle, R.color.markPenColor_yellow, R.drawable.circle, R.color.transparent));
        colorItems.add(new Bounds(R.drawable.shape_circle, R.color.markPenColor_tomato, R.drawable.circle, R.color.transparent));
        colorItems.add(new Bounds(R.drawable.shape_circle, R.color.markPenColor_greenyellow, R.drawable.circle, R.color.transparent));
        colorItems.add(new Bounds(R.drawable.shape_circle, R.color.markPenColor_skyblue, R.drawable.circle, R.color.transparent));
        colorItems.add(new Bounds(R.drawable.shape_circle, R.color.markPenColor_deepskyblue, R.drawable.circle, R.color.transparent));
        colorItems.add(new Bounds(R.drawable.shape_circle, R.color.markPenColor_fuchsia, R.drawable.circle, R.color.transparent));
        colorItems.add(new Bounds(R.drawable.shape_circle, R.color.markPenColor_darkgrey, R.drawable.circle, R.color.transparent));
        // last is colors segment
        colorItems.add(new Bounds(R.drawable.shape_circle, color, R.drawable.ic_color_segment, -1));
        colorAdapter = new MarkerColorAdapter(colorItems, getContext());
        // The span count equals the item count, so all eight entries sit in a single row.
        GridLayoutManager manager = new GridLayoutManager(viewContext, colorItems.size());
        colorList.setLayoutManager(manager);
        colorList.setAdapter(colorAdapter);
        // Preselects the entry matching the current color; e.g. current (250,200,10) against an
        // entry of (252,199,10) differs by 2,1,0 and is selected, while a difference of 3 in any
        // channel is not.
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        for (int i = 0; i < colorItems.size(); i++) {
            int tempColor = colorItems.get(i).getColor();
            if (colorItems.get(i).getBottom() != -1) {
                tempColor = ColorResolver.getColor(viewContext, tempColor);
            }
            int r1 = Color.red(tempColor);
            int g1 = Color.green(tempColor);
            int b1 = Color.blue(tempColor);
            int errorR = Math.abs(r1 - r);
            int errorG = Math.abs(g1 - g);
            int errorB = Math.abs(b1 - b);
            // Alpha is ignored, and each RGB channel may differ by up to 2. The loop stops at the
            // first match, so a preset wins over the custom entry.
            if (errorR <= 2 && errorG <= 2 && errorB <= 2) {

                colorAdapter.setSelectedPosition(i);
                colorAdapter.notifyDataSetChanged();
                break;
            }
        }
        colorAdapter.setOnItemClickListener(new MarkerColorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MarkerColorAdapter.ColorViewHolder holder, int position) {
                // getAdapterPosition can be -1 once the holder is detached, so out-of-range
                // positions are ignored.
                if (position < 0 || position >= colorItems.size()) return;
                Bounds item = colorItems.get(position);
                if (item == null) return;
                // The custom entry only opens the picker; its color is applied later in
                // onColorSelected, but it is still marked selected below.
                if (item.getBottom() == -1) {
                    // custom color segment opens the color picker
                    switchPanel(true);
                } else {
                    // Shadows the color field; setColorCustom stores the chosen value into the
                    // field.
                    int color = Color.WHITE;
                    if (item.getColor() != -1) {
                        color = ColorResolver.getColor(viewContext, item.getColor());
                    }
                    setColorCustom(color);
                }
                colorAdapter.setSelectedPosition(position);
                colorAdapter.notifyDataSetChanged();
            }
        });
    }

    public final void initSeekBars() {
        // A maximum of 35 maps progress 0..35 onto 1..36 pt; opacity progress 0..100 is a
        // percentage.
        widthSeekBar.setMax(36 - 1);
        opacitySeekBar.setMax(100);
        widthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress 0 is 1pt
                strokeWidth = progress + 1;
                // strokeWidth is a float, so progress 11 shows as "12.0pt".
                widthText.setText(String.format("%spt", strokeWidth));
                // The preview paint works in pixels, so points are converted with the screen
                // density.
                float pxWidth = Util.toPxValue(Util.getDensityDPI(viewContext), strokeWidth);
                DrawMarkPenTool.getInstance().setSelectPaintWidth(pxWidth);

                if (pdfView != null) {
                    pdfView.redraw();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops a scrolling parent from taking over the drag.
                seekBar.getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (editing) {
                    // In editing mode the new width goes to the selected annotation; otherwise it
                    // becomes the saved default for the marker pen.
                    AnnotationTaskTool.getInstance().setAnnotateWidth(AnnotationMode.markerPen, strokeWidth, false);
                } else {
                    PDFViewPreferenceUtil.setAnnotationWidth(AnnotationMode.markerPen.name(), strokeWidth);
                    seekBar.getParent().requestDisallowInterceptTouchEvent(false);
                    MarkerPenTaskTool.getInstance().addNewAnnotation();
                }
            }
        });
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                opacityText.setText(String.format("%s%%", progress));
                // Progress 75 gives alpha 0.75, sent to both the draw tool and the task tool so
                // the preview and new strokes agree.
                float opacity = progress / 100.f;
                DrawMarkPenTool.getInstance().setSelectPaintAlpha(opacity);
                MarkerPenTaskTool.getInstance().setAlpha(opacity);

                if (pdfView != null) {
                    pdfView.redraw();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (editing) {
                    // Passes the previous opacity and the new one, then stores the new value so
                    // the next release reports the correct previous value.
                    AnnotationTaskTool.getInstance().setAnnotateAlpha(AnnotationMode.markerPen, opacity, seekBar.getProgress() / 100.f, false);
                    opacity = seekBar.getProgress() / 100.f;
                } else {
                    PDFViewPreferenceUtil.setAnnotationOpacity(AnnotationMode.markerPen.name(), seekBar.getProgress() / 100.f);
                    seekBar.getParent().requestDisallowInterceptTouchEvent(false);
                    MarkerPenTaskTool.getInstance().addNewAnnotation();
                }
            }
        });
        // The listeners are already attached, so setProgress also runs onProgressChanged when the
        // value changes; e.g. width 4.6 gives (int)(4.1) = 4, i.e. 5pt.
        Logger.log("progress", width);
        widthSeekBar.setProgress((int) (width - 1 + 0.5f));
        // Recomputed here because onProgressChanged does not run when the progress stays
        // unchanged, e.g. at 0.
        strokeWidth = widthSeekBar.getProgress() + 1;
        widthText.setText(String.format("%spt", strokeWidth));
        // Rounds to the nearest percent: 0.374 gives (int)(37.9) = 37.
        int progress = (int) (opacity * 100 + 0.5f);
        Logger.log("progress", progress);
        opacitySeekBar.setProgress(progress);
    }

    public final void initView(Context context) {
        viewContext = context;
        // Every view lookup must come before the init calls below, which use these views.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_annotation_mark_pen, this, true);
        colorList = view.findViewById(R.id.colorList);
        mainPanel = view.findViewById(R.id.mainPanel);
        colorPanel = view.findViewById(R.id.colorPanel);
        colorPicker = view.findViewById(R.id.colorPicker);
        drawLineSwitch = view.findViewById(R.id.draw_line_switch);
        // The back control in the color panel returns to the main panel.
        view.findViewById(R.id.backColorPick).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                switchPanel(false);
            }
        });
        titleText = view.findViewById(R.id.titleText);
        widthSeekBar = view.findViewById(R.id.widthSeekBar);
        widthText = view.findViewById(R.id.widthText);
        opacitySeekBar = view.findViewById(R.id.opacitySeekBar);
        opacityText = view.findViewById(R.id.opacityText);
        titleText.setText(R.string.markPen);
        initSeekBars();
        initColorList();
        initColorPicker(view);
        // The saved state is set before the listener is attached, so setChecked does not send it
        // back to the tool.
        drawLineSwitch.setChecked(MarkerPenTaskTool.getInstance().isDrawHorizontalLine());
        drawLineSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                MarkerPenTaskTool.getInstance().enableDrawHorizontalLine(b);
            }
        });
    }

    /**
     * Slides the two panels sideways over 300 ms using this view's width: the main panel leaves to
     * the left while the color panel enters from the right, and the reverse when going back.
     */
    public final void switchPanel(boolean isSwitchToColorPanel) {
        if (isSwitchToColorPanel) {
            mainPanel.animate().x(-getWidth()).setDuration(300);
            colorPanel.setX(getWidth());
            colorPanel.setVisibility(VISIBLE);
            colorPanel.animate().x(0).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The main panel is hidden only after the slide ends; the picker is then
                    // preset to the current color field.
                    mainPanel.setVisibility(GONE);
                    //pre-select color
                    colorPicker.setSelectColor(color);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        } else {
            // Made visible before it slides in, since it was set GONE when the color panel opened.
            mainPanel.setVisibility(VISIBLE);
            mainPanel.animate().x(0).setDuration(300);
            colorPanel.animate().x(getWidth()).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    colorPanel.setVisibility(GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }

    /**
     * Applies a color. In editing mode it updates the preview paint, redraws and changes the
     * current annotation with false as the last flag; otherwise addNewAnnotation is called first,
     * then the color is set with true. Either way the color field and any attached menu are
     * updated for this mode.
     */
    public void setColorCustom(int color) {
        if (editing) {
            DrawMarkPenTool.getInstance().setSelectPaintColor(color);
            if (pdfView != null) {
                pdfView.redraw();
            }

            AnnotationTaskTool.getInstance().setAnnotateColor(mode, color, false);
        } else {
            MarkerPenTaskTool.getInstance().addNewAnnotation();
            AnnotationTaskTool.getInstance().setAnnotateColor(mode, color, true);
        }
        this.color = color;
        if (annotationMenu != null) {
            annotationMenu.updateAnnotationColor(mode);
        }
    }

    /**
     * A picked color is stored on the custom entry through setTop and applied, and only that last
     * row is rebound so its tint refreshes.
     */
    public final void initColorPicker(View view) {
        colorPicker.setColorSelect(new ColorPickerView.OnColorSelectListener() {
            @Override
            public void onColorSelected(int color) {
                // update segment's color
                colorItems.get(colorItems.size() - 1).setTop(color);
                // notify colors adapter to update segment color
                setColorCustom(color);
                colorAdapter.notifyItemChanged(colorItems.size() - 1);
            }
        });
    }

    /**
     * Binds each Bounds to a CheckableImageView: icon from getLeft, background from getRight, and
     * a tint from getColor. That value is a resource id for presets but a literal color for the
     * last entry.
     */
    public static class MarkerColorAdapter extends RecyclerView.Adapter<MarkerColorAdapter.ColorViewHolder> {
        public List<Bounds> items;
        public Context context;

        public void setOnItemClickListener(OnItemClickListener l) {
            listener = l;
        }

        public class ColorViewHolder extends RecyclerView.ViewHolder {
            public CheckableImageView image;

            public ColorViewHolder(@NonNull View itemView) {
                super(itemView);
                // The image view inside each item layout has the id colorList.
                image = itemView.findViewById(R.id.colorList);
            }
        }

        public interface OnItemClickListener {
            void onItemClick(ColorViewHolder holder, int position);
        }

        public MarkerColorAdapter(List<Bounds> items, Context context) {
            this.items = items;
            this.context = context;
        }

        @NonNull
        @Override
        public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_color_picker_item, null);
            return new ColorViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ColorViewHolder holder, final int position) {
            Bounds bounds = items.get(position);
            if (bounds == null) return;
            holder.image.setImageResource(bounds.getLeft());
            if (position != items.size() - 1) {
                // set image tint
                holder.image.setImageTintList(ColorResolver.getColorStateList(context, bounds.getColor()));
            } else {
                // The custom entry holds a literal ARGB value rather than a resource id, so it is
                // wrapped directly.
                holder.image.setImageTintList(ColorStateList.valueOf(bounds.getColor()));
            }
            holder.image.setBackgroundResource(bounds.getRight());
            // A selected preset gets its background tinted with its own color and the others stay
            // transparent; the custom entry gets no background tint.
            if (bounds.getBottom() != -1) {
                //set background tint
                holder.image.setBackgroundTintList(
                        ColorResolver.getColorStateList(context, selectedPosition == position ? bounds.getColor() : R.color.transparent));
            }
            holder.image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read at click time, not captured at bind time, because
                        // the holder may be rebound to another position.
                        listener.onItemClick(holder, holder.getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * -1 means no entry selected; callers set it and then call notifyDataSetChanged so the
         * backgrounds refresh.
         */
        public int selectedPosition = -1;
        public OnItemClickListener listener;

        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
        }
    }

    public AnnotationMenu getAnnotationMenu() {
        return annotationMenu;
    }

    /**
     * Optional; when it is null, setColorCustom skips the menu update.
     */
    public void setAnnotationMenu(AnnotationMenu annotationMenu) {
        this.annotationMenu = annotationMenu;
    }
}
