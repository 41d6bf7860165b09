/*
 * Reacts to LiveData changes for a key fragment, with an integer type choosing which of three
 * reactions applies: a reset flag, a new popular-button list, or a new color list. Each reaction
 * writes straight into the fragment's public fields and then redraws the matching selection or
 * adapter. The reset branch uses the popular adapter without a check, so that adapter must exist
 * before a true reset value arrives.
 */
package com.telrotro.fonts.ui.main.customtheme.key;

import androidx.lifecycle.Observer;

import com.telrotro.fonts.common.Constant;
import com.telrotro.fonts.ui.main.customtheme.adapter.PopularButtonAdapter;

import java.util.ArrayList;

public final class KeyChangeObserver implements Observer {
    /**
     * 0 handles the reset flag, 1 the popular-button list, and any other value the color list.
     */
    public final int type;
    public final KeyFragment fragment;

    public KeyChangeObserver(KeyFragment keyFragment, int i) {
        this.type = i;
        this.fragment = keyFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                Boolean bool = (Boolean) obj;
                KeyFragment keyFragment = this.fragment;
                // A false value is ignored, and that includes the false this branch posts itself
                // after a reset, so one reset runs only once.
                if (bool.booleanValue()) {
                    // Restores the default text color and default popular-button id, with -1
                    // meaning no initial index, before the selection views are redrawn from these
                    // fields.
                    keyFragment.selectedColor = Constant.defaultColorText;
                    keyFragment.selectedPopularId = Constant.versionCode;
                    keyFragment.initialIndex = -1;
                    keyFragment.updateFontColorSelection();
                    keyFragment.updateSimpleButtonSelection();
                    String str = keyFragment.selectedPopularId;
                    PopularButtonAdapter popularButtonAdapter = keyFragment.popularAdapter;
                    popularButtonAdapter.selectedId = str;
                    popularButtonAdapter.notifyDataSetChanged();
                    keyFragment.mainViewModel.resetKeyEvent.postValue(false);
                    break;
                }
                break;
            case 1:
                ArrayList arrayList = (ArrayList) obj;
                KeyFragment keyFragment2 = this.fragment;
                ArrayList arrayList2 = keyFragment2.popularButtons;
                // A null list leaves the current buttons as they are; otherwise the contents are
                // replaced in place, so the fragment keeps the same list object that the adapter
                // is given.
                if (arrayList != null) {
                    arrayList2.clear();
                    arrayList2.addAll(arrayList);
                    try {
                        PopularButtonAdapter popularButtonAdapter2 = keyFragment2.popularAdapter;
                        // The adapter may not exist yet; the copied buttons still stay on the
                        // fragment for when it does.
                        if (popularButtonAdapter2 != null) {
                            String str2 = keyFragment2.selectedPopularId;
                            popularButtonAdapter2.buttons = arrayList2;
                            popularButtonAdapter2.selectedId = str2;
                            popularButtonAdapter2.notifyDataSetChanged();
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;
            default:
                ArrayList arrayList3 = (ArrayList) obj;
                KeyFragment keyFragment3 = this.fragment;
                // The fragment takes the posted list itself rather than a copy, then redraws the
                // color selection from it.
                keyFragment3.colorList = arrayList3;
                keyFragment3.updateFontColorSelection();
                break;
        }
    }
}
