/*
 * Receives broadcasts and hands each one to a single static listener, picking the call from the
 * "callbackWay" string extra. Progress, save-hint, finish and error events each carry their own
 * extras, read with defaults when absent. setStatusListener swaps the listener for every receiver
 * instance at once. Events with no listener set, or with an unmatched callbackWay, are dropped.
 */
package com.jx.pdfreaderedit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ChangeStatusReceiver extends BroadcastReceiver {

    /**
     * Static, so one listener is shared by all receiver instances; setting a new one replaces the
     * old one.
     */
    public static StatusListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String callBackWay = intent.getStringExtra("callbackWay");
        switch (callBackWay) {
            case "update_progress":
                // A missing extra reads as 0 progress.
                int progress = intent.getIntExtra("progress_i", 0);
                if (listener != null) {
                    listener.onUpdateProgress(progress);
                }
                break;
            case "startSaveHint":
                if (listener != null) {
                    listener.onStartSaveHint();
                }
                break;
            case "finishChange":
                // A missing isSuccessChange reads as true and a missing successTaskNum as 0, so a
                // bare finish event reports success with zero tasks.
                boolean isSuccessful = intent.getBooleanExtra("isSuccessChange", true);
                int successTaskNum = intent.getIntExtra("successTaskNum", 0);
                if (listener != null) {
                    listener.onChangeFinished(isSuccessful, successTaskNum);
                }
                break;
            case "showErrorHint":
                if (listener != null) {
                    listener.onShowErrorHint();
                }
                break;
        }
    }

    /**
     * Passing null detaches the current listener; later events are then ignored.
     */
    public static void setStatusListener(StatusListener statusListener) {
        listener = statusListener;
    }

    public interface StatusListener {
        void onUpdateProgress(int updateProgress);
        void onChangeFinished(boolean isSuccessful, int successTaskNum);
        void onShowErrorHint();
        void onStartSaveHint();
    }
}
