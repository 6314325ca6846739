package unnamed;

import android.view.View;

import com.jx.pdfreaderedit.R;

/**
 * Small view helpers.
 */
public class ViewUtils {
    /**
     * Hides the loading view inside the given view (the chosen-files sheet's root), which the
     * sheet shows until its list is bound; the given view itself stays shown.
     */
    public static void setGone(View view) {
        view.findViewById(R.id.loading).setVisibility(View.GONE);
    }
}
