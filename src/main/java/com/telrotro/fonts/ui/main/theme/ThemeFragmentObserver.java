/*
 * Reacts to the ThemeFragment's LiveData values, and the type fixed at construction picks which
 * branch of onChanged runs. The branches cover network watching, detail dialogs, theme list
 * merging, pending category and theme selection, my-theme updates, download marks, refresh and
 * applied-theme highlighting. Branches share fragment state: a pending category index or theme id
 * waits in a field until allThemes is non-empty, and case 2 applies it once themes arrive. Case 6
 * raises isAdPending before calling loadMyThemes, so a later my-theme update in case 5 opens a
 * dialog for the first theme. The default case finishes the upgrade path started by
 * ThemeCallbacks, using pendingKey or pendingTitle.
 */
package com.telrotro.fonts.ui.main.theme;

import android.view.View;
import androidx.lifecycle.Observer;

import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.MyTheme;
import com.telrotro.fonts.data.model.ThumbKeyboard;
import com.telrotro.fonts.databinding.ActivityMainBinding;
import com.telrotro.fonts.services.NetworkMonitor;
import com.telrotro.fonts.ui.adapter.CategoryThemeAdapter;
import com.telrotro.fonts.ui.adapter.MyThemeAdapter;
import com.telrotro.fonts.ui.adapter.ThemeAdapter;
import com.telrotro.fonts.ui.dialog.DialogDetailTheme;
import com.telrotro.fonts.ui.main.MainActivity;
import com.telrotro.fonts.util.Utils;
import com.telrotro.fonts.util.UtilsKt;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import timber.log.Timber;

/** Observers registered by ThemeFragment; the type selects which LiveData is handled. */
public final class ThemeFragmentObserver implements Observer {
    public final int type;
    public final ThemeFragment fragment;

