/*
 * Keeps one nullable listener per event kind and forwards events to them. Setters replace the
 * listener; call methods check for null before invoking. The call methods that return a boolean
 * tell the caller whether anything took the event. Some listeners have only getters, so callers
 * fetch them and invoke them directly.
 */
package com.lannorel.pdf.view.listener;

import android.graphics.RectF;
import android.view.MotionEvent;

import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.annotate.AnnotateCommonInfo;
import com.lannorel.pdf.utils.AnnotationMode;

import java.util.List;

/**
 * The listeners of one PDFView, set through PDFInfo and by the tools, and the calls that reach
 * them. A call whose listener is not set does nothing.
 */
public class Callbacks {

    private OnLoadCompleteListener onLoadCompleteListener;
    private OnErrorListener onErrorListener;
    private OnDocumentPasswordErrorListener onDocumentPasswordErrorListener;
    private OnPageErrorListener onPageErrorListener;
    private OnPageChangeListener onPageChangeListener;
    private OnPageScrollListener onPageScrollListener;
    private OnRenderOtherListener onRenderOtherListener;
    private OnTapListener onTapListener;
    private OnTrailMarkClickListener onTrailMarkClickListener;
    private OnPDFClosedListener onPDFClosedListener;
    private OnAnnotationPropListener onAnnotationPropListener;
    private OnAnnotationNoteListener onAnnotationNoteListener;
    private OnTranslateTextListener onTranslateTextListener;
    /** not set by anything in this SDK; read by the annotation tools */
    private OnAnnotationChangeListener onAnnotationChangeListener;
    private OnDrawListener onDrawListener;
    private OnDrawListener onDrawAllListener;

    public void setOnLoadComplete(OnLoadCompleteListener onLoadCompleteListener) {
        this.onLoadCompleteListener = onLoadCompleteListener;
    }

    public void callOnLoadComplete(int pagesCount) {
        if (onLoadCompleteListener != null) {
            onLoadCompleteListener.loadComplete(pagesCount);
        }
    }

    /**
     * The same listener that gets the page count also receives the bookmark outline, through a
     * second method.
     */
    public void callOnLoadCompleteBookmark(List<PDFDocument.Bookmark> bookmarks) {
        if (onLoadCompleteListener != null) {
            onLoadCompleteListener.loadCompleteBookmark(bookmarks);
        }
    }

    /**
     * The first page bitmap is shown.
     */
    public void callOnRender(int pagesCount) {
    }

    public void setOnError(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    /**
     * Errors have no call method. The caller reads the listener and must check it for null itself.
     */
    public OnErrorListener getOnError() {
        return onErrorListener;
    }

    public void setOnDocumentPasswordErrorListener(OnDocumentPasswordErrorListener listener) {
        this.onDocumentPasswordErrorListener = listener;
    }

    public OnDocumentPasswordErrorListener getOnDocumentPasswordErrorListener() {
        return onDocumentPasswordErrorListener;
    }

    public void setOnPageError(OnPageErrorListener onPageErrorListener) {
        this.onPageErrorListener = onPageErrorListener;
    }

    /**
     * @return false when no listener took the error
     */
    public boolean callOnPageError(int page, Throwable error) {
        // Returning false tells the caller that nobody handled the page error, so it can deal with
        // the error some other way.
        if (onPageErrorListener != null) {
            onPageErrorListener.onPageError(page, error);
            return true;
        }
        return false;
    }

    public void setOnPageChange(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    public void callOnPageChange(int page, int pagesCount) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(page, pagesCount);
        }
    }

    public void setOnPageScroll(OnPageScrollListener onPageScrollListener) {
        this.onPageScrollListener = onPageScrollListener;
    }

    /**
     * The scroll listener gets two kinds of event: a page number with an offset here, and raw view
     * offsets in callOnViewScroll.
     */
    public void callOnPageScroll(int currentPage, float offset) {
        if (onPageScrollListener != null) {
            onPageScrollListener.onPageScrolled(currentPage, offset);
        }
    }

    public void callOnViewScroll(float offsetX, float offsetY) {
        if (onPageScrollListener != null) {
            onPageScrollListener.onViewScrolled(offsetX, offsetY);
        }
    }

    public void setOnRenderOther(OnRenderOtherListener onRenderOtherListener) {
        this.onRenderOtherListener = onRenderOtherListener;
    }

    public void callOnRenderOther(int page) {
        if (onRenderOtherListener != null) {
            onRenderOtherListener.onRenderedComplete(page);
        }
    }

    public void setOnTap(OnTapListener onTapListener) {
        this.onTapListener = onTapListener;
    }

    /**
     * @return true when the listener handled the tap
     */
    public boolean callOnTap(MotionEvent event) {
        // With no listener the tap is reported as not handled. Otherwise the listener's own answer
        // is returned.
        return onTapListener != null && onTapListener.onTap(event);
    }

    public void setOnTrailMark(OnTrailMarkClickListener onTrailMarkClickListener) {
        this.onTrailMarkClickListener = onTrailMarkClickListener;
    }

    /**
     * @return true when a listener was told of the tap on the trial mark
     */
    public boolean callOnTrailMark(MotionEvent event) {
        // Unlike callOnTap, the listener gives no answer here: any set listener counts as having
        // handled the tap.
        if (onTrailMarkClickListener != null) {
            onTrailMarkClickListener.click(event);
            return true;
        }
        return false;
    }

    public void setOnPDFClosed(OnPDFClosedListener onPDFClosedListener) {
        this.onPDFClosedListener = onPDFClosedListener;
    }

    public void callOnPDFClosed() {
        if (onPDFClosedListener != null) {
            onPDFClosedListener.pdfClosed();
        }
    }

    public void setOnAnnotateProp(OnAnnotationPropListener onAnnotationPropListener) {
        this.onAnnotationPropListener = onAnnotationPropListener;
    }

    public void callAnnotateProp(AnnotationMode mode, AnnotateCommonInfo info) {
        if (onAnnotationPropListener != null) {
            onAnnotationPropListener.PropListener(mode, info);
        }
    }

    public void setOnAnnotateNote(OnAnnotationNoteListener onAnnotationNoteListener) {
        this.onAnnotationNoteListener = onAnnotationNoteListener;
    }

    /**
     * The long values annotationList and annotation are passed through unchanged along with the
     * text and colour.
     */
    public void callAnnotateNote(AnnotationMode mode, String text, int color, long annotationList, long annotation) {
        if (onAnnotationNoteListener != null) {
            onAnnotationNoteListener.noteListener(mode, text, color, annotationList, annotation);
        }
    }

    public void setOnTranslateText(OnTranslateTextListener onTranslateTextListener) {
        this.onTranslateTextListener = onTranslateTextListener;
    }

    /**
     * The text, the rect and the x, y point are forwarded exactly as given.
     */
    public void callOnTranslateText(AnnotationMode mode, String text, RectF rect, float x, float y) {
        if (onTranslateTextListener != null) {
            onTranslateTextListener.translateText(mode, text, rect, x, y);
        }
    }


    public OnAnnotationChangeListener getOnAnnotationChangeListener() {
        return onAnnotationChangeListener;
    }


    /**
     * onDraw and onDrawAll are separate slots of the same listener type. Each is read through its
     * own getter.
     */
    public OnDrawListener getOnDraw() {
        return onDrawListener;
    }


    public OnDrawListener getOnDrawAll() {
        return onDrawAllListener;
    }
}
