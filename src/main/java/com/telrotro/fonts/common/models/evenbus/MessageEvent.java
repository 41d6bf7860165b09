package com.telrotro.fonts.common.models.evenbus;

import com.telrotro.fonts.data.model.Clipboard;

/**
 * An app-wide signal by type: 1 ad resumed, 11 premium changed (extraBoolean is the new state),
 * 223 reload fonts, 224 theme, 225 language changed, 226 new clipboard item.
 */
public class MessageEvent {
    private final int type;
    private boolean extraBoolean;
    private Clipboard clipboardNew;

    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(int type, boolean extraBoolean) {
        this.type = type;
        this.extraBoolean = extraBoolean;
    }

    public MessageEvent(int type, Clipboard clipboardNew) {
        this.type = type;
        this.clipboardNew = clipboardNew;
    }

    public int getType() {
        return type;
    }

    public boolean isExtraBoolean() {
        return extraBoolean;
    }

    public Clipboard getClipboardNew() {
        return clipboardNew;
    }
}
