/*
 * Lifecycle for the note dialog: on show it posts NoteEditKeyboardTask after the platform's long
 * animation duration so the keyboard comes up once the dialog has had time to appear; on dismiss
 * it saves the text only if it differs from the original, hides the keyboard and clears
 * AnnotationTaskTool's state.
 */
package unnamed;

import android.app.Activity;

import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.jx.pdfreaderedit.pdf.view.NoteView;

public class NoteEditCallback extends LifecycleCallback<DialogWindow> {

    final Activity activity;

    final NoteView noteView;

    final String text;

    final AnnotationMode mode;


    public NoteEditCallback(NoteView noteView, Activity activity, String text, AnnotationMode mode) {
        this.activity = activity;
        this.noteView = noteView;
        this.text = text;
        this.mode = mode;

    }

    @Override
    public void onShow(DialogWindow dialogWindow) {
        Logger.log(AnnotationUi.getTag(), "LifecycleCallback 显示");
        int longAnimTime = activity.getResources().getInteger(android.R.integer.config_longAnimTime);
        noteView.postDelayed(new NoteEditKeyboardTask(NoteEditCallback.this), longAnimTime);
        super.onShow(dialogWindow);
    }

    @Override
    public void onDismiss(DialogWindow dialogWindow) {
        String inputText = noteView.getInputText();
        Logger.log(AnnotationUi.getTag(), "note " + inputText);
        Logger.log(AnnotationUi.getTag(), "note " + text);
        // text is the note the dialog opened with and must be non-null for this check; the new
        // text is written with the mode given at construction.
        if (!text.equals(inputText))
            AnnotationTaskTool.getInstance().setAnnotateContent(this.mode, inputText);

        Logger.log(AnnotationUi.getTag(), "LifecycleCallback 关闭");

        KeyboardUtil.hideKeyboard(activity, noteView.getEditText());
        AnnotationTaskTool.getInstance().clean();
        super.onDismiss(dialogWindow);
    }

}
