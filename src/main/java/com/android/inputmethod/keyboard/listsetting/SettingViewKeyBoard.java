/*
 * Provides the in-keyboard settings panel: a grid of tiles built from ItemSettingKeyBoard models
 * and shown by SettingsViewKbAdapter. After inflation it reads the current toggle states from
 * preferences, builds the tile list, and lays it out with 4 columns in portrait and 6 otherwise.
 * Taps arrive in settingKbClick with the tile's string id. Toggle tiles flip a cached flag, update
 * their tile, persist the value and post a ChangeSettingEvent. Other tiles hide the keyboard and
 * open a settings screen, or act on LatinIME, so setLatinIME must be called before those taps.
 * While attached, the panel listens on EventBus; a MessageEvent of type 11 updates the premium
 * flag and rebuilds the list.
 */
package com.android.inputmethod.keyboard.listsetting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.latinh.LatinIME;
import com.android.inputmethod.latinh.settings.Settings;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.ItemSettingKeyBoard;
import com.telrotro.fonts.common.models.evenbus.ChangeSettingEvent;
import com.telrotro.fonts.common.models.evenbus.MessageEvent;
import com.telrotro.fonts.data.local.MySharePreferences;
import com.telrotro.fonts.data.local.TinyDB;
import com.telrotro.fonts.interfaces.IResultVisibilityViewSettings;
import com.telrotro.fonts.interfaces.ISettingsViewClick;
import com.telrotro.fonts.util.CommonUtil;
import com.telrotro.fonts.util.Utils;
import com.renmerel.spark.billing.BillingManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class SettingViewKeyBoard extends LinearLayout implements ISettingsViewClick {

    /**
     * Told whether the panel is visible on every visibility change.
     */
    private IResultVisibilityViewSettings iActionShowListener;

    /**
     * mPrefs and mRes are assigned in initView, and getStatusView reads settings through both.
     */
    private SharedPreferences mPrefs;
    private Resources mRes;
    /**
     * Cached toggle states; getStatusView reloads them and settingKbClick flips them.
     */
    private boolean isVibration, isSound, isShowSpecialKey, isShowRowNumber;
    /**
     * Premium status; when it is true, the ads tile is left out of the list.
     */
    private boolean isPro;
    /**
     * Tile models replaced by initListSettings; the setView methods change these same instances
     * and pass them to the adapter, so they must be the objects in the adapter's list.
     */
    private ItemSettingKeyBoard theme = new ItemSettingKeyBoard();
    private ItemSettingKeyBoard fonts = new ItemSettingKeyBoard();
    private ItemSettingKeyBoard vibrate = new ItemSettingKeyBoard();
    private ItemSettingKeyBoard sound = new ItemSettingKeyBoard();
    private ItemSettingKeyBoard language = new ItemSettingKeyBoard();
    private ItemSettingKeyBoard ads = new ItemSettingKeyBoard();
    private ItemSettingKeyBoard more = new ItemSettingKeyBoard();
    private ItemSettingKeyBoard specialKey = new ItemSettingKeyBoard();
    private ItemSettingKeyBoard numberRow = new ItemSettingKeyBoard();
    private ItemSettingKeyBoard floatingKb = new ItemSettingKeyBoard();

    private RecyclerView rcvSettings;
    private TinyDB tinyDB;
    private KeyboardSwitcher mKeyboardSwitcher;

    private LatinIME latinIME;
    private SettingsViewKbAdapter adapter;

    /**
     * Each constructor runs init; child views are looked up later, in onFinishInflate.
     */
    public SettingViewKeyBoard(Context context) {
        super(context);
        init(context);
    }


    public SettingViewKeyBoard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SettingViewKeyBoard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        tinyDB = new TinyDB();
        isPro = BillingManager.isPremium();
        mKeyboardSwitcher = KeyboardSwitcher.getInstance();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        // Resources and preferences must be set before initAdapterSettings, because building the
        // list reads toggle states through them.
        mRes = getContext().getResources();
        mPrefs = App.getInstance().sharedPreferences;

        rcvSettings = findViewById(R.id.rcvListSettingViewKeyBoard);
        evenClick();
        initAdapterSettings();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void show() {
        if (adapter != null) {
            // Refreshes all tiles before the panel becomes visible, in case their models changed
            // while it was hidden.
            adapter.notifyDataSetChanged();
        }
        setVisibility(VISIBLE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregistration on detach, so events only reach the panel
        // while it is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    public void setLatinIME(LatinIME latinIME) {
        this.latinIME = latinIME;
        // Only applies once the panel is inflated; the column count comes from the IME's
        // orientation, 4 in portrait and 6 otherwise.
        if (rcvSettings != null) {
            setSpanCountView(latinIME.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 4 : 6);
        }
    }

    public void setActionShowListener(IResultVisibilityViewSettings iActionShowListener) {
        this.iActionShowListener = iActionShowListener;
    }

    /**
     * No click wiring here; the adapter receives this view as its ISettingsViewClick.
     */
    private void evenClick() {
    }

    private void initAdapterSettings() {
        initListSettings();
    }

    private void initListSettings() {
        // States are read first because the toggle tiles take their on or off state when
        // constructed.
        getStatusView();
        theme = new ItemSettingKeyBoard("theme",
                R.color.color_bg_themes_kb, R.drawable.ic_theme_kb, R.string.themes);
        fonts = new ItemSettingKeyBoard("fonts",
                R.color.color_bg_fonts_kb, R.drawable.ic_fonts_kb, R.string.fonts);
        vibrate = new ItemSettingKeyBoard("vibrate",
                R.color.color_bg_vibrate_kb, R.drawable.ic_vibrate_kb,
                R.drawable.ic_vibrate_silent_kb, R.string.vibrate,
                R.string.silent, isVibration);
        sound = new ItemSettingKeyBoard("sound",
                R.color.color_bg_sound_kb, R.drawable.ic_sound_kb,
                R.drawable.ic_sound_mute_kb, R.string.sound,
                R.string.mute, isSound);
        numberRow = new ItemSettingKeyBoard("row_number",
                R.color.color_bg_row_number_kb,
                R.drawable.ic_row_number_kb_show, R.drawable.ic_row_number_kb_hide, R.string.row_number_show,
                R.string.row_number_hide, isShowRowNumber);
        // Unlike the other plain tiles, the ads tile passes an extra true argument.
        ads = new ItemSettingKeyBoard("ads",
                R.color.color_bg_fonts_instagram_kb, R.drawable.ic_fonts_instagram_kb,
                R.string.fonts_instagram, true);
        floatingKb = new ItemSettingKeyBoard("size",
                R.color.color_bg_change_size_kb,
                R.drawable.ic_floating_kb_on, R.string.change_size_kb);
        specialKey = new ItemSettingKeyBoard("special_key",
                R.color.color_bg_special_key_kb,
                R.drawable.ic_character_special_kb_show, R.drawable.ic_character_special_kb_hide, R.string.special_on_key_on,
                R.string.special_on_key_off, isShowSpecialKey);
        more = new ItemSettingKeyBoard("more", R.color.color_bg_more_kb,
                R.drawable.ic_more_kb, R.string.more);
        language = new ItemSettingKeyBoard("language", R.color.color_bg_language_kb,
                R.drawable.ic_language_kb, R.string.keyboard_language);

        // Tile order is fixed here: 10 tiles without premium, or 9 with it, when the ads tile is
        // omitted.
        ArrayList<ItemSettingKeyBoard> listSetting = new ArrayList<>();
        listSetting.add(theme);
        listSetting.add(fonts);
        listSetting.add(vibrate);
        listSetting.add(sound);
        listSetting.add(language);
        if (!isPro) {
            listSetting.add(ads);
        }
        listSetting.add(specialKey);
        listSetting.add(floatingKb);
        listSetting.add(numberRow);
        listSetting.add(more);

        adapter = new SettingsViewKbAdapter(getContext(), this, listSetting);
        rcvSettings.setAdapter(adapter);
        // With no item animator, single-tile updates redraw without change animations.
        rcvSettings.setItemAnimator(null);
        setSpanCountView(CommonUtil.isVerticalRotation() ? 4 : 6);
    }

    private void setSpanCountView(int spanCount) {

        // Each call installs a new GridLayoutManager, replacing the previous column count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        rcvSettings.setLayoutManager(gridLayoutManager);
    }


    private void getStatusView() {
        isVibration = Settings.readVibrationEnabled(mPrefs, mRes);
        isSound = Settings.readKeypressSoundEnabled(mPrefs, mRes);

        // When nothing is stored yet, special characters on keys default to shown and the number
        // row defaults to hidden.
        isShowSpecialKey = tinyDB.preferences.getBoolean("KEY_IS_SHOW_SPECIAL_ON_KEY", true);
        isShowRowNumber = tinyDB.preferences.getBoolean("KEY_IS_SHOW_ROW_NUMBER", false);


    }

    private void changeViewAdapter(ItemSettingKeyBoard itemSetting) {
        // Requires the adapter, which exists only after initListSettings has run.
        adapter.changeItem(itemSetting);
    }

    @Subscribe
    public void onEvent(MessageEvent evet) {
        // Type 11 carries the premium flag; it is saved under "is_pro" and the list is rebuilt so
        // the ads tile appears or disappears.
        if (evet.getType() == 11) {
            isPro = evet.isExtraBoolean();
            App.getInstance().sharedPreferences.edit().putBoolean("is_pro", isPro).apply();
            // EventBus delivers on the posting thread by default, so the rebuild is posted to the
            // main looper before it touches views.
            new Handler(Looper.getMainLooper()).post(this::initAdapterSettings);
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This checks the panel's own visibility rather than the visibility argument, and reloads
        // stored states so changes made elsewhere show on the tiles.
        if (getVisibility() == VISIBLE) {

            getStatusView();

            setViewSound(isSound);
            setViewVibrate(isVibration);
            setViewSpecialKey(isShowSpecialKey);
            setViewRowNumber(isShowRowNumber);
        }
        if (iActionShowListener != null) {
            iActionShowListener.onVisibilityChangedViewSettings(getVisibility() == VISIBLE);
        }
    }

    private void sendEventChangeSettings() {
        // Other EventBus subscribers are told that a keyboard setting changed.
        EventBus.getDefault().post(new ChangeSettingEvent(true));
    }

    @Override
    public void settingKbClick(int position, String idSetting) {
        // Ids match those given to the tiles in initListSettings; an unknown id does nothing.
        switch (idSetting) {
            case "theme":
                latinIME.hideKeyboard();
                Utils.openKeyboardSettings(getContext(), "ACTION_TO_THEMES");
                break;
            case "fonts":
                // When the fonts migration flag is set, fonts open inside the keyboard; otherwise
                // the keyboard hides and the fonts settings screen opens.
                if (MySharePreferences.getBoolean2("migrate_realm_to_room_font")) {
                    mKeyboardSwitcher.showViewFonts();
                } else {
                    latinIME.hideKeyboard();
                    Utils.openKeyboardSettings(getContext(), "ACTION_TO_FONTS");
                }
                break;
            case "sound":
                // Toggle cases flip the cached flag, update the tile, then persist and reload.
                isSound = !isSound;
                setViewSound(isSound);
                changSettingSound(isSound);
                break;
            case "vibrate":
                isVibration = !isVibration;
                setViewVibrate(isVibration);
                changSettingVibrate(isVibration);
                break;
            case "language":
                latinIME.hideKeyboard();
                Utils.openKeyboardSettings(getContext(), "ACTION_TO_SETTINGS_LANGUAGE");
                break;
            case "ads":
                Context context = getContext();
                // Opens the named app if it can be launched, or else its store page; launch
                // failures are logged and swallowed.
                String appPackage = getContext().getString(R.string.package_fonts_instagram);
                try {
                    PackageManager pm = context.getPackageManager();
                    Intent launchIntent = pm.getLaunchIntentForPackage(appPackage);
                    if (launchIntent == null) {
                        launchIntent = new Intent(Intent.ACTION_VIEW);
                        launchIntent.setData(Uri.parse("market://details?id=" + appPackage));
                    }
                    // Required because the view's context here is not an Activity.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launchIntent);
                } catch (Exception e) {
                    Timber.e(e);
                }
                break;

            case "row_number":
                isShowRowNumber = !isShowRowNumber;
                setViewRowNumber(isShowRowNumber);
                changSettingRowNumber(isShowRowNumber);
                break;
            case "size":
                // The keyboard is reloaded before the size-drag overlay is shown.
                latinIME.reloadKeyBoard();
                latinIME.showDragChangeSizeKb(true);
                break;
            case "special_key":
                isShowSpecialKey = !isShowSpecialKey;
                setViewSpecialKey(isShowSpecialKey);
                changSettingShowSpecial(isShowSpecialKey);
                break;
            case "more":
                latinIME.hideKeyboard();
                Utils.openKeyboardSettings(getContext(), "ACTION_TO_SETTINGS");
                break;
        }
    }

    private void setViewSound(boolean check) {
        sound.setStatusTurnOn(check);
        changeViewAdapter(sound);
    }

    private void changSettingSound(boolean check) {
        // Writes the sound preference and reloads the IME settings so key presses use the new
        // value.
        Settings.setKeyPressSoundEnabled(mPrefs, mRes, check);
        mKeyboardSwitcher.reloadSettingsLatinIME();
        sendEventChangeSettings();
    }

    private void setViewVibrate(boolean check) {
        vibrate.setStatusTurnOn(check);
        changeViewAdapter(vibrate);
    }

    private void changSettingVibrate(boolean check) {
        // Same flow as sound, but for the vibration preference.
        Settings.setVibrationEnabled(mPrefs, mRes, check);
        mKeyboardSwitcher.reloadSettingsLatinIME();
        sendEventChangeSettings();
    }

    private void setViewSpecialKey(boolean check) {
        specialKey.setStatusTurnOn(check);
        changeViewAdapter(specialKey);
    }

    private void changSettingShowSpecial(boolean check) {
        // Stored through TinyDB rather than Settings, under the same key that getStatusView reads.
        tinyDB.putBoolean("KEY_IS_SHOW_SPECIAL_ON_KEY", check);
        mKeyboardSwitcher.reloadSettingsLatinIME();
        sendEventChangeSettings();
    }

    private void setViewRowNumber(boolean check) {
        numberRow.setStatusTurnOn(check);
        changeViewAdapter(numberRow);
    }

    private void changSettingRowNumber(boolean check) {
        // The row setting is stored, the event is posted, and the keyboard is marked as changing
        // size before it is reloaded, since the number row changes the keyboard layout.
        tinyDB.putBoolean("KEY_IS_SHOW_ROW_NUMBER", check);
        sendEventChangeSettings();
        latinIME.setChangeSize(true);
        latinIME.reloadKeyBoard();
    }


    /**
     * Floating-keyboard toggle helpers; they follow the same update-tile, persist and notify
     * pattern as the others.
     */
    private void setViewFloating(boolean check) {
        floatingKb.setStatusTurnOn(check);
        changeViewAdapter(floatingKb);
    }

    private void changSettingFloating(boolean check) {
        Settings.setFloatingKbEnabled(mPrefs, mRes, check);
        mKeyboardSwitcher.reloadSettingsLatinIME();
        sendEventChangeSettings();
    }


}
