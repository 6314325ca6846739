/*
 * Opens a PDF off the main thread and hands the outcome back to a PDFView. doInBackground loads
 * the SDK with the license and opens the document. On success it builds a PDFLayoutManager from
 * the view's fit type, size, page selection and spacing settings. Failures are returned as an
 * Exception rather than thrown. onPostExecute then runs on the main thread and calls at most one
 * of loadErrorPassword, loadError or loadComplete, and only if the view still exists.
 */
package com.lannorel.pdf.task;

import android.os.AsyncTask;

import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.exception.PasswordErrorException;
import com.lannorel.pdf.manager.PDFLayoutManager;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.Size;
import com.lannorel.pdf.utils.tool.LogTool;
import com.lannorel.pdf.view.PDFView;

import java.lang.ref.WeakReference;

/**
 * 解码文档任务
 */
public class DecodingDocumentTask extends AsyncTask<Void, Void, Exception> {

    private static final String TAG = DecodingDocumentTask.class.getSimpleName();

    /**
     * Held weakly so the pending task does not keep the view alive; both the background and
     * main-thread steps re-read it and skip the view if it has been collected.
     */
    private final WeakReference<PDFView> pdfViewReference;

    /**
     * Written in doInBackground only on the success path and read in onPostExecute; it stays null
     * on every error path.
     */
    private PDFLayoutManager pdfLayoutManager;

    private PDFCoreTool pdfCoreTool;
    /**
     * 密码
     */
    private String password;

    /**
     * pdf 地址
     */
    private String path;
    /**
     * license 秘钥
     */
    private String license;
    /**
     * 任务取消标识
     */
    private boolean cancelled;

    private int[] userPages;

    /**
     * 构造方法
     *
     * @param path     文档路径
     * @param password 密码
     * @param userPage 用户指定页
     * @param pdfView  文档显示View
     * @param license  秘钥
     */
    public DecodingDocumentTask(String path, String password, int[] userPage, PDFView pdfView, String license) {
        this.path = path;
        this.userPages = userPage;
        this.cancelled = false;
        this.pdfViewReference = new WeakReference<>(pdfView);
        this.password = password;
        this.license = license;
        this.pdfCoreTool = PDFCoreTool.getInstance();
    }

    /**
     * 解码文档
     *
     * @return 执行任务结果状态
     */
    @Override
    public Exception doInBackground(Void... params) {
        LogTool.d(TAG, "doInBackground: ");
        try {
            final PDFView pdfView = pdfViewReference.get();
            if (pdfView != null && pdfCoreTool != null) {
                // The SDK is loaded with the license on every run, before newDocument opens the
                // file.
                pdfCoreTool.loadSDK(license);
                // 打开文档
                PDFDocument pdfDocument = pdfCoreTool.newDocument(path, password);
                LogTool.d(TAG, "doInBackground: pdf" + pdfDocument);
                if (pdfDocument != null) {
                    int pdfDocumentStatus = pdfDocument.getStatus();
                    // Status 0 is the only success; statuses 1 to 5 map to file, format, password,
                    // handle and certificate errors, and any other value maps to ERROR_UNKNOWN.
                    // For example, a wrong password gives status 3, which becomes a
                    // PasswordErrorException that onPostExecute routes to loadErrorPassword.
                    switch (pdfDocumentStatus) {
                        case 0:
                            LogTool.d(TAG, "PDF_OPEN_ERROR_SUCCESS");
                            // 初始化 pdfLayoutManager
                            pdfLayoutManager = new PDFLayoutManager(pdfCoreTool, pdfDocument, pdfView.getPageFitType(),
                                    getViewSize(pdfView), userPages, pdfView.isSwipeVertical(), pdfView.getSpacingPx(),
                                    pdfView.isAutoSpacingEnabled(), pdfView.isFitEachPage());

                            break;
                        case 1:
                            // 文件错误
                            LogTool.d(TAG, "doInBackground: PDF_OPEN_ERROR_FILE");
                            return new Exception("ERROR_FILE");
                        case 2:
                            // 格式错误
                            LogTool.d(TAG, "doInBackground: PDF_OPEN_ERROR_FORMAT");
                            return new Exception("ERROR_FORMAT");
                        case 3:
                            // 密码错误
                            LogTool.d(TAG, "doInBackground: PDF_OPEN_ERROR_PASSWORD");
                            return new PasswordErrorException(new Throwable());
                        case 4:
                            // pdf 句柄返回错误
                            LogTool.d(TAG, "doInBackground: PDF_OPEN_ERROR_HANDLER");
                            return new Exception("ERROR_HANDLER");
                        case 5:
                            // 证书错误
                            LogTool.d(TAG, "doInBackground: PDF_OPEN_ERROR_CERT");
                            return new Exception("ERROR_CERT");
                        default:
                            LogTool.d(TAG, "doInBackground: PDF_OPEN_ERROR_UNKNOWN " + pdfDocumentStatus);
                            return new Exception("ERROR_UNKNOWN");
                    }
                } else {
                    LogTool.d(TAG, "doInBackground: PDF_OPEN_ERROR_DOCUMENT");
                    return new Exception("ERROR_DOCUMENT");
                }
            } else {
                // If the view has been collected there is nothing to lay out against, so an error
                // is returned before the file is opened.
                return new NullPointerException("pdfView为空");
            }
        } catch (Exception e) {
            // Exceptions from the SDK or from layout setup are returned, not rethrown, so they
            // reach loadError on the main thread.
            return e;
        }

        // Reached only through the status-0 break, so a null result means success to
        // onPostExecute.
        return null;
    }

    /**
     * 任务执行完成
     *
     * @param t 任务执行结果状态
     */
    @Override
    public void onPostExecute(Exception t) {
        // 获取文档显示View
        PDFView pdfView = pdfViewReference.get();
        if (pdfView != null) {
            if (t != null) {
                // A PasswordErrorException goes to its own callback, and every other exception
                // goes to loadError.
                if (t instanceof PasswordErrorException) {
                    pdfView.loadErrorPassword((PasswordErrorException) t);
                } else {
                    // 任务执行失败
                    pdfView.loadError(t);
                }
                return;
            }

            // 任务未取消
            if (!cancelled) {
                // Success needs both a null result and cancelled still false; if the view was
                // collected, the result is dropped silently.
                pdfView.loadComplete(pdfLayoutManager);
            }
        }
    }

    /**
     * 获取 pdfView 大小对象
     *
     * @param pdfView pdfView
     * @return Size对象
     */
    private Size getViewSize(PDFView pdfView) {
        // Uses the view's current laid-out width and height, read on the background thread while
        // the layout manager is being built.
        return new Size(pdfView.getWidth(), pdfView.getHeight());
    }

    /**
     * 取消任务
     */
    @Override
    public void onCancelled() {
        cancelled = true;
    }

}
