/*
 * Opens a share chooser for plain text, starting it from any Context.
 */
package com.lannorel.pdf.utils.tool;

import android.content.Context;
import android.content.Intent;

public class IntentTool {

    private IntentTool() {
    }

    /**
     * Opens the system share sheet for a text.
     */
    public static void shareMsg(String text, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, null);
        // FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity, such as the Application,
        // start the chooser.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
