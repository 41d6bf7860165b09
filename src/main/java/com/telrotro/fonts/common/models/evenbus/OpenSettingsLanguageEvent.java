package com.telrotro.fonts.common.models.evenbus;

/** Asks the settings tab to open the keyboard languages. */
public class OpenSettingsLanguageEvent {
}
