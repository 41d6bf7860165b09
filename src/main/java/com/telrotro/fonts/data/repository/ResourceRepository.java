/*
 * Loads the selected keyboard theme and font into public fields that the rest of the keyboard
 * reads. loadTheme queues loadThemeData on a single background thread. loadThemeData chooses
 * either a customized theme or a built-in/downloaded one from preferences and Hawk, parses its
 * JSON into objectKbTheme, decodes key backgrounds and icons from assets, computes text colors,
 * and then posts the ILoadDoneTheme callback to the main looper. Font state (keyFont,
 * CharSequenceFont, decreaseLabel) is refreshed inside every theme load and used by
 * replaceFontCurrent to map typed text. When a key background cannot be decoded, the applied theme
 * is deleted and the preferences fall back to theme "15". Thumbnail links are fetched on separate
 * threads and stored through a main-looper post.
 */
package com.telrotro.fonts.data.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.android.inputmethod.latinh.common.FileUtils;
import com.android.inputmethod.latinh.settings.Settings;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.Constant;
import com.telrotro.fonts.common.models.ColorText;
import com.telrotro.fonts.common.models.Font;
import com.telrotro.fonts.common.models.ObjectKeyboardTheme;
import com.telrotro.fonts.data.local.MySharePreferences;
import com.telrotro.fonts.data.local.PreferenceColorKeyboard;
import com.telrotro.fonts.util.CommonUtil;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;

/**
 * Injected as a singleton, so every caller shares one set of mutable theme fields; they hold the
 * result of the last completed load and are overwritten in place by the next one.
 */
@Singleton
public class ResourceRepository {




    /**
     * Supplies button ids and thumbnail links by theme id, and deletes the stored record of an
     * applied theme whose assets fail to load.
     */
    private final ThemeRepository themeRepository;
    /** One thread, so theme loads run one after another. */
    private final ExecutorService themeLoadExecutor = Executors.newSingleThreadExecutor();

    /**
     * Only stores the repository; nothing is loaded until loadTheme or loadKeyFont is called, so
     * every public field starts at its declared default.
     */
    @Inject
    public ResourceRepository(ThemeRepository themeRepository) {
        this.themeRepository = themeRepository;
    }
    //=======================================<FONT>============================================>//

    public interface ILoadDoneTheme {
        /**
         * Runs on the main thread once loadThemeData has filled the fields and set hasData. If the
         * load throws part way through, it is not called.
         */
        void loadDone();
    }

    /**
     * Font table lookup used two ways: getFont turns a font name into its replacement table, and
     * getIndex finds the slot of a typed string in that table.
     */
    public final Font fontClass = new Font();
    /**
     * Replacement strings for the current font, indexed by fontClass.getIndex. Stays null until
     * loadKeyFont runs; replaceFontCurrent and checkReplaceText treat null as "no styled font".
     */
    public CharSequence[] CharSequenceFont;
    /**
     * Only set and read through the accessor pair below; no logic in this class acts on it.
     */
    private boolean reLoadFont;
    /**
     * True when the current keyboard language is in Constant.LANGUAGES_OTHER_QWERTY. Both
     * loadKeyFont and setDecreaseLabel read it to reject or neutralize fonts whose table is not 53
     * entries long.
     */
    public boolean isUsingLanguageKeyboardOtherQwerty;



    public boolean isReLoadFont() {
        return reLoadFont;
    }

    public void setReLoadFont(boolean reLoadFont) {
        this.reLoadFont = reLoadFont;
    }

    /**
     * Returns nothing. It recomputes the language flag and, once a font has been loaded, reruns
     * setDecreaseLabel so the label shrink matches the new language. The null checks keep
     * setDecreaseLabel from reading the length of a missing font table.
     */
    public void getIsUsingLanguageKeyboardOtherQwerty() {
        isUsingLanguageKeyboardOtherQwerty = Constant.LANGUAGES_OTHER_QWERTY.contains(Settings.getLanguageKeyBoardCurrent());
        if (CharSequenceFont != null && keyFont != null)
             setDecreaseLabel(keyFont);
    }

    /**
     * Maps one typed string to its styled counterpart by returning the entry in the same slot of
     * CharSequenceFont. Input comes back unchanged when no font is loaded or the index falls
     * outside the table. For example, a negative index, or index 60 against a 53-entry table,
     * yields the original input.
     */
    public String replaceFontCurrent(String input) {
        if (CharSequenceFont == null || keyFont == null) return input;
        int index = fontClass.getIndex(input);

        if (index <0 || index > CharSequenceFont.length -1) {
            return input;
        }
        return CharSequenceFont[index].toString();
    }

    //--------------------------------<FONT >-------------------------------------------------//


    //=======================================<THEME>============================================>//




    private final List<String> keyThemeGet9PathSpace = Arrays.asList(
            "2002",
            "2003",
            "2010",
            "3004",
            "3005",
            "5002",
            "1010",
            "1013");

    /**
     * Built-in theme ids whose language, comma and period backgrounds are decoded as 9-patches
     * even when the theme JSON does not request symbol-key scaling.
     */
    private final List<String> keyThemeScaleKeyLanguage = Arrays.asList(
            "3020",
            "3027",
            "3029",
            "3033",
            "3035",
            "3040",
            "3042");

    /**
     * Built-in theme ids whose pressed backgrounds keep full opacity (255) instead of 180, and
     * whose suggestion strip uses the pressed background and pressed text color. A customized
     * theme never counts as transparent, because that branch forces the flag to false.
     */
    private final List<String> keyThemeKeyTextTransparent = Arrays.asList(
            "1007",
            "1003",
            "1002",
            "1004",
            "1005",
            "1006",
            "1007",
            "1008",
            "1011",
            "2014",
            "2027",
            "2031",
            "3037",
            "5032",
            "5033",
            "5034",
            "5035",
            "5037",
            "5038",
            "5039",
            "5040",
            "5041",
            "5042",
            "5044",
            "5045"

    );

    /**
     * Built-in theme ids that turn on isThemeKeyIconSpaceRight.
     */
    private final List<String> keyThemeKeyIconSpaceRight = Arrays.asList(
            "3023",
            "3039"

    );

    /**
     * Read by other keyboard code. Only the built-in branch of loadThemeData assigns it, so while
     * a customized theme is applied it keeps whatever value the last built-in load left.
     */
    public boolean isThemeKeyIconSpaceRight = false;
    /**
     * Id chosen by the last load: either the customize id or the stored built-in id, which
     * defaults to "15". getAppliedThemeIdOrDefault falls back to it when the Hawk entry is
     * invalid.
     */
    String idTheme;

