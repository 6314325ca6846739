/*
 * Shows a floating action bubble over a selected note annotation in a PDFView, with buttons that
 * delete the annotation or open its content. Callers set the annotation handles, then call
 * showOrUpdate with the annotation's rectangle. It turns page coordinates into window coordinates
 * and passes them to show or update, which clamp the bubble inside the view. Positioning registers
 * this object as the PDFView's page-scroll listener, so scrolling calls updateView, which moves
 * the bubble to the annotation's current screen rectangle while its page is visible. Every
 * position uses the size measured by reMeasureLayout, so that size must be refreshed whenever the
 * layout changes.
 */
package com.lannorel.pdf.view.otherview.popupwindow.annotation.note;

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
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.utils.tool.BarTool;
import com.lannorel.pdf.utils.tool.IntentTool;
import com.lannorel.pdf.utils.tool.LogTool;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.listener.OnPageScrollListener;

import java.util.List;

/**
 * 备注弹窗的控制
 */
public class NoteWindow implements OnGetTextListener, OnPageScrollListener, View.OnClickListener {
    private static final String TAG = NoteWindow.class.getSimpleName();
    private PopupWindow mWindow;  //弹窗句柄
    private View contentView;     //弹窗View
    private int[] mTempCoors = new int[2];//坐标点
    private Context context;
    private PDFView pdfView;  //关联PDFView
    private int mWidth;  //弹窗宽度
    private int mHeight; //弹窗高度
    /**
     * Gap in pixels kept from the view edge when a position is clamped; it is also added below the
     * top limit.
     */
    private int offset = 10; //弹窗与边界的间距
    /**
     * Handles passed unchanged to AnnotationTaskTool in onClick, so callers must set both before a
     * button is clicked.
     */
    private long annotationList;
    private long annotation;


    public NoteWindow(PDFView pdfView) {
        this.pdfView = pdfView;
        context = pdfView.getContext();
        // Inflated with no parent so it can be measured on its own; reMeasureLayout runs before
        // the PopupWindow is built because all later positions depend on mWidth and mHeight.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_markup_note, null);
        reMeasureLayout();
        mWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // With clipping off, the window is placed at the computed coordinates even when they reach
        // past the screen edge.
        mWindow.setClippingEnabled(false);
        contentView.findViewById(R.id.tv_clean).setOnClickListener(this);
        contentView.findViewById(R.id.tv_note).setOnClickListener(this);
    }


    /**
     * 是否需要更改两排的布局
     *
     * @param twoLayout 当前是否存在两排布局
     */
    public void changeLayout(boolean twoLayout) {
        contentView.findViewById(R.id.operate_1).setVisibility(twoLayout ? View.GONE : View.VISIBLE);
        contentView.findViewById(R.id.operate_2).setVisibility(twoLayout ? View.VISIBLE : View.GONE);
        // Switching rows changes the bubble's size, so it is remeasured before updateView
        // repositions it with the new width and height.
        reMeasureLayout();
        updateView();
    }

