/*
 * Routes LiveData changes into ShowMoreFontsFragment, with one class serving four sources chosen
 * by kind: 0 for fontCategory, 1 for updatedFont, 2 for groupFont, and any other value for
 * fragmentTag. Each branch casts the raw Object to the type its source carries and then works
 * through the fragment's adapter, fields and methods. initFragment creates fontAdapter before it
 * registers any of these observers. No received value is stored here.
 */
package com.telrotro.fonts.ui.main.showmorefonts;

import androidx.lifecycle.Observer;

import com.telrotro.fonts.common.models.GroupFont;
import com.telrotro.fonts.data.model.FontCategory;
import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.ui.adapter.FontMoreAdapter;

public final class ShowMoreFontsObserver implements Observer {
    public final int kind;
    public final ShowMoreFontsFragment fragment;

    public ShowMoreFontsObserver(ShowMoreFontsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Records the raw category so onSaveInstanceState can save it, then shows the list under its
     * display label.
     */
    private void showCategory(Object object) {
        FontCategory fontMore = (FontCategory) object;
        fragment.categoryName = fontMore.getCategory();
        fragment.showFonts(fragment.getCategoryLabel(fontMore.getCategory()), fontMore.getList());
    }

    // Replaces the matching font in the list and refreshes only that item.
    private void updateFont(Object object) {
        // Matching is by getTextFont equality and stops at the first hit. With fonts A, B, C and
        // an update for B, selectedPosition becomes 1, index 1 is replaced and only row 1 is
        // rebound. A non-ItemFont value, or one that matches nothing, leaves the list untouched.
        if (object instanceof ItemFont) {
            FontMoreAdapter adapter = fragment.fontAdapter;
            ItemFont font = (ItemFont) object;
            for (int i = 0; i < adapter.fontList.size(); i++) {
                if (adapter.fontList.get(i).getTextFont().equals(font.getTextFont())) {
                    adapter.selectedPosition = i;
                    adapter.fontList.set(i, font);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    return;
                }
            }
        }
    }

    // Shows the saved category again after the fragment was recreated.
    private void restoreCategory(Object object) {
        GroupFont groupFont = (GroupFont) object;
        // Once showFonts has run, restoring is false, so later groupFont changes don't overwrite a
        // category chosen since. An unmatched name calls nothing and leaves restoring true.
        if (fragment.restoring) {
            // This observer is attached only when the saved name was non-null.
            switch (fragment.categoryName) {
                case "Tik Tok":
                    fragment.showFonts(fragment.getCategoryLabel(fragment.categoryName), groupFont.getListTiktok());
                    break;
                case "Handwritten":
                    fragment.showFonts(fragment.getCategoryLabel(fragment.categoryName), groupFont.getListHandWritten());
                    break;
                case "Sans serif":
                    fragment.showFonts(fragment.getCategoryLabel(fragment.categoryName), groupFont.getListSansSerif());
                    break;
                case "Serif":
                    fragment.showFonts(fragment.getCategoryLabel(fragment.categoryName), groupFont.getListSerif());
                    break;
                case "Instagram":
                    fragment.showFonts(fragment.getCategoryLabel(fragment.categoryName), groupFont.getListInstagram());
                    break;
                case "Display":
                    fragment.showFonts(fragment.getCategoryLabel(fragment.categoryName), groupFont.getListDisplay());
                    break;
                case "Script":
                    fragment.showFonts(fragment.getCategoryLabel(fragment.categoryName), groupFont.getListScript());
                    break;
                case "Mixture Fonts":
                    fragment.showFonts(fragment.getCategoryLabel(fragment.categoryName), groupFont.getListMixtureFonts());
                    break;
                // "Other" has its own case here, while getCategoryLabel reaches its label through
                // default.
                case "Other":
                    fragment.showFonts(fragment.getCategoryLabel(fragment.categoryName), groupFont.getListOther());
                    break;
                default:
                    break;
            }
        }
    }

    private void showPendingDialog(Object object) {
        // Reacts only when the tag names this fragment and a dialog result is still held. The tag
        // must be non-null, because equals is called on it.
        if (object.equals("com.telrotro.fonts.ui.main.showmorefonts.ShowMoreFontsFragment")) {
            if (fragment.pendingResult != null) {
                fragment.showDetailFontDialog(0, "com.telrotro.fonts.ui.main.showmorefonts.ShowMoreFontsFragment", fragment.pendingResult);
            }
        }
    }

    @Override
    public void onChanged(Object object) {
        // kind is fixed at construction, one value per source registered in initFragment.
        switch (kind) {
            case 0: {
                showCategory(object);
                return;
            }
            case 1: {
                updateFont(object);
                return;
            }
            case 2: {
                restoreCategory(object);
                return;
            }
            default: {
                showPendingDialog(object);
                return;
            }
        }
    }
}