    /**
     * Folder prefix that buildThemeAssetPath joins directly to asset names. The default ends with
     * a slash because names are appended without any separator.
     */
    public String strPathToImage = "theme/1/xxhdpi/";
    public String strPathJson = "";
    /**
     * Name of the font stored under "key font". setDecreaseLabel also uses it to pick the label
     * shrink.
     */
    public String keyFont = "";

    /**
     * Parsed theme JSON, null until the first load. getColorBackgroundGif, getPathBackgroundGif
     * and the built-in branch of getPathBackground therefore need a finished load before they are
     * called.
     */
    public ObjectKeyboardTheme objectKbTheme;

    /**
     * Key backgrounds filled by loadThemeData. A background is null when the theme names no asset
     * for it. When decoding fails, the 9-patch loaders give null, while getDrawableFromAsset gives
     * a transparent drawable after resetting the theme.
     */
    public Drawable iconBgKeyText = null;
    public Drawable iconBgKeyTextPressed = null;
    /**
     * Chosen in loadThemeData between the pressed and the normal text-key background.
     */
    public Drawable iconBgKeyTextSuggestionPressed = null;
    public Drawable iconBgMoreSuggestionsPressed = null;


    public Drawable iconBgKeySymbol = null;
    public Drawable iconBgKeySymbolPressed = null;

    public Drawable iconBgKeyDelete = null;
    public Drawable iconBgKeyDeletePressed = null;
    public Drawable iconBgKeyLanguage = null;
    public Drawable iconBgKeyLanguagePressed = null;
    public Drawable iconBgKeyShift = null;
    public Drawable iconBgKeyShiftPressed = null;
    public Drawable iconBgKeyEnter = null;

    public Drawable iconBgKeyComma = null;
    public Drawable iconBgKeyCommaPressed = null;
    public Drawable iconBgKeyPeriod = null;
    public Drawable iconBgKeyPeriodPressed = null;

    public Drawable iconBgKeyEnterPressed = null;

    public Drawable iconBgKeySpace = null;
    public Drawable iconBgKeySpacePressed = null;

    public Drawable iconBgKeyPopup = null;

    /**
     * ARGB ints converted by CommonUtil.hex2decimal from the theme's hex strings; all stay 0 until
     * the first load.
     */
    public int colorText = 0, colorTextPressed = 0, colorTextSuggestionPressed = 0;
    public int colorSpace = 0, colorSpacePressed = 0;
    public int colorTextSymbol = 0, colorTextPunctuation = 0, colorTextLabelHint = 0 ;

    public int colorTextPopup = 0;

    /**
     * Gradient text colors for customized themes, kept as hex strings from Hawk with parsed copies
     * in colorStart and colorEnd. Built-in loads never touch these four fields.
     */
    public String colorTextStart = "#FFFFFF";
    public String colorTextEnd ="#FFFFFF";

    public Integer colorStart = Color.WHITE;
    public Integer colorEnd = Color.WHITE;

    /**
     * Foreground icons for the special keys. Each load resets all of them to null and sets one
     * only when the theme JSON names an image for it.
     */
    public Drawable iconLanguage = null;
    public Drawable iconShift = null;
    public Drawable iconDelete = null;
    public Drawable iconSymbol = null;
    public Drawable iconSpace = null;
    public Drawable iconEnter = null;
    public Drawable iconComma = null;
    public Drawable iconPeriod = null;



    /**
     * Press effect chosen under "key effect popup"; reloaded only for customized themes, like
     * soundMyTheme.
     */
    public Drawable drawableEffectClick;

    public String soundMyTheme = "none";

    public boolean isThemeTransparentKeyText = false;

    /**
     * Decides which preference set loadThemeData and getPathBackground read from.
     */
    public boolean isUsingCustomizeTheme = false;
    /**
     * True only for a customized theme whose repository button id is above 2000. It enables the
     * dark tint on light backgrounds.
     */
    public boolean isUsingSimpleButton = false;

    /**
     * Cached thumbnail link. An empty value means it has not been fetched yet, which makes
     * getPathThumb query the repository synchronously.
     */
    private String pathThumb = "";
    /**
     * Amount to shrink key labels for the current font, set by setDecreaseLabel to 0, 8, 12 or 16.
     */
    private int decreaseLabel =0;
    /**
     * Set to true just before the load callback is posted.
     */
    private boolean hasData = false;

    /**
     * mutate() gives the drawable its own state before tinting, so the filter does not spread to
     * other drawables built from the same constant state. SRC_ATOP keeps the drawable's alpha mask
     * and paints the color over its visible pixels.
     */
    private void applyColorFilterIfNotNull(Drawable drawable, @ColorInt int color) {
        if (drawable == null) return;
        drawable.mutate().setColorFilter(
                new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        );
    }



    /**
     * The language flag is refreshed first because the 53-entry check and setDecreaseLabel both
     * read it. With a non-QWERTY language, a stored font whose table is not 53 long is replaced by
     * "Font normal" before the label shrink is computed.
     */
    public void loadKeyFont() {
        getIsUsingLanguageKeyboardOtherQwerty();
        keyFont = MySharePreferences.getString2("key font");
        CharSequenceFont = fontClass.getFont(keyFont);
        // The name check comes first, so a stored "Font normal" is never reloaded.
        // CharSequenceFont is dereferenced here, so getFont must return a non-null table for any
        // stored name.
        if (isUsingLanguageKeyboardOtherQwerty && !"Font normal".equals(keyFont)&& CharSequenceFont.length !=53 )
        {
            keyFont = "Font normal";
            CharSequenceFont = fontClass.getFont(keyFont);
        }

        setDecreaseLabel(keyFont);

    }



    /**
     * Creates a main-looper Handler on the calling thread so the callback reaches the UI thread.
     * The single-thread executor then runs calls made in quick succession in order, and each call
     * posts its own callback.
     */
    public void loadTheme(final ILoadDoneTheme iLoadDoneTheme) {

        Handler handler = new Handler(Looper.getMainLooper());
        themeLoadExecutor.execute(() -> loadThemeData(handler, iLoadDoneTheme));
    }

