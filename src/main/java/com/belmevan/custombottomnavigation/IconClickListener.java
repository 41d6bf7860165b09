/*
 * Forwards a view click to the icon's onClickListener callback, with the icon and a type code
 * fixed at construction.
 */
package com.belmevan.custombottomnavigation;

import android.view.View;

public final class IconClickListener implements View.OnClickListener {
    public final int type;
    public final CustomBottomNavigationIcon icon;

    public IconClickListener(final CustomBottomNavigationIcon icon, final int type) {
        this.type = type;
        this.icon = icon;
    }

    @Override
    public final void onClick(final View view) {
        // Every listener variant runs the icon's click callback.
        switch (type) {
            case 0: {
                // The callback field is read on each click, so it must be non-null by the time a
                // click arrives.
                icon.onClickListener.invoke();
                return;
            }
            default: {
                icon.onClickListener.invoke();
                return;
            }
        }
    }
}
