/*
 * Static helpers for a keyboard app. They restyle typed text through font glyph tables and turn it
 * back into plain text, load keyboard themes as JSON and images, decide which keyboard languages
 * start enabled, build emoji grid views, derive colors, and post push notifications. Theme paths
 * and image loaders all check the PATH_THEME_DOWNLOADED preference: when it is empty, names are
 * asset paths; otherwise they are file-system paths under the downloaded theme folder. Font
 * helpers treat an index of 100 from Font.getIndex as unmapped, and treat 53-entry glyph lists
 * specially by attaching that list's last entry to the character. The only shared mutable state is
 * the click timestamp and a lazily created Paint.
 */
package com.telrotro.fonts.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.emoji2.text.EmojiCompat;

import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.keyboard.emoji.EmotionFavouriteVerticalView;
import com.android.inputmethod.keyboard.emoji.EmotionGridView;
import com.android.inputmethod.keyboard.emoji.EmotionRecentGridView;
import com.android.inputmethod.latinh.settings.Settings;
import com.android.inputmethod.latinh.utils.AdditionalSubtypeUtils;
import com.android.inputmethod.latinh.utils.SubtypeLocaleUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.Constant;
import com.telrotro.fonts.common.models.ColorText;
import com.telrotro.fonts.common.models.DataFromPushNoti;
import com.telrotro.fonts.common.models.Font;
import com.telrotro.fonts.common.models.LanguageEntity;
import com.telrotro.fonts.common.models.ModelTabEmoji;
import com.telrotro.fonts.common.models.ObjectKeyboardTheme;
import com.telrotro.fonts.data.local.MySharePreferences;
import com.telrotro.fonts.data.local.PreferenceColorKeyboard;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.views.GradientManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class CommonUtil {

    /**
     * Time in milliseconds of the last click that checkTime accepted. It is public and static, so
     * every caller shares one debounce window.
     */
    public static long lastClickTime;

    /**
     * Created on first use by canShowFlagEmoji and reused afterwards; it is reset before each
     * glyph check.
     */
    private static Paint paint;

    /**
     * Appends the styled form of text, from index start on, to builder. Spaces pass through, and a
     * mapped character is replaced by fontList[index]; for example, if getIndex("a") returns 0,
     * "a" becomes fontList[0]. Null text, or a start at or past the end, appends nothing. Every
     * index getIndex returns other than 100 must lie inside fontList.
     */
    public static void appendText(Font font, CharSequence[] fontList, StringBuilder builder, String text, int start) {
        if (text == null) {
            return;
        }
        for (int i = start; i < text.length(); i++) {
            // charAt walks UTF-16 units, so each half of a surrogate pair is looked up on its own.
            String character = String.valueOf(text.charAt(i));
            if (character.equals(" ")) {
                builder.append(" ");
            } else {
                int index = font.getIndex(character);
                if (index == 100) {
                    // Character not mapped by the font: keep it, and for 53-entry fonts append the last entry after it
                    builder.append(text.charAt(i));
                    if (fontList.length == 53) {
                        builder.append(fontList[fontList.length - 1].toString());
                    }
                } else {
                    builder.append(fontList[index].toString());
                }
            }
        }
    }

    /**
     * Returns true if either glyph source can render the string. Above API 30 it asks the Paint
     * directly; on older versions it asks EmojiCompat. Any exception from those checks counts as
     * "cannot show", and then EmojiUtils.canShowEmoji gets the final say.
     */
    public static boolean canShowFlagEmoji(String string) {
        if (paint == null) {
            paint = new Paint();
        }
        // The Paint is shared across calls, so any typeface or size set on it earlier is cleared
        // before hasGlyph runs.
        paint.reset();
        boolean canShow = false;

        try {
            if (Build.VERSION.SDK_INT > 30) {
                canShow = paint.hasGlyph(string);
            }else {
                canShow = hasEmojiCompatGlyph(string);
            }
        } catch (Exception e) {
            canShow = false;
        }
        if (!canShow) {
            canShow = EmojiUtils.canShowEmoji(string);
        }
        return canShow;
    }

    /**
     * When EmojiCompat has not been configured, this answers true rather than blocking the emoji.
     * Exceptions from hasEmojiGlyph are not caught here; canShowFlagEmoji catches them.
     */
    public static boolean hasEmojiCompatGlyph(String string) {
        if (!EmojiCompat.isConfigured()){
            return true;
        }

        EmojiCompat compat = EmojiCompat.get();
        return compat.hasEmojiGlyph(string);
    }

    /**
     * "Font normal" is always allowed, and fontName must be non-null for the equals call. When the
     * current input language is in Constant.combiningFontLanguages, only fonts whose glyph list
     * has exactly 53 entries are allowed. Every other language accepts any font.
     */
    public static boolean checkAllowApplyFont(String fontName, Font font) {
        if (fontName.equals("Font normal")) {
            return true;
        }
        String languageInputMethod = Settings.getLanguageInputMethod();
        if (Constant.combiningFontLanguages.contains(languageInputMethod)) {
            return font.getFont(fontName).length == 53;
        }
        return true;
    }


    /**
     * Debounce: a call is accepted only when at least 800 ms have passed since the last accepted
     * call, and only accepted calls move the timestamp. Example: accepted at 1000; a call at 1500
     * returns false and leaves 1000 stored; a call at 1800 gives a gap of exactly 800, which is
     * not below 800, so it returns true.
     */
    public static boolean checkTime() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 800) {
            return false;
        } else {
            lastClickTime = now;
            return true;
        }
    }



    /**
     * True when at least one enabled language entity uses one of the three listed English locales.
     * The loop does not stop at the first hit, but the result is the same.
     */
    public static boolean checkUsingEnglishKeyboard() {
        boolean isEnglish = false;
        for (LanguageEntity i : RepositoryProvider.getEntryPoint().getLanguageRepository().mLanguageEntities) {
            if (i.isEnabled && (i.locale.equals("en_US") || i.locale.equals("en_IN") || i.locale.equals("en_GB"))) {
                isEnglish = true;
            }
        }
        return isEnglish;
    }


    /**
     * Splits on underscores into at most three parts, so "en" becomes Locale("en"), "en_US"
     * becomes Locale("en","US"), and in "a_b_c_d" the variant keeps the rest, "c_d". Null input
     * gives null.
     */
    public static Locale constructLocaleFromString(final String localeString) {
        if (localeString == null) return null;
        final String[] localeParams = localeString.split("_", 3);
        final int length = localeParams.length;
        if (length == 1) {
            return new Locale(localeParams[0]);
        } else if (length == 2) {
            return new Locale(localeParams[0], localeParams[1]);
        } else if (length == 3) {
            return new Locale(localeParams[0], localeParams[1], localeParams[2]);
        } else {
            return null;
        }
    }


    /**
     * Builds a LanguageEntity mirroring the subtype's fields, with isEnabled always false;
     * setEnableDefaultSystem later decides which entries to enable. The display name comes from
     * the subtype's name resource when there is one. Otherwise it comes from the subtype's own
     * display name, and when the name resource id is 0 the layout name is added in parentheses,
     * giving "Name (Layout)".
     */
    public static LanguageEntity convertIMSubtypeToLanguageEntity(InputMethodSubtype it) {
        final LanguageEntity languageEntity = new LanguageEntity();

        languageEntity.name = SubtypeLocaleUtils.getKeyboardLayoutSetName(it);

        String displayName = null;
        String displayNameOfKeyboardLayout = SubtypeLocaleUtils.getKeyboardLayoutSetDisplayName(it);

        if (displayNameOfKeyboardLayout != null && "qwerty".equalsIgnoreCase(displayNameOfKeyboardLayout)) {

        }

        // Looking up a name resource id that no longer exists throws. The failure is printed and
        // displayName stays null, so the fallback below is used.
        try {
            if (it.getNameResId() != 0) {
                displayName = App.getInstance().getResources().getString(it.getNameResId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A name that starts with "%s" is a format template meant for
        // InputMethodSubtype.getDisplayName, so it is not shown raw. The platform call fills in
        // the locale instead.
        if (displayName == null || displayName.length() == 0 || displayName.startsWith("%s")) {
            displayName = it.getDisplayName(App.getInstance(), App.getInstance().getPackageName(), App.getInstance().getApplicationInfo()).toString();
            if (it.getNameResId() == 0) {
                displayName = new StringBuilder(displayName).append(" (").append(SubtypeLocaleUtils.getKeyboardLayoutSetDisplayName(it)).append(")").toString();
            }

        }

        languageEntity.displayName = displayName;
        languageEntity.locale = it.getLocale();
        languageEntity.extraValues = it.getExtraValue();
        languageEntity.iconRes = it.getIconResId();
        languageEntity.nameRes = it.getNameResId();
        languageEntity.isEnabled = false;
        languageEntity.isAscii = it.isAsciiCapable();
        languageEntity.isAuxiliary = it.isAuxiliary();
        languageEntity.overrideEnable = it.overridesImplicitlyEnabledSubtype();
        languageEntity.prefSubtype = AdditionalSubtypeUtils.getPrefSubtype(it);

        // InputMethodSubtype.getLanguageTag exists only from API 24, so older devices store an
        // empty tag.
        if (Build.VERSION.SDK_INT >= 24) {
            languageEntity.subtypeTag = it.getLanguageTag();
        } else {
            languageEntity.subtypeTag = "";
        }

        languageEntity.subtypeId = it.hashCode();
        languageEntity.subtypeMode = it.getMode();
        return languageEntity;
    }


    /**
     * Returns the BitmapDrawable's own bitmap when it has one, without copying it. Any other
     * drawable is drawn into a new ARGB_8888 bitmap of its intrinsic size, or 1x1 when either
     * dimension is not positive, as with plain color drawables. The drawable's bounds are changed
     * as a side effect.
     */
    public static Bitmap drawableToBitmap(Drawable d) {
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
            return ((BitmapDrawable) d).getBitmap();
        }

        Bitmap bitmap;
        if (d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        d.draw(canvas);
        return bitmap;
    }


    /**
     * Returns the additional subtypes stored in preferences. The first time it runs (until the
     * update flag is set), it appends each predefined subtype entry that does not already appear
     * in the stored string, using ";" separators. It then writes the merged string back and sets
     * the flag, so the merge never runs again. The presence test is a substring match on the whole
     * stored string.
     */
    public static InputMethodSubtype[] getAdditionalSubtypes(Context context) {
        SharedPreferences prefs = App.getInstance().sharedPreferences;
        SubtypeLocaleUtils.init(context);
        Resources res = context.getResources();
        String prefSubtypes = Settings.readPrefAdditionalSubtypes(prefs, res);
        if (!prefs.getBoolean("update_pre_subtype_from_6_0_15", false)) {
            String[] predefinedList = AdditionalSubtypeUtils.createPrefSubtypes(res.getStringArray(R.array.predefined_subtypes)).split(";");

            int length = predefinedList.length;

            for (int i = 0; i < length; ++i) {
                String item = predefinedList[i];
                if (!prefSubtypes.contains(item)) {
                    prefSubtypes = prefSubtypes + ";" + item;
                }
            }

            Settings.writePrefAdditionalSubtypes(prefs, prefSubtypes);
            prefs.edit().putBoolean("update_pre_subtype_from_6_0_15", true).apply();
        }

        return AdditionalSubtypeUtils.createAdditionalSubtypesArray(prefSubtypes);
    }


    /**
     * Inverts each RGB channel and returns an opaque color, since the input alpha is not used.
     * Example: 0xFF102030 gives rgb(239, 223, 207).
     */
    public static int getContrastColor(int colorIntBg) {
        return Color.rgb(255 - Color.red(colorIntBg),
                255 - Color.green(colorIntBg),
                255 - Color.blue(colorIntBg));
    }


    /**
     * Reads the whole asset as UTF-8, parses it as a JSON object and returns the array under
     * nameArray. A missing asset or a missing key is caught, printed, and gives null. A parse
     * error leaves jsonObject null; the call on it then throws, and the outer handler turns that
     * into null too.
     */
    public static JSONArray getDataAssetLocal(Context context, String nameAsset, String nameArray) {

        try {
            InputStream is = context.getAssets().open(nameAsset);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, StandardCharsets.UTF_8);

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject.getJSONArray(nameArray);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * "none" returns null without touching assets. Any other name loads
     * customize/effect/<name>/thumbnail.png. If that asset cannot be opened, the exception is
     * caught and the transparent drawable is returned instead. nameTheme must be non-null.
     */
    public static Drawable getDrawableEffectClick(Context context, String nameTheme) {

        Drawable d = null;
        try {

            if (!nameTheme.equals("none")) {
                InputStream is = context.getAssets().open("customize/effect/" + nameTheme + "/thumbnail.png");

                d = Drawable.createFromStream(is, null);

                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            d = ContextCompat.getDrawable(context, R.drawable.ic_transparent);
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Converts each color string with hex2decimal and builds a top-to-bottom gradient with square
     * corners. The colors are used in array order.
     */
    public static GradientDrawable getGradientDrawableBackground(String[] colors) {
        int[] colorsInt;
        colorsInt = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            colorsInt[i] = hex2decimal(colors[i]);
        }

        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                colorsInt);

        gd.setCornerRadius(0f);
        return gd;
    }

    /**
     * Same conversion as getGradientDrawableBackground, but the gradient runs left to right.
     */
    public static GradientDrawable getGradientDrawableBackgroundLR(String[] colors) {
        int[] colorsInt;
        colorsInt = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            colorsInt[i] = hex2decimal(colors[i]);
        }

        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                colorsInt);

        gd.setCornerRadius(0f);
        return gd;
    }

    /**
     * Row-height scale factor, stored under separate keys for portrait and landscape (chosen by
     * isVerticalRotation), each defaulting to 1.0. Null preferences also give 1.0.
     */
    public static float getHeightRowKey(SharedPreferences sharedPreferences) {
        if (sharedPreferences == null) {
            return 1f;
        }

        if (isVerticalRotation()) {
            return sharedPreferences.getFloat("height_row_key", 1f);
        } else {
            return sharedPreferences.getFloat("height_row_key_horizontal", 1f);
        }
    }

    /**
     * Returns the tab position of the first tab whose category id equals id, skipping null
     * entries. It falls back to 2 when nothing matches. It reads the current snapshot without
     * loading it.
     */
    public static int getIdTab(String id) {
        for (ModelTabEmoji modelTabEmoji : RepositoryProvider.getEntryPoint().getEmojiRepository().getTabHostEmojiSnapshot()) {
            if (modelTabEmoji == null) {
                continue;
            }

            if (modelTabEmoji.idCategories != null && modelTabEmoji.idCategories.equals(id)) {
                return modelTabEmoji.tabPositionEmoji;
            }

        }

        return 2;
    }

    /**
     * Loads the image, from assets or from a file according to the downloaded-theme preference,
     * and wraps it as a nine-patch. The wrapper uses the stretch chunk and padding of the built-in
     * btn_key_special resource. The chunk describes stretch regions in pixels of that resource,
     * and those regions are applied unchanged to the loaded bitmap. Any exception gives null, and
     * the stream is closed in the finally block either way.
     */
    public static Drawable getImage9Path(Context context, String imageName) {
        InputStream is = null;
        NinePatchDrawable d = null;

        try {
            // An empty preference means imageName is an asset path. Any other value means
            // imageName is already an absolute file path.
            if (PreferenceColorKeyboard.getKeyboardColor(context, "PATH_THEME_DOWNLOADED", "").equals("")) {
                is = context.getAssets().open(imageName);
            } else {
                File file = new File(imageName);
                is = new FileInputStream(file);
            }

            Bitmap bmp =
                    BitmapFactory.decodeStream(is);

            Drawable drawableLive = context.getDrawable(R.drawable.btn_key_special);

            Rect rect = new Rect();
            if (drawableLive != null) {
                drawableLive.getPadding(rect);//Get padding of bg live
            }

            Bitmap bitmapBgLive = BitmapFactory.decodeResource(context.getResources(), R.drawable.btn_key_special);
            byte[] chunk = bitmapBgLive.getNinePatchChunk();

            //Create Nine Patch live
            d = new NinePatchDrawable(context.getResources(), bmp, chunk, rect, null);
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

        return d;
    }

    /**
     * Same as getImage9Path, but the stretch chunk and padding come from btn_key_space. So the
     * loaded space-key image stretches like the built-in space background; any failure gives null.
     */
    public static Drawable getImage9PathKeySpace(Context context, String imageName) {
        InputStream is = null;
        NinePatchDrawable d = null;

        try {
            if (PreferenceColorKeyboard.getKeyboardColor(context, "PATH_THEME_DOWNLOADED", "").equals("")) {
                is = context.getAssets().open(imageName);

            } else {
                File file = new File(imageName);
                is = new FileInputStream(file);

            }

            Bitmap bmp =
                    BitmapFactory.decodeStream(is);

            Drawable drawableLive = ContextCompat.getDrawable(context, R.drawable.btn_key_space);

            Rect rect = new Rect();
            if (drawableLive != null) {
                drawableLive.getPadding(rect);//Get padding of bg live
            }

            Bitmap bitmapBgLive = BitmapFactory.decodeResource(context.getResources(), R.drawable.btn_key_space);
            byte[] chunk = bitmapBgLive.getNinePatchChunk();

            //Create Nine Patch live
            d = new NinePatchDrawable(context.getResources(), bmp, chunk, rect, null);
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

        return d;
    }

    /**
     * Same as getImage9Path, but the stretch chunk and padding come from btn_key_shift, which this
     * method applies to symbol-key images.
     */
    public static Drawable getImage9PathKeySymbol(Context context, String imageName) {
        InputStream is = null;
        NinePatchDrawable d = null;

        try {

            if (PreferenceColorKeyboard.getKeyboardColor(context, "PATH_THEME_DOWNLOADED", "").equals("")) {
                is = context.getAssets().open(imageName);
            } else {
                File file = new File(imageName);
                is = new FileInputStream(file);
            }


            Bitmap bmp =
                    BitmapFactory.decodeStream(is);

            Drawable drawableLive = ContextCompat.getDrawable(context, R.drawable.btn_key_shift);

            Rect rect = new Rect();
            if (drawableLive != null) {
                drawableLive.getPadding(rect);//Get padding of bg live
            }

            Bitmap bitmapBgLive = BitmapFactory.decodeResource(context.getResources(), R.drawable.btn_key_shift);
            byte[] chunk = bitmapBgLive.getNinePatchChunk();

            //Create Nine Patch live
            d = new NinePatchDrawable(context.getResources(), bmp, chunk, rect, null);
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

        return d;
    }

    /**
     * Loads a plain drawable from assets or from a file, by the same preference rule as the
     * nine-patch loaders. Only IOException is caught, so a missing file or asset gives null; the
     * stream is closed in finally.
     */
    public static Drawable getImageFromAsset(Context context, String path) {
        InputStream inputStream = null;
        Drawable drawable = null;
        try {
            if (PreferenceColorKeyboard.getKeyboardColor(context, "PATH_THEME_DOWNLOADED", "").equals("")) {
                inputStream = context.getAssets().open(path);
            } else {
                File file = new File(path);
                inputStream = new FileInputStream(file);
            }

            drawable = Drawable.createFromStream(inputStream, null);

        } catch (IOException ignored) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return drawable;
    }

    /**
     * Searches the list of installed input methods and returns the first entry whose package is
     * this app's, or null if there is none.
     */
    public static InputMethodInfo getInfoThisIme() {
        InputMethodManager mInputMethodManager = (InputMethodManager) (App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE));
        for (InputMethodInfo inputMethodInfo : mInputMethodManager.getInputMethodList()) {
            if (inputMethodInfo.getPackageName().equals(App.getInstance().getPackageName())) {
                return inputMethodInfo;
            }
        }
        return null;
    }

    /**
     * Returns a new list on each call, so callers may change it. Each ColorText pairs two hex
     * colors: the first nine entries after the default have equal pairs, and later ones mix equal
     * and distinct pairs. The order is fixed: the shared default comes first, then black.
     */
    public static ArrayList<ColorText> getListColorFont() {

        ArrayList<ColorText> listColor = new ArrayList<>();

        listColor.add(Constant.defaultColorText);

        listColor.add(new ColorText("#000000", "#000000"));

        listColor.add(new ColorText("#B18CFE", "#B18CFE"));
        listColor.add(new ColorText("#4D22B2", "#4D22B2"));

        listColor.add(new ColorText("#FF4015", "#FF4015"));
        listColor.add(new ColorText("#F5EC00", "#F5EC00"));
        listColor.add(new ColorText("#BE38F3", "#BE38F3"));
        listColor.add(new ColorText("#FEA57D", "#FEA57D"));
        listColor.add(new ColorText("#0F3443", "#34E89E"));
        listColor.add(new ColorText("#091B6A", "#0029FF"));
        listColor.add(new ColorText("#FF512F", "#F09819"));
        listColor.add(new ColorText("#FF149D", "#620F32"));
        listColor.add(new ColorText("#DA22FF", "#9733EE"));
        listColor.add(new ColorText("#1E6305", "#BDFF00"));

        listColor.add(new ColorText("#FFF76B", "#FFF76B"));
        listColor.add(new ColorText("#11053B", "#11053B"));
        listColor.add(new ColorText("#00374A", "#00374A"));
        listColor.add(new ColorText("#E22400", "#E22400"));
        listColor.add(new ColorText("#D70652", "#FF025E"));




        return listColor;
    }




    /**
     * Builds one grid view per tab, in the order of the tab snapshot, loading the snapshot if
     * needed. Tabs that are null or have no category id are skipped, so list positions match the
     * tabs that have ids. Favourites get the vertical favourites view with empty lists, and
     * recents get the recents grid. Any unknown id falls back to the emoticons list, tagged
     * "emoticons-0".
     */
    public static ArrayList<EmotionGridView> getListEmotionGridView(Context context) {
        ArrayList<EmotionGridView> listEmotionGridView = new ArrayList<>();

        for (ModelTabEmoji modelTabEmoji : RepositoryProvider.getEntryPoint().getEmojiRepository().getOrLoadTabHostEmojiSnapshot()) {
            if (modelTabEmoji == null || modelTabEmoji.idCategories == null) {
                continue;
            }

            String idCategories = modelTabEmoji.idCategories;
            switch (idCategories) {
                case "smiley & people-0":
                    listEmotionGridView.add(new EmotionGridView(context, RepositoryProvider.getEntryPoint().getEmojiRepository().keyEmojiArrayListSmileyPeople, new ArrayList<>(), "smiley & people-0"));
                    break;
                case "emoji & people-0":
                    listEmotionGridView.add(new EmotionGridView(context, RepositoryProvider.getEntryPoint().getEmojiRepository().keyEmojiArrayListPeople, new ArrayList<>(), "emoji & people-0"));
                    break;
                case "food & drink-0":
                    listEmotionGridView.add(new EmotionGridView(context, RepositoryProvider.getEntryPoint().getEmojiRepository().keyEmojiArrayListFoodDrink, new ArrayList<>(), "food & drink-0"));
                    break;
                case "animals & nature-0":
                    listEmotionGridView.add(new EmotionGridView(context, RepositoryProvider.getEntryPoint().getEmojiRepository().keyEmojiArrayListAnimalNature, new ArrayList<>(), "animals & nature-0"));
                    break;
                case "travel & places-0":
                    listEmotionGridView.add(new EmotionGridView(context, RepositoryProvider.getEntryPoint().getEmojiRepository().keyEmojiArrayListTravelPlace, new ArrayList<>(), "travel & places-0"));
                    break;
                case "symbols2-0":
                    listEmotionGridView.add(new EmotionGridView(context, RepositoryProvider.getEntryPoint().getEmojiRepository().keyEmojiArrayListSymbols, new ArrayList<>(), "symbols2-0"));
                    break;
                case "activity-0":
                    listEmotionGridView.add(new EmotionGridView(context, RepositoryProvider.getEntryPoint().getEmojiRepository().keyEmojiArrayListActivity, new ArrayList<>(), "activity-0"));
                    break;
                case "flags-0":
                    listEmotionGridView.add(new EmotionGridView(context, RepositoryProvider.getEntryPoint().getEmojiRepository().keyEmojiArrayListFlags, new ArrayList<>(), "flags-0"));
                    break;
                case "favourite-0":
                    listEmotionGridView.add(new EmotionFavouriteVerticalView(context, new ArrayList<>(), new ArrayList<>(), "favourite-0"));
                    break;
                case "recents-0":
                    listEmotionGridView.add(new EmotionRecentGridView(context, RepositoryProvider.getEntryPoint().getEmojiRepository().keyEmojiArrayListRecent, new ArrayList<>(), "recents-0"));
                    break;
                case "objects2-0":
                    listEmotionGridView.add(new EmotionGridView(context, RepositoryProvider.getEntryPoint().getEmojiRepository().keyEmojiArrayListObjects, new ArrayList<>(), "objects2-0"));
                    break;
                default:
                    listEmotionGridView.add(new EmotionGridView(context, RepositoryProvider.getEntryPoint().getEmojiRepository().keyEmojiArrayListEmoticons, new ArrayList<>(), "emoticons-0"));
                    break;
            }
        }

        return listEmotionGridView;
    }

    /**
     * Builds the image directory for the screen density. Example: an asset theme "blue" at 420
     * dpi, not customize, gives "theme/blue/xxhdpi/". With a downloaded theme at "/d/t", the
     * result is "/d/t/xxhdpi/" and nameImage is not used.
     */
    public static String getPathImage(Context context, String nameImage, boolean isCustomize) {
        String pathDensityScreen = getTypeScreen(context);

        String pathNew = "theme/";
        if (isCustomize) {
            pathNew = "customize/key/";
        }



        if (PreferenceColorKeyboard.getKeyboardColor(context, "PATH_THEME_DOWNLOADED", "").equals("")) {
            return pathNew + nameImage + pathDensityScreen;
        }
        return PreferenceColorKeyboard.getKeyboardColor(context, "PATH_THEME_DOWNLOADED", "") + pathDensityScreen;
    }

    /**
     * Builds the full path of the popup preview background. It always uses the "theme/" asset root
     * when no theme is downloaded. Example: "blue" at 320 dpi gives
     * "theme/blue/xhdpi/bg_key_popup_live.png".
     */
    public static String getPathImagePopupPreview(Context context, String nameImage, boolean isCustomize) {
        String pathDensityScreen = getTypeScreen(context);
        boolean isAssetTheme = PreferenceColorKeyboard.getKeyboardColor(context, "PATH_THEME_DOWNLOADED", "").equals("");

        String pathNew = "theme/";

        String pathCustom = isAssetTheme ?
                pathNew + nameImage :
                PreferenceColorKeyboard.getKeyboardColor(context, "PATH_THEME_DOWNLOADED", "");

        return pathCustom + pathDensityScreen + "bg_key_popup_live.png";
    }

    /**
     * For asset themes, the folder is the stored THEM_ID preference; idTheme is only the default
     * used when that preference is unset. For downloaded themes, theme.json is read from the
     * downloaded folder.
     */
    public static String getPathJson(Context context, String idTheme) {

        if (PreferenceColorKeyboard.getKeyboardColor(context, "PATH_THEME_DOWNLOADED", "").equals("")) {
            return "theme/" + PreferenceColorKeyboard.getKeyboardColor(context, "THEM_ID", idTheme) + "/theme.json";
        } else {
            return PreferenceColorKeyboard.getKeyboardColor(context, "PATH_THEME_DOWNLOADED", "") + "/theme.json";
        }

    }

    /**
     * Always returns an asset-style path. loadJsonKeyCustomize later decides between assets and
     * files by looking at the path string.
     */
    public static String getPathJsonThemeCustomize(Context context, String nameCustomize) {
        return "customize/key/" + nameCustomize + "/theme.json";
    }

    /**
     * When isGradientText is false, both ends of the gradient are startColor, so the shader paints
     * one solid color over the width by height area.
     */
    public static Shader getShaderGradientTextCustomizeTheme(int width, int height, String startColor, String endColor, boolean isGradientText) {
        final Point size = new Point(width, height);
        GradientManager gradientManager = new GradientManager(size);

        if (isGradientText) {
            return gradientManager.createGradient(startColor, endColor);
        } else {
            return gradientManager.createGradient(startColor, startColor);
        }
    }

    /**
     * Reads a list that setStringArrayPref stored as a JSON array string. A missing key gives an
     * empty list. Malformed JSON fails in the JSONArray constructor, before any item is added, so
     * it also gives an empty list.
     */
    public static ArrayList<String> getStringArrayPref(String key) {
        SharedPreferences prefs = App.getInstance().sharedPreferences;
        String json = prefs.getString(key, null);
        ArrayList<String> urls = new ArrayList<String>();
        if (json != null) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    String url = array.optString(i);
                    urls.add(url);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return urls;
    }

    /**
     * Parses theme.json into a theme object, reading custom themes with loadJsonKeyCustomize and
     * others with loadJsonFromAsset. The keys id, name, version, key.text, key.number,
     * key.special, popup.preview and popup.miniKeyboard, and their fields read with getString, are
     * required. Optional keys get "" or keep the object's defaults. A JSONException stops parsing,
     * and the object is returned holding whatever was set before the failure, never null. A loader
     * failure yields "", which fails at once and gives an empty object.
     */
    public static ObjectKeyboardTheme getThemeObjectFromJson(Context context, String nameJson, boolean isCustomize) {

        ObjectKeyboardTheme objectKeyboardTheme = new ObjectKeyboardTheme();

        try {
            String data;
            if (isCustomize) {
                data = loadJsonKeyCustomize(context, nameJson);
            } else {
                data = loadJsonFromAsset(context, nameJson);
            }

            JSONObject object = new JSONObject(data.toString());

            objectKeyboardTheme.setIdTheme(object.getString("id"));
            objectKeyboardTheme.setNameTheme(object.getString("name"));
            objectKeyboardTheme.setVersionTheme(object.getString("version"));
            // Missing or JSON-null isLiveTheme counts as false.
            objectKeyboardTheme.setIsLiveTheme(!object.isNull("isLiveTheme") && object.getBoolean("isLiveTheme"));
            objectKeyboardTheme.setBackgroundTheme(object.isNull("backgroundColor") ? "" : object.getString("backgroundColor"));
            objectKeyboardTheme.setBackgroundImageTheme(object.isNull("backgroundImage") ? "" : object.getString("backgroundImage"));

            // Without backgroundGradient, the three gradient fields are not set and keep the
            // object's defaults.
            if (!object.isNull("backgroundGradient")) {
                JSONObject objectBackgroundGradient = object.getJSONObject("backgroundGradient");
                objectKeyboardTheme.setBgGradientStartColor(objectBackgroundGradient.isNull("startColor") ? "" : objectBackgroundGradient.getString("startColor"));
                objectKeyboardTheme.setBgGradientEndColor(objectBackgroundGradient.isNull("finishColor") ? "" : objectBackgroundGradient.getString("finishColor"));
                objectKeyboardTheme.setBgGradientDegree(objectBackgroundGradient.isNull("degree") ? "" : objectBackgroundGradient.getString("degree"));
            }

            JSONObject objectKey = object.getJSONObject("key");
            JSONObject objectText = objectKey.getJSONObject("text");
            JSONObject objectNumber = objectKey.getJSONObject("number");
            JSONObject objectSpecial = objectKey.getJSONObject("special");
            JSONObject objectPopUp = object.getJSONObject("popup");

            // Inside icon, the four basic icon keys are required, while space, enter, comma and
            // period default to "". Without an icon object, all eight are "".
            if (!object.isNull("icon")) {
                JSONObject objectIcon = object.getJSONObject("icon");
                objectKeyboardTheme.setLanguageImage(objectIcon.getString("iconLanguage"));
                objectKeyboardTheme.setDeleteImage(objectIcon.getString("iconDelete"));
                objectKeyboardTheme.setShiftImage(objectIcon.getString("iconShift"));
                objectKeyboardTheme.setSymbolImage(objectIcon.getString("iconSymbol"));


                if (!objectIcon.isNull("iconSpace")) {
                    objectKeyboardTheme.setSpaceImage(objectIcon.getString("iconSpace"));
                } else {
                    objectKeyboardTheme.setSpaceImage("");
                }

                if (!objectIcon.isNull("iconEnter")) {
                    objectKeyboardTheme.setEnterImage(objectIcon.getString("iconEnter"));
                } else {
                    objectKeyboardTheme.setEnterImage("");
                }

                if (!objectIcon.isNull("iconComma")) {
                    objectKeyboardTheme.setCommaImage(objectIcon.getString("iconComma"));
                } else {
                    objectKeyboardTheme.setCommaImage("");
                }

                if (!objectIcon.isNull("iconPeriod")) {
                    objectKeyboardTheme.setPeriodImage(objectIcon.getString("iconPeriod"));
                } else {
                    objectKeyboardTheme.setPeriodImage("");
                }


            } else {
                objectKeyboardTheme.setLanguageImage("");
                objectKeyboardTheme.setDeleteImage("");
                objectKeyboardTheme.setShiftImage("");
                objectKeyboardTheme.setSymbolImage("");
                objectKeyboardTheme.setSpaceImage("");
                objectKeyboardTheme.setEnterImage("");
                objectKeyboardTheme.setCommaImage("");
                objectKeyboardTheme.setPeriodImage("");
            }


            if (!object.isNull("backgroundGIF")) {
                JSONObject objectBackgroundGIF = object.getJSONObject("backgroundGIF");
                objectKeyboardTheme.setBgGIFColor(objectBackgroundGIF.isNull("color") ? "" : objectBackgroundGIF.getString("color"));
            }

            // Per-key backgrounds: symbol and delete fall back to the shift background, and then
            // to "". Example: {"shift":"s.png"} gives symbol "s.png", delete "s.png", and "" for
            // enter, comma, period and language. Without backGroundKey, language, shift, enter,
            // symbol and delete all use special.normal, and comma and period are "".
            if (!objectKey.isNull("backGroundKey")) {

                JSONObject objectBackgroundKey = objectKey.getJSONObject("backGroundKey");

                objectKeyboardTheme.setBgShift(objectBackgroundKey.isNull("shift") ? "" : objectBackgroundKey.getString("shift"));

                objectKeyboardTheme.setBgEnter(objectBackgroundKey.isNull("enter") ? "" : objectBackgroundKey.getString("enter"));

                objectKeyboardTheme.setBgComma(objectBackgroundKey.isNull("comma") ? "" : objectBackgroundKey.getString("comma"));

                objectKeyboardTheme.setBgPeriod(objectBackgroundKey.isNull("period") ? "" : objectBackgroundKey.getString("period"));

                objectKeyboardTheme.setBgLanguage(objectBackgroundKey.isNull("language") ? "" : objectBackgroundKey.getString("language"));

                objectKeyboardTheme.setBgSymbol(objectBackgroundKey.isNull("symbol") ? objectBackgroundKey.isNull("shift") ? "" : objectBackgroundKey.getString("shift") : objectBackgroundKey.getString("symbol"));

                objectKeyboardTheme.setBgDelete(objectBackgroundKey.isNull("delete") ? objectBackgroundKey.isNull("shift") ? "" : objectBackgroundKey.getString("shift") : objectBackgroundKey.getString("delete"));

                // The scale flag is set only when present; otherwise the object keeps its default.
                // The same rule holds for the other scaleKey and is9Path reads below.
                if (!objectBackgroundKey.isNull("scaleKey")) {
                    boolean isScale = objectBackgroundKey.getBoolean("scaleKey");
                    objectKeyboardTheme.setIsScaleKeySymbol(isScale);
                }

            } else {
                objectKeyboardTheme.setBgLanguage(objectSpecial.getString("normal"));
                objectKeyboardTheme.setBgShift(objectSpecial.getString("normal"));
                objectKeyboardTheme.setBgEnter(objectSpecial.getString("normal"));
                objectKeyboardTheme.setBgComma("");
                objectKeyboardTheme.setBgPeriod("");
                objectKeyboardTheme.setBgSymbol(objectSpecial.getString("normal"));
                objectKeyboardTheme.setBgDelete(objectSpecial.getString("normal"));
            }


            objectKeyboardTheme.setKeyTextColorText(objectText.getString("textColor"));
            objectKeyboardTheme.setKeyTextColorTextPress(objectText.getString("textColorPressed"));
            objectKeyboardTheme.setKeyTextNormal(objectText.getString("normal"));
            objectKeyboardTheme.setKeyTextPressed(objectText.getString("pressed"));

            if (!objectText.isNull("scaleKey")) {
                boolean isScale = objectText.getBoolean("scaleKey");
                objectKeyboardTheme.setScaleKeyText(isScale);
            }

            objectKeyboardTheme.setKeyNumTextColor(objectNumber.getString("textColor"));

            objectKeyboardTheme.setKeyNumTexColorPressed(objectNumber.getString("textColorPressed"));
            objectKeyboardTheme.setKeyNumNormal(objectNumber.getString("normal"));
            objectKeyboardTheme.setKeyNumPressed(objectNumber.getString("pressed"));

            objectKeyboardTheme.setKeySpecTextColor(objectSpecial.getString("textColor"));
            objectKeyboardTheme.setKeySpecTextColorPressed(objectSpecial.getString("textColorPressed"));
            objectKeyboardTheme.setKeySpecNormal(objectSpecial.getString("normal"));
            objectKeyboardTheme.setKeySpecPressed(objectSpecial.getString("pressed"));



            if (!objectSpecial.isNull("is9Path")) {
                boolean is9PathKeySpace = objectSpecial.getBoolean("is9Path");
                objectKeyboardTheme.setIs9pathKeySpace(is9PathKeySpace);
            }


            if (!objectSpecial.isNull("scaleKey")) {
                boolean isScale = objectSpecial.getBoolean("scaleKey");
                objectKeyboardTheme.setScaleKeySpecial(isScale);
            }

            if (!objectKey.isNull("symbol")) {
                JSONObject objectSymbol = objectKey.getJSONObject("symbol");
                objectKeyboardTheme.setKeySymbolColor(objectSymbol.getString("color"));
            } else {
                objectKeyboardTheme.setKeySymbolColor("");
            }

            if (!objectKey.isNull("punctuation")) {
                JSONObject objectPunctuation = objectKey.getJSONObject("punctuation");
                objectKeyboardTheme.setColorPunctuation(objectPunctuation.getString("color"));
            } else {
                objectKeyboardTheme.setColorPunctuation("");
            }

            JSONObject objectPopupPreview = objectPopUp.getJSONObject("preview");

            objectKeyboardTheme.setPopupPreviewTextColor(objectPopupPreview.getString("textColor"));
            objectKeyboardTheme.setPopUpPreviewBgImage(objectPopupPreview.getString("backgroundImage"));
            objectKeyboardTheme.setPopupPreviewSubKeyColor(objectPopupPreview.getString("subkeyColor"));

            if (!objectPopupPreview.isNull("scaleKey")) {
                boolean isScale = objectPopupPreview.getBoolean("scaleKey");
                objectKeyboardTheme.setScaleKeyPopup(isScale);
            }

            // Width and height are stored only when both are present, with the "dp" suffix
            // stripped: "48dp" becomes "48".
            if (!(objectPopupPreview.isNull("width") || objectPopupPreview.isNull("height"))) {
                objectKeyboardTheme.setPopPreviewWidth(objectPopupPreview.getString("width").replace("dp", ""));
                objectKeyboardTheme.setPopPreviewHeight(objectPopupPreview.getString("height").replace("dp", ""));
            }


            JSONObject objectPopupMiniKeyboard = objectPopUp.getJSONObject("miniKeyboard");
            objectKeyboardTheme.setPopMiniTextColor(objectPopupMiniKeyboard.getString("textColor"));

            objectKeyboardTheme.setPopMiniBgImage(objectPopupMiniKeyboard.getString("backgroundImage"));
            objectKeyboardTheme.setPopMiniTextColorSelect(objectPopupMiniKeyboard.getString("textColorSelected"));

            // When there is no tabBar, the tab icon color falls back to the normal key text color.
            if (!object.isNull("tabBar")) {
                objectKeyboardTheme.setColorIconTabBar(object.getJSONObject("tabBar").getString("iconColor"));
            } else {
                objectKeyboardTheme.setColorIconTabBar(objectText.getString("textColor"));
            }


        } catch (JSONException e) {
            e.printStackTrace();
            Timber.d("jdoe JSONException:" + e);
        }

        return objectKeyboardTheme;
    }

    /**
     * Maps densityDpi to an image folder: 180 or below is mdpi, 181 to 259 hdpi, 260 to 339 xhdpi,
     * 340 to 559 xxhdpi, and 560 or above xxxhdpi. Example: 420 gives "/xxhdpi/". Slashes on both
     * sides let callers concatenate it directly between a theme folder and a file name.
     */
    public static String getTypeScreen(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        final int densityDpi = metrics.densityDpi;
        String pathDensity;
        if (densityDpi <= 180) {
            pathDensity = "/mdpi/";
        } else if (densityDpi < 260) {
            pathDensity = "/hdpi/";
        } else if (densityDpi < 340) {
            pathDensity = "/xhdpi/";
        } else if (densityDpi < 560) {
            pathDensity = "/xxhdpi/";
        } else {
            pathDensity = "/xxxhdpi/";
        }

        return pathDensity;
    }

    /**
     * Accumulates each character's position in the digit string in base 16, and a null input is
     * first replaced by the default string. Int arithmetic wraps, so eight digits produce a full
     * ARGB value. Example: "FF0000" gives 0xFF0000 (alpha byte 0), and "FF102030" gives
     * 0xFF102030.
     */
    public static int hex2decimal(String s) {
        try {
            if (s == null) {
                s = "#1c1c1c";
            }

            String digits = "0123456789ABCDEF";
            s = s.toUpperCase();
            int val = 0;
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                int d = digits.indexOf(c);
                val = 16 * val + d;
            }
            return val;
        } catch (Exception e) {
            return Color.BLACK;
        }
    }

    /**
     * Portrait means the display height in pixels is greater than the screen width reported by
     * Utils.getScreenWidth. Equal sizes count as landscape.
     */
    public static boolean isVerticalRotation() {
        DisplayMetrics metrics;
        metrics = App.getInstance().getResources().getDisplayMetrics();
        return metrics.heightPixels > Utils.getScreenWidth(App.getInstance());
    }

    /**
     * A path containing "/themeon" is read from the file system; anything else is an asset name.
     * It returns the whole content as UTF-8, or "" when opening or reading fails. The finally
     * block closes the stream on the failure path too.
     */
    private static String loadJsonFromAsset(Context context, String json) {
        InputStream is = null;
        try {
            if (!json.contains("/themeon")) {
                is = context.getAssets().open(json);
            } else {
                File file = new File(json);
                is = new FileInputStream(file);
            }
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);

        } catch (IOException e) {
            e.printStackTrace();
            json = "";
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return json;
    }


    /**
     * Same as loadJsonFromAsset, but a path containing the customize-key folder marker is read
     * from the file system; anything else is opened as an asset. It returns "" on IOException.
     */
    private static String loadJsonKeyCustomize(Context context, String json) {
        InputStream is = null;
        try {
            if (!json.contains("/sdcard/.emojiKeyboard/customize/key")) {
                is = context.getAssets().open(json);
            } else {
                File file = new File(json);
                is = new FileInputStream(file);
            }
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            json = "";
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return json;
    }

    /**
     * Scales each RGB channel by factor with rounding, caps it at 255, and sets alpha to ac; the
     * input alpha is not used. Example: rgb(100, 200, 50) with factor 1.5 and ac 255 gives (150,
     * 255, 75), since 300 is capped. There is no lower bound, so factor is expected to be
     * non-negative and ac to be within 0 to 255.
     */
    public static int manipulateColor(int color, float factor, int ac) {
        Color.alpha(color);
        int r = Math.round(Color.red(color) * factor);
        int g = Math.round(Color.green(color) * factor);
        int b = Math.round(Color.blue(color) * factor);
        return Color.argb(ac,
                Math.min(r, 255),
                Math.min(g, 255),
                Math.min(b, 255));

    }

    /**
     * Keeps the RGB channels and replaces only the alpha with ac. Rounding and capping have no
     * effect on channels already within 0 to 255. Example: 0x80FF0000 with ac 255 gives
     * 0xFFFF0000.
     */
    public static int manipulateColor(int color, int ac) {
        int r = Math.round(Color.red(color));
        int g = Math.round(Color.green(color));
        int b = Math.round(Color.blue(color));
        return Color.argb(ac,
                Math.min(r, 255),
                Math.min(g, 255),
                Math.min(b, 255));

    }

    /**
     * Estimates how many characters fit in width by measuring one "a". textSize is in sp and is
     * converted to whole pixels with the system scaledDensity. Example: 16 sp at density 2.0 is 32
     * px; if "a" measures 16 px, a width of 300 gives 18. A width or measured size of zero or less
     * gives 1.
     */
    public static int numberMaxCharacter(int textSize, float width, Typeface typeface) {
        Rect bounds = new Rect();

        Paint textPaint = new Paint();
        textPaint.setTypeface(typeface);
        textSize = (int) (textSize * Resources.getSystem().getDisplayMetrics().scaledDensity);
        textPaint.setTextSize(textSize);

        String text = "a";
        textPaint.getTextBounds(text, 0, text.length(), bounds);

        int number = bounds.width();
        if (width > 0 && number > 0) {
            return (int) (width / number);
        }

        return 1;

    }

    /**
     * Returns the styled replacement for the last typed unit, or previousString when no change
     * applies. When fonts are off or the number keyboard is shown, nothing changes. For accents
     * with a 53-entry list, the last entry goes before lastSubString for right-to-left languages
     * or left-placed fonts, and after it otherwise. An unmapped character with a 53-entry list is
     * decorated the same way, but only leftFontNames decides the side. A mapped index inside the
     * list gives fontList[index].
     */
    public static String replaceTextFont(boolean isAccent, CharSequence[] fontList, String previousString, String lastSubString, Font font, String fontChoose) {
            // The keyboard switcher's LatinIME reference must already be set, because it is read
            // before any other check.
            if (App.isFontDisabled || KeyboardSwitcher.getInstance().mLatinIME.checkNumberKeyboard()) {
                return previousString;
            }
            if (fontList == null || fontList.length == 0) {
                return lastSubString != null ? lastSubString : previousString;
            }
            if (isAccent) {
                if (fontList.length == 53) {
                    if (Constant.rtlLanguages.contains(Settings.getLanguageKeyBoardCurrent()) || Constant.leftFontNames.contains(fontChoose)) {
                        return fontList[fontList.length - 1].toString() + lastSubString;
                    }
                    return lastSubString + fontList[fontList.length - 1].toString();
                }

            } else {
                int index = font.getIndex(lastSubString);

                if (index == 100) {
                    if (fontList.length == 53) {
                        if (!Constant.leftFontNames.contains(fontChoose)) {
                            return lastSubString + fontList[fontList.length - 1].toString();
                        }
                        return fontList[fontList.length - 1].toString() + lastSubString;

                    } else {

                        return previousString;

                    }
                } else {
                    // An index outside the glyph list falls through to previousString instead of
                    // throwing.
                    if (index >= 0 && index <= fontList.length - 1) {
                        return fontList[index].toString();
                    }
                }

            }

        return previousString;

    }


    /**
     * The same decision tree as replaceTextFont, with lastStringProcess as the value returned when
     * nothing applies. Example: a 53-entry list, unmapped "x" and a font not in leftFontNames give
     * "x" followed by the list's last entry.
     */
    public static String replaceTextFontOUTPUT(boolean isAccent, CharSequence[] fontList, String lastStringProcess, String lastSubString, Font font, String fontChoose) {
        if (App.isFontDisabled || KeyboardSwitcher.getInstance().mLatinIME.checkNumberKeyboard()) {
            return lastStringProcess;
        }
        if (fontList == null || fontList.length == 0) {
            return lastSubString != null ? lastSubString : lastStringProcess;
        }
        if (isAccent) {
            if (fontList.length == 53) {
                if (Constant.rtlLanguages.contains(Settings.getLanguageKeyBoardCurrent()) || Constant.leftFontNames.contains(fontChoose)) {
                    return fontList[fontList.length - 1].toString() + lastSubString;
                }
                return lastSubString + fontList[fontList.length - 1].toString();
            }

        } else {
            int index = font.getIndex(lastSubString);

            if (index == 100) {
                if (fontList.length == 53) {
                    if (!Constant.leftFontNames.contains(fontChoose)) {
                        return lastSubString + fontList[fontList.length - 1].toString();
                    }
                    return fontList[fontList.length - 1].toString() + lastSubString;

                } else {

                    return lastStringProcess;

                }
            } else {
                if (index >= 0 && index <= fontList.length - 1) {
                    return fontList[index].toString();
                }
            }

        }

        return lastStringProcess;

    }

    /**
     * Turns styled text back into plain text. With a 53-entry list, every literal occurrence of
     * the list's last entry is removed, which is the decoration that the replace functions attach.
     * With replaceListWord and any other list, the text is returned unchanged. Otherwise a window
     * scan maps glyphs back to getFontNormal(); fontList must be non-null and non-empty.
     */
    public static String replaceToFontNormal(boolean replaceListWord, CharSequence[] fontList, String copyStringRemaining, Font fontChoose) {
        String arrayToString;
        if(replaceListWord){
            if (fontList.length == 53) {
                arrayToString = copyStringRemaining.replace(fontList[fontList.length - 1], "");
            } else {
                arrayToString = copyStringRemaining;
            }
        }else {
            if (fontList.length == 53) {
                arrayToString = copyStringRemaining.replace(fontList[fontList.length - 1], "");
            } else {
                // The window width is the length of the first glyph, so only glyphs of that same
                // UTF-16 length can match. For two-unit glyphs, a matching pair jumps the scan two
                // units, while a plain "b" is copied and the scan moves one unit.
                int lengthDefaultFont = fontList[0].length();
                StringBuilder stringBuilder = new StringBuilder();


                for (int i = 0; i < copyStringRemaining.length(); ) {
                    String substring = copyStringRemaining.substring(i, Math.min(i + lengthDefaultFont, copyStringRemaining.length()));

                    // A window equal to fontList[n] is replaced by getFontNormal()[n] and skipped
                    // whole. Where the window matches nothing, its first character is appended
                    // unchanged and the next window starts one character on.
                    int index = Arrays.asList(fontList).indexOf(substring);
                    if (index >= 0 && index < fontChoose.getFontNormal().length) {
                        substring = Arrays.asList(fontChoose.getFontNormal()).get(index).toString();
                        i += lengthDefaultFont;
                    } else {
                        substring = substring.substring(0, 1);
                        i++;
                    }

                    stringBuilder.append(substring);
                }


                arrayToString = stringBuilder.toString();
            }
        }


        return arrayToString;
    }


    /**
     * Decides which keyboard languages start enabled from the system locale list, then moves the
     * enabled ones to the front. First, entries matching a system locale exactly, or by display
     * name, are enabled. If no system locale string contains "en", en_US is enabled. Bare-language
     * entries such as "fr" are enabled only when no exact match was recorded for that language. If
     * nothing is enabled, every entry whose locale contains "en" is enabled, or else the first
     * entry. Finally, system languages still uncovered each get their first matching entry.
     */
    public static void setEnableDefaultSystem(ArrayList<LanguageEntity> keyBoardListLanguages) {
        if (keyBoardListLanguages == null || keyBoardListLanguages.isEmpty()) {
            return;
        }
        Map<String, Boolean> languageEnableAcceptMap = new HashMap<>();
        Map<String, Integer> languageEnableAcceptMap1 = new HashMap<>();

        Locale locale;
        List<Locale> listLocaleSystem = new ArrayList<>();
        boolean systemHasEnglish = false;

        ArrayList<String> systemLanguages = RepositoryProvider.getEntryPoint().getLanguageRepository().mLocaleSystemArray;
        for (String localeName : systemLanguages) {
            locale = constructLocaleFromString(localeName);
            listLocaleSystem.add(locale);

            // This is a substring test, so any system locale string containing "en" anywhere
            // counts as English.
            if (localeName.contains("en")) {
                systemHasEnglish = true;
            }
        }

        for (int j = 0; j < keyBoardListLanguages.size(); j++) {
            LanguageEntity languageItem = keyBoardListLanguages.get(j);

            // Enabled flags are recomputed from scratch, so any earlier enablement on the passed
            // entries is discarded.
            languageItem.isEnabled = false;
            int index = -1;
            for (Locale item : listLocaleSystem) {
                index++;
                String locale1 = item.toString();
                String lang = item.getLanguage();
                if (locale1.isEmpty()) {
                    continue;
                }
                // The display name is compared with the locale's name in the device's default
                // language. Every entry's locale and displayName must be non-null.
                if (languageItem.locale.equals(locale1) || languageItem.displayName.equals(item.getDisplayName())) {
                    languageItem.isEnabled = true;
                    // indexList records the position in the system locale list, and it is set only
                    // for exact or display-name matches.
                    languageItem.indexList = index;

                    languageEnableAcceptMap.put(item.getLanguage(), true);
                    keyBoardListLanguages.set(j, languageItem);
                } else {
                    // A bare-language entry, for example "fr" against system "fr_FR", is only
                    // noted here as a candidate, keyed by its locale. It is enabled later only if
                    // no exact match for that language was recorded.
                    if (!lang.isEmpty() && languageItem.locale.equals(lang)) {
                        languageEnableAcceptMap1.put(languageItem.locale, j);
                    }
                }
            }


            if (!systemHasEnglish) {
                if (languageItem.locale.equals("en_US")) {
                    languageItem.isEnabled = true;
                    keyBoardListLanguages.set(j, languageItem);
                    languageEnableAcceptMap.put(languageItem.locale, true);
                }
            }
        }


        // The candidate keys are bare languages, so they can be compared directly with the
        // language keys that exact matches put into the map. Example: system ["fr_FR"] with
        // entries [en_US, fr, de_DE] enables en_US, because there is no English system locale, and
        // fr, because nothing matched "fr" exactly.
        if (languageEnableAcceptMap1.size() > 0) {
            Object[] arr = languageEnableAcceptMap1.keySet().toArray();
            for (int i = 0; i < arr.length; i++) {
                if (!languageEnableAcceptMap.containsKey(arr[i])) {
                    for (int j = 0; j < keyBoardListLanguages.size(); j++) {
                        if (keyBoardListLanguages.get(j).locale.equals(arr[i])) {
                            keyBoardListLanguages.get(j).isEnabled = true;
                            languageEnableAcceptMap.put(keyBoardListLanguages.get(j).locale, true);
                        }
                    }
                }
            }
        }

        // The map is empty only when no step above enabled anything. In that case every entry
        // whose locale contains "en" is enabled, and the first entry is enabled when none does.
        if (languageEnableAcceptMap.size() <= 0) {
            int indexSetEnglish = -1;
            for (int k = 0; k < keyBoardListLanguages.size(); k++) {
                LanguageEntity languageItem = keyBoardListLanguages.get(k);
                languageItem.isEnabled = false;

                if (languageItem.locale.equals("en_US") || languageItem.locale.contains("en")) {
                    languageItem.isEnabled = true;
                    keyBoardListLanguages.set(k, languageItem);
                    indexSetEnglish = k;
                }
            }

            if (indexSetEnglish == -1) {
                LanguageEntity languageItem = keyBoardListLanguages.get(0);
                languageItem.isEnabled = true;
                keyBoardListLanguages.set(0, languageItem);
            }
        }



        int countKeyBoardEnable = 0;
        for (LanguageEntity languageEntity : keyBoardListLanguages) {
            if (languageEntity.isEnabled) {
                countKeyBoardEnable++;
            }
        }

        Timber.d("JD constructLocaleFromString++++ " + countKeyBoardEnable + " // " + systemLanguages.size());


        // Runs only when fewer entries are enabled than there are system languages. For each
        // system language whose code does not start any enabled locale, the first entry equal to
        // that code, or starting with the code plus "_", is enabled.
        if (countKeyBoardEnable < systemLanguages.size()) {

            for (String lang : systemLanguages) {
                Locale locale1 = constructLocaleFromString(lang);
                List<String> keyBoard = new ArrayList<>();

                for (LanguageEntity languageEntity : keyBoardListLanguages) {
                    if (languageEntity.isEnabled) {
                        keyBoard.add(languageEntity.locale);
                    }
                }

                boolean check = false;
                for (String keyboard : keyBoard) {
                    if (keyboard.startsWith(locale1.getLanguage())) {
                        check = true;
                        break;
                    }
                }

                Timber.d("JD constructLocaleFromString++++ " + locale1.getLanguage() + " // " + check);

                if (!check) {
                    Timber.d("JD constructLocaleFromString++++ " + locale1.getLanguage() + " // " + check);

                    for (LanguageEntity item : keyBoardListLanguages) {
                        if (item.locale.startsWith(locale1.getLanguage() + "_") || item.locale.equals(locale1.getLanguage())) {
                            item.isEnabled = true;
                            break;
                        }
                    }
                }
            }

        }


        // Move enabled languages to the front; the index is re-checked after a move since the list shifted
        for (int i = keyBoardListLanguages.size() - 1, count = 0; i >= count; ) {
            // Scanning from the back and moving each enabled entry to index 0 keeps the enabled
            // entries in their original relative order. Example: [A, b, C] with A and C enabled
            // becomes [A, C, b].
            LanguageEntity l = keyBoardListLanguages.get(i);
            if (l.isEnabled) {
                keyBoardListLanguages.remove(i);
                keyBoardListLanguages.add(0, l);
                count++;
            } else {
                i--;
            }
        }

    }

    /**
     * Stores the values as one JSON array string. An empty list writes null, which
     * SharedPreferences treats as removing the key, so getStringArrayPref then returns an empty
     * list. The write is applied asynchronously.
     */
    public static void setStringArrayPref(String key, ArrayList<String> values) {
        SharedPreferences prefs = App.getInstance().sharedPreferences;
        SharedPreferences.Editor editor = prefs.edit();
        JSONArray array = new JSONArray();
        for (int i = 0; i < values.size(); i++) {
            array.put(values.get(i));
        }
        if (!values.isEmpty()) {
            editor.putString(key, array.toString());
        } else {
            editor.putString(key, null);
        }
        editor.apply();
    }

    /**
     * Acts only the first time: it sets the customize flag and clears the downloaded-theme path.
     * With the path empty, the path builders and image loaders above read from assets again. Later
     * calls do nothing while the flag stays true.
     */
    public static void setUsingThemeCustomize(Context context, boolean isCustomize) {

        if (!MySharePreferences.getBoolean2("KEY_THEME_USING_IS_CUSTOMIZE")) {
            MySharePreferences.putBoolean("KEY_THEME_USING_IS_CUSTOMIZE", true);

            PreferenceColorKeyboard.putKeyboardColor(context, "PATH_THEME_DOWNLOADED", "");
        }
    }

    /**
     * Posts a notification that opens activity class c in a fresh task, carrying notiData under
     * "NOTI_CONTENT" plus any extra bundle. The notification type is used both as the
     * PendingIntent request code and as the notification id, so a new notification of the same
     * type replaces the old one. With an icon URL, Glide loads the bitmap synchronously, so this
     * must run off the main thread. A failed load leaves the notification without a picture.
     */
    public static void showNotification(Class c, DataFromPushNoti notiData, Context context, Bundle bundleExtra) {
        Intent intent = new Intent(context, c);
        intent.putExtra("NOTI_CONTENT", notiData);
        if (bundleExtra != null) {
            intent.putExtras(bundleExtra);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent = null;
        // A null payload uses 0 for both the request code and the notification id.
        int reqCode = (notiData != null ? notiData.getType() : 0);

        // From Android 12 on, the intent is only immutable; older versions also make it one-shot,
        // so it can be used only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, reqCode, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, reqCode, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        }
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String title = notiData != null ? notiData.getTitle() : null;
        String content = notiData != null ? notiData.getContent() : null;
        String icon = notiData != null ? notiData.getIcon() : null;
        if (title == null) {
            title = "";
        }
        if (content == null) {
            content = "";
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "FONT+")
                .setSmallIcon(R.drawable.ic_noty)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_MAX);

        // Glide to get bitmaps from URLs
        if (icon != null) {
            try {
                FutureTarget<Bitmap> target = Glide.with(context)
                        .asBitmap()
                        .load(icon)
                        .submit();

                // Blocks until Glide has finished or failed. Interruption and load failure are
                // caught below and simply skip the picture.
                Bitmap mBitpap = target.get();

                if (mBitpap != null) { //has large icon and bigpicture
                    notificationBuilder
                            .setLargeIcon(mBitpap)
                            .setStyle(new NotificationCompat.BigPictureStyle()
                                    .bigPicture(mBitpap).bigLargeIcon((Bitmap) null));
                }

                // Releases the Glide request once the bitmap has been handed to the builder.
                Glide.with(context).clear(target);

            } catch (InterruptedException e) {

            } catch (ExecutionException e) {

            }
        } else { //if icon link is null, show default icon and text big text
            // With no URL, the app's notification drawable is decoded and used as both the large
            // icon and the big picture. Big-text style is used only if decoding returns null.
            Bitmap mBitpap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_noty);
            if (mBitpap != null) { //has large icon and bigpicture
                notificationBuilder
                        .setLargeIcon(mBitpap)
                        .setStyle(new NotificationCompat.BigPictureStyle()
                                .bigPicture(mBitpap).bigLargeIcon((Bitmap) null));
            } else {
                notificationBuilder.setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(content == null ? "" : content));
            }

        }


        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8. Creating the "FONT+" channel on every
        // call is allowed, because creating a channel with an existing id does not add a second
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            CharSequence name = context.getResources().getString(R.string.app_name_fonts);
            NotificationChannel channel = new NotificationChannel("FONT+", name, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }


        // Cancelling the same id first means the notification is posted fresh rather than updated
        // in place. Any exception from notify is caught and printed.
        notificationManager.cancel(reqCode);
        try {
            notificationManager.notify(reqCode, notificationBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
