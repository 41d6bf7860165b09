/*
 * Drives the custom-theme background grid: it shows bundled and downloaded backgrounds, lets the
 * user pick one, a solid colour or a cropped photo, and posts the choice and a darkness level to
 * the shared main view model. On the first view it asks BackgroundViewModel for the offline list;
 * BackgroundObserver in mode 3 stores that list and calls observeData, which requests the online
 * list and, once per view, attaches observers for the merged list and the request outcome. If the
 * request fails, the NetworkMonitor callback or onResume retries it while keeping the current
 * selection. BackgroundObserver and BackgroundTask read and write the public fields directly, so
 * the screen's state is spread across the three classes.
 */
package com.telrotro.fonts.ui.main.customtheme.background;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.Background;
import com.telrotro.fonts.common.models.Crop;
import com.telrotro.fonts.databinding.FragmentBackgroundBinding;
import com.telrotro.fonts.interfaces.IClickBackGround;
import com.telrotro.fonts.interfaces.IEventNetWorkChange;
import com.telrotro.fonts.interfaces.IResultDownBackground;
import com.telrotro.fonts.services.NetworkMonitor;
import com.telrotro.fonts.ui.base.BaseBindingFragment;
import com.telrotro.fonts.ui.dialog.ColorDialog;
import com.telrotro.fonts.ui.main.customtheme.adapter.BackgroundAdapter;
import com.telrotro.fonts.util.FileUtil;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.io.File;
import java.util.ArrayList;

import timber.log.Timber;

public class BackgroundFragment extends BaseBindingFragment<FragmentBackgroundBinding, BackgroundViewModel> implements IClickBackGround, IResultDownBackground, IEventNetWorkChange {
    /**
     * List shown in the grid; updateAdapter hands this same object to the adapter, so later adds,
     * such as a saved crop at index 0, reach both.
     */
    public ArrayList<Background> backgrounds = new ArrayList<>();
    public BackgroundAdapter adapter;
    /**
     * Current choice as posted to changeBackground: a file path, or a "#RRGGBB" string after a
     * colour pick; empty after a reset.
     */
    public String backgroundPath = "";
    /**
     * Starts on the bundled black asset so the first selectByPath highlights it; the reset
     * observer restores this same value.
     */
    public Background selectedBackground = new Background("file:///android_asset/customize/background/bgblack.jpg", "fileName", true, true);
    public NetworkMonitor networkMonitor;
    /**
     * Set from the request outcome; while true, regaining network or resuming retries observeData.
     */
    public boolean apiFailed = false;
    /**
     * Kept across view recreation, so only the first initFragment loads the offline list.
     */
    public boolean initialized = false;
    public boolean useOfflineData = true;
    public ColorDialog colorDialog;
    /**
     * -1 means no colour chosen yet; it is passed to the colour dialog as its starting value.
     */
    public int selectedColor = -1;
    /**
     * Keeps the same three observers from being attached twice to one view; reset in
     * onDestroyView.
     */
    public boolean observersRegistered = false;

    @Override
    public final Class<BackgroundViewModel> getViewModelClass() {
        return BackgroundViewModel.class;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_background;
    }

    @Override
    public final void setupObservers() {
    }

