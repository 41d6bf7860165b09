/*
 * Runnable for the keyboard height provider with two jobs picked by mode. Mode 0 registers a
 * global layout listener on the resize container and, if the popup is not yet showing, shows it at
 * offset 0,0 with no gravity once its content has a window token and the activity is alive. Any
 * other mode pushes the provider's current keyboardHeight to every registered listener in list
 * order.
 */
package ui.keyboard.height;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.telrotro.fonts.util.keyboardhelper.KeyboardHeightProvider;

import java.util.ArrayList;

public final class KeyboardHeightTask implements Runnable
{

    public final int mode;
    public final KeyboardHeightProvider provider;

    public KeyboardHeightTask(KeyboardHeightProvider provider, int mode)
    {
        this.mode = mode;
        this.provider = provider;
    }
    @Override
    public final void run()
    {
        switch (mode) {
            case 0:
                KeyboardHeightProvider provider = this.provider;
                View keyResizeContainer = provider.keyResizeContainer;
                // The layout listener is added on every mode-0 run, including runs where the popup
                // is already showing.
                keyResizeContainer.getViewTreeObserver().addOnGlobalLayoutListener(new com.yandex.div.core.view2.a_2(provider, 2));
                // An already showing popup is left alone, so a repeated run does not show it a
                // second time.
                if (provider.isShowing()) {
                    return;
                } else {
                    View share = provider.popupContent;
                    // Only show the popup once its anchor view is attached to a window
                    if ((share != null ? share.getWindowToken() : null) != null) {
                        Activity ctx = provider.activity;
                        // An activity that is finishing or destroyed stops the popup here.
                        if (ctx.isFinishing() || ctx.isDestroyed()) {
                            return;
                        } else {
                            try {
                                // Any failure while dismissing or showing is swallowed and the
                                // task simply ends.
                                provider.dismiss();
                                provider.showAtLocation(provider.popupContent, Gravity.NO_GRAVITY, 0, 0);
                            } catch (Exception exception) {
                                return;
                            }
                        }
                    }
                    return;
                }

            default:
                KeyboardHeightProvider provider2 = this.provider;

                // Height and list size are each read once before the loop, so every listener
                // receives the same value.
                int height = provider2.keyboardHeight;
                ArrayList listeners = provider2.listeners;
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    Object keyboardListener = listeners.get(i);
                    KeyboardHeightProvider.KeyboardListener listener = (KeyboardHeightProvider.KeyboardListener)keyboardListener;
                    listener.onHeightChanged(height);
                }
                break;
        }
    }
}
