/*
 * Routes LiveData updates from the gradient screen's sources into its adapter, one instance per
 * source, with the int id picking the branch. Id 0 installs a new gradient list and re-applies the
 * remembered link; 1 clears the highlight when the background type is not GRADIENT; 2 selects the
 * link taken from the stylish info; any other id clears the highlight whatever arrives. Values
 * come in as raw Objects and are cast per branch, so each id must be paired with its matching
 * source or onChanged throws ClassCastException.
 */
package com.telrotro.fonts.ui.main.editimage.gradient;

import androidx.lifecycle.Observer;

import com.telrotro.fonts.common.models.ImageBackground;
import com.telrotro.fonts.common.models.InfoStylish;
import com.telrotro.fonts.ui.adapter.GradientAdapter;

import java.util.List;

public final class GradientObserver implements
        Observer {
  public final int id;

  public final GradientFragment fragment;

  public GradientObserver(GradientFragment fragment, int id) {
    this.id = id;
    this.fragment = fragment;
  }

  // id selects which source of the fragment this observer handles
  @Override
  public final void onChanged(Object o) {
    switch (id) {
      case 0: {
        List l = (List) o;
        GradientAdapter adapter = fragment.adapter;
        adapter.links = l;
        // The remembered link is handed back to selectLink after the list swap, and the full
        // refresh that follows redraws every cell.
        adapter.selectLink(adapter.selectedLink);
        adapter.notifyDataSetChanged();
        break;
      }
      case 1: {
        ImageBackground it = (ImageBackground) o;
        if (it.getType() != ImageBackground.Type.GRADIENT) {
          // Clear the selection and refresh the previously selected item
          GradientAdapter adapter = fragment.adapter;
          int previous = adapter.selectedPosition;
          adapter.selectedPosition = -1;
          adapter.notifyItemChanged(-1);
          // Example: with previous 5, selectedPosition becomes -1 and item 5 is redrawn without
          // its highlight.
          adapter.notifyItemChanged(previous);
        }
        break;
      }
      case 2: {
        InfoStylish it = (InfoStylish) o;
        fragment.adapter.selectLink(it.getLinkBg());
        break;
      }
      // Id 3 and any unknown id land here and clear the highlight without reading the value.
      default: {
        GradientAdapter adapter = fragment.adapter;
        int previous = adapter.selectedPosition;
        adapter.selectedPosition = -1;
        adapter.notifyItemChanged(-1);
        adapter.notifyItemChanged(previous);
        break;
      }
    }
  }
}
