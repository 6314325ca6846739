package com.lannorel.pdf.core.pdf;

import com.lannorel.pdf.model.PDF;

/**
 * Opens a picked file to find out whether it can be read with its password.
 */
public class PDFUtils {

    private PDFUtils() {
    }

    /**
     * Opens pdf.getFilePath() with pdf.getPassword(). On success the document stays open and its
     * handle is kept in the PDF (getPdfDocument()).
     *
     * @return 0 ok, 1 file error, 2 format error, 3 password required or wrong, 4 handle error
     */
    public static int checkPassword(PDF pdf) {
        if (pdf.getPdfDocument() != 0) {
            PDFCoreTool.getInstance().releaseDocument(pdf.getPdfDocument());
            pdf.setPdfDocument(0);
        }
        int[] status = new int[]{PDFCore.OPEN_ERROR_HANDLE};
        long doc = PDFCore.getPDFCoreInstance().openDocument(pdf.getFilePath(),
                pdf.getPassword() == null ? "" : pdf.getPassword(), status);
        if (status[0] == PDFCore.OPEN_OK) {
            if (doc == 0) {
                return PDFCore.OPEN_ERROR_HANDLE;
            }
            pdf.setPdfDocument(doc);
        }
        return status[0];
    }
}
