/*
 * Shows the action popup for a text highlight annotation in a PDFView. Its copy, delete, recolour,
 * note and translate buttons act on the highlight whose annotationList and annotation handles were
 * set beforehand, and the selected text and its rectangle are read from HighLightTaskTool.
 * showOrUpdate places the window over the annotation's screen rectangle and registers it for
 * scroll callbacks; onViewScrolled then runs updateView, which looks up the rectangle again and
 * moves the window through update. mWidth and mHeight from reMeasureLayout drive every clamp, and
 * the OnGetTextListener callbacks copy or share text before clearing SelectTextTaskTool and
 * closing.
 */
package com.lannorel.pdf.view.otherview.popupwindow.annotation.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lannorel.pdf.R;
import com.lannorel.pdf.tools.task.DocumentRenderTool;
import com.lannorel.pdf.tools.task.OnGetTextListener;
import com.lannorel.pdf.tools.task.SelectTextTaskTool;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.tools.task.annotation.HighLightTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.utils.tool.BarTool;
import com.lannorel.pdf.utils.tool.IntentTool;
import com.lannorel.pdf.utils.tool.LogTool;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.listener.OnPageScrollListener;

import java.util.Iterator;
import java.util.List;

/**
 * 高亮操作窗
 */


public class HighlightMarkupWindow implements OnGetTextListener, OnPageScrollListener, View.OnClickListener {

    private static final String TAG = HighlightMarkupWindow.class.getSimpleName();

    /**
     * Measured size of contentView; refreshed by reMeasureLayout and used both for clamping and as
     * the window size given to PopupWindow.update.
     */
    private int mWidth, mHeight;

    private View contentView;
    private PDFView pdfView;

    /**
     * Unclamped position from the last showOrUpdate, forwarded with translate requests.
     */
    private int x, y;
    private int[] mTempCoors = new int[2];
    private PopupWindow mWindow;
    /**
     * Pixel margin kept from the pdfView edge whenever a position is clamped.
     */
    private int offset = 10;

    private Context context;

    // annotation实例 用于修改颜色或笔记
    private long annotationList;
    /**
     * Second handle passed with annotationList to AnnotationTaskTool; it is 0 until setAnnotation
     * is called.
     */
    private long annotation;

    public HighlightMarkupWindow(PDFView pdfView) {
        this.pdfView = pdfView;
        context = pdfView.getContext();

        contentView = LayoutInflater.from(context).inflate(R.layout.layout_markup_windows, null);
        reMeasureLayout();
        // A non-focusable window with clipping disabled, so it can sit partly past the screen edge
        // without taking focus.
        mWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mWindow.setClippingEnabled(false);
        contentView.findViewById(R.id.tv_copy).setOnClickListener(this);
        contentView.findViewById(R.id.tv_color).setOnClickListener(this);
        contentView.findViewById(R.id.tv_clean).setOnClickListener(this);
        contentView.findViewById(R.id.tv_note).setOnClickListener(this);
        contentView.findViewById(R.id.tv_translate).setOnClickListener(this);
    }

    /**
     * Toggles between the operate_1 and operate_2 groups, re-measures, then repositions through
     * updateView with the new size.
     */
    public void changeLayout(boolean isAll) {
        contentView.findViewById(R.id.operate_1).setVisibility(isAll ? View.GONE : View.VISIBLE);
        contentView.findViewById(R.id.operate_2).setVisibility(isAll ? View.VISIBLE : View.GONE);
        reMeasureLayout();
        updateView();
    }

    @Override
    public void getAllText(String text) {
        if (context != null) {
            Util.copyToClipboard(context, text);

            SelectTextTaskTool.getInstance().clean();

            dismiss();
        }
    }

    @Override
    public void getSelectText(String text) {
        if (context != null) {
            LogTool.d(TAG, "getSelectText: ");
            Util.copyToClipboard(context, text);

            SelectTextTaskTool.getInstance().clean();

            dismiss();
        }
    }

    @Override
    public void getTranslateText(String text) {

    }

    @Override
    public void shareText(String text) {
        if (context != null) {
            LogTool.d(TAG, "getSelectText: ");

            IntentTool.shareMsg(text, context);

            SelectTextTaskTool.getInstance().clean();

            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_copy) {
            Util.copyToClipboard(context, HighLightTaskTool.getInstance().getSelectText());
        } else if (i == R.id.tv_clean) {
            AnnotationTaskTool.getInstance().deleteAnnotation(annotationList, new Long[]{annotation});
        } else if (i == R.id.tv_color) {
            AnnotationTaskTool.getInstance().getContent(AnnotationMode.Highlight, annotationList, annotation, true);
        } else if (i == R.id.tv_note) {
            AnnotationTaskTool.getInstance().getContent(AnnotationMode.Highlight, annotationList, annotation, false);
        } else if (i == R.id.tv_translate) {
            String selectText = HighLightTaskTool.getInstance().getSelectText();
            if (pdfView != null) {
                RectF selectRect = HighLightTaskTool.getInstance().getOriginSelectRectFWhole();
                pdfView.callbacks.callOnTranslateText(AnnotationMode.Highlight, selectText, selectRect, x, y);
            }

        }
        dismiss();
    }

    /**
     * UNSPECIFIED specs let the content report its natural, unconstrained size.
     */
    public void reMeasureLayout() {
        if (contentView != null) {
            contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            mWidth = contentView.getMeasuredWidth();
            mHeight = contentView.getMeasuredHeight();
        }
    }

