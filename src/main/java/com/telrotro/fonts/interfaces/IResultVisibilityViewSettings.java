/*
 * Callback told whether the settings view has become visible or hidden.
 */
package com.telrotro.fonts.interfaces;

public interface IResultVisibilityViewSettings {
    void onVisibilityChangedViewSettings(boolean isVisible);
}
