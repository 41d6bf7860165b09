/*
 * Kotlin no-argument callback for exit dialog outcomes: kind 0 clears exiting, kind 1 shows the
 * thank-you screen and exits, and any other kind sets exiting.
 */
package com.telrotro.fonts.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitDialogAction implements Function0 {
    public final MainActivity activity;

    public final int kind;

    public ExitDialogAction(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Every branch returns Unit.INSTANCE, the value Kotlin expects from a Function0 used as a
        // Unit lambda.
        switch (kind) {
            case 0: {
                activity.exiting = false;
                return Unit.INSTANCE;
            }
            case 1: {
                activity.showThankYouThenExit();
                return Unit.INSTANCE;
            }
            default: {
                activity.exiting = true;
                return Unit.INSTANCE;
            }
        }
    }
}
