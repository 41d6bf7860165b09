/*
 * One observer class whose type, fixed at construction, selects which of EditTextFragment's
 * view-model reactions it performs; the same five reactions appear as lambdas in initFragment. It
 * reaches into the fragment's binding and adapter directly, so it needs the fragment's view and
 * adapter to exist before it receives a value.
 */
package com.telrotro.fonts.ui.main.editimage.typetext;

import android.view.View;
import androidx.lifecycle.Observer;

import com.telrotro.fonts.common.models.InfoStylish;

import java.util.ArrayList;

public final class FragmentObserver implements Observer {
    public final int type;
    public final EditTextFragment fragment;

    public FragmentObserver(EditTextFragment editTextFragment, int i) {
        this.type = i;
        this.fragment = editTextFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each type expects its own value type: 1 takes a Boolean, 2 an ArrayList and 3 an
        // InfoStylish, while any other type ignores values that are not strings.
        switch (this.type) {
            case 0:
                fragment.toggleFabMenu();
                fragment.binding.fab.setVisibility(View.INVISIBLE);
                fragment.binding.fab1.setVisibility(View.INVISIBLE);
                return;
            case 1:
                // 0 and 8 are View.VISIBLE and View.GONE, and the cast fails if the value is not a
                // Boolean.
                this.fragment.binding.vClickFloating.setVisibility(((Boolean) obj).booleanValue() ? 0 : 8);
                return;
            case 2:
                this.fragment.adapter.fonts = (ArrayList) obj;
                this.fragment.adapter.notifyDataSetChanged();
                return;
            case 3:
                fragment.adapter.selectFont(((InfoStylish) obj).getNameFont());
                fragment.binding.fab.setVisibility(View.INVISIBLE);
                fragment.binding.fab1.setVisibility(View.INVISIBLE);
                return;
            default:
                if (obj instanceof String) {
                    fragment.adapter.selectFont((String) obj);
                }
                return;
        }
    }
}
