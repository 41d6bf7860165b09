package com.telrotro.fonts.data.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.LocaleList;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.telrotro.fonts.App;
import com.telrotro.fonts.common.models.LanguageApp;
import com.telrotro.fonts.common.models.LanguageEntity;
import com.telrotro.fonts.data.local.ThemeDb;
import com.telrotro.fonts.util.CommonUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The keyboard languages: the input method's subtypes, each on or off as the user left it in Room
 * (lang_db), and the app languages of the language screen.
 */
public class LanguageRepository {
    /** The languages the app itself is translated to. */
    private static final String[] APP_LANGUAGES =
            "de_en_es_fi_fr_hi_hr_it_kn_lv_ml_pl_pt_ro_ru_sl_ta_te_tr_vi".split("_");

    private final ThemeDb themeDb;
    private final SharedPreferences preferences;
    /** The keyboard languages as last loaded or saved; the keyboard reads which are on. */
    public List<LanguageEntity> mLanguageEntities = new ArrayList<>();
    /** The system's locales, as "en_US", in the user's order. */
    public ArrayList<String> mLocaleSystemArray = new ArrayList<>();

    public LanguageRepository(ThemeDb themeDb, SharedPreferences preferences) {
        this.themeDb = themeDb;
        this.preferences = preferences;
    }

    /** The keyboard languages, read again when reload is set or none are held yet. */
    public Single<ArrayList<LanguageEntity>> getLanguageAdapter(boolean reload) {
        if (!reload && !mLanguageEntities.isEmpty()) {
            return Single.just(new ArrayList<>(mLanguageEntities));
        }
        return Single.zip(Single.fromCallable(() -> callAsync(this)),
                        Single.fromCallable(new RepositoryTaskCallable(1)),
                        new LanguageRepositoryFunction(this, 0))
                .map(new LanguageRepositoryFunction(this, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Saves the list as the keyboard languages, in place of the stored ones. */
    public Completable insertLanguage(ArrayList<LanguageEntity> languages) {
        return Completable.fromAction(() -> runUpdateLanguageList(this, languages))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The app languages with their own names, the one in use selected. */
    public LanguageApp getLanguageApp(Context context) {
        String current = preferences.getString("pref_setting_language", "");
        if (current.isEmpty()) {
            current = Locale.getDefault().getLanguage();
        }
        ArrayList<LanguageApp.ItemLanguage> list = new ArrayList<>();
        int selected = 0;
        for (String code : APP_LANGUAGES) {
            Locale locale = new Locale(code);
            if (code.equals(current)) {
                selected = list.size();
            }
            list.add(new LanguageApp.ItemLanguage(code, locale.getDisplayLanguage(locale)));
        }
        return new LanguageApp(list, selected);
    }

    /** The subtypes the input method offers now, all off. */
    public static ArrayList<LanguageEntity> getListLanguage() {
        ArrayList<LanguageEntity> languages = new ArrayList<>();
        Context context = App.getInstance();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (InputMethodInfo info : manager.getInputMethodList()) {
            if (info.getPackageName().equals(context.getPackageName())) {
                for (int i = 0; i < info.getSubtypeCount(); i++) {
                    languages.add(CommonUtil.convertIMSubtypeToLanguageEntity(info.getSubtypeAt(i)));
                }
            }
        }
        return languages;
    }

    /** The stored keyboard languages; also takes the system's locales. */
    public static List<LanguageEntity> callAsync(LanguageRepository repository) {
        LocaleList locales = LocaleList.getDefault();
        ArrayList<String> system = new ArrayList<>();
        for (int i = 0; i < locales.size(); i++) {
            system.add(locales.get(i).toString());
        }
        repository.mLocaleSystemArray = system;
        return repository.themeDb.getLanguageDao().getAll();
    }

    /**
     * The input method's subtypes, each stored one keeping its id and on/off state: first the
     * stored ones that the input method still offers, in their stored order, then the new ones. A
     * subtype is the same when its locale and keyboard layout are.
     */
    public static ArrayList<LanguageEntity> mergeLanguageLists(LanguageRepository repository,
            List<LanguageEntity> stored, ArrayList<LanguageEntity> offered) {
        Map<String, LanguageEntity> byKey = new HashMap<>();
        for (LanguageEntity language : offered) {
            byKey.put(language.locale + "/" + language.name, language);
        }
        ArrayList<LanguageEntity> merged = new ArrayList<>();
        for (LanguageEntity old : stored) {
            LanguageEntity language = byKey.remove(old.locale + "/" + old.name);
            if (language != null) {
                language.id = old.id;
                language.isEnabled = old.isEnabled;
                merged.add(language);
            }
        }
        for (LanguageEntity language : offered) {
            if (byKey.containsKey(language.locale + "/" + language.name)) {
                merged.add(language);
            }
        }
        return merged;
    }

    /** Holds the list as the keyboard languages. */
    public static ArrayList<LanguageEntity> mapLanguageList(LanguageRepository repository,
            ArrayList<LanguageEntity> languages) {
        repository.mLanguageEntities = languages;
        return languages;
    }

    public static void runUpdateLanguageList(LanguageRepository repository, ArrayList<LanguageEntity> languages) {
        repository.themeDb.getLanguageDao().deleteAll();
        repository.themeDb.getLanguageDao().insertAll(languages);
        repository.mLanguageEntities = new ArrayList<>(languages);
    }
}
