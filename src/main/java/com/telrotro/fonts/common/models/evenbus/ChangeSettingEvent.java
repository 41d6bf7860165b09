/*
 * Mutable holder for one boolean flag; the no-argument constructor leaves it false until setChange
 * is called.
 */
package com.telrotro.fonts.common.models.evenbus;

public class ChangeSettingEvent {
    private boolean isChange;

    public ChangeSettingEvent() {
    }

    public ChangeSettingEvent(boolean isChange) {
        this.isChange = isChange;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