    /**
     * The clamped position opens the window; update is then called with the raw values and applies
     * the same clamp, also setting the size and re-registering for scroll. With a 1000x1600 view,
     * a 300x100 window and offset 10: x=900 becomes 1000-300-10=690, y=1550 becomes
     * 1600-100-10=1490, y=40 becomes 110 and y=500 becomes 550.
     */
    public void show(PDFView pdfView, int x, int y) {
        int rawX = x, rawY = y;
        mWindow.setElevation(8f);
        int width = pdfView.getWidth();
        int height = pdfView.getHeight();
        if (x + mWidth > width) {
            x = width - mWidth - offset;
        }
        if (x < 0) {
            x = offset;
        }

        if (y + mHeight > height) {
            y = height - mHeight - offset;
        } else if (y < mHeight) {
            y = mHeight + offset;
        } else y += mHeight / 2;

        if (mWindow != null) {
            mWindow.showAtLocation(pdfView, Gravity.NO_GRAVITY, x, y);
            update(pdfView, rawX, rawY);
        }
    }

    /**
     * Aims the window's centre at the rectangle's horizontal centre and its top at the rectangle's
     * top, shifted by the view's current scroll offsets; a null view or rectangle returns without
     * change.
     */
    public void showOrUpdate(PDFView pdfView, RectF rectFS, boolean show) {
        if (pdfView == null || rectFS == null) return;
        this.pdfView = pdfView;
        Util.normalRect(rectFS);
        pdfView.callbacks.setOnPageScroll(this);
        // Requires ConstraintLayout params on pdfView and an Activity as its context; otherwise
        // these casts throw.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) pdfView.getLayoutParams();
        int statusBarHigh = BarTool.getStatusBarHeight((Activity) pdfView.getContext());
        int actionBarHigh = BarTool.getActionBarHeight((Activity) pdfView.getContext());
        int higher = 0;
        // With a non-positive top margin, the status and action bar heights are subtracted from y;
        // for example, bars of 60 and 150 with a rectangle top of 500 and no y offset give y=290.
        if (lp.topMargin <= 0) {
            higher = statusBarHigh + actionBarHigh;
        }
        x = (int) (rectFS.left + (rectFS.width() / 2) - mWidth / 2 + pdfView.getCurrentXOffset());
        y = (int) (rectFS.top + pdfView.getCurrentYOffset()) - higher;


        if (show) {
            show(pdfView,
                    (int) (rectFS.left + (rectFS.width() / 2) - mWidth / 2 + pdfView.getCurrentXOffset()),
                    (int) (rectFS.top + pdfView.getCurrentYOffset()) - higher
            );
        } else {
            update(pdfView,
                    (int) (rectFS.left + (rectFS.width() / 2) - mWidth / 2 + pdfView.getCurrentXOffset()),
                    (int) (rectFS.top + pdfView.getCurrentYOffset()) - higher
            );

        }
    }

    /**
     * Moves and resizes only a window that is already showing; the scroll listener is registered
     * either way.
     */
    public void update(PDFView pdfView, int x, int y) {
        this.pdfView = pdfView;

        int width = pdfView.getWidth();
        int height = pdfView.getHeight();
        if (x + mWidth > width) {
            x = width - mWidth - offset;
        }
        if (x < 0) {
            x = offset;
        }
        if (y + mHeight > height) {
            y = height - mHeight - offset;
        } else if (y < mHeight) y = mHeight + offset;
        else y += mHeight / 2;

        pdfView.callbacks.setOnPageScroll(this);
        if (mWindow != null && mWindow.isShowing()) {
            mWindow.update(x, y, mWidth, mHeight);
        }


    }

    /**
     * visible becomes true once any visible render range belongs to the selected page. In that
     * case the annotation's screen rectangle is fetched and the window is moved without reopening
     * it; otherwise AnnotationTaskTool.clean is called.
     */
    public void updateView() {
        List<DocumentRenderTool.RenderRange> renderRanges = pdfView.pageLoaderTool.getVisiblePage(true);
        boolean visible = false;
        if (renderRanges != null && renderRanges.size() > 0) {
            Iterator<DocumentRenderTool.RenderRange> iterator = renderRanges.iterator();
            while (iterator.hasNext()) {
                DocumentRenderTool.RenderRange value = iterator.next();
                if (pdfView.getSelectPage() == value.getPage() || visible) {
                    visible = true;
                }
            }
        }

        if (visible) {
            RectF selectAreaHighLightRect = AnnotationTaskTool.getInstance().getScreenAnnotationRect(pdfView);
            showOrUpdate(pdfView, selectAreaHighLightRect, false);
        } else {
            AnnotationTaskTool.getInstance().clean();
        }
    }

    @Override
    public void onViewScrolled(float x, float y) {
        if (mWindow != null && mWindow.isShowing()) {
            updateView();
        }
    }

    public void dismiss() {
        mWindow.dismiss();
    }

    public int getmHeight() {
        return mHeight;
    }

    @Override
    public void onPageStartScrolled() {

    }

    @Override
    public void onPageEndScrolled() {

    }

    @Override
    public void onPageScrolled(int startPage, float offset) {

    }

    public void setAnnotation(long annotation) {
        this.annotation = annotation;
    }

    public void setAnnotationList(long annotationList) {
        this.annotationList = annotationList;
    }

    public boolean isShowing() {
        return mWindow.isShowing();
    }

    public long getAnnotationList() {
        return annotationList;
    }

    public long getAnnotation() {
        return annotation;
    }

}
