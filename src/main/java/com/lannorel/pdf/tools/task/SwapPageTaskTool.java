/*
 * Inserts a blank page at the front of the open document and refreshes the view. The native
 * insertion runs in a BackgroundThread job. If BackgroundThread.running is still set, a follow-up
 * posted through pdfView adds a matching PDFPage at index 0 of nativePagesPtr. It holds that
 * list's lock while doing so, then recycles the bitmap cache and reloads pages by offset.
 */
package com.lannorel.pdf.tools.task;

import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.manager.PDFLayoutManager;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.PDFPage;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.utils.tool.LogTool;
import com.lannorel.pdf.view.PDFView;

import java.util.ArrayList;

public class SwapPageTaskTool implements TaskDeal {

    private static final String TAG = "SwapPageTaskTool";

    public static class SwapPageTaskHolder {
        public static final SwapPageTaskTool INSTANCE = new SwapPageTaskTool();

        private SwapPageTaskHolder() {}
    }
    private SwapPageTaskTool(){};
    public static SwapPageTaskTool getInstance() {
        return SwapPageTaskHolder.INSTANCE;
    }

    private PDFCoreTool pdfCoreTool = PDFCoreTool.getInstance();

    @Override
    public void clean() {

    }

    public void deal(PDFView pdfView) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                // A missing view, layout manager or document ends the job silently.
                if (pdfView != null) {
                    PDFLayoutManager pdfLayoutManager = pdfView.pdfLayoutManager;
                    if (pdfLayoutManager != null && pdfLayoutManager.getPdfDocument() != null) {
                        PDFDocument pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
                        // Inserted at index 0 with the fixed size arguments 500.0F and 850.0F.
                        PDFCoreTool.getInstance().insertEmptyPage(pdfView.pdfLayoutManager.getPdfDocument(), 0,
                                500.0F, 850.0F);
                        if (BackgroundThread.running) {
                            pdfView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The Java page list is locked while the placeholder goes in
                                    // at index 0, the same position as the native insert.
                                    synchronized (pdfDocument.nativePagesPtr) {
                                        ArrayList<PDFPage> pdfPages = pdfDocument.nativePagesPtr;
                                        pdfPages.add(0, new PDFPage());
                                        LogTool.d(TAG, "run: " + pdfPages.size());
                                    }
                                    // Cached bitmaps follow the old page order, so they are
                                    // dropped before pages are reloaded.
                                    pdfView.bitmapCacheManager.recycle();
                                    pdfView.loadPageByOffset();
                                }
                            });
                        }
                    }
                }
            }
        });
    }
}
