/*
 * Plain holder pairing a colour code string with a selected flag; it carries no persistence
 * annotations.
 */
package com.telrotro.fonts.data.model;

public class Color {
    private String code;
    private boolean select;

    public Color(String code, boolean select) {
        this.code = code;
        this.select = select;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelect() {
        return select;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
