package com.telrotro.fonts.ui.main;

import com.belmevan.custombottomnavigation.Model;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The bottom bar's click listener: the tapped tab's page is shown once the bar has drawn its
 * selection.
 */
public final class BottomNavClickListener implements Function1<Model, Unit> {
    public final MainActivity activity;

    public BottomNavClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Model item) {
        activity.binding.vpMain.post(new PagerSelectRunnable(this, item));
        return Unit.INSTANCE;
    }
}
