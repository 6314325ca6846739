/*
 * Builds the eraser panel from its binding and marks the stored rubber size and erasing way. The
 * size is read and written as the annotation width under mode.name(), with
 * Const.annotationEraserWidth as the default. The erasing way is read from the stored control
 * type, but a tap on a way goes to EraserTaskV2Tool's shared instance rather than to the
 * preferences. init must run before selectSize or selectType, since both use sizeViews and
 * binding.
 */
package com.jx.pdfreaderedit.pdf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.jx.pdfreaderedit.databinding.BottomSheetFragmentEraserBinding;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.tools.task.annotation.EraserTaskV2Tool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.Const;
import com.lannorel.pdf.utils.PDFViewPreferenceUtil;

/**
 * Eraser panel: five rubber sizes (10 to 30) and two ways of erasing, a whole annotation or only
 * the part touched. The chosen size is saved as the eraser's annotation width, which the eraser
 * reads when it starts; the way of erasing goes to the eraser at once.
 */
public class AnnotateEraserView extends RelativeLayout {
    /**
     * Parallel to sizeViews: the view at index i stands for SIZES[i], so both must keep the same
     * order.
     */
    public static final int[] SIZES = {10, 15, 20, 25, 30};

    public AnnotationMode mode;
    public AnnotationMenu annotationMenu;
    public BottomSheetFragmentEraserBinding binding;
    public CheckableImageView[] sizeViews;

    /**
     * mode.name() is the preferences key under which the width and control type are read and
     * saved.
     */
    public AnnotateEraserView(Context context, AnnotationMode mode) {
        super(context);
        this.mode = mode;
        init(context);
    }

    public AnnotateEraserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When inflated from XML there is no mode argument, so the panel works on the eraser's
        // settings.
        mode = AnnotationMode.eraser;
        init(context);
    }

    public AnnotationMenu getAnnotationMenu() {
        return annotationMenu;
    }

    public void setAnnotationMenu(AnnotationMenu annotationMenu) {
        this.annotationMenu = annotationMenu;
    }

    public final void init(Context context) {
        binding = BottomSheetFragmentEraserBinding.inflate(LayoutInflater.from(context), this, true);
        // Listed in the same order as SIZES, so the loops below can pair them by index.
        sizeViews = new CheckableImageView[] {binding.checkRubberSize10, binding.checkRubberSize15,
                binding.checkRubberSize20, binding.checkRubberSize25, binding.checkRubberSize30};
        // The stored width is a float and is rounded before comparing: 14.6 rounds to 15 and
        // checks the 15 view, while 12 matches no size and leaves every view unchecked.
        float width = PDFViewPreferenceUtil.getAnnotationWidth(mode.name(), Const.annotationEraserWidth);
        for (int i = 0; i < SIZES.length; i++) {
            // A final copy of the size is captured, so each listener keeps its own value.
            final int size = SIZES[i];
            sizeViews[i].setChecked(Math.round(width) == size);
            sizeViews[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectSize(size);
                }
            });
        }
        int type = PDFViewPreferenceUtil.getAnnotationControlType(mode.name(), Const.annotationEraserControlType);
        showType(type);
        binding.checkRubberTypeAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType(AnnotationTaskTool.EraserTypeAll);
            }
        });
        binding.checkRubberTypeApart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType(AnnotationTaskTool.EraserTypeApart);
            }
        });
    }

    /**
     * After the loop at most one view is checked. A size not in SIZES unchecks all five, but it is
     * still saved.
     */
    public void selectSize(int size) {
        for (int i = 0; i < SIZES.length; i++) {
            sizeViews[i].setChecked(SIZES[i] == size);
        }
        PDFViewPreferenceUtil.setAnnotationWidth(mode.name(), size);
    }

    public void selectType(int type) {
        // The check marks are updated before the tool receives the new type.
        showType(type);
        EraserTaskV2Tool.getInstance().setType(type);
    }

    private void showType(int type) {
        // Each call sets both views, so a type equal to neither constant leaves both unchecked.
        binding.checkRubberTypeAll.setChecked(type == AnnotationTaskTool.EraserTypeAll);
        binding.checkRubberTypeApart.setChecked(type == AnnotationTaskTool.EraserTypeApart);
    }
}
