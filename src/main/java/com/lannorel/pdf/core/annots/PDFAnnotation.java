/*
 * Holds integer codes for annotation types, appearance states, border styles, line ending styles,
 * border effects and link kinds, and binds pdfsdk native calls that work on page and annotation
 * handles passed as longs. Annotation handles come from a page by adding, index lookup or hit
 * test. Other calls then read or change the annotation's geometry, colours, text, links, points
 * and ink strokes, or draw annotations onto a bitmap. Several outputs are written into
 * caller-supplied arrays. One shared instance serves every caller.
 */
package com.lannorel.pdf.core.annots;

/**
 * 注释相关
 */
public class PDFAnnotation {
    /**
     * Type codes run in order with no gaps, from 0, which stands for an unrecognised type, to 25.
     */
    public static final int ANNOT_TYPE_UNKNOW = 0;
    public static final int ANNOT_TYPE_TEXT = 1;
    public static final int ANNOT_TYPE_LINK = 2;
    public static final int ANNOT_TYPE_FREETEXT = 3;
    public static final int ANNOT_TYPE_LINE = 4;
    public static final int ANNOT_TYPE_SQUARE = 5;
    public static final int ANNOT_TYPE_CIRCLE = 6;
    public static final int ANNOT_TYPE_POLYGON = 7;
    public static final int ANNOT_TYPE_POLYLINE = 8;
    public static final int ANNOT_TYPE_INK = 9;
    public static final int ANNOT_TYPE_HIGHLIGHT = 10;
    public static final int ANNOT_TYPE_UNDERLINE = 11;
    public static final int ANNOT_TYPE_SQUIGGLY = 12;
    public static final int ANNOT_TYPE_STRIKEOUT = 13;
    public static final int ANNOT_TYPE_CARET = 14;
    public static final int ANNOT_TYPE_STAMP = 15;
    public static final int ANNOT_TYPE_POPUP = 16;
    public static final int ANNOT_TYPE_FILLATTACHMENT = 17;
    public static final int ANNOT_TYPE_SOUND = 18;
    public static final int ANNOT_TYPE_MOVIE = 19;
    public static final int ANNOT_TYPE_WIDGET = 20;
    public static final int ANNOT_TYPE_SCREEN = 21;
    public static final int ANNOT_TYPE_PRINTMARK = 22;
    public static final int ANNOT_TYPE_TRAPNET = 23;
    public static final int ANNOT_TYPE_WATERMARK = 24;
    public static final int ANNOT_TYPE_3D = 25;

    //appearance states
    public static final int ANNOT_APPEARANCE_NORMAL = 0;
    public static final int ANNOT_APPEARANCE_ROLLOVER = 1;
    public static final int ANNOT_APPEARANCE_DOWN = 2;

    //border style
    public static final int ANNOT_BORDER_NONE = 0;
    public static final int ANNOT_BORDER_SOLID = 1;
    public static final int ANNOT_BORDER_BEVELED = 2;
    public static final int ANNOT_BORDER_INSET = 3;
    public static final int ANNOT_BORDER_UNDERLINE = 4;
    public static final int ANNOT_BORDER_DASH = 5;

    //line ending style
    public static final int ANNOT_LINE_ENDINGSTYLE_NONE = 0;
    /**
     * Line ending styles run from 0 to 9, and the doc on the ending-style getter and setter below
     * names these as the values they use.
     */
    public static final int ANNOT_LINE_ENDINGSTYLE_SQUARE = 1;
    public static final int ANNOT_LINE_ENDINGSTYLE_CIRCLE = 2;
    public static final int ANNOT_LINE_ENDINGSTYLE_DIAMOND = 3;
    public static final int ANNOT_LINE_ENDINGSTYLE_OPENARROW = 4;
    public static final int ANNOT_LINE_ENDINGSTYLE_CLOSEDARROW = 5;
    public static final int ANNOT_LINE_ENDINGSTYLE_BUTT = 6;
    public static final int ANNOT_LINE_ENDINGSTYLE_ROPENARROPW = 7;
    public static final int ANNOT_LINE_ENDINGSTYLE_RCLOSEDARROW = 8;
    public static final int ANNOT_LINE_ENDINGSTYLE_SLASH = 9;

    /**
     * Unlike the codes above, the border effect and link values are non-final instance fields, so
     * code must reach them through an instance such as getInstance(), not through the class name.
     */
    public int ANNOT_BORDER_EFFECT_NORMAL = 0;
    public int ANNOT_BORDER_EFFECT_CLOUDY = 1;
    public int ANNOT_BORDER_EFFECT_INK = 2;

