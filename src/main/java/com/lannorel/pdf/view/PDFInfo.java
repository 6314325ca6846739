/*
 * Builds a load request fluently. Each setter stores one value and returns this same object, and
 * nothing reaches the view until load(). When the view has a size, load() recycles the view and
 * copies every listener into its fresh Callbacks. It then writes every display option onto the
 * view and finally opens the path with the password. When the view has no size yet, the request is
 * only parked on the view. A caller who sets nothing gets page 0, vertical swiping, double tap on,
 * no annotation rendering, no spacing and fit to width.
 */
package com.lannorel.pdf.view;

import com.lannorel.pdf.utils.FitType;
import com.lannorel.pdf.view.listener.Callbacks;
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
import com.lannorel.pdf.view.listener.OnTranslateTextListener;
import com.lannorel.pdf.view.otherview.seekbar.SeekBarHandle;

/**
 * The settings and listeners of one document load, collected by PDFView.fromPath(path). load()
 * hands them to the view and opens the file; until the view has a size it only waits, and
 * PDFView.onSizeChanged calls load() again.
 */
public class PDFInfo {

    private final String path;
    private final PDFView pdfView;

    private OnLoadCompleteListener onLoadCompleteListener;
    private OnErrorListener onErrorListener;
    private OnDocumentPasswordErrorListener onErrorPasswordListener;
    private OnPageChangeListener onPageChangeListener;
    private OnPageErrorListener onPageErrorListener;
    private OnTapListener onTapListener;
    private OnTrailMarkClickListener onTrailMarkClickListener;
    private OnPDFClosedListener onPDFClosedListener;
    private OnAnnotationPropListener onAnnotationPropListener;
    private OnAnnotationNoteListener onAnnotationNoteListener;
    private OnTranslateTextListener onTranslateTextListener;

    private int defaultPage = 0;
    private boolean swipeHorizontal = false;
    private boolean enableDoubleTap = true;
    private boolean annotationRendering = false;
    /**
     * A null password is passed through to pdfView.load as null.
     */
    private String password = null;
    private SeekBarHandle scrollHandle = null;
    private int spacing = 0;
    private boolean autoSpacing = false;
    private FitType pageFitPolicy = FitType.WIDTH;
    private boolean fitEachPage = false;
    private boolean pageSnap = false;
    private boolean removeTrailMark = false;

    /**
     * Only stores the path and the target view. The file is not touched here.
     */
    public PDFInfo(String path, PDFView pdfView) {
        this.path = path;
        this.pdfView = pdfView;
    }

    /**
     * Each listener setter overwrites any earlier listener of the same kind, so only the last one
     * set is handed on.
     */
    public PDFInfo onLoad(OnLoadCompleteListener onLoadCompleteListener) {
        this.onLoadCompleteListener = onLoadCompleteListener;
        return this;
    }

    public PDFInfo onError(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
        return this;
    }

    public PDFInfo onErrorPassword(OnDocumentPasswordErrorListener onErrorPasswordListener) {
        this.onErrorPasswordListener = onErrorPasswordListener;
        return this;
    }

    public PDFInfo onPageError(OnPageErrorListener onPageErrorListener) {
        this.onPageErrorListener = onPageErrorListener;
        return this;
    }

    public PDFInfo onPageChange(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        return this;
    }

    public PDFInfo onTap(OnTapListener onTapListener) {
        this.onTapListener = onTapListener;
        return this;
    }

    public PDFInfo onTrailMark(OnTrailMarkClickListener onTrailMarkClickListener) {
        this.onTrailMarkClickListener = onTrailMarkClickListener;
        return this;
    }

    public PDFInfo onPDFClosed(OnPDFClosedListener onPDFClosedListener) {
        this.onPDFClosedListener = onPDFClosedListener;
        return this;
    }

    public PDFInfo onAnnotateProp(OnAnnotationPropListener onAnnotationPropListener) {
        this.onAnnotationPropListener = onAnnotationPropListener;
        return this;
    }

