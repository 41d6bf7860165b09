/*
 * Routes LiveData values into a CustomThemeFragment, with caseId picking one of thirteen branches
 * (cases 0 to 11 plus a default for any other id), so one Observer class can serve many streams.
 * Most branches write the value into the fragment's theme and then refresh the matching part of
 * the keyboardPreview binding. Others drive the save flow (thumbnail path, save result, closing
 * the save dialog) or reset the editor for a new theme. The value arrives as Object and each
 * branch casts it to the type its stream should carry, so pairing a caseId with the wrong LiveData
 * throws a ClassCastException.
 */
package com.telrotro.fonts.ui.main.customtheme;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.ColorText;
import com.telrotro.fonts.data.model.MyTheme;
import com.telrotro.fonts.databinding.FragmentCustomThemeBinding;

import java.util.ArrayList;

public final class CustomThemeChangeListener implements Observer
{
    /**
     * Fixed at construction; it selects which branch of onChanged handles every value this
     * observer receives.
     */
    public final int caseId;
    public final CustomThemeFragment fragment;
    
    public CustomThemeChangeListener(CustomThemeFragment customThemeFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = customThemeFragment;
    }
    
    @Override
    public final void onChanged(Object o) {
        final int caseId = this.caseId;
        switch (caseId) {
            case 0: {
                final CustomThemeFragment fragment = this.fragment;
                // The empty-string value closes the save dialog without storing anything. Any
                // other value is taken as the thumbnail path, written to the theme before the
                // theme is inserted.
                if (o == "") {
                    fragment.dismissSaveDialog();
                }
                else {
                    fragment.theme.setLinkThumb((String)o);
                    final CustomThemeViewModel viewModel = fragment.viewModel;
                    // Insertion is asynchronous; its completion is reported through
                    // CustomThemeCompletableObserver on the view model, not in this method.
                    viewModel.themeRepository.addMyThemeToRoom(fragment.theme).subscribe(new CustomThemeCompletableObserver(viewModel));
                }
                return;
            }
            case 1: {
                // The fragment now holds this same list object, so later changes to the list are
                // seen by both.
                this.fragment.themes = (ArrayList<MyTheme>) o;
                return;
            }
            case 2: {
                final CustomThemeFragment fragment = this.fragment;
                // The same int sets the stored blur percentage and the live preview's blur radius,
                // so a value of 40 gives radius 40 in the preview.
                fragment.theme.setPercentBlur((int) o);
                ((FragmentCustomThemeBinding)fragment.binding).keyboardPreview.setBlurRadius((int) o);
                return;
            }
            case 3: {
                this.fragment.theme.setVolumeSound((float) o);
                return;
            }
            case 4: {
                final CustomThemeFragment fragment = this.fragment;
                fragment.dismissSaveDialog();
                // A true result with an attached activity counts as a completed save. isLeaving is
                // set before onBackPressed so it is already true while the back press is handled,
                // and the main view model is then told the saved themes changed. False re-enables
                // renaming and shows the invalid-name toast.
                if (fragment.getActivity() != null && (boolean)o) {
                    fragment.isLeaving = true;
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().onBackPressed();
                    }
                    // Posted after the back press; postValue delivers it later on the main thread.
                    fragment.mainViewModel.updateSavedMyTheme.postValue(true);
                } else {
                    fragment.canRename = true;
                    fragment.showToast(R.string.name_invalid);
                }
                return;
            }
            case 5: {
                final CustomThemeFragment fragment = this.fragment;
                // Worked example: if the last action was 1500 ms ago, the dialog closes at once.
                // If it was 300 ms ago, the close is delayed a full further 1000 ms, so the dialog
                // stays up about 1300 ms in total.
                if (System.currentTimeMillis() - fragment.lastActionTime > 1000L) {
                    fragment.dismissSaveDialog();
                    return;
                }
                // Keep the save dialog visible for at least a second
                new Handler(Looper.getMainLooper()).postDelayed(() -> fragment.dismissSaveDialog(), 1000L);
                return;
            }
            case 6: {
                // Values that are not strings are ignored, so no save starts for them.
                if (o instanceof String) {
                    this.fragment.saveNewTheme((String)o);
                }
                return;
            }
            case 7: {
                if (o instanceof Boolean) {
                    final CustomThemeFragment fragment = this.fragment;
                    // Returns before touching the binding or the view model when the fragment has
                    // no activity.
                    if (fragment.getActivity() == null) {
                        return;
                    }
                    fragment.canRename = true;
                    fragment.isLeaving = false;
                    // A fresh MyTheme discards all edits. The preview is given the same object, so
                    // the setter branches below and the preview keep sharing it.
                    fragment.theme = new MyTheme();
                    ((FragmentCustomThemeBinding)fragment.binding).keyboardPreview.setMyTheme(fragment.theme);
                    ((FragmentCustomThemeBinding)fragment.binding).viewPager.setCurrentItem(0, false);
                    ((FragmentCustomThemeBinding)fragment.binding).bottomNavigation.selectItem(0, false);
                    final MutableLiveData<Boolean> data = fragment.mainViewModel.updateNewCustomTheme;
                    final Boolean none = Boolean.TRUE;
                    // The same TRUE signals a new custom theme on four streams of the main view
                    // model.
                    data.postValue(none);
                    fragment.mainViewModel.updateNewApplyNewTheme.postValue(none);
                    fragment.mainViewModel.updateNewApplyMyTheme.postValue(none);
                    fragment.mainViewModel.updateNewBackgroundSelected.postValue(none);
                }
                return;
            }
            case 8: {
                final CustomThemeFragment fragment = this.fragment;
                // A background change needs the background redrawn and the keys rebuilt, whereas a
                // button change (case 9) only rebuilds the keys.
                fragment.theme.setBackground((String)o);
                ((FragmentCustomThemeBinding)fragment.binding).keyboardPreview.setBackground();
                ((FragmentCustomThemeBinding)fragment.binding).keyboardPreview.setUpDataKey();
                return;
            }
            case 9: {
                final CustomThemeFragment fragment = this.fragment;
                fragment.theme.setButton((String)o);
                ((FragmentCustomThemeBinding)fragment.binding).keyboardPreview.setUpDataKey();
                return;
            }
            case 10: {
                final CustomThemeFragment fragment = this.fragment;
                // Text colors only need the key colors reapplied, not the background or the key
                // layout.
                fragment.theme.setColorText((ColorText)o);
                ((FragmentCustomThemeBinding)fragment.binding).keyboardPreview.setViewColorKey();
                return;
            }
            case 11: {
                final CustomThemeFragment fragment = this.fragment;
                fragment.theme.setEffect((String)o);
                ((FragmentCustomThemeBinding)fragment.binding).keyboardPreview.setEffectKey();
                return;
            }
            // Any caseId above 11 lands here, and the value is treated as the sound name.
            default: {
                final CustomThemeFragment fragment = this.fragment;
                fragment.theme.setSound((String)o);
                // Feedback playback is best-effort: any exception from giveFeedback is swallowed,
                // so the sound choice stays stored in the theme.
                try {
                    ((FragmentCustomThemeBinding)fragment.binding).keyboardPreview.giveFeedback();
                }
                catch (final Exception ex) {}
                return;
            }
        }
    }
}
