/*
 * Wraps a single boolean, statusChange, settable at construction or later; the empty constructor
 * leaves it false.
 */
package com.telrotro.fonts.common.models;

public class ChangeStatusSoundKeyBoard {

    private boolean statusChange;

    public ChangeStatusSoundKeyBoard() {}

    public ChangeStatusSoundKeyBoard(boolean statusChange) {
        this.statusChange = statusChange;
    }

    public boolean isStatusChange() {
        return statusChange;
    }

    public void setStatusChange(boolean statusChange) {
        this.statusChange = statusChange;
    }
}
