/*
 * Keeps the app's built-in font catalogue and moves saved fonts from the Realm store into the font
 * DAO of ThemeDb. Each getListFontAddToRealm method builds a fresh list of ItemFont entries, and
 * most of them add extra entries only on Android O (API 26) or newer. migrateRealmToRoom copies
 * the Realm fonts, drops names listed for removal, inserts every catalogue list in a fixed order,
 * and marks the names from addPopular. Reads go through getListFontDb or getListFontDbSortTime,
 * which put the shared fontNormal entry at index 0. The Rx wrappers run the database work on the
 * io scheduler.
 */
package com.telrotro.fonts.data.repository;

import android.annotation.SuppressLint;
import android.os.Build;

import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.telrotro.fonts.data.local.ThemeDb;
import com.telrotro.fonts.data.model.ItemFont;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * One injected instance serves the whole graph, so fontNormal and themeDb are shared by every
 * caller. The class holds no other mutable state, so its methods can be called in any order,
 * except that reads only see catalogue rows after migrateRealmToRoom has inserted them.
 */
@Singleton
public class FontRepository {
    /**
     * One placeholder object is shared by every list that getListFontDb and getListFontDbSortTime
     * return, always at index 0. A caller that mutates it changes it in all later lists too.
     * migrateRealmToRoom deletes any stored row with its text, so it only ever appears as this
     * prepended entry.
     */
    private final ItemFont fontNormal = new ItemFont("Font normal", "normal", "Sans serif", false);
    /**
     * The only persistence handle the class holds. Every read, insert, delete and update below
     * goes through its getFontDao().
     */
    private final ThemeDb themeDb;

    /**
     * Construction only stores the database and writes a debug log line. No database is touched
     * here, so injection is cheap and cannot fail on storage errors.
     */
    @Inject
    public FontRepository(ThemeDb themeDb) {
        this.themeDb = themeDb;
        Timber.d("DEV init repository++++++++++++++");
    }

    /**
     * Reads every ItemFont from the default Realm, sorted by the favorite field in descending
     * order, and returns detached copies. The try-with-resources closes the Realm instance on
     * success and on failure. Any exception is only printed, and the method returns whatever was
     * added before it, which is usually an empty list. An empty Realm also yields an empty list,
     * so the migration then inserts only the built-in catalogue.
     */
    private ArrayList<ItemFont> getFontRealm() {
        ArrayList<ItemFont> listFont = new ArrayList<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<ItemFont> realmResults = realm.where(ItemFont.class).sort("favorite", Sort.DESCENDING).findAll();
            // copyFromRealm is needed because managed RealmResults objects become unusable once
            // the Realm closes at the end of the try block. The plain copies can be filtered and
            // handed to the DAO afterwards.
            listFont.addAll(realm.copyFromRealm(realmResults));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listFont;
    }

    /**
     * Returns the five names that migrateRealmToRoom passes to markPopular. Matching is by name,
     * so each string must equal a textFont used in the catalogue lists, for example "Font clouds"
     * from getListFontAddToRealmV1_0. They are the same five entries that the lists build with a
     * third boolean argument of true. "Font emojijii" is added only on API 26 or newer, so on
     * older devices this repository inserts no row with that name.
     */
    public List<String> addPopular() {
        List<String> listName = new ArrayList<>();

        listName.add("Font clouds");
        listName.add("Font sticke through");
        listName.add("Font high lights");
        listName.add("Font ruscript");
        listName.add("Font emojijii");
        return listName;
    }

