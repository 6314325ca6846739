/*
 * Static entry points that open the annotation tool panels and the note and tag editors. The five
 * tool methods (text, eraser, markup, pencil, marker pen) share one pattern: build the tool view,
 * attach the annotation menu, wrap it in a PopupBuilder whose bind step is empty and whose
 * lifecycle callback logs show and dismiss, then show it non-cancelable, sized to the shorter
 * screen side. The note and tag methods instead build a cancelable DialogWindow capped at that
 * height, wire the bind and lifecycle callbacks from the sibling classes, and return the window to
 * the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lannorel.pdf.model.annotate.AnnotateCommonInfo;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.view.PDFView;
import com.jx.pdfreaderedit.bean.AddTagView;
import com.jx.pdfreaderedit.pdf.view.AnnotateEraserView;
import com.jx.pdfreaderedit.pdf.view.AnnotateMarkUpView;
import com.jx.pdfreaderedit.pdf.view.AnnotationMarkerPenView;
import com.jx.pdfreaderedit.pdf.view.AnnotationMenu;
import com.jx.pdfreaderedit.pdf.view.AnnotationPencilView;
import com.jx.pdfreaderedit.pdf.view.AnnotationTextView;
import com.jx.pdfreaderedit.pdf.view.NoteView;

import java.util.concurrent.Callable;

public class AnnotationUi {

    /**
     * Log tag shared by every callback here; it is the simple name of AnnotationTaskTool, so these
     * entries appear under that tool's tag.
     */
    public static final String TAG = AnnotationTaskTool.class.getSimpleName();

    /**
     * Opens the text-annotation panel; pdfView, mode, color and isDisconnect go straight to the
     * AnnotationTextView constructor, and the menu is attached before showing.
     */
    public static void showText(Context context,
                                PDFView pdfView,
                                final AnnotationMode mode,
                                AnnotationMenu menu,
                                AnnotateCommonInfo color,
                                boolean isDisconnect) {
        AnnotationTextView view = new AnnotationTextView(context,
                pdfView,
                mode, color, isDisconnect);
        view.setAnnotationMenu(menu);
        // The shorter screen side, so the panel fits in either orientation; a 1080 by 2340 screen
        // gives 1080.
        int height = Math.min(UiUtils.getScreenWidth(context), UiUtils.getScreenHeight(context));
        PopupBuilder.create(new BindCallback<PopupBuilder>(view) {
            // Binding is empty because the view is fully set up before it is passed to the
            // BindCallback constructor.
            @Override
            public void onBind(PopupBuilder popupBuilder, View contentView) {

            }
        }).setLifecycleCallback(new LifecycleCallback<PopupBuilder>() {
            @Override
            public void onShow(PopupBuilder popupBuilder) {
                Logger.log(getTag(), "LifecycleCallback 显示");
                super.onShow(popupBuilder);
            }

            @Override
            public void onDismiss(PopupBuilder popupBuilder) {
                Logger.log(getTag(), "LifecycleCallback 关闭");
                super.onDismiss(popupBuilder);
            }
        }).setCancelable(false).setSize(height).show();
    }

    /**
     * Opens the eraser panel; the eraser view is built from the context and mode only.
     */
    public static void showEraser(Context context,
                                  PDFView pdfView,
                                  AnnotationMode mode,
                                  AnnotationMenu menu) {

        AnnotateEraserView view = new AnnotateEraserView(context, mode);
        view.setAnnotationMenu(menu);
        int height = Math.min(UiUtils.getScreenWidth(context), UiUtils.getScreenHeight(context));
        PopupBuilder.create(new BindCallback<PopupBuilder>(view) {
            @Override
            public void onBind(PopupBuilder popupBuilder, View contentView) {

            }
        }).setLifecycleCallback(new LifecycleCallback<PopupBuilder>() {
            @Override
            public void onShow(PopupBuilder popupBuilder) {
                Logger.log(getTag(), "LifecycleCallback 显示");
                super.onShow(popupBuilder);
            }

            @Override
            public void onDismiss(PopupBuilder popupBuilder) {
                Logger.log(getTag(), "LifecycleCallback 关闭");

                super.onDismiss(popupBuilder);
            }
        }).setCancelable(false).setSize(height).show();
    }

    /**
     * Opens the markup panel for the given type, which is handed to AnnotateMarkUpView unchanged.
     */
    public static void showMarkUp(Context context,
                                  AnnotationMode mode,
                                  AnnotationMenu menu,
                                  int type) {

        AnnotateMarkUpView view = new AnnotateMarkUpView(context, mode, type);
        view.setAnnotationMenu(menu);
        int height = Math.min(UiUtils.getScreenWidth(context), UiUtils.getScreenHeight(context));
        PopupBuilder.create(new BindCallback<PopupBuilder>(view) {
            @Override
            public void onBind(PopupBuilder popupBuilder, View contentView) {

            }
        }).setLifecycleCallback(new LifecycleCallback<PopupBuilder>() {
            @Override
            public void onShow(PopupBuilder popupBuilder) {
                Logger.log(getTag(), "LifecycleCallback 显示");
                super.onShow(popupBuilder);
            }

            @Override
            public void onDismiss(PopupBuilder popupBuilder) {
                Logger.log(getTag(), "LifecycleCallback 关闭");
                // Of the popup panels here, only markup clears AnnotationTaskTool state on close,
                // before the base dismiss runs.
                AnnotationTaskTool.getInstance().clean();
                super.onDismiss(popupBuilder);
            }
        }).setSize(height).setCancelable(false).show();
    }

    /**
     * Opens the note editor prefilled with note and returns its window. NoteDialogCallback binds
     * the view's button to report the edit through NoteView; NoteEditCallback raises the keyboard
     * on show and on dismiss writes the text if it differs from note, then clears
     * AnnotationTaskTool. action sets the open animation and is also handed to NoteView.
     */
    public static DialogWindow showNoteDialog(Activity activity,
                                              final AnnotationMode mode,
                                              String note,
                                              int action, long startTime, long endTime) {

        // NoteView takes endTime before startTime, the reverse of this method's parameter order.
        NoteView view = new NoteView(activity, mode, action, endTime, startTime);
        view.setText(note);
        int height = Math.min(UiUtils.getScreenWidth(activity), UiUtils.getScreenHeight(activity));
        // The same view is passed twice: once as the content the BindCallback shows and once as
        // the NoteView to wire.
        DialogWindow window = DialogWindow.create(new NoteDialogCallback(view, view, startTime, endTime));
        window.setCallback(new NoteEditCallback(view, activity, note, mode)).setAnimation(action)
                .setMaxHeight(height).setCancelable(true).show();
        return window;
    }

    /**
     * Opens the pencil panel; same shape as showText but with AnnotationPencilView.
     */
    public static void showPencil(Context context,
                                  PDFView pdfView,
                                  AnnotationMode mode,
                                  AnnotationMenu menu,
                                  AnnotateCommonInfo color,
                                  boolean isDisconnect) {
        AnnotationPencilView view = new AnnotationPencilView(context,
                pdfView,
                mode, color, isDisconnect);
        view.setAnnotationMenu(menu);
        int height = Math.min(UiUtils.getScreenWidth(context), UiUtils.getScreenHeight(context));
        PopupBuilder.create(new BindCallback<PopupBuilder>(view) {
            @Override
            public void onBind(PopupBuilder popupBuilder, View contentView) {

            }
        }).setLifecycleCallback(new LifecycleCallback<PopupBuilder>() {
            @Override
            public void onShow(PopupBuilder popupBuilder) {
                Logger.log(getTag(), "LifecycleCallback 显示");
                super.onShow(popupBuilder);
            }

            @Override
            public void onDismiss(PopupBuilder popupBuilder) {
                Logger.log(getTag(), "LifecycleCallback 关闭");
                super.onDismiss(popupBuilder);
            }
        }).setCancelable(false).setSize(height).show();
    }


    /**
     * Opens the marker-pen panel; same shape as showText but with AnnotationMarkerPenView.
     */
    public static void showMarkerPen(Context context,
                                     PDFView pdfView,
                                     AnnotationMode mode,
                                     AnnotationMenu menu,
                                     AnnotateCommonInfo color,
                                     boolean isDisconnect) {
        AnnotationMarkerPenView view = new AnnotationMarkerPenView(context,
                pdfView,
                mode, color, isDisconnect);
        view.setAnnotationMenu(menu);
        int height = Math.min(UiUtils.getScreenWidth(context), UiUtils.getScreenHeight(context));
        PopupBuilder.create(new BindCallback<PopupBuilder>(view) {
            @Override
            public void onBind(PopupBuilder popupBuilder, View contentView) {

            }
        }).setLifecycleCallback(new LifecycleCallback<PopupBuilder>() {
            @Override
            public void onShow(PopupBuilder popupBuilder) {
                Logger.log(getTag(), "LifecycleCallback 显示");
                super.onShow(popupBuilder);
            }

            @Override
            public void onDismiss(PopupBuilder popupBuilder) {
                Logger.log(getTag(), "LifecycleCallback 关闭");
                super.onDismiss(popupBuilder);
            }
        }).setCancelable(false).setSize(height).show();
    }

    /**
     * Opens the tag editor for annotation and returns its window. The bind step makes the view
     * with the resource id below dismiss the dialog; AddTagCallback then saves changed text, hides
     * the keyboard and calls callable, which may be null.
     */
    public static DialogWindow showAddTag(Activity activity, Annotation annotation, Callable callable) {
        AddTagView view = new AddTagView(activity, annotation);
        int height = Math.min(UiUtils.getScreenWidth(activity), UiUtils.getScreenHeight(activity));
        DialogWindow window = DialogWindow.create(new BindCallback<DialogWindow>(view) {
            @Override
            public void onBind(DialogWindow dialogWindow, View contentView) {
                contentView.findViewById(2131230988).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogWindow.dismiss();
                    }
                });
            }
        });
        // Set before show() so the window has its lifecycle callback when it first appears.
        window.setCallback(new AddTagCallback(view, activity, annotation, callable));
        window.setCancelable(true);
        window.setMaxHeight(height);
        window.show();
        return window;
    }


    /**
     * Static accessor for TAG, used by the callback classes in this package.
     */
    public static String getTag() {
        return TAG;
    }
}
