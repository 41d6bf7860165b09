/*
 * Shows and edits keyboard and app settings. Each toggle is mirrored in a boolean field, an on/off
 * icon in the binding and a stored preference. initFragment creates TinyDB and takes the
 * activity's resources, then loadSettings reads every value from App prefs and TinyDB and pushes
 * it to the views, and then one SettingClickListener with its own kind is attached to each view.
 * EventBus subscriptions last from onAttach to onDetach and reload settings or start the
 * keyboard-language flow when other parts of the app post events.
 */
package com.telrotro.fonts.ui.main.setting;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.android.inputmethod.latinh.settings.Settings;
import com.android.inputmethodcommon.InputMethodSettingsImpl;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.ChangeStatusSoundKeyBoard;
import com.telrotro.fonts.common.models.evenbus.ChangeSettingEvent;
import com.telrotro.fonts.common.models.evenbus.OpenLanguageEvent;
import com.telrotro.fonts.common.models.evenbus.OpenSettingsLanguageEvent;
import com.telrotro.fonts.data.local.TinyDB;
import com.telrotro.fonts.databinding.FragmentSettingBinding;
import com.telrotro.fonts.ui.base.BaseBindingFragment;

import company.librate.RateDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class SettingFragment extends BaseBindingFragment<FragmentSettingBinding, SettingViewModel> implements
        ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * The first three of these toggle states are persisted through Settings or App prefs, the last
     * three through TinyDB. loadSettings fills them and SettingClickListener flips them.
     */
    public boolean keyPressSoundEnabled;
    public boolean vibrationEnabled;
    public boolean keyPreviewPopupEnabled;
    public boolean suggestWordEnabled;
    public boolean showSpecialOnKey;
    public boolean showRowNumber;

    /**
     * Set in initFragment, or by the OpenSettingsLanguageEvent handler if it is still null when
     * that event arrives.
     */
    public InputMethodManager inputMethodManager;
    /**
     * Stays null until initFragment runs with an activity. loadSettings and the sound-status
     * handler check it before reading the key-press sound setting.
     */
    public Resources resources;
    /**
     * Created only in initFragment; loadSettings reads tinyDb.preferences, so it must exist before
     * any reload.
     */
    public TinyDB tinyDb;
    /**
     * Assigned by click kind 0 and dismissed in onPause.
     */
    public RateDialog rateDialog;

    /**
     * registerForActivityResult has to be called before the fragment is created, which is why it
     * sits in a field initializer rather than a click handler.
     */
    public final ActivityResultLauncher<Intent> languageLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultHandler(this));



    @Override
    public final int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public final Class<SettingViewModel> getViewModelClass() {
        return SettingViewModel.class;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registration follows attachment. A sticky event posted earlier is delivered as soon as
        // register runs.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onMessageEvent(ChangeSettingEvent event) {
        if (event.isChange()) {
            loadSettings();
        }
    }

    /**
     * After handling, the sticky event is removed so that later registrations do not replay it.
     * This happens only when isStatusChange is true, and the event is removed even if resources
     * was still null and nothing was updated.
     */
    @Subscribe(sticky = true)
    public void onEvent(ChangeStatusSoundKeyBoard event) {
        if (event.isStatusChange()) {
            if (resources != null) {
                keyPressSoundEnabled = Settings.readKeypressSoundEnabled(App.getInstance().prefs, resources);
                setKeyPressSoundEnabled(keyPressSoundEnabled);
            }
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Subscribe(sticky = true)
    public void onMessageEvent(OpenSettingsLanguageEvent event) {
        // Drop every pending sticky event
        EventBus.getDefault().removeAllStickyEvents();
        // The stickies are cleared before isOpen is checked. So this event is not replayed on the
        // next register, even when isOpen is false.
        if (event.isOpen()) {
            if (inputMethodManager == null) {
                // getContext is non-null here because the fragment is registered only while
                // attached.
                inputMethodManager = (InputMethodManager) getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            }
            // Same steps as click kind 7.
            scheduleMainActivityTask();
            EventBus.getDefault().post(new OpenLanguageEvent(true));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        Timber.d("devlog: ");
        // A rate dialog left open is closed when the fragment leaves the foreground.
        if (rateDialog != null && rateDialog.isShowing()) {
            rateDialog.dismiss();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Timber.d("devlog: ");
        // The loading view is hidden one second after every resume, not only the first one.
        new Handler(Looper.getMainLooper()).postDelayed(new HideSettingsRunnable(this), 1000);
    }

    @Override
    public final void setupObservers() {
        // The only observer work here is refreshing the premium row's visibility.
        updateViewVisibility();
    }

    @Override
    public final void initFragment(Bundle savedInstanceState) {
        // Everything that needs the activity is set up only inside this guard.
        if (getActivity() != null) {
            getContext();
            tinyDb = new TinyDB();
            inputMethodManager = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            InputMethodSettingsImpl.getMyImi(getActivity(), inputMethodManager);
            resources = getActivity().getResources();
            // key_is_rate is set in RateListener once a rating is confirmed. After that the
            // rate button stays hidden.
            if (App.getInstance().prefs.getBoolean("key_is_rate", false)) {
                binding.btnRate.setVisibility(View.GONE);
            }
        }
        // Must come after tinyDb is created, because loadSettings reads its preferences.
        loadSettings();
        binding.btnKeyboardLanguage.setOnClickListener(new SettingClickListener(this, 7));
        binding.btnAppLanguage.setOnClickListener(new SettingClickListener(this, 13));
        // Vibration uses kind 14, which SettingClickListener handles in its default branch.
        binding.imgVibration.setOnClickListener(new SettingClickListener(this, 14));
        binding.imgSound.setOnClickListener(new SettingClickListener(this, 1));
        binding.imgPopup.setOnClickListener(new SettingClickListener(this, 2));
        binding.imgSuggestWord.setOnClickListener(new SettingClickListener(this, 3));
        binding.imgSpecialOnKey.setOnClickListener(new SettingClickListener(this, 4));
        binding.imgRowNumber.setOnClickListener(new SettingClickListener(this, 5));
        binding.btnInputType.setOnClickListener(new SettingClickListener(this, 6));
        binding.btnRate.setOnClickListener(new SettingClickListener(this, 0));
        binding.btnFeedback.setOnClickListener(new SettingClickListener(this, 8));
        binding.btnPolicy.setOnClickListener(new SettingClickListener(this, 9));
        binding.btnShare.setOnClickListener(new SettingClickListener(this, 10));
        binding.layoutPremium.setOnClickListener(new SettingClickListener(this, 11));
        binding.btnPremium.setOnClickListener(new SettingClickListener(this, 12));
        updateViewVisibility();
    }

    /**
     * Used both when loading and on clicks, so loading also writes the current value back to
     * Settings.
     */
    public final void setKeyPressSoundEnabled(boolean value) {
        keyPressSoundEnabled = value;
        binding.imgSound.setImageResource(value ? R.drawable.ic_toogle_on : R.drawable.ic_toogle_off);
        Settings.setKeyPressSoundEnabled(App.getInstance().prefs, resources, value);
    }

    public final void setVibrationEnabled(boolean value) {
        Timber.d("DEV changeSwVibration++++ " + value);
        vibrationEnabled = value;
        binding.imgVibration.setImageResource(value ? R.drawable.ic_toogle_on : R.drawable.ic_toogle_off);
        Settings.setVibrationEnabled(App.getInstance().prefs, resources, value);
    }

    /**
     * Unlike the other two setters, this one writes to App prefs directly under popup_on instead
     * of going through Settings.
     */
    public final void setKeyPreviewPopupEnabled(boolean value) {
        keyPreviewPopupEnabled = value;
        binding.imgPopup.setImageResource(value ? R.drawable.ic_toogle_on : R.drawable.ic_toogle_off);
        App.getInstance().prefs.edit().putBoolean("popup_on", value).apply();
    }

    public final void updateViewVisibility() {
        // isPremium belongs to the base class. A non-premium user sees both the premium row and
        // the premium button, a premium user sees neither.
        if (isPremium) {
            binding.layoutPremium.setVisibility(View.GONE);
            binding.btnPremium.setVisibility(View.GONE);
        } else {
            binding.layoutPremium.setVisibility(View.VISIBLE);
            binding.btnPremium.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads every toggle, then pushes each value to its icon and writes it back to storage
     * unchanged. With no stored TinyDB keys the result is suggest word on, special-on-key on and
     * row number off.
     */
    public final void loadSettings() {
        if (resources != null) {
            keyPressSoundEnabled = Settings.readKeypressSoundEnabled(App.getInstance().prefs, resources);
            setKeyPressSoundEnabled(keyPressSoundEnabled);
        }
        vibrationEnabled = Settings.readVibrationEnabled(App.getInstance().prefs, resources);
        keyPreviewPopupEnabled = Settings.readKeyPreviewPopupEnabled(App.getInstance().prefs, resources);
        suggestWordEnabled = tinyDb.preferences.getBoolean("is_show_suggest_word", true);
        showRowNumber = tinyDb.preferences.getBoolean("KEY_IS_SHOW_ROW_NUMBER", false);
        showSpecialOnKey = tinyDb.preferences.getBoolean("KEY_IS_SHOW_SPECIAL_ON_KEY", true);
        setKeyPressSoundEnabled(keyPressSoundEnabled);
        setVibrationEnabled(vibrationEnabled);
        setKeyPreviewPopupEnabled(keyPreviewPopupEnabled);

        suggestWordEnabled = suggestWordEnabled;
        // The TinyDB toggles are applied inline rather than through setters, with the same field,
        // icon and key steps as SettingClickListener cases 3 to 5.
        binding.imgSuggestWord.setImageResource(suggestWordEnabled ? R.drawable.ic_toogle_on : R.drawable.ic_toogle_off);
        tinyDb.putBoolean("is_show_suggest_word", suggestWordEnabled);
        showSpecialOnKey = showSpecialOnKey;
        binding.imgSpecialOnKey.setImageResource(showSpecialOnKey ? R.drawable.ic_toogle_on : R.drawable.ic_toogle_off);
        tinyDb.putBoolean("KEY_IS_SHOW_SPECIAL_ON_KEY", showSpecialOnKey);
        showRowNumber = showRowNumber;
        binding.imgRowNumber.setImageResource(showRowNumber ? R.drawable.ic_toogle_on : R.drawable.ic_toogle_off);
        tinyDb.putBoolean("KEY_IS_SHOW_ROW_NUMBER", showRowNumber);
    }
}
