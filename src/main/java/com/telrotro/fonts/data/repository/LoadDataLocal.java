/*
 * Builds lists of app content from bundled assets: background entries from an asset folder
 * listing, and sound, effect and popular-button entries parsed from JSON asset files. Each loader
 * catches and logs its own exceptions and returns the entries built so far, which may be none. The
 * Single-returning methods wrap callables so the work runs on the RxJava IO scheduler and results
 * arrive on the Android main thread. The class holds no fields.
 */
package com.telrotro.fonts.data.repository;

import android.content.Context;

import com.telrotro.fonts.common.models.Background;
import com.telrotro.fonts.common.models.ColorText;
import com.telrotro.fonts.common.models.EffectPopup;
import com.telrotro.fonts.common.models.PopularButton;
import com.telrotro.fonts.common.models.SoundEffect;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton scope makes the injector share one instance.
 */
@Singleton
public class LoadDataLocal {


    /**
     * Empty constructor that the injection factory calls.
     */
    @Inject
    public LoadDataLocal() {
    }

    // fetch list backgrounds from asset folder

    public ArrayList<Background> getBackgroundLocal(Context context) {
        ArrayList<Background> listBackground = new ArrayList<>();
        try {
            // Entries are file names relative to the listed folder, not full paths.
            String[] themes = context.getAssets().list("customize/background");
            if (themes != null) {
                for (String theme : themes) {
                    Background background = new Background();
                    background.setPathDownloaded("file:///android_asset/customize/background/" + theme);
                    background.setDownloaded(true);
                    background.setInAssets(true);
                    background.setFileName(theme);
                    listBackground.add(background);
                }
            }
        } catch (Exception e) {
            // Any failure is logged, and the entries added before it are still returned.
            e.printStackTrace();
        }
        return listBackground;
    }



    /**
     * Returns the same list as getSoundEffectLocal; that method catches its own errors, so nothing
     * is thrown from here.
     */
    protected ArrayList loadSoundEffectLocal(Context context) throws Exception {
        return getSoundEffectLocal(context);
    }


    /**
     * Reads the "Sound" array of sound.json; each element needs "id", "name", "image" and
     * "isPremium".
     */
    ArrayList<SoundEffect> getSoundEffectLocal(Context context) {
        ArrayList<SoundEffect> list = new ArrayList<>();
        JSONObject jsonObject = null;
        InputStream is = null;
        try {
            is = context.getAssets().open("sound.json");
            // The buffer is sized by available() and filled by one read() call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            String data = new String(buffer, StandardCharsets.UTF_8);
            // If parsing fails, jsonObject stays null, getJSONArray then throws, and the outer
            // catch returns an empty list.
            try {
                jsonObject = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A list of keys with one entry; each listed key's array is read in turn.
            ArrayList<String> listEffect = new ArrayList<>();
            listEffect.add("Sound");
            for (String effect : listEffect) {
                JSONArray jsonArray = jsonObject.getJSONArray(effect);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    // A missing key throws and ends the loop: if the third element lacks "image",
                    // the list holds two entries.
                    String id = object.getString("id");
                    String name = object.getString("name");
                    String image = object.getString("image");
                    boolean isPremium = object.getBoolean("isPremium");
                    // The arguments go in the order id, image, name, unlike the order they are
                    // read in; the remaining four are fixed.
                    SoundEffect soundEffect = new SoundEffect(id, image, name, isPremium,"", "", true, true);
                    list.add(soundEffect);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Returns the same list as getEffectLocal, which handles its own errors.
     */
    protected ArrayList loadEffectLocal(Context context) throws Exception {
        return getEffectLocal(context);
    }


    /**
     * Reads the "PopularButton" array of effect.json; each element needs "id", "image" and
     * "preview".
     */
    ArrayList<EffectPopup> getEffectLocal(Context context) {
        ArrayList<EffectPopup> list = new ArrayList<>();
        JSONObject jsonObject = null;
        InputStream is = null;
        try {
            is = context.getAssets().open("effect.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            String data = new String(buffer, StandardCharsets.UTF_8);
            try {
                // A parse failure leaves jsonObject null, so the loop below throws and an empty
                // list is returned.
                jsonObject = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ArrayList<String> listEffect = new ArrayList<>();
            listEffect.add("PopularButton");
            for (String effect : listEffect) {
                JSONArray jsonArray = jsonObject.getJSONArray(effect);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String id = object.getString("id");
                    String image = object.getString("image");
                    String preview = object.getString("preview");
                    // Unlike sound entries, effect entries carry no name or premium flag.
                    EffectPopup effectPopup = new EffectPopup(id, image, preview);
                    list.add(effectPopup);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Returns the same list as getPopularButtonLocal, which handles its own errors.
     */
    protected ArrayList loadPopularButtonLocal(Context context) throws Exception {
        return getPopularButtonLocal(context);
    }

    /**
     * Same parsing as getSoundEffectLocal, but reads the "PopularButton" array of
     * popular_button.json.
     */
    ArrayList<PopularButton> getPopularButtonLocal(Context context) {
        ArrayList<PopularButton> list = new ArrayList<>();
        JSONObject jsonObject = null;
        InputStream is = null;
        try {
            is = context.getAssets().open("popular_button.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            String data = new String(buffer, StandardCharsets.UTF_8);
            try {
                jsonObject = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ArrayList<String> listEffect = new ArrayList<>();
            listEffect.add(("PopularButton"));
            for (String effect : listEffect) {
                JSONArray jsonArray = jsonObject.getJSONArray(effect);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String id = object.getString("id");
                    String name = object.getString("name");
                    String image = object.getString("image");
                    boolean isPremium = object.getBoolean("isPremium");
                    // Built with image before name and the same fixed trailing arguments as sound
                    // entries.
                    PopularButton popularButton = new PopularButton(id, image, name, isPremium,"", "", true, true);
                    list.add(popularButton);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * fromCallable is lazy, so the callable runs only when a subscriber arrives; unlike the
     * methods below, it needs no Context.
     */
    public Single<ArrayList<ColorText>> getListColorFont() {
        return Single
                .fromCallable(new RepositoryTaskCallable(2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes this instance, the context and the number 2 to the callable; work runs on the IO
     * scheduler and delivery happens on the main thread.
     */
    public Single<ArrayList<PopularButton>> getListPopularButtonLocal(Context context) {
        return Single
                .fromCallable(new LocalDataCallable(this, context, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Same wiring as above with the number 1.
     */
    public Single<ArrayList<SoundEffect>> getListSoundEffectLocal(Context context) {
        return Single
                .fromCallable(new LocalDataCallable(this, context, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same wiring with the number 0.
     */
    public Single<ArrayList<EffectPopup>> getListEffectLocal(Context context) {
        return Single
                .fromCallable(new LocalDataCallable(this, context, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
