package com.lannorel.pdf.tools.task;

/**
 * Receives the keyboard input of the hidden PdfEditText while text is edited.
 */
public abstract class EditTask {

    public abstract void paraInsertChar(String newText);

    public abstract void paraDeleteChar();

    public abstract void paraNewLineChar();

    /**
     * Replace the count characters before the caret with newText (IME composing).
     */
    public abstract void replaceComposingTextNew(int count, String newText);

    /**
     * Delete the count characters before the caret.
     */
    public abstract void deleteRangeTextNew(int count);
}
