/*
 * Carries one boolean flag, set through either constructor or the setter; the no-argument
 * constructor leaves it false by Java default.
 */
package com.telrotro.fonts.common.models;

public class ActionFragmentToAct {

    private boolean isBackPressed;

    public ActionFragmentToAct() {}

    public ActionFragmentToAct(boolean isBackPressed) {
        this.isBackPressed = isBackPressed;
    }

    public boolean isBackPressed() {
        return isBackPressed;
    }

    public void setBackPressed(boolean backPressed) {
        isBackPressed = backPressed;
    }
}
