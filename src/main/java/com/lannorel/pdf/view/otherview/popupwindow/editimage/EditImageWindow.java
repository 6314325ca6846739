/*
 * Shows a floating toolbar for the image selected on a PDF page and passes its button presses to
 * the EditImageTaskTool singleton. The content is measured into mWidth and mHeight, and every
 * placement uses them to clamp the popup inside the PDFView. show() opens the popup and then calls
 * update(), which also registers this window for the view's scroll callbacks. On each scroll, the
 * toolbar follows DrawEditImageTool's ourRect while the selected page is among the visible ranges;
 * otherwise it asks the task tool to clear its info.
 */
package com.lannorel.pdf.view.otherview.popupwindow.editimage;

import android.content.Context;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lannorel.pdf.R;
import com.lannorel.pdf.tools.drawtool.DrawEditImageTool;
import com.lannorel.pdf.tools.task.DocumentRenderTool;
import com.lannorel.pdf.tools.task.EditImageTaskTool;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.listener.OnPageScrollListener;

import java.util.List;

public class EditImageWindow implements OnPageScrollListener, View.OnClickListener {
    private final static String TAG = EditImageWindow.class.getSimpleName();

    private Context context;

    private View contentView;
    private PopupWindow mWindow;

    private int[] mTempCoors = new int[2];

    /**
     * Measured size of the content view, refreshed by reMeasureLayout(). If these values are
     * stale, the clamping in show() and update() places the popup wrongly.
     */
    private int mHeight;
    private int mWidth;

    private PDFView pdfView;

    public EditImageWindow(PDFView pdfView) {
        this.context = pdfView.getContext();
        this.pdfView = pdfView;
        this.contentView = LayoutInflater.from(context).inflate(R.layout.layout_edite_image, null);
        // Measured before the popup exists, so the first show() already has a real size to clamp
        // with.
        reMeasureLayout();

        this.mWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // With clipping off, the window may be placed partly beyond the screen edges instead of
        // being pushed back inside.
        mWindow.setClippingEnabled(false);

        contentView.findViewById(R.id.tv_left).setOnClickListener(this::onClick);
        contentView.findViewById(R.id.tv_right).setOnClickListener(this::onClick);

        contentView.findViewById(R.id.tv_rotate).setOnClickListener(this::onClick);
        contentView.findViewById(R.id.tv_copy_info).setOnClickListener(this::onClick);
        contentView.findViewById(R.id.tv_delete).setOnClickListener(this::onClick);
        contentView.findViewById(R.id.tv_clip).setOnClickListener(this::onClick);
        contentView.findViewById(R.id.tv_up_top).setOnClickListener(this::onClick);
        contentView.findViewById(R.id.tv_down_bottom).setOnClickListener(this::onClick);
    }

    /**
     * A true argument shows operate_2 and hides operate_1. The content is then re-measured because
     * the visible group sets the size, and updateView() re-places the popup around the current
     * image.
     */
    public void changeLayout(boolean isOperate2) {
        contentView.findViewById(R.id.operate_1).setVisibility(isOperate2 ? View.GONE : View.VISIBLE);
        contentView.findViewById(R.id.operate_2).setVisibility(isOperate2 ? View.VISIBLE : View.GONE);

        reMeasureLayout();
        updateView();
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall through with no action.
        int id = v.getId();
        if (id == R.id.tv_left) {
            changeLayout(true);
        } else if (id == R.id.tv_right) {
            changeLayout(false);
        } else if (id == R.id.tv_rotate) {
            EditImageTaskTool.getInstance().rotateImage();
        } else if (id == R.id.tv_clip) {
            EditImageTaskTool.getInstance().clipImage();
        } else if (id == R.id.tv_copy_info) {
            EditImageTaskTool.getInstance().copyImage();
        } else if (id == R.id.tv_delete) {
            EditImageTaskTool.getInstance().deleteImage();
        } else if (id == R.id.tv_down_bottom) {
            EditImageTaskTool.getInstance().sendImageToBottom();
        } else if (id == R.id.tv_up_top) {
            EditImageTaskTool.getInstance().sendImageToTop();
        }
    }

