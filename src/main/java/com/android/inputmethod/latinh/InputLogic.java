package com.android.inputmethod.latinh;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.latinh.common.Constants;

/** What an entered code does to the text field: characters, delete, enter. */
public final class InputLogic {
    public final RichInputConnection mConnection;
    private final LatinIME mLatinIME;
    private EditorInfo mEditorInfo;

    public InputLogic(LatinIME latinIME) {
        mLatinIME = latinIME;
        mConnection = new RichInputConnection(latinIME);
    }

    public void startInput(EditorInfo editorInfo) {
        mEditorInfo = editorInfo;
        mConnection.onStartInput(editorInfo);
    }

    /** Returns true when the code changed the field; function keys of the keyboard return false. */
    public boolean onCodeInput(int code) {
        if (code == Constants.CODE_DELETE) {
            handleBackspace();
        } else if (code == Constants.CODE_ENTER) {
            handleEnter();
        } else if (code > 0) {
            mConnection.commitText(new String(Character.toChars(code)), 1);
        } else {
            return false;
        }
        return true;
    }

    private void handleBackspace() {
        if (mEditorInfo != null && mEditorInfo.inputType == InputType.TYPE_NULL) {
            // A field without an editor (a terminal, a game) takes key events only.
            mLatinIME.sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
            return;
        }
        if (mConnection.hasSelection()) {
            mConnection.commitText("", 1);
            return;
        }
        CharSequence before = mConnection.getTextBeforeCursor(2);
        if (before == null || before.length() == 0) {
            return;
        }
        // A character outside the BMP is two chars; delete it whole.
        boolean surrogatePair = before.length() == 2 && Character.isSurrogatePair(before.charAt(0), before.charAt(1));
        mConnection.deleteTextBeforeCursor(surrogatePair ? 2 : 1);
    }

    private void handleEnter() {
        int action = mEditorInfo == null ? EditorInfo.IME_ACTION_NONE
                : mEditorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
        boolean noEnterAction = mEditorInfo == null
                || (mEditorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0;
        if (noEnterAction || action == EditorInfo.IME_ACTION_NONE || action == EditorInfo.IME_ACTION_UNSPECIFIED) {
            mConnection.commitText("\n", 1);
        } else {
            mConnection.performEditorAction(action);
        }
    }

    public void sendText(String text) {
        mConnection.commitText(text, 1);
    }
}
