/*
 * Drives the native signer in two flows. createSign turns an existing image file into a signature
 * document and writes it out as a PDF. pasteSign places an image signature onto the first page of
 * an already open document. Each flow creates a signer handle and releases it before returning.
 */
package com.lannorel.pdf.core.signer;

import com.lannorel.pdf.core.pdf.PDFCore;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.PDFPage;
import com.lannorel.pdf.utils.tool.FileTool;
import com.lannorel.pdf.utils.tool.LogTool;

public class PDFSignerTool {
    private static final String TAG = "PDFSignerTool";

    private PDFSignerTool(){}

    public static class PDFSignerToolHolder {
        public static final PDFSignerTool INSTANCE = new PDFSignerTool();

        private PDFSignerToolHolder(){}
    }

    public static PDFSignerTool getPDFSignerToolInstance(){
        return PDFSignerToolHolder.INSTANCE;
    }


    /**
     * Returns true only when the image exists, the native signature step returns a positive value,
     * and the PDF writer returns a positive value.
     */
    public boolean createSign(String jpg, String pdfPath) {
        int pdf_create = 0;
        if (FileTool.isFileExists(jpg)) {
            String jpgPath = jpg;
            LogTool.d("signer jpg " + jpg + " pdfPath " + pdfPath);
            long signer = PDFSigner.getPDFSignerInstance().CreateSigner();
            long docSDK = PDFCore.getPDFCoreInstance().newDocumentSDK();
            LogTool.d("signer start signer " + signer + " documentSDK " + docSDK);
            int signed = PDFSigner.getPDFSignerInstance().createSignature(signer, jpgPath, docSDK);
            LogTool.d("signer create " + signed);
            // A non-positive result skips writing, so pdf_create stays 0 and the method returns
            // false.
            if (signed > 0) {
                long pdfCreate = PDFCore.getPDFCoreInstance().newPDFCreateSDK();
                PDFCore.getPDFCoreInstance().initPdfCreate(pdfCreate, docSDK, 2);
                pdf_create = PDFCore.getPDFCoreInstance().createPDFFilePdfCreate(pdfCreate, pdfPath, 0, 0);
                PDFCore.getPDFCoreInstance().releasePDFCreate(pdfCreate);
            }
            PDFSigner.getPDFSignerInstance().releaseSigner(signer);
        }

        return pdf_create > 0;
    }

    public void pasteSign(String jpeg, PDFDocument document) {
        long signer = PDFSigner.getPDFSignerInstance().CreateSigner();
        PDFDocument pdfDocument = PDFCoreTool.getInstance().newDocument(jpeg, "");
        PDFPage selectPage = PDFCoreTool.getInstance().getSelectPageInfo(document, 0, true);
        // Fixed placement on page 0 of the target document: origin 250,400 with a 140 by 70 box,
        // taking the image from the new document's native instance.
        long placeSign = PDFSigner.getPDFSignerInstance().placeSignature(signer, selectPage.nativePagesPtr, 250, 400, 140, 70, pdfDocument.getNativeDocInstance());
        PDFCoreTool.getInstance().generateContentPage(pdfDocument, 0);
        LogTool.d(TAG,"添加的对象地址" + placeSign);
        PDFSigner.getPDFSignerInstance().releaseSigner(signer);
    }
}
