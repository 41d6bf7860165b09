/*
 * Supplies translation support: a table of languages, recent-language lists kept in
 * SharedPreferences, and text translation over Retrofit. getTranslate fills in default source and
 * target codes and gets the lazily built ApiTranslate from getApi. It then maps the raw string
 * reply through parseTranslatedText, which returns the input text whenever the reply is empty,
 * malformed or holds no text. Recent languages are saved as one string joined by _&_ and split
 * back on read. LIST_LANGUAGE stays an empty array until getListLanguage fills it, so callers must
 * call that method before reading it.
 */
package com.telrotro.fonts.data.repository;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.data.remote.RetrofitClient;
import com.telrotro.fonts.data.remote.translate.ApiTranslate;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import timber.log.Timber;

@Singleton
public class TranslateRepository {
    /**
     * These fixed values are passed to ApiTranslate.translate on every call, and
     * TRANSLATE_SOURCE_AUTO also replaces an empty source code.
     */
    private static final String TRANSLATE_CLIENT = "gtx";
    private static final String TRANSLATE_SOURCE_AUTO = "auto";
    private static final String TRANSLATE_DATA_TYPE = "t";

    /**
     * Built by the first getApi call and reused after that for the life of this repository.
     */
    private ApiTranslate apiTranslate;
    /**
     * Taken from the App instance in the constructor and used only by the recent-language methods.
     */
    private SharedPreferences mPrefs;
    /**
     * Each row holds five strings: language code, localized name, a language-region tag or empty
     * string, a lowercase place key such as south_africa, and an emoji string.
     */
    public String[][] LIST_LANGUAGE = new String[0][];

    @Inject
    public TranslateRepository() {
        // App must already be initialized, since its mPrefs is read here once and kept.
        mPrefs = App.getInstance().mPrefs;
    }

