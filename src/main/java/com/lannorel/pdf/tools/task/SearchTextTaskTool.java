/*
 * Runs a whole-document text search in the background and keeps the hits for drawing. deal records
 * the view, optionally clears earlier results, resets the core tool's cancel flag and starts
 * searchTextForAll. Each result that arrives without error is appended to searchTexts, and every
 * result, failed or not, is forwarded to the caller's listener. cancelTask sets the shared cancel
 * flag, and clean empties both lists.
 */
package com.lannorel.pdf.tools.task;

import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.SearchText;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.view.PDFView;

import java.util.ArrayList;
import java.util.List;

public class SearchTextTaskTool implements TaskDeal {

    private PDFView pdfView;

    public static class SearchTextTaskHolder {
        public static final SearchTextTaskTool INSTANCE = new SearchTextTaskTool();

        private SearchTextTaskHolder() {}
    }
    public static SearchTextTaskTool getInstance() {
        return SearchTextTaskTool.SearchTextTaskHolder.INSTANCE;
    }

    private PDFCoreTool pdfCoreTool = PDFCoreTool.getInstance();

    public List<SearchText> searchTexts = new ArrayList<>();
    public List<SearchText> searchTextOnce = new ArrayList<>();

    /**
     * True while any hit is held; searchTextOnce is not considered.
     */
    public boolean needClean() {
        if (searchTexts.size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void clean() {
        // A redraw happens only when hits are actually removed, and only if deal has already
        // recorded a view.
        if (searchTexts.size() > 0) {
            searchTexts.clear();
            if (pdfView != null) {
                pdfView.redraw();
            }
        }
        if (searchTextOnce.size() > 0) {
            searchTextOnce.clear();
        }

    }

    public static class SearchTextInfo {
        private int page;
        private String text;
        private boolean refresh;
        private TaskCompleteListener<SearchText> listener;
        public SearchTextInfo(int page, String text, boolean refresh, TaskCompleteListener<SearchText> listener) {
            this.page = page;
            this.text = text;
            this.refresh = refresh;
            this.listener = listener;
        }
    }

    public void deal(SearchTextInfo textInfo, PDFView pdfView) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                SearchTextTaskTool.this.pdfView = pdfView;
                int page = textInfo.page;
                String text = textInfo.text;
                // With refresh false, earlier hits are kept, so results from successive searches
                // accumulate.
                if (textInfo.refresh) searchTexts.clear();
                TaskCompleteListener<SearchText> listener = textInfo.listener;
                PDFDocument pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
                // Cleared before each search, so an earlier cancelTask call does not stop a new
                // one.
                pdfCoreTool.setCancelTask(false);
                pdfCoreTool.searchTextForAll(pdfDocument, pdfView.pdfLayoutManager, text, new TaskCompleteListener<SearchText>() {
                    @Override
                    public void onCompleted(SearchText searchText, boolean hasError) {
                        if (!hasError) {
                            searchTexts.add(searchText);
                        }
                        listener.onCompleted(searchText, hasError);
                    }
                });
            }
        });
    }

    public void cancelTask() {
        pdfCoreTool.setCancelTask(true);
    }
}
