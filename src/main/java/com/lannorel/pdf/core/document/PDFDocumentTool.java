package com.lannorel.pdf.core.document;

import com.lannorel.pdf.core.ObjectLock;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Caches document fonts so repeated adds of the same source font or name return the handle from
 * the first successful add.
 */
public class PDFDocumentTool {
	/**
	 * Keys hold no document handle, so a cached result belongs to whichever document created it.
	 * Call cleanAddFont before adding fonts to another document.
	 */
	private HashMap<Long, Long> addedFont = new HashMap<Long, Long>();
	private HashMap<String, Long> addedStaFont = new HashMap<String, Long>();
	
	private PDFDocumentTool(){ };
	
	public static class PDFDocumentToolHolder{
		public static final PDFDocumentTool INSTANCE = new PDFDocumentTool(); 
		
		private PDFDocumentToolHolder(){}
	}
	
	public static PDFDocumentTool getPDFDocumentToolInstance(){
		return PDFDocumentToolHolder.INSTANCE;
	}
	
	
	/**
     * Add new font to the pdf edit document by sytem Folder.
     * 
     * @param doc        document instance.
     * @param fontHandle The font to add; reused if already added.
     * @param charset    The charset of this font.
     * @return
     */
	public long addFolderFont(final long doc, final long fontHandle, final int charset){
		synchronized (ObjectLock.class) {
			if(doc == 0 || fontHandle == 0){
				return 0;
			}
			
			Iterator<Long> fontId = addedFont.keySet().iterator();
			while(fontId.hasNext()){
				Long fontIDValue = fontId.next();
				if(fontHandle == fontIDValue.longValue()){
					Long FontValue = addedFont.get(fontIDValue);
					if(null != FontValue){
						if(FontValue!= 0 ){
							return FontValue;
						}
					}
				}
			}
			
			long doc_font = PDFDocument.getPageObjectInstance().addFolderFont(doc, fontHandle, charset);
			
			// Only non-zero results are cached, so a failed add is tried again on the next call.
			if(doc_font != 0){
				addedFont.put(fontHandle, doc_font);
			}
			
			return doc_font;
		}
     }
	
	
	  /**
     * Add new font to the pdf edit document.
     * 
     * @param doc       document instance.
     * @param fontName  The postscript name of this font.
     * @param flag      The font's info.
     * @return
     */
	public long addStaFont(final long doc, final String fontName, final int flag)
	{
		synchronized (ObjectLock.class) {
			if(doc ==0 ){
				return 0;
			}
			
			Iterator<String> iterator = addedStaFont.keySet().iterator();
			while(iterator.hasNext()){
				String StaFontkey = iterator.next();
				// fontName must not be null: once the cache holds an entry, equals is called on
				// it.
				if(fontName.equals(StaFontkey)){
					Long StaFontValue = addedStaFont.get(StaFontkey);
					if(null != StaFontValue){
						if(StaFontValue != 0){
							return StaFontValue.longValue();
						}
					}
				}
			}
			
			long doc_font = PDFDocument.getPageObjectInstance().addStdFont(doc, fontName, flag);
			
			if(doc_font != 0){
				addedStaFont.put(fontName, doc_font);
			}
			
			return doc_font;
		}
     }
	
	/**
	 * Only empties both caches; later adds go back to native code.
	 */
	public void cleanAddFont(){
		synchronized (ObjectLock.class) {
			addedFont.clear();
			addedStaFont.clear();
		}
	}
	
}
