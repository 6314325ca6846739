/*
 * Shows a floating bar of text actions (copy, translate, highlight, underline, strikethrough,
 * share) next to the text selected in a PDFView. A tap asks the SelectTextTaskTool singleton for
 * the selection with a mode tag, passing this window as the OperateWindowListener, whose callbacks
 * then copy, share, annotate or forward the text. showOrUpdate turns the selection rectangle into
 * view coordinates, and show and update keep the bar inside the PDFView's bounds. The window
 * registers itself as the page-scroll listener, so each view scroll either moves it with the
 * selection or clears the selection once its page is no longer visible.
 */
package com.lannorel.pdf.view.otherview.popupwindow.operateview;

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
import com.lannorel.pdf.tools.task.SelectTextTaskTool;
import com.lannorel.pdf.tools.task.annotation.HighLightTaskTool;
import com.lannorel.pdf.tools.task.annotation.StrikeThroughTaskTool;
import com.lannorel.pdf.tools.task.annotation.UnderlineTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.Const;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.utils.tool.BarTool;
import com.lannorel.pdf.utils.tool.IntentTool;
import com.lannorel.pdf.utils.tool.LogTool;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.listener.OnPageScrollListener;

import java.util.List;

public class OperateWindow implements OperateWindowListener, OnPageScrollListener, View.OnClickListener {

    private static final String TAG = OperateWindow.class.getSimpleName();

    private PopupWindow mWindow;


    private View contentView;

    private int[] mTempCoors = new int[2];

    /**
     * Natural size of the inflated layout, set by reMeasureLayout. It is used to centre the bar
     * over the selection and to keep it inside the view.
     */
    private int mWidth;
    private int mHeight;
    private PDFView pdfView;
    private Context context;
    /**
     * Margin in pixels kept between the bar and the view's edges when a position is clamped.
     */
    private int offset = 10;
    /**
     * Last unclamped position computed by showOrUpdate. It is kept so the translate callback can
     * report where the bar was anchored.
     */
    private int x;
    private int y;

    public OperateWindow(PDFView pdfView) {
        this.pdfView = pdfView;
        context = pdfView.getContext();
        // The layout is measured before the PopupWindow is built, so mWidth and mHeight are ready
        // for the first show.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_operate_windows, null);
        reMeasureLayout();
        // Not focusable, so the popup does not take input focus from the activity.
        mWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // With clipping off, the window may be placed partly outside the screen bounds.
        mWindow.setClippingEnabled(false);
        contentView.findViewById(com.lannorel.pdf.R.id.tv_copy).setOnClickListener(this);
        contentView.findViewById(com.lannorel.pdf.R.id.tv_translate).setOnClickListener(this);
        contentView.findViewById(com.lannorel.pdf.R.id.tv_highLight).setOnClickListener(this);
        contentView.findViewById(com.lannorel.pdf.R.id.tv_underline).setOnClickListener(this);
        contentView.findViewById(com.lannorel.pdf.R.id.tv_strikethrough).setOnClickListener(this);
        contentView.findViewById(com.lannorel.pdf.R.id.tv_share).setOnClickListener(this);

    }

    @Override
    public void getAllText(String result) {
        if (context != null) {
            Util.copyToClipboard(context, result);
            // The selection is cleared once its text is on the clipboard, so the highlighted range
            // does not linger.
            SelectTextTaskTool.getInstance().clean();
            dismiss();
        }
    }

    @Override
    public void getSelectText(String result) {
        if (context != null) {
            LogTool.d(TAG, "getSelectText: ");
            Util.copyToClipboard(context, result);
            SelectTextTaskTool.getInstance().clean();
            dismiss();
        }
    }

    @Override
    public void getTranslateText(String result) {
        if (pdfView != null) {
            RectF rectF = SelectTextTaskTool.getInstance().getOriginSelectRectFWhole();
            // Unlike copy and share, translate neither clears the selection nor dismisses here. It
            // hands the whole selection rectangle and the stored anchor to the host callbacks.
            pdfView.callbacks.callOnTranslateText(AnnotationMode.none, result, rectF,x, y);

        }
    }

