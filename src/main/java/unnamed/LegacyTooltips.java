package unnamed;

import android.view.View;
import android.widget.Toast;

/**
 * Tooltips before API 26: a long click shows the text as a toast. A null text removes it.
 */
public class LegacyTooltips {
    public static void setTooltipText(View view, final CharSequence text) {
        if (text == null) {
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            return;
        }
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(v.getContext(), text, Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }
}
