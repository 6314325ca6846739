/*
 * A note-editing panel that inflates a layout holding a text field, a background container and a
 * row of colour swatches, then highlights the swatch that matches the annotation's colour. Tapping
 * a colour swatch moves the highlight in the nested adapter. When a dialog has been attached, the
 * tap also passes the resolved colour to that dialog and to the shared annotation task tool.
 * Tapping the text icon clears the input instead. The adapter draws its highlight from
 * selectedPosition, which both the startup matching loop and the click handler set, so setDialog
 * must be called before colour taps can change the annotation.
 */
package com.jx.pdfreaderedit.pdf.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.pdf.R;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.Bounds;
import unnamed.DialogWindow;
import unnamed.ContextCompat;

public class NoteView extends RelativeLayout {
    public DialogWindow dialog;
    public Context context;
    public AppCompatEditText editText;
    public LinearLayout bg;
    public RecyclerView recyclerView;
    public int annotateColor;
    public AnnotationMode annotationMode;
    public ColorAdapter colorAdapter;

    /**
     * Shared by reference with the adapter, so the click handler and onBindViewHolder read the
     * same entries by the same positions.
     */
    public List<Bounds> colorItems;

    public long annotationId;
    public long pageId;

    /**
     * The fields are assigned before initView because initColorList reads annotateColor to choose
     * the starting highlight.
     */
    public NoteView(Context context, AnnotationMode annotationMode, int annotateColor, long annotationId, long pageId) {
        super(context);
        this.annotationMode = annotationMode;
        this.annotateColor = annotateColor;
        this.annotationId = annotationId;
        this.pageId = pageId;
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // With attachToRoot set to true, inflate returns this view, so the lookups below search
        // the children just added to it.
        View  v =  LayoutInflater.from(context).inflate(R.layout.edittext_note_color_list, this, true);
        editText = v.findViewById(R.id.et);
        recyclerView = v.findViewById(R.id.recyclerview);
        bg = v.findViewById(R.id.bg);
        initColorList();
    }

