// Stand-in for Android-PickerView's OptionsPickerView (renamed here OptionsDialog; no registry serves
// the library): a dialog of one to three wheels of options; OK reports the position on each wheel
// (0 for a wheel not shown).
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class OptionsDialog {
    public final Context context;
    public final OptionsDialogBuilder.OnOptionsSelectListener listener;
    public final List<List<?>> wheels = new ArrayList<>();
    public final List<NumberPicker> pickers = new ArrayList<>();
    public AlertDialog dialog;

    public OptionsDialog(Context context, OptionsDialogBuilder.OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<?> options) {
        setOptions(options, null, null);
    }

    public void setOptions(List<?> options1, List<?> options2, List<?> options3) {
        wheels.clear();
        for (List<?> options : new List<?>[]{options1, options2, options3}) {
            if (options != null) {
                wheels.add(options);
            }
        }
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        pickers.clear();
        for (List<?> options : wheels) {
            NumberPicker picker = new NumberPicker(context);
            String[] labels = new String[options.size()];
            for (int i = 0; i < labels.length; i++) {
                Object item = options.get(i);
                // Enums show their name() here even if toString() is overridden; the library's
                // wheel shows an item's toString(), or its picker text where the item supplies
                // one.
                labels[i] = item instanceof Enum ? ((Enum<?>) item).name() : String.valueOf(item);
            }
            picker.setMinValue(0);
            picker.setMaxValue(Math.max(0, labels.length - 1));
            picker.setDisplayedValues(labels.length > 0 ? labels : null);
            picker.setWrapSelectorWheel(false);
            pickers.add(picker);
            row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        dialog = new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> listener.onOptionsSelect(position(0), position(1), position(2), row))
                .create();
        dialog.show();
    }

    private int position(int index) {
        return index < pickers.size() ? pickers.get(index).getValue() : 0;
    }
}
