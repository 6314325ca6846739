/*
 * startCombine asks the options for the output name. A new thread then runs combine and posts the
 * outcome back to the main looper. combine builds the PDF list from AppConfig's selected items,
 * lets the core engine merge them into one document handle, and saves it to a free path. For a
 * free user it runs the export step over the file. It then adds the file to the recent files and
 * scans it into the media store. MyApplication.isCombining is reset and cancelRequested is read
 * across the threads.
 */
package com.jx.pdfreaderedit.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jx.pdfreaderedit.MyApplication;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDF;
import com.lannorel.pdf.utils.tool.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AppPaths;
import unnamed.CombineOptions;
import unnamed.ExportHelper;
import unnamed.FileUtils;
import unnamed.MessageToast;
import unnamed.PdfItem;
import unnamed.PdfOperationListener;
import unnamed.RecentFiles;
import unnamed.UserSession;

/**
 * Merges the chosen files (AppConfig's selected items, in their listed order) into one PDF named
 * through the options: under AppPaths.mergeDir when merging files, AppPaths.createDir otherwise.
 * A free user's result carries the watermark.
 */
public class PdfCombineService {

    public static void startCombine(Context context, boolean fromFile, CombineOptions options,
                                    PdfOperationListener listener, String outputName) {
        // requestName gets the output name from the caller, and the merge starts only once that
        // name arrives in the callback; combine then runs off the main thread.
        options.requestName(outputName, name -> new Thread(() -> {
            Handler main = new Handler(Looper.getMainLooper());
            String path = combine(context, fromFile, name);
            // The busy flag is cleared on the worker thread before the result is posted.
            MyApplication.isCombining = false;
            main.post(() -> {
                if (path != null) {
                    new MessageToast(context, "合并成功").show(0, 17);
                    listener.onSuccess();
                } else if (!MyApplication.cancelRequested) {
                    new MessageToast(context, "合并失败").show(0, 17);
                }
                listener.onFinish();
            });
        }).start());
    }

    /**
     * The merged file's path, or null when fewer than two files are chosen or a step fails.
     */
    public static String combine(Context context, boolean fromFile, String name) {
        List<PDF> pdfs = new ArrayList<>();
        for (PdfItem item : AppConfig.getInstance().getSelectedItems()) {
            pdfs.add(new PDF(item.getPath(), ""));
        }
        // With fewer than two files, or with none chosen, there is nothing to merge and the result
        // is null.
        if (pdfs.size() < 2) {
            return null;
        }
        String dir = fromFile ? AppPaths.mergeDir : AppPaths.createDir;
        // A trailing .pdf in any case is removed and then appended again, so "Report.PDF" becomes
        // "Report.pdf" and never "Report.PDF.pdf".
        name = name.replaceFirst("(?i)\\.pdf$", "");
        FileUtils.ensureDirectoryPath(dir);
        String path = dir + File.separator + name + ".pdf";
        if (FileUtils.exists2(path)) {
            // The shared PathUtils.count is set to 1 just before getNoExitFile, so this call does
            // not start from a value left by an earlier caller.
            PathUtils.count = 1;
            path = PathUtils.getNoExitFile(dir, name + ".pdf").getAbsolutePath();
        }
        long doc = PDFCoreTool.getInstance().combinerPDF(pdfs, context);
        // A zero handle means the engine could not merge.
        if (doc == 0) {
            return null;
        }
        boolean saved = PDFCoreTool.getInstance().saveFileDocument(doc, path);
        // The document is released whether or not the save succeeded, and before the save result
        // is checked.
        PDFCoreTool.getInstance().releaseDocument(doc);
        if (!saved) {
            return null;
        }
        if (!UserSession.isVip()) {
            String marked = ExportHelper.exportPages(context, path);
            // If the export gives no file or the copy over the merged file fails, the
            // half-finished output is deleted rather than left on disk.
            if (marked == null || !FileUtils.copyFile(marked, path)) {
                new File(path).delete();
                return null;
            }
        }
        // Only a complete file is added to the recent files and scanned.
        RecentFiles.addRecent(path);
        FileUtils.scanFile(context, new File(path));
        return path;
    }
}