    /**
     * Builds a new list on each call. It always holds 17 entries, and 22 more are added on API 26
     * or newer, for 39 in total. The entries use the four-, five- and six-argument ItemFont
     * constructors, so the extra booleans differ from entry to entry. Insertion order is kept in
     * the returned list.
     */
    public ArrayList<ItemFont> getListFontAddToRealmV1_0() {
        ArrayList<ItemFont> list = new ArrayList<>();
        list.add(new ItemFont("Font arrows", "Stay hungry Stay foolish", "Display", true));
        list.add(new ItemFont("Font birds", "Dream without fear Love without limits", "Tik Tok", false));
        list.add(new ItemFont("Font bubbles", "Every day is a second chance", "Display", false, true));
        list.add(new ItemFont("Font clouds", "Stay hungry Stay foolish", "Display", true, true, true));
        list.add(new ItemFont("Font happy", "Dream without fear Love without limits", "Display", true));
        list.add(new ItemFont("Font manga", "Every day is a second chance", "Handwritten", false, true));
        list.add(new ItemFont("Font ray", "Dream without fear Love without limits", "Display", false, true));
        list.add(new ItemFont("Font runs", "Every day is a second chance", "Handwritten", false));
        list.add(new ItemFont("Font sad", "Stay hungry Stay foolish", "Display", true, true));
        list.add(new ItemFont("Font sky line", "Dream without fear Love without limits", "Display", true));
        list.add(new ItemFont("Font slash", "Every day is a second chance", "Display", true));
        list.add(new ItemFont("Font square dashed", "Stay hungry Stay foolish", "Script", false, true));
        list.add(new ItemFont("Font sticke through", "Stay hungry Stay foolish", "Display", true, true, true));
        list.add(new ItemFont("Font stinky", "Dream without fear Love without limits", "Tik Tok", false));
        list.add(new ItemFont("Font tiny", "Stay hungry Stay foolish", "Sans serif", false));
        list.add(new ItemFont("Font underline", "Dream without fear Love without limits", "Display", true, true));
        list.add(new ItemFont("Font upside down", "Every day is a second chance", "Sans serif", false, true));
        // Everything inside this block is skipped below Build.VERSION_CODES.O. Many of these names
        // also appear in getListRemoveFontV6_3_6, so on older devices they are neither added here
        // nor kept from the Realm copy, for example "Font circle filled".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            list.add(new ItemFont("Font emojiji", "Stay hungry Stay foolish", "Display", false, true));
            list.add(new ItemFont("Font gothic", "Dream without fear Love without limits", "Script", false));
            list.add(new ItemFont("Font gothic bold", "Every day is a second chance", "Script", false));
            list.add(new ItemFont("Font outline", "Stay hungry Stay foolish", "Handwritten", true));
            list.add(new ItemFont("Font sans", "Dream without fear Love without limits", "Sans serif", false));
            list.add(new ItemFont("Font sans bold", "Every day is a second chance", "Sans serif", false, true));
            list.add(new ItemFont("Font sans bold italic", "Stay hungry Stay foolish", "Sans serif", false));
            list.add(new ItemFont("Font sans italic", "Dream without fear Love without limits", "Sans serif", false, true));
            list.add(new ItemFont("Font script", "Stay hungry Stay foolish", "Script", false));
            list.add(new ItemFont("Font script bold", "Dream without fear Love without limits", "Script", false));
            list.add(new ItemFont("Font serif bold", "Every day is a second chance", "Serif", false, true));
            list.add(new ItemFont("Font serif bold italic", "Stay hungry Stay foolish", "Sans serif", false, true));
            list.add(new ItemFont("Font serif italic", "Dream without fear Love without limits", "Sans serif", false));
            list.add(new ItemFont("Font type write", "Every day is a second chance", "Serif", true));

            list.add(new ItemFont("Font circle filled", "Stay hungry Stay foolish", "Tik Tok", true));
            list.add(new ItemFont("Font circle outline", "Dream without fear Love without limits", "Display", true, true));
            list.add(new ItemFont("Font comic", "Every day is a second chance", "Handwritten", true, true));
            list.add(new ItemFont("Font emoji", "Dream without fear Love without limits", "Display", false));
            list.add(new ItemFont("Font emojii", "Every day is a second chance", "Display", false, true));
            list.add(new ItemFont("Font emojijii", "Stay hungry Stay foolish", "Display", false, true, true));
            list.add(new ItemFont("Font squares filled", "Dream without fear Love without limits", "Script", true));
            list.add(new ItemFont("Font stop", "Every day is a second chance", "Display", false));
        }
        return list;
    }

    /**
     * Builds a fresh list with 57 entries on every API level, plus 41 more in the middle on API 26
     * or newer, for 98 in total. Most entries share the same sample text, and only the name,
     * category and the booleans vary. The gated block sits between "Font pershian" and "Font
     * russian", so list positions after it depend on the API level.
     */
    public ArrayList<ItemFont> getListFontAddToRealmV1_1() {
        ArrayList<ItemFont> list = new ArrayList<>();
        list.add(new ItemFont("Font nigmatic", "Every day is a second chance", "Handwritten", false));
        list.add(new ItemFont("Font high lights", "Every day is a second chance", "Display", false, true, true));
        list.add(new ItemFont("Font rails", "Every day is a second chance", "Handwritten", false));
        list.add(new ItemFont("Font dotify", "Every day is a second chance", "Handwritten", false, true));
        list.add(new ItemFont("Font wide space", "Every day is a second chance", "Display", true));
        list.add(new ItemFont("Font ruscript", "Every day is a second chance", "Display", false, true, true));
        list.add(new ItemFont("Font strike through", "Every day is a second chance", "Display", false));
        list.add(new ItemFont("Font tiny wings", "Every day is a second chance", "Display", true));

        list.add(new ItemFont("Font hzsoa", "Every day is a second chance", "Serif", false));
        list.add(new ItemFont("Font not chify", "Every day is a second chance", "Serif", true));
        list.add(new ItemFont("Font soulurge", "Every day is a second chance", "Instagram", false));
        list.add(new ItemFont("Font ruff road", "Every day is a second chance", "Instagram", false));
        list.add(new ItemFont("Font brackets", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font sunshine", "Every day is a second chance", "Instagram", false));
        list.add(new ItemFont("Font demons", "Every day is a second chance", "Display", false));
        list.add(new ItemFont("Font under cover", "Every day is a second chance", "Other", false));

        list.add(new ItemFont("Font pop star", "Every day is a second chance", "Display", true));
        list.add(new ItemFont("Font shiny", "Every day is a second chance", "Display", false));
        list.add(new ItemFont("Font seashore", "Every day is a second chance", "Display", false));
        list.add(new ItemFont("Font tiny mate", "Every day is a second chance", "Display", true));
        list.add(new ItemFont("Font pony tail", "Every day is a second chance", "Tik Tok", false));
        list.add(new ItemFont("Font wheel", "Every day is a second chance", "Display", true));
        list.add(new ItemFont("Font poster", "Every day is a second chance", "Display", false, true));

        list.add(new ItemFont("Font upderline", "Every day is a second chance", "Other", false));
        list.add(new ItemFont("Font upperline", "Every day is a second chance", "Other", false));

        list.add(new ItemFont("Font greek cloudy", "Every day is a second chance", "Display", false, true));
        list.add(new ItemFont("Font methodology", "Every day is a second chance", "Display", false));
        list.add(new ItemFont("Font greek fantasy", "Every day is a second chance", "Display", false));
        list.add(new ItemFont("Font fairy tales", "Every day is a second chance", "Handwritten", false));
        list.add(new ItemFont("Font avenger", "Every day is a second chance", "Display", false, true));
        list.add(new ItemFont("Font wichology", "Every day is a second chance", "Display", false));
        list.add(new ItemFont("Font curls", "Every day is a second chance", "Display", false));

        list.add(new ItemFont("Font sparkle", "Every day is a second chance", "Other", false, true));
        list.add(new ItemFont("Font upside", "Every day is a second chance", "Other", false));
        list.add(new ItemFont("Font way cool", "Every day is a second chance", "Tik Tok", false));
        list.add(new ItemFont("Font ram track", "Every day is a second chance", "Other", false, true));
        list.add(new ItemFont("Font pee wee", "Every day is a second chance", "Display", false));
        list.add(new ItemFont("Font im ninja", "Every day is a second chance", "Handwritten", false));
        list.add(new ItemFont("Font flipper", "Every day is a second chance", "Display", false, true));
        list.add(new ItemFont("Font greek bets", "Every day is a second chance", "Display", false));
        list.add(new ItemFont("Font happy face", "Every day is a second chance", "Display", true, true));
        list.add(new ItemFont("Font sans skrit", "Every day is a second chance", "Other", false));
        list.add(new ItemFont("Font double line", "Every day is a second chance", "Other", false));
        list.add(new ItemFont("Font anger", "Every day is a second chance", "Display", false));
        list.add(new ItemFont("Font dragon", "Every day is a second chance", "Handwritten", false, true));
        list.add(new ItemFont("Font tiny caps", "Every day is a second chance", "Display", false));
        list.add(new ItemFont("Font nmod edit pu", "Every day is a second chance", "Tik Tok", false));
        // The five-argument constructor is used here with an explicit false, so it is not the same
        // call as the four-argument form the other entries use.
        list.add(new ItemFont("Font highlight me", "Every day is a second chance", "Display", false, false));
        list.add(new ItemFont("Font question", "Every day is a second chance", "Display", false, true));
        list.add(new ItemFont("Font bridge", "Every day is a second chance", "Instagram", false));
        list.add(new ItemFont("Font hotspot", "Every day is a second chance", "Display", true));
        list.add(new ItemFont("Font pershian", "Every day is a second chance", "Display", false));

        // The names "Font stamp" and "Font this hula" come first in this gated block.
        // migrateRealmToRoom also removes Realm copies with those two names below API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            list.add(new ItemFont("Font stamp", "Every day is a second chance", "Script", true));
            list.add(new ItemFont("Font this hula", "Every day is a second chance", "Tik Tok", false));
            list.add(new ItemFont("Font type writer", "Every day is a second chance", "Handwritten", false));
            list.add(new ItemFont("Font double truck", "Every day is a second chance", "Display", true, true));
            list.add(new ItemFont("Font fracture", "Every day is a second chance", "Display", true));
            list.add(new ItemFont("Font fracture bold", "Every day is a second chance", "Display", false));
            list.add(new ItemFont("Font empire", "Every day is a second chance", "Tik Tok", false, true));
            list.add(new ItemFont("Font rsumnez", "Every day is a second chance", "Display", false));
            list.add(new ItemFont("Font salashy", "Every day is a second chance", "Display", false));
            list.add(new ItemFont("Font go left", "Every day is a second chance", "Other", false));
            list.add(new ItemFont("Font go right", "Every day is a second chance", "Tik Tok", false));
            list.add(new ItemFont("Font mythology", "Every day is a second chance", "Handwritten", false));
            list.add(new ItemFont("Font comic fun", "Every day is a second chance", "Handwritten", true, true));
            list.add(new ItemFont("Font bralmy", "Every day is a second chance", "Handwritten", false));
            list.add(new ItemFont("Font moder nophics", "Every day is a second chance", "Display", false));
            list.add(new ItemFont("Font goldy", "Every day is a second chance", "Handwritten", false));
            list.add(new ItemFont("Font epicurious", "Every day is a second chance", "Handwritten", false));

            list.add(new ItemFont("Font magical", "Every day is a second chance", "Instagram", false, true));
            list.add(new ItemFont("Font black chode", "Every day is a second chance", "Other", false));
            list.add(new ItemFont("Font hungarian", "Every day is a second chance", "Other", false));
            list.add(new ItemFont("Font sa muenz", "Every day is a second chance", "Other", false));
            list.add(new ItemFont("Font blue eyes", "Every day is a second chance", "Script", true));
            list.add(new ItemFont("Font sword liner", "Every day is a second chance", "Instagram", false));

            list.add(new ItemFont("Font giorgio logy", "Every day is a second chance", "Display", false));

            list.add(new ItemFont("Font kung fu", "Every day is a second chance", "Display", false));
            list.add(new ItemFont("Font romtnum", "Every day is a second chance", "Tik Tok", false));
            list.add(new ItemFont("Font samba ways", "Every day is a second chance", "Handwritten", false));
            list.add(new ItemFont("Font jakas", "Every day is a second chance", "Display", false));

            list.add(new ItemFont("Font round stamp", "Every day is a second chance", "Display", false));
            list.add(new ItemFont("Font frozen", "Every day is a second chance", "Tik Tok", false));
            list.add(new ItemFont("Font buddha", "Every day is a second chance", "Display", false, true));
            list.add(new ItemFont("Font empire agc", "Every day is a second chance", "Handwritten", false));
            list.add(new ItemFont("Font swago logy", "Every day is a second chance", "Handwritten", false));
            list.add(new ItemFont("Font mon tey", "Every day is a second chance", "Display", false));
            list.add(new ItemFont("Font mogli", "Every day is a second chance", "Other", false));
            list.add(new ItemFont("Font ancient", "Every day is a second chance", "Display", false, true));
            list.add(new ItemFont("Font retro type", "Every day is a second chance", "Handwritten", false, true));
            list.add(new ItemFont("Font hamp shire", "Every day is a second chance", "Tik Tok", false, true));
            list.add(new ItemFont("Font horror music", "Every day is a second chance", "Display", false));
            list.add(new ItemFont("Font greek maniac", "Every day is a second chance", "Handwritten", false));
            list.add(new ItemFont("Font alafabia", "Every day is a second chance", "Display", false, true));
        }

        // These five entries are added on every API level after the gated block. Below O they
        // directly follow "Font pershian", and on O and newer they follow "Font alafabia".
        list.add(new ItemFont("Font russian", "Every day is a second chance", "Display", false, true));
        list.add(new ItemFont("Font runes", "Every day is a second chance", "Handwritten", false, true));
        list.add(new ItemFont("Font dots", "Every day is a second chance", "Display", false, true));
        list.add(new ItemFont("Font stroked", "Every day is a second chance", "Display", false));
        list.add(new ItemFont("Font boxify", "Every day is a second chance", "Script", false));
        return list;
    }

    /**
     * Builds 22 entries on every device and 11 more on API 26 or newer, for 33 in total. Every
     * entry uses the five-argument constructor with a second boolean of true.
     */
    public ArrayList<ItemFont> getListFontAddToRealmV5_0() {
        ArrayList<ItemFont> list = new ArrayList<>();
        list.add(new ItemFont("Font braille", "Every day is a second chance", "Handwritten", false, true));
        list.add(new ItemFont("Font tilde", "Every day is a second chance", "Handwritten", false, true));
        list.add(new ItemFont("Font underline 2", "Every day is a second chance", "Serif", true, true));
        list.add(new ItemFont("Font frame", "Every day is a second chance", "Serif", true, true));
        list.add(new ItemFont("Font in love", "Every day is a second chance", "Instagram", true, true));
        list.add(new ItemFont("Font double curly", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font thin a", "Every day is a second chance", "Tik Tok", false, true));
        list.add(new ItemFont("Font angui", "Every day is a second chance", "Display", false, true));
        list.add(new ItemFont("Font double", "Every day is a second chance", "Other", false, true));
        list.add(new ItemFont("Font brace", "Every day is a second chance", "Other", false, true));
        list.add(new ItemFont("Font separation", "Every day is a second chance", "Tik Tok", false, true));
        list.add(new ItemFont("Font separation squilly", "Every day is a second chance", "Display", false, true));
        list.add(new ItemFont("Font pipe sup right", "Every day is a second chance", "Display", false, true));
        list.add(new ItemFont("Font pipe sup left", "Every day is a second chance", "Display", false, true));
        list.add(new ItemFont("Font thin down left", "Every day is a second chance", "Display", false, true));
        list.add(new ItemFont("Font thin down right", "Every day is a second chance", "Tik Tok", false, true));
        list.add(new ItemFont("Font thin up left", "Every day is a second chance", "Display", false, true));
        list.add(new ItemFont("Font thin up right", "Every day is a second chance", "Display", false, true));
        list.add(new ItemFont("Font dot right", "Every day is a second chance", "Display", false, true));
        list.add(new ItemFont("Font dot", "Every day is a second chance", "Handwritten", false, true));
        list.add(new ItemFont("Font separation thin", "Every day is a second chance", "Display", false, true));
        list.add(new ItemFont("Font separation thin right", "Every day is a second chance", "Display", false, true));
        // Every name in this block also appears in getListRemoveFontV6_3_6. So below O no row with
        // these names comes from this list or from the Realm copy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            list.add(new ItemFont("Font lines", "Every day is a second chance", "Instagram", false, true));
            list.add(new ItemFont("Font shards", "Every day is a second chance", "Instagram", false, true));
            list.add(new ItemFont("Font round", "Every day is a second chance", "Other", false, true));
            list.add(new ItemFont("Font long", "Every day is a second chance", "Other", false, true));
            list.add(new ItemFont("Font stars", "Every day is a second chance", "Display", false, true));
            list.add(new ItemFont("Font angular", "Every day is a second chance", "Display", false, true));
            list.add(new ItemFont("Font special", "Every day is a second chance", "Handwritten", false, true));
            list.add(new ItemFont("Font triangular right", "Every day is a second chance", "Handwritten", false, true));
            list.add(new ItemFont("Font dust", "Every day is a second chance", "Other", false, true));
            list.add(new ItemFont("Font hat", "Every day is a second chance", "Display", false, true));
            list.add(new ItemFont("Font triangular", "Every day is a second chance", "Instagram", false, true));
        }
        return list;
    }

    /**
     * Returns an empty list below API 26 and two entries otherwise. An empty list is still passed
     * to insertFonts during migration.
     */
    public ArrayList<ItemFont> getListFontAddToRealmV6_2_3() {
        ArrayList<ItemFont> list = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            list.add(new ItemFont("Font funny", "Every day is a second chance", "Handwritten", false, true));
            list.add(new ItemFont("Font funny 2", "Every day is a second chance", "Handwritten", false, true));
        }
        return list;
    }

    /**
     * Builds 14 entries everywhere and 9 more on API 26 or newer, for 23 in total. All of them use
     * the Handwritten category and a second boolean of true.
     */
    public ArrayList<ItemFont> getListFontAddToRealmV6_3_5() {
        ArrayList<ItemFont> list = new ArrayList<>();
        list.add(new ItemFont("Font greek", "Every day is a second chance", "Handwritten", false, true));
        list.add(new ItemFont("Font anchor", "Every day is a second chance", "Handwritten", false, true));
        list.add(new ItemFont("Font country code", "Every day is a second chance", "Handwritten", false, true));
        list.add(new ItemFont("Font wiggly", "Every day is a second chance", "Handwritten", false, true));
        list.add(new ItemFont("Font criss cross", "Every day is a second chance", "Handwritten", false, true));
        list.add(new ItemFont("Font soviet", "Every day is a second chance", "Handwritten", false, true));
        list.add(new ItemFont("Font rock dots", "Every day is a second chance", "Handwritten", false, true));
        list.add(new ItemFont("Font stroked 2", "Every day is a second chance", "Handwritten", false, true));
        list.add(new ItemFont("Font subscript", "Every day is a second chance", "Handwritten", false, true));
        list.add(new ItemFont("Font censored", "Every day is a second chance", "Handwritten", false, true));
        list.add(new ItemFont("Font delta", "Every day is a second chance", "Handwritten", false, true));
        list.add(new ItemFont("Font left handed", "Every day is a second chance", "Handwritten", false, true));
        list.add(new ItemFont("Font hieroglyph", "Every day is a second chance", "Handwritten", false, true));
        list.add(new ItemFont("Font chess", "Every day is a second chance", "Handwritten", false, true));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            list.add(new ItemFont("Font blocks", "Every day is a second chance", "Handwritten", false, true));
            list.add(new ItemFont("Font curvy 1", "Every day is a second chance", "Handwritten", false, true));
            list.add(new ItemFont("Font shaky", "Every day is a second chance", "Handwritten", false, true));
            list.add(new ItemFont("Font stingy", "Every day is a second chance", "Handwritten", false, true));
            list.add(new ItemFont("Font oriental", "Every day is a second chance", "Handwritten", false, true));
            list.add(new ItemFont("Font fancee", "Every day is a second chance", "Handwritten", false, true));
            list.add(new ItemFont("Font fahrenheit", "Every day is a second chance", "Handwritten", false, true));
            list.add(new ItemFont("Font hourglass", "Every day is a second chance", "Handwritten", false, true));
            list.add(new ItemFont("Font glitch", "Every day is a second chance", "Handwritten", false, true));
        }
        return list;
    }

    /**
     * The API-gated entries are added before the unconditional ones. On API 26 or newer the list
     * has 11 entries, starting with "Font squares filled vs stamp". Below that it has only the 5
     * entries from "Font happy sad" onward, so indexes differ by API level.
     */
    public ArrayList<ItemFont> getListFontAddToRealmV6_5_5() {
        ArrayList<ItemFont> list = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            list.add(new ItemFont("Font squares filled vs stamp", "Every day is a second chance", "Mixture Fonts", true, true));
            list.add(new ItemFont("Font circles filled outline", "Every day is a second chance", "Mixture Fonts", true, true));
            list.add(new ItemFont("Font circle stop filled outline", "Every day is a second chance", "Mixture Fonts", false, true));
            list.add(new ItemFont("Font empire agc dragon", "Every day is a second chance", "Mixture Fonts", false, true));
            list.add(new ItemFont("Font go right go left", "Every day is a second chance", "Mixture Fonts", false, true));
            list.add(new ItemFont("Font stop stroked", "Every day is a second chance", "Mixture Fonts", false, true));
        }
        list.add(new ItemFont("Font happy sad", "Every day is a second chance", "Mixture Fonts", false, true));
        list.add(new ItemFont("Font stroked avenger", "Every day is a second chance", "Mixture Fonts", false, true));
        list.add(new ItemFont("Font emoji emoji5", "Every day is a second chance", "Mixture Fonts", false, true));
        list.add(new ItemFont("Font wheel seashore", "Every day is a second chance", "Mixture Fonts", false, true));
        list.add(new ItemFont("Font sky line cloudy", "Every day is a second chance", "Mixture Fonts", false, true));

        return list;
    }

    /**
     * Builds 36 entries everywhere and 17 more on API 26 or newer, for 53 in total. All of them
     * use the Instagram or Mixture Fonts categories. Unlike the other catalogue lists,
     * migrateRealmToRoom inserts this one after markPopular has run.
     */
    public ArrayList<ItemFont> getListFontAddToRealmV6_5_6() {
        ArrayList<ItemFont> list = new ArrayList<>();
        list.add(new ItemFont("Font Flipped", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Mixed Style 1", "Every day is a second chance", "Mixture Fonts", false, true));
        list.add(new ItemFont("Font Modern Greek", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Diagonal Strikes", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Underlined by Dashes", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Mixed Style 2", "Every day is a second chance", "Mixture Fonts", false, true));
        list.add(new ItemFont("Font Mixed Style 3", "Every day is a second chance", "Mixture Fonts", false, true));
        list.add(new ItemFont("Font Bandaid", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font X-cross", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Heart", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Underlined 2", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Fancy style 6", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Wave", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Fancy style 5", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Fancy style 13", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Morse Code", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Fancy style 7", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Fancy style 8", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font All Way", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Modern Quiver", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Reichenbach", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Deluxe Scholar", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Gulls", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Odd Fellows", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Underhand Classic", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Left or Right", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Classic Guidance", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Dapper Quiver", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Wings", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Medieval Initials", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Chopstix", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font To a T", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Vintage Comments", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Flower Crown", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font Carriage Return", "Every day is a second chance", "Instagram", false, true));
        list.add(new ItemFont("Font DIY Asterisks", "Every day is a second chance", "Instagram", false, true));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            list.add(new ItemFont("Font All Mixed Up", "Every day is a second chance", "Instagram", false, true));
            list.add(new ItemFont("Font Down Low", "Every day is a second chance", "Instagram", false, true));
            list.add(new ItemFont("Font Circle Back", "Every day is a second chance", "Instagram", false, true));
            list.add(new ItemFont("Font Up High", "Every day is a second chance", "Instagram", false, true));
            list.add(new ItemFont("Font Samson", "Every day is a second chance", "Instagram", false, true));
            list.add(new ItemFont("Font Yajirushi", "Every day is a second chance", "Instagram", false, true));
            list.add(new ItemFont("Font Bottoms Up", "Every day is a second chance", "Instagram", false, true));
            list.add(new ItemFont("Font Cryptic Italic", "Every day is a second chance", "Instagram", false, true));
            list.add(new ItemFont("Font Light Shade", "Every day is a second chance", "Instagram", false, true));
            list.add(new ItemFont("Font Fancy style 1", "Every day is a second chance", "Instagram", false, true));
            list.add(new ItemFont("Font Fancy style 2", "Every day is a second chance", "Instagram", false, true));
            list.add(new ItemFont("Font Fancy style 3", "Every day is a second chance", "Instagram", false, true));
            list.add(new ItemFont("Font Fancy style 4", "Every day is a second chance", "Instagram", false, true));
            list.add(new ItemFont("Font Fancy style 17", "Every day is a second chance", "Instagram", false, true));
            list.add(new ItemFont("Font Fancy style 32", "Every day is a second chance", "Instagram", false, true));
            list.add(new ItemFont("Font Fancy style 38", "Every day is a second chance", "Instagram", false, true));
            list.add(new ItemFont("Font Fancy style 40", "Every day is a second chance", "Instagram", false, true));
        }
        return list;
    }

    /**
     * Returns every stored font with fontNormal inserted at index 0, so the size is the stored row
     * count plus one. For example, 3 stored rows give 4 items with fontNormal first. The cast
     * requires the DAO to return an ArrayList. The DAO's own list object is modified and returned,
     * not a copy. The order of the stored rows is whatever getAll produces.
     */
    public ArrayList<ItemFont> getListFontDb() {
        ArrayList<ItemFont> list = (ArrayList<ItemFont>) themeDb.getFontDao().getAll();
        list.add(0, fontNormal);
        return list;
    }

    /**
     * Works like getListFontDb, but takes the rows in the order getAllSortTime returns them.
     * fontNormal is still placed first, whatever its time ordering would be.
     */
    public ArrayList<ItemFont> getListFontDbSortTime() {
        ArrayList<ItemFont> list = (ArrayList<ItemFont>) themeDb.getFontDao().getAllSortTime();
        list.add(0, fontNormal);
        return list;
    }

    /**
     * Nothing is read when this Single is created. fromCallable runs getListFontDb only when it is
     * subscribed, and again on each new subscription. Both the query and the result delivery
     * happen on the io scheduler, so a subscriber that touches views has to switch to the main
     * thread itself. Any exception thrown by the query reaches onError instead of the caller.
     */
    public Single<ArrayList<ItemFont>> loadFontDatabase() {
        return Single.fromCallable(this::getListFontDb)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Lists 57 font names that migrateRealmToRoom drops from the Realm copy, but only on devices
     * below API 26. Matching uses exact, case-sensitive String.equals against getTextFont, so a
     * name that differs only by case or spacing is not removed.
     */
    public List<String> getListRemoveFontV6_3_6() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Font circle filled");
        list.add("Font circle outline");
        list.add("Font comic");
        list.add("Font emoji");
        list.add("Font emojii");
        list.add("Font emojijii");
        list.add("Font squares filled");
        list.add("Font stop");

        list.add("Font empire");
        list.add("Font rsumnez");
        list.add("Font salashy");
        list.add("Font go left");

        list.add("Font go right");
        list.add("Font mythology");
        list.add("Font comic fun");
        list.add("Font bralmy");

        list.add("Font moder nophics");
        list.add("Font goldy");
        list.add("Font epicurious");
        list.add("Font magical");
        list.add("Font hungarian");
        list.add("Font sa muenz");

        list.add("Font blue eyes");
        list.add("Font sword liner");
        list.add("Font giorgio logy");
        list.add("Font kung fu");
        list.add("Font romtnum");
        list.add("Font samba ways");
        list.add("Font jakas");
        list.add("Font round stamp");
        list.add("Font frozen");
        list.add("Font buddha");
        list.add("Font empire agc");
        list.add("Font swago logy");
        list.add("Font mon tey");
        list.add("Font mogli");
        list.add("Font ancient");
        list.add("Font retro type");
        list.add("Font hamp shire");
        list.add("Font horror music");
        list.add("Font greek maniac");

        list.add("Font lines");
        list.add("Font shards");
        list.add("Font round");
        list.add("Font long");

        list.add("Font stars");
        list.add("Font angular");
        list.add("Font special");
        list.add("Font triangular right");

        list.add("Font dust");
        list.add("Font hat");
        list.add("Font triangular");
        list.add("Font funny");

        list.add("Font blocks");
        list.add("Font curvy 1");
        list.add("Font glitch");
        list.add("Font alafabia");

        return list;
    }

    /**
     * Runs synchronously on the caller's thread with no scheduler, so the caller decides where
     * this blocking database work happens. The steps are: read Realm, collect removals, remove
     * them, insert the Realm copies, insert each catalogue list, mark popular names, insert the
     * last list, and finally delete the placeholder name. How insertFonts handles rows that
     * already exist is not set here, so the order decides which version of a name meets the DAO
     * first.
     */
    public void migrateRealmToRoom() {
        ArrayList<ItemFont> lstFontRealm = getFontRealm();

        List<ItemFont> lstRemove = new ArrayList<>();
        // Below API 26 each Realm font is compared against the 57 names of
        // getListRemoveFontV6_3_6. For n Realm rows that is at most n × 57 comparisons. Every
        // Realm font must have a non-null textFont, or equals is called on null and throws a
        // NullPointerException.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            List<String> listNameFont = getListRemoveFontV6_3_6();
            for (ItemFont fontRealm : lstFontRealm) {
                for (String textFontV6 : listNameFont) {
                    if (fontRealm.getTextFont().equals(textFontV6)) {
                        lstRemove.add(fontRealm);
                        // The break stops after the first match, so each Realm font is added at
                        // most once by this loop.
                        break;
                    }
                }
            }
        }

        // A second removal list applies on every API level. It always holds "Font squares
        // outline", and below API 26 it also holds the two gated V1_1 names "Font stamp" and "Font
        // this hula".
        List<String> listNameFontRemove = new ArrayList<>();

        listNameFontRemove.add("Font squares outline");

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            listNameFontRemove.add("Font stamp");
            listNameFontRemove.add("Font this hula");
        }

        // This pass works the same way, by exact name and at most one match per font. None of
        // these three names is in the first list, so no font is added to lstRemove by both passes.
        for (ItemFont fontRealm : lstFontRealm) {
            for (String textFontV6 : listNameFontRemove) {
                if (fontRealm.getTextFont().equals(textFontV6)) {
                    lstRemove.add(fontRealm);
                    break;
                }
            }
        }

        // lstRemove holds the same object instances taken from lstFontRealm, so removeAll finds
        // each of them by equals. If nothing matched, lstRemove is empty and the list is
        // unchanged.
        lstFontRealm.removeAll(lstRemove);

        // The user's Realm copies are inserted before any catalogue list. They reach the DAO ahead
        // of built-in entries with the same names.
        themeDb.getFontDao().insertFonts(lstFontRealm);

        // Every catalogue list is rebuilt here with the current API-level gating, so what gets
        // inserted depends on the device the migration runs on.
        ArrayList<ItemFont> lstV10 = getListFontAddToRealmV1_0();
        ArrayList<ItemFont> lstV11 = getListFontAddToRealmV1_1();
        ArrayList<ItemFont> lstV5 = getListFontAddToRealmV5_0();
        ArrayList<ItemFont> lstV6_2 = getListFontAddToRealmV6_2_3();
        ArrayList<ItemFont> lstV6_3 = getListFontAddToRealmV6_3_5();
        ArrayList<ItemFont> lstV6_5_5 = getListFontAddToRealmV6_5_5();
        ArrayList<ItemFont> lstV6_5_6 = getListFontAddToRealmV6_5_6();
        List<String> lstPopu = addPopular();

        // The lists are inserted in release order. Popular marking happens only after the lists
        // holding all five popular names have been inserted.
        themeDb.getFontDao().insertFonts(lstV10);
        themeDb.getFontDao().insertFonts(lstV11);
        themeDb.getFontDao().insertFonts(lstV5);
        themeDb.getFontDao().insertFonts(lstV6_2);
        themeDb.getFontDao().insertFonts(lstV6_3);
        themeDb.getFontDao().insertFonts(lstV6_5_5);
        // markPopular gets names, not objects, and it runs before lstV6_5_6 is inserted. That list
        // contains none of the popular names.
        themeDb.getFontDao().markPopular(lstPopu);
        themeDb.getFontDao().insertFonts(lstV6_5_6);
        // Deleting by fontNormal's text, "Font normal", keeps the placeholder out of storage even
        // if the Realm copy contained it. The read methods then add it back in memory at index 0,
        // which avoids showing it twice.
        themeDb.getFontDao().delete(fontNormal.getTextFont());
    }

    /**
     * Runs synchronously on the caller's thread. The SuppressLint annotation only silences the
     * lint check for an ignored return value in this method. The DAO reset finishes before
     * reloadListFont is called on the KeyboardSwitcher singleton, so the reload comes after the
     * premium flags are changed.
     */
    @SuppressLint("CheckResult")
    public void resetAllPremium() {
        Timber.d("DEV resetAllPremium+++++++++++");
        themeDb.getFontDao().resetPremium();
        KeyboardSwitcher.getInstance().reloadListFont();
    }

    /**
     * The write is deferred, and each subscription runs doUpdateItemFont again. The DAO update
     * runs on the io scheduler, and completion or error is delivered on the Android main thread,
     * so subscribers may update the UI directly. Nothing is written if the Completable is never
     * subscribed.
     */
    public Completable updateItemFont(ItemFont itemFont) {
        return Completable.fromAction(() -> doUpdateItemFont(itemFont))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The action body passed to Completable.fromAction. It runs on whatever thread the
     * subscription uses, which is io when it is called through updateItemFont. Any exception from
     * updateFont becomes the Completable's error.
     */
    private void doUpdateItemFont(ItemFont itemFont) {
        themeDb.getFontDao().updateFont(itemFont);
    }
}
