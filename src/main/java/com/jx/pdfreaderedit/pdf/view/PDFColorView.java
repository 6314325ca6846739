/*
 * Shows a row of selectable page-colour swatches for a PDF viewer and applies the chosen one.
 * Inflation in init finds the RecyclerView that setupColors then fills, so setupColors must run
 * after it. An entry's list index doubles as the RenderPDFColor code, which is read from and
 * written to PDFViewPreferenceUtil. Picking a swatch saves that code, moves the adapter's
 * highlight, and updates the attached PDFView when one is set.
 */
package com.jx.pdfreaderedit.pdf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.pdf.R;
import com.lannorel.pdf.utils.PDFViewPreferenceUtil;
import com.lannorel.pdf.utils.RenderPDFColor;
import com.lannorel.pdf.view.PDFView;
import com.lihang.ShadowLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.Bounds;
import unnamed.ColorResolver;

public class PDFColorView extends RelativeLayout {
    public List<Bounds> items;
    public ColorAdapter adapter;
    public Context hostContext;
    public RecyclerView recyclerView;
    public PDFView pdfView;
    /**
     * Builds the five entries, wires the grid, restores the saved choice, and installs the click
     * handler.
     */
    public final void setupColors() {
        items = new ArrayList<>();
        items.add(new Bounds(2131166019, R.color.white, 2131166018, R.color.color_000000));
        items.add(new Bounds(2131166019, R.color.black, 2131166018, R.color.color_000000));
        items.add(new Bounds(2131166019, R.color.pdf_default_tint, 2131166018, R.color.color_000000));
        items.add(new Bounds(2131166019, R.color.gray, 2131166018, R.color.color_000000));
        items.add(new Bounds(2131166019, R.color.light_yellow, 2131166018, R.color.color_000000));
        adapter = new ColorAdapter(items, getContext());
        // Eight spans leave room for all five entries in one row.
        GridLayoutManager layoutManager = new GridLayoutManager(hostContext, 8);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        RenderPDFColor currentColor = PDFViewPreferenceUtil.getPDFColor(hostContext);
        int position = currentColor.getCode();
        // A saved code of 5 or more matches no entry, so selectedPosition stays -1 and nothing is
        // highlighted.
        if (position < items.size()) {
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        }
        adapter.setOnColorSelectListener(new ColorAdapter.OnColorSelectListener() {

            @Override
            public void onColorSelected(ColorAdapter.ColorViewHolder holder, int position) {
                // Filters out -1, which getAdapterPosition returns for a holder no longer in the
                // adapter, and any index past the list.
                if (position >= 0 && position < items.size()) {
                    RenderPDFColor currentColor = RenderPDFColor.lookupByCode(position);
                    // The choice is saved before the view is touched, so it survives even while
                    // pdfView is still null.
                    PDFViewPreferenceUtil.putPDFColor(hostContext, currentColor);
                    adapter.setSelectedPosition(position);
                    // A full rebind is needed because the previously highlighted entry must lose
                    // its highlight as well.
                    adapter.notifyDataSetChanged();
                    if (pdfView != null) {
                        pdfView.changeDisplayMode(currentColor);
                        pdfView.refreshPDFViewColor();
                    }
                }

            }
        });
    }

    /**
     * Binds each entry to a swatch and reports taps through one listener; selectedPosition is the
     * only entry drawn as selected.
     */
    public static class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
        public List<Bounds> items;
        public Context context;
        /**
         * -1 matches no adapter index, so no entry starts selected.
         */
        public int selectedPosition = -1;
        public OnColorSelectListener listener;

        public ColorAdapter(List<Bounds> items, Context context) {
            this.items = items;
            this.context = context;
        }

        public class ColorViewHolder extends RecyclerView.ViewHolder {
            public ShadowLayout shadowLayout;
            public ImageView imageView;

            public ColorViewHolder(View itemView) {
                super(itemView);
                shadowLayout = itemView.findViewById(R.id.shadow_layout);
                imageView = itemView.findViewById(R.id.iv_circle_square);
            }
        }

        @Override
        public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_color, null);
            return new ColorViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ColorViewHolder holder, int position) {
            final Bounds bounds = items.get(position);
            final int itemPosition = position;
            // the image is only shown on the last entry
            holder.imageView.setVisibility((items.size() == itemPosition + 1) ? View.VISIBLE : View.GONE);
            // A null entry keeps whatever colours the recycled holder last had.
            if (null != bounds) {
                // the selected entry is highlighted with its own color
                holder.shadowLayout.OOOoźOOOoօź(ColorResolver.getColor(context, ((selectedPosition == itemPosition) ? bounds.getBottom() : R.color.color_f5f5f5)));
                holder.shadowLayout.O0ooŵO0ooॷŵ(ColorResolver.getColor(context, bounds.getTop()));
            }
            // The position is read when the tap happens, not captured at bind time, so it stays
            // correct after items shift.
            holder.shadowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onColorSelected(holder, holder.getAdapterPosition());
                    }
                }
            });
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        public void setOnColorSelectListener(OnColorSelectListener l) {
            this.listener = l;
        }

        public interface OnColorSelectListener {
            void onColorSelected(ColorViewHolder holder, int position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public PDFColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PDFColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with attachToRoot true adds the layout to this view, so the RecyclerView is found
     * inside it.
     */
    public final void init(Context context) {
        hostContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.view_pdf_color_edit, this, true);
        recyclerView = layout.findViewById(R.id.rv_view_pdf_color);
        setupColors();
    }
}