    /**
     * Link kinds start at -1, so 0 here means an in-document destination, whereas among the
     * annotation type codes 0 is the unknown value.
     */
    public int LINK_UNKNOW = -1; // 未知的link类型
    public int LINK_DEST = 0;   // 文档内定位link
    public int LINK_URI = 1;  // uri形式的link
    public int LINKE_FILEPATH = 2; //文件路径描述的link

    static {
        // As in the font binding, the library loads when the class initialises, before any native
        // call here can run.
        System.loadLibrary("pdfsdk");
    }

    private PDFAnnotation() {
    }

    /**
     * Gives lazy, once-only creation of the instance through class initialisation of the holder.
     */
    public static class PDFAnnotationHolder {
        public static final PDFAnnotation INSTANCE = new PDFAnnotation();

        private PDFAnnotationHolder() {
        }
    }

    public static PDFAnnotation getInstance() {
        return PDFAnnotation.PDFAnnotationHolder.INSTANCE;
    }

    /**
     * Returns the new annotation as a long handle, the form the other calls take as their
     * annotation argument.
     */
    public native long addAnnotation(long page, int type);

    public native int getAnnotationType(long annotation);

    public native int getAnnotationSubType(long annotation);

    public native void setAnnotationSubType(long annotation, int subtype);

    public native void removeAll(long page);

    /**
     * Removing one annotation needs both the page handle and the annotation handle, while
     * removeAll clears a page by its handle alone.
     */
    public native void removeAnnotation(long page, long annotation);

    public native void releaseAnnotation(long annotation);

    /**
     * List handles, which countAnnotationList counts, have their own release call; single
     * annotations use releaseAnnotation.
     */
    public native void releaseAnnotationList(long annotationlist);

    public native String getAnnotationName(long handle);

    public native void setAnnotationName(long handle, String name);

    public native long getAnnotation(long page, int index);

    public native int getAnnotationIndex(long page, long annotation);

    public native int countAnnotationList(long annotationlist);

    /**
     * This returns void, so the rectangle comes back only through the caller-allocated float
     * array.
     */
    public native void getAnnotationRect(long annotation, float[] RectLTRB);

    public native int getColor(long annotation);

    public native void setColor(long annotationhandle, int color);

    public native float getOpacity(long annotation);

    public native void setOpacity(long annotation, float opacity);

    public native int getBorderWidth(long annotation);

    public native void setBorderWidth(long annotation, int borderWidth);

    public native int getBorderStyle(long annotation);

    public native void setBorderStyle(long annationhandle, int borderstyle);

    public native long getPopup(long annotationhandle);

    public native void setPopup(long annotationhandle, long popup);

    public native void setAnnotationFlags(long annotationhandle, int flag);

    public native int getAnnotationFlag(long annotationhandle);

    public native String getContents(long annotation);

    /**
     * Setting contents takes an extra editType int that the getter has no counterpart for.
     */
    public native void setContents(long annotation, String contents, int editType);

    public native int contentIsRichText(long annotation);

    public native String getAuthor(long annotation);

    public native void setAuthor(long annotation, String author);

    public native String getSubject(long annotation);

    public native void setSubject(long annotation, String subject);

    public native void generateAppearance(long annotation);

    /**
     * Takes the text together with a font handle, font size, text colour and the annotation's
     * width and height in a single call.
     */
    public native void updateContent(long handler,
                                     String contents,
                                     long font,
                                     float fontSize,
                                     int textColor,
                                     float annotationWidth,
                                     float annotationHeight);

    public native long startEditText(long annotation);

    /**
     * Horizontal and vertical DPI are set separately.
     */
    public native void setDrawingDPI(long annotation, int hdpi, int vdpi);

    public native String getAnnotateID(long annotation);

    public native void setAnnotateID(long annotation, String ID);

    public native void getAnnotationMatrix(long annotation, long matrix, long Rect, long page);

    /**
     * Hit tests return an int rather than a boolean, as do the other is* queries in this class.
     */
    public native int isPointInAnnotation(long annotation, float x, float y);

    public native int getFillColor(long annotation);

    public native void setFillColor(long annotation, int color);

    public native int getDestination(long annotation, int[] pageIndex, float[] value);

    public native void setDestination(long annotation, int[] pageIndex, float[] value);

    /**
     * This overload takes a named destination string and returns an int, while the one above takes
     * a page index array and float values and returns nothing.
     */
    public native int setDestination(long annotation, String namenddest);

