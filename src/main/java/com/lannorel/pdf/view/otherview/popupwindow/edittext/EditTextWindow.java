/*
 * Shows a floating toolbar for text editing on a PDF page, with three alternative button sets
 * chosen by Type. Button presses go to the EditTextTaskTool singleton, and the paste buttons read
 * the clipboard first. update() makes the requested set visible, re-measures, clamps the position
 * inside the PDFView, registers this window for scroll callbacks, and records the set in
 * currentType. Scrolling calls updateView(), which re-places the toolbar over DrawEditTextTool's
 * ourRect with the recorded set while the selected page is visible; otherwise it calls the task
 * tool's clean().
 */
package com.lannorel.pdf.view.otherview.popupwindow.edittext;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lannorel.pdf.R;
import com.lannorel.pdf.tools.drawtool.DrawEditTextTool;
import com.lannorel.pdf.tools.task.DocumentRenderTool;
import com.lannorel.pdf.tools.task.EditTextTaskTool;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.utils.tool.LogTool;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.listener.OnPageScrollListener;

import java.util.List;

public class EditTextWindow implements OnPageScrollListener, View.OnClickListener {
    private final static String TAG = EditTextWindow.class.getSimpleName();

    private Context context;

    private View contentView;
    /**
     * Whenever update() switches Type, it shows one of these groups and hides the other two.
     */
    private LinearLayout normalLayout;
    private LinearLayout noSelectLayout;
    private LinearLayout selectMultiLayout;

    private PDFView pdfView;
    private PopupWindow mWindow;

    private int[] mTempCoors = new int[2];
    private int mHeight;
    private int mWidth;

    /**
     * Picks the button group: normal for the common edit group, noSelect for paste and select all,
     * and selectMulti for cut, copy and paste.
     */
    public enum Type {
        normal, noSelect, selectMulti
    }

    /**
     * Last Type passed to update(). The scroll-driven updateView() reuses it, so the toolbar keeps
     * the same buttons while it follows the text.
     */
    private Type currentType = Type.normal;

