/*
 * Drives the add-tag dialog's lifecycle: on show it posts AddTagKeyboardTask to raise the
 * keyboard, and on dismiss it writes changed text back to the annotation, hides the keyboard and
 * runs the caller's optional callable. AddTagKeyboardTask reads the package-private fields
 * directly.
 */
package unnamed;

import android.app.Activity;

import com.lannorel.pdf.core.annots.PDFAnnotationTool;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.jx.pdfreaderedit.bean.AddTagView;

import java.util.concurrent.Callable;

public class AddTagCallback extends LifecycleCallback<DialogWindow> {

    final Activity activity;

    final Annotation logic;

    final AddTagView view;

    final Callable callable;

    public AddTagCallback(AddTagView view, Activity activity, Annotation annotation, Callable callable) {
        this.activity = activity;
        this.view = view;
        this.logic = annotation;
        this.callable = callable;
    }

    @Override
    public void onShow(DialogWindow dialogWindow) {
        Logger.log(AnnotationUi.getTag(), "LifecycleCallback 显示");
        // Waits the platform's long animation duration, posting on the view so the keyboard is
        // requested after the dialog has had time to appear.
        int longAnimTime = activity.getResources().getInteger(android.R.integer.config_longAnimTime);
        view.postDelayed(new AddTagKeyboardTask(AddTagCallback.this), longAnimTime);
        super.onShow(dialogWindow);
    }

    @Override
    public void onDismiss(DialogWindow dialogWindow) {
        String content = view.getInputText();
        // Writes back only when the text changed, first marking the annotation keyed by its end
        // time as updated; getContent() must be non-null because equals is called on it.
        if (!logic.getContent().equals(content)) {
            PDFAnnotationTool.getInstance().setAnnotationPrivateData(logic.getEndTime(), "update", "1");
            AnnotationTaskTool.getInstance().setAnnotateContent(content, logic.getEndTime(), logic.getStartTime());
        }
        Logger.log(AnnotationUi.getTag(), "LifecycleCallback 关闭");
        KeyboardUtil.hideKeyboard(activity, view.getEditText());
        // A failing callable is logged rather than thrown, so super.onDismiss still runs.
        try {
            if (callable != null) {
                callable.call();
            }
        } catch (Exception e) {
            Logger.log(AnnotationUi.getTag(), "LifecycleCallback callable failed: " + android.util.Log.getStackTraceString(e));
        }
        super.onDismiss(dialogWindow);
    }

}
