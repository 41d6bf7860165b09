/*
 * Runs the custom keyboard-theme editor. It hosts a four-page pager driven by a bottom navigation
 * bar, shows a native ad unless the user is premium, and routes many shared and local LiveData
 * streams to CustomThemeChangeListener by type number. Saving starts when a name is accepted in
 * onRenamed. Premium users save at once; for others the name waits in pendingName until
 * onBeforeDelayedAction posts it. A save captures the measured keyboard preview through
 * PreviewSaveTask, and the resulting path comes back on savedPath.
 */
package com.telrotro.fonts.ui.main.customtheme;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jaldeza.trueads.common.Common;
import com.jaldeza.trueads.multiads.MultiAdsControl;
import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.MyTheme;
import com.telrotro.fonts.databinding.FragmentCustomThemeBinding;
import com.telrotro.fonts.ui.base.BaseBindingFragment;
import com.telrotro.fonts.ui.dialog.DialogDoNotSaveTheme;
import com.telrotro.fonts.ui.dialog.DialogRename;
import com.telrotro.fonts.ui.dialog.DialogSetNameCustomTheme;
import com.telrotro.fonts.ui.main.customtheme.adapter.CustomizePagerAdapter;
import com.telrotro.fonts.util.Utils;
import com.telrotro.fonts.views.demokb.PreviewCustomKeyboardMyTheme;
import com.belmevan.custombottomnavigation.Model;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomThemeFragment extends BaseBindingFragment<FragmentCustomThemeBinding, CustomThemeViewModel> implements DialogRename.IResultRename, DialogDoNotSaveTheme.IResultContinueEditing {

    /**
     * Created and reused by the name click in CustomThemeClickListener; dismissed with the view.
     */
    public DialogSetNameCustomTheme nameDialog;
    public DialogDoNotSaveTheme doNotSaveDialog;
    /**
     * Existing themes; onRenamed rejects any name equal to one of theirs.
     */
    public ArrayList<MyTheme> themes = new ArrayList<>();
    /**
     * The theme being edited; saveNewTheme writes the chosen name into it before capturing the
     * preview.
     */
    public MyTheme theme = new MyTheme();
    /**
     * Set to true by onContinueEditing just before the activity's back press.
     */
    public boolean isLeaving = false;
    /**
     * Set to System.currentTimeMillis when the save button is clicked.
     */
    public long lastActionTime;
    /**
     * Gates the naming dialog. It is cleared once a valid name is accepted.
     */
    public boolean canRename = true;
    /**
     * Holds an accepted name while the delayed action runs; onBeforeDelayedAction hands it on.
     */
    public String pendingName = "";


    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_theme;
    }

    @Override
    public Class<CustomThemeViewModel> getViewModelClass() {
        return CustomThemeViewModel.class;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // After recreation, any name dialog still registered under its tag in the child manager
        // is dismissed.
        if (savedInstanceState != null) {
            final Fragment dialog2 = getChildFragmentManager().findFragmentByTag("DialogSetNameCustomTheme");
            if (dialog2 instanceof DialogSetNameCustomTheme) {
                ((DialogSetNameCustomTheme) dialog2).dismissAllowingStateLoss();
            }
        }

        // Only the visible page is resumed; the others stay at a lower lifecycle state.
        CustomizePagerAdapter pagerAdapter = new CustomizePagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(0, false);
        // The item ids 0 to 3 are used directly as pager positions by NavItemSelectListener, so
        // they must follow the adapter's page order.
        Model[] models = {new Model(R.drawable.ic_item_bg, -1, 0, R.string.background, -1, true),
                new Model(R.drawable.ic_item_button, -1, 1, R.string.button, -1, true),
                new Model(R.drawable.ic_item_effect, -1, 2, R.string.effect, -1, true),
                new Model(R.drawable.ic_item_sound, -1, 3, R.string.sound, -1, true)
        };
        binding.bottomNavigation.setMenuItems(models, 0);
        binding.bottomNavigation.setOnClickMenuListener(new NavItemSelectListener(this));
        binding.imgBack.setOnClickListener(new CustomThemeClickListener(this, 0));
        binding.imgShare.setOnClickListener(new CustomThemeClickListener(this, 1));
        binding.imgSave.setOnClickListener(new CustomThemeClickListener(this, 2));
        // With swiping off, pages change only through the bottom navigation.
        binding.viewPager.setPagingEnabled(false);
        loadNativeAd();
        // Every stream uses CustomThemeChangeListener, and the number picks its handler. All are
        // bound to the view lifecycle, so they are re-registered with each new view.
        mainViewModel.nameDialogEvent.observe(getViewLifecycleOwner(), new CustomThemeChangeListener(this,1));
        mainViewModel.adsVisible.observe(getViewLifecycleOwner(), new CustomThemeChangeListener(this,7));
        mainViewModel.changeBackground.observe(getViewLifecycleOwner(), new CustomThemeChangeListener(this,8));
        mainViewModel.buttonEvent.observe(getViewLifecycleOwner(), new CustomThemeChangeListener(this,9));
        mainViewModel.effectEvent.observe(getViewLifecycleOwner(), new CustomThemeChangeListener(this,10));
        mainViewModel.soundEvent.observe(getViewLifecycleOwner(), new CustomThemeChangeListener(this,11));
        mainViewModel.keyboardEvent.observe(getViewLifecycleOwner(), new CustomThemeChangeListener(this,12));
        mainViewModel.closeEvent.observe(getViewLifecycleOwner(), new CustomThemeChangeListener(this,2));
        mainViewModel.saveEvent.observe(getViewLifecycleOwner(), new CustomThemeChangeListener(this,3));
        viewModel.saveResult.observe(getViewLifecycleOwner(), new CustomThemeChangeListener(this,4));
        viewModel.savedPath.observe(getViewLifecycleOwner(), new CustomThemeChangeListener(this,0));
        mainViewModel.pagerEvent.observe(getViewLifecycleOwner(), new CustomThemeChangeListener(this,5));
        viewModel.pendingNameEvent.observe(getViewLifecycleOwner(), new CustomThemeChangeListener(this,6));
        // Posted after the observers above are in place, so this fragment's adsVisible observer
        // also receives it.
        mainViewModel.adsVisible.postValue(true);
    }

    @Override
    public void setupObservers() {
        // Reloads the ad only while the fragment is attached, since loadNativeAd needs the
        // activity.
        if (isAdded()) {
            loadNativeAd();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            // Hides the keyboard whenever the screen pauses, for example when a dialog or another
            // screen takes over.
            Utils.hideKeyboardForActivity(getActivity());
        }
    }

    public void loadNativeAd() {
        // Returns early without an activity or view, because requireActivity and the binding's
        // views are used below.
        if (getActivity() == null || getView() == null) {
            return;
        }
        if (isPremium){
            binding.adTemplate.setVisibility(View.GONE);
        }else{
            binding.adTemplate.setVisibility(View.VISIBLE);
            // Builds the ad unit map from two resource arrays, one per ad network;
            // DecorationAdsListener then makes the loaded ad's background transparent.
            HashMap id = Common.getResourceNameMap(requireActivity(), R.array.admob_id_native_save_theme, R.array.applovin_id_native_save_theme);
            MultiAdsControl.showNativeAdsSimple((AppCompatActivity) requireActivity(), id, binding.adTemplate, new DecorationAdsListener(this));
        }

    }

    /**
     * Called from onDestroyView so that neither dialog outlives the view. The name dialog is
     * dismissed allowing state loss, and the other is cancelled only while showing.
     */
    public void dismissDialogs() {
        if (nameDialog != null && nameDialog.isAdded()) {
            nameDialog.dismissAllowingStateLoss();
        }
        if (doNotSaveDialog != null && doNotSaveDialog.isShowing()) {
            doNotSaveDialog.cancel();
        }
    }

    /**
     * Shows the save dialog and names the theme, then either schedules a preview capture or
     * reports failure. Either way the outcome arrives on savedPath.
     */
    public void saveNewTheme(String name) {
        showSaveDialog();
        theme.setName(name);
        CustomThemeViewModel customThemeViewModel = viewModel;
        PreviewCustomKeyboardMyTheme preview = binding.keyboardPreview;
        Context context = getContext();
        // The preview can only be captured once it has been measured
        if (preview != null && preview.getWidth() > 0 && preview.getHeight() > 0) {
            // Re-lays the preview out at its current bounds so the capture posted next reads an
            // up-to-date layout.
            preview.layout(preview.getLeft(), preview.getTop(), preview.getRight(), preview.getBottom());
            // Posting runs the capture on a later pass of the UI thread, after the layout above
            // has been applied.
            preview.post(new PreviewSaveTask(customThemeViewModel, preview, (ViewComponentManager.FragmentContextWrapper) context));
            return;
        }
        // An empty path is the failure signal, the same one CustomThemeSingleObserver sends on
        // error.
        customThemeViewModel.savedPath.postValue("");
    }

    /** Back on a theme not saved yet asks first; leaving comes back through onContinueEditing. */
    public void askBeforeLeaving() {
        // Created once and reused; its continue callback lands in onContinueEditing.
        if (doNotSaveDialog == null) {
            doNotSaveDialog = new DialogDoNotSaveTheme(requireContext());
            doNotSaveDialog.resultContinueEditing = this;
        }
        doNotSaveDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissDialogs();
    }

    @Override
    public void onContinueEditing() {
        // Despite its name, this callback leaves the screen: it marks the exit, then presses back.
        isLeaving = true;
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Checks the name in order: empty text shows a toast, then an exact, case-sensitive match with
     * an existing theme shows another. In both cases the dialog stays open. For example, "blue"
     * passes when only "Blue" exists.
     */
    @Override
    public void onRenamed(String text) {
        if (text.length() == 0) {
            showToast(R.string.please_enter_text);
            return;
        }
        for (MyTheme myTheme : themes) {
            if (myTheme.getName().equals(text)) {
                showToast(R.string.name_already_exists);
                return;
            }
        }
        // The name is accepted from here on. The dialog closes and canRename blocks reopening it.
        nameDialog.dismissAllowingStateLoss();
        canRename = false;
                if (isPremium) {
            saveNewTheme(text);
        } else {
            // Saved for onBeforeDelayedAction, which posts it to pendingNameEvent before the
            // delayed action tagged by the string resource runs.
            pendingName = text;
            runDelayed(R.string.tag_inter_save_theme);
        }
    }

    @Override
    public void onBeforeDelayedAction() {
        viewModel.pendingNameEvent.postValue(pendingName);
    }
}