    public ThemeFragmentObserver(ThemeFragment themeFragment, int i) {
        this.type = i;
        this.fragment = themeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // STYLE_1 is the default download style and i = -1 means "not a built-in category". Cases
        // 1 and default change both, and case 7 uses index as its loop index.
        DialogDetailTheme.STYLE_DOWNLOAD style_download = DialogDetailTheme.STYLE_DOWNLOAD.STYLE_1;
        int i = -1;
        int index = 0;
        // Only case 5 clears this, when the my-theme adapter has items.
        boolean isEmpty = true;
        ThemeFragment themeFragment = this.fragment;
        switch (this.type) {
            // A true value starts network watching, with the setup run on the first load only, and
            // false unregisters the network callback. A value that is not a Boolean is ignored.
            case 0:
                if (obj instanceof Boolean) {
                    Boolean bool2 = (Boolean) obj;
                    if (bool2.booleanValue()) {
                        try {
                            // isFirstLoad is cleared after the first true, so any later true skips
                            // this block and only registers the existing monitor again.
                            if (themeFragment.isFirstLoad && themeFragment.getContext() != null) {
                                // When the network is up, ThemeApiErrorToast is scheduled with the
                                // fragment to run 4000 ms later.
                                if (Utils.isNetworkAvailable(themeFragment.getContext())) {
                                    UtilsKt.postDelayed(4000L, new ThemeApiErrorToast(themeFragment));
                                }
                                themeFragment.isFirstLoad = false;
                                // The no-internet toast appears only while the main pager shows
                                // page 0, and this check needs a MainActivity host.
                                if (!Utils.isNetworkAvailable(themeFragment.getContext()) && ((ActivityMainBinding) ((MainActivity) themeFragment.requireActivity()).binding).vpMain.getCurrentItem() == 0) {
                                    themeFragment.showToast(R.string.error_internet);
                                }
                                try {
                                    // The monitor is built once with a ThemeNetworkCallback and
                                    // kept on the fragment, so later true values reuse it.
                                    if (themeFragment.networkMonitor == null) {
                                        themeFragment.networkMonitor = new NetworkMonitor(themeFragment.requireContext(), new ThemeNetworkCallback(themeFragment));
                                    }
                                    if (themeFragment.getContext() != null) {
                                        themeFragment.networkMonitor.register();
                                        return;
                                    }
                                    return;
                                } catch (Exception e) {
                                    Timber.e(e);
                                    return;
                                }
                            } else {
                                if (themeFragment.networkMonitor != null && themeFragment.getContext() != null) {
                                    themeFragment.networkMonitor.register();
                                }
                                return;
                            }
                        } catch (Exception e2) {
                            Timber.e(e2);
                            return;
                        }
                    } else {
                        try {
                            if (themeFragment.networkMonitor != null && themeFragment.getContext() != null) {
                                NetworkMonitor networkMonitor = themeFragment.networkMonitor;
                                try {
                                    // Unregistering goes straight to the monitor's
                                    // ConnectivityManager. A throw, such as for a callback that is
                                    // not currently registered, is only logged at debug level.
                                    networkMonitor.connectivityManager.unregisterNetworkCallback(networkMonitor.callback);
                                } catch (Exception e) {
                                    Timber.d(e);
                                }
                                return;
                            }
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                } else {
                    return;
                }
            case 1:
                // Unlike case 0, the value is cast without a type check, so it must be a non-null
                // Boolean; false does nothing.
                if (((Boolean) obj).booleanValue()) {
                    if (((ThemeViewModel) themeFragment.viewModel).dataDetailTheme.getValue() != null) {
                        String detailThemeId = ((ThemeViewModel) themeFragment.viewModel).dataDetailTheme.getValue();
                        // Example: category "Live" maps to i = 1 and keeps STYLE_1, while a name
                        // outside All, Live, Other and White leaves i = -1 and selects STYLE_2.
                        // The switch on a String needs selectedCategory to be non-null.
                        String category = themeFragment.selectedCategory;
                        switch (category) {
                            case "All":
                                i = 0;
                                break;
                            case "Live":
                                i = 1;
                                break;
                            case "Other":
                                i = 2;
                                break;
                            case "White":
                                i = 3;
                                break;
                            default:
                                break;
                        }
                        // Built-in categories use the first download style, the rest the second.
                        switch (i) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                break;
                            default:
                                style_download = DialogDetailTheme.STYLE_DOWNLOAD.STYLE_2;
                                break;
                        }
                        // After this call, the id and nextScreen are reset whether or not an id
                        // was present, so a repeated true does not show the same id again.
                        themeFragment.showDetailThemeDialog("key_theme_normal", detailThemeId, style_download);
                    }
                    ((ThemeViewModel) themeFragment.viewModel).dataDetailTheme.setValue(null);
                    ((ThemeViewModel) themeFragment.viewModel).nextScreen.setValue(false);
                    return;
                }
                return;
            case 2:
                ArrayList arrayList = (ArrayList) obj;
                // arrayList2 is the fragment's own allThemes list, so the additions below change
                // it in place.
                ArrayList arrayList2 = themeFragment.allThemes;
                // The raw list is forwarded to mainViewModel before the attachment check, so it is
                // posted even when the fragment is detached.
                themeFragment.mainViewModel.themesLiveData.postValue(arrayList);
                if (themeFragment.getActivity() != null && themeFragment.isAdded()) {
                    themeFragment.binding.progressLoading.setVisibility(View.GONE);
                    // On the first load every theme is copied in; after that, only themes not
                    // already present, by equals, are appended. Example: allThemes [A, B] and
                    // incoming [B, C] leave a copy [C], giving [A, B, C]. An empty incoming list
                    // leaves both the list and the screen as they were.
                    if (arrayList2.size() == 0) {
                        arrayList2.addAll(arrayList);
                        // Category All shows the whole list; any other category goes through
                        // filterThemes.
                        if (themeFragment.selectedCategory.equals("All")) {
                            themeFragment.updateThemeList(arrayList2);
                        } else {
                            themeFragment.filterThemes();
                        }
                    } else if (arrayList.size() != 0) {
                        ArrayList arrayList3 = new ArrayList<>(arrayList);
                        arrayList3.removeAll(arrayList2);
                        arrayList2.addAll(arrayList3);
                        if (themeFragment.selectedCategory.equals("All")) {
                            themeFragment.updateThemeList(arrayList2);
                        } else {
                            themeFragment.filterThemes();
                        }
                    }
                    // A pending category index other than -1 is applied in preference to a pending
                    // theme id. This runs after every attached update, even an empty one.
                    if (themeFragment.pendingCategoryIndex != -1) {
                        themeFragment.applyPendingCategory();
                    } else {
                        themeFragment.applyPendingTheme();
                    }
                }
                return;
            case 3:
                if (obj instanceof Integer) {
                    // The index is stored first so that, if themes have not arrived yet, case 2
                    // applies it after the first list loads.
                    themeFragment.pendingCategoryIndex = ((Integer) obj).intValue();
                    if (themeFragment.allThemes.size() != 0) {
                        themeFragment.applyPendingCategory();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                if (obj instanceof Integer) {
                    // Like case 3, the id waits in pendingThemeId until allThemes has entries.
                    themeFragment.pendingThemeId = ((Integer) obj).intValue();
                    if (themeFragment.allThemes.size() != 0) {
                        themeFragment.applyPendingTheme();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                ArrayList<MyTheme> arrayList4 = (ArrayList) obj;
                MyThemeAdapter myThemeAdapter = themeFragment.myThemeAdapter;
                // The adapter takes the emitted list itself rather than a copy, then resizes its
                // layout for the new count and rebinds everything.
                myThemeAdapter.themes = arrayList4;
                myThemeAdapter.refreshLayout(arrayList4.size());
                myThemeAdapter.notifyDataSetChanged();
                // The empty state is updated only while the preview list is visible.
                if (themeFragment.binding.rcvFontsPreview.getVisibility() == View.VISIBLE) {
                    if (themeFragment.myThemeAdapter.getItemCount() != 0) {
                        isEmpty = false;
                    }
                    themeFragment.updateEmptyState(isEmpty);
                }
                // The flag set in case 6 waits for the first non-empty list. The first theme is
                // then opened as JSON with STYLE_2, and the flag clears even when no context is
                // available to show it.
                if (arrayList4.size() > 0 && themeFragment.isAdPending) {
                    MyTheme myTheme = (MyTheme) arrayList4.get(0);
                    if (themeFragment.getContext() != null) {
                        themeFragment.showDetailThemeDialog("key_my_theme", Utils.toJson(myTheme), DialogDetailTheme.STYLE_DOWNLOAD.STYLE_2);
                    }
                    themeFragment.isAdPending = false;
                    return;
                }
                return;
            case 6:
                // The value itself is ignored. The flag is set before loadMyThemes so that a
                // my-theme update reaching case 5 afterwards opens a dialog.
                themeFragment.isAdPending = true;
                themeFragment.mainViewModel.loadMyThemes();
                CategoryThemeAdapter categoryThemeAdapter = themeFragment.categoryAdapter;
                if (categoryThemeAdapter != null) {
                    // Selects the last category, for example index 4 of 5; a null adapter skips
                    // this.
                    categoryThemeAdapter.selectCategory(categoryThemeAdapter.categories.size() - 1);
                    return;
                }
                return;
            case 7:
                if (obj instanceof ThumbKeyboard) {
                    ThemeAdapter themeAdapter = themeFragment.themeAdapter;
                    ThumbKeyboard thumbKeyboard = (ThumbKeyboard) obj;
                    // Items are searched linearly by id. The match and the incoming item are both
                    // marked downloaded, and that row is refreshed with the incoming item as
                    // payload.
                    while (index < themeAdapter.items.size()) {
                        ThumbKeyboard thumbKeyboard2 = themeAdapter.items.get(index);
                        if (thumbKeyboard2.getId() == thumbKeyboard.getId()) {
                            thumbKeyboard2.setDownloaded(true);
                            thumbKeyboard.setDownloaded(true);
                            themeAdapter.notifyItemChanged(index, thumbKeyboard);
                            return;
                        }
                        index++;
                    }
                    // With no id match, the incoming item is still marked and position 0 is
                    // notified.
                    thumbKeyboard.setDownloaded(true);
                    themeAdapter.notifyItemChanged(0, thumbKeyboard);
                    return;
                }
                return;
            case 8:
                // The emitted value is ignored.
                themeFragment.refreshThemes();
                return;
            case 9:
                if (obj instanceof Boolean) {
                    Boolean bool = (Boolean) obj;
                    if (bool.booleanValue()) {
                        // On true, the applied id is read from Hawk storage and given to both
                        // adapters: MyThemeAdapter rebinds every row, and ThemeAdapter gets it
                        // through setSelectedId. False or non-Boolean values change nothing.
                        String appliedThemeId = (String) Hawk.get("HAWK_ID_THEME_APPLY");
                        themeFragment.appliedThemeId = appliedThemeId;
                        MyThemeAdapter myThemeAdapter2 = themeFragment.myThemeAdapter;
                        myThemeAdapter2.appliedId = appliedThemeId;
                        myThemeAdapter2.notifyDataSetChanged();
                        themeFragment.themeAdapter.setSelectedId(themeFragment.appliedThemeId);
                        return;
                    }
                    return;
                }
                return;
            default:
                // obj must be non-null. Only the class-name string that ThemeCallbacks posts for
                // an upgrade click passes, and other values are ignored.
                if (obj.equals("com.telrotro.fonts.ui.main.theme.ThemeFragment")) {
                    // As in ThemeCallbacks, a my-theme key takes priority and always uses STYLE_2.
                    // A normal title gets its style from the same category mapping as case 1.
                    String pendingKey = themeFragment.pendingKey;
                    if (pendingKey != null) {
                        themeFragment.showDetailThemeDialog("key_my_theme", pendingKey, DialogDetailTheme.STYLE_DOWNLOAD.STYLE_2);
                        return;
                    }
                    String pendingTitle = themeFragment.pendingTitle;
                    if (pendingTitle != null) {
                        String category = themeFragment.selectedCategory;
                        switch (category) {
                            case "All":
                                i = 0;
                                break;
                            case "Live":
                                i = 1;
                                break;
                            case "Other":
                                i = 2;
                                break;
                            case "White":
                                i = 3;
                                break;
                            default:
                                break;
                        }
                        switch (i) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                break;
                            default:
                                style_download = DialogDetailTheme.STYLE_DOWNLOAD.STYLE_2;
                                break;
                        }
                        themeFragment.showDetailThemeDialog("key_theme_normal", pendingTitle, style_download);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