    @Override
    public final void initFragment(Bundle savedInstanceState) {
        // Every seekbar move posts its progress as the background darkness.
        binding.seekBar.setOnChangeSeekbarListener(progress -> mainViewModel.backgroundDarkness.postValue(progress));
        if (getContext() != null) {
            Context context = getContext();
            adapter = new BackgroundAdapter(0);
            adapter.selectedPosition = -1;
            // The 600 by 600 size is replaced below by one derived from the screen width: a
            // 1080-pixel screen gives 360 wide and (int)(360 * 0.754717) = 271 high.
            adapter.thumbWidth = 600;
            adapter.thumbHeight = 600;
            adapter.chooseViewType = 1;
            adapter.thumbnailViewType = 2;
            // The cast holds only when the context is Hilt's FragmentContextWrapper; any other
            // context throws ClassCastException.
            adapter.context = (ViewComponentManager.FragmentContextWrapper) context;
            // On the first pass this is the initial empty list, replaced by the load below; the
            // adapter keeps it until updateAdapter rebinds.
            adapter.backgrounds = backgrounds;
            adapter.fragment = this;
            // item width is a third of the screen, height keeps the thumbnail ratio
            adapter.thumbHeight = (int) ((adapter.thumbWidth = App.screenWidth / 3) * 0.754717F);
            adapter.fitGridColumns();
            binding.recyclerView.setAdapter(adapter);
            // disable change animations of recyclerview
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        if (!initialized) {
            initialized = true;
            backgrounds = new ArrayList<>();
            Timber.d("NVQ initData+++++++++++++++++++++ " + useOfflineData);
            if (useOfflineData) {
                if (getContext() != null) viewModel.getListBackgroundOffline(getContext());
                // Mode 3 receives the offline list and then starts the online load through
                // observeData.
                viewModel.listBackgroundOffLiveData.observe(getViewLifecycleOwner(), new BackgroundObserver(this, 3));
            }
        } else {
            // A recreated view already has its list, so the spinner is hidden straight away.
            binding.progressBar.setVisibility(View.GONE);
            binding.seekBar.setVisibility(View.VISIBLE);
        }
        try {
            // Created once per fragment instance but registered on every view, and unregistered in
            // onDestroyView.
            if (networkMonitor == null)
                networkMonitor = new NetworkMonitor(requireContext(), netWorkOnline -> {
                    if ((Boolean) netWorkOnline) {
                        Timber.d("NVQ netWorkOnline++++++");
                        // Retries only when the view exists, the last request failed and an
                        // offline list has been loaded.
                        if (getView() != null && isAdded() && apiFailed && !backgrounds.isEmpty()) {
                            // Snapshot of the highlighted item, so updateAdapter can reselect it
                            // by path in the new list.
                            Background currentBackground = adapter.copyCurrentBackground();
                            if (currentBackground != null) selectedBackground = currentBackground;
                            observeData();
                        }
                    }
                    return null;
                });
            if (getContext() != null) {
                networkMonitor.register();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        // Restores, by file path, the highlight of the chosen background on the new adapter.
        if (adapter != null) adapter.selectByPath(selectedBackground.getPathDownloaded());
        // Registered on every view with the view's lifecycle, so they detach when it is destroyed:
        // mode 4 resets, 5 scrolls to the top, 6 adds a saved crop.
        mainViewModel.resetBackground.observe(getViewLifecycleOwner(), new BackgroundObserver(this, 4));
        mainViewModel.scrollToTop.observe(getViewLifecycleOwner(), new BackgroundObserver(this, 5));
        mainViewModel.saveCropBackground.observe(getViewLifecycleOwner(), new BackgroundObserver(this, 6));
    }

    public final void observeData() {
        // Requests the online list on each call, passing the current list as the offline part to
        // merge with it.
        viewModel.getBackGroundNetWork(getContext(), backgrounds);
        // These observers use the view's lifecycle owner, so they can only be attached while the
        // fragment has a view.
        if (!observersRegistered && isAdded() && getView() != null) {
            viewModel.listBackgroundShow.observe(getViewLifecycleOwner(), new BackgroundObserver(this, 0));
            viewModel.resultsLoadApiIsSuccess.observe(getViewLifecycleOwner(), new BackgroundObserver(this, 1));
            mainViewModel.showNetworkError.observe(getViewLifecycleOwner(), new BackgroundObserver(this, 2));
            observersRegistered = true;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (apiFailed && backgrounds.size() != 0) {
            Background currentBackground = adapter.copyCurrentBackground();
            if (currentBackground != null) selectedBackground = currentBackground;
            observeData();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (colorDialog != null) {
            // State loss is allowed because onPause may run after state is saved; the reference is
            // dropped so showColorDialog looks up or creates a dialog again.
            colorDialog.dismissAllowingStateLoss();
            colorDialog = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        try {
            if (networkMonitor != null && getContext() != null) {
                try {
                    // Android throws IllegalArgumentException for a callback that is not
                    // registered; it is logged here.
                    networkMonitor.connectivityManager.unregisterNetworkCallback(networkMonitor.callback);
                } catch (Exception e) {
                    Timber.d(e);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        // Lets observeData attach its observers to the next view's lifecycle owner.
        observersRegistered = false;
    }

    /**
     * Handles a picture picked from the system picker and posts it to be cropped as a theme background.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores other request codes, and results with no intent or no picked Uri.
        if (!(requestCode == 990 && data != null && data.getData() != null))
            return;

        if (mainViewModel != null && mainViewModel.cropImage != null) {
            Crop crop = new Crop(data.getData(), Crop.TYPE_THEME);
            mainViewModel.cropImage.postValue(crop);
        }
    }

    public final void onDownloadError() {
        dismissSaveDialog();
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> showToast(R.string.error_down_background));
    }

    public final void resetSeekbar3_4() {
        // A new background starts with darkness 0: the seekbar, the path and the darkness are
        // reset together.
        binding.seekBar.setValue(0);
        mainViewModel.changeBackground.postValue(backgroundPath);
        mainViewModel.backgroundDarkness.postValue(0);
    }

    public final void updateAdapter() {
        if (adapter != null) {
            // Rebinds by reference, since an observer may have replaced the fragment's list
            // object.
            adapter.backgrounds = backgrounds;
            adapter.selectByPath(selectedBackground.getPathDownloaded());
            adapter.fitGridColumns();
            adapter.notifyDataSetChanged();
        }
        // Also ends the first load's spinner; reached after the merged list arrives and after a
        // failed request.
        binding.progressBar.setVisibility(View.GONE);
        binding.seekBar.setVisibility(View.VISIBLE);
    }

    /**
     * A tapped thumbnail: a background already at hand (bundled or downloaded) is applied at once;
     * any other is downloaded first, and BackgroundTask applies it once saved.
     */
    public final void onBackgroundItemClick(Background background) {
        selectedBackground = background;
        if (background.isDownloaded() || background.isInAssets()) {
            backgroundPath = background.getPathDownloaded();
            // Runs synchronously on the click's thread, so the background is applied before this
            // returns.
            new BackgroundTask(this, 1).run();
        } else if (getContext() != null) {
            showSaveDialog();
            // Set before the download so the later highlight and the posted backgroundPath refer
            // to the saved file; a file name sky.jpg gives
            // <filesDir>/customize/background/sky.jpg.
            background.setPathDownloaded(new File(getContext().getFilesDir(), "customize/background/" + background.getFileName()).getAbsolutePath());
            backgroundPath = background.getPathDownloaded();
            FileUtil.loadBackground((ViewComponentManager.FragmentContextWrapper) getContext(), background.getPathOnline(), background.getFileName(), this);
        }
    }

    public final void showColorDialog() {
        notifyMainActivity();
        if (isAdded()) {
            // Reuses a dialog already attached under this tag, such as after recreation, instead
            // of showing a second one.
            Fragment fragment = getChildFragmentManager().findFragmentByTag("custom_theme_background_color_dialog");
            if (fragment instanceof ColorDialog) {
                colorDialog = (ColorDialog) fragment;
            } else {
                // Showing a dialog after state is saved throws IllegalStateException, so the
                // request is dropped.
                if (getChildFragmentManager().isStateSaved())
                    return;
                colorDialog = ColorDialog.newInstance(false);
                colorDialog.show(getChildFragmentManager(), "custom_theme_background_color_dialog");
            }
            // The listener is set on every call so a reused dialog reports to this fragment,
            // starting from the last applied colour.
            colorDialog.setListenerAndColor(new ColorDialog.DialogClick() {
                @Override
                public void apply(int color) {
                    selectedColor = color;
                    // Alpha is dropped: 0xFF3366CC becomes "#3366CC"; the mask with %06X always
                    // yields six hex digits.
                    String backgroundColor = String.format("#%06X", 0xFFFFFF & color);
                    adapter.selectByPath("");
                    // A placeholder with an empty path, so a later updateAdapter also selects by
                    // that empty path.
                    selectedBackground = new Background("", "fileName", true, true);
                    backgroundPath = backgroundColor;
                    mainViewModel.changeBackground.postValue(backgroundPath);
                }

                @Override
                public void onDismissed() {
                    // Drops the reference so the next call looks the dialog up or makes a new one.
                    colorDialog = null;
                }
            }, selectedColor);
        }
    }
}
