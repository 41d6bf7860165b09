package com.telrotro.fonts.common.models.evenbus;

/** Asks the settings tab to open the keyboard languages. */
public class OpenSettingsLanguageEvent {
    private final boolean isOpen;

    public OpenSettingsLanguageEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
