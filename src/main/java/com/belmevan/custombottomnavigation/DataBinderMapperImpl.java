/*
 * Supplies the data binding framework with the binding for a single layout,
 * custom_bottom_navigation_icon. getDataBinder turns the layout id into a local index through
 * layoutIds, checks the root view's tag, gathers the views with mapBindings and builds
 * CustomBottomNavigationIconBindingImpl from them. getLayoutId and convertBrIdToString are reverse
 * lookups over the two inner tables. collectDependencies adds the base adapters mapper, so the
 * framework can consult it as well.
 */
package com.belmevan.custombottomnavigation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmevan.custombottomnavigation.databinding.CustomBottomNavigationIconBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps the layout resource id to local index 1, which is the value the switch in getDataBinder
   * tests.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static  {
    layoutIds.put(R.layout.custom_bottom_navigation_icon, 1);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unregistered layout, so such calls skip straight to
    // return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/custom_bottom_navigation_icon_0".equals(tag)) {
            // Seven slots: slot 0 is the root ConstraintLayout and slots 1 to 6 follow
            // sViewsWithIds, which is why bindings[3] is the CardView and bindings[1] the selected
            // click view.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 7, null,
                CustomBottomNavigationIconBindingImpl.sViewsWithIds);
            CustomBottomNavigationIconBindingImpl binding = new CustomBottomNavigationIconBindingImpl(component, view,
                (CardView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (View) bindings[2], (View) bindings[1]);
            // Overwritten by invalidateAll below, which sets the flag to 1 and requests the first
            // rebind.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          // Any other tag for this layout throws instead of returning null.
          throw new IllegalArgumentException("The tag for custom_bottom_navigation_icon is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: no layout is handled here, so after the tag check every call returns
    // null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0, the same not-found value that layoutIds uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Only id 0, "_all", is registered, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/custom_bottom_navigation_icon_0", R.layout.custom_bottom_navigation_icon);
    }
  }
}
