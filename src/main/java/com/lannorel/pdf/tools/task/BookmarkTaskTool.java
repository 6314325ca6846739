/*
 * Loads a PDF's bookmark list off the calling thread and hands it back through the view. One
 * shared instance, created when the holder class first initialises, runs the lookup on
 * BackgroundThread and then posts the result to the view's callbacks.
 */
package com.lannorel.pdf.tools.task;

import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.view.PDFView;

import java.util.List;

public class BookmarkTaskTool implements TaskDeal{

    private final static String TAG = BookmarkTaskTool.class.getSimpleName();

    private PDFCoreTool pdfCoreTool = PDFCoreTool.getInstance();

    public static BookmarkTaskTool getInstance(){
        return BookmarkTaskHolder.INSTANCE;
    }

    public void deal(final PDFView pdfView) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                final List bookmarkList = pdfCoreTool.getBookmarkList(pdfView.pdfLayoutManager.getPdfDocument(),0,false);
                // Posting through the view delivers the callback on the view's own thread, not on
                // the background thread.
                pdfView.post(new Runnable() {
                    @Override
                    public void run() {
                        pdfView.callbacks.callOnLoadCompleteBookmark(bookmarkList);
                    }
                });
            }
        });
    }

    @Override
    public void clean() {

    }

    /**
     * The private constructor means the holder's INSTANCE is the only instance.
     */
    private BookmarkTaskTool(){
        super();
    }

    public static class BookmarkTaskHolder{

        public static final BookmarkTaskTool INSTANCE = new BookmarkTaskTool();

        private BookmarkTaskHolder(){
        }

    }

}
