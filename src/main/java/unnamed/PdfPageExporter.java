/*
 * Copies every page of a PDF into a new timestamp-named file in the app cache's temp folder,
 * adding a text watermark through an event handler, and returns where the copy went. Two cancel
 * flags are polled before the copy starts and around each page. The target and source documents
 * are closed on success, then closed again quietly in finally, which skips any document already
 * closed.
 */
package unnamed;

import android.content.Context;

import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.service.PDFHandleService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PdfPageExporter {

    /**
     * 导出页面
     *
     * @return 新文件路径；已取消时为 null；读写失败时为原路径
     */
    public static String exportPages(Context context, String path) {
        FileUtil.ensureDirectory(context.getCacheDir().getPath() + AppPaths.tempDir);
        String newPath = context.getCacheDir().getPath() + AppPaths.tempDir + "/" + FileUtil.getTimestamp(false) + ".pdf";
        PdfWriter pdfWriter = null;
        PdfDocument pdfDocument = null;
        PdfDocument sourceDocument = null;
        try {
            pdfWriter = new PdfWriter(new FileOutputStream(newPath));
            // Cancelling here, before any document exists, removes the just-created output file
            // and returns null.
            if (MyApplication.cancelRequested || PDFHandleService.stopRequested.get()) {
                pdfWriter.close();
                new File(newPath).delete();
                return null;
            }
            pdfDocument = new PdfDocument(pdfWriter);
            com.itextpdf.kernel.pdf.PdfReader pdfReader = new PdfReader(path);
            sourceDocument = new PdfDocument(pdfReader);

            pdfDocument.addEventHandler("InsertPdfPage", new TextWatermarkHandler(context, new DeviceRgb(0, 0, 0), 0.29999998f, "PDF阅读编辑大师"));

            // Pages are numbered from 1, so pageEnd is one past the last page: a 3-page source
            // gives i = 1, 2, 3.
            int pageStart = 1 , pageEnd = pageStart + sourceDocument.getNumberOfPages() ;
            for (int i = pageStart; i < pageEnd; i++) {
                // Cancelling mid-copy only stops the loop. The file is still closed and its path
                // returned, holding just the pages copied so far.
                if (MyApplication.cancelRequested || PDFHandleService.stopRequested.get()) {
                    break;
                }
                PdfPage page = sourceDocument.getPage(i);
                pdfDocument.addPage(page.copyTo(pdfDocument));
                if (MyApplication.cancelRequested || PDFHandleService.stopRequested.get()) {
                    break;
                }
            }
            pdfDocument.close();
            sourceDocument.close();
            return newPath;
        } catch (IOException e) {
            return path;
        } finally {
            closeQuietly(sourceDocument);
            closeQuietly(pdfDocument);
            closeQuietly(pdfWriter);
        }
    }

    private static void closeQuietly(PdfDocument document) {
        if (document != null && !document.isClosed()) {
            try {
                document.close();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    private static void closeQuietly(PdfWriter writer) {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }
}
