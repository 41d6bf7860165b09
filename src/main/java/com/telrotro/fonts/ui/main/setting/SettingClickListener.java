/*
 * Turns each click on the settings screen into one action, chosen by the kind fixed at
 * construction; SettingFragment creates one listener per view in initFragment. Toggle kinds flip a
 * boolean on the fragment, swap the on/off icon and persist the new value, either through the
 * fragment's setters or directly to TinyDB. The other kinds open a dialog, a screen, an email, a
 * share sheet or the premium flow, and many of them first call scheduleMainActivityTask or
 * notifyMainActivity on the fragment. Every case returns on its own, so no case falls into the
 * next.
 */
package com.telrotro.fonts.ui.main.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.evenbus.OpenLanguageEvent;
import com.telrotro.fonts.ui.applanguage.AppLanguageActivity;
import com.telrotro.fonts.ui.dialog.DialogInputType;
import com.telrotro.fonts.ui.policy.PolicyActivity;
import com.telrotro.fonts.util.Utils;
import com.telrotro.fonts.util.UtilsKt;

import company.librate.RateDialog;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import org.greenrobot.eventbus.EventBus;

// Click handler for the rows of the settings screen; kind selects the action.
public final class SettingClickListener implements View.OnClickListener {
    /**
     * Values 0 to 13 pick the matching cases below. Any other value takes the default branch,
     * including the 14 that initFragment uses for the vibration toggle.
     */
    public final int kind;
    /**
     * Every case reads or writes this fragment's fields, binding or view model, so its view must
     * be bound before a click arrives.
     */
    public final SettingFragment fragment;

