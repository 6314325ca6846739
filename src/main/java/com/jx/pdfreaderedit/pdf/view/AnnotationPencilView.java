/*
 * Builds the pencil annotation settings panel: a stroke-width seek bar, a grid of color swatches,
 * and a second panel holding a color picker that slides in over the main one. Width drags update
 * DrawPenTool's paint width and redraw pdfView live. When the drag is released, the width is
 * either handed to AnnotationTaskTool (drawMode) or saved as a preference before
 * PencilTaskTool.addNewAnnotation runs. Every color choice, from a preset swatch or the picker,
 * goes through setColorCustom, which pushes the color to the tools, stores it in the color field
 * and tells annotationMenu. init must run after color and initialWidth are set, because the seek
 * bar and swatch preselection read them.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.pdf.R;
import com.lannorel.pdf.model.annotate.AnnotateCommonInfo;
import com.lannorel.pdf.tools.drawtool.annotation.DrawPenTool;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.tools.task.annotation.PencilTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.PDFViewPreferenceUtil;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.view.PDFView;

import java.util.ArrayList;
import java.util.List;

import unnamed.Bounds;
import unnamed.ColorResources;
import unnamed.LogUtil;

public class AnnotationPencilView extends RelativeLayout {
    public Context context;
    public PDFView pdfView;

    /**
     * Passed to AnnotationTaskTool and annotationMenu on color changes; it stays null when the
     * view is built through an AttributeSet constructor.
     */
    public AnnotationMode mode;
    public AnnotateCommonInfo info;

    /**
     * Current color. It seeds the swatch preselection and the custom swatch, and it is handed to
     * the picker each time the color panel opens.
     */
    public int color = Color.WHITE;
    public float width;
    /**
     * -1 means no info was given; initWidthSeekBar then ends up at progress 0, which is 1pt.
     */
    public float initialWidth = -1;
    public List<Bounds> colorItems;
    public RecyclerView colorList;
    public ColorAdapter colorAdapter;
    public TextView titleText;
    public AppCompatSeekBar widthSeekBar;
    public TextView widthText;
    public LinearLayout mainPanel;
    public ColorPickerView colorPicker;
    public LinearLayout colorPanel;
    /**
     * Chooses the tool path: true applies width and color to DrawPenTool and AnnotationTaskTool
     * without adding an annotation; false goes through PencilTaskTool.addNewAnnotation.
     */
    public boolean drawMode;

    /**
     * Optional; when set, it is told about every color change through updateAnnotationColor.
     */
    public AnnotationMenu annotationMenu;

    public AnnotationMenu getAnnotationMenu() {
        return annotationMenu;
    }


    public void setAnnotationMenu(AnnotationMenu annotationMenu) {
        this.annotationMenu = annotationMenu;
    }
    /**
     * mode, info and drawMode are assigned before init because initWidthSeekBar and initColorList
     * read color, initialWidth and drawMode right away.
     */
    public AnnotationPencilView(Context context, PDFView pdfView, AnnotationMode mode, AnnotateCommonInfo info, boolean drawMode) {

        super(context);
        this.mode = mode;
        this.info = info;
        this.pdfView = pdfView;
        if (info != null) {
            color = this.info.getColor();
            initialWidth = this.info.getWidth();
        }
        this.drawMode = drawMode;
        init(context);
    }

    /**
     * Inflation constructors leave mode null, drawMode false, color white and initialWidth -1.
     */
    public AnnotationPencilView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public AnnotationPencilView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Seven preset swatches hold color resource ids and a checked-background resource in bottom.
     * The eighth has bottom -1, which every check here uses to recognise the custom swatch.
     */
    public final void initColorList() {
        colorItems = new ArrayList<>();
        colorItems.add(new Bounds(R.drawable.annotation_color, R.color.color_black, R.drawable.annotation_color_bg, R.color.color_theme_items_checked));
        colorItems.add(new Bounds(R.drawable.annotation_color, R.color.color_purple, R.drawable.annotation_color_bg, R.color.color_theme_items_checked));
        colorItems.add(new Bounds(R.drawable.annotation_color, R.color.color_blue, R.drawable.annotation_color_bg, R.color.color_theme_items_checked));
        colorItems.add(new Bounds(R.drawable.annotation_color, R.color.color_green, R.drawable.annotation_color_bg, R.color.color_theme_items_checked));
        colorItems.add(new Bounds(R.drawable.annotation_color, R.color.color_yellow, R.drawable.annotation_color_bg, R.color.color_theme_items_checked));
        colorItems.add(new Bounds(R.drawable.annotation_color, R.color.color_orange, R.drawable.annotation_color_bg, R.color.color_theme_items_checked));
        colorItems.add(new Bounds(R.drawable.annotation_color, R.color.color_red, R.drawable.annotation_color_bg, R.color.color_theme_items_checked));
        // Last entry is the custom color swatch; it holds a raw color instead of a color resource
        colorItems.add(new Bounds(R.drawable.annotation_color, color, R.drawable.annotation_custom_color, -1));
         colorAdapter  = new ColorAdapter(colorItems, getContext());
        // One column per swatch, so all eight sit in a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, colorItems.size());
        colorList.setLayoutManager(gridLayoutManager);
        colorList.setAdapter(colorAdapter);
        // Preselect the first swatch whose color is within 2 per channel of the current color
        int redSelect = Color.red(color), blueSelect = Color.blue(color), greenSelect = Color.green(color);
        for (int i = 0; i < colorItems.size(); i++) {
            int col = colorItems.get(i).getColor();
            // Only preset swatches hold resource ids that need resolving; the custom swatch
            // already holds a raw color.
            if (colorItems.get(i).getBottom() != -1) col = ColorResources.getColor(context, col);
            int red = Color.red(col), blue = Color.blue(col), green = Color.green(col);
            int redOff = Math.abs(red - redSelect),
                    greenOff = Math.abs(green - greenSelect),
                    blueOff = Math.abs(blue - blueSelect);
            if (redOff <= 2 && greenOff <= 2 && blueOff <= 2) {
                // If several swatches match, the first one wins, so a preset swatch is preferred
                // over the custom swatch.
                colorAdapter.setSelectedPosition(i);
                colorAdapter.notifyDataSetChanged();
                break;
            }
        }
        // Clicks on the custom swatch only open the picker panel; the color changes later, when
        // the picker reports a selection.
        colorAdapter.setOnItemClickListener(new ColorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ColorAdapter.ColorViewHolder holder, int position) {
                // getAdapterPosition can return -1 while the list is updating, so out-of-range
                // positions are ignored.
                if (position < 0 || position >= colorItems.size()) return;
                Bounds item = colorItems.get(position);
                if (item == null) return;
                if (item.getBottom() == -1 ) {
                    switchPanel(true);
                } else {
                    // A preset's resource id is resolved to its actual color before it reaches the
                    // tools.
                    setColorCustom(item.getColor() == -1 ? -1 : ColorResources.getColor(context, item.getColor()));
                }
                // A full refresh is used because both the old and the new selected swatch must
                // rebind their background tint.
                colorAdapter.setSelectedPosition(position);
                colorAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Progress 0 to 11 maps to a width of 1 to 12pt.
     */
    public final void initWidthSeekBar() {
        widthSeekBar.setMax(11);
        widthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
                // For example, progress 3 gives 4.0, shown as "4.0pt" because %s prints the float
                // as is.
                width = (float) (progress + 1);
                widthText.setText(String.format("%spt", width));
                // The pen tool works in pixels, so the point width is converted with the screen
                // density before the redraw.
                float pxWidth = Util.toPxValue(Util.getDensityDPI(context), width);
                DrawPenTool.getInstance().setSelectPaintWidth(pxWidth);
                if(pdfView != null){
                    pdfView.redraw();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar sb) {
                // Stops a scrolling parent from taking the drag away from the seek bar.
                sb.getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar sb) {
                // Persisting happens only on release, not on every progress step.
                if (drawMode) {
                    AnnotationTaskTool.getInstance().setAnnotateWidth(AnnotationMode.pencil, width, false);
                } else {
                    // Stored under the enum name, so it is a per-mode preference.
                    PDFViewPreferenceUtil.setAnnotationWidth(AnnotationMode.pencil.name(), width);
                    sb.getParent().requestDisallowInterceptTouchEvent(false);
                    PencilTaskTool.getInstance().addNewAnnotation();
                }
            }
        });

        LogUtil.log("progress", initialWidth);
        // Rounds to the nearest step: an initialWidth of 3.6 gives progress 3, which is 4pt. With
        // no info, initialWidth stays -1, so this asks for -1 and the seek bar clamps it to 0. The
        // listener only runs when the progress actually changes, so width and its label are set here too.
        widthSeekBar.setProgress((int) (initialWidth - 1 + 0.5f));
        width = widthSeekBar.getProgress() + 1;
        widthText.setText(String.format("%spt", width));
    }

    /**
     * The two panels swap by sliding horizontally across the view's own width; the panel that is
     * moved out is set to GONE once its animation ends.
     */
    public final void switchPanel(boolean show) {
        if (show) {
            mainPanel.animate().x(-getWidth()).setDuration(300);
            colorPanel.setX(getWidth());
            colorPanel.setVisibility(VISIBLE);
            // view.animate() reuses one animator per view, so this listener stays attached until
            // the hide branch below replaces it.
            colorPanel.animate().x(0).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mainPanel.setVisibility(GONE);
                    // The picker is given the current color only after the slide ends, when the
                    // panel is fully on screen.
                    colorPicker.setSelectColor(color);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            mainPanel.setVisibility(VISIBLE);
            mainPanel.animate().x(0).setDuration(300);
            // Setting a listener here also replaces the show-branch listener, which otherwise
            // would hide mainPanel and reset the picker again at the end of this animation.
            colorPanel.animate().x(getWidth()).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    colorPanel.setVisibility(GONE);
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
     * The context field is assigned first, because initColorList uses it for the layout manager
     * and for resolving colors.
     */
    public final void init(Context context) {
        this.context = context;
        // Attaching to this means rootView is this view itself, so every lookup searches the
        // inflated children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_pencil_annotation, this, true);
        colorList = rootView.findViewById(R.id.color_recycler);
        mainPanel = rootView.findViewById(R.id.panel_main);
        colorPanel = rootView.findViewById(R.id.panel_color);
        colorPicker = rootView.findViewById(R.id.color_picker);
        rootView.findViewById(R.id.back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPanel(false);
            }
        });
        titleText = rootView.findViewById(R.id.title);
        widthSeekBar = rootView.findViewById(R.id.width);
        widthText = rootView.findViewById(R.id.stroke_width);
        titleText.setText(R.string.pencil);
       // The seek bar is set up before the swatches, and the picker listener last, because it
       // writes into colorItems.
       initWidthSeekBar();
        initColorList();
        initColorPickerListener(rootView);
    }

    public final void initColorPickerListener(View rootView) {
        colorPicker.setColorSelect(new ColorPickerView.OnColorSelectListener() {
            @Override
            public void onColorSelected(int color) {
                // The picked color is written into the custom swatch so it is redrawn with that
                // tint; the selected position is not changed here.
                colorItems.get(colorItems.size()-1).setTop(color);
               setColorCustom(color);
                colorAdapter.notifyItemChanged(colorItems.size() - 1);
            }
        });
    }

    /**
     * Receives a resolved color value, never a resource id, and applies it to the tools before
     * storing it.
     */
    public void setColorCustom(int color) {

        // In drawMode the live pen paint is recolored and the page redrawn so the change shows at
        // once.
        if (drawMode) {
            DrawPenTool.getInstance().setSelectPaintColor(color);
            if(pdfView != null){
                pdfView.redraw();
            }
            AnnotationTaskTool.getInstance().setAnnotateColor(mode, color, false);
        } else {
            // addNewAnnotation runs before the color is set, and the final argument differs from
            // the drawMode path.
            PencilTaskTool.getInstance().addNewAnnotation();
            AnnotationTaskTool.getInstance().setAnnotateColor(mode, color, true);
        }

        // Kept so the picker opens on this color the next time the color panel slides in.
        this.color = color;
        if (annotationMenu != null) {
            annotationMenu.updateAnnotationColor(mode);
        }
    }

    /**
     * Binds swatches from a shared list and highlights at most one through selectedPosition;
     * clicks are passed on to a single listener.
     */
    public static class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
        public List<Bounds> items;
        public Context context;
        public OnItemClickListener listener;
        /**
         * -1 means no swatch is highlighted, which is the case when no swatch lies within 2 per
         * channel of the starting color.
         */
        public int selectedPosition = -1;

        public ColorAdapter(List<Bounds> items, Context context) {
            this.items = items;
            this.context = context;
        }

        @NonNull
        @Override
        public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without a parent, so the item layout's root layout parameters are not
            // applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_annotation_color, null);
            return new ColorViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
            Bounds item = items.get(position);
            if (item == null) return;
            holder.image.setImageResource(item.getLeft());
            // Every item except the last is tinted through its color resource; the last holds a
            // raw color and is wrapped directly.
            if (position != items.size() - 1) {
                holder.image.setImageTintList(ColorResources.getColorStateList(context, item.getColor()));
            } else {
                holder.image.setImageTintList(ColorStateList.valueOf(item.getColor()));
            }
            holder.image.setBackgroundResource(item.getRight());
            // Only preset swatches get a highlight: the selected one uses its bottom resource and
            // the rest turn transparent, while the custom swatch keeps its own background.
            if (item.getBottom() != -1)
                holder.image.setBackgroundTintList(ColorResources.getColorStateList(context, selectedPosition == position ? item.getBottom() : R.color.transparent));
            holder.image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read when the click happens rather than captured at bind
                        // time, so it stays correct after the item moves.
                        listener.onItemClick(holder, holder.getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setSelectedPosition(int i) {
            this.selectedPosition = i;
        }

        public static class ColorViewHolder extends RecyclerView.ViewHolder {
            public CheckableImageView image;

            public ColorViewHolder(@NonNull View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.color_recycler);
            }
        }

        public interface OnItemClickListener {
            void onItemClick(ColorViewHolder holder, int position);
        }


        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.listener = onItemClickListener;
        }
    }

}
