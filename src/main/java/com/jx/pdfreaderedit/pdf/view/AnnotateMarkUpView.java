/*
 * Shows a colour-choice panel for one annotation mode and slides to a custom colour picker when
 * needed. initView inflates the layout, sets the title, builds the swatch list and wires the
 * picker, in that order, because each step uses views found just before it. A tap on a preset
 * swatch sends that colour to the AnnotationTaskTool singleton and tells the attached
 * AnnotationMenu. A tap on the last swatch slides the picker in instead. The picker's choice is
 * then written back into that swatch and applied through setColorCustom.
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.pdf.R;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.Bounds;

public class AnnotateMarkUpView extends RelativeLayout {
    public List<Bounds> colorItems;
    public ColorAdapter colorAdapter;
    public RecyclerView recyclerView;
    /**
     * Changed only by the three-argument constructor and by setColorCustom, so a preset tap does
     * not update it.
     */
    public int currentColor = Color.WHITE;
    public LinearLayout mainPanel;
    public LinearLayout colorPanel;
    public ColorPickerView colorPicker;
    public TextView titleView;
    public AnnotationMode mode;
    public Context hostContext;
    public AnnotationMenu annotationMenu;

    public AnnotateMarkUpView(Context context, AnnotationMode mode, int currentColor) {
        super(context);
        this.mode = mode;
        this.currentColor = currentColor;
        initView(context);
    }

    /**
     * The XML constructors leave mode null, so updateTitle sets no title, and currentColor stays
     * white.
     */
    public AnnotateMarkUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AnnotateMarkUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Must run after recyclerView and hostContext are set, because it installs the layout manager
     * and adapter on that view and resolves colours through that context.
     */
    public final void setupColorList() {
        colorItems = new ArrayList<>();
        colorItems.add(new Bounds(2131166019, 2131034145, 2131166018, 2131034322));
        colorItems.add(new Bounds(2131166019, 2131034146, 2131166018, 2131034322));
        colorItems.add(new Bounds(2131166019, 2131034147, 2131166018, 2131034322));
        colorItems.add(new Bounds(2131166019, 2131034148, 2131166018, 2131034322));
        colorItems.add(new Bounds(2131166019, 2131034149, 2131166018, 2131034322));
        colorItems.add(new Bounds(2131166019, 2131034150, 2131166018, 2131034322));
        colorItems.add(new Bounds(2131166019, 2131034151, 2131166018, 2131034322));
        // The last entry holds a raw colour value and opens the custom colour picker.
        colorItems.add(new Bounds(2131166019, currentColor, 2131166021, -1));
        colorAdapter = new ColorAdapter(colorItems, getContext());
        // The span count equals the item count, so all eight swatches sit in one grid row.
        GridLayoutManager layoutManager = new GridLayoutManager(hostContext, colorItems.size());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(colorAdapter);

        // Preselect the entry whose colour matches the current colour.
        int cR = Color.red(currentColor);
        int cG = Color.green(currentColor);
        int cB = Color.blue(currentColor);
        // The loop stops at the first match, so a preset entry wins over the custom entry.
        for (int i = 0; i < colorItems.size(); i++) {
            int color = colorItems.get(i).getColor();
            // Preset entries hold a resource id that goes through ContextCompat.getColor before
            // comparison. The custom entry (bottom -1) holds a raw colour and is compared as is.
            if (colorItems.get(i).getBottom() != -1) {
                color = ContextCompat.getColor(hostContext, color);
            }

            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            // Tolerance per RGB channel, and alpha is ignored. For example, current (255,200,0)
            // matches a swatch resolving to (254,201,2), since the differences 1, 1 and 2 are all
            // within 2.
            int temp = 2;
            if (Math.abs(r - cR) <= temp && Math.abs(g - cG) <= temp && Math.abs(b - cB) <= temp) {
                // setSelectedPosition already calls notifyDataSetChanged. If nothing matches,
                // selectedPosition stays -1 and no swatch shows a ring.
                colorAdapter.setSelectedPosition(i);
                colorAdapter.notifyDataSetChanged();
                break;
            }
        }

        colorAdapter.setListener(new ColorAdapter.OnColorClickListener() {
            @Override
            public void onColorClick(ColorAdapter.ColorViewHolder holder, int position) {
                if (position >= 0 && position < colorItems.size()) {
                    Bounds bounds = colorItems.get(position);
                    if (bounds != null) {
                        // An entry with bottom -1 opens the picker rather than applying a colour;
                        // the actual colour is applied later by the picker's listener.
                        if (bounds.getBottom() == -1)
                            switchPanels(true);
                        else {
                            // A colour value of -1 falls back to white; otherwise it is treated as
                            // a resource id and resolved through the host context.
                            AnnotationTaskTool.getInstance().setAnnotateColor(mode, ((bounds.getColor()) != -1) ? ContextCompat.getColor(hostContext, bounds.getColor()) : Color.WHITE, true);
                            if (annotationMenu != null)
                                annotationMenu.updateAnnotationColor(mode);
                        }
                        // Runs for both branches, so the custom swatch shows as selected as soon
                        // as the picker opens.
                        colorAdapter.setSelectedPosition(position);
                    }
                }
            }
        });
    }

    /**
     * Modes not named in the switch leave whatever text the title view already has.
     */
    public final void updateTitle() {
        if (mode == null)
            return;
        switch (mode) {
            case Highlight:
                titleView.setText(2131689521);
                break;
            case note:
                titleView.setText(2131689524);
                break;
            case underline:
                titleView.setText(2131689528);
                break;
            case strikeout:
                titleView.setText(2131689526);
                break;
            case areaHighlight:
                titleView.setText(2131689519);
                break;
            case eraser:
                titleView.setText(2131689520);
                break;
            case markerPen:
                titleView.setText(2131689522);
                break;
            case pencil:
                titleView.setText(2131689525);
                break;
            case text:
                titleView.setText(2131689527);
                break;
        }
    }

    public final void initView(Context context) {
        hostContext = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is attached to this RelativeLayout, so the returned view is this layout
        // itself, and the lookups below search the inflated children.
        View view = inflater.inflate(2131427397, this, true);

        recyclerView = view.findViewById(R.id.colorList);
        mainPanel = view.findViewById(R.id.markupPanel);
        colorPanel = view.findViewById(R.id.colorPanel);
        colorPicker = view.findViewById(R.id.colorPicker);
        View backToMarkUp = view.findViewById(R.id.backToMarkUp);
        backToMarkUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                switchPanels(false);
            }
        });

        titleView = view.findViewById(R.id.annotation_name);
        // Needs titleView to be assigned first, and mode must already be set by the constructor
        // for a title to appear.
        updateTitle();

        setupColorList();
        setupColorPicker(view);
    }

    /**
     * Both directions use the current width, so before layout, with a width of 0, the panels stay
     * where they are and only the visibility changes.
     */
    public final void switchPanels(boolean showColorPanel) {
        if (showColorPanel) {
            // The main panel slides off to the left while the colour panel is placed just past the
            // right edge and slides in to 0 over 300 ms.
            mainPanel.animate().x(-getWidth()).setDuration(300);
            colorPanel.setX(getWidth());
            colorPanel.setVisibility(VISIBLE);
            colorPanel.animate().x(0).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Seeds the picker with the last colour applied through setColorCustom or
                    // given to the constructor, then hides the main panel once it is off screen.
                    colorPicker.setSelectColor(currentColor);
                    mainPanel.setVisibility(GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        } else {
            // Made visible before it slides back so it is seen during the animation; the colour
            // panel is hidden only after it has left.
            mainPanel.setVisibility(VISIBLE);
            mainPanel.animate().x(0).setDuration(300);
            // Setting a listener here replaces the one from the opening slide on the colour
            // panel's animator, so the opening end action does not fire again.
            colorPanel.animate().x(getWidth()).setDuration(300)
                    .setListener(new Animator.AnimatorListener() {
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

    public final void setupColorPicker(View view) {
        colorPicker.setColorSelect(new ColorPickerView.ColorSelectListener() {
            @Override
            public void onColorSelected(int color) {
                // Stores the picked colour in the last entry, refreshes only that cell, and
                // applies the colour to the mode.
                colorItems.get(colorItems.size() - 1).setTop(color);
                setColorCustom(color);
                colorAdapter.notifyItemChanged(colorItems.size() - 1);
            }
        });
    }

    /**
     * Pushes the colour to the annotation tool for the current mode, remembers it as currentColor
     * for the next picker opening, and refreshes the menu if one is attached.
     */
    public void setColorCustom(int color) {
        AnnotationTaskTool.getInstance().setAnnotateColor(mode, color, true);
        currentColor = color;
        if (annotationMenu != null)
            annotationMenu.updateAnnotationColor(mode);
    }

    public AnnotationMenu getAnnotationMenu() {
        return annotationMenu;
    }

    public void setAnnotationMenu(AnnotationMenu annotationMenu) {
        this.annotationMenu = annotationMenu;
    }

    /**
     * Renders each Bounds entry as a checkable image. left is the image resource, the colour is
     * the tint, right is the background, and bottom is the tint of the selection ring, or -1 for
     * the custom entry.
     */
    public static class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
        public List<Bounds> colorItems;
        public Context context;
        /**
         * -1 means no swatch is selected.
         */
        public int selectedPosition = -1;
        public OnColorClickListener listener;

        public ColorAdapter(List<Bounds> colorItems, Context context) {
            this.colorItems = colorItems;
            this.context = context;
        }

        @Override
        public ColorAdapter.ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427465, null);
            return new ColorViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ColorViewHolder holder, int position) {
            Bounds bounds = colorItems.get(position);
            if (bounds != null) {
                holder.imageView.setImageResource(bounds.getLeft());
                // Presets hold a colour resource id and the last entry holds a raw colour, so the
                // two need different tint lookups.
                if (position != colorItems.size() - 1) {

                    holder.imageView.setImageTintList(ContextCompat.getColorStateList(context, bounds.getColor()));
                } else {
                    holder.imageView.setImageTintList(ColorStateList.valueOf(bounds.getColor()));
                }

                holder.imageView.setBackgroundResource(bounds.getRight());
                // Only preset entries get a ring; selection shows it in the bottom colour and
                // every other preset gets a transparent tint.
                if (bounds.getBottom() != -1) {
                    holder.imageView.setBackgroundTintList(ContextCompat.getColorStateList(context, selectedPosition == position ? bounds.getBottom() : R.color.transparent));
                }
                holder.imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                            listener.onColorClick(holder, holder.getAdapterPosition());
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return colorItems.size();
        }

        /**
         * Rebinds every swatch, so the old ring is cleared and the new one is drawn.
         */
        public void setSelectedPosition(int position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }

        public void setListener(OnColorClickListener listener) {
            this.listener = listener;
        }

        /**
         * Both aliases store into the one listener field, so the last call wins.
         */
        public void setOnColorClickListener(OnColorClickListener listener) {
            setListener(listener);
        }

        public void setSwatchClickListener(SwatchClickListener listener) {
            setListener(listener);
        }

        public interface OnColorClickListener {
            public void onColorClick(ColorViewHolder viewHolder, int position);
        }

        public interface SwatchClickListener extends OnColorClickListener {
        }

        public class ColorViewHolder extends RecyclerView.ViewHolder {
            public CheckableImageView imageView;

            public ColorViewHolder(View view) {
                super(view);
                // Looks up R.id.colorList within each swatch's own item layout, not in the panel.
                imageView = view.findViewById(R.id.colorList);

            }
        }
    }

}
