/*
 * Holds an integer id and a flag, fromFragmentCustomTheme; both can be changed later through
 * setters.
 */
package com.telrotro.fonts.common.models;

public class ChangeTheme {
    private int id;

    /**
     * Leaves fromFragmentCustomTheme at its default false, unlike the two-argument constructor.
     */
    public ChangeTheme(int id) {
        this.id = id;
    }

    private boolean fromFragmentCustomTheme;

    public ChangeTheme(int id, boolean fromFragmentCustomTheme) {
        this.id = id;
        this.fromFragmentCustomTheme = fromFragmentCustomTheme;
    }

    public int getId() {
        return id;
    }

    public boolean isFromFragmentCustomTheme() {
        return fromFragmentCustomTheme;
    }

    public void setFromFragmentCustomTheme(boolean fromFragmentCustomTheme) {
        this.fromFragmentCustomTheme = fromFragmentCustomTheme;
    }

    public void setId(int id) {
        this.id = id;
    }
}