    @Override
    public void highlightText(String result) {
        // The global annotation flag is set before the selected rectangles are handed to the
        // annotation tool. The same pattern is used by underline and strikethrough.
        Const.isAnnotation=true;
        HighLightTaskTool.getInstance().highLightSelect(pdfView, SelectTextTaskTool.getInstance().getOriginSelectRectF(), "");
    }

    @Override
    public void underLineText(String result) {
        Const.isAnnotation=true;

        UnderlineTaskTool.getInstance().underlineSelect(pdfView, SelectTextTaskTool.getInstance().getOriginSelectRectF(), "");
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_copy) {
            SelectTextTaskTool.getInstance().getSelectText(this, SelectTextTaskTool.TextTaskInfo.SELECT);

        } else if (i == com.lannorel.pdf.R.id.tv_translate) {
            SelectTextTaskTool.getInstance().getSelectText(this, SelectTextTaskTool.TextTaskInfo.TRANSLATE);

        } else if (i == com.lannorel.pdf.R.id.tv_underline) {
            SelectTextTaskTool.getInstance().getSelectText(this, SelectTextTaskTool.TextTaskInfo.UNDERLINE);

        } else if (i == com.lannorel.pdf.R.id.tv_strikethrough) {
            SelectTextTaskTool.getInstance().getSelectText(this, SelectTextTaskTool.TextTaskInfo.STRIKEOUT);

        } else if (i == com.lannorel.pdf.R.id.tv_highLight) {
            SelectTextTaskTool.getInstance().getSelectText(this, SelectTextTaskTool.TextTaskInfo.HIGHLIGHT);

        } else if (i == com.lannorel.pdf.R.id.tv_share) {
            SelectTextTaskTool.getInstance().getSelectText(this, SelectTextTaskTool.TextTaskInfo.SHARE);
        }
        // Runs for every tap, even an id that matches no branch, so the bar always closes once an
        // action is requested.
        dismiss();

    }

    public void reMeasureLayout() {
        if (contentView != null) {
            // UNSPECIFIED specs let the layout report its natural size, with no parent limits.
            contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            mWidth = contentView.getMeasuredWidth();
            mHeight = contentView.getMeasuredHeight();
        }
    }

    @Override
    public void shareText(String result) {
        if (context != null) {
            LogTool.d(TAG, "getSelectText: ");
            IntentTool.shareMsg(result, context);
            SelectTextTaskTool.getInstance().clean();
            dismiss();
        }
    }

    public void show(PDFView pdfView, int x, int y) {
        mWindow.setElevation(8f);
        int contentWidth = pdfView.getWidth();
        int contentHeight = pdfView.getHeight();
        int tx, ty;
        tx = x;
        ty = y;
        // For example, with a view 1080 wide, a bar 400 wide and x=800, the bar would overflow, so
        // tx becomes 1080-400-10=670.
        if (x + mWidth > contentWidth) {
            tx = contentWidth - mWidth - offset;
        }
        if (tx < 0) {
            tx = offset;
        }
        if (y + mHeight > contentHeight) {
            ty = contentHeight - mHeight - offset;
        } else if (y < mHeight) {
            ty = mHeight + offset;
        } else {
            ty = y + mHeight / 2;
        }
        if (mWindow != null) {
            mWindow.showAtLocation(pdfView, Gravity.NO_GRAVITY, tx, ty);
            // Gets the raw x and y, so update places the popup the same way the scroll path does.
            update(pdfView, x, y);
        }
    }

    public void showOrUpdate(PDFView pdfView, RectF rectF, boolean isShow) {
        if (pdfView == null || rectF == null) {
            return;
        }
        this.pdfView = pdfView;
        Util.normalRect(rectF);

        pdfView.callbacks.setOnPageScroll(this);
        // This cast assumes the PDFView's parent is a ConstraintLayout. The Activity casts below
        // assume its context is an Activity.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) pdfView.getLayoutParams();
        // This local shadows the edge-margin field and holds the vertical correction from content
        // to window coordinates.
        int offset = 0;
        int statusBarHeight = BarTool.getStatusBarHeight((Activity) (pdfView.getContext()));
        int actHeight = BarTool.getActionBarHeight((Activity) (pdfView.getContext()));
        // With no top margin, the view starts under the status and action bars, so their heights
        // are subtracted from y.
        if (params.topMargin <= 0) {
            offset += statusBarHeight + actHeight;
        }
        // Centres the bar over the selection. With left=100, width=300 and mWidth=200, x is
        // 100+150-100=150 plus the current horizontal scroll offset.
        x = (int) (rectF.left + (rectF.width() / 2 - mWidth / 2) + pdfView.getCurrentXOffset());
        y = (int) (rectF.top + pdfView.getCurrentYOffset()) - offset;

        if (isShow) {
            show(pdfView, x, y);
        } else {
            update(pdfView, x, y);
        }
    }

    @Override
    public void strikeoutText(String result) {
        Const.isAnnotation=true;

        StrikeThroughTaskTool.getInstance().strikeThroughSelect(pdfView, SelectTextTaskTool.getInstance().getOriginSelectRectF(), "");
    }

    /**
     * Applies the same clamping rules as show, so a scroll and a first show place the bar
     * identically.
     */
    public void update(PDFView pdfView, int tx, int ty) {

        this.pdfView = pdfView;
        int contentWidth = pdfView.getWidth();
        int contentHeight = pdfView.getHeight();
        int tY, tX;
        tX = tx;
        tY = ty;
        if (tx + mWidth > contentWidth) {
            tX = contentWidth - mWidth - offset;
        }
        if (tX < 0) {
            tX = offset;
        }
        if (ty + mHeight > contentHeight) {
            tY = contentHeight - mHeight - offset;
        } else if (ty < mHeight) {
            tY = mHeight + offset;
        } else {
            tY = ty + mHeight / 2;
        }
        // Re-registers on every move, so this window stays the scroll listener after any other
        // listener was set.
        pdfView.callbacks.setOnPageScroll(this);

        // Only moves a visible popup, and pins its size to the measured layout size.
        if (mWindow != null && mWindow.isShowing()) {
            mWindow.update(tX, tY, mWidth, mHeight);
        }
    }

    public void updateView() {
        boolean isNeedUpdate = false;
        List<DocumentRenderTool.RenderRange> renderRanges = pdfView.pageLoaderTool.getVisiblePage(true);
        if (renderRanges != null && renderRanges.size() > 0) {
            // The flag becomes true once any visible range holds the selected page and then stays
            // true for the rest of the loop.
            for (DocumentRenderTool.RenderRange item : renderRanges) {
                if (pdfView.getSelectPage() == item.getPage() || isNeedUpdate) {
                    isNeedUpdate = true;
                }
            }
        }
        if (isNeedUpdate) {
            RectF rectF = SelectTextTaskTool.getInstance().getOriginSelectRectFWhole();
            showOrUpdate(pdfView, rectF, false);
        } else {
            SelectTextTaskTool.getInstance().clean();

        }
    }


    /**
     * mWindow is created in the constructor, so it is never null here.
     */
    public void dismiss() {
        mWindow.dismiss();
    }

    public boolean isShowing() {
        return mWindow.isShowing();
    }


    /**
     * Only onViewScrolled reacts to scrolling; the start, end and page callbacks are no-ops.
     */
    @Override
    public void onPageStartScrolled() {

    }

    @Override
    public void onPageEndScrolled() {

    }

    @Override
    public void onPageScrolled(int offset, float positionOffset) {


    }

    @Override
    public void onViewScrolled(float sx, float sy) {
        updateView();
    }
}
