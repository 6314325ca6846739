/*
 * Exposes the native signing functions of the pdfsdk library through a lazily created singleton,
 * with native objects passed as long handles.
 */
package com.lannorel.pdf.core.signer;

public class PDFSigner {
    private PDFSigner(){}

    public static class PDFSignerHolder{
        public static final PDFSigner INSTANCE = new PDFSigner();

        private PDFSignerHolder(){}
    }

    public static PDFSigner getPDFSignerInstance(){
        return PDFSignerHolder.INSTANCE;
    }

    static {
        // Runs once at class initialization, before any native method can be called.
        System.loadLibrary("pdfsdk");
    }

    public native long CreateSigner();

    public native int createSignature(long signer, String jpg, long docSDK);

    public native long placeSignature(long signer, long pages, float x, float y, int width, int height, long docSDK);

    public native void releaseSigner(long signer);
}
