/*
 * Base for the popups shown over a selected annotation. The constructor inflates the layout and
 * measures it once, and that fixed size is used to centre the popup horizontally on the
 * annotation's rectangle. The popup is kept 10 px inside the view and moved above, below or beside
 * the annotation depending on the space available. showOrUpdate registers the popup as the view's
 * page scroll listener. Every later onViewScrolled call then runs updateView, which repositions
 * the popup while the selected page is visible and clears the annotation selection once that page
 * has scrolled away.
 */
package com.lannorel.pdf.view.otherview.popupwindow.annotation;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lannorel.pdf.tools.task.DocumentRenderTool;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.utils.tool.BarTool;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.listener.OnPageScrollListener;

import java.util.List;

/**
 * What the popups of a selected annotation share with the other markup windows: shown centred
 * above the annotation, kept inside the view, following it while the document scrolls.
 */
public abstract class AnnotationPopup implements OnPageScrollListener, View.OnClickListener {

    protected final Context context;
    protected final View contentView;
    private final PopupWindow mWindow;
    private int mWidth, mHeight;
    private static final int OFFSET = 10;
    protected PDFView pdfView;

    protected AnnotationPopup(PDFView pdfView, int layout) {
        this.pdfView = pdfView;
        context = pdfView.getContext();
        contentView = LayoutInflater.from(context).inflate(layout, null);
        // Measured with no constraints, so mWidth and mHeight are the content's natural size and
        // are not measured again.
        reMeasureLayout();
        // Not focusable, so showing the popup does not take focus away from the view.
        mWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // With clipping disabled, the window manager does not push the popup back inside the
        // screen, so the coordinates computed below are used exactly as given.
        mWindow.setClippingEnabled(false);
    }

    private void reMeasureLayout() {
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mWidth = contentView.getMeasuredWidth();
        mHeight = contentView.getMeasuredHeight();
    }

    /**
     * Shows (show) or moves the window over rect (document space).
     */
    public void showOrUpdate(PDFView pdfView, RectF rect, boolean show) {
        if (pdfView == null || rect == null) {
            return;
        }
        this.pdfView = pdfView;
        Util.normalRect(rect);
        // Registering here ensures scroll callbacks arrive only after the popup has been placed
        // once.
        pdfView.callbacks.setOnPageScroll(this);
        ViewGroup.LayoutParams params = pdfView.getLayoutParams();
        int top = 0;
        // When the view has no positive top margin, the status bar and action bar heights are
        // subtracted from y; the casts require the context to be an Activity.
        if (!(params instanceof ViewGroup.MarginLayoutParams) || ((ViewGroup.MarginLayoutParams) params).topMargin <= 0) {
            top = BarTool.getStatusBarHeight((Activity) context) + BarTool.getActionBarHeight((Activity) context);
        }
        // Centres the popup on the rectangle. For example, left 100, width 200, mWidth 300 and an
        // x offset of -20 give 100 + 100 - 150 - 20 = 30, which is then clamped to between 10 and
        // the view width minus mWidth minus 10.
        int x = (int) (rect.left + rect.width() / 2 - mWidth / 2f + pdfView.getCurrentXOffset());
        int y = (int) (rect.top + pdfView.getCurrentYOffset()) - top;
        x = Math.max(OFFSET, Math.min(x, pdfView.getWidth() - mWidth - OFFSET));
        // If the popup would pass the bottom, it is pinned 10 px above the bottom edge. If the
        // space above is less than its height, it is pushed down to mHeight plus 10. Otherwise it
        // is lowered by half its height.
        if (y + mHeight > pdfView.getHeight()) {
            y = pdfView.getHeight() - mHeight - OFFSET;
        } else if (y < mHeight) {
            y = mHeight + OFFSET;
        } else {
            y = y + mHeight / 2;
        }
        // An update call moves only a popup that is already showing; a hidden one stays hidden.
        if (show) {
            mWindow.setElevation(8);
            mWindow.showAtLocation(pdfView, Gravity.NO_GRAVITY, x, y);
        } else if (mWindow.isShowing()) {
            mWindow.update(x, y, mWidth, mHeight);
        }
    }

    /**
     * Follows the annotation while its page is on screen; drops the selection once it is not.
     */
    protected void updateView() {
        boolean shown = false;
        // The popup stays only while the selected page is among the pages currently visible.
        List<DocumentRenderTool.RenderRange> ranges = pdfView.pageLoaderTool.getVisiblePage(true);
        for (DocumentRenderTool.RenderRange range : ranges) {
            if (range.getPage() == pdfView.getSelectPage()) {
                shown = true;
                break;
            }
        }
        if (shown) {
            showOrUpdate(pdfView, AnnotationTaskTool.getInstance().getScreenAnnotationRect(pdfView), false);
        } else {
            // When the page is off screen, the annotation selection is cleared instead of the
            // popup being moved.
            AnnotationTaskTool.getInstance().clean();
        }
    }

    @Override
    public void onPageStartScrolled() {
    }

    @Override
    public void onPageEndScrolled() {
    }

    @Override
    public void onPageScrolled(int page, float positionOffset) {
    }

    @Override
    public void onViewScrolled(float offsetX, float offsetY) {
        // Scrolls are ignored while the popup is hidden, even though it stays registered as the
        // listener.
        if (mWindow != null && mWindow.isShowing()) {
            updateView();
        }
    }

    public void dismiss() {
        mWindow.dismiss();
    }

    public boolean isShowing() {
        return mWindow.isShowing();
    }
}
