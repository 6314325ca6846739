/*
 * Declares Java entry points into the native "pdfsdk" library for querying fonts and creating a
 * logical structure analyser, reached through one shared instance. Fonts are passed as opaque long
 * handles that the native side interprets, and most queries return int codes rather than booleans.
 * BaseSDKTool wraps these calls with a zero-handle check and a lock.
 */
package com.lannorel.pdf.core.base;

public class BaseSDK {
	
	static {
		// The library loads once, when the class initialises, so it is in place before any native
		// method here can run; a load failure throws UnsatisfiedLinkError at that point.
		System.loadLibrary("pdfsdk");
	}
	
	public static class BaseSDKHolder{
		/**
		 * The JVM builds this instance the first time the holder class is touched, and only once.
		 * Because the holder is public, code can also reach INSTANCE directly.
		 */
		public static final BaseSDK INSTANCE = new BaseSDK();
		
		private BaseSDKHolder(){}
	}
	
	private BaseSDK(){};
	
	public static BaseSDK getBaseSDKInstance(){
		return BaseSDKHolder.INSTANCE;
	}
	
	public native void setExtFontMapper(String basePath);

	//-------------------font-----------
	
	/**
	 * long@fontHandle, char@charCode
	 */
	public native int isCharExistFont(long fontHandle, char charCode);
	
	/**
	 * long@fontHandle, char@charCode
	 */
	public native float getCharWidthF(long fontHandle, char charCode);
	
	/**
	 * long@fontHandle, float@fontSize
	 */
	public native float getFontHeight(long fontHandle, float fontSize);
	
	public native long newAndroidFontEnum();
	
	/**
	 * BaseSDKTool.findSubstFont returns 0 for a zero handle before calling this method.
	 */
	public native long findSubstFont(long fontHanle, int flag);
	
	public native int equalFont(long fontHandle_1, long fontHandle_2);
	
	/**
	 * long@fontHandle
	 */
	public native int isBoldFont(long fontHandle);
	
	/**
	 * long@fontHandle
	 */
	public native int isItalicFont(long fontHandle);
	
	/**
	 * long@fontHandle
	 */
	public native String getFaceNameFont(long fontHandle);
	
	/**
	 * long@fontHandle
	 */
	public native String getFamilyNameFont(long fontHandle);
	
	/**
	 * getCaretFontInfo stores this raw int as the PDFFont flag.
	 */
	public native int getFlagFont(long fontHandle);
	
	public native int getCharsetFont(long fontHandle);
	
	/**
	 * long@fontHandle
	 */
	public native String getBaseFontFont(long fontHandle);
	
	public native int isVerticalFont(long fontHandle);
	
	public native int getTypeFont(long fontHandle);
	
	public native int isEmbbeddedFont(long fontHandle);
	
	//------------semantic----------
	public native long createLogicalStructAnalyser();
		
}
