/*
 * Builds a bottom-anchored bookmark options sheet that offers rename and delete and reports the
 * user's choice through a Listener. The constructor stores the context and listener, then calls
 * setupDialog, which builds the dialog with BindingDialog.Builder and wires the click and drag
 * handlers inside the binder. Rename first dismisses the sheet and fires onDismiss, then fires
 * onRename. Delete only fires onDelete and leaves the sheet open. Dragging downward past 200
 * pixels also dismisses the sheet with onDismiss.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.databinding.BottomBookMarkDialogBinding;

public class BookmarkOptionsDialog extends BaseDialog2 {
    public Context context;
    public Listener listener;

    public interface Listener {
        void onDelete();

        void onDismiss();

        void onRename();
    }

    public interface OptionsListener extends Listener {
    }

    public BookmarkOptionsDialog(Context context, Listener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        // setupDialog passes this.context to create, so the fields must be assigned before this
        // call.
        setupDialog();
    }

    /**
     * Dismisses first and then informs the listener if one is set; both rename and the drag
     * gesture go through here.
     */
    public void dismissAndNotify() {
        dismiss();
        Listener listener = this.listener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public void setupDialog() {
        // Gravity 80 is Gravity.BOTTOM, so the sheet sits at the bottom with a fixed height of 184
        // dp converted to pixels.
        this.dialog = new BindingDialog.Builder().setWidth(-1).setHeight(UiUtils.applicationDipToPx(184.0f)).setBinder(new BindingDialog.Binder<BottomBookMarkDialogBinding>() {

            private void onDeleteClick(View v) {
                if (BookmarkOptionsDialog.this.listener != null) {
                    BookmarkOptionsDialog.this.listener.onDelete();
                }
            }

            private void onRenameClick(View v) {
                // The dismiss callback runs before onRename, so a listener always sees onDismiss
                // and then onRename.
                BookmarkOptionsDialog.this.dismissAndNotify();
                if (BookmarkOptionsDialog.this.listener != null) {
                    BookmarkOptionsDialog.this.listener.onRename();
                }
            }

            @Override
            @SuppressLint({"ClickableViewAccessibility"})
            public void bind(BottomBookMarkDialogBinding binding) {
                // Dragging down by more than 200px from the touch-down point dismisses the sheet
                binding.bottomBookMarkLayout.setOnTouchListener(new View.OnTouchListener() {
                    public float startY;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int eventAction = event.getAction();
                        // Action 0 is ACTION_DOWN, which records the start, and action 2 is
                        // ACTION_MOVE; for example, a down at y=100 then a move at y=320 gives 220
                        // > 200 and dismisses.
                        if (eventAction != 0) {
                            if (eventAction == 2 && event.getY() - this.startY > 200.0f) {
                                BookmarkOptionsDialog.this.dismissAndNotify();
                            }
                        } else {
                            this.startY = event.getY();
                        }
                        // Returning true for the down event is what keeps the layout receiving the
                        // move events that follow it.
                        return true;
                    }
                });
                binding.pdfRenameLayout.setOnClickListener(view -> onRenameClick(view));
                binding.pdfDeleteLayout.setOnClickListener(view -> onDeleteClick(view));
            }
        }).setCancelable2(true).setType(R.style.BottomSheetDialog).setCanceledOnTouchOutside(true).setLayoutId(R.layout.bottom_book_mark_dialog).setGravity(80).create(this.context);
    }
}