    public EditTextWindow(PDFView pdfView) {
        this.context = pdfView.getContext();
        this.pdfView = pdfView;

        this.contentView = LayoutInflater.from(context).inflate(R.layout.layout_edite_text, null);
        reMeasureLayout();

        this.mWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mWindow.setClippingEnabled(false);
        // Dismissal only logs; it leaves currentType and the scroll registration unchanged.
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LogTool.d(TAG, "showPauseText dismiss");
            }
        });

        normalLayout = contentView.findViewById(R.id.ll_edit_common);
        noSelectLayout = contentView.findViewById(R.id.ll_edit_no_select);
        selectMultiLayout = contentView.findViewById(R.id.ll_edit_select_multi);

        contentView.findViewById(R.id.tv_edit).setOnClickListener(this::onClick);
        contentView.findViewById(R.id.tv_select_all).setOnClickListener(this::onClick);
        contentView.findViewById(R.id.tv_copy_all).setOnClickListener(this::onClick);
        contentView.findViewById(R.id.tv_delete).setOnClickListener(this::onClick);

        contentView.findViewById(R.id.tv_no_select_paste).setOnClickListener(this::onClick);
        contentView.findViewById(R.id.tv_no_select_select_all).setOnClickListener(this::onClick);

        contentView.findViewById(R.id.tv_select_multi_cut).setOnClickListener(this::onClick);
        contentView.findViewById(R.id.tv_select_multi_copy).setOnClickListener(this::onClick);
        contentView.findViewById(R.id.tv_select_multi_paste).setOnClickListener(this::onClick);
    }

    /**
     * A true argument shows operate_2 and hides operate_1. The content is re-measured because the
     * visible group sets the size, then the popup is re-placed.
     */
    public void changeLayout(boolean isOperate2) {
        contentView.findViewById(R.id.operate_1).setVisibility(isOperate2 ? View.GONE: View.VISIBLE);
        contentView.findViewById(R.id.operate_2).setVisibility(isOperate2 ? View.VISIBLE: View.GONE);

        reMeasureLayout();
        updateView();
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall through with no action.
        int id = v.getId();
        if (id == R.id.tv_edit) {
            EditTextTaskTool.getInstance().startEdit();
        } else if (id == R.id.tv_copy_all) {
            EditTextTaskTool.getInstance().copyAllText();
        } else if (id == R.id.tv_delete) {
            EditTextTaskTool.getInstance().delete(true, true, null);
        } else if (id == R.id.tv_select_all) {
            EditTextTaskTool.getInstance().selectAll();
        } else if (id == R.id.tv_no_select_paste) {
            // The clipboard is read first. The popup is then dismissed whether or not the
            // clipboard held text, and only non-empty text is inserted.
            String clipboardText = Util.getClipboardText(contentView.getContext());
            dismiss();
            if (!TextUtils.isEmpty(clipboardText)) {
                EditTextTaskTool.getInstance().paraInsertChar(clipboardText);
            }
        } else if (id == R.id.tv_no_select_select_all) {
            EditTextTaskTool.getInstance().selectAll();
        } else if (id == R.id.tv_select_multi_copy) {
            EditTextTaskTool.getInstance().copySelectText();
        } else if (id == R.id.tv_select_multi_cut) {
            // Cut is made of two steps: copy the selected text, then delete it with
            // paraDeleteChar().
            EditTextTaskTool.getInstance().copySelectText();
            EditTextTaskTool.getInstance().paraDeleteChar();
        } else if (id == R.id.tv_select_multi_paste) {
            // Unlike the no-selection paste, this paste leaves the popup open.
            String clipboardText = Util.getClipboardText(contentView.getContext());
            if (!TextUtils.isEmpty(clipboardText)) {
                EditTextTaskTool.getInstance().paraInsertChar(clipboardText);
            }
        }
    }

    public void reMeasureLayout() {
        if (contentView != null) {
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
        // The visible-page check lives in updateView(), so scroll-driven and explicit refreshes
        // share one path.
        updateView();
    }

    /**
     * Clamps the position, shows the popup, then passes the original position to update(), which
     * selects the button set and places the popup by the same rules.
     */
    public void show(PDFView anchorView, int x, int y, Type type) {
        int rawX = x, rawY = y;
        mWindow.setElevation(8);
        {
            int winWidth = anchorView.getWidth();
            int winHeight = anchorView.getHeight();
            // Horizontal overflow centres rather than pins: view width 720, mWidth 500 and x 400
            // give x 110. A y that would overflow the bottom is pinned there, and a y smaller than
            // mHeight is raised to mHeight.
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
                update(anchorView, rawX, rawY, type);
            }
        }
    }

    public void update(PDFView anchorView, int x, int y, Type type) {
        // A group is switched and re-measured only when it is not already visible, so repeated
        // updates with the same Type skip the measure pass. The new size must be in place before
        // the clamping below uses mWidth and mHeight.
        switch (type) {
            case normal:
                if (normalLayout != null && normalLayout.getVisibility() != View.VISIBLE) {
                    normalLayout.setVisibility(View.VISIBLE);
                    noSelectLayout.setVisibility(View.GONE);
                    selectMultiLayout.setVisibility(View.GONE);
                    reMeasureLayout();
                }
                break;
            case noSelect:
                if (noSelectLayout != null && noSelectLayout.getVisibility() != View.VISIBLE) {
                    normalLayout.setVisibility(View.GONE);
                    noSelectLayout.setVisibility(View.VISIBLE);
                    selectMultiLayout.setVisibility(View.GONE);
                    reMeasureLayout();
                }
                break;
            case selectMulti:
                if (selectMultiLayout != null && selectMultiLayout.getVisibility() != View.VISIBLE) {
                    normalLayout.setVisibility(View.GONE);
                    noSelectLayout.setVisibility(View.GONE);
                    selectMultiLayout.setVisibility(View.VISIBLE);
                    reMeasureLayout();
                }
                break;
        }
        currentType = type;
        pdfView = anchorView;
        int winWidth = anchorView.getWidth();
        int winHeight = anchorView.getHeight();
        // Same clamping as show(), except that an in-range y is shifted down by half the popup
        // height. With view height 1920 and mHeight 200, y 1800 pins to 1720, y 100 rises to 200,
        // and y 600 becomes 700.
        if (x + mWidth > winWidth) {
            x = (winWidth - mWidth) / 2;
        }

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

        // Only a popup that is already showing is moved and resized; the type switch and measuring
        // above still take effect while it is hidden.
        if (mWindow != null && mWindow.isShowing()) {
            mWindow.update(x, y, mWidth, mHeight);
        }
    }

    public void updateView() {
        // The selected page must match one of the ranges from getVisiblePage(true). A null or
        // empty list counts as not visible and leads to clean().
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
            RectF ourRect = DrawEditTextTool.getInstance().ourRect;
            if (pdfView != null && ourRect != null && !ourRect.isEmpty()) {
                // Anchors at the right edge of ourRect, and at its top plus the current Y offset
                // plus half the popup height. For example, left 50 and width 300 give x 350. A
                // null or empty rect leaves the popup where it is.
                update(pdfView, (int) (ourRect.left + ourRect.width()), (int) (ourRect.top + pdfView.getCurrentYOffset() + (mHeight / 2)), currentType);
            }
        } else {
            EditTextTaskTool.getInstance().clean();
        }
    }

    /**
     * Registers this window for scroll callbacks without moving or showing the popup.
     */
    public void controlPDFView() {
        pdfView.callbacks.setOnPageScroll(this);
    }

    /**
     * Only hides the popup; currentType and the scroll registration stay as they were.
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
