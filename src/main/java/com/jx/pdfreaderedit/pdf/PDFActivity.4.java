package com.jx.pdfreaderedit.pdf;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.lannorel.pdf.tools.task.EditTextTaskTool;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.utils.PDFMode;
import com.lannorel.pdf.utils.tool.BarTool;
import com.lannorel.pdf.view.listener.OnAnnotationNoteListener;
import com.lannorel.pdf.view.listener.OnAnnotationPropListener;
import com.lannorel.pdf.view.listener.OnDocumentPasswordErrorListener;
import com.lannorel.pdf.view.listener.OnErrorListener;
import com.lannorel.pdf.view.listener.OnLoadCompleteListener;
import com.lannorel.pdf.view.listener.OnPDFClosedListener;
import com.lannorel.pdf.view.listener.OnPageChangeListener;
import com.lannorel.pdf.view.listener.OnPageErrorListener;
import com.lannorel.pdf.view.listener.OnTapListener;
import com.lannorel.pdf.view.listener.OnTrailMarkClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.base.BaseMvpActivityBinding;
import com.jx.pdfreaderedit.database.PDFDocumentDatabase;
import com.jx.pdfreaderedit.databinding.ActivityPdfactivityBinding;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

import org.json.JSONObject;
import unnamed.ApiConfig;
import unnamed.ApiParamBuilder;
import unnamed.DeviceInfo;
import unnamed.DocumentRecord;
import unnamed.EditActionListener;
import unnamed.FileHelper;
import unnamed.FileUtils;
import unnamed.LoadingDialog2;
import unnamed.Logger;
import unnamed.MessageInfo;
import unnamed.PDFPresenter;
import unnamed.RecentFile;
import unnamed.UserSession;

