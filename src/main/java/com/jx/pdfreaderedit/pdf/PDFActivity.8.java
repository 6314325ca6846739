package com.jx.pdfreaderedit.pdf;

import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;
import com.lannorel.pdf.model.PDFFont;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.tools.task.EditTextTaskTool;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.utils.FontMap;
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
import com.lannorel.pdf.view.otherview.CustomPopWindow;
import com.jx.pdfreaderedit.base.BaseMvpActivityBinding;
import com.jx.pdfreaderedit.databinding.ActivityPdfactivityBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import unnamed.ConfirmDialog2;
import unnamed.EditActionListener;
import unnamed.ErrorToast;
import unnamed.FileInfo;
import unnamed.Logger2;
import unnamed.PDFPresenter;
import unnamed.PdfMoreDialog;

/**
 * Registers as the listener for the PDF view's page, tap, error, password, load, annotation,
 * close, edit, cursor and trail-mark callbacks.
 */
public class PDFActivity extends BaseMvpActivityBinding<ActivityPdfactivityBinding, Object, PDFPresenter> implements
        OnPageChangeListener,OnTapListener,OnPageErrorListener,OnErrorListener,
        OnDocumentPasswordErrorListener, OnLoadCompleteListener, OnAnnotationPropListener, OnAnnotationNoteListener,
        OnPDFClosedListener,EditActionListener, RadioGroup.OnCheckedChangeListener, EditTextTaskTool.CursorInfoListener,OnTrailMarkClickListener{

    public static final String TAG = PDFActivity.class.getSimpleName();

    public String filePath;
    public String password;

    public int undoCount = 0;
    public int redoCount = 0;
    public boolean documentLocked = false;

    public PdfMoreDialog annotationTool = null;
    public CustomPopWindow popWindow;

    public List<FileInfo> annotationList = new ArrayList<>();
    public HashMap<Integer, FileInfo> annotationMap = new HashMap<Integer, FileInfo>();

    public ConfirmDialog2 confirmDialog;
    public String fontInfo;

    @Override
    public void showCurrentFontInfo(PDFFont font) {
        // A null font leaves fontInfo at its previous value.
        if(font!=null){
            String familyName=font.getFamilyName();
            String faceName=font.getFaceName();
            String baseFontName=font.getBaseFontName();
            Logger2.d(TAG,"currentFontInfo "+font.toString());

            // A non-negative value means FontMap knows a local name for this font, and that name
            // takes priority over every name stored in the PDF.
            int charName=FontMap.getLocalCharName(font);
            if(charName>=0){
                String fontName=FontMap.getLocalFontName(charName);
                // The size is rounded to whole points, so 10.5 becomes "Name,11pt".
                fontInfo = String.format(Locale.getDefault(), "%s,%dpt",
                        fontName, Math.round(font.getFontSize()));
            }else{
                // Fallback order when there is no local match: base font name, then face name,
                // then family name.
                if(!TextUtils.isEmpty(baseFontName)){
                    // strip the subset prefix, e.g. "ABCDEF+FontName"
                    if(baseFontName.contains("+")){
                        String[] s=baseFontName.split("\\+");
                        // split drops trailing empty strings, so "ABCDEF+Arial" gives "Arial",
                        // "A+B+C" gives "C", and "ABC+" keeps "ABC".
                        baseFontName=s[s.length-1];
                    }
                    fontInfo = String.format(Locale.getDefault(), "%s,%dpt",
                            baseFontName, Math.round(font.getFontSize()));
                }else if(!TextUtils.isEmpty(faceName)){
                    fontInfo = String.format(Locale.getDefault(), "%s,%dpt",
                            faceName, Math.round(font.getFontSize()));
                }else {
                    // If familyName is null, %s prints "null".
                    fontInfo = String.format(Locale.getDefault(), "%s,%dpt",
                            familyName, Math.round(font.getFontSize()));
                }
            }

        }
    }

    @Override
    public void showCursorInScreen(List<PointF>lines) {
        // Only a pair of points, start and end, is handled; any other count does nothing.
        if(lines.size()==2){
            PointF startPoint=lines.get(0);
            PointF endPoint=lines.get(1);
            if(binding.pdfView!=null){
                float xOffset=binding.pdfView.getCurrentXOffset();
                float yOffset=binding.pdfView.getCurrentYOffset();
                float width = binding.pdfView.getWidth();
                float height = binding.pdfView.getHeight();
            }
        }
    }

    @Override
    public void onError(Exception t) {
        Log.d(TAG,"onError: "+"当前加载PDF出现错误"+t.getMessage());
        //PDF文件加载异常
        new ErrorToast(context,"The doucment failed to load,it may be damaged").show(1000, Gravity.CENTER);
        // The document is closed after any load error, once the toast has been shown.
        closeDocument(true);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onUndoClick(View view) {
        // The undo is posted to BackgroundThread rather than run inside the click handler.
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                AnnotationTaskTool.getInstance().undoAnnotation(binding.pdfView);
                // A button is selected only while its undo or redo list still holds entries.
                binding.pdfAnnotationMenu.undoButton
                        .setSelected(AnnotationTaskTool.getInstance().getUndoListSize() > 0);
                binding.pdfAnnotationMenu.redoButton
                        .setSelected(AnnotationTaskTool.getInstance().getRedoListSize() > 0);
            }
        });
    }

    private void onToolbarButtonClick(View view) {
        handleToolbarButton();
    }

}