    /**
     * Replaces LIST_LANGUAGE with a new array on every call, reading each name from the current
     * resources, so calling it again refreshes the names while code holding the old array keeps
     * the old one.
     */
    public void getListLanguage() {
        // Both stay empty: row 0 uses the empty code, which getTranslate turns into auto when it
        // is passed as the source, and rows without a regional tag reuse the empty pathFlag.
        String language = "";
        String pathFlag = "";
        LIST_LANGUAGE = new String[][]{
                {language, App.getContext().getString(R.string.language_detection), pathFlag, "", ""},
                {"af", App.getContext().getString(R.string.afrikaans), pathFlag, "south_africa", "\uD83C\uDDFF\uD83C\uDDE6"},
                {"sq", App.getContext().getString(R.string.albanian), pathFlag, "albania", "\uD83C\uDDE6\uD83C\uDDF1"},
                {"ar", App.getContext().getString(R.string.arabic), "ar-SA", "saudi_arabia", "\uD83C\uDDE6\uD83C\uDDEA"},
                {"hy", App.getContext().getString(R.string.armenian), pathFlag, "armenia", "\uD83C\uDDE6\uD83C\uDDF2"},
                {"az", App.getContext().getString(R.string.azerbaijani), pathFlag, "azerbaijan", "\uD83C\uDDE6\uD83C\uDDFF"},
                {"eu", App.getContext().getString(R.string.basque), pathFlag, "spain", "\uD83C\uDFF3️‍\uD83C\uDF08"},
                {"be", App.getContext().getString(R.string.belarusian), pathFlag, "belarus", "\uD83C\uDDE7\uD83C\uDDFE"},
                {"bn", App.getContext().getString(R.string.bengali), pathFlag, "benin", "\uD83C\uDDE7\uD83C\uDDE9"},
                {"bs", App.getContext().getString(R.string.bosnian), pathFlag, "bosnia_and_herzegovina", "\uD83C\uDDE7\uD83C\uDDE6"},
                {"bg", App.getContext().getString(R.string.bulgarian), pathFlag, "bulgaria", "\uD83C\uDDE7\uD83C\uDDEC"},
                {"ca", App.getContext().getString(R.string.catalan), pathFlag, "spain", "\uD83C\uDFF3️‍\uD83C\uDF08"},
                {"ceb", App.getContext().getString(R.string.cebuano), pathFlag, "philippines", "\uD83C\uDFF3️‍\uD83C\uDF08"},
                {"ny", App.getContext().getString(R.string.chichewa), pathFlag, "malawi", "\uD83C\uDDF2\uD83C\uDDFC"},
                {"zh-CN", App.getContext().getString(R.string.chinese_simplified), "zh-CN", "china", "\uD83C\uDDE8\uD83C\uDDF3"},
                {"zh-TW", App.getContext().getString(R.string.chinese_traditional), "zh-TW", "china", "\uD83C\uDDF9\uD83C\uDDFC"},
                {"hr", App.getContext().getString(R.string.croatian), pathFlag, "croatia", "\uD83C\uDDED\uD83C\uDDF7"},
                {"cs", App.getContext().getString(R.string.czech), "cs-CZ", "czech_republic", "\uD83C\uDDE8\uD83C\uDDFF"},
                {"da", App.getContext().getString(R.string.danish), "da-DK", "denmark", "\uD83C\uDDE9\uD83C\uDDF0"},
                {"nl", App.getContext().getString(R.string.dutch), pathFlag, "netherlands", "\uD83C\uDDF3\uD83C\uDDF1"},
                {"en", App.getContext().getString(R.string.english), "en-US", "united_kingdom", "\uD83C\uDFF4\uDB40\uDC67\uDB40\uDC62\uDB40\uDC65\uDB40\uDC6E\uDB40\uDC67\uDB40\uDC7F"},
                {"eo", App.getContext().getString(R.string.esperanto), pathFlag, "esperanto", "\uD83C\uDFF3️‍\uD83C\uDF08"},
                {"et", App.getContext().getString(R.string.estonian), pathFlag, "estonia", "\uD83C\uDDEA\uD83C\uDDEA"},
                {"tl", App.getContext().getString(R.string.filipino), pathFlag, "philippines", "\uD83C\uDDF5\uD83C\uDDED"},
                {"fi", App.getContext().getString(R.string.finnish), "fi-FI", "finland", "\uD83C\uDDEB\uD83C\uDDEE"},
                {"fr", App.getContext().getString(R.string.french), "fr-CA", "france", "\uD83C\uDDEB\uD83C\uDDF7"},
                {"gl", App.getContext().getString(R.string.galician), pathFlag, "spain", "\uD83C\uDFF3️‍\uD83C\uDF08"},
                {"ka", App.getContext().getString(R.string.georgian), pathFlag, "georgia", "\uD83C\uDDEC\uD83C\uDDEA"},
                {"de", App.getContext().getString(R.string.german), "de-DE", "germany", "\uD83C\uDDE9\uD83C\uDDEA"},
                {"gu", App.getContext().getString(R.string.gujarati), pathFlag, "india", "\uD83C\uDFF3️‍\uD83C\uDF08"},
                {"el", App.getContext().getString(R.string.greek), "el-GR", "greece", "\uD83C\uDDEC\uD83C\uDDF7"},
                {"ht", App.getContext().getString(R.string.haitian_creole), pathFlag, "haiti", "\uD83C\uDDED\uD83C\uDDF9"},
                {"ha", App.getContext().getString(R.string.hausa), pathFlag, "niger", "\uD83C\uDFF3️‍\uD83C\uDF08"},
                {"iw", App.getContext().getString(R.string.hebrew), "he-IL", "israel", "\uD83C\uDDEE\uD83C\uDDF1"},
                {"hi", App.getContext().getString(R.string.hindi), "hi-IN", "india", "\uD83C\uDDEE\uD83C\uDDF3"},
                {"hmn", App.getContext().getString(R.string.hmong), pathFlag, "china", "\uD83C\uDFF3️‍\uD83C\uDF08"},
                {"hu", App.getContext().getString(R.string.hungarian), "hu-HU", "hungary", "\uD83C\uDDED\uD83C\uDDFA"},
                {"is", App.getContext().getString(R.string.icelandic), pathFlag, "iceland", "\uD83C\uDDEE\uD83C\uDDF8"},
                {"id", App.getContext().getString(R.string.indonesian), "id-ID", "indonesia", "\uD83C\uDDEE\uD83C\uDDE9"},
                {"ig", App.getContext().getString(R.string.igbo), pathFlag, "nigeria", "\uD83C\uDDFF\uD83C\uDDE6"},
                {"ga", App.getContext().getString(R.string.irish), pathFlag, "ireland", "\uD83C\uDDEE\uD83C\uDDEA"},
                {"it", App.getContext().getString(R.string.italian), "it-IT", "italy", "\uD83C\uDDEE\uD83C\uDDF9"},
                {"ja", App.getContext().getString(R.string.japanese), "ja-JP", "japan", "\uD83C\uDDEF\uD83C\uDDF5"},
                {"jw", App.getContext().getString(R.string.javanese), pathFlag, "indonesia", "\uD83C\uDDEE\uD83C\uDDE9"},
                {"kk", App.getContext().getString(R.string.kazakh), pathFlag, "kazakhstan", "\uD83C\uDDF0\uD83C\uDDFF"},
                {"km", App.getContext().getString(R.string.khmer), pathFlag, "cambodia", "\uD83C\uDDF0\uD83C\uDDED"},
                {"kn", App.getContext().getString(R.string.kannada), pathFlag, "india", "\uD83C\uDFF3️‍\uD83C\uDF08"},
                {"ko", App.getContext().getString(R.string.korean), "ko-KR", "south_korea", "\uD83C\uDDF0\uD83C\uDDF7"},
                {"lo", App.getContext().getString(R.string.lao), pathFlag, "laos", "\uD83C\uDDF1\uD83C\uDDE6"},
                {"lv", App.getContext().getString(R.string.latvian), pathFlag, "latvia", "\uD83C\uDDF1\uD83C\uDDFB"},
                {"lt", App.getContext().getString(R.string.lithuanian), pathFlag, "lithuania", "\uD83C\uDDF1\uD83C\uDDF9"},
                {"mk", App.getContext().getString(R.string.macedonian), pathFlag, "macedonia", "\uD83C\uDDF2\uD83C\uDDF0"},
                {"mg", App.getContext().getString(R.string.malagasy), pathFlag, "madagascar", "\uD83C\uDDF2\uD83C\uDDEC"},
                {"ms", App.getContext().getString(R.string.malay), pathFlag, "malaysia", "\uD83C\uDDF2\uD83C\uDDFE"},
                {"ml", App.getContext().getString(R.string.malayalam), pathFlag, "india", "\uD83C\uDFF3️‍\uD83C\uDF08"},
                {"mi", App.getContext().getString(R.string.maori), pathFlag, "new_zealand", "\uD83C\uDFF3️‍\uD83C\uDF08"},
                {"mr", App.getContext().getString(R.string.marathi), pathFlag, "india", "\uD83C\uDFF3️‍\uD83C\uDF08"},
                {"my", App.getContext().getString(R.string.myanmar_burmese), pathFlag, "myanmar", "\uD83C\uDDF2\uD83C\uDDF2"},
                {"mn", App.getContext().getString(R.string.mongolian), pathFlag, "mongolia", "\uD83C\uDDF2\uD83C\uDDF3"},
                {"ne", App.getContext().getString(R.string.nepali), pathFlag, "nepal", "\uD83C\uDDF3\uD83C\uDDF5"},
                {"no", App.getContext().getString(R.string.norwegian), "no-NO", "norway", "\uD83C\uDDF3\uD83C\uDDF4"},
                {"fa", App.getContext().getString(R.string.persian), pathFlag, "iran", "\uD83C\uDDEE\uD83C\uDDF7"},
                {"pl", App.getContext().getString(R.string.polish), "pl-PL", "poland", "\uD83C\uDDF5\uD83C\uDDF1"},
                {"pt", App.getContext().getString(R.string.portuguese), "pt-BR", "portugal", "\uD83C\uDDF5\uD83C\uDDF9"},
                {"pa", App.getContext().getString(R.string.punjabi), pathFlag, "pakistan", "\uD83C\uDFF3️‍\uD83C\uDF08"},
                {"ro", App.getContext().getString(R.string.romanian), "ro-RO", "romania", "\uD83C\uDDF7\uD83C\uDDF4"},
                {"ru", App.getContext().getString(R.string.russian), "ru-RU", "russia", "\uD83C\uDDF7\uD83C\uDDFA"},
                {"sr", App.getContext().getString(R.string.serbian), pathFlag, "serbia", "\uD83C\uDDF7\uD83C\uDDF8"},
                {"st", App.getContext().getString(R.string.sesotho), pathFlag, "lesotho", "\uD83C\uDDF1\uD83C\uDDF8"},
                {"si", App.getContext().getString(R.string.sinhala), pathFlag, "sri_lanka", "\uD83C\uDDF1\uD83C\uDDF0"},
                {"sk", App.getContext().getString(R.string.slovak), "sk-SK", "slovakia", "\uD83C\uDDF8\uD83C\uDDF0"},
                {"sl", App.getContext().getString(R.string.slovenian), pathFlag, "slovenia", "\uD83C\uDDF8\uD83C\uDDEE"},
                {"so", App.getContext().getString(R.string.somali), pathFlag, "somalia", "\uD83C\uDDF8\uD83C\uDDF4"},
                {"es", App.getContext().getString(R.string.spanish), "es-ES", "spain", "\uD83C\uDDEA\uD83C\uDDF8"},
                {"su", App.getContext().getString(R.string.sudanese), pathFlag, "sudan", "\uD83C\uDDF8\uD83C\uDDE9"},
                {"sv", App.getContext().getString(R.string.swedish), "sv-SE", "sweden", "\uD83C\uDDF8\uD83C\uDDEA"},
                {"sw", App.getContext().getString(R.string.swahili), pathFlag, "tanzania", "\uD83C\uDDF0\uD83C\uDDEA"},
                {"ta", App.getContext().getString(R.string.tamil), pathFlag, "singapore", "\uD83C\uDFF3️‍\uD83C\uDF08"},
                {"te", App.getContext().getString(R.string.telugu), pathFlag, "india", "\uD83C\uDDEE\uD83C\uDDEA"},
                {"tg", App.getContext().getString(R.string.tajik), pathFlag, "tajikistan", "\uD83C\uDDF9\uD83C\uDDEF"},
                {"th", App.getContext().getString(R.string.thai), "th-TH", "thailand", "\uD83C\uDDF9\uD83C\uDDED"},
                {"tr", App.getContext().getString(R.string.turkish), "tr-TR", "turkey", "\uD83C\uDDF9\uD83C\uDDF7"},
                {"uk", App.getContext().getString(R.string.ukrainian), pathFlag, "ukraine", "\uD83C\uDDFA\uD83C\uDDE6"},
                {"ur", App.getContext().getString(R.string.urdu), pathFlag, "pakistan", "\uD83C\uDDF5\uD83C\uDDF0"},
                {"uz", App.getContext().getString(R.string.uzbek), pathFlag, "uzbekistan", "\uD83C\uDDFA\uD83C\uDDFF"},
                {"vi", App.getContext().getString(R.string.vietnamese), pathFlag, "vietnam", "\uD83C\uDDFB\uD83C\uDDF3"},
                {"cy", App.getContext().getString(R.string.welsh), pathFlag, "wales", "\uD83C\uDFF4\uDB40\uDC67\uDB40\uDC62\uDB40\uDC77\uDB40\uDC6C\uDB40\uDC73\uDB40\uDC7F"},
                {"yi", App.getContext().getString(R.string.yiddish), pathFlag, "sweden", "\uD83C\uDDEE\uD83C\uDDF1"},
                {"yo", App.getContext().getString(R.string.yoruba), pathFlag, "nigeria", "\uD83C\uDDF3\uD83C\uDDEC"},
                {"zu", App.getContext().getString(R.string.zulu), pathFlag, "south_africa", "\uD83C\uDDFF\uD83C\uDDE6"}
        };
    }

