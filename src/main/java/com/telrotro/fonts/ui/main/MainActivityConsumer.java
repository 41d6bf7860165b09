/*
 * Rx Consumer whose kind sets the target's role. Kind 0 treats the target as MainActivity and the
 * value as a Boolean; any other kind passes the value as an ArrayList to an EmojiListUpdater.
 */
package com.telrotro.fonts.ui.main;

import com.telrotro.fonts.App;
import com.telrotro.fonts.ui.main.emoji.emojiPager.EmojiListUpdater;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

public final class MainActivityConsumer implements Consumer {
    public final Object target;

    public final int kind;

    public MainActivityConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                // On true, the activity finishes and FALSE goes out on the app's rxBus; false is
                // ignored, and a null value would fail on unboxing.
                if ((boolean) o) {
                    ((MainActivity) target).finish();
                    App.getInstance().rxBus.onNext(Boolean.FALSE);
                }
                break;
            }
            default: {
                ((EmojiListUpdater) target).invoke((ArrayList) o);
                break;
            }
        }
    }
}
