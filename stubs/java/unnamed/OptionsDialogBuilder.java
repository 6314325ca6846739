// Stand-in for Android-PickerView's OptionsPickerBuilder (renamed here OptionsDialogBuilder; no
// registry serves the library): builds an OptionsDialog that reports the chosen positions.
package unnamed;

import android.content.Context;
import android.view.View;

public class OptionsDialogBuilder {
    public final Context context;
    public final OnOptionsSelectListener listener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public OptionsDialogBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsDialog build() {
        return new OptionsDialog(context, listener);
    }
}
