/*
 * Builds the card shown for one annotation: it inflates a layout holding an icon, a page label, an
 * editable content field and a color grid, then fills them from the Annotation passed to the
 * constructor. The constructor stores the annotation before it calls initView, which reads the
 * annotation for the label, icon and text and then calls initColors to build the palette. Picking
 * a swatch writes the new color through AnnotationTaskTool at once and sets OutLineActivity's
 * shared annotationsChanged flag. Typed text stays in the field until a caller reads it with
 * getInputText.
 */
package com.jx.pdfreaderedit.bean;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.utils.Util;
import com.bytedance.ads.convert.R;
import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.pdf.OutLineActivity;
import com.jx.pdfreaderedit.pdf.view.AnnotateMarkUpView;

import java.util.ArrayList;
import java.util.List;

import unnamed.Annotation;
import unnamed.Bounds;
import unnamed.ContextCompat;

public class AddTagView extends RelativeLayout {
    public Annotation annotation;
    public AppCompatEditText editText;
    /**
     * Only the constructor writes this field in this class, setting it to false.
     */
    public boolean modified;

    /**
     * One entry per palette swatch; initColors fills it with seven entries, and getColorRes on
     * each entry gives the swatch color.
     */
    public List<Bounds> colorItems;

    public RecyclerView recyclerView;

    public AnnotateMarkUpView.ColorAdapter colorAdapter;

    public Context context;

    /**
     * The annotation must be assigned before initView runs, because initView and initColors both
     * read it.
     */
    public AddTagView(Context context, Annotation annotation) {
        super(context);

        this.annotation = annotation;
        modified = false;
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // Inflates with attachToRoot set to true, so the returned view is this layout and the
        // lookups below search its new children.
        View view = LayoutInflater.from(context).inflate(2131427491, this, true);
        editText = view.findViewById(R.id.content);
        recyclerView = view.findViewById(R.id.annotateColorChoose);

        ImageView iconView = view.findViewById(R.id.annotation_type);
        TextView textView = view.findViewById(R.id.annotation_page);
        // Appends annotation.getType() plus one to the page string, so a value of 0 shows as the
        // page text followed by 1.
        textView.setText(
                MyApplication.getInstance().getString(com.lannorel.pdf.R.string.page)
                        + (annotation.getType() + 1));
        applyIcon(this.annotation, iconView, editText);
        editText.setText(this.annotation.getContent());

        initColors();
    }

    public final void initColors() {
        colorItems = new ArrayList<>();
        colorItems.add(new Bounds(2131166019, 2131034145, 2131166018, com.lannorel.pdf.R.color.colorPrimary));
        colorItems.add(new Bounds(2131166019, 2131034146, 2131166018, com.lannorel.pdf.R.color.colorPrimary));
        colorItems.add(new Bounds(2131166019, 2131034147, 2131166018, com.lannorel.pdf.R.color.colorPrimary));
        colorItems.add(new Bounds(2131166019, 2131034148, 2131166018, com.lannorel.pdf.R.color.colorPrimary));
        colorItems.add(new Bounds(2131166019, 2131034149, 2131166018, com.lannorel.pdf.R.color.colorPrimary));
        colorItems.add(new Bounds(2131166019, 2131034150, 2131166018, com.lannorel.pdf.R.color.colorPrimary));
        colorItems.add(new Bounds(2131166019, 2131034151, 2131166018, com.lannorel.pdf.R.color.colorPrimary));
        colorAdapter = new AnnotateMarkUpView.ColorAdapter(colorItems, getContext());

        // The span count equals the number of entries, so all seven swatches sit in a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(context,colorItems.size());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(colorAdapter);
        // preselect the palette entry whose color matches the annotation color
        for (int j = 0; j < colorItems.size(); j++) {
            int color1 = colorItems.get(j).getColorRes();
            int color = ContextCompat.getColor(context, color1);
            int r1 = Color.red(color);
            int g1 = Color.green(color);
            int b1 = Color.blue(color);

            int color2 = annotation.getColor();
            int r2 = Color.red(color2);
            int g2 = Color.green(color2);
            int b2 = Color.blue(color2);

            // Compares only red, green and blue, each within 2, so alpha is ignored; for example,
            // a channel of 255 against 253 matches, but 255 against 252 does not. Every matching
            // index is passed to setSelectedPosition, so the highest matching index is the last
            // call.
            int r = Math.abs(r1 - r2);
            int g = Math.abs(g1 - g2);
            int b = Math.abs(b1 - b2);
            if (r <= 2 && g <= 2 && b <= 2) {
                colorAdapter.setSelectedPosition(j);
            }
        }

        colorAdapter.setOnColorClickListener(new AnnotateMarkUpView.ColorAdapter.OnColorClickListener() {
            @Override
            public void onColorClick(AnnotateMarkUpView.ColorAdapter.ColorViewHolder holder, int position) {
                // Rebuilds the swatch color from its three channels only, dropping any alpha in
                // the resource, and stores it for the annotation identified by its end time and
                // then its start time, in that order.
                int colorRes = colorItems.get(position).getColorRes();
                int color = ContextCompat.getColor(context, colorRes);
                int r = Color.red(color);
                int g = Color.green(color);
                int b = Color.blue(color);

                AnnotationTaskTool.getInstance().setAnnotateColor(annotation.getEndTime(), annotation.getStartTime(), Util.makeRGBColor(r,g,b));
                colorAdapter.setSelectedPosition(position);

                // Marks the annotations as changed, so the reader redraws its pages when the list
                // jumps back to it.
                OutLineActivity.annotationsChanged = true;
            }
        });

    }

    public final void applyIcon(Annotation annotation, ImageView iconView, EditText editText) {
        // background and icon drawables per annotation mode
        int backgroundId = 2131165276;
        int imageId = 2131165277;
        switch (annotation.getMode()) {
            case note:
                backgroundId = 2131165279;
                imageId = 2131165280;
                break;
            case areaHighlight:
                backgroundId = 2131166003;
                imageId = 2131166004;
                break;
            case Highlight:
                backgroundId = 2131165274;
                imageId = 2131165275;
                break;
            case underline:
                backgroundId = 2131165286;
                imageId = 2131165287;
                break;
            case strikeout:
                backgroundId = 2131165284;
                imageId = 2131165285;
                break;
            case text:
                backgroundId = 2131166011;
                imageId = 2131166012;
                break;
            case pencil:
                backgroundId = 2131165281;
                imageId = 2131165282;
                break;
        }
        iconView.setImageResource(imageId);
        iconView.setBackgroundResource(backgroundId);
        // The tint uses the annotation color as read when the view is built; a later swatch click
        // does not re-tint the icon here.
        iconView.setBackgroundTintList(ColorStateList.valueOf(annotation.getColor()));
    }

    public AppCompatEditText getEditText() {
        return editText;
    }

    /**
     * Returns the text as currently typed, which can differ from annotation.getContent() once the
     * user has edited it.
     */
    public String getInputText() {
        return editText.getText().toString();
    }

    public void setText(String content) {
        editText.setText(content);
    }
}
