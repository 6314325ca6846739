/*
 * Hidden EditText that turns input method calls into editing calls on an EditTask. While the task
 * is set, committed and composing text, deletions, the delete key and the enter key all go to the
 * task and the field keeps no text. tempText mirrors the composition that the task currently
 * shows, so that each new composition or commit replaces exactly that many characters. Without a
 * task, every call falls through to the normal EditText behaviour.
 */
package com.lannorel.pdf.view.otherview;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import com.lannorel.pdf.tools.task.EditTask;

/**
 * The invisible text field of a PDFView that receives the soft keyboard while text is edited. It
 * keeps nothing itself: committed text, composing text, deletions and new lines go to the edit
 * task (edit-text or text box).
 */
public class PdfEditText extends EditText {

    private EditTask editTask;
    /** the composing text the edit task holds now */
    private String tempText = "";

    public PdfEditText(Context context) {
        super(context);
    }

    public void setEditTask(EditTask editTask) {
        this.editTask = editTask;
    }

    /**
     * Forgets the composing text (the edit task starts on a new caret).
     */
    public void cleanTempText() {
        tempText = "";
    }

    /**
     * Wraps the normal connection in a mutable wrapper that captures the calls before they reach
     * the field.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        return new InputConnectionWrapper(target, true) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                if (editTask != null) {
                    // With no composition pending, the text is inserted at the caret. Otherwise it
                    // replaces the composed characters, so composing "ab" and then committing
                    // "abc" calls replaceComposingTextNew(2, "abc").
                    if (tempText.isEmpty()) {
                        editTask.paraInsertChar(text.toString());
                    } else {
                        editTask.replaceComposingTextNew(tempText.length(), text.toString());
                    }
                    tempText = "";
                    return true;
                }
                return super.commitText(text, newCursorPosition);
            }

            @Override
            public boolean setComposingText(CharSequence text, int newCursorPosition) {
                if (editTask != null) {
                    // Each update swaps out the previous composition: "a" followed by "ab" gives
                    // replace(0, "a") and then replace(1, "ab").
                    editTask.replaceComposingTextNew(tempText.length(), text.toString());
                    tempText = text.toString();
                    return true;
                }
                return super.setComposingText(text, newCursorPosition);
            }

            @Override
            public boolean finishComposingText() {
                // Clearing the composition here means the next composition is inserted fresh and
                // does not overwrite text already accepted.
                tempText = "";
                return super.finishComposingText();
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                if (editTask != null) {
                    // One character before the caret deletes a single character, and more than one
                    // deletes that many. A length of 0 deletes nothing but is still reported as
                    // handled, and afterLength is never used.
                    if (beforeLength == 1) {
                        editTask.paraDeleteChar();
                    } else if (beforeLength > 1) {
                        editTask.deleteRangeTextNew(beforeLength);
                    }
                    return true;
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }

            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                // Only key-down events act, so each press edits once; key-up events and any other
                // keys go to the field.
                if (editTask != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                        editTask.paraDeleteChar();
                        return true;
                    }
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        editTask.paraNewLineChar();
                        return true;
                    }
                }
                return super.sendKeyEvent(event);
            }
        };
    }
}
