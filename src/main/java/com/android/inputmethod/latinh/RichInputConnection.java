/*
 * Wraps the text field's InputConnection, fetched from the service on each call so it always
 * targets the current field; every call does nothing, or returns null, while no connection exists.
 * It also keeps its own idea of the selection. onStartInput seeds it from the EditorInfo, and
 * onUpdateSelection overwrites it with what the field reports. Between those reports, commitText,
 * setComposingText, deleteTextBeforeCursor and setSelection move it forward themselves.
 * mComposingLength lets the committing and composing calls work out where the composing text they
 * replace began.
 */
package com.android.inputmethod.latinh;

import android.inputmethodservice.InputMethodService;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

/**
 * The text field's InputConnection as the keyboard uses it. It keeps the selection it expects after
 * its own edits, so that the next edit need not wait for the field's onUpdateSelection.
 */
public final class RichInputConnection {
    private final InputMethodService mParent;
    /**
     * Start and end of the selection as last known, either reported by the field or computed after
     * this class's own edits.
     */
    private int mExpectedSelStart;
    private int mExpectedSelEnd;
    // Length of the composing text that sits just before the expected cursor.
    private int mComposingLength;

    public RichInputConnection(InputMethodService parent) {
        mParent = parent;
    }

    private InputConnection ic() {
        return mParent.getCurrentInputConnection();
    }

    public boolean isConnected() {
        return ic() != null;
    }

    public void onStartInput(EditorInfo editorInfo) {
        mExpectedSelStart = editorInfo.initialSelStart;
        mExpectedSelEnd = editorInfo.initialSelEnd;
        mComposingLength = 0;
    }

    /** The field reports its selection. */
    public void onUpdateSelection(int newSelStart, int newSelEnd) {
        mExpectedSelStart = newSelStart;
        mExpectedSelEnd = newSelEnd;
    }

    public int getExpectedSelectionStart() {
        return mExpectedSelStart;
    }

    public int getExpectedSelectionEnd() {
        return mExpectedSelEnd;
    }

    public boolean hasSelection() {
        return mExpectedSelEnd != mExpectedSelStart;
    }

    public void commitText(CharSequence text, int newCursorPosition) {
        InputConnection ic = ic();
        if (ic == null) {
            return;
        }
        ic.commitText(text, newCursorPosition);
        // The new text replaces the composing text and any selection, so the cursor lands at the
        // selection's lower end minus the composing length, plus the new text. For example, with
        // the cursor at 10 and "hel" composing, committing "hello" gives max(0, 10 - 3) + 5 = 12.
        mExpectedSelStart = Math.max(0, Math.min(mExpectedSelStart, mExpectedSelEnd)
                - mComposingLength) + text.length();
        mExpectedSelEnd = mExpectedSelStart;
        mComposingLength = 0;
    }

    public void setComposingText(CharSequence text, int newCursorPosition) {
        InputConnection ic = ic();
        if (ic != null) {
            ic.setComposingText(text, newCursorPosition);
            // Same arithmetic as commitText, but the new text stays composing. From a cursor at 11
            // with "a" composing, composing "ab" gives max(0, 11 - 1) + 2 = 12 and a composing
            // length of 2.
            mExpectedSelStart = Math.max(0, Math.min(mExpectedSelStart, mExpectedSelEnd)
                    - mComposingLength) + text.length();
            mExpectedSelEnd = mExpectedSelStart;
            mComposingLength = text.length();
        }
    }

    public void finishComposingText() {
        InputConnection ic = ic();
        if (ic != null) {
            ic.finishComposingText();
            // The cursor stays where it is; zeroing the length stops the next commit from counting
            // the now-fixed text as replaceable.
            mComposingLength = 0;
        }
    }

    public CharSequence getTextBeforeCursor(int n) {
        InputConnection ic = ic();
        return ic == null ? null : ic.getTextBeforeCursor(n, 0);
    }

    public CharSequence getSelectedText(int flags) {
        InputConnection ic = ic();
        return ic == null ? null : ic.getSelectedText(flags);
    }

    public void deleteTextBeforeCursor(int length) {
        InputConnection ic = ic();
        if (ic == null) {
            return;
        }
        ic.deleteSurroundingText(length, 0);
        // Both ends shift left by the deleted length, with start kept at 0 or more and end at
        // start or more. For example, 5..8 minus 2 becomes 3..6.
        mExpectedSelStart = Math.max(0, mExpectedSelStart - length);
        mExpectedSelEnd = Math.max(mExpectedSelStart, mExpectedSelEnd - length);
    }

    public void setSelection(int start, int end) {
        InputConnection ic = ic();
        // The expected selection changes only when the field accepts the request.
        if (ic != null && ic.setSelection(start, end)) {
            mExpectedSelStart = start;
            mExpectedSelEnd = end;
        }
    }

    public ExtractedText getExtractedText() {
        InputConnection ic = ic();
        return ic == null ? null : ic.getExtractedText(new ExtractedTextRequest(), 0);
    }

    public void sendKeyEvent(KeyEvent keyEvent) {
        InputConnection ic = ic();
        if (ic != null) {
            ic.sendKeyEvent(keyEvent);
        }
    }

    public void performEditorAction(int actionId) {
        InputConnection ic = ic();
        if (ic != null) {
            ic.performEditorAction(actionId);
        }
    }
}
