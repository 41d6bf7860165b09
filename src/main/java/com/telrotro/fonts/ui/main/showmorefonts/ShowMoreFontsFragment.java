/*
 * Shows the font list of one category under a titled toolbar with a back button, fed by LiveData
 * held on mainViewModel. initFragment builds the adapter and attaches four ShowMoreFontsObserver
 * instances, which call back into showFonts and write the public fields, so categoryName,
 * restoring, pendingResult and fontAdapter are state shared with that observer class. The category
 * name survives recreation through the saved-state Bundle. Detail-dialog results come back through
 * a fragment result listener whose key is this class's full name.
 */
package com.telrotro.fonts.ui.main.showmorefonts;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.DetailFont;
import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.databinding.FragmentShowMoreFontsBinding;
import com.telrotro.fonts.interfaces.ListenerFont;
import com.telrotro.fonts.ui.adapter.FontMoreAdapter;
import com.telrotro.fonts.ui.base.BaseBindingFragment;
import com.telrotro.fonts.ui.dialog.DialogDetailFont;
import com.telrotro.fonts.ui.main.MainActivity;
import com.telrotro.fonts.util.Utils;

import java.util.ArrayList;

public class ShowMoreFontsFragment extends BaseBindingFragment<FragmentShowMoreFontsBinding, ShowMoreFontsViewModel> implements ListenerFont {
    public FontMoreAdapter fontAdapter;
    public String categoryName = null;
    /**
     * Holds the string stored under the request key in the last dialog result;
     * ShowMoreFontsObserver passes it to showDetailFontDialog once fragmentTag names this
     * fragment.
     */
    public String pendingResult = null;
    /**
     * True from a restore until showFonts next runs, so only the first groupFont delivery after
     * recreation can replace the list.
     */
    public boolean restoring = false;
    public ItemFont selectedFont;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_show_more_fonts;
    }

    @Override
    public final Class<ShowMoreFontsViewModel> getViewModelClass() {
        return ShowMoreFontsViewModel.class;
    }

    /**
     * Builds the toolbar title. The seven named categories get the hot string, a space and their
     * own string, so "Serif" becomes hot + " " + serif. "Mixture Fonts" gets its own string alone,
     * and every other value, "Other" included, falls to the other string. The category must be
     * non-null, since a switch on a null String throws.
     */
    public final String getCategoryLabel(String category) {
        switch (category) {
            case "Tik Tok":
                return getString(R.string.hot) + " " + getString(R.string.tik_Tok);
            case "Handwritten":
                return getString(R.string.hot) + " " + getString(R.string.handwritten);
            case "Sans serif":
                return getString(R.string.hot) + " " + getString(R.string.sans_serif);
            case "Serif":
                return getString(R.string.hot) + " " + getString(R.string.serif);
            case "Instagram":
                return getString(R.string.hot) + " " + getString(R.string.instagram);
            case "Display":
                return getString(R.string.hot) + " " + getString(R.string.display);
            case "Script":
                return getString(R.string.hot) + " " + getString(R.string.script);
            case "Mixture Fonts":
                return getString(R.string.mixture_fonts);
            default:
                return getString(R.string.other);
        }
    }

    @Override
    public final void initFragment(Bundle savedInstanceState) {
        // Starts with an empty list so the RecyclerView has an adapter before any category
        // arrives, and so the observers below can use fontAdapter right away.
        fontAdapter = new FontMoreAdapter(new ArrayList<>(), this);
        binding.rcvFonts.setAdapter(fontAdapter);
        binding.imgBack.setOnClickListener(v -> requireActivity().onBackPressed());

        mainViewModel.fontCategory.observe(getViewLifecycleOwner(), new ShowMoreFontsObserver(this, 0));
        mainViewModel.updatedFont.observe(getViewLifecycleOwner(), new ShowMoreFontsObserver(this, 1));

        if (savedInstanceState != null) {
            this.categoryName = savedInstanceState.getString("NAME_FONT_SHOW_MORE", null);
            // Set before the groupFont observer is attached, so that its first delivery passes the
            // restoring check in restoreCategory.
            restoring = true;
            // A missing key reads as null, and then nothing is restored from groupFont.
            if (categoryName != null) {
                mainViewModel.groupFont.observe(getViewLifecycleOwner(), new ShowMoreFontsObserver(this, 2));
            }
        }
        // The same key string is passed by openDetail to showFontDetail and is matched by
        // showPendingDialog against fragmentTag.
        getParentFragmentManager().setFragmentResultListener("com.telrotro.fonts.ui.main.showmorefonts.ShowMoreFontsFragment", this,
                (requestKey, result) -> {
                    // The value under the request key is kept even for upgrade actions, so
                    // showPendingDialog can reopen the dialog later.
                    pendingResult = result.getString(requestKey);
                    String value = result.getString(DialogDetailFont.KEY_VALUE_FONT);
                    if (DialogDetailFont.ACTION_CLICK_UPGRADE.equals(result.getString(DialogDetailFont.ACTION_TYPE))) {
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).showUpgradeScreen(ShowMoreFontsFragment.class.getName());
                        }
                    } else if (DialogDetailFont.ACTION_CLICK_FONT.equals(result.getString(DialogDetailFont.ACTION_TYPE)) && value != null) {
                        // The chosen font arrives as JSON and is kept in selectedFont, which
                        // onBeforeDelayedAction later posts to detailFont.
                        selectedFont = (ItemFont) Utils.fromJson(ItemFont.class, value);
                        applyFont(requireContext(), selectedFont, result.getBoolean("is_show_font_reward"));
                    }
                });

        mainViewModel.fragmentTag.observe(getViewLifecycleOwner(), new ShowMoreFontsObserver(this, 3));
    }

    @Override
    public final void setupObservers() {

    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is skipped while no category has been shown, so a restore reads null and
        // attaches no groupFont observer.
        if (categoryName != null)
            outState.putString("NAME_FONT_SHOW_MORE", categoryName);
    }

    /**
     * Runs the scheduled task first, then opens the detail with the key that the result listener
     * in initFragment listens on.
     */
    public final void openDetail(ItemFont itemFont) {
        scheduleMainActivityTask();
        this.showFontDetail("com.telrotro.fonts.ui.main.showmorefonts.ShowMoreFontsFragment", itemFont);
    }

    public final void showFonts(String categoryName, ArrayList<ItemFont> list) {
        restoring = false;
        binding.tvToolbar.setText(categoryName);
        // The adapter holds the list that was passed in, not a copy, so updateFont's set() calls
        // write into that same list.
        fontAdapter.fontList = list;
        // A full rebind is needed because the whole list was swapped.
        fontAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onBeforeDelayedAction() {
        // Posts nothing until a font has been picked from a dialog result.
        if (this.selectedFont != null)
            mainViewModel.detailFont.postValue(new DetailFont(true, this.selectedFont));
    }
}