public class PDFActivity extends BaseMvpActivityBinding<ActivityPdfactivityBinding, Object, PDFPresenter>
        implements OnPageChangeListener, OnTapListener,
        OnPageErrorListener, OnErrorListener, OnDocumentPasswordErrorListener,
        OnLoadCompleteListener, OnAnnotationPropListener, OnAnnotationNoteListener, OnPDFClosedListener,
        EditActionListener, RadioGroup.OnCheckedChangeListener, EditTextTaskTool.CursorInfoListener,
        OnTrailMarkClickListener {

    public static final String TAG = PDFActivity.class.getSimpleName();

    public String filePath;
    /**
     * These count additions since the last logBehavior report.
     */
    public int editTypeAddTextTimes = 0;
    public int editTypeAddImageTimes = 0;
    public boolean pendingSaveClose = false;

    /**
     * 切换到普通模式
     *
     * @param pop 是否清空注释任务
     */
    public final void resetToCommonMode(boolean pop) {
        if (binding.pdfView != null) {
            binding.pdfView.setPdfMode(PDFMode.Common);
        }

        //编辑菜单
        binding.pdfAnnotationMenu.pdfAnnotateMenu.getLock();
        binding.pdfEditTopView.getRoot().setVisibility(View.VISIBLE);
        binding.pdfBottomMenu.getRoot().setVisibility(View.VISIBLE);
        binding.pdfEditMenu.pdfEditMenuText.pdfEditTextAdd.setSelected(false);
        TextView pdfEditTextAdd = binding.pdfEditMenu.pdfEditMenuText.pdfEditTextAdd.findViewById(R.id.pdf_edit_menu_text);
        pdfEditTextAdd.setTextColor(getColor(2131034287));

        setTextToolVisible(false);
        binding.pdfAnnotationMenu.getRoot().setVisibility(View.GONE);
        // When pop is true, pending annotation tasks are discarded; when false, they are kept.
        if (pop) {
            AnnotationTaskTool.getInstance().clean();
        }
        animateBottomMenu(true);
        setCommonToolsEnabled(true);
    }

    /**
     * Only translation changes here; visibility is left as it is.
     */
    public final void animateBottomBars(boolean show) {
        int navigation = BarTool.getNavigationHeight(this);
        // When showing, the bar is lifted by the navigation height. When hiding, it moves down by
        // its own height plus that height, fully off screen. With a height of 120 and a navigation
        // height of 48, it sits at -48 or 168.
        binding.pdfEditMenu.pdfEditMenuImage.pdfEditImageBottom.animate()
                .translationY(show ? (-navigation) : (binding.pdfEditMenu.pdfEditMenuImage.pdfEditImageBottom.getHeight() + navigation))
                .setInterpolator(new DecelerateInterpolator(2.0f))
                .start();
        binding.pdfEditMenu.miEditIndicator.animate()
                .translationY(show ? (-navigation) : (binding.pdfEditMenu.miEditIndicator.getHeight() + navigation))
                .setInterpolator(new DecelerateInterpolator(2.0f))
                .start();
    }

    public final void setEditBarsVisible(boolean visible) {
        toggleEditTopBar(visible);
        animateBottomBars(visible);
        setBottomMenuVisible(visible);
    }

    /**
     * 初始化组件监听
     */
    public final void bindEditListeners() {
        // 编辑工具栏短按监听
        binding.pdfEditMenu.pdfEditBar.redoButton.setOnClickListener(this::redo2);
        binding.pdfEditMenu.pdfEditBar.undoButton.setOnClickListener(this::undo2);
        binding.pdfEditMenu.pdfEditBar.ivSave.setOnClickListener(this::saveEdits);
        binding.pdfAnnotationMenu.redoButton.setOnClickListener(this::redoAnnotations);
        binding.pdfAnnotationMenu.undoButton.setOnClickListener(this::undoAnnotationInBackground);
        binding.pdfEditTopView.editMoreBtn.setOnClickListener(this::showEditMoreMenu);
        binding.pdfEditMenu.pdfEditBar.ivCancel.setOnClickListener(this::confirmClearAll);
        binding.pdfEditMenu.pdfEditMenuImage.pdfEditImageAdd.setOnClickListener(this::pickImages);
        binding.pdfBottomMenu.editBottomEdit.setOnClickListener(this::startEditMode);
        binding.fontControl.fontFamilyControl.setOnClickListener(this::toggleFontInfo);
        binding.fontControl.fontControlComplete.setOnClickListener(PDFActivity::onFontControlComplete);
        binding.pdfEditMenu.pdfEditMenuText.getRoot().setOnClickListener(this::toggleAddTextMode);
        binding.pdfEditTopView.editSettingBtn.setOnClickListener(this::openEditSettings);
        binding.pdfEditTopView.editSearchBtn.setOnClickListener(this::onSaveClick);
        binding.pdfBottomMenu.editBottomAll.setOnClickListener(this::openOutline);

        binding.pdfEditTopView.pdfTitle.setText("");
        // The annotation menu must know the view it draws on.
        binding.pdfAnnotationMenu.pdfAnnotateMenu.setPdfView(binding.pdfView);

        binding.pdfAnnotationMenu.ivSave.setOnClickListener(this::saveAnnotations);
        binding.pdfAnnotationMenu.ivCancel.setOnClickListener(this::cancelAnnotations);

        binding.pdfEditTopView.editBookmarkBtn.setOnClickListener(this::toggleBookmark);
        binding.pdfEditTopView.pdfEditBack.setOnClickListener(this::onBackClick);
        binding.pdfBottomMenu.editBottomAnnote.setOnClickListener(this::enterAnnotationMode);
        binding.pdfBottomMenu.editBottomSetting.setOnClickListener(this::openBottomSettings);
    }

    public final void handleBackPress() {
        // Back first leaves an edit mode and keeps annotation tasks. In annotation mode it clears
        // them. Only in common mode does it close the document.
        if (binding.pdfView != null && (binding.pdfView.getPdfMode() == PDFMode.EditImage || binding.pdfView.getPdfMode() == PDFMode.EditText)) {
            resetToCommonMode();
        } else if (binding.pdfView != null && binding.pdfView.getPdfMode() == PDFMode.Anno) {
            resetToCommonMode(true);
        } else {
            if (binding.pdfView != null && binding.pdfView.pdfLayoutManager != null && binding.pdfView.pdfLayoutManager.getPdfDocument() != null) {
                // Set on both close paths before closing starts.
                pendingSaveClose = true;
                LoadingDialog2.show(getString(2131689819));
                // 先保存文档，完成后再关闭
                saveThenRun(new MessageInfo() {
                    @Override
                    public void onConfirmed() {
                        PDFActivity.this.closeDocument(false);
                    }
                }, filePath);
            } else {
                // With no document loaded there is nothing to save, so it closes at once.
                pendingSaveClose = true;
                closeDocument(false);
            }
        }
    }

    public final void saveRecentFile() {
        // Removing and then putting under the same path keeps one entry per file with fresh info.
        MyApplication.getInstance().removeRecentFile(filePath);
        String recentFileStr = MyApplication.getInstance()
                .getRecentPrefs()
                .getString("pdf_recent_file", null);
        HashMap<String, RecentFile> recentHashMap = new HashMap<>();
        // When nothing is stored yet, it starts from an empty map.
        if (recentFileStr != null) {
            Type typeToken = new TypeToken<HashMap<String, RecentFile>>() {
            }.getType();
            // The stored map replaces the empty one.
            recentHashMap = new Gson().fromJson(recentFileStr, typeToken);
        }
        recentHashMap.put(filePath, FileUtils.toRecentFile(new File(filePath)));
        Gson gson = new Gson();
        String json = gson.toJson(recentHashMap);
        MyApplication.getInstance()
                .getRecentPrefs().edit()
                .putString("pdf_recent_file", json)
                .apply();
    }

    /**
     * 上报保存行为日志
     */
    public void logBehavior(boolean success, String reason, String operationType) {
        HashMap<String, Object> behavior = new HashMap<>();
        HashMap<String, Object> behaviorDetails = new HashMap<>();
        // Any other operationType adds no function_module or details; only user_type and
        // event_type are sent.
        switch (operationType) {
            case "mark":
                behavior.put("function_module", "Edit_annotation");
                HashMap<String, Integer> markHashMap = binding.pdfView.getMarkHashMap();
                if (markHashMap != null) {
                    Set<String> keys = markHashMap.keySet();
                    List<String> list = new ArrayList<>();
                    list.addAll(keys);
                    for (int i = 0; i < list.size(); i++) {
                        // Only mark types used at least once are reported.
                        if (markHashMap.get(list.get(i)) >= 1) {
                            behaviorDetails.put(list.get(i), markHashMap.get(list.get(i)));
                        }
                    }
                }
                behavior.put("mark_type", behaviorDetails);
                break;
            case "edit_type":
                behavior.put("function_module", "Edit_edit");
                Log.d(TAG, "behaviorLogHandle: editTypeAddTextTimes" + editTypeAddTextTimes);
                Log.d(TAG, "behaviorLogHandle: editTypeAddImageTimes" + editTypeAddImageTimes);
                // Zero counts are left out, so an edit save with no additions sends an empty
                // edit_type map.
                if (editTypeAddTextTimes >= 1) {
                    behaviorDetails.put("Add_text", editTypeAddTextTimes);
                }
                if (editTypeAddImageTimes >= 1) {
                    behaviorDetails.put("Add_picture", editTypeAddImageTimes);
                }
                behavior.put("edit_type", behaviorDetails);
                break;
        }
        // The user_type is 0 when there is no user id or it is empty, 2 when the user type is "1",
        // and 1 for any other signed-in user.
        if (UserSession.getInstance().getUserId() != null && !UserSession.getInstance().getUserId().equals("")) {
            if (UserSession.getInstance().getUserType().equals("1")) {
                behavior.put("user_type", 2);
            } else {
                behavior.put("user_type", 1);
            }
        } else {
            behavior.put("user_type", 0);
        }

        if (success) {
            behavior.put("event_type", "save_success");
        } else {
            behavior.put("event_type", "save_fail");
            // The fail_reason is sent only for failed saves.
            behavior.put("fail_reason", reason);
        }
        // Reset only after the counts were copied into behavior, so each save reports its own
        // additions once; this also clears the view's mark map.
        resetEditCounters();

        JSONObject jsonObject = new JSONObject(behavior);

        String user_id = UserSession.getInstance().getUserId();
        String log_src = DeviceInfo.getInstance().getSummary();
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String sendTime = simpleDateFormat.format(date);
        // The session id is the yyyy-MM-dd send date followed by the nonce from
        // generateNonceStr(20).
        String session_id = sendTime + ApiParamBuilder.generateNonceStr(20);

        HashMap<String, Object> relation = new HashMap<>();
        relation.put("session_id", session_id);
        relation.put("u_id", user_id);
        relation.put("log_src", log_src);
        relation.put("log_type", "1");
        relation.put("log_content", jsonObject.toString());
        JSONObject jsonRelation = new JSONObject(relation);
        // The signature covers the JSON text of relation followed by the key; the same
        // jsonRelation object is placed in the URL, so the signed text and the sent data match.
        String toSign = jsonRelation + ApiConfig.SIGN_KEY;
        String sign = ApiParamBuilder.signText(toSign);

        // The sign is sent upper-cased.
        String logUrl = ApiConfig.BASE_URL + "/logs/appClientlogs?source_sys=" + "YOUR_SOURCE_SYS_ID" + "&data=" + jsonRelation +
                "&send_time=" + sendTime + "&sign=" + sign.toUpperCase();

        OkHttpUtils.get().url(logUrl).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int i) {
                Logger.log("behaviorLogHandle onResponse: response = ", response);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                Logger.log("behaviorLogHandle", e.toString());
            }
        });
    }

    public void recordDocument(String path) {
        // Empty paths and missing files are ignored, and nothing is recorded for them.
        if (!TextUtils.isEmpty(path) && FileHelper.pathExists(path)) {
            String fileName = FileHelper.getFileName(path);
            DocumentRecord documentRecord = new DocumentRecord();
            documentRecord.setName(fileName);
            documentRecord.setPath(path);
            documentRecord.setFileType(0);
            long time = System.currentTimeMillis();
            documentRecord.setLastOpenTime(time);
            documentRecord.setFormattedSize(FileHelper.getFormattedSizeByPath(path));
            // The page count is stored as 0 here.
            documentRecord.setPageCount(0);

            File file = new File(path);
            // The file's modified time is set to the same value as lastOpenTime.
            file.setLastModified(time);
            PDFDocumentDatabase.getInstance(MyApplication.getInstance()).documentDao().insert(documentRecord);
        }

    }

    /**
     * Counters grow with each added text or image and reset after every logBehavior call.
     */
    public final void resetEditCounters() {
        editTypeAddTextTimes = 0;
        editTypeAddImageTimes = 0;
        binding.pdfView.clearMarkHashMap();
    }
}
