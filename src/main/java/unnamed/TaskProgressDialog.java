/*
 * Shows a modal progress dialog for background PDF jobs, with a bar, a percent label and a cancel
 * link, and follows those jobs through a listener on ChangeStatusReceiver. show() builds the view
 * and registers that listener, which then pushes progress into updateProgress and, on finish,
 * stops the ProgressTask, reports the outcome and calls dismiss(). Cancelling asks for
 * confirmation first, then stops every queued job in PDFHandleService.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jx.pdfreaderedit.ChangeStatusReceiver;
import com.jx.pdfreaderedit.activity.MainActivity;
import com.jx.pdfreaderedit.service.PDFHandleService;

public class TaskProgressDialog {
    public AlertDialog dialog;
    public ProgressBar progressBar;
    public TextView percentText;
    public final Activity activity;
    public ConfirmDialog3 confirmDialog;
    public final LayoutInflater inflater;
    /**
     * Static, so each registration replaces the previous listener in ChangeStatusReceiver, and
     * only the most recently shown dialog gets updates.
     */
    public static ChangeStatusReceiver.StatusListener statusListener;
    public TextView hintText;
    public TextView cancelText;
    public TaskProgressDialog.ResultCallback resultCallback;
    public ProgressTask currentTask;
    public Handler handler = new Handler();

    public TaskProgressDialog(Activity activity, LayoutInflater inflator, TaskProgressDialog.ResultCallback resultCallback) {
        this.activity = activity;
        this.inflater = inflator;
        this.resultCallback = resultCallback;
    }

    /**
     * Must run before updateProgress or showDialog, since the views and the dialog are only
     * created here.
     */
    public void show(String hint) {
        this.dialog = (new AlertDialog.Builder(this.activity)).create();
        Window w = this.dialog.getWindow();
        w.setDimAmount(0.5F);
        View view = this.inflater.inflate(2131427438, null);
        this.hintText = (TextView)view.findViewById(2131231968);
        this.progressBar = (ProgressBar)view.findViewById(2131231621);
        this.progressBar.setProgress(0);
        this.percentText = (TextView)view.findViewById(2131231965);
        this.percentText.setText("0%");
        this.hintText.setText(hint);
        this.cancelText = (TextView)view.findViewById(2131231890);
        this.cancelText.setVisibility(View.VISIBLE);
        this.cancelText.setOnClickListener((v) -> {
            this.onCancelClicked(v);
        });
        this.dialog.setView(view);
        this.dialog.show();
        Window window = this.dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        layoutParams.x = 0;
        layoutParams.y = 0;
        // Width is the screen width divided by 1.34 and truncated, so 1080 pixels gives 805.
        int width = (int)(this.activity.getResources().getDisplayMetrics().widthPixels / 1.34);
        layoutParams.width = width;
        window.setAttributes(layoutParams);
        // The dialog can't be closed by back or an outside tap; only onChangeFinished ends it.
        this.dialog.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);
        this.registerStatusListener();
    }

    private void onCancelClicked(View v) {
        // Taps that ClickUtils reports as fast repeats are ignored, so only one confirmation opens
        // at a time.
        if (!ClickUtils.isFastClick(v)) {
            this.confirmDialog = new ConfirmDialog3(this.activity);
            this.confirmDialog.setMessage("是否取消剩余所有任务？", "不了", "确定取消");
            this.confirmDialog.setConfirmListener(new ConfirmDialog3.ConfirmListener() {
                @Override
                public void onConfirm() {
                    TaskProgressDialog.this.dismissConfirmDialog();
                    TaskProgressDialog.this.cancelTask();
                    // After cancelling, a fresh ProgressTask is started while PDFHandleService
                    // winds down, and the dialog stays up until the receiver reports the finish.
                    TaskProgressDialog.this.currentTask = new ProgressTask(activity);
                    TaskProgressDialog.this.currentTask.start();
                    PDFHandleService.cancelAll();
                }

                @Override
                public void onCancel() {
                    TaskProgressDialog.this.dismissConfirmDialog();
                }
            });
            this.confirmDialog.show();
            this.confirmDialog.setCancelable(false);
            this.confirmDialog.setCanceledOnTouchOutside(false);
        }
    }

    public final void dismissConfirmDialog() {
        if (this.confirmDialog != null) {
            this.confirmDialog.dismiss();
            this.confirmDialog = null;
        }

    }

    /**
     * Starts the task this dialog follows; onChangeFinished stops it.
     */
    public void startTask() {
        cancelTask();
        this.currentTask = new ProgressTask(activity);
        this.currentTask.start();
    }

    /**
     * Does nothing when no task runs, so calling it twice is harmless.
     */
    public final void cancelTask() {
        if (this.currentTask != null) {
            this.currentTask.cancel();
            this.currentTask = null;
        }

    }

    /**
     * The dialog field is kept, but the handler is cleared and set to null, so later calls skip
     * it.
     */
    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }

    }

    public final void registerStatusListener() {
        statusListener = new ChangeStatusReceiver.StatusListener() {
            @Override
            public void onUpdateProgress(int progress) {
                // The dialog is always set by show() before registration, so this check passes for
                // every update after show().
                if (TaskProgressDialog.this.dialog != null) {
                    TaskProgressDialog.this.updateProgress(progress);
                }

            }

            @Override
            public void onChangeFinished(boolean isSuccessful, int successTaskNum) {
                // Only the function-enabled branch and the result callback tell success apart.
                // Both treat a run as failed only when isSuccessful is false and no task
                // succeeded.
                TaskProgressDialog.this.cancelTask();
                if (AppSettings.getInstance().isFunctionEnabled()) {
                    if (!isSuccessful && successTaskNum <= 0) {
                        // The "cancelled" toast is shown only while the service still reports
                        // itself running.
                        if (PDFHandleService.running.get()) {
                            (new ToastHelper(TaskProgressDialog.this.activity, "取消成功")).showAt(0, 17);
                        }
                    } else {
                        // Any success, even partial, opens MainActivity with the "is_function"
                        // flag.
                        Intent intent = new Intent(TaskProgressDialog.this.activity, MainActivity.class);
                        intent.putExtra("is_function", true);
                        TaskProgressDialog.this.activity.startActivity(intent);
                    }
                } else {
                    // Partial success counts as success here: isSuccessful false with 2 finished
                    // tasks gives true.
                    boolean succ = isSuccessful || successTaskNum > 0;
                    TaskProgressDialog.this.resultCallback.onResult(succ);
                }

                // Runs on every path, so the dialog closes whether the jobs succeeded, failed or
                // were cancelled.
                TaskProgressDialog.this.dismiss();
            }

            @Override
            public void onShowErrorHint() {
            }

            @Override
            public void onStartSaveHint() {
            }
        };
        ChangeStatusReceiver.setStatusListener(statusListener);
    }

    public void updateProgress(int progress) {
        // Assumes progress is a percentage, since the label shows the same number followed by "%".
        this.progressBar.setProgress(progress);
        this.percentText.setText(progress + "%");
    }

    /**
     * Shows the existing dialog again, so show() must already have been called.
     */
    public void showDialog() {
        this.dialog.show();
    }

    /**
     * Called only when AppSettings has the function disabled, with the combined success flag.
     */
    public interface ResultCallback {
        void onResult(boolean success);
    }
}
