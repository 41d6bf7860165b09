/*
 * Loads each font file bundled under the assets fonts folder as a Typeface and pairs it with a
 * background URL picked at random from ImageUtils. The work runs inside a Single on the io
 * scheduler, with ids numbered from 0 in the asset listing's order.
 */
package com.telrotro.fonts.data.repository;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.telrotro.fonts.common.models.FontFile;
import com.telrotro.fonts.util.ImageUtils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.ThreadLocalRandom;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FontFileRepository {
    @Inject
    public FontFileRepository() {
    }

    private ArrayList<FontFile> getFonts(Context context) {
            return getListFromAssets(context, "fonts");
    }

    private ArrayList<FontFile> getListFromAssets(Context context, String folder) {
        ArrayList<FontFile>  list = new ArrayList<>();
        AssetManager assetManager;
        String[] listPath;
        int id = 0;
        FontFile model;
        Typeface typeface = null;
        ArrayList<String> backgrounds = new ImageUtils().getBackgroundUrls();
        try {
            assetManager = context.getAssets();
            listPath = context.getAssets().list(folder);
            if (listPath != null) {
                for (String path : listPath) {
                    // nextInt needs a bound above its origin, so an empty background list throws
                    // IllegalArgumentException; each load can give a font a different background.
                    int randomIndex = ThreadLocalRandom.current().nextInt(0, backgrounds.size());
                    typeface = Typeface.createFromAsset(assetManager, "fonts/" + path);
                    model = new FontFile(id, typeface, path, backgrounds.get(randomIndex));
                    list.add(model);
                    id++;
                }
            }
        } catch (IOException e) {
            // The IOException becomes unchecked, and inside the Single any such failure arrives as
            // onError.
            throw new RuntimeException(e);
        }
        return list;
    }

    private ArrayList<FontFile> loadAllFontAssets(Context context) throws Exception {
        return getFonts(context);
    }

    public Single<ArrayList<FontFile>> getAllFontAssets(Context context) {
        // observeOn io means subscribers also get the list on an io thread, not the main one.
        return Single.fromCallable(() -> loadAllFontAssets(context)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

}