    @Override
    public void getAllText(String text) {
        // Each text callback copies or shares the text, clears the text selection and closes the
        // bubble; nothing happens while context is null.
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
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_clean) {
            // deleteAnnotation takes an array, so the single selected annotation is wrapped in a
            // one-element array.
            AnnotationTaskTool.getInstance().deleteAnnotation(annotationList, new Long[]{annotation});
        } else if (id == R.id.tv_note) {
            // The final false is passed on to AnnotationTaskTool.getContent together with the note
            // mode; its effect is decided there.
            AnnotationTaskTool.getInstance().getContent(AnnotationMode.note, annotationList, annotation, false);
        }
        // Both buttons close the bubble once their action has been started.
        dismiss();
    }

    @Override
    public void onPageEndScrolled() {

    }

    @Override
    public void onPageScrolled(int page, float positionOffset) {

    }

    @Override
    public void onPageStartScrolled() {

    }

    @Override
    public void onViewScrolled(float offsetX, float offsetY) {
        // Each scroll step repositions a showing popup; the other scroll callbacks do nothing here.
        if (mWindow != null && mWindow.isShowing()) {
            updateView();
        }
    }


    public void reMeasureLayout() {
        if (contentView != null) {
            // An UNSPECIFIED spec of size 0 places no limit, so the content takes its natural
            // size, which becomes the bubble size used for clamping.
            contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            mWidth = contentView.getMeasuredWidth();
            mHeight = contentView.getMeasuredHeight();
        }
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

    /**
     * 显示弹窗
     */
    public void show(PDFView pdfView, int x, int y) {
        // The unclamped input is kept for the update call below.
        int rawX = x, rawY = y;
        mWindow.setElevation(8f);
        int pageWidth = pdfView.getWidth(); //得到当前view的宽度
        int pageHeight = pdfView.getHeight(); //得到当前view的高度

        //防止开启弹窗超出边界 紧邻屏幕边缘
        if (x + mWidth > pageWidth) {  //右边越界
            // Example: with a view 1080 wide and a bubble 300 wide, x = 900 overflows (1200 >
            // 1080) and becomes 1080 - 300 - 10 = 770.
            x = pageWidth - mWidth - offset;
        }
        if (x < 0) {  //左边越界
            x = offset;
        }
        // Example with a view 1920 high and a bubble 120 high: y = 1850 becomes 1790, y = 50
        // becomes 130, and y = 500 falls to the middle case and becomes 560.
        if (y + mHeight > pageHeight) { //下方越界
            y = pageHeight - mHeight - offset;
        } else if (y < mHeight) { //上方越界
            y = mHeight + offset;
        } else {  //正中间时，下方需手动将弹窗整体向下移,其余切换坐标点均是刚好
            y = y + (mHeight / 2);
        }

        if (mWindow != null) {
            // With Gravity.NO_GRAVITY, x and y are offsets from the top-left corner of the window
            // that holds pdfView.
            mWindow.showAtLocation(pdfView, Gravity.NO_GRAVITY, x, y);
            // update applies the same rules to the original x and y, giving the same position, and
            // registers this window for scroll callbacks.
            update(pdfView, rawX, rawY);
        }

    }

    /**
     * 显示或者更新弹窗位置
     *
     * @param pdfView pdf
     * @param bound   当前矩形
     */
    public void showOrUpdate(PDFView pdfView, RectF bound, boolean isShow) {
        if (pdfView == null || bound == null) {
            return;
        }
        this.pdfView = pdfView;
        Util.normalRect(bound);
        //如果哪个地方滑动了 需要重新更新ContentDialog
        pdfView.callbacks.setOnPageScroll(this);

        //计算出当前页面左上角坐标在屏幕上的位置
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) pdfView.getLayoutParams();
        // Both casts require pdfView's context to be an Activity and its layout params to be
        // ConstraintLayout params; otherwise a ClassCastException is thrown.
        int statusBarHeight = BarTool.getStatusBarHeight(((Activity) pdfView.getContext()));
        int actionBarHeight = BarTool.getActionBarHeight(((Activity) pdfView.getContext()));
        // With no positive top margin, the status bar and action bar heights are subtracted from
        // y; with a positive margin, y is not shifted.
        int yOffset = params.topMargin <= 0 ? actionBarHeight + statusBarHeight : 0;
        if (isShow) {
            // x centers the bubble on the rectangle: left 100, width 200, mWidth 300 and X offset
            // -50 give 100 + (100 - 150) - 50 = 0. y is the rectangle's top plus the Y offset,
            // minus yOffset.
            show(pdfView, (int) (bound.left + (bound.width() / 2 - mWidth / 2) + pdfView.getCurrentXOffset()), (int) (bound.top + pdfView.getCurrentYOffset()) - yOffset);
        } else {
            update(pdfView, (int) (bound.left + (bound.width() / 2 - mWidth / 2) + pdfView.getCurrentXOffset()), (int) (bound.top + pdfView.getCurrentYOffset()) - yOffset);
        }
    }


    /**
     * 更新位置
     */
    public void update(PDFView pdfView, int x, int y) {
        this.pdfView = pdfView;
        int pageWidth = pdfView.getWidth(); //测宽
        int pageHeight = pdfView.getHeight(); //测高

        //防止开启弹窗超出边界 紧邻屏幕边缘
        if (x + mWidth > pageWidth) {  //右边越界
            x = pageWidth - mWidth - offset;
        }
        if (x < 0) {  //左边越界
            x = offset;
        }
        if (y + mHeight > pageHeight) { //下方越界
            y = pageHeight - mHeight - offset;
        } else if (y < mHeight) { //上方越界
            y = mHeight + offset;
        } else {  //正中间时，下方需手动将弹窗整体向下移,其余切换坐标点均是刚好
            y = y + (mHeight / 2);
        }
        //如果哪个地方滑动了 需要重新更新ContentDialog
        this.pdfView.callbacks.setOnPageScroll(this);
        // Only a showing bubble is moved, at its last measured size; the scroll listener is set
        // above either way.
        if (mWindow != null && mWindow.isShowing()) {
            mWindow.update(x, y, mWidth, mHeight);
        }
    }


    /**
     * 根据页面滑动变化更新气泡的位置和显示 如果此时不显示则不显示 显示的时候必须与当前矩形相关
     */
    public void updateView() {
        // The selected page counts as visible if it matches the page of any visible render range;
        // once set, the flag stays true through the remaining ranges.
        List<DocumentRenderTool.RenderRange> renderRanges = pdfView.pageLoaderTool.getVisiblePage(true);
        boolean isVisible = false;
        if (renderRanges != null && renderRanges.size() > 0) {
            for (DocumentRenderTool.RenderRange renderRange : renderRanges) {
                if (pdfView.getSelectPage() == renderRange.getPage() || isVisible) {
                    isVisible = true;
                }
            }
        }

        if (isVisible) {
            // The rectangle is read again on every call, and showOrUpdate gets false, so this only
            // moves the bubble and never opens it; a null rectangle makes showOrUpdate return
            // without doing anything.
            RectF rectF = AnnotationTaskTool.getInstance().getScreenAnnotationRect(pdfView);
            showOrUpdate(pdfView, rectF, false);
        } else {
            //页面不可见 相当于tap直接关闭弹窗奥
            AnnotationTaskTool.getInstance().clean();
        }
    }

    /**
     * 关闭Dialog
     */
    public void dismiss() {
        // mWindow is created in the constructor, so dismiss and isShowing work at any time after
        // construction.
        mWindow.dismiss();
    }

    /**
     * 得到当前窗口的属性
     */
    public int getmWidth() {
        return mWidth;
    }

    public int getmHeight() {
        return mHeight;
    }

    /**
     * 得到当前的状态
     */
    public boolean isShowing() {
        return mWindow.isShowing();
    }


    public long getAnnotation() {
        return annotation;
    }

    public void setAnnotation(long annotation) {
        this.annotation = annotation;
    }

    public long getAnnotationList() {
        return annotationList;
    }

    public void setAnnotationList(long annotationList) {
        this.annotationList = annotationList;
    }
}