    public SettingClickListener(SettingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // Example: kind 3 with suggestWordEnabled true sets the field to false, shows
        // ic_toogle_off and stores false under is_show_suggest_word.
        switch (kind) {
            case 0: {
                SettingFragment fragment = this.fragment;
                fragment.scheduleMainActivityTask();
                Context context = fragment.getContext();
                String appName = fragment.getString(R.string.app_name_fonts);
                fragment.getString(R.string.email_support);
                RateListener listener = new RateListener(fragment);
                // The cast requires the fragment's context to be Hilt's FragmentContextWrapper;
                // any other context class makes it throw ClassCastException.
                ViewComponentManager.FragmentContextWrapper wrapper = (ViewComponentManager.FragmentContextWrapper) context;
                // Stored on the fragment so that onPause can dismiss it if it is still showing.
                fragment.rateDialog = new RateDialog(wrapper, appName, listener);
                // The dialog is always built, but Utils.isActivityAlive decides whether it is
                // shown.
                if (Utils.isActivityAlive(fragment.getActivity())) {
                    fragment.rateDialog.show();
                }
                return;
            }
            case 1: {
                SettingFragment fragment = this.fragment;
                // The setter updates the field, the icon and the stored preference together.
                fragment.setKeyPressSoundEnabled(!fragment.keyPressSoundEnabled);
                return;
            }
            case 2: {
                SettingFragment fragment = this.fragment;
                fragment.setKeyPreviewPopupEnabled(!fragment.keyPreviewPopupEnabled);
                return;
            }
            case 3: {
                SettingFragment fragment = this.fragment;
                // Cases 3 to 5 do the setter's work inline: field, icon, then TinyDB key. These
                // keys are the ones loadSettings reads, with defaults true, true and false for
                // suggest word, special-on-key and row number.
                boolean enabled = !fragment.suggestWordEnabled;
                fragment.suggestWordEnabled = enabled;
                fragment.binding.imgSuggestWord.setImageResource(enabled ? R.drawable.ic_toogle_on : R.drawable.ic_toogle_off);
                fragment.tinyDb.putBoolean("is_show_suggest_word", enabled);
                return;
            }
            case 4: {
                SettingFragment fragment = this.fragment;
                boolean enabled = !fragment.showSpecialOnKey;
                fragment.showSpecialOnKey = enabled;
                fragment.binding.imgSpecialOnKey.setImageResource(enabled ? R.drawable.ic_toogle_on : R.drawable.ic_toogle_off);
                fragment.tinyDb.putBoolean("KEY_IS_SHOW_SPECIAL_ON_KEY", enabled);
                return;
            }
            case 5: {
                SettingFragment fragment = this.fragment;
                boolean enabled = !fragment.showRowNumber;
                fragment.showRowNumber = enabled;
                fragment.binding.imgRowNumber.setImageResource(enabled ? R.drawable.ic_toogle_on : R.drawable.ic_toogle_off);
                fragment.tinyDb.putBoolean("KEY_IS_SHOW_ROW_NUMBER", enabled);
                return;
            }
            case 6: {
                SettingFragment fragment = this.fragment;
                fragment.notifyMainActivity();
                // Same FragmentContextWrapper cast requirement as in case 0.
                ViewComponentManager.FragmentContextWrapper context = (ViewComponentManager.FragmentContextWrapper) fragment.getContext();
                Dialog dialog = new DialogInputType(context);
                if (Utils.isActivityAlive(fragment.getActivity())) {
                    dialog.show();
                }
                return;
            }
            case 7:
                this.fragment.scheduleMainActivityTask();
                // Whoever subscribes to OpenLanguageEvent opens the keyboard-language screen.
                // SettingFragment posts the same event from its OpenSettingsLanguageEvent handler.
                EventBus.getDefault().post(new OpenLanguageEvent(true));
                return;
            case 8: {
                SettingFragment fragment = this.fragment;
                fragment.scheduleMainActivityTask();
                try {
                    if (fragment.getContext() != null) {
                        // SENDTO with mailto data limits the chooser to email apps. The recipient
                        // comes from a string resource.
                        final Intent data = new Intent("android.intent.action.SENDTO");
                        data.setType("text/email");
                        data.setData(Uri.parse("mailto:"));
                        data.putExtra("android.intent.extra.EMAIL", new String[]{fragment.getContext().getString(R.string.email_support)});
                        // The subject reads "App Report", then the package name, a fixed version
                        // label, the device manufacturer, the model and "Android" with the SDK
                        // level, for example "Android 34".
                        data.putExtra("android.intent.extra.SUBJECT", "App Report " + fragment.getContext().getPackageName() + " - version 6.6.37 - "
                                + Build.MANUFACTURER + " - " + Build.MODEL + " - Android " + Build.VERSION.SDK_INT);
                        // If no app handles the intent, startActivity throws
                        // ActivityNotFoundException and the catch below absorbs it, so the click
                        // has no visible effect.
                        fragment.startActivity(data);
                    }
                } catch (final Exception ex) {
                }
                return;
            }
            case 9: {
                SettingFragment fragment = this.fragment;
                fragment.scheduleMainActivityTask();
                // Checked first, so that the Intent is only built with a non-null activity.
                if (fragment.getActivity() != null) {
                    final FragmentActivity activity = fragment.getActivity();
                    fragment.startActivity(new Intent(activity, PolicyActivity.class));
                }
                return;
            }
            case 10: {
                SettingFragment fragment = this.fragment;
                fragment.scheduleMainActivityTask();
                // Same FragmentContextWrapper cast requirement as in case 0.
                Utils.shareApp((ViewComponentManager.FragmentContextWrapper) fragment.getContext());
                return;
            }
            case 11: {
                SettingFragment fragment = this.fragment;
                fragment.scheduleMainActivityTask();
                // Cases 11 and 12 both post this fragment's class name as the source of the
                // premium request. Observers of openPremiumFrom receive it on the main thread.
                fragment.mainViewModel.openPremiumFrom.postValue("com.telrotro.fonts.ui.main.setting.SettingFragment");
                return;
            }
            case 12: {
                SettingFragment fragment = this.fragment;
                UtilsKt.preventDoubleClick(it, 500L);
                fragment.mainViewModel.openPremiumFrom.postValue("com.telrotro.fonts.ui.main.setting.SettingFragment");
                return;
            }
            case 13: {
                SettingFragment fragment = this.fragment;
                final FragmentActivity activity = fragment.getActivity();
                // start_from_setting marks where the language screen was opened from. Launching
                // through languageLauncher routes its result to ActivityResultHandler.
                Intent intent = new Intent(activity, AppLanguageActivity.class);
                intent.putExtra("start_from_setting", true);
                fragment.languageLauncher.launch(intent);
                return;
            }
            default: {
                SettingFragment fragment = this.fragment;
                // Reached by kind 14 from imgVibration; the setter flips vibration and persists it
                // through Settings.
                fragment.setVibrationEnabled(!fragment.vibrationEnabled);
                return;
            }
        }
    }

}