    public void reMeasureLayout() {
        if (contentView != null) {
            // Both specs use unspecified mode, so the content reports its natural wrap size
            // whatever the screen space.
            contentView.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            mWidth = contentView.getMeasuredWidth();
            mHeight = contentView.getMeasuredHeight();
        }
    }

    @Override
    public void onPageScrolled(int pagePosition, float pageOffset) {
    }

    @Override
    public void onPageStartScrolled() {
    }

    @Override
    public void onPageEndScrolled() {
    }

    @Override
    public void onViewScrolled(float dx, float dy) {
        // The toolbar keeps following only while the selected page matches one of these visible
        // ranges. A null or empty list, or no match, clears the image info instead.
        List<DocumentRenderTool.RenderRange> visiblePage = pdfView.pageLoaderTool.getVisiblePage(true);
        boolean bRev = false;
        if (visiblePage != null && visiblePage.size() > 0) {
            for (DocumentRenderTool.RenderRange page : visiblePage) {
                if (pdfView.getSelectPage() == page.getPage() || bRev) {
                    bRev = true;
                    break;
                }
            }
        }
        if (bRev) {
            updateView();
        } else {
            EditImageTaskTool.getInstance().cleanInfo();
        }
    }

    public void show(PDFView anchorView, int x, int y) {
        int rawX = x, rawY = y;
        mWindow.setElevation(8);
        {
            int winWidth = anchorView.getWidth();
            int winHeight = anchorView.getHeight();
            // Horizontal overflow centres the popup instead of pinning it: view width 1080, mWidth
            // 400 and x 900 give x 340. Vertically, the popup is pinned to the bottom edge, or
            // pushed down to mHeight when it would sit too high.
            if (x + mWidth > winWidth) {
                x = (winWidth - mWidth) / 2;
            }

            if (y + mHeight > winHeight) {
                y = winHeight - mHeight;
            } else {
                if (y < mHeight) {
                    y = mHeight;
                }
            }
            if (mWindow != null) {
                mWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);

                // update() gets the original x and y, so it places the popup as the scroll path does.
                update(anchorView, rawX, rawY);
            }
        }
    }

    public void update(PDFView anchorView, int x, int y) {
        this.pdfView = anchorView;
        int winWidth = anchorView.getWidth();
        int winHeight = anchorView.getHeight();
        if (x + mWidth > winWidth) {
            x = (winWidth - mWidth) / 2;
        }

        // Unlike show(), an in-range y is shifted down by half the popup height, so y 600 with
        // mHeight 150 becomes 675.
        if (y + mHeight > winHeight) {
            y = winHeight - mHeight;
        } else {
            if (y < mHeight) {
                y = mHeight;
            } else {
                y = y + mHeight / 2;
            }
        }

        // Every placement registers this window for scroll callbacks on the given view, so later
        // scrolls reach onViewScrolled().
        pdfView.callbacks.setOnPageScroll(this);

        // Only a popup that is already showing is moved and resized; before show(), the computed
        // position is discarded.
        if (mWindow != null && mWindow.isShowing()) {
            mWindow.update(x, y, mWidth, mHeight);
        }
    }

    public void updateView() {
        RectF ourRect = DrawEditImageTool.getInstance().ourRect;
        if (pdfView != null && ourRect != null && !ourRect.isEmpty()) {
            // Anchors to the rect's right edge, and to its top plus the view's current Y offset
            // plus half the popup height. For example, left 100, width 200, top 300, offset 0 and
            // mHeight 150 give x 300 and y 375, which update() shifts to 450. A null or empty rect
            // leaves the popup where it is.
            update(pdfView, (int) (ourRect.left + ourRect.width()), (int) (ourRect.top + pdfView.getCurrentYOffset() + (mHeight / 2)));
        }
    }

    /**
     * Only hides the popup; the scroll registration made by update() stays in place.
     */
    public void dismiss() {
        mWindow.dismiss();
    }

    public int getmHeight() {
        return mHeight;
    }

    public int getmWidth() {
        return mWidth;
    }

    public boolean isShowing() {
        return mWindow.isShowing();
    }
}
