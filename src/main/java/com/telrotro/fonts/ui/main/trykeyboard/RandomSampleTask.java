/*
 * Picks up to six random entries from a list for one of two modes, working on a copy so the
 * caller's list is not changed. Mode 0 treats entries as ItemFont and keeps a font only when it
 * differs from the current key font and its purchase-dependent flag is true. Any other mode treats
 * entries as ThumbKeyboard and keeps each theme whose id differs from the applied theme id stored
 * in Hawk.
 */
package com.telrotro.fonts.ui.main.trykeyboard;

import com.telrotro.fonts.App;
import com.telrotro.fonts.data.local.MySharePreferences;
import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.data.model.ThumbKeyboard;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.renmerel.spark.billing.BillingManager;
import com.orhanobut.hawk.Hawk;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

public final class RandomSampleTask implements Callable {
    public final List items;
    public final int mode;

    public RandomSampleTask(ArrayList arrayList, int mode) {
        this.mode = mode;
        this.items = arrayList;
    }

    @Override
    public final Object call() {
        String keyFont;
        int mode = this.mode;
        List list = this.items;
        switch (mode) {
            case 0: 
                ArrayList fonts = new ArrayList(list);
                // The keyboard settings value wins, and the preferences value is read only when it
                // is null.
                if (RepositoryProvider.getEntryPoint().getKeyboardSettings().keyFont != null) {
                    keyFont = RepositoryProvider.getEntryPoint().getKeyboardSettings().keyFont;
                } else {
                    keyFont = MySharePreferences.getString2("key font");
                }
                boolean isPro = BillingManager.isPurchased();
                Random random = new Random();
                ArrayList pickedFonts = new ArrayList();
                // The loop ends when six are kept or the copy runs out. For example, with four
                // fonts where one is the key font, it runs four times and returns at most three.
                while (pickedFonts.size() < 6 && fonts.size() > 0) {
                    int index = random.nextInt(fonts.size());
                    ItemFont itemFont = (ItemFont) fonts.get(index);
                    // Purchased users are judged by isAdd, others by isLocked with the app
                    // context. Only a true result lets the font be kept.
                    boolean isLocked = isPro ? itemFont.isAdd() : itemFont.isLocked(App.getInstance());
                    // Objects.equals tolerates a null key font; if both it and the font text are
                    // null, the font is skipped.
                    if (!Objects.equals(((ItemFont) fonts.get(index)).getTextFont(), keyFont) && isLocked) {
                        pickedFonts.add((ItemFont) fonts.get(index));
                    }
                    // Every drawn entry is removed, whether or not it was kept, so none is drawn
                    // twice and the loop always shrinks the copy.
                    fonts.remove(index);
                }
                return pickedFonts;
            default:
                ArrayList themes = new ArrayList(list);
                // "15" is used when Hawk holds no applied theme id.
                String appliedThemeId = (String) Hawk.get("HAWK_ID_THEME_APPLY", "15");
                Random themeRandom = new Random();
                ArrayList pickedThemes = new ArrayList();
                while (pickedThemes.size() < 6 && themes.size() > 0) {
                    int themeIndex = themeRandom.nextInt(themes.size());
                    // Concatenating with "" turns the id into a String so it can be compared with
                    // the stored value.
                    if (!("" + ((ThumbKeyboard) themes.get(themeIndex)).getId()).equals(appliedThemeId)) {
                        pickedThemes.add((ThumbKeyboard) themes.get(themeIndex));
                    }
                    themes.remove(themeIndex);
                }
                return pickedThemes;
        }
    }
}
