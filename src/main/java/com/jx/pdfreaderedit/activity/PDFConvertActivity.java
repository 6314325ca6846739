/*
 * Converts one PDF into images, as PNG or JPG chosen by radio buttons; the PDF's path arrives in
 * the launching intent. loadData builds a one-item list and registry entry before initViews shows
 * the file name and size, so the call order in BaseBindingActivity.onCreate matters. A click
 * passes a VIP or remaining-use check. runConversion then checks passwords, spends a use and
 * starts the handle service on a background task behind a progress dialog. Password prompts and
 * corrupted-file toasts are posted to the main thread and may restart the run, and the task's
 * boolean result is held in two fields until the activity is resumed.
 */
package com.jx.pdfreaderedit.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.core.pdf.PDFUtils;
import com.lannorel.pdf.model.PDF;
import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.base.BaseBindingActivity;
import com.jx.pdfreaderedit.databinding.ActivityPdfconvertBinding;
import com.jx.pdfreaderedit.service.PDFHandleService;
import com.jx.pdfreaderedit.user.pay.PayVIPActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ClickUtils;
import unnamed.MessageToast;
import unnamed.FileUtils;
import unnamed.PasswordDialog;
import unnamed.PdfRegistry;
import unnamed.TaskExecutor;
import unnamed.TaskProgressDialog;
import unnamed.ThreadHelper;
import unnamed.UiUtils;
import unnamed.UsageCounter;
import unnamed.UserManager;

