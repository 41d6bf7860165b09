/*
 * Theme-preview keyboard that paints the repository's current theme onto the keys and background
 * it inherits from BasePreviewKeyboard, and ignores key presses. setUpData is the entry point:
 * without theme data it loads the theme asynchronously and runs the steps in the callback,
 * otherwise it runs them at once. The steps run in a fixed order: loadIcons (copy key backgrounds,
 * set icons with bundled fallbacks, then applyKeyStyles), applyKeyColors, applyBackground
 * (gradient, live image or flat colour, plus an optional GIF), and finally a text refresh of every
 * key. Every theme value is read from the one ResourceRepository reached through
 * RepositoryProvider.
 */
package com.telrotro.fonts.views.demokb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.data.local.PreferenceColorKeyboard;
import com.telrotro.fonts.data.repository.ResourceRepository;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.util.CommonUtil;
import com.telrotro.fonts.util.ImageUtils;
import com.orhanobut.hawk.Hawk;

public class PreviewKeyboardTryTheme extends BasePreviewKeyboard {

    public static final int START_INDEX = 0;

    public PreviewKeyboardTryTheme(Context context) {
        super(context);
    }

    public PreviewKeyboardTryTheme(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewKeyboardTryTheme(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean isPreviewEnabled() {
        return true;
    }

    @Override
    public final void onKeyEvent(int code, float x, float y) {
        // Key presses are ignored in this preview.
    }

    /**
     * Needs the repository to hold theme data already, since every drawable here is read from its
     * fields. The key background fields are copied as they are, null included, while the language,
     * shift, delete and enter icons get bundled fallbacks.
     */
    public final void loadIcons() {

        this.keyNormal = RepositoryProvider.getEntryPoint().getResourceRepository().iconBgKeyText;

        this.keyPressed = RepositoryProvider.getEntryPoint().getResourceRepository().iconBgKeyTextPressed;

        this.bgLanguage = RepositoryProvider.getEntryPoint().getResourceRepository().iconBgKeyLanguage;

        this.bgLanguagePressed = RepositoryProvider.getEntryPoint().getResourceRepository().iconBgKeyLanguagePressed;

        this.bgShift = RepositoryProvider.getEntryPoint().getResourceRepository().iconBgKeyShift;

        this.bgShiftPressed = RepositoryProvider.getEntryPoint().getResourceRepository().iconBgKeyShiftPressed;

        this.bgDelete = RepositoryProvider.getEntryPoint().getResourceRepository().iconBgKeyDelete;

        this.bgDeletePressed = RepositoryProvider.getEntryPoint().getResourceRepository().iconBgKeyDeletePressed;

        this.bgSymbol = RepositoryProvider.getEntryPoint().getResourceRepository().iconBgKeySymbol;

        this.bgSymbolPressed = RepositoryProvider.getEntryPoint().getResourceRepository().iconBgKeySymbolPressed;

        this.bgEnter = RepositoryProvider.getEntryPoint().getResourceRepository().iconBgKeyEnter;

        this.bgEnterPressed = RepositoryProvider.getEntryPoint().getResourceRepository().iconBgKeyEnterPressed;

        this.keySpecNormal = RepositoryProvider.getEntryPoint().getResourceRepository().iconBgKeySpace;

        this.keySpecPressed = RepositoryProvider.getEntryPoint().getResourceRepository().iconBgKeySpacePressed;

        this.bgComma = RepositoryProvider.getEntryPoint().getResourceRepository().iconBgKeyComma;

        this.bgCommaPressed = RepositoryProvider.getEntryPoint().getResourceRepository().iconBgKeyCommaPressed;

        this.bgPeriod = RepositoryProvider.getEntryPoint().getResourceRepository().iconBgKeyPeriod;

        this.bgPeriodPressed = RepositoryProvider.getEntryPoint().getResourceRepository().iconBgKeyPeriodPressed;

        // If languageIcon.icon is still null after the repository icon is set, the bundled
        // ic_language is tried. If looking that up throws, ic_language_fallback is used instead.
        Drawable lang = RepositoryProvider.getEntryPoint().getResourceRepository().iconLanguage;
        languageIcon.setIcon(lang);
        if (languageIcon.icon == null) {
            try {
                languageIcon.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_language));
            } catch (Exception ex) {
                languageIcon.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_language_fallback));
            }
        }

        // Same two-step fallback as the language icon, using the shift drawables.
        Drawable shift = RepositoryProvider.getEntryPoint().getResourceRepository().iconShift;
        shiftIcon.setIcon(shift);
        if (shiftIcon.icon == null) {
            try {
                shiftIcon.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_shift));
            } catch (Exception ex) {
                shiftIcon.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_shift_fallback));
            }
        }


        // Same two-step fallback, using the delete drawables.
        Drawable delete = RepositoryProvider.getEntryPoint().getResourceRepository().iconDelete;
        deleteIcon.setIcon(delete);
        if (deleteIcon.icon == null) {
            try {
                deleteIcon.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_delete));
            } catch (Exception ex) {
                deleteIcon.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_delete_fallback));
            }
        }


        // Symbol and comma icons have no fallback, so a null repository value is passed straight
        // through. The space icon is stored in a field rather than set through setIcon.
        Drawable symbol = RepositoryProvider.getEntryPoint().getResourceRepository().iconSymbol;
        symbolIcon.setIcon(symbol);

        spaceIcon = RepositoryProvider.getEntryPoint().getResourceRepository().iconSpace;


        Drawable enter = RepositoryProvider.getEntryPoint().getResourceRepository().iconEnter;
        enterIcon.setIcon(enter);

        Drawable comma = RepositoryProvider.getEntryPoint().getResourceRepository().iconComma;
        commaIcon.setIcon(comma);


        // The enter fallback follows the same pattern but is checked only after the comma icon has
        // been set.
        if (enterIcon.icon == null) {
            try {
                enterIcon.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.sym_keyboard_next_lxx_light));
            } catch (Exception ex) {
                enterIcon.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.sym_keyboard_next_fallback));
            }
        }

        // Called only after every background field and icon above has been assigned.
        applyKeyStyles();
    }

    /**
     * Picks one background source by priority. A gradient start colour wins, then a live theme,
     * and otherwise a flat colour. The GIF step after the branches runs on its own and can cover
     * any of them.
     */
    public final void applyBackground() {

        getBackgroundImageView().setImageResource(android.R.color.transparent);

        if (RepositoryProvider.getEntryPoint().getResourceRepository().objectKbTheme.getBgGradientStartColor() != null) {
            // Two-entry array, start colour then end colour, which CommonUtil turns into the
            // gradient drawable.
            String[] colors = {RepositoryProvider.getEntryPoint().getResourceRepository().objectKbTheme.getBgGradientStartColor(), RepositoryProvider.getEntryPoint().getResourceRepository().objectKbTheme.getBgGradientEndColor()};
            getBackgroundImageView().setImageDrawable(CommonUtil.getGradientDrawableBackground(colors));

        } else if (RepositoryProvider.getEntryPoint().getResourceRepository().objectKbTheme.getIsLiveTheme()) {
            String pathBackground = RepositoryProvider.getEntryPoint().getResourceRepository().getPathBackground();
            // The theme's background colour is shown first, so a solid colour is visible while the
            // image loads.
            getBackgroundImageView().setImageDrawable(new ColorDrawable(Color.parseColor(RepositoryProvider.getEntryPoint().getResourceRepository().objectKbTheme.getBackgroundTheme())));

            // A path starting with '#' is read as a colour string, e.g. "#FF0000" becomes a solid
            // red drawable that replaces the first colour.
            if (pathBackground.startsWith("#")) {
                getBackgroundImageView().setImageDrawable(new ColorDrawable(Color.parseColor(pathBackground)));
            } else {
                // With no PATH_THEME_DOWNLOADED value saved, the theme object's id is used.
                // Otherwise the saved THEM_ID is used, which falls back to "15" when unset.
                String idTheme = PreferenceColorKeyboard.getKeyboardColor(App.instance, "PATH_THEME_DOWNLOADED", "").isEmpty() ? RepositoryProvider.getEntryPoint().getResourceRepository().objectKbTheme.getIdTheme() : PreferenceColorKeyboard.getKeyboardColor(App.instance, "THEM_ID", "15");
                // This theme id uses a bundled drawable instead of loading pathBackground.
                if (idTheme.equals("5028")) {
                    getBackgroundImageView().setImageResource(R.drawable.bg_5028);
                } else {
                    // Glide loads the path as a bitmap and calls back into this target. The colour
                    // set above stays on screen until one of the callbacks replaces it.
                    Glide.with(getBackgroundImageView()).asBitmap().load(pathBackground).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            if (RepositoryProvider.getEntryPoint().getResourceRepository().isUsingCustomizeTheme) {
                                float BLUR_MAXIMUM_FACTOR = 4;
                                // The saved blur percent is divided by 4 and truncated to an int.
                                // For example, 50 gives 12 and 3 gives 0. A result of 0 shows the
                                // bitmap without blur.
                                int radius = (int) (Hawk.get("HAWK_PERCENT_BLUR_BACKGROUND_KEYBOARD_THEME_CUSTOMIZE", 0) / BLUR_MAXIMUM_FACTOR);


                                if (radius == 0) {
                                    getBackgroundImageView().setImageBitmap(bitmap);
                                } else {
                                    // The radius is capped, e.g. a saved 120 gives 30, which is
                                    // clamped to 25, while 100 gives exactly 25.
                                    int maxRadius = 25;
                                    if (radius > maxRadius) radius = maxRadius;
                                    getBackgroundImageView().setImageBitmap(ImageUtils.blurBitmap(context, bitmap, radius));
                                }
                            } else {

                                getBackgroundImageView().setImageBitmap(bitmap);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // On failure the view is set back to a solid colour drawable.
                            super.onLoadFailed(errorDrawable);
                            // Handle failure case
                            if (pathBackground.startsWith("#")) {
                                getBackgroundImageView().setImageDrawable(new ColorDrawable(Color.parseColor(pathBackground)));
                            } else {
                                getBackgroundImageView().setImageDrawable(new ColorDrawable(Color.parseColor(RepositoryProvider.getEntryPoint().getResourceRepository().objectKbTheme.getBackgroundTheme())));
                            }
                        }
                    });
                }
            }
        } else {
            // Non-live themes without a gradient get a flat colour converted by
            // CommonUtil.hex2decimal rather than Color.parseColor.
            getBackgroundImageView().setImageDrawable(new ColorDrawable(CommonUtil.hex2decimal(RepositoryProvider.getEntryPoint().getResourceRepository().objectKbTheme.getBackgroundTheme())));
        }
        // set gif
        if (RepositoryProvider.getEntryPoint().getResourceRepository().getColorBackgroundGif() != null) {
            // Runs after whichever branch above. The GIF colour is painted as the view's
            // background, and Glide then loads the animated GIF into the same ImageView, replacing
            // its drawable.
            getBackgroundImageView().setBackgroundColor(Color.parseColor(RepositoryProvider.getEntryPoint().getResourceRepository().getColorBackgroundGif()));
            Glide.with(getBackgroundImageView()).asGif().load(RepositoryProvider.getEntryPoint().getResourceRepository().getPathBackgroundGif()).into(getBackgroundImageView());
        }
    }

    /**
     * Both branches run the same sequence. When data is missing, nothing is drawn until loadTheme
     * calls loadDone.
     */
    @Override
    public void setUpData() {
        if (!RepositoryProvider.getEntryPoint().getResourceRepository().isHasData()) {
            RepositoryProvider.getEntryPoint().getResourceRepository().loadTheme(new ResourceRepository.ILoadDoneTheme() {
                @Override
                public void loadDone() {
                    loadIcons();
                    applyKeyColors();
                    applyBackground();
                    // Elements of keys are cast to ViewKey, so any other element type throws
                    // ClassCastException. Text is refreshed last, after icons, colours and
                    // background.
                    for (Object key : keys) {
                        ((ViewKey) key).updateText();
                    }
                }
            });
        } else {
            loadIcons();
            applyKeyColors();
            applyBackground();
            for (Object key : keys) {
                ((ViewKey) key).updateText();
            }
        }

    }
}
