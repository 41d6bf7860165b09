/*
 * LiveData observer for the font-list fragment whose mode chooses how a new value reaches the
 * fragment's adapter: 0 replaces the font list, 1 selects the font named by an InfoStylish, and
 * any other mode selects a font given directly as a String.
 */
package ui.editimage.fontfiles;

import androidx.lifecycle.Observer;

import com.telrotro.fonts.common.models.InfoStylish;
import com.telrotro.fonts.ui.adapter.FontEditImageAdapter;
import com.telrotro.fonts.ui.main.editimage.listfonts.ListFontFileFragment;

import java.util.ArrayList;

public final class FontFileListObserver implements Observer
{

    public final int mode;
    public final ListFontFileFragment fragment;

    public FontFileListObserver(ListFontFileFragment fragment, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final void onChanged(Object value)
    {
        switch (mode) {
            case 0:
                // A mode-0 observer fed anything other than an ArrayList fails here with
                // ClassCastException.
                ArrayList list = (ArrayList)value;
                FontEditImageAdapter adapter = fragment.adapter;
                adapter.fonts = list;
                // The whole list is refreshed because the new list may differ in any position.
                adapter.notifyDataSetChanged();
                break;

            case 1:
                InfoStylish stylish = (InfoStylish)value;
                fragment.adapter.selectFont(stylish.getNameFont());
                break;

            default:
                boolean isString = value instanceof String;
                ListFontFileFragment listFragment = fragment;
                // Non-String values are skipped, so they leave the selection unchanged.
                if (isString) {
                    listFragment.adapter.selectFont((String)value);
                } else {
                    listFragment.getClass();
                }
                break;
        }
    }
}
