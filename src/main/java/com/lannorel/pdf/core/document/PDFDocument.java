package com.lannorel.pdf.core.document;

/**
 * JNI entry points for document fonts, passwords and security. Methods take the raw document
 * handle and do no 0 check; PDFDocumentTool adds that check and caching for addFolderFont and
 * addStdFont. Bit numbers in the constant comments count from 1, so USER_PERM_ANNOT_FORM (32) is
 * bit 6.
 */
public class PDFDocument {

	static{
		// Each class that declares native methods loads the library itself, so any of them may be
		// used first; repeated loads are ignored.
		System.loadLibrary("pdfsdk");
	}
	/*
	 * no encrypt in this pdf
	 * */
	public static final int ENCRYPT_CIPHER_NONE = 0;
	/*
	 * RC4 encrypt type.
	 * */
	public static final int ENCRYPT_CIPHER_RC4 = 1;
	/*
	 * AES encrypt type.
	 * */
	public static final int ENCRYPT_CIPHER_AES = 2;
	/*
	 * AES encrypt type.
	 * */
	public static final int ENCRYPT_CIPHER_AES2 = 3;
	
	
	/** The built-in encoding. */
	public static final int		PDF_ENCODING_BUILTIN = 0;
	/** The WinAnsi encoding. */
	public static final int		PDF_ENCODING_WINANSI = 1;
	/** The MacRoman encoding. */
	public static final int		PDF_ENCODING_MACROMAN = 2;
	/** The MacExpert encoding. */
	public static final int		PDF_ENCODING_MACEXPERT = 3;
	/** The Standard encoding. Adobe standard Latin character set, translation table from character codes of encoding to character names in glyphnames.h. For example, (char)101 is an 'e' and has the glyphname "e". */
	public static final int		PDF_ENCODING_STANDARD = 4;
	/** The Adobe Symbol encoding. */
	public static final int		PDF_ENCODING_ADOBE_SYMBOL = 5;
	/** The ZapfDingbats encoding. */
	public static final int		PDF_ENCODING_ZAPFDINGBATS = 6;
	/** The PDFDocEncoding encoding. */
	public static final int		PDF_ENCODING_PDFDOC = 7;
	/** Font encoding of Windows OpenType fonts. The encodingID in the ttf (or ttc) is 0 (Symbol) and the (3,0)-encoding table is used to map character codes to glyph indices within the font. */
	public static final int		PDF_ENCODING_MS_SYMBOL = 8;
	/** Unicode font encoding with prepended LIG structure. Use this encoding for forms that are designed to work in Acrobat and converted to PDF using the Acrobat Product Line. Text marked up with this encoding can be further processed if input to the Acrobat Product Line. This is a feature of the Adobe Product Line. */
	public static final int		PDF_ENCODING_UNICODE = 9;

	
	/** Permits printing of the document. */
	public static final int PER_PRINT_LOW						= 1;
	/** Permits printing of the document. */
	public static final int PER_PRINT_HIGHT						= 2;
	/** Permits inserting, deleting and rotating pages. */
	public static final int PER_PAGES_INSERT_DELET_ROTATE		= 4;
	/** Permits extracting pages. */
	public static final int PER_PAGES_EXTRACT					= 8;
	/** Permits copying content. */
	public static final int PER_CONTENT_COPY					= 0x40;
	/** Permits content access. */
	public static final int PER_CONTENT_ACCESS			= 0x80;
	/**
	 * PER_* and USER_PERM_* are single-bit flags combined with OR, but the two sets give the same
	 * values different meanings. Here 4 is page insert/delete/rotate while USER_PERM_PRINT is also
	 * 4, and 8 is page extraction while USER_PERM_MODIFY is also 8. Keep each mask within one set.
	 */
	public static final int PER_MODIFY_FILLFORM_SIGN			= 0x10;
	/** Permits commenting, filling in form fields, and signing. */
	public static final int PER_MODIFY_COMMENT_FILLFORM_SIGN	= 0x20;
	
	/**
	 * Every bit except 0 and 1, which covers all USER_PERM_* bits (2 to 5 and 8 to 11). The L
	 * suffix keeps the value positive; as an int literal it would be -4.
	 */
	public static final long PSL_ALL_PERMISSION = 0xFFFFFFFCL;
	/**
	 * Bits 2 to 5 and 8 to 11 are clear, exactly the USER_PERM_* bits, while bits 6, 7 and 12
	 * upward stay set.
	 */
	public static final long PSL_NO_PERMISSION = 0xFFFFF0C0L;
	
	
	/** User access permission to add or modify annotations and fill in form fields. */
	public static final int USER_PERM_ANNOT_FORM          = 32;
	/** User access permission to extract contents. */
	public static final int USER_PERM_EXTRACT             = 16;
	/** User access permission to modify contents by operations other than those controlled by the {@link #USER_PERM_ANNOT_FORM USER_PERM_ANNOT_FORM} bit. */
	public static final int USER_PERM_MODIFY              = 8;
	/** User access permission to print the document. */
	public static final int USER_PERM_PRINT               = 4;


