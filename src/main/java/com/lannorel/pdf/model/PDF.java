/*
 * Plain mutable holder: the path is set only by the constructor and has no setter, while the
 * password, the engine handle and the two flags are changed later through setters.
 */
package com.lannorel.pdf.model;

/**
 * A file picked for merge, split or convert: its path and password, and the engine document
 * handle once PDFUtils.checkPassword has opened it.
 */
public class PDF {

    private String filePath;
    private String password;
    /**
     * A long because it holds an engine handle; it stays 0 until setPdfDocument is called.
     */
    private long pdfDocument;
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean error;
    private boolean firstCheckPassword;

    public PDF(String filePath, String password) {
        this.filePath = filePath;
        this.password = password;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getPdfDocument() {
        return pdfDocument;
    }

    public void setPdfDocument(long pdfDocument) {
        this.pdfDocument = pdfDocument;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public boolean isFirstCheckPassword() {
        return firstCheckPassword;
    }

    public void setFirstCheckPassword(boolean firstCheckPassword) {
        this.firstCheckPassword = firstCheckPassword;
    }
}
