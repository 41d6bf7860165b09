package com.telrotro.fonts.common.models.evenbus;

/** Asks the main screen to open the keyboard languages. */
public class OpenLanguageEvent {
    private final boolean isOpen;

    public OpenLanguageEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
