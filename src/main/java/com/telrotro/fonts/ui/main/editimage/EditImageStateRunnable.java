package com.telrotro.fonts.ui.main.editimage;

/**
 * Passes a boolean state to the fragment's updateState(); mode 0 uses
 * false as the second flag, any other mode uses true.
 */
public final class EditImageStateRunnable implements Runnable {
    public final EditImageFragment fragment;
    public final Object argument;
    public final int mode;

    public EditImageStateRunnable(EditImageFragment editImageFragment, Object obj, int i) {
        this.mode = i;
        this.fragment = editImageFragment;
        this.argument = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The cast throws ClassCastException unless the argument is a Boolean or null. Only mode 0
        // passes false.
        switch (this.mode) {
            case 0:
                this.fragment.updateUi((Boolean) this.argument, false);
                return;
            // Every mode except 0, negative ones included, passes true.
            default:
                this.fragment.updateUi((Boolean) this.argument, true);
                return;
        }
    }
}
