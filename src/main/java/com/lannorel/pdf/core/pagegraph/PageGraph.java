/*
 * Declares native bindings for editing text in a page graph handle: creating, finding and deleting
 * paragraphs, moving a caret, inserting and deleting text, and reading or setting formatting.
 * Positions are int caret indices. Formatting reads take one caret, while writes take a head and
 * tail caret range. Geometry comes back through arrays the caller passes in. The same handle also
 * supports offsets, transforms, undo and redo, and logical structure analysis with an analyser
 * from BaseSDK.
 */
package com.lannorel.pdf.core.pagegraph;

public class PageGraph {
	
	static {
		// The library loads when the class initialises, so it is present before any native call
		// here.
		System.loadLibrary("pdfsdk");
	}
	
	public static class PageGraphHolder {
		public static final PageGraph INSTANCE = new PageGraph();
		
		private PageGraphHolder(){}
	}
	
    private PageGraph(){}
	
    public static PageGraph getPageGraphInstance(){
		return PageGraphHolder.INSTANCE;
	}
    
    /**
     * These constants are public static but not final, so any code can reassign them. Left and
     * right are -1 and +1, and up and down are -2 and +2: the sign gives the direction and the
     * size gives the axis.
     */
    public static int PDF_CARET_LEFT = -1;
	public static int PDF_CARET_RIGHT = 1;
	public static int PDF_CARET_UP = -2;
	public static int PDF_CARET_DOWN = 2;
    
    /**
     * Takes a rectangle given as origin plus width and height, and returns a paragraph handle as a
     * long.
     */
    public native long newParagraphAt(final long graph, float x, float y, float width, float height);
    
    public native long getParagraph(final long graph, int index);
    
    /**
     * Java chooses the overload by argument types. getParagraph(g, 3) takes the int index form,
     * but getParagraph(g, 3, 4) widens both ints to float and takes this point form.
     */
    public native long getParagraph(final long graph, float x, float y);
    
    public native int insertReturnPageGraph(final long graph, int caretPos);
    
    public native int backSpaceAtPageGraph(final long graph, int caretPos);
    
    /**
     * Each insert carries its own formatting. Color is a packed int in the same form
     * getFontColorPageGraph shows, such as 0xff0000ff. Horizontal scale, line space and word space
     * are ints here, although their setters take floats.
     */
    public native int insertTextPageGraph(final long graph, 
    									  int caretPos, 
    									  final long font, 
    									  float fontSize, 
    									  int fillColor, 
    									  final String text, 
    									  int horzScale, 
    									  int lineSpace, 
    									  int wordSpace);
    
	/**
	 * Converts a point into a caret index. Other caret methods then take that index.
	 */
	public native int getCaretAtPageGraph(final long graph, float x, float y);
	
	public native int getNextCaretPageGraph(final long graph, int startCaret, int steps);
	
	/**
	 * Takes a caret index and passes x and y arrays for that caret's position.
	 */
	public native int getCaretPosPageGraph(final long graph, int caret, float[]x, float[]y);
	
	public native int getCurrentCaretPageGraph(final long graph);
	
	public native int isRotatePageGraph(final long graph);
	
	/* if currentcaret is header caret
	 * 
	 * */
	public native int isHeaderCaretPageGraph(final long graph, int caretPos);
	
	/* if caretIsTailCaret
	 * 
	 * */
	public native int isTailCaretPageGraph(final long graph, int caretPos);
	
	/**
	 * Takes an int array for the current caret range instead of returning a value.
	 */
	public native void getCurrentCaretRangePageGraph(final long graph, int[] caret);
	
	public native long getFontPageGraph(final long graph, int caret);
	
	public native float getFontSizePageGraph(final long graph, int caret);
	
	/** 
	 * @return color hex<br/>
	 * 	Color.Red	=   0xffff0000;<br />
	 *	Color.Green =   0xff00ff00;<br />
	 *	Color.Blue	=   0xff0000ff;<br />
	*/
	public native int getFontColorPageGraph(final long graph,int caret);
	
	/**
	 * Applies the color to the text between headCaret and tailCaret. The caret-range setters that
	 * follow use the same two bounds.
	 */
	public native int setTextColorPageGraph(
			final long graph, 
			int headCaret, 
			int tailCaret, 
			int color);
	
	public native int setFontPageGraph(
			final long graph, 
			int headCaret, 
			int tailCaret, 
			final long font);
	
	public native int setFontSizePageGraph(
			final long graph,
			int headCaret,
			int tailCaret,
			float fontSize);
	
	public native float getCharSpacePageGraph(final long graph, int caret);
	
