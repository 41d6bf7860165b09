/*
 * Screen where the user turns keyboard languages on or off and flips a use-system-language switch.
 * setupViews observes the view model's language list and starts a repository load into the view
 * model. initialize reads the stored switch state, wires the list adapter, the back and toggle
 * clicks, and native ads. Adapter callbacks and the toggle set hasChanges, and saveLanguages
 * writes the list back through the language repository when the screen is left by back or pause.
 * The languages list is shared by the adapter, the switch logic and the save path.
 */
package com.telrotro.fonts.ui.keyboard_language;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldeza.trueads.common.Common;
import com.jaldeza.trueads.multiads.MultiAdsControl;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.LanguageEntity;
import com.telrotro.fonts.databinding.FragmentKeyboardLanguageBinding;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.ui.adapter.LanguageAdapter;
import com.telrotro.fonts.ui.applanguage.LiveDataObserver;
import com.telrotro.fonts.util.CommonUtil;
import com.telrotro.fonts.views.DividerItemDecorator;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renmerel.spark.billing.BillingManager;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.HashMap;

@AndroidEntryPoint
public class KeyboardLanguageActivity extends Hilt_KeyboardLanguageActivity<FragmentKeyboardLanguageBinding, KeyboardLanguageViewModel> {

    /**
     * Action code for the back click listener; any other value, such as ACTION_BACK + 1 below,
     * makes the listener flip the system-language switch instead.
     */
    public static final int ACTION_BACK = 0;

    /**
     * The same list object is handed to the adapter, so in-place edits appear after
     * notifyDataSetChanged, and it is also the list saveLanguages persists.
     */
    public final ArrayList<LanguageEntity> languages = new ArrayList<>();
    public LanguageAdapter adapter;
    public boolean useSystemLanguage;
    public boolean hasChanges = false;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_keyboard_language;
    }

    @Override
    public final void setupViews() {
        viewModel.languages.observe(this, new LiveDataObserver(this, 2));
        // Loads the keyboard languages into the view model.
        RepositoryProvider.getEntryPoint().getLanguageRepository().getLanguageAdapter(true)
                .subscribe(new KeyboardLanguagesObserver(viewModel));
    }

    @Override
    public final void initialize(Bundle savedInstanceState) {
        // Defaults to true when the preference has never been written.
        useSystemLanguage = App.getInstance().preferences.getBoolean("is_use_system_language", true);
        // On the first call the adapter field is still null, so the refresh at the end of
        // setUseSystemLanguage is skipped; the call still sets the icon and writes the preference
        // back.
        setUseSystemLanguage(useSystemLanguage);
        binding.imgBack.setOnClickListener(new KeyboardLanguageClickListener(this, ACTION_BACK));

        adapter = new LanguageAdapter();
        adapter.languages = languages;
        "de_en_es_fi_fr_hi_hr_it_kn_lv_ml_pl_pt_ro_ru_sl_ta_te_tr_vi".split("_");
        adapter.plainBackground = useSystemLanguage;
        adapter.notifyDataSetChanged();
        binding.rcvLanguage.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvLanguage.setAdapter(adapter);
        Drawable drawableLine = ContextCompat.getDrawable(this, R.drawable.divider);
        DividerItemDecorator dividerItemDecoration = new DividerItemDecorator();
        dividerItemDecoration.divider = drawableLine;
        binding.rcvLanguage.addItemDecoration(dividerItemDecoration);
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        binding.rcvLanguage.setItemAnimator(null);

        // Writes the new state into the entity itself, which is the object later saved. Back
        // button visibility then follows the condition, and is set visible in every other case.
        adapter.listener = (language, enabled) -> {
            language.isEnabled = enabled;
            if (enabled && hasNoEnabledLanguage()) {
                binding.imgBack.setVisibility(View.INVISIBLE);
            } else {
                binding.imgBack.setVisibility(View.VISIBLE);
            }
            hasChanges = true;
        };
        // ACTION_BACK + 1 is a non-back code, so this view flips the system-language switch and
        // marks a change.
        binding.imgBackInvisible.setOnClickListener(new KeyboardLanguageClickListener(this, ACTION_BACK + 1));
        // After a purchase no native ads are loaded; the early return skips all ad setup below.
        if (BillingManager.isPurchased()) {
            binding.adsView.setVisibility(View.GONE);
            return;
        }
        // Ad unit IDs come from two resource arrays, one per ad network, and LanguageAdDecoration
        // restyles each loaded ad view.
        HashMap idListAds = Common.getResourceNameMap(this, R.array.admob_id_native_keyboard_language, R.array.applovin_id_native_keyboard_language);
        MultiAdsControl.showNativeAdsSimple(this, idListAds, binding.adsView, new LanguageAdDecoration(this));


    }

    /**
     * Returns true for an empty list or when no entry has isEnabled set, and false at the first
     * enabled entry.
     */
    public final boolean hasNoEnabledLanguage() {
        if (languages != null && !languages.isEmpty()) {
            for (LanguageEntity language : languages) {
                if (language.isEnabled) {
                    return false;
                }
            }
        }
        return true;
    }

    public final void saveLanguages() {
        // Cleared before the asynchronous insert, so later back or pause calls skip saving unless
        // another change happens first.
        hasChanges = false;
        // Sets the resource repository's reload flag, then persists the whole list, with the
        // result going to SaveKeyboardLanguagesObserver.
        RepositoryProvider.getEntryPoint().getResourceRepository().setReLoadFont(true);
        RepositoryProvider.getEntryPoint().getLanguageRepository().insertLanguage(languages)
                .subscribe(new SaveKeyboardLanguagesObserver());
    }

    /**
     * Keeps the field, toggle icon and stored preference in step. When switched on, it passes the
     * list to CommonUtil and stores the first entry's locale as the current language, a step
     * skipped for an empty list.
     */
    public final void setUseSystemLanguage(boolean useSystemLanguage) {
        this.useSystemLanguage = useSystemLanguage;
        binding.imgBackInvisible.setImageResource(useSystemLanguage ? R.drawable.ic_toogle_on : R.drawable.ic_toogle_off);

        App.getInstance().preferences.edit().putBoolean("is_use_system_language", useSystemLanguage).apply();
        if (useSystemLanguage) {
            CommonUtil.setEnableDefaultSystem(languages);
            if (!languages.isEmpty()) {
                String defaultLanguage = languages.get(0).locale;
                App.getInstance().preferences.edit().putString("locale_current_language", defaultLanguage).apply();
            }
        }
        if (adapter != null) {
            adapter.plainBackground = useSystemLanguage;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onBackPressed() {
        // Pending edits are saved before the superclass handles back.
        if (hasChanges) {
            saveLanguages();
        }
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pause also saves, covering exits that bypass onBackPressed. When back has already saved,
        // the cleared flag stops a second save here.
        if (hasChanges) {
            saveLanguages();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();

        // A remote ads state of 5 hides the ads.
        if (FirebaseRemoteConfig.getInstance().getLong("config_ads_state_all") != 5L) {
            // Ads are shown only when the remote state allows them and nothing was purchased;
            // every other path falls through to GONE.
            if (!BillingManager.isPurchased()) {
                binding.adsView.setVisibility(View.VISIBLE);
                return;
            }
        }
        binding.adsView.setVisibility(View.GONE);
    }

    @Override
    public final Class<KeyboardLanguageViewModel> getViewModelClass() {
        return KeyboardLanguageViewModel.class;
    }
}
