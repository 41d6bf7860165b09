/*
 * Holds one boolean, isChange, set only through the constructor.
 */
package com.telrotro.fonts.common.models;

public class ChangeToEnglishKb {

    public ChangeToEnglishKb(boolean isChange) {
        this.isChange = isChange;
    }

    private boolean isChange;
}
