/*
 * Makes a TabHost report taps on the tab that is already selected: setCurrentTab with the current
 * index calls the registered ListenerReClickTab instead of reselecting, and any other index
 * switches tabs as usual.
 */
package com.android.inputmethod.keyboard.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TabHost;

public class ReClickableTabHost extends TabHost {

    private ListenerReClickTab listenerReClickTab;

    public ReClickableTabHost(Context context) {
        super(context);
    }

    public ReClickableTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentTab(int index) {
        // With no listener set, a repeated selection does nothing, not even the superclass call.
        if (index == getCurrentTab()) {
            if (listenerReClickTab !=  null) {
                listenerReClickTab.onReClickTabHost(index);
            }
        } else {
            super.setCurrentTab(index);
        }

    }

    public void setListenerReClickTab(ListenerReClickTab listenerReClickTab) {
        this.listenerReClickTab = listenerReClickTab;
    }

    public interface ListenerReClickTab {
        void onReClickTabHost(int index);
    }
}