    public PDFInfo onAnnotateNote(OnAnnotationNoteListener onAnnotationNoteListener) {
        this.onAnnotationNoteListener = onAnnotationNoteListener;
        return this;
    }

    public PDFInfo onTranslateText(OnTranslateTextListener onTranslateTextListener) {
        this.onTranslateTextListener = onTranslateTextListener;
        return this;
    }

    public PDFInfo defaultPage(int defaultPage) {
        this.defaultPage = defaultPage;
        return this;
    }

    public PDFInfo swipeHorizontal(boolean swipeHorizontal) {
        this.swipeHorizontal = swipeHorizontal;
        return this;
    }

    public PDFInfo enableDoubleTap(boolean enableDoubleTap) {
        this.enableDoubleTap = enableDoubleTap;
        return this;
    }

    public PDFInfo enableAnnotationRendering(boolean annotationRendering) {
        this.annotationRendering = annotationRendering;
        return this;
    }

    public PDFInfo password(String password) {
        this.password = password;
        return this;
    }

    public PDFInfo scrollHandle(SeekBarHandle scrollHandle) {
        this.scrollHandle = scrollHandle;
        return this;
    }

    public PDFInfo spacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    public PDFInfo autoSpacing(boolean autoSpacing) {
        this.autoSpacing = autoSpacing;
        return this;
    }

    public PDFInfo pageFitPolicy(FitType pageFitPolicy) {
        this.pageFitPolicy = pageFitPolicy;
        return this;
    }

    public PDFInfo fitEachPage(boolean fitEachPage) {
        this.fitEachPage = fitEachPage;
        return this;
    }

    public PDFInfo pageSnap(boolean pageSnap) {
        this.pageSnap = pageSnap;
        return this;
    }

    public PDFInfo removeTrailMark(boolean removeTrailMark) {
        this.removeTrailMark = removeTrailMark;
        return this;
    }

    public void load() {
        // On this path nothing else happens. No listener or option reaches the view until load()
        // runs again once the view has a size.
        if (!pdfView.isHasSize()) {
            pdfView.setPDFInfo(this);
            return;
        }
        // recycle() drops the waiting PDFInfo and the old callbacks; the new listeners go into
        // the fresh callbacks afterwards
        pdfView.recycle(true);
        Callbacks callbacks = pdfView.callbacks;
        // All eleven listener setters are called even when a value is null, so an unset listener
        // stays unset in the new Callbacks.
        callbacks.setOnLoadComplete(onLoadCompleteListener);
        callbacks.setOnError(onErrorListener);
        callbacks.setOnDocumentPasswordErrorListener(onErrorPasswordListener);
        callbacks.setOnPageChange(onPageChangeListener);
        callbacks.setOnPageError(onPageErrorListener);
        callbacks.setOnTap(onTapListener);
        callbacks.setOnTrailMark(onTrailMarkClickListener);
        callbacks.setOnPDFClosed(onPDFClosedListener);
        callbacks.setOnAnnotateProp(onAnnotationPropListener);
        callbacks.setOnAnnotateNote(onAnnotationNoteListener);
        callbacks.setOnTranslateText(onTranslateTextListener);

        // Every option is written on every load, so values from an earlier PDFInfo do not carry
        // over unless they are set again.
        pdfView.setDefaultPage(defaultPage);
        // The stored flag is inverted here: the default swipeHorizontal of false becomes
        // setSwipeVertical(true).
        pdfView.setSwipeVertical(!swipeHorizontal);
        pdfView.enableDoubleTap(enableDoubleTap);
        pdfView.enableAnnotationRendering(annotationRendering);
        pdfView.setSeekBarHandle(scrollHandle);
        pdfView.setSpacing(spacing);
        pdfView.setAutoSpacing(autoSpacing);
        pdfView.setPageFitType(pageFitPolicy);
        pdfView.setFitEachPage(fitEachPage);
        pdfView.setPageSnap(pageSnap);
        pdfView.setRemoveTrailMark(removeTrailMark);

        // Opening the file is the last step, after all listeners and options are in place.
        pdfView.load(path, password);
    }
}