    public native void setPopupRect(long annotation, float[] ltrb);

    public native void setPopupOpen(long annotation, int b);

    public native String getURI(long annotation);

    public native void setURI(long annotation, String uri);

    public native String getFilePath(long annotation);

    public native void setFilePath(long annotation, String filepath);

    /**
     * Use this count to size the array for getPoints, which writes an X and a Y per point, so four
     * points need a float[8].
     */
    public native int getPointCounts(long annotation);

    /**
     * get points starting at position index
     * The output data as followed: {X0,Y0,X1,Y1,...}
     */
    public native int getPoints(long annotation, float[] points, int index);

    /**
     * count is the number of points in the array:float[2 * count]
     * The input data as followed: {X0,Y0,X1,Y1,...}
     */
    public native int setPoints(long annotation, float[] points, int count, int offset);

    /**
     * scale the annotation to the given rect
     *
     * @param annotation  input annot
     * @param left        left of the rect
     * @param top         top of the rect
     * @param right       right of the rect
     * @param bottom      bottom of the rect
     */
    public native void scaleToRect(long annotation, float left, float top, float right, float bottom);

    /**
     * get the parent annotation if exists.
     *
     * @param annotation input annot
     * @return annotation parent. If 0, parent does not exist
     */
    public native long getParent(long annotation);

    /**
     * This is the counterpart of getParent, whose doc treats a 0 handle as no parent.
     */
    public native void setParent(long annotation, long parent);

    /**
     * get the annotation that current annotation refer to
     *
     * @param annotation input annot
     * @return the referred annotation
     */
    public native long getIRT(long annotation);

    public native void groupWith(long annotation, long annotation2);

    public native long AddAnnotationByHandler(long page, int type, long annotation);

    public native void moveAnnotation(long annotation, float x, float y);

    public native long getAnnotationHandler(long annotation);

    public native int doEraser(long annotation, float x, float y, float radius, float farest);

    /**
     * set end style type of line annotation
     *
     * @param annotation input annot
     * @param style      one of ANNOT_LINE_ENDINGSTYLE_*
     */
    public native void setLineEndingStyle(long annotation, int style);

    /**
     * get end style type of line annotation
     *
     * @param annotation input annot
     * return end style type: one of ANNOT_LINE_ENDINGSTYLE_*
     */
    public native int getLineEndingStyle(long annotation);

    /**
     * These are the start-of-line counterparts of the ending-style pair above, using a plain int
     * style code.
     */
    public native int getLineStartingStyle(long annotation);

    public native void setLineStartingStyle(long annotation, int i);

    public native long getAnnotationAt(long page, float x, float y);

    /**
     * This is the counterpart of getIRT and sets which annotation this one refers to.
     */
    public native void setIRT(long annotHandler,long dest);

    /**
     * Private data is stored under the key string passed as SDK, and isKeyExist reports as an int
     * whether that key is present, so it can be checked before reading.
     */
    public native void setPrivateData(long annotation, String SDK, String privateData);

    public native String getPrivateData(long annotation, String SDK);

    public native int isKeyExist(long annotation, String SDK);

    /**
     * Ink strokes are read in three steps: count the segments, count the points of one segment
     * with countInkSegPoints, then copy that segment into a caller array with GetInkPointsSegment
     * starting at index.
     */
    public native int countInkPointsSegment(long pdfinkannot);

    public native int countInkSegPoints(long pdfinkannot, int segNumber);

    public native int GetInkPointsSegment(long pdfinkannot, int segNumber, float[] points, int index);

    public native int isInkPointsInRect(long pdfinkannot, float left, float top, float right, float bottom);

    public native void appendInkPoints(long pdfinkannot,float[] points,int type);

    /**
     * drawAnnotation and displayAnnotations take the same page, bitmap, start point and matrix
     * handles and the same type int.
     */
    public native void drawAnnotation(long page, long applebitmap, long startpoint, long mixmatrix, int type);

    public native void displayAnnotations(long page, long applebitmap, long startpoint, long mixmatrix, int type);

    /**
     * Both date calls exchange the date as a string and take an extra int alongside it.
     */
    public native String getDate(long pdfAnnotation, int modefy);

    public native void setDate(long pdfAnnotation, String timeString, int type);

    public native void setFixedIconParams(long annot,int type,float left,float top,int rotation);

    /**
     * Tests a point against the edit area, a separate check from isPointInAnnotation.
     */
    public native int isPointInEditArea(long annotHandle, float tempX, float tempY);
}