public class PDFConvertActivity extends BaseBindingActivity<ActivityPdfconvertBinding> {
    /**
     * Built in loadData and holding at most the one PDF from the intent; the same object is put in
     * PdfRegistry.
     */
    public List<PDF> pdfList;
    public String filePath;
    public TaskProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        // Zero makes BaseBindingActivity.initBinding inflate the binding through BindingInflater
        // instead of a layout resource.
        return 0;
    }
    @Override
    public void initViews() {
        // 调整状态栏和列表高度。
        adjustListHeight();
        // loadData calls finish() for a missing path, but initViews still runs afterwards, so this
        // return keeps new File from being built from null.
        if (filePath == null || filePath.equals("")) {
            return;
        }
        // 显示文件名称和大小。
        File file = new File(filePath);
        binding.tvConvertFileName.setText(file.getName()); // 设置文件名称

        binding.tvConvertFileSize.setText(UiUtils.formatFileSize(file.length())); // 设置文件大小

        // PNG is the default; doInBackground asks for JPG only when rb_jpg is checked.
        binding.rbPng.setChecked(true);

        // 设置按钮点击监听。
        binding.convertStart.setOnClickListener(this::onConvertClick);
        binding.ivConvertToolbarBack.setOnClickListener(this::onBackClick);


    }


    // 检查密码
    public boolean checkPasswords() {
        //逐个检查输入的 PDF 文件的密码，直到所有文件都被处理。
        if (pdfList != null && pdfList.size() > 0) {
            // Files whose path no longer exists are skipped by continue and leave ok unchanged, so
            // a list of only missing files returns false.
            boolean ok = false;

            for (PDF pdf : pdfList) {
                if (!FileUtils.pathExists(pdf.getFilePath())) {
                    continue;
                }
                int i = PDFUtils.checkPassword(pdf); // 检查文件密码状态。
                // Status 0 passes, 3 posts a password prompt and ends with false, and any other
                // status marks the PDF as errored and posts a toast. For example, one file
                // returning 3 makes this method return false and shows the dialog, whose success
                // path calls runConversion, which runs this check again.
                if (i == 0) {
                    ok = true; // 密码通过。
                } else if (i == 3) {
                    ThreadHelper.postToMain(b -> retryWithPassword(pdf, b));
                    ok = false;
                } else {
                    // 损坏的文件被跳过，检查结果保持不变。
                    String s = FileUtils.getBaseName(pdf.getFilePath()); // 获取文件基本名称。
                    pdf.setError(true); // 标记文件有错误。
                    ThreadHelper.postToMain(b -> showCorruptedDialog(s, b));
                }
                // Stops at the first file that leaves ok false, so later files are not checked in
                // that pass.
                if (!ok) break; // 如果检查失败，跳出循环。
            }
            return ok; // 返回检查结果。
        }
        return false; // PDF列表为空时返回未通过。
    }
    // 处理转换按钮点击事件。
    private void onConvertClick(View v) {
        // 如果是快速点击，直接返回。
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        // 根据用户状态和剩余次数执行转换操作。
        if (UserManager.isVip() || UsageCounter.getInstance().getCount("Convert") > 0) {
            tryConvert();
        } else {
            PayVIPActivity.launch(this, "Convert", "trial", false);
        }
    }
    // 文件列表不为空时开始转换。
    public final void tryConvert() {
        // pdfList is created in loadData, so it is non-null here; an empty list does nothing.
        if (pdfList.size() >= 1) {
            runConversion(); // 执行转换。
        }
    }
    public final void adjustListHeight() {
        UiUtils.makeStatusBarTranslucent(this);
        // The view's height is set to the status bar height so the content below starts under the
        // translucent bar.
        ViewGroup.LayoutParams params = binding.llListView.getLayoutParams();
        params.height = UiUtils.getStatusBarHeight(this);
        binding.llListView.setLayoutParams(params);
    }
    // 提示输入密码后重试。
    private void retryWithPassword(PDF pdf, Boolean b) {
        promptPassword(pdf); // 提示用户输入密码。
    }
    // 提示用户输入密码。
    public void promptPassword(PDF pdf) {
        PasswordDialog dialog = new PasswordDialog(this);
        dialog.showDialog(new File(pdf.getFilePath()).getName(), pdf.getFilePath(), new PasswordDialog.PasswordCallback() {
            @Override
            public void onPasswordChecked(String pwd, int i) {
                // Stores the accepted password on the PDF and reruns runConversion, which loads
                // the SDK and checks every file again.
                dialog.dismiss();
                pdf.setFirstCheckPassword(true);
                pdf.setPassword(pwd);
                runConversion();
            }
            @Override
            public void onPasswordRequired(EditText et2, TextView errorView) {
                // Selects the rejected entry so the user can type over it, and shows the error
                // text.
                et2.setSelectAllOnFocus(true);
                et2.selectAll();
                errorView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        // Neither back nor a touch outside dismisses the dialog; only the cancel callback closes
        // it without converting.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    // 加载 SDK，密码检查通过后开始转换。
    public final void runConversion() {
        // Called on every run, including reruns after a password was entered.
        PDFCoreTool.getInstance().loadSDK("YOUR_PDF_SDK_KEY");
        if (checkPasswords()) {
        // One free use is spent when the task is started, before its outcome is known.
        UsageCounter.getInstance().consume("Convert");
        // setConvertResult is handed to the dialog as the callback for the task's boolean outcome.
        progressDialog = new TaskProgressDialog(PDFConvertActivity.this, getLayoutInflater(), PDFConvertActivity.this::setConvertResult);
        progressDialog.show("PDF转换中，请耐心等待...");// 显示进度对话框。
        progressDialog.showDialog();
        // 异步执行转换逻辑。
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
            @Override
            public Object doInBackground() {

                // Passes true (JPG) only when the JPG option is checked; PNG is the default from
                // initViews.
                MyApplication.getInstance().startPdfHandleService(binding.rgConvertType.getCheckedRadioButtonId() == R.id.rb_jpg ? true : false);

                return super.doInBackground();
            }
        });
        }
    }
    // 显示文件损坏或无法打开的提示。
    private void showCorruptedDialog(String s, Boolean b) {
        // The message names the file by its base name.
        new MessageToast(this, "PDF文件《" + s + "》文件损坏或无法打开，跳过任务").show(Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    @Override
    public void loadData() {
        pdfList = new ArrayList<>();
        Intent intenthome = getIntent();
        if (intenthome != null) {
            // An empty or missing path finishes the activity and leaves pdfList empty.
            filePath = intenthome.getStringExtra("open_pdf_path");
            if (filePath == null || filePath.equals("")) {
                finish();
            } else {
                // Cleared first so the registry holds only this PDF, the same object added to
                // pdfList.
                PdfRegistry.getInstance().getPdfs().clear();
                PDF pdf = new PDF(filePath, "");
                pdfList.add(pdf);
                PdfRegistry.getInstance().getPdfs().add(pdf);
            }
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    // 标记转换结果状态。
    private void setConvertResult(boolean b) {
        // The result is stored here and acted on at once if this activity is in the foreground,
        // otherwise in onResume.
        resultPending = true;
        resultFromFunction = b;
        // When the callback arrives while paused or stopped, only the flags are set, and onResume
        // acts on them later.
        if (getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            handlePendingResult();
        }
    }
    // 布尔值，表示有待在 onResume 中处理的结果。
    public boolean resultPending = false;
    // 为 true 时转换完成，返回主界面。
    public boolean resultFromFunction = false;
    // 在 Activity 恢复时处理转换结果。
    @Override
    public void onResume() {
        super.onResume();
        handlePendingResult();
    }
    private void handlePendingResult() {
        if (resultPending) {
            // Cleared before acting so a result is handled once, even though both setConvertResult
            // and onResume call this method.
            resultPending = false;
            if (resultFromFunction) {
                resultFromFunction = false;
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("is_function", true);
                this.startActivity(intent);
            } else {
                // A false result reads the service's cancelled flag to tell a user cancel from a
                // failure.
                String msg = PDFHandleService.cancelled.get() ? "取消成功" : "任务失败";
                new MessageToast(context, msg).show(Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        }
    }
}
