/*
 * Wraps BaseSDK font queries so that each one runs while holding the lock on ObjectLock.class, and
 * so that a zero font handle never reaches native code. A zero handle gets a fixed fallback
 * instead: 0, false, null, or 10.0f for the size helpers. getCaretFontInfo gathers ten native font
 * properties into one PDFFont. A static helper also renders a string's char codes as hex.
 */
package com.lannorel.pdf.core.base;

import com.lannorel.pdf.core.ObjectLock;
import com.lannorel.pdf.model.PDFFont;

public class BaseSDKTool {
	private static final String TAG = "BaseSDKTool";
	
	public static class BaseSDKToolHolder{
		public static final BaseSDKTool INSTANCE = new BaseSDKTool();
		
		private BaseSDKToolHolder(){}
	}
	
	private BaseSDKTool(){};
	
	public static BaseSDKTool getBaseSDKToolInstance(){
		return BaseSDKToolHolder.INSTANCE;
	}
	
	public long findSubstFont(final long fontHandle, final int flag){
		// PDFDocumentTool locks the same class, so these queries never overlap with its
		// font-adding calls.
		synchronized (ObjectLock.class) {
			if(fontHandle == 0){
				return 0;
			}
			
			return  BaseSDK.getBaseSDKInstance().findSubstFont(fontHandle, flag);
		}
	}
	
	public boolean isCharContain(final long fontHandle, final char charCode){
		synchronized (ObjectLock.class) {
			if(fontHandle == 0){
				return false;
			}
			
			// The native result is an int, and any positive value counts as present. Zero or a
			// negative value gives false.
			return BaseSDK.getBaseSDKInstance().isCharExistFont(fontHandle, charCode) > 0;
		}
	}
	
	public PDFFont getCaretFontInfo(long fontHandle){
		synchronized (ObjectLock.class) {
			if(fontHandle == 0){
				return null;
			}
			
			// All ten reads run under the one lock, so no other code that locks ObjectLock.class
			// can run between them.
			int isEmbedded = BaseSDK.getBaseSDKInstance().isEmbbeddedFont(fontHandle);
			int fontType = BaseSDK.getBaseSDKInstance().getTypeFont(fontHandle);
			int flags = BaseSDK.getBaseSDKInstance().getFlagFont(fontHandle);
			int charset = BaseSDK.getBaseSDKInstance().getCharsetFont(fontHandle);
			int italic = BaseSDK.getBaseSDKInstance().isItalicFont(fontHandle);
			int bold = BaseSDK.getBaseSDKInstance().isBoldFont(fontHandle);
			int vertical = BaseSDK.getBaseSDKInstance().isVerticalFont(fontHandle);
			String familyName = BaseSDK.getBaseSDKInstance().getFamilyNameFont(fontHandle);
			String faceName = BaseSDK.getBaseSDKInstance().getFaceNameFont(fontHandle);
			String baseFontName = BaseSDK.getBaseSDKInstance().getBaseFontFont(fontHandle);
			
			PDFFont info = new PDFFont();
			// The record keeps the raw handle itself alongside the values read from it.
			info.setFontInstance(fontHandle);
			info.setEmbedded(isEmbedded);
			info.setFontType(fontType);
			info.setFlag(flags);
			info.setCharset(charset);
			info.setItalic(italic);
			info.setBold(bold);
			info.setVertical(vertical);
			info.setFamilyName(familyName);
			info.setFaceName(faceName);
			info.setBaseFontName(baseFontName);
			return info;
		}
	}
	
	/**
	 * Height of the font at size 12, or 10 if there is no font.
	 */
	public float getFontHeight(final long fontHandle){
		synchronized (ObjectLock.class) {
			if(fontHandle == 0){
				return 10.0f;
			}
			
			// The size is fixed at 12, so callers get a height for that size only. For other sizes
			// they call BaseSDK.getFontHeight directly.
			return BaseSDK.getBaseSDKInstance().getFontHeight(fontHandle,12.0f);
		}
	}
	
	/**
	 * Width of the character 'A' in the font, or 10 if there is no font.
	 */
	public float getFontWidth(final long fontHanndle){
		synchronized (ObjectLock.class) {
			if(fontHanndle == 0){
				return 10.0f;
			}
			// The width of 'A' serves as one sample width for the whole font.
			return BaseSDK.getBaseSDKInstance().getCharWidthF(fontHanndle, 'A');
		}
	}
	
   /**
    * Each char becomes its lowercase, unpadded hex code with a space before it. For example "Ab\n"
    * gives " 41 62 a". Empty input gives "", and a null s throws NullPointerException at
    * s.length().
    */
   public static String stringToHexString(String s) {        
        String str = "";        
        for (int i = 0; i < s.length(); i++) {            
            int ch = (int) s.charAt(i);            
            String s4 = Integer.toHexString(ch);          
            str = str + " "+ s4;        
        }       
        return str;
    }
}
