/*
 * Click handler for the two-tab emoji/text tab layout: mode 0 handles the emoji tab and any other
 * mode the text tab. Each click first reports to the layout's listener, if one is set, then moves
 * the indicator to index 0 or 1.
 */
package app.tablayout.animation;

import android.view.View;

import com.telrotro.fonts.views.tablayout.TabLayoutEmojiText;

public final class EmojiTabClickListener implements View.OnClickListener
{

    public final int mode;
    public final TabLayoutEmojiText tabLayout;

    public EmojiTabClickListener(TabLayoutEmojiText tabLayout, int mode)
    {
        this.mode = mode;
        this.tabLayout = tabLayout;
    }
    @Override
    public final void onClick(View view)
    {
        switch (mode) {
            case 0:
                TabLayoutEmojiText tabLayout = this.tabLayout;
                TabLayoutEmojiText.IListener list = tabLayout.listener;
                // The listener is optional; with none set, the click still animates the indicator.
                if (list != null) {
                    list.onClickTabEmoji();
                }
                tabLayout.animateIndicator(0);
                break;
            default:
                TabLayoutEmojiText tabLayout2 = this.tabLayout;
                TabLayoutEmojiText.IListener list2 = tabLayout2.listener;
                if (list2 != null) {
                    list2.onClickTabText();
                }
                tabLayout2.animateIndicator(1);
                break;
        }
    }
}