    public final void initColorList() {
        colorItems = new ArrayList<>();
        colorItems.add(new Bounds(R.drawable.color_checkable_bg,R.color.color_red,R.drawable.colorcircle_bg,R.color.white));
        colorItems.add(new Bounds(R.drawable.color_checkable_bg,R.color.color_orange,R.drawable.colorcircle_bg,R.color.white));
        colorItems.add(new Bounds(R.drawable.color_checkable_bg,R.color.color_green,R.drawable.colorcircle_bg,R.color.white));
        colorItems.add(new Bounds(R.drawable.color_checkable_bg,R.color.color_cyan,R.drawable.colorcircle_bg,R.color.white));
        colorItems.add(new Bounds(R.drawable.color_checkable_bg,R.color.color_blue,R.drawable.colorcircle_bg,R.color.white));
        colorItems.add(new Bounds(R.drawable.color_checkable_bg,R.color.color_purple,R.drawable.colorcircle_bg,R.color.white));
        colorItems.add(new Bounds(R.drawable.color_checkable_bg,R.color.color_black,R.drawable.colorcircle_bg,R.color.white));
        colorItems.add(new Bounds(R.drawable.ic_baseline_text_fields_24,2131034471,R.drawable.ic_baseline_text_fields_24,R.color.transparent));

        colorAdapter = new ColorAdapter(colorItems, getContext());
        // The span count equals the item count, so the eight entries become eight columns and
        // every swatch sits on a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, colorItems.size());
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(colorAdapter);

        // Preselect the swatch whose colour matches the annotation colour within 2 per channel
        for (int i=0; i < colorItems.size(); i++) {
            // Every entry is compared, the text icon included. Each match overwrites the
            // selection, so if several swatches match, the last one stays highlighted. If none
            // match, selectedPosition stays at -1.
            int color = colorItems.get(i).getTintColor();
            int iconColor = ContextCompat.getColor(context, color);
            int iconRed = Color.red(iconColor);
            int iconGreen = Color.green(iconColor);
            int iconBlue = Color.blue(iconColor);

            int annotateRed = Color.red(annotateColor);
            int annotateGreen = Color.green(annotateColor);
            int annotateBlue = Color.blue(annotateColor);

            int redDiffDiff = Math.abs(iconRed-annotateRed);
            int greenDiffDiff = Math.abs(iconGreen-annotateGreen);
            int blueDiffDiff = Math.abs(iconBlue-annotateBlue);

            // Each channel may differ by at most 2. For example, an annotation red of 200 matches
            // a swatch red of 202 (difference 2) but not 203 (difference 3). Alpha is not
            // compared.
            if (redDiffDiff <= 2 && greenDiffDiff <= 2 && blueDiffDiff <= 2) {
                colorAdapter.setSelectedPosition(i);
                colorAdapter.notifyDataSetChanged();
            }
        }

        colorAdapter.setOnItemClickListener(new ColorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ColorAdapter.ColorHolder holder, int position) {
                // The text icon is recognised by its drawable resource, not by being the last
                // position.
                Bounds bounds = colorItems.get(position);
                // The last item (text icon) clears the input instead of picking a colour
                if (bounds.getLeft()!= R.drawable.ic_baseline_text_fields_24) {
                    // With no dialog this is 0, but the dialog branch below is then skipped
                    // anyway, so the value is never compared.
                    int oldColor = dialog != null ? dialog.getSelectedColor() : 0;
                    colorAdapter.setSelectedPosition(position);
                    colorAdapter.notifyDataSetChanged();
                    // getTintColor holds a colour resource id, which is resolved here to an ARGB
                    // value before it is handed to the dialog.
                    int newColor = ContextCompat.getColor(context, bounds.getTintColor());
                    if (dialog != null) {
                        dialog.setSelectedColor(newColor);
                        // The tool is told only when the colour really changes, so tapping the
                        // swatch that is already selected sends nothing.
                        if (dialog.getSelectedColor()!=oldColor) {
                            AnnotationTaskTool.getInstance().setAnnotateColor(annotationMode,dialog.getSelectedColor(),true);
                        }
                    }
                }else{
                    // This branch leaves the highlight and the annotation colour untouched.
                    editText.setText("");
                }
            }
        });
    }

    public void onAnnotationChanged(long id,long pageId) {
        if (id!=0 && pageId!=0) {
            switch (annotationMode) {
                case none:
                    if (editText!=null && editText.getText()!=null) {
                        "".equals(editText.getText().toString());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public static class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorHolder> {
        /**
         * A value of -1 means no swatch is highlighted until a match is found or a swatch is
         * tapped.
         */
        public int selectedPosition = -1;
        public OnItemClickListener listener;
        public List<Bounds> items;
        public Context context;
        public ColorAdapter(List<Bounds> items, Context context) {
            this.items = items;
            this.context = context;
        }
        @Override
        public void onBindViewHolder(ColorHolder holder, int position) {
            // A null entry returns early, leaving the recycled holder showing whatever it was
            // bound to before.
            Bounds bean = items.get(position);
            if (bean==null) {
                return;
            }
            holder.icon.setImageResource(bean.getLeft());
            // The last entry gets no image tint, so the text icon keeps its own drawable colours.
            if (position!=items.size()-1) {
                holder.icon.setImageTintList(ContextCompat.getColorStateList(context,bean.getTintColor()));
            }
            // Only the selected position gets getBottom as its background tint; every other
            // position is tinted transparent, so exactly one circle shows as highlighted.
            if (bean.getBottom()!=-1) {
                holder.icon.setBackgroundTintList(ContextCompat.getColorStateList(context,selectedPosition==position?bean.getBottom():R.color.transparent));
                holder.icon.setBackgroundResource(bean.getRight());
            }
            holder.icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read when the click happens, not when the row was bound,
                        // so it stays correct if the holder has moved.
                        listener.onItemClick(holder, holder.getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.icon_checkable_item_layout, null);
            return new ColorHolder(v);
        }

        public class ColorHolder extends RecyclerView.ViewHolder {
            public CheckableImageView icon;
            public ColorHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.recyclerview);
            }
        }

        public interface OnItemClickListener {
            void onItemClick(ColorAdapter.ColorHolder holder, int position);
        }

        public void setOnItemClickListener(final NoteView.ColorAdapter.OnItemClickListener listener) {
            this.listener = listener;
        }

        /**
         * Rebinding every item is what clears the old highlight, since each row decides from
         * selectedPosition whether it is the selected one.
         */
        public void setSelectedPosition(int position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public AppCompatEditText getEditText() {
        return editText;
    }

    public String getInputText(){
        // Returns the text currently in the field, so after a text-icon tap it is empty.
        return editText.getText().toString();
    }

    public void setBackground(int tintColor) {
        // The argument is used as a colour resource id here. By contrast, annotateColor holds a
        // colour value whose channels are compared directly.
        bg.setBackgroundTintList(ContextCompat.getColorStateList(context,tintColor));
    }

    public LinearLayout getBg() {
        return bg;
    }

    public void setAnnotationMode(AnnotationMode annotateType) {
        this.annotationMode = annotateType;
    }

    /**
     * This only stores the value. The swatch highlight is chosen once, inside initColorList, so a
     * later call does not move it.
     */
    public void setAnnotateColor(int annotateColor) {
        this.annotateColor = annotateColor;
    }

    public int getAnnotateColor() {
        return annotateColor;
    }

    public DialogWindow getDialog() {
        return dialog;
    }

    public void setDialog(DialogWindow dialog) {
        this.dialog = dialog;
    }

    public void setText(String content) {
        editText.setText(content);
    }
}
