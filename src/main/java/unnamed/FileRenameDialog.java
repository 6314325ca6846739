/*
 * Shows a centered rename dialog whose edit box holds the file's name without its last extension,
 * then hands the rebuilt name to a RenameListener. Confirm runs listener.renameFile through
 * TaskExecutor and maps its integer result to close, inline error, or toast-and-close. The
 * extension is split off during binding and stored in a field, so binding must finish before
 * confirm can rebuild the name. Callback and Listener are RenameListener variants that route the
 * error text and result 0 to their own method names.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.databinding.FileRenameDialogBinding;

public class FileRenameDialog extends BaseDialog2 {
    public String originalName;
    /**
     * Holds the part of originalName from its last '.' on, or "" when there is none; renameFile
     * receives the edited text with this appended.
     */
    public String extension = "";
    public RenameListener listener;
    public EditText nameEditText;

    public FileRenameDialog(Context context, String originalName, RenameListener listener) {
        super(context);
        this.listener = listener;
        this.originalName = originalName;

        // Builds the dialog only after the listener and name are stored, since the binder reads
        // both.
        buildDialog();
    }


    /**
     * Dismisses first and then calls onDismiss, skipping the callback when no listener was given.
     */
    @Override
    public void closeDialog() {
        dismiss();

        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void buildDialog() {
        BindingDialog.Builder<FileRenameDialogBinding> builder = new BindingDialog.Builder<>();
        dialog = builder.setLayoutId(R.layout.file_rename_dialog)
                .setBinder(new BindingDialog.Binder<FileRenameDialogBinding>() {
                    @Override
                    public void bind(FileRenameDialogBinding binding) {

                        nameEditText = binding.editFileName;

                        nameEditText.setSelection(nameEditText.getText().length());

                        nameEditText.requestFocus();

                        // The keyboard is shown after a 500 ms delay, and showKeyboard then
                        // selects all of the text that is set below.
                        nameEditText.postDelayed(() -> showKeyboard(), 500);

                        // 文件名含扩展名时,只编辑扩展名之前的部分
                        if (originalName.lastIndexOf('.') != -1) {
                            // For "report.pdf" the box shows "report" and extension becomes
                            // ".pdf"; for "a.tar.gz" it is "a.tar" and ".gz"; for ".hidden" the
                            // box is empty and extension is ".hidden".
                            binding.editFileName.setText(originalName.substring(0, originalName.lastIndexOf('.')));
                            extension = originalName.substring(originalName.lastIndexOf('.'));
                        } else {
                            binding.editFileName.setText(originalName);
                            extension = "";
                        }

                        binding.btnCancel.setOnClickListener(this::onCancelClick);
                        binding.btnCertain.setOnClickListener((view) -> onConfirmClick(binding, view));
                    }


                    // Only notifies the listener; it does not call closeDialog.
                    private void onCancelClick(View view) {
                        listener.onCancel();
                    }

                    private void onConfirmClick(FileRenameDialogBinding binding, View view) {
                        // An empty name shows an inline error and no rename is attempted.
                        if (FileUtils.isAnyEmpty(binding.editFileName.getText().toString())) {
                            binding.errorText.setVisibility(View.VISIBLE);
                            binding.errorText.setText("输入的文件名不能为空");
                        } else {

                            TaskExecutor.getInstance().execute(new TaskExecutor.Task<Integer>() {
                                @Override
                                public void onSuccess(Integer result) {
                                    // Result 0 calls onUnchanged and closes; -1 keeps the dialog
                                    // open with an error; 1 shows a toast for 1000 ms and closes;
                                    // any other value leaves the dialog as it is.
                                    if (result == 0) {
                                        listener.onUnchanged();
                                        closeDialog();
                                    } else if (result == -1) {
                                        String error = listener.getErrorMessage();
                                        String s1 = binding.editFileName.getText().toString();
                                        // When the typed name is non-empty and does not begin with
                                        // a space, the listener's message is shown; otherwise the
                                        // generic prompt to enter a valid name is shown.
                                        if (!s1.equals("") && s1.charAt(0) != ' ') {
                                            binding.editFileName.setBackgroundResource(R.drawable.base_button_boder_bg);
                                            binding.errorText.setVisibility(View.VISIBLE);
                                            binding.errorText.setText(error);
                                        } else {
                                            binding.editFileName.setBackgroundResource(R.drawable.base_button_boder_bg);
                                            binding.errorText.setVisibility(View.VISIBLE);
                                            binding.errorText.setText("请输入正确名字");
                                        }
                                    }else if (result == 1){
                                        new CustomToast(context,"重命名时系统出现问题,请重试").show(1000,Gravity.CENTER);
                                        closeDialog();
                                    }
                                }

                                // The name passed is the edited text plus the saved extension, so
                                // the extension itself cannot be changed in this dialog.
                                @Override
                                public Integer call() {

                                    //执行重命名
                                    return listener.renameFile(binding.editFileName.getText().toString() + extension);
                                }
                            });

                        }
                    }


                    // Uses context to get the input method service; SHOW_IMPLICIT asks for the
                    // keyboard without forcing it.
                    private void showKeyboard() {
                        nameEditText.selectAll();

                        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.showSoftInput(nameEditText, InputMethodManager.SHOW_IMPLICIT);
                    }


                }).setHeight(UiUtils.dipToPx(context, 195f))
                .setWidth(UiUtils.dipToPx(context, 275f))
                .setGravity(Gravity.CENTER).build(context);


    }


    /**
     * 重命名文件时的监听接口
     */
    public interface RenameListener {

        /**
         * 重命名
         *
         * @param newName 新的文件名
         * @return 结果码: 0、-1 或 1
         */
        int renameFile(String newName);

        /**
         * 取消时的回调
         */
        void onCancel();


        /**
         * 返回一个error信息字符串
         *
         * @return error
         */
        String getErrorMessage();

        /**
         * 对话框关闭时的回调
         */
        void onDismiss();

        /**
         * 文件名无变化时
         */
        void onUnchanged();
    }

    /**
     * The File tab's name for the listener: the rename was made (onRenameSuccess), or the name is
     * taken (getExistsMessage).
     */
    public interface Callback extends RenameListener {
        void onRenameSuccess();

        String getExistsMessage();

        /**
         * Maps the generic error text to getExistsMessage.
         */
        @Override
        default String getErrorMessage() {
            return getExistsMessage();
        }

        /**
         * Result 0 from renameFile therefore calls onRenameSuccess in this variant.
         */
        @Override
        default void onUnchanged() {
            onRenameSuccess();
        }
    }

    /**
     * The home tab's name for the listener: the rename was made (onConfirm), or the name is taken
     * (getMessage).
     */
    public interface Listener extends RenameListener {
        void onConfirm();

        String getMessage();

        @Override
        default String getErrorMessage() {
            return getMessage();
        }

        /**
         * Here result 0 from renameFile calls onConfirm.
         */
        @Override
        default void onUnchanged() {
            onConfirm();
        }
    }
}
