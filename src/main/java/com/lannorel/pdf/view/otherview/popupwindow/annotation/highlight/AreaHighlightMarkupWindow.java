/*
 * Shows a small action popup over an area-highlight annotation in a PDFView and turns its button
 * taps into AnnotationTaskTool calls on the annotationList and annotation handles set beforehand.
 * Callers set both handles, then call showOrUpdate with show=true. The window then registers
 * itself for page-scroll callbacks, and each onViewScrolled while it is showing runs updateView,
 * which fetches the annotation's screen rectangle again and repositions through showOrUpdate and
 * update. The OnGetTextListener callbacks copy or share text, clear SelectTextTaskTool and close
 * the window.
 */
package com.lannorel.pdf.view.otherview.popupwindow.annotation.highlight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.utils.tool.BarTool;
import com.lannorel.pdf.utils.tool.LogTool;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.listener.OnPageScrollListener;

import java.util.Iterator;
import java.util.List;

/**
 * 高亮操作窗
 */


public class AreaHighlightMarkupWindow implements OnGetTextListener, OnPageScrollListener, View.OnClickListener {

    private static final String TAG = AreaHighlightMarkupWindow.class.getSimpleName();

    /**
     * Natural size of contentView from the last reMeasureLayout; used for edge clamping and as the
     * size handed to PopupWindow.update, so it must be refreshed whenever rows are shown or
     * hidden.
     */
    private int mWidth, mHeight;

    private View contentView;
    private PDFView pdfView;

    private int x, y;
    private int[] mTempCoors = new int[2];
    private PopupWindow mWindow;
    /**
     * Gap in pixels left between the window and the pdfView edge when a position has to be
     * clamped.
     */
    private int offset = 10;
    private boolean translateVisible = true;

    private Context context;

    // annotation实例 用于修改颜色或笔记
    private long annotationList;
    /**
     * Passed with annotationList to AnnotationTaskTool, and wrapped in a one-element array for
     * deletion; it stays 0 until setAnnotation is called.
     */
    private long annotation;

    public AreaHighlightMarkupWindow(PDFView pdfView) {
        this.pdfView = pdfView;
        context = pdfView.getContext();

        contentView = LayoutInflater.from(context).inflate(R.layout.layout_markup_windows, null);


        View tv_translate = contentView.findViewById(R.id.tv_translate);

        // The translate entry and its divider are hidden before the first measure, so mWidth and
        // mHeight exclude them.
        contentView.findViewById(R.id.line_translate).setVisibility(View.GONE);
        tv_translate.setVisibility(View.GONE);

        reMeasureLayout();
        // Not focusable, so it doesn't take focus from the PDF view, and with clipping off it may
        // extend past the screen edges.
        mWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mWindow.setClippingEnabled(false);
        contentView.findViewById(R.id.tv_copy).setOnClickListener(this);
        contentView.findViewById(R.id.tv_color).setOnClickListener(this);
        contentView.findViewById(R.id.tv_clean).setOnClickListener(this);
        contentView.findViewById(R.id.tv_note).setOnClickListener(this);
        tv_translate.setOnClickListener(this);
    }

    /**
     * Swaps which of the operate_1 and operate_2 groups is visible, then re-measures before
     * updateView so the new size is used when the window is repositioned; pdfView must already be
     * set.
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

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            sendIntent.setType("text/plain");
            // FLAG_ACTIVITY_NEW_TASK lets startActivity launch the chooser even when context is
            // not an Activity.
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent shareIntent = Intent.createChooser(sendIntent, null);
            context.startActivity(shareIntent);

            SelectTextTaskTool.getInstance().clean();

            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_copy) {

        } else if (i == R.id.tv_clean) {
            AnnotationTaskTool.getInstance().deleteAnnotation(annotationList, new Long[]{annotation});
        } else if (i == R.id.tv_color) {
            AnnotationTaskTool.getInstance().getContent(AnnotationMode.areaHighlight, annotationList, annotation, true);
        } else if (i == R.id.tv_note) {
            AnnotationTaskTool.getInstance().getContent(AnnotationMode.areaHighlight, annotationList, annotation, false);
        }

        dismiss();
    }

    /**
     * Measures with UNSPECIFIED specs so the content reports its natural size, unbounded by any
     * parent.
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
     * Clamps the position into pdfView, shows the window there, then passes the raw values to
     * update, which clamps them the same way and also sets the window size. Example with a
     * 1080x1800 view, a 400x120 window and offset 10: x=800 overflows and becomes 1080-400-10=670;
     * y=50 is less than mHeight and becomes 130; y=600 fits and becomes 600+60=660.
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
     * Centres the window horizontally on rectFS and aligns it with the rectangle's top, both
     * shifted by the PDF view's current scroll offsets. Example: left 100, width 200, mWidth 400
     * and x offset 0 give 100+100-200=0 before clamping. show=true opens the window; false only
     * moves it, and update does nothing to a hidden window.
     */
    public void showOrUpdate(PDFView pdfView, RectF rectFS, boolean show) {
        if (pdfView == null || rectFS == null) return;
        this.pdfView = pdfView;
        Util.normalRect(rectFS);
        pdfView.callbacks.setOnPageScroll(this);
        // pdfView's layout params must be ConstraintLayout params and its context an Activity, or
        // these casts throw.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) pdfView.getLayoutParams();
        int statusBarHigh = BarTool.getStatusBarHeight((Activity) pdfView.getContext());
        int actionBarHigh = BarTool.getActionBarHeight((Activity) pdfView.getContext());
        int higher = 0;
        // When pdfView has no positive top margin, the status and action bar heights are
        // subtracted from y.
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
     * Applies the same clamping as show and resizes the window to mWidth and mHeight; the move
     * takes effect only while the window is showing.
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
     * Checks whether the selected page is among the visible render ranges. If so, the annotation's
     * current screen rectangle is fetched and the window is moved without being reopened;
     * otherwise AnnotationTaskTool.clean is called. A null rectangle leaves the window where it
     * is, since showOrUpdate returns early.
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

    public boolean isTranslateVisible() {
        return translateVisible;
    }

    public void setTranslateVisible(boolean translateVisible) {
        this.translateVisible = translateVisible;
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