    /**
     * Stores list as one string under key, joined by _&_; for example [en, fr, vi] becomes
     * en_&_fr_&_vi. The first item replaces the builder, so no separator leads the string. An
     * empty list stores an empty string, which getListLanguageRecent reads back as no items. Items
     * must not contain _&_, because the reader splits on it.
     */
    public void addListLanguageRecent(String key, ArrayList<String> list) {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                str = new StringBuilder(list.get(i));
            } else {
                str.append("_&_").append(list.get(i));
            }
        }
        // commit() writes synchronously and blocks the calling thread until the write ends; its
        // boolean result is ignored.
        mPrefs.edit().putString(key, str.toString()).commit();
    }

    /**
     * Returns the saved items in order, or the defaultList object itself when no non-empty item
     * was saved.
     */
    public ArrayList<String> getListLanguageRecent(String key, ArrayList<String> defaultList) {
        ArrayList<String> newList = new ArrayList<>();
        try {
            // split drops trailing empty strings, and a missing key gives [""], so the filter
            // below removes the blanks; for example en_&__&_fr yields [en, fr].
            String[] arrLang = mPrefs.getString(key, "").split("_&_");
            if (arrLang.length > 0) {
                for (String s : arrLang) {
                    if (!s.equals("")) {
                        newList.add(s);
                    }
                }
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (newList.size() == 0) {
            return defaultList;
        }
        return newList;
    }

    /**
     * Creates the Retrofit service at most once per repository and caches it in apiTranslate.
     */
    public ApiTranslate getApi() {
        if (apiTranslate == null) {
            // An existing RetrofitClient.translateRetrofit is reused as it is, including its base URL
            // and converters. This builder only runs when that field is still null.
            if (RetrofitClient.translateRetrofit == null) {
                // The scalars converter delivers the reply to getTranslate as a raw String, and
                // the RxJava3 adapter lets translate return a Single.
                RetrofitClient.translateRetrofit = new Retrofit.Builder()
                        .baseUrl(RetrofitClient.baseUrl(App.getContext(), R.string.url_translate))
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                        .build();
            }
            apiTranslate = RetrofitClient.translateRetrofit.create(ApiTranslate.class);
        }
        return apiTranslate;
    }

    /**
     * An empty or null sl becomes auto and an empty tl becomes en; for example getTranslate("",
     * null, "hola") asks for auto to en. Network errors pass through the Single unchanged, since
     * map only runs on a successful reply.
     */
    public Single<String> getTranslate(String sl, String tl, String query) {
        if (TextUtils.isEmpty(sl)) {
            sl = TRANSLATE_SOURCE_AUTO;
        }
        if (TextUtils.isEmpty(tl)) {
            tl = "en";
        }
        return getApi()
                .translate(TRANSLATE_CLIENT, sl, tl, TRANSLATE_DATA_TYPE, query)
                .map(response -> parseResponseOrOriginal(query, response));
    }

    /**
     * Only swaps the argument order so the lambda's (query, response) pair fits
     * parseTranslatedText.
     */
    private String parseResponseOrOriginal(String original, String response) {
        return parseTranslatedText(response, original);
    }

    /**
     * Expects a JSON array whose first element is an array of sentence arrays, and concatenates
     * the first string of each sentence array. For example [[["Hola ","Hello
     * "],["mundo","world"]]] gives "Hola mundo". An empty reply returns original.
     */
    private String parseTranslatedText(String jsonResponse, String original) {
        if (TextUtils.isEmpty(jsonResponse)) {
            return original;
        }

        try {
            JSONArray root = new JSONArray(jsonResponse);
            JSONArray sentences = root.optJSONArray(0);
            // A first element that is missing, not an array, or empty means there is nothing to
            // translate, so the input text is returned.
            if (sentences == null || sentences.length() == 0) {
                return original;
            }

            // Joins the first element of every sentence entry.
            StringBuilder translated = new StringBuilder();
            for (int i = 0; i < sentences.length(); i++) {
                JSONArray sentence = sentences.optJSONArray(i);
                // An entry that is not an array is skipped instead of failing the whole reply.
                if (sentence == null) continue;
                String sentenceText = sentence.optString(0);
                // Empty first strings are skipped, so they add nothing to the result.
                if (!TextUtils.isEmpty(sentenceText)) {
                    translated.append(sentenceText);
                }
            }
            // If every entry was skipped or empty, the original text comes back instead of an
            // empty string.
            return translated.length() > 0 ? translated.toString() : original;
        } catch (JSONException e) {
            Timber.e(e, "Failed to parse translation response");
            return original;
        }
    }
}