	/** User access permission to extract text and graphics. */
	public static final int USER_PERM_EXTRACT_ACCESS      = 0x200;
	
	/** User access permission to fill in form fields even when bit 6 (USER_PERM_ANNOT_FORM) is clear, or to fill in form fields. */
	public static final int USER_PERM_FILL_FORM           = 0x100;
	/** User access permission to assemble the document even when bit 4 (USER_PERM_MODIFY) is clear. */
	public static final int USER_PERM_ASSEMBLE            = 0x400;
	/** User access permission to print the document to a representation from which a faithful digital copy of the PDF content could be generated, even if bit 3 (USER_PERM_PRINT) is clear. */
	public static final int USER_PERM_PRINT_HIGH          = 0x800;

	
	public static class PDFDocumentHolder{
		public static final PDFDocument INSTANCE = new PDFDocument(); 
		
		private PDFDocumentHolder(){}
	}
	
	private PDFDocument(){}
	
    /**
     * Returns the PDFDocument singleton, created on first call through holder class
     * initialization, which the JVM runs only once even across threads.
     */
    public static PDFDocument getPageObjectInstance(){
    	return PDFDocumentHolder.INSTANCE;
    }
    
    /**
     * Add new font to the pdf edit document.
     * 
     * @param doc       document instance.
     * @param fontName  The postscript name of this font.
     * @param flags     The font's info.
     * @return
     */
    public native long addStdFont(final long doc, final String fontName, final int flags);
    
    /**
     * Add new font to the pdf edit document by Family name.
     * 
     * @param doc       document instance.
     * @param fontName  The family name of this new font.
     * @param charset   The charset of this font.
     * @param flags     The font's info.
     * @return
     */
    public native long addFontByFaceName(final long doc, final String fontName,final int charset, final int flags);
    
    /**
     * Add new font to the pdf edit document by sytem Folder.
     * 
     * @param doc    document instance.
     * @param folder The system folder take the font files.
     * @param charset The charset of this font.
     * @return
     */
    public native long addFolderFont(final long doc, final long folder, final int charset);
    

    
	/**
	 * Check if a (user) password is correct.
	 * 
	 * doc     document instance.
	 * password    The password string to be checked.
	 * type    Either type is {@link PDFModule#PDF_OWNER PDFModule#PDF_OWNER} or {@link PDFModule#PDF_USER PDFModule#PDF_USER}.
	 * errCode The Error Code.
	 * @return Return true if it succeeded, false if it failed.
	 */
	public native int checkPasswordDocument(
			final long doc,
			final String password,
			final int type,
			final int errCode);
	
	/**
	 * Remove security on a document.
	 * @param doc document instance.
	 * @return Return true if it succeeded, false if it failed.
	 */
	public native int removeSecurity(final long doc);
	
	/**
	 * Adds a password to a PDF document.
	 * @param doc document instance.
	 * @param cipher    RC4 or AES<BR>
	 * {@link #ENCRYPT_CIPHER_RC4 ENCRYPT_CIPHER_RC4}<BR>
	 * {@link #ENCRYPT_CIPHER_AES ENCRYPT_CIPHER_AES}<BR>
	 * {@link #ENCRYPT_CIPHER_AES2 ENCRYPT_CIPHER_AES2}<BR>
	 * 
	 * @param user      Null-terminated strings containing the user password.
	 * @param owner     The owner password string.
	 * @param keylen    The length of the key, in bits. Must be a multiple of eight.
	 * @param permisson The user access permissions.
	 * @param revision  The revision of key length.
	 * @return true if successful, false otherwise
	 */
	public native int setSecurity(
			final long doc,
			final int cipher,
			final String user,
			final String owner,
			final int keylen,
			final int permisson, 
			final int revision);
	
	/**
	 * Check if this is an owner.
	 * @param doc document instance.
	 * @return if it is an owner.
	 */
	public native int isPDFOwner(long doc);
	/**
	 * Get the permission of the document.
	 * @param doc document instance.
	 * @return the permission of the document.
	 */
	public native int getPermission(final long doc);
}
