package com.lannorel.pdf.core.pdf;

import android.graphics.Bitmap;

/**
 * JNI bindings for documents, pages, rendering, render matrices, engine bitmaps, text positions,
 * page organisation and outlines. Every object is a raw native handle passed as a long, 0 meaning
 * none; booleans come back as int. PDFCoreTool wraps these calls for the views and tools.
 */
public class PDFCore {

    static {
        // Each class that declares native methods loads the library itself, so any of them may be
        // used first; repeated loads are ignored.
        System.loadLibrary("pdfsdk");
    }

    /** open status written into status[0] by openDocument */
    public static final int OPEN_OK = 0;
    public static final int OPEN_ERROR_FILE = 1;
    public static final int OPEN_ERROR_FORMAT = 2;
    public static final int OPEN_ERROR_PASSWORD = 3;
    public static final int OPEN_ERROR_HANDLE = 4;
    public static final int OPEN_ERROR_CERT = 5;

    public static class PDFCoreHolder {
        public static final PDFCore INSTANCE = new PDFCore();

        private PDFCoreHolder() {
        }
    }

    private PDFCore() {
    }

    public static PDFCore getPDFCoreInstance() {
        return PDFCoreHolder.INSTANCE;
    }

    //-------------------engine-----------

    /**
     * Hands the engine its licence key. Returns 1 when the key is accepted; otherwise the engine
     * keeps running in trial mode and draws its trail mark on rendered pages.
     */
    public native int loadSDK(String license);

    /**
     * Whether a point of the page (PDF space) lies on the trail mark drawn in trial mode.
     */
    public native int clickInWaterMark(long page, float x, float y);

    //-------------------document-----------

    /**
     * Opens a PDF file. status[0] receives one of the OPEN_* codes; the handle is 0 unless it is
     * OPEN_OK.
     */
    public native long openDocument(String path, String password, int[] status);

    public native void releaseDocument(long doc);

    public native int getPageCount(long doc);

    /** A new document holding one blank page. */
    public native long createEmptyDocument();

    /** A new document with copies of the given pages. */
    public native long exportToEmptyDocument(long doc, int[] pages);

    /**
     * A new document joining the given files in order: each PDF adds its pages, each image file one
     * page showing it.
     */
    public native long combineFiles(String[] paths, String[] passwords);

    /** Saves the document to path (also over the file it was opened from) and keeps it open. */
    public native int saveDocument(long doc, String path);

    /** Writes a full copy of the document to path. */
    public native int saveFileDocument(long doc, String path);

    //-------------------page-----------

    /** The page handle, stable for the page's life in the document; 0 for a bad index. */
    public native long openPage(long doc, int page);

    public native int getPageIndex(long doc, long page);

    /** Page width and height in points as displayed (crop box, /Rotate applied). */
    public native void getPageSize(long doc, int page, float[] size);

    public native int getPageRotate(long doc, int page);

    public native int insertEmptyPage(long doc, int index, float width, float height);

    public native int deletePages(long doc, int index, int count);

    /** Swaps the pages at the two indexes. */
    public native int exchangePage(long doc, int index1, int index2);

    /** Turns the page by degrees (a multiple of 90) more. */
    public native int rotatePage(long doc, int index, int degrees);

    /**
     * The annotation list of the page: the handle PDFAnnotation takes as its page argument, the
     * same for the page's whole life.
     */
    public native long getAnnotationList(long page);

    /** The page an annotation list belongs to. */
    public native long getAnnotationListPage(long annotList);

    /** Writes edited page objects and paragraphs of the page back into its content. */
    public native void generateContentPage(long page);

    public native long getPageOrganizer(long doc);

    /**
     * Replaces destCount pages from destIndex with copies of srcCount pages of srcDoc.
     */
    public native void replacePagesPageOrganizer(long organizer, int destIndex, int destCount, long srcDoc, int[] srcPages, int srcCount);

    //-------------------render-----------

    /**
     * Draws the whole page scaled to sizeX x sizeY with its top-left corner at (startX, startY) of
     * the bitmap, in the current colour mode; annots != 0 draws the annotations too.
     */
    public native void renderPage(long doc, int page, Bitmap bitmap, int startX, int startY, int sizeX, int sizeY, int annots);

    /** 0 normal, 1 night, 2 tinted background */
    public native void setRenderPDFColorMode(int mode);

    public native void setBackgroundColor(int color);

    public native void setForegroundColor(int color);

    //-------------------matrix-----------

    /** The page-to-device matrix of the page drawn as renderPage would draw it. */
    public native long getRenderMatrix(long doc, int page, int startX, int startY, int sizeX, int sizeY);

    public native void releaseMatrix(long matrix);

    public native void getMatrix(long matrix, float[] abcdef);

    public native void setMatrix(long matrix, float a, float b, float c, float d, float e, float f);

    /**
     * Maps count points (x, y pairs) in place: device to PDF space when toPdf != 0, else PDF
     * space to device.
     */
    public native void transformPoints(long matrix, float[] points, int count, int toPdf);

    //-------------------engine bitmap-----------

    /** format 2: 32 bits with alpha */
    public native long newBitmapSDK(int format, int width, int height);

    public native void clearBitmap(long bitmap, int color);

    public native void getPixelsBitmap(Bitmap dst, long bitmap);

    //-------------------text-----------

    /** The page text; char indexes of the other text calls index this string. */
    public native String getPageText(long doc, int page);

    /**
     * The char whose box holds the point (PDF space), else the nearest char within tolerance
     * (any distance when tolerance < 0); -1 for none.
     */
    public native int getCharIndexAt(long doc, int page, float x, float y, float tolerance);

    /** Box of one char in PDF space, l, t, r, b with t > b. */
    public native int getCharBox(long doc, int page, int index, float[] ltrb);

    /**
     * Computes the line boxes covering the chars from start to end (either order) and returns
     * their count; getSelectCharBoxRect then reads them.
     */
    public native int getSelectCharBox(long doc, int page, int start, int end);

    public native int getSelectCharBoxRect(long doc, int page, int index, float[] ltrb);

    //-------------------outline-----------

    /** First child of parent (0 for the outline root), 0 when none. */
    public native long getFirstChildBookmark(long doc, long parent);

    public native long getNextSiblingBookmark(long doc, long bookmark);

    public native String getBookmarkTitle(long bookmark);

    /** Page index the bookmark leads to, -1 when none. */
    public native int getBookmarkPage(long doc, long bookmark);

    //-------------------signature document-----------

    public native long newDocumentSDK();

    public native long newPDFCreateSDK();

    public native void initPdfCreate(long pdfCreate, long doc, int flags);

    public native int createPDFFilePdfCreate(long pdfCreate, String path, int flag1, int flag2);

    public native void releasePDFCreate(long pdfCreate);
}
