package com.lannorel.pdf.core.pageobject;

/**
 * JNI bindings for the objects of a page (images, text, paths). Pages and objects are raw native
 * handles passed as long; an object taken off its page stays valid until releasePageObject.
 * PageObjectTool wraps these calls for the image tools.
 */
public class PageObject {

    static {
        // Each class that declares native methods loads the library itself, so any of them may be
        // used first; repeated loads are ignored.
        System.loadLibrary("pdfsdk");
    }

    public static final int PAGE_OBJECT_UNKNOWN = 0;
    public static final int PAGE_OBJECT_TEXT = 1;
    public static final int PAGE_OBJECT_PATH = 2;
    public static final int PAGE_OBJECT_IMAGE = 3;

    public static class PageObjectHolder {
        public static final PageObject INSTANCE = new PageObject();

        private PageObjectHolder() {
        }
    }

    private PageObject() {
    }

    public static PageObject getPageObjectInstance() {
        return PageObjectHolder.INSTANCE;
    }

    /** One of the PAGE_OBJECT_* types. */
    public native int getType(long pageObject);

    /** Bounding box in PDF space, l, b, r, t with t > b. */
    public native void getBBox(long pageObject, float[] lbrt);

    /** The topmost object whose box holds the point (PDF space), 0 for none. */
    public native long getPageObjectAt(long page, float x, float y);

    /** Index of the object in the page's drawing order, -1 when it is not on the page. */
    public native int getZOrder(long page, long pageObject);

    /** Puts the object on the page at the index of the drawing order. */
    public native void addPageObject(long page, int zIndex, long pageObject);

    /** Takes the object off the page; the handle stays valid. */
    public native void deletePageObject(long page, long pageObject);

    public native long clonePageObject(long pageObject);

    public native void releasePageObject(long pageObject);

    /**
     * A new image object on top of the page, showing the image file in the box (PDF space).
     */
    public native long addImageObject(long page, String imagePath, float left, float top, float right, float bottom);

    /** The image inside an image object, for clipImage and fitImage. */
    public native long getImageObject(long pageObject);

    public native void moveObject(long pageObject, float dx, float dy);

    /** Turns the object about its centre by degrees (a multiple of 90). */
    public native void rotate(long pageObject, int degrees);

    /** Crops the image to the box (PDF space, l, b, r, t). */
    public native void clipImage(long imageObject, float[] lbrt);

    /** Scales the image into the box (PDF space, l, b, r, t). */
    public native void fitImage(long imageObject, float[] lbrt);

    public native void sendObjectTOBack(long page, long pageObject);

    public native void sendObjectTOFront(long page, long pageObject);
}