    /**
     * Runs on themeLoadExecutor. The steps are: pick the theme and parse its JSON; derive
     * isUsingSimpleButton; store the popup preview size; load the font; decode key backgrounds;
     * compute colors and the popup; tint if needed; load icons; mark hasData; post the callback.
     * Later steps read idTheme, strPathToImage and objectKbTheme as set by earlier steps.
     * getDrawableFromAsset may switch the last two to the default theme midway through.
     */
    private void loadThemeData(Handler handler, ILoadDoneTheme iLoadDoneTheme) {


        Context context = App.getContext();


        isUsingCustomizeTheme = MySharePreferences.getBoolean2("KEY_THEME_USING_IS_CUSTOMIZE");
        if (isUsingCustomizeTheme) {
            // The customize id is stored under "THEME_ID_CUSTOMIZE" with Constant.versionCode as
            // its default. That default is compared again when choosing the suggestion pressed
            // background.
            idTheme = PreferenceColorKeyboard.getKeyboardColor(context, "THEME_ID_CUSTOMIZE", Constant.versionCode);
            isThemeTransparentKeyText = false;
            strPathJson = CommonUtil.getPathJsonThemeCustomize(context, idTheme);

            objectKbTheme = CommonUtil.getThemeObjectFromJson(context, strPathJson, true);

            strPathToImage = CommonUtil.getPathImage(context, idTheme, true);

            drawableEffectClick = CommonUtil.getDrawableEffectClick(App.instance, MySharePreferences.getString2("key effect popup"));

            // Falls back to white for both gradient ends when Hawk has no stored ColorText.
            ColorText colorText = Hawk.get("HAWK_KEY_COLOR_FONT", new ColorText("#FFFFFF", "#FFFFFF"));

            colorTextStart = colorText.getColorStart();
            colorTextEnd = colorText.getColorEnd();
            try {
                colorStart = Color.parseColor(colorTextStart);
                colorEnd = Color.parseColor(colorTextEnd);
            } catch (Exception e) {
                // Keep the previous colors when a stored color cannot be parsed
            }

            soundMyTheme = MySharePreferences.getString2("key effect sound");
        } else {
            // Built-in and downloaded themes share the "THEM_ID" key, which defaults to "15".
            // Membership in the id lists above sets the transparency and space-icon flags.
            idTheme = PreferenceColorKeyboard.getKeyboardColor(context, "THEM_ID", "15");
            isThemeTransparentKeyText = keyThemeKeyTextTransparent.contains(idTheme);
            isThemeKeyIconSpaceRight =keyThemeKeyIconSpaceRight.contains(idTheme);

            strPathJson = CommonUtil.getPathJson(context, idTheme);

            strPathToImage = CommonUtil.getPathImage(context, idTheme, false);

            objectKbTheme = CommonUtil.getThemeObjectFromJson(App.instance, strPathJson, false);
        }
          // Resolving the id here also rewrites a non-numeric Hawk entry before the repository
          // lookup.
          int appliedThemeId = getAppliedThemeIdOrDefault();
        // The repository is consulted even for built-in themes; the && only decides whether its
        // answer matters.
        isUsingSimpleButton = isUsingCustomizeTheme && themeRepository.getIdButtonById(appliedThemeId) > 2000;

        // Runs on its own thread and does not delay the rest of the load; pathThumb is updated
        // later on the main thread.
        setUpLinkThumbAsync();

        // Both values are stored only when the JSON has both. Integer.parseInt throws on
        // non-numeric text, which ends the load before the callback is posted. The variable height
        // is reused to hold the width, and commit() writes synchronously on this background
        // thread.
        if (objectKbTheme.getPopPreviewWidth() != null && objectKbTheme.getPopPreviewHeight() != null) {
            int height = Integer.parseInt(objectKbTheme.getPopPreviewHeight());
            if (PreferenceColorKeyboard.sharedPreferences == null) {
                PreferenceColorKeyboard.sharedPreferences = context.getSharedPreferences("SharePreColorKeyboard", Context.MODE_PRIVATE);
            }
            PreferenceColorKeyboard.sharedPreferences.edit().putInt("HEIGHT_KEY_POP_PRESS", height).commit();
            height = Integer.parseInt(objectKbTheme.getPopPreviewWidth());
            if (PreferenceColorKeyboard.sharedPreferences == null) {
                PreferenceColorKeyboard.sharedPreferences = context.getSharedPreferences("SharePreColorKeyboard", Context.MODE_PRIVATE);
            }
            PreferenceColorKeyboard.sharedPreferences.edit().putInt("WIDTH_KEY_POP_PRESS", height).commit();
        }
        // Reloading the font on every theme load means a changed font or keyboard language is
        // picked up without a separate call.
        loadKeyFont();
        // A pressed asset that fails to decode triggers the theme reset in getDrawableFromAsset
        // before the normal asset is even tried.
        iconBgKeyTextPressed = getDrawableFromAsset(strPathToImage, objectKbTheme.getKeyTextPressed());

        iconBgKeyText = getDrawableFromAsset(strPathToImage, objectKbTheme.getKeyTextNormal());

        // Wraps both text-key bitmaps in NinePatchDrawables that borrow the nine-patch chunk and
        // padding of the bundled btn_key_text resource, so theme images stretch like the stock
        // key. Drawables that are not BitmapDrawable are left unwrapped.
        if (objectKbTheme.isScaleKeyText()) {
            Drawable drawableTheme = ContextCompat.getDrawable(App.instance,R.drawable.btn_key_text);
            Rect paddingTheme = new Rect();
            if (drawableTheme != null) {
                drawableTheme.getPadding(paddingTheme);
            }
            byte[] bitmapByte = BitmapFactory.decodeResource(App.getContext().getResources(), R.drawable.btn_key_text).getNinePatchChunk();
            if (iconBgKeyText instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) iconBgKeyText).getBitmap();
                if (bitmap != null) {
                    iconBgKeyText = new NinePatchDrawable(App.getContext().getResources(), bitmap, bitmapByte, paddingTheme, null);
                }
            }
            if (iconBgKeyTextPressed instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) iconBgKeyTextPressed).getBitmap();
                if (bitmap != null) {
                    iconBgKeyTextPressed = new NinePatchDrawable(App.getContext().getResources(), bitmap, bitmapByte, paddingTheme, null);
                }
            }
        }

        // When the normal and pressed backgrounds name the same asset, the pressed one is dimmed
        // to 180 of 255 so a press still shows. Themes in the transparent list stay at 255.
        if (iconBgKeyTextPressed != null ) {
            if (objectKbTheme.getKeyTextNormal().equals(objectKbTheme.getKeyTextPressed())) {
                iconBgKeyTextPressed.setAlpha(isThemeTransparentKeyText? 255:180);
            }else{
                iconBgKeyTextPressed.setAlpha(255);
            }
        }

        // Transparent themes, and a customized theme whose id equals the versionCode default, show
        // the pressed background in the suggestion strip. All other themes reuse the normal key
        // background there.
        iconBgKeyTextSuggestionPressed = isThemeTransparentKeyText ||(isUsingCustomizeTheme && idTheme.equals(Constant.versionCode))
                ?iconBgKeyTextPressed:iconBgKeyText;
        iconBgMoreSuggestionsPressed = getFixedMoreSuggestionsPressedDrawable();

        // Null names become "" so the equals comparisons below cannot throw. An empty name makes
        // every loader return null without touching assets.
        String keySpecNormal = objectKbTheme.getKeySpecNormal() == null ? "" : objectKbTheme.getKeySpecNormal();
        String keySpecPressed = objectKbTheme.getKeySpecPressed() == null ? "" : objectKbTheme.getKeySpecPressed();

        String strSymbol = objectKbTheme.getBgSymbol() == null ? "" : objectKbTheme.getBgSymbol();
        String strShift = objectKbTheme.getBgShift() == null ? "" : objectKbTheme.getBgShift();
        String strDelete = objectKbTheme.getBgDelete() == null ? "" : objectKbTheme.getBgDelete();
        String strEnter = objectKbTheme.getBgEnter() == null ? "" : objectKbTheme.getBgEnter();

        String strComma = objectKbTheme.getBgComma() == null ? "" : objectKbTheme.getBgComma();
        String strPeriod = objectKbTheme.getBgPeriod() == null ? "" : objectKbTheme.getBgPeriod();


        String strLanguage = objectKbTheme.getBgLanguage() == null ? "" : objectKbTheme.getBgLanguage();

        // For scaled special keys, ids in keyThemeGet9PathSpace, or JSON that sets
        // is9pathKeySpace, choose the space-specific 9-patch loader; otherwise the generic 9-patch
        // loader is used.
        if (objectKbTheme.isScaleKeySpecial() ) {
            iconBgKeySpace = (keyThemeGet9PathSpace.contains(idTheme)|| objectKbTheme.is9pathKeySpace())? getImage9PathKeySpaceSafe(strPathToImage, keySpecNormal)
                    :getImage9PathSafe(strPathToImage, keySpecNormal);
            iconBgKeySpacePressed = (keyThemeGet9PathSpace.contains(idTheme)|| objectKbTheme.is9pathKeySpace())? getImage9PathKeySpaceSafe(strPathToImage, keySpecPressed)
                    :getImage9PathSafe(strPathToImage, keySpecPressed);
        }else {
            iconBgKeySpace = getDrawableFromAsset(strPathToImage, keySpecNormal);
            iconBgKeySpacePressed = getDrawableFromAsset(strPathToImage, keySpecPressed);
        }

        // Dimmed to 180 only when normal and pressed share an asset. Unlike the text keys, the
        // transparent-theme list has no effect here.
        if (iconBgKeySpacePressed != null ) {
            boolean sameAsNormal = keySpecNormal.equals(keySpecPressed);
            iconBgKeySpacePressed.setAlpha(sameAsNormal ? 180 : 255);
        }


        // Symbol, shift, delete and enter all follow this same pattern. Normal and pressed are
        // loaded from one asset name, and only the pressed drawable is dimmed afterwards, to 180
        // or to 255 for transparent themes.
        if (objectKbTheme.isScaleKeySymbol() ) {
            iconBgKeySymbol = (keyThemeGet9PathSpace.contains(idTheme)|| objectKbTheme.is9pathKeySpace())? getImage9PathKeySymbolSafe(strPathToImage, strSymbol)
                    :getImage9PathSafe(strPathToImage, strSymbol);
            iconBgKeySymbolPressed = (keyThemeGet9PathSpace.contains(idTheme)|| objectKbTheme.is9pathKeySpace())? getImage9PathKeySymbolSafe(strPathToImage, strSymbol)
                    :getImage9PathSafe(strPathToImage, strSymbol);
        }else {
            iconBgKeySymbol = getDrawableFromAsset(strPathToImage, strSymbol);
            iconBgKeySymbolPressed = getDrawableFromAsset(strPathToImage, strSymbol);
        }

        if (iconBgKeySymbolPressed != null ) {
            iconBgKeySymbolPressed.setAlpha(isThemeTransparentKeyText? 255:180);
        }

        if (objectKbTheme.isScaleKeySymbol() ) {
            iconBgKeyShift = (keyThemeGet9PathSpace.contains(idTheme)|| objectKbTheme.is9pathKeySpace())? getImage9PathKeySymbolSafe(strPathToImage, strShift)
                    :getImage9PathSafe(strPathToImage, strShift);
            iconBgKeyShiftPressed = (keyThemeGet9PathSpace.contains(idTheme)|| objectKbTheme.is9pathKeySpace())? getImage9PathKeySymbolSafe(strPathToImage, strShift)
                    :getImage9PathSafe(strPathToImage, strShift);
        }else{
            iconBgKeyShift = getDrawableFromAsset(strPathToImage, strShift);
            iconBgKeyShiftPressed = getDrawableFromAsset(strPathToImage, strShift);
        }

        if (iconBgKeyShiftPressed != null) {
            iconBgKeyShiftPressed.setAlpha(isThemeTransparentKeyText? 255:180);
        }

        if (objectKbTheme.isScaleKeySymbol() ) {
            iconBgKeyDelete = (keyThemeGet9PathSpace.contains(idTheme)|| objectKbTheme.is9pathKeySpace())? getImage9PathKeySymbolSafe(strPathToImage, strDelete)
                    :getImage9PathSafe(strPathToImage, strDelete);
            iconBgKeyDeletePressed = (keyThemeGet9PathSpace.contains(idTheme)|| objectKbTheme.is9pathKeySpace())? getImage9PathKeySymbolSafe(strPathToImage, strDelete)
                    :getImage9PathSafe(strPathToImage, strDelete);
        }else {
            iconBgKeyDelete = getDrawableFromAsset(strPathToImage, strDelete);
            iconBgKeyDeletePressed = getDrawableFromAsset(strPathToImage, strDelete);
        }

        if (iconBgKeyDeletePressed != null) {
            iconBgKeyDeletePressed.setAlpha(isThemeTransparentKeyText? 255:180);
        }

        if (objectKbTheme.isScaleKeySymbol() ) {
            iconBgKeyEnter = (keyThemeGet9PathSpace.contains(idTheme)|| objectKbTheme.is9pathKeySpace())? getImage9PathKeySymbolSafe(strPathToImage, strEnter)
                    :getImage9PathSafe(strPathToImage, strEnter);
            iconBgKeyEnterPressed = (keyThemeGet9PathSpace.contains(idTheme)|| objectKbTheme.is9pathKeySpace())? getImage9PathKeySymbolSafe(strPathToImage, strEnter)
                    :getImage9PathSafe(strPathToImage, strEnter);
        }else {
            iconBgKeyEnter = getDrawableFromAsset(strPathToImage, strEnter);
            iconBgKeyEnterPressed = getDrawableFromAsset(strPathToImage, strEnter);
        }

        // Reset first so that a comma background from the previous theme does not survive when the
        // new theme names none; the period uses the same reset below.
        iconBgKeyComma = null;
        iconBgKeyCommaPressed = null;
        if (objectKbTheme.isScaleKeySymbol() ) {
            if (strComma != null && !strComma.isEmpty())
            {
                iconBgKeyComma =  (keyThemeGet9PathSpace.contains(idTheme)|| objectKbTheme.is9pathKeySpace())? getImage9PathKeySymbolSafe(strPathToImage, strComma)
                        :getImage9PathSafe(strPathToImage, strComma);
                iconBgKeyCommaPressed =  (keyThemeGet9PathSpace.contains(idTheme)||  objectKbTheme.is9pathKeySpace())? getImage9PathKeySymbolSafe(strPathToImage, strComma)
                        :getImage9PathSafe(strPathToImage, strComma);
            }
        }else {
            if (strComma != null && !strComma.isEmpty())
            {
                // Without symbol scaling, only ids in keyThemeScaleKeyLanguage get 9-patch comma
                // and period backgrounds; all others are plain asset drawables.
                iconBgKeyComma= keyThemeScaleKeyLanguage.contains(idTheme)? getImage9PathSafe(strPathToImage, strComma)
                        :getDrawableFromAsset(strPathToImage, strComma);
                iconBgKeyCommaPressed= keyThemeScaleKeyLanguage.contains(idTheme)? getImage9PathSafe(strPathToImage, strComma)
                        :getDrawableFromAsset(strPathToImage, strComma);
            }

        }

        iconBgKeyPeriod = null;
        iconBgKeyPeriodPressed = null;
        if (objectKbTheme.isScaleKeySymbol() ) {
            if (strPeriod != null && !strPeriod.isEmpty())
            {
                iconBgKeyPeriod = (keyThemeGet9PathSpace.contains(idTheme)||  objectKbTheme.is9pathKeySpace())? getImage9PathKeySymbolSafe(strPathToImage, strPeriod)
                        :getImage9PathSafe(strPathToImage, strPeriod);
                iconBgKeyPeriodPressed =  (keyThemeGet9PathSpace.contains(idTheme)||  objectKbTheme.is9pathKeySpace())? getImage9PathKeySymbolSafe(strPathToImage, strPeriod)
                        :getImage9PathSafe(strPathToImage, strPeriod);
            }
        }else {
            if (strPeriod != null && !strPeriod.isEmpty())
            {
                iconBgKeyPeriod= keyThemeScaleKeyLanguage.contains(idTheme)? getImage9PathSafe(strPathToImage, strPeriod)
                        :getDrawableFromAsset(strPathToImage, strPeriod);
                iconBgKeyPeriodPressed= keyThemeScaleKeyLanguage.contains(idTheme)? getImage9PathSafe(strPathToImage, strPeriod)
                        :getDrawableFromAsset(strPathToImage, strPeriod);
            }

        }

        // The enter pressed alpha is applied here, after the comma and period decoding, with the
        // same 180/255 rule as the other special keys.
        if (iconBgKeyEnterPressed != null) {
            iconBgKeyEnterPressed.setAlpha(isThemeTransparentKeyText? 255:180);
        }




        // Scaled themes always use the generic 9-patch loader for the language key, never the
        // space or symbol variants.
        if (objectKbTheme.isScaleKeySymbol() ) {
            iconBgKeyLanguage =  getImage9PathSafe(strPathToImage, strLanguage);
            iconBgKeyLanguagePressed =  getImage9PathSafe(strPathToImage, strLanguage);
        }else{

            iconBgKeyLanguage = keyThemeScaleKeyLanguage.contains(idTheme)? getImage9PathSafe(strPathToImage, strLanguage)
                    :getDrawableFromAsset(strPathToImage, strLanguage);
            iconBgKeyLanguagePressed = keyThemeScaleKeyLanguage.contains(idTheme)? getImage9PathSafe(strPathToImage, strLanguage)
                    :getDrawableFromAsset(strPathToImage, strLanguage);
        }
        if (iconBgKeyLanguagePressed != null ) {
            iconBgKeyLanguagePressed.setAlpha(isThemeTransparentKeyText? 255:180);
        }



        // Colors come straight from the theme's hex strings, so every load sets them whether the
        // theme is customized or built-in.
        colorTextPressed = CommonUtil.hex2decimal(objectKbTheme.getKeyTextColorTextPress());
        colorText = CommonUtil.hex2decimal(objectKbTheme.getKeyTextColorText());

        colorSpace = CommonUtil.hex2decimal(objectKbTheme.getKeySpecTextColor());
        colorSpacePressed = CommonUtil.hex2decimal(objectKbTheme.getKeySpecTextColorPressed());

        colorTextSymbol =  CommonUtil.hex2decimal(objectKbTheme.getKeySymbolColor());
        // An empty or missing punctuation color falls back to the already computed colorText.
        colorTextPunctuation =  (objectKbTheme.getColorPunctuation()!= null && !objectKbTheme.getColorPunctuation().isEmpty())
                ? CommonUtil.hex2decimal(objectKbTheme.getColorPunctuation()):colorText;
        // The label hint color is read from the same JSON field as colorText, so the two are
        // always equal.
        colorTextLabelHint = CommonUtil.hex2decimal(objectKbTheme.getKeyTextColorText());
        colorTextPopup =  CommonUtil.hex2decimal(objectKbTheme.getPopupPreviewTextColor());

        // Mirrors the background choice made for iconBgKeyTextSuggestionPressed: transparent
        // themes use the pressed color.
        colorTextSuggestionPressed = isThemeTransparentKeyText? colorTextPressed : colorText;
        iconBgKeyPopup = null;
        String pathDisplay = CommonUtil.getPathImagePopupPreview(context, idTheme, objectKbTheme.getIsLiveTheme());
        // The dedicated popup preview image is tried first. Only when it is missing or fails to
        // decode does the popup reuse the pressed text-key asset, with its text switched to
        // colorTextPressed.
        if ((iconBgKeyPopup = getImageFromAssetSafe(pathDisplay)) == null) {
            iconBgKeyPopup = objectKbTheme.isScaleKeyPopup()? getImage9PathSafe(strPathToImage, objectKbTheme.getKeyTextPressed()) : getImageFromThemeAsset(strPathToImage, objectKbTheme.getKeyTextPressed());
            colorTextPopup = colorTextPressed;
        }


        if (isUsingSimpleButton)
        {
            String pathDisplayBg = getPathBackground();

            // getPathBackground for a customized theme returns the stored background value. When
            // that value is one of these three light hex colors, every key background, including
            // null-safe empty slots, gets the black_50 tint.
            if (pathDisplayBg.equals("#FEFFFE") || pathDisplayBg.equals("#FFFFFF") || pathDisplayBg.equals("#EBEBEB")) {
                int color = ContextCompat.getColor(App.instance, R.color.black_50);
                Drawable[] drawables = {
                        iconBgKeyPopup,
                        iconBgKeyText,
                        iconBgKeyTextPressed,
                        iconBgKeyTextSuggestionPressed,
                        iconBgKeySymbol,
                        iconBgKeySymbolPressed,
                        iconBgKeyDelete,
                        iconBgKeyDeletePressed,
                        iconBgKeyLanguage,
                        iconBgKeyLanguagePressed,
                        iconBgKeyShift,
                        iconBgKeyShiftPressed,
                        iconBgKeyEnter,
                        iconBgKeyEnterPressed,
                        iconBgKeyComma,
                        iconBgKeyCommaPressed,
                        iconBgKeyPeriod,
                        iconBgKeyPeriodPressed,
                        iconBgKeySpace,
                        iconBgKeySpacePressed
                };
                for (Drawable d : drawables) {
                    applyColorFilterIfNotNull(d, color);
                }
            }
        }


        // All icons are cleared first, so one missing from the new theme's JSON reads as null
        // instead of keeping the previous theme's icon.
        iconLanguage = null;
        iconShift = null;
        iconDelete = null;
        iconSymbol = null;
        iconSpace = null;
        iconEnter = null;
        iconComma = null;
        iconPeriod = null;
        if (objectKbTheme.getLanguageImage() != null && !objectKbTheme.getLanguageImage().equals("")) {
            iconLanguage = getImageFromThemeAsset(strPathToImage, objectKbTheme.getLanguageImage());
        }
        if (objectKbTheme.getShiftImage() != null && !objectKbTheme.getShiftImage().equals("")) {
            iconShift = getImageFromThemeAsset(strPathToImage, objectKbTheme.getShiftImage());
        }
        if (objectKbTheme.getDeleteImage() != null && !objectKbTheme.getDeleteImage().equals("")) {
            iconDelete = getImageFromThemeAsset(strPathToImage, objectKbTheme.getDeleteImage());
        }
        if (objectKbTheme.getSymbolImage() != null && !objectKbTheme.getSymbolImage().equals("")) {
             iconSymbol = getImageFromThemeAsset(strPathToImage, objectKbTheme.getSymbolImage());
        }
        if (objectKbTheme.getSpaceImage() != null && !objectKbTheme.getSpaceImage().equals("") ) {
            iconSpace = getImageFromThemeAsset(strPathToImage, objectKbTheme.getSpaceImage());
        }
        if (objectKbTheme.getEnterImage() != null && !objectKbTheme.getEnterImage().isEmpty()) {
            iconEnter = getImageFromThemeAsset(strPathToImage, objectKbTheme.getEnterImage());
        }
        if (objectKbTheme.getCommaImage() != null && !objectKbTheme.getCommaImage().isEmpty()) {
            iconComma= getImageFromThemeAsset(strPathToImage, objectKbTheme.getCommaImage());
        }

        if (objectKbTheme.getPeriodImage() != null && !objectKbTheme.getPeriodImage().isEmpty()) {
            iconPeriod = getImageFromThemeAsset(strPathToImage, objectKbTheme.getPeriodImage());
        }
        // hasData is set before the post, so code running in the callback already sees true.
        setHasData(true);
        handler.post(() -> notifyLoadDone(iLoadDoneTheme));
    }

    /**
     * Plain concatenation with no separator. For example, "theme/1/xxhdpi/" plus "key.png" gives
     * "theme/1/xxhdpi/key.png". Null is returned when either part is null or empty.
     */
    @Nullable
    private String buildThemeAssetPath(@Nullable String pathToImageFolder, @Nullable String assetName) {
        if (TextUtils.isEmpty(pathToImageFolder) || TextUtils.isEmpty(assetName)) {
            return null;
        }
        return pathToImageFolder + assetName;
    }

    /**
     * Order of preference: the id from the last load, then the stored "THEM_ID", then "15". Each
     * candidate is trimmed and must be all digits.
     */
    private String getFallbackAppliedThemeId() {
        if (isValidThemeId(idTheme)) {
            return idTheme.trim();
        }

        String savedTheme = PreferenceColorKeyboard.getKeyboardColor(App.instance, "THEM_ID", "15");
        if (isValidThemeId(savedTheme)) {
            return savedTheme.trim();
        }

        return "15";
    }

    /**
     * Reads "HAWK_ID_THEME_APPLY" and uses the fallback id as its default. A stored " 42 " returns
     * 42. A stored "abc" is logged, overwritten in Hawk with the fallback, and the fallback is
     * returned parsed.
     */
    private int getAppliedThemeIdOrDefault() {
        String storedThemeId = Hawk.get("HAWK_ID_THEME_APPLY", getFallbackAppliedThemeId());
        if (storedThemeId != null) {
            storedThemeId = storedThemeId.trim();
        }

        if (isValidThemeId(storedThemeId)) {
            return Integer.parseInt(storedThemeId);
        }

        String fallbackThemeId = getFallbackAppliedThemeId();
        Timber.i("Invalid HAWK_ID_THEME_APPLY='%s', reset to fallback theme id %s", new Object[]{storedThemeId, fallbackThemeId});
        Hawk.put("HAWK_ID_THEME_APPLY", fallbackThemeId);
        return Integer.parseInt(fallbackThemeId);
    }

    /**
     * After trimming, the id must be non-empty and consist only of digits. For example, "15"
     * passes, while "", " " and "12a" fail.
     */
    private boolean isValidThemeId(@Nullable String themeId) {
        if (themeId == null) return false;
        String normalizedTheme = themeId.trim();
        if (normalizedTheme.isEmpty()) return false;
        for (int i = 0; i < normalizedTheme.length(); i++) {
            if (!Character.isDigit(normalizedTheme.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Empty names return null without side effects. A decode failure instead takes the applied id
     * from Hawk, deletes that theme's record and its files, and resets all theme preferences to
     * "15". It then replaces strPathJson, strPathToImage and objectKbTheme with the default
     * theme's data and returns a transparent drawable so callers get a non-null value.
     */
    @Nullable
    private Drawable getDrawableFromAsset(@Nullable String pathToImageFolder, @Nullable String assetName) {
        String assetPath = buildThemeAssetPath(pathToImageFolder, assetName);
        if (TextUtils.isEmpty(assetPath)) {
            return null;
        }

        Drawable drawable;
        try {
            drawable = CommonUtil.getImageFromAsset(App.instance, assetPath);
        } catch (Exception e) {
            drawable = null;
        }

        if (drawable == null) {
            // The applied theme is broken: remove it and fall back to the default theme
            int failedThemeId = getAppliedThemeIdOrDefault();
            String stringThemeIdApply = String.valueOf(failedThemeId);

            // Fire-and-forget deletion: errors are only logged, and nothing waits for it to finish
            // before the reset below.
            themeRepository.deleteMyThemeToRoom(failedThemeId).subscribe(new CompletableObserver() {
                @Override
                public void onError(@NonNull Throwable e) {
                    Timber.e(e);
                }

                @Override
                public void onComplete() {
                    // No-op
                }

                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    // No-op
                }
            });

            // Downloaded theme files live under filesDir/themeon/<id>, and that whole folder is
            // removed.
            File file = new File(App.instance.getFilesDir().getAbsolutePath() + "/themeon/" + stringThemeIdApply);
            FileUtils.deleteRecursively(file);

            Hawk.put("HAWK_ID_THEME_APPLY", "15");
            PreferenceColorKeyboard.putKeyboardColor(App.instance, "PATH_THEME_DOWNLOADED", "");
            PreferenceColorKeyboard.putKeyboardColor(App.instance, "THEM_ID", "15");
            // The path and JSON are rebuilt from the "THEM_ID" value just written, so the rest of
            // this load continues with the default theme's object.
            strPathJson = CommonUtil.getPathJson(App.instance, PreferenceColorKeyboard.getKeyboardColor(App.instance, "THEM_ID", "15"));
            strPathToImage = CommonUtil.getPathImage(App.instance, PreferenceColorKeyboard.getKeyboardColor(App.instance, "THEM_ID", "15"), false);
            objectKbTheme = CommonUtil.getThemeObjectFromJson(App.instance, strPathJson, false);
            drawable = ContextCompat.getDrawable(App.instance, R.drawable.ic_transparent);
        }

        return drawable;
    }

    /**
     * Unlike getDrawableFromAsset, a failure here is only logged and returns null. A missing
     * optional image, such as an icon or popup, therefore never resets the theme.
     */
    @Nullable
    private Drawable getImageFromAssetSafe(@Nullable String assetPath) {
        if (TextUtils.isEmpty(assetPath)) {
            return null;
        }
        try {
            return CommonUtil.getImageFromAsset(App.instance, assetPath);
        } catch (Exception exception) {
            Timber.w(exception, "Failed to load image asset %s", new Object[]{assetPath});
            return null;
        }
    }

    @Nullable
    private Drawable getImageFromThemeAsset(@Nullable String pathToImageFolder, @Nullable String assetName) {
        return getImageFromAssetSafe(buildThemeAssetPath(pathToImageFolder, assetName));
    }

    /**
     * Same empty-name and exception handling as getImageFromAssetSafe, but decodes through
     * CommonUtil.getImage9Path.
     */
    @Nullable
    private Drawable getImage9PathSafe(@Nullable String pathToImageFolder, @Nullable String assetName) {
        String assetPath = buildThemeAssetPath(pathToImageFolder, assetName);
        if (TextUtils.isEmpty(assetPath)) {
            return null;
        }
        try {
            return CommonUtil.getImage9Path(App.instance, assetPath);
        } catch (Exception exception) {
            Timber.w(exception, "Failed to load 9-patch asset %s", new Object[]{assetPath});
            return null;
        }
    }

    /**
     * Space-key variant of the 9-patch loader, with identical null and exception handling.
     */
    @Nullable
    private Drawable getImage9PathKeySpaceSafe(@Nullable String pathToImageFolder, @Nullable String assetName) {
        String assetPath = buildThemeAssetPath(pathToImageFolder, assetName);
        if (TextUtils.isEmpty(assetPath)) {
            return null;
        }
        try {
            return CommonUtil.getImage9PathKeySpace(App.instance, assetPath);
        } catch (Exception exception) {
            Timber.w(exception, "Failed to load space 9-patch asset %s", new Object[]{assetPath});
            return null;
        }
    }

    /**
     * Symbol-key variant of the 9-patch loader, used for shift, delete, enter, comma and period
     * when the theme picks the space-style 9-patch.
     */
    @Nullable
    private Drawable getImage9PathKeySymbolSafe(@Nullable String pathToImageFolder, @Nullable String assetName) {
        String assetPath = buildThemeAssetPath(pathToImageFolder, assetName);
        if (TextUtils.isEmpty(assetPath)) {
            return null;
        }
        try {
            return CommonUtil.getImage9PathKeySymbol(App.instance, assetPath);
        } catch (Exception exception) {
            Timber.w(exception, "Failed to load symbol 9-patch asset %s", new Object[]{assetPath});
            return null;
        }
    }

    /**
     * Decodes the asset and borrows the chunk and padding of the btn_key_text resource, much like
     * the text-key scaling in loadThemeData. Try-with-resources closes the stream on every path.
     * When the resource bitmap has no chunk, a plain BitmapDrawable is returned instead.
     */
    @Nullable
    private Drawable getImage9PathKeyTextSafe(@Nullable String pathToImageFolder, @Nullable String assetName) {
        String assetPath = buildThemeAssetPath(pathToImageFolder, assetName);
        if (TextUtils.isEmpty(assetPath)) {
            return null;
        }

        try (InputStream stream = App.instance.getAssets().open(assetPath)) {
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            if (bitmap == null) {
                return null;
            }

            Drawable drawableTheme = ContextCompat.getDrawable(App.instance, R.drawable.btn_key_text);
            Rect paddingTheme = new Rect();
            if (drawableTheme != null) {
                drawableTheme.getPadding(paddingTheme);
            }

            Bitmap bitmapTheme = BitmapFactory.decodeResource(App.instance.getResources(), R.drawable.btn_key_text);
            byte[] bitmapByte = bitmapTheme != null ? bitmapTheme.getNinePatchChunk() : null;
            if (bitmapByte == null) {
                return new BitmapDrawable(App.instance.getResources(), bitmap);
            }

            return new NinePatchDrawable(App.instance.getResources(), bitmap, bitmapByte, paddingTheme, null);
        } catch (Exception exception) {
            Timber.w(exception, "Failed to load fixed more suggestions pressed asset %s", new Object[]{assetPath});
            return null;
        }
    }

    @Nullable
    private Drawable getFixedMoreSuggestionsPressedDrawable() {
        // Always uses theme 2003's pressed text-key asset, whatever theme is applied.
        return getImage9PathKeyTextSafe(
                "customize/key/2003" + CommonUtil.getTypeScreen(App.instance),
                "btn_key_text_pressed.9.png"
        );
    }

    /**
     * Static and null-tolerant, so loadTheme can be called with a null listener.
     */
    private static void notifyLoadDone(@Nullable ILoadDoneTheme iLoadDoneTheme) {
        if (iLoadDoneTheme != null) {
            iLoadDoneTheme.loadDone();
        }
    }

    private void setPathThumb(String path) {
        pathThumb = path;
    }

    /**
     * Lazily fills an empty cache with a synchronous repository call on the caller's thread. If
     * the repository returns an empty link, later calls query it again.
     */
    public String getPathThumb() {
        if (pathThumb.isEmpty()) {
            setUpLinkThumb();
        }
        return pathThumb;
    }

    /**
     * Blocking version of the thumbnail lookup. The id passes through getAppliedThemeIdOrDefault,
     * which can rewrite an invalid Hawk entry.
     */
    public void setUpLinkThumb() {
        int currentThemeId = getAppliedThemeIdOrDefault();
        Timber.d("XYZ setUpLinkThumb++++++++++ " + currentThemeId);
        pathThumb = themeRepository.getLinkThumbById(currentThemeId);
    }

    /**
     * shutdown() only stops the executor from accepting more tasks, so the queued fetch still runs
     * and the thread ends afterwards. Every call creates its own executor.
     */
    public void setUpLinkThumbAsync() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(this::fetchLinkThumb);
        executor.shutdown();
    }

    /**
     * The lookup runs on the worker thread, while pathThumb is assigned on the main thread. Any
     * exception is swallowed, leaving the previous pathThumb in place.
     */
    private void fetchLinkThumb() {
        try {
            int currentThemeId = getAppliedThemeIdOrDefault();
            String linkThumb = themeRepository.getLinkThumbById(currentThemeId);
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() -> setPathThumb(linkThumb));
        } catch (Exception ignored) {}
    }

    /**
     * Returns the theme's GIF background color only for live themes, and null otherwise.
     */
    public String getColorBackgroundGif() {
        if (objectKbTheme.getIsLiveTheme()) return objectKbTheme.getBgGIFColor();

        else {
            return null;
        }
    }



    public String getPathBackground() {
        String pathBackground;
        if (isUsingCustomizeTheme) {
            pathBackground = MySharePreferences.getString2("PATH_THEME_CUSTOMIZE_BACKGROUND_DOWNLOADED");
        } else {
            String pathTheme = PreferenceColorKeyboard.getKeyboardColor(App.instance, "PATH_THEME_DOWNLOADED", "");
            String bgThemeName = objectKbTheme.getBackgroundImageTheme();
            // This local shadows the field. A bundled theme takes its id from the JSON, while a
            // downloaded one takes it from the stored "THEM_ID".
            String idTheme = (pathTheme.isEmpty()) ? objectKbTheme.getIdTheme() : PreferenceColorKeyboard.getKeyboardColor(App.instance, "THEM_ID", "15");

            if (bgThemeName == null || bgThemeName.isEmpty()) {
                bgThemeName = "bg1.jpg";
            }
            if (pathTheme.isEmpty()) {
                pathBackground = "file:///android_asset/theme/" + idTheme + "/live/" + bgThemeName;
            } else {
                pathBackground = pathTheme + "/live/" + bgThemeName;
            }
        }
        return pathBackground;
    }

    public String getPathBackgroundGif() {
        String pathBackground = null;
        if (objectKbTheme.getIsLiveTheme()) {
            String bgTheme = objectKbTheme.getBgGIFColor();
            if (bgTheme != null && !bgTheme.equals("")) {
                String linkPath = PreferenceColorKeyboard.getKeyboardColor(App.instance, "PATH_THEME_DOWNLOADED", "");
                if (linkPath.equals("")) {
                    pathBackground = "file:///android_asset/theme/" + objectKbTheme.getIdTheme() + "/live/bg2.gif";
                } else {
                    pathBackground = linkPath.concat("/live/bg2.gif");
                }
            }

        }
        return pathBackground;
    }

    public int getDecreaseLabel() {
        return decreaseLabel;
    }

    /**
     * Maps a font name to a label shrink of 0, 8, 12 or 16, with unknown names giving 0. A
     * non-QWERTY language with a table not 53 long forces 0 first, so CharSequenceFont must be
     * loaded whenever the language flag is true.
     */
    public void setDecreaseLabel(String fontName)
    {
        if (isUsingLanguageKeyboardOtherQwerty && CharSequenceFont.length !=53) decreaseLabel =0;

        else {
            switch (fontName) {
                // This font shrinks by 8 only below Android 13 (TIRAMISU); on 13 and later it uses
                // 0.
                case "Font square dashed":
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                   decreaseLabel = 8;
                    else decreaseLabel =0;

                    break;

                case "Font underline":
                case "Font Up High":
                case "Font dot left":
                case "Font manga":
                case "Font Wings":
                case "Font double":
                case "Font dot right":
                    decreaseLabel = 8;
                    break;

                case "Font lines":
                case "Font blocks":
                case "Font stop":
                case "Font angui":

                case "Font emoji":
                case "Font emojiji":
                    decreaseLabel = 16;
                    break;

                case "Font Medieval Initials":
                case "Font Odd Fellows":
                case "Font dot":
                case "Font dust":
                case "Font emojijii":
                case "Font stars":
                case "Font Heart":
                case "Font clouds":
                case "Font angular":
                case "Font in love":

                    decreaseLabel = 12;
                    break;

                default:
                    decreaseLabel =0;
                    break;

            }
        }

    }

    public String getIdTheme() {
        return idTheme;
    }

    /**
     * True only when a font table is loaded and holds exactly 53 entries. This is the same length
     * that loadKeyFont and setDecreaseLabel require for non-QWERTY languages.
     */
    public boolean checkReplaceText() {
        if (CharSequenceFont  == null) return false;
        return CharSequenceFont.length == 53;

    }

    public boolean isHasData() {
        return hasData;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

}
