/*
 * Shows one square-cornered swatch per entry of colors in a RecyclerView, parsing each string with
 * Color.parseColor at bind time, and draws a border on the one equal to selectedColor. A tap
 * stores the tapped colour through setSelectedColor, which rebinds every row so the old swatch
 * loses its border and the new one gains it, then passes the colour to the listener if one is set.
 * selectedColor starts at Color.TRANSPARENT, so no opaque swatch is marked until one is chosen or
 * set from outside.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Square swatches of the given "#RRGGBB" colours; a tap selects the swatch (drawn with a border)
 * and reports its colour.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.SwatchHolder> {
    public final String[] colors;
    public final Context context;
    public int selectedColor = Color.TRANSPARENT;
    public OnColorClickListener onColorClickListener;

    public interface OnColorClickListener {
        void onColorSelected(int color);
    }

    public ColorAdapter(String[] colors, Context context) {
        this.colors = colors;
        this.context = context;
    }

    public void setOnColorClickListener(OnColorClickListener listener) {
        onColorClickListener = listener;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SwatchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View swatch = new View(parent.getContext());
        // 24 dp converted to pixels: at density 2.0 each row is 48 px high and as wide as the
        // list.
        int size = (int) (24 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size);
        swatch.setLayoutParams(lp);
        return new SwatchHolder(swatch);
    }

    @Override
    public void onBindViewHolder(@NonNull SwatchHolder holder, int position) {
        // A string that Color.parseColor does not accept throws here, while the row is being
        // bound.
        final int color = Color.parseColor(colors[position]);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        // Matching is by colour value, not by position, so two equal entries in colors are both
        // marked.
        if (color == selectedColor) {
            // a dark border on light colours, a light one on dark colours
            shape.setStroke((int) (2 * context.getResources().getDisplayMetrics().density),
                    Color.luminance(color) > 0.5f ? Color.BLACK : Color.WHITE);
        }
        holder.itemView.setBackground(shape);
        holder.itemView.setSelected(color == selectedColor);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setSelectedColor calls notifyDataSetChanged, so a tap redraws all rows, not just
                // this one, before the listener hears of it.
                setSelectedColor(color);
                if (onColorClickListener != null) {
                    onColorClickListener.onColorSelected(color);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public static class SwatchHolder extends RecyclerView.ViewHolder {
        public SwatchHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
