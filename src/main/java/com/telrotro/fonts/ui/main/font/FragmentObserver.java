/*
 * Handles the FontFragment's LiveData updates with one raw Observer class, whose kind number,
 * fixed at construction, picks the branch in onChanged. Values arrive as Object and are cast
 * according to kind. Each kind must therefore observe a source of the matching type: 0 the font
 * list, 1 the grouped fonts, 2 an updated font, 3 a font from an intent, 4 keyboard state, 5 a
 * result tag string and 6 the ad Boolean. Branches write straight into the fragment's public
 * fields and adapters.
 */
package com.telrotro.fonts.ui.main.font;

import androidx.lifecycle.Observer;

import com.telrotro.fonts.common.models.GroupFont;
import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.ui.adapter.FontPopularPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

final class FragmentObserver implements Observer {
    private final FontFragment fragment;
    private final int kind;

    FragmentObserver(FontFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: {
                // Replaces the list that the openFontId lookup searches; no adapter is refreshed
                // here.
                fragment.fonts = (ArrayList<ItemFont>) value;
                break;
            }
            case 1: {
                fragment.groupFont = (GroupFont) value;
                // No null check on homeAdapter, so this kind must be registered after the adapter
                // exists; the layout manager is reset before the full refresh.
                fragment.homeAdapter.group = fragment.groupFont;
                fragment.homeAdapter.setupLayoutManager();
                fragment.homeAdapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                if (value instanceof ItemFont) {
                    ItemFont item = (ItemFont) value;
                    if (fragment.homeAdapter != null) {
                        // Only the nine names listed, matched exactly including case and spacing,
                        // update a category row; any other name skips the switch but still reaches
                        // the popular pager update below.
                        switch (item.getFilterCategories()) {
                            case "Tik Tok"      -> fragment.homeAdapter.replaceFont(item, fragment.homeAdapter.tiktokPosition, fragment.homeAdapter.group.getListTiktok());
                            case "Instagram"    -> fragment.homeAdapter.replaceFont(item, fragment.homeAdapter.instagramPosition, fragment.homeAdapter.group.getListInstagram());
                            case "Mixture Fonts"-> fragment.homeAdapter.replaceFont(item, fragment.homeAdapter.mixturePosition, fragment.homeAdapter.group.getListMixtureFonts());
                            case "Handwritten"  -> fragment.homeAdapter.replaceFont(item, fragment.homeAdapter.handwrittenPosition, fragment.homeAdapter.group.getListHandWritten());
                            case "Display"      -> fragment.homeAdapter.replaceFont(item, fragment.homeAdapter.displayPosition, fragment.homeAdapter.group.getListDisplay());
                            case "Script"       -> fragment.homeAdapter.replaceFont(item, fragment.homeAdapter.scriptPosition, fragment.homeAdapter.group.getListScript());
                            case "Sans serif"   -> fragment.homeAdapter.replaceFont(item, fragment.homeAdapter.sansSerifPosition, fragment.homeAdapter.group.getListSansSerif());
                            case "Serif"        -> fragment.homeAdapter.replaceFont(item, fragment.homeAdapter.serifPosition, fragment.homeAdapter.group.getListSerif());
                            case "Other"        -> fragment.homeAdapter.replaceFont(item, fragment.homeAdapter.otherPosition, fragment.homeAdapter.group.getListOther());
                        }
                        FontPopularPagerAdapter popularPagerAdapter = fragment.homeAdapter.popularPagerAdapter;
                        if (popularPagerAdapter != null) {
                            List<ItemFont> currentItems = popularPagerAdapter.fonts;
                            // Matches by font text and replaces only the first match, redrawing
                            // just that page.
                            for (int i = 0; i < currentItems.size(); i++) {
                                if (currentItems.get(i).getTextFont().equals(item.getTextFont())) {
                                    currentItems.set(i, item);
                                    popularPagerAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 3: {

                if (value instanceof ItemFont) {
                    Timber.d("NVQ intentFont+++++++++++ ");
                    fragment.openFontFromIntent((ItemFont) value);
                }
                break;
            }
            case 4: {

                // Any keyboard-state value just triggers a recheck; the value itself is not read.
                fragment.refreshEmptyState();
                break;
            }
            case 5: {

                // The value must not be null, since equals is called on it; the dialog opens only
                // for this fragment's tag and only while a category is pending.
                if (value.equals("com.telrotro.fonts.ui.main.font.FontFragment") && fragment.pendingCategory != null) {
                    fragment.showDetailFontDialog(0, "com.telrotro.fonts.ui.main.font.FontFragment", fragment.pendingCategory);
                }
                break;
            }
            case 6: {

                // Unboxing needs a non-null Boolean. Setting false after showing means that a
                // later re-delivery of the latest value, for example to a newly registered
                // observer, does not reopen the dialog.
                if ((Boolean) value && fragment.selectedFont != null) {
                    fragment.showFontDetail("com.telrotro.fonts.ui.main.font.FontFragment", fragment.selectedFont);
                    fragment.viewModel.adEvent.setValue(false);
                }
                break;
            }
        }
    }
}
