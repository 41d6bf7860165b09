/*
 * Applies LiveData updates to BackgroundFragment's public state; the mode given at construction
 * picks the branch in onChanged, and any mode above 5 takes the default crop branch. Mode 3 stores
 * the offline list and starts observeData, which attaches modes 0, 1 and 2, while modes 4 to 6
 * follow signals from the main view model. Branches for one-shot signals post a neutral value
 * back, FALSE or null, which the same branch then ignores.
 */
package com.telrotro.fonts.ui.main.customtheme.background;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.Background;
import com.telrotro.fonts.ui.main.customtheme.adapter.BackgroundAdapter;
import com.telrotro.fonts.util.UtilsKt;

import java.util.ArrayList;

import timber.log.Timber;

// Observer for the fragment's LiveData; the mode selects which source it handles
public final class BackgroundObserver implements Observer {
    public final int mode;
    public final BackgroundFragment fragment;

    public BackgroundObserver(BackgroundFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.mode) {
            case 0: {
                // merged offline and online list
                ArrayList list = (ArrayList) value;
                // The merged list replaces the fragment's list by reference and is rebound to the
                // adapter.
                fragment.useOfflineData = false;
                fragment.backgrounds = list;
                fragment.updateAdapter();
                return;
            }
            case 1: {
                // result of the background api request
                Timber.d("NVQ - resultsSuccessLoadApi: " + value);
                // A null value would throw on unboxing; the shown view model only posts true or
                // false.
                fragment.apiFailed = !(Boolean) value;
                FragmentActivity activity = fragment.requireActivity();
                // With network present, the highlighted item is snapshotted so a following list
                // swap can reselect it.
                if (UtilsKt.isNetworkAvailable(activity)) {
                    Background background = fragment.adapter.copyCurrentBackground();
                    if (background != null) {
                        fragment.selectedBackground = background;
                    }
                }
                // On failure the offline list is shown and the spinner hidden; on success the
                // merged list arrives through mode 0.
                if (fragment.apiFailed) {
                    fragment.updateAdapter();
                }
                return;
            }
            case 2: {
                // show why loading failed
                Boolean showError = (Boolean) value;
                if (showError != null && showError) {
                    // Offline is checked first, so with both flags set only the internet message
                    // shows.
                    if (App.backgroundOffline) {
                        Context context = fragment.requireContext();
                        App.backgroundOffline = true;
                        Toast.makeText(context, R.string.pleaseTurnOnInternet, Toast.LENGTH_SHORT).show();
                    } else if (App.backgroundServerFailed) {
                        Context context = fragment.requireContext();
                        App.backgroundServerFailed = true;
                        Toast.makeText(context, R.string.error_connect_to_sever, Toast.LENGTH_SHORT).show();
                    }
                    // Posting FALSE consumes the error, since this branch acts only on true.
                    fragment.mainViewModel.showNetworkError.postValue(Boolean.FALSE);
                }
                return;
            }
            case 3: {
                // offline list loaded, now load the online one
                ArrayList list = (ArrayList) value;
                Timber.d("NVQ getListBackgroundOffline+++++++++++++++++++++ ");
                // observeData passes this list to the view model as the offline part of the merge.
                fragment.backgrounds = list;
                fragment.observeData();
                return;
            }
            case 4: {
                // reset to the default black background
                if ((Boolean) value) {
                    fragment.backgroundPath = "";
                    fragment.selectedColor = -1;
                    fragment.selectedBackground = new Background("file:///android_asset/customize/background/bgblack.jpg", "fileName", true, true);
                    BackgroundAdapter adapter = fragment.adapter;
                    int previousPosition = adapter.selectedPosition;
                    adapter.selectedPosition = -1;
                    for (int i = 0; i < adapter.backgrounds.size(); i++) {
                        // Picks the first item whose file name occurs within "bgblack.jpg"; with
                        // no match the position stays -1.
                        if ("bgblack.jpg".contains(adapter.backgrounds.get(i).getFileName())) {
                            adapter.selectedPosition = i;
                            break;
                        }
                    }
                    // the list is shown after two leading items
                    adapter.notifyItemChanged(adapter.selectedPosition + 2);
                    // With black at index 0 and a previous selection at 5, adapter items 2 and 7
                    // refresh; a position of -1 maps to item 1.
                    previousPosition += 2;
                    adapter.notifyItemChanged(previousPosition);
                    fragment.binding.seekBar.setValue(0);
                    // Posting FALSE keeps a redelivered value from resetting again.
                    fragment.mainViewModel.resetBackground.postValue(Boolean.FALSE);
                }
                return;
            }
            case 5:
                fragment.binding.recyclerView.scrollToPosition(0);
                return;
            default: {
                // cropped image saved as a new background
                Timber.d("NVQ saveCropImageBackground++++++------------");
                // The null posted back below arrives here and is ignored.
                if (value instanceof Background) {
                    Timber.d("NVQ saveCropImageBackground++++++");
                    Background background = (Background) value;
                    // Newest crop goes first; updateAdapter then reselects it by its saved path.
                    fragment.backgrounds.add(0, background);
                    fragment.backgroundPath = background.getPathDownloaded();
                    fragment.selectedBackground = background;
                    fragment.updateAdapter();
                    // Posts the crop's path as the new background with darkness 0.
                    fragment.resetSeekbar3_4();
                    fragment.mainViewModel.saveCropBackground.postValue(null);
                }
                return;
            }
        }
    }
}