	public native void setCharSpacePageGraph(
			final long graph,
			int headCaret,
			int tailCaret, 
			float space);
	
	public native float getWordSpacePageGraph(final long graph, int caret);
	
	public native void setWordSpacePageGraph(
			final long graph, 
			int headCaret, 
			int tailCaret, 
			float space);

	/**
	 * This getter takes only the graph, while setLineSpacePageGraph sets a value over a caret
	 * range.
	 */
	public native float getLineSpacePageGraph(final long graph);
	
	public native void setLineSpacePageGraph(
			final long graph, 
			int headCaret, 
			int tailCaret, 
			float space);

	/**
	 * Like the line space getter, this takes no caret, while setCharHorzScalePageGraph applies to
	 * a range.
	 */
	public native float getHorzScalePageGraph(final long graph);
	
	public native void setCharHorzScalePageGraph(
			final long graph, 
			int headCaret, 
			int tailCaret, 
			float space);
	
	
	/** if the caret is true, this caret is bold 
	*/
	public native int isBoldPageGraph(final long graph, int caret);
	
	/**
	 * Takes only the range and no on or off value. Read the state at a caret with isBoldPageGraph.
	 */
	public native int setBoldPageGraph(
			final long graph,
			int headCaret,
			int tailCaret);
	
	/** if the caret is true, this caret is italic 
	*/
	public native int isItalicPageGraph(final long graph, int caret);
	
	public native int setItalicPageGraph(
			final long graph,
			int headCaret,
			int tailCaret);
	
	/** if the caret is true, this caret is strikeout
	*/
	public native int isStrikeoutPageGraph(final long graph, int caret);
	
	public native int setStrikeoutPageGraph(
			final long graph, 
			int headCaret, 
			int tailCaret);
	
	/** if the caret is true, this caret is superScript 
	*/
	public native int isSupperScriptPageGraph(final long graph, int caret);
	
	public native int setSupperScriptPageGraph(
			final long graph, 
			int headCaret,
			int tailCaret);
	
	/** if the caret is true, this caret is subScript 
	*/
	public native int isSubScriptPageGraph(final long graph, int caret);
	
	public native int setSubScriptPageGraph(
			final long graph, 
			int headCaret, 
			int tailCaret);
	
	/** if the caret is true, this caret is underline 
	*/
	public native int isUnderlinePageGraph(final long graph, int caret);
	
	/**
	 * Like the other style setters, this takes no value argument, only the caret range.
	 */
	public native int setUnderlinePageGraph(
			final long graph, 
			int headCaret, 
			int tailCaret);
	
	/**
	 * The matrix is passed as a native handle, not as an array of numbers.
	 */
	public native void transformPageGraph(final long graph, final long matrix);
	
	public native int isVerticalWritingModePageGraph(final long graph);
	
	/* caretPos, selBox*/
	public native int countSelBoxPageGraph(final long graph, int headCaretPos, int tailCaretPos);
		
	/* caretPos, selBox*/
	public native int getSelBoxPageGraph(
			final long graph, 
			int caretPos, 
			float[] boxpos);

	/**
	 * The stroke type and width are ints, and the range ends at tailCartPos.
	 */
	public native int setStrokePageGraph(
			final long graph,
			int headCaretPos,
			int tailCartPos,
			int type,
			int width);
	
	public native void offsetPageGraph(final long graph, float dx, float dy);
	
	/**
	 * Takes one caret position and a float width.
	 */
	public native void resizeWidthPageGraph(final long graph, int headCaretPos, float width);
	
	public native void unDoPageGraph(final long graph);
	
	public native void reDoPageGraph(final long graph);
	
	/**
	 * Returns the text between the two caret positions as a Java String.
	 */
	public native String getTextPageGraph(final long graph, int headCaretPos, int tailCaretPos);
	
	/**
	 * Takes a float array for the graph's bounding box.
	 */
	public native void getBBoxPageGraph(final long graph, float[] bbox);
	
	public native int deleteTextPageGraph(final long graph, int headCaretPos, int tailCaretPos);
	
	public native void setStandardText(final long graph, int headCaretPos, int tailCaretPos);

	/**
	 * The index here is a long, while getParagraph takes an int index.
	 */
	public native int deleteParagraph(final long graph, final long index);
	
	public native int getParagraphCount(final long graph);
	
	
	
	//------------semantic-----
	public native int doAnalyse(final long graph, final long analyse);
	/**
	 * The analyser handle passed here is the kind BaseSDK.createLogicalStructAnalyser returns and
	 * doAnalyse takes.
	 */
	public native void releaseLogicalStructAnalyser(final long analyse);
}
