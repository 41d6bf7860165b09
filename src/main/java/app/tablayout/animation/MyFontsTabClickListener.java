/*
 * Click handler for the my-fonts tab layout: mode 0 reports edit mode switched on through
 * onEditToggled(true), and any other mode reports a text-tab click. Both only forward to the
 * layout's listener and do nothing when it is null; no indicator is moved here.
 */
package app.tablayout.animation;

import android.view.View;

import com.telrotro.fonts.views.tablayout.TabLayoutMyFonts;

public final class MyFontsTabClickListener implements View.OnClickListener
{

    public final int mode;
    public final TabLayoutMyFonts tabLayout;

    public MyFontsTabClickListener(TabLayoutMyFonts tabLayout, int mode)
    {
        this.mode = mode;
        this.tabLayout = tabLayout;
    }
    @Override
    public final void onClick(View view)
    {
        switch (mode) {
            case 0:
                TabLayoutMyFonts.IListener list = this.tabLayout.listener;
                if (list != null) {
                    list.onEditToggled(true);
                }
                break;
            default:
                TabLayoutMyFonts.IListener list2 = this.tabLayout.listener;
                if (list2 != null) {
                    list2.onClickTabText();
                }
                break;
        }
    }
}
