package unnamed;

import android.content.Context;
import android.content.Intent;

import com.jx.pdfreaderedit.other.ActivityHiddenPolicy;
import com.jx.pdfreaderedit.other.ActivityUserAgree;

/**
 * Opens the user agreement or the privacy policy (the links of the start screen's agreement dialog).
 */
public class PolicyOpener {

    // newTask: the context is not an activity
    public static void open(Context context, boolean privacy, boolean newTask) {
        Intent intent = new Intent(context, privacy ? ActivityHiddenPolicy.class : ActivityUserAgree.class);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
