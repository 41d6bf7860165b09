/*
 * Styles the keyboard preview from a MyTheme. setMyTheme loads key backgrounds and icons from
 * assets under a path built from the theme's button id, applies styles and text gradients, selects
 * the tap effect and sets a background color or image. Key taps reported through onKeyEvent add
 * four effect views at the touch point, then play the theme's sound and a short vibration.
 * AudioManager and Vibrator are fetched on the first tap. The MediaPlayer is kept between taps and
 * rebuilt when a shared preference flag is set. Methods that read theme expect setMyTheme to have
 * assigned it first.
 */
package com.telrotro.fonts.views.demokb;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.ObjectKeyboardTheme;
import com.telrotro.fonts.data.local.MySharePreferences;
import com.telrotro.fonts.data.model.MyTheme;
import com.telrotro.fonts.ui.main.customtheme.key.KeyActionRunnable;
import com.telrotro.fonts.util.CommonUtil;
import com.telrotro.fonts.util.ImageUtils;
import com.telrotro.fonts.views.GradientIconDrawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * Preview bound to a user theme object rather than the repository's current theme.
 */
public class PreviewCustomKeyboardMyTheme extends BasePreviewKeyboard {
    /**
     * 0 shows image backgrounds unblurred; setBlurRadius stores a quarter of its argument, capped
     * at 25.
     */
    public int blurRadius = 0;
    public MediaPlayer mediaPlayer;
    /**
     * Fixed to true, so giveFeedback always takes both the sound and the vibration branch.
     */
    public final boolean vibrationEnabled = true;
    public AudioManager audioManager;
    public Vibrator vibrator;
    public final boolean soundEnabled = true;
    public static final int NONE2 = 0;
    /**
     * Sound folder name read from the theme on each tap; preparePlayer builds the asset path from
     * it, so giveFeedback sets it before playSound runs.
     */
    public String soundName = "none";
    private String getSound() {
        return this.theme.getSound();
    }
    /**
     * Used as both the left and right channel volume; a value of 0 prepares the player but skips
     * start.
     */
    private float getVolumeSound() {
        return this.theme.getVolumeSound();
    }

    public PreviewCustomKeyboardMyTheme(Context context) {
        super(context);
    }

    public PreviewCustomKeyboardMyTheme(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewCustomKeyboardMyTheme(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final boolean isPreviewEnabled() {
        return false;
    }

    /**
     * Wraps a key background with margins scaled to the screen, each at least 1 px. On a 1080 px
     * screen this gives 4 px left and right, 5 px top and 8 px bottom; null passes through as
     * null.
     */
    public static InsetDrawable insetDrawable(Drawable d) {
        if (d == null) return null;
        int horizontal = Math.max(1, (int) (App.screenWidth * 0.004f));
        int top = Math.max(1, (int) (App.screenWidth * 0.0053333333F));
        int bottom = Math.max(1, (int) (App.screenWidth * 0.008f));
        return new InsetDrawable(d, horizontal, top, horizontal, bottom);
    }
    /**
     * No setup is needed at construction; keys are styled later through setMyTheme.
     */
    @Override
    public final void setUpData() {

    }
    /**
     * Opens path + key as one asset name, concatenated with no separator added. It returns null
     * when either part is null or when opening or decoding throws, and each call returns a new
     * drawable.
     */
    public final BitmapDrawable loadAssetDrawable(String path, String key) {
        if (path == null || key == null) {
            Timber.d("DBG -> path=%s, key=%s", path, key);
            return null;
        }
        Context context = this.getContext();
        String assetPath = path.concat(key);

        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(assetPath);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            return new BitmapDrawable(context.getResources(), bitmap);
        } catch (Exception e) {
            // missing or unreadable asset: fall through and return null
        } finally {
            // The stream is closed on both the success and the failure path, and a failed close is
            // only logged.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable ex) {
                    Timber.e(ex);
                }
            }
        }

        return null;
    }

    /**
     * Shifts the touch by the layout offsets and centers it on a keySize square. For example, rawX
     * 500, offsetX 300 and keySize 30 give x = 185. Four effect views with the same drawable and
     * position are stacked there, then feedback plays.
     */
    @Override
    public final void onKeyEvent(int keyCode, float rawX, float rawY) {
        // Lấy toạ độ touch, hiệu chỉnh theo offset giống như key visual
        float x = rawX - offsetX - keySize / 2f;
        float y = rawY - offsetY - keySize / 2f;

        KeyEffectViewDemo effectView1 = new KeyEffectViewDemo(getContext(), effectDrawable, x, y);
        KeyEffectViewDemo effectView2 = new KeyEffectViewDemo(getContext(), effectDrawable, x, y);
        KeyEffectViewDemo effectView3 = new KeyEffectViewDemo(getContext(), effectDrawable, x, y);
        KeyEffectViewDemo effectView4 = new KeyEffectViewDemo(getContext(), effectDrawable, x, y);
        // One params object is shared by all four views, so they all get the same size.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(keySize, keySize);
        addView(effectView1, params);
        addView(effectView2, params);
        addView(effectView3, params);
        addView(effectView4, params);
        giveFeedback();
    }


    /**
     * Fetches both system services together on the first call, so checking audioManager alone
     * covers the vibrator too. Sound is skipped when the name contains "none", and any exception
     * in either branch is logged rather than thrown to the caller.
     */
    public final void giveFeedback() {
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        if (soundEnabled) {
            try {
                soundName = getSound();
                if (!soundName.contains("none")) {
                    playSound();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (vibrationEnabled) {
            try {
                if (vibrator != null) {
                    try {
                        vibrator.vibrate(100L);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When the preference flag is set, a new player is built for the possibly changed sound.
     * Otherwise an existing player is paused and rewound to 0 so each tap restarts it, and one is
     * built only if none exists yet.
     */
    public final void playSound() {
        if (MySharePreferences.getBoolean2("KEY_SOUND_EFFECT_CHANGE")) {
            preparePlayer(); // Khởi tạo MediaPlayer
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);
            } else preparePlayer();
        }
        // Volume is reapplied on every tap, so volume changes in the theme take effect without
        // rebuilding the player.
        mediaPlayer.setVolume(getVolumeSound(), getVolumeSound());
        if (getVolumeSound() != 0) mediaPlayer.start();
    }

    /**
     * Releases any previous player, then loads customize/sound/<soundName>/sound.mp3 from assets
     * on the ring stream and prepares it synchronously. The flag is cleared only after prepare
     * succeeds, so while it stays set a failed load is tried again on the next tap.
     */
    public final void preparePlayer() {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor afd = context.getAssets().openFd("customize/sound/" + soundName + "/sound.mp3");
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            mediaPlayer.prepare();
            mediaPlayer.setLooping(false);
            MySharePreferences.putBoolean("KEY_SOUND_EFFECT_CHANGE", false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A value starting with "#" is treated as a color; anything else is handed to Glide as an
     * image source and decoded as a bitmap.
     */
    public void setBackground() {
        String bg = theme.getBackground();
        if (bg.startsWith("#")) {
            getBackgroundImageView().setImageDrawable(new ColorDrawable(Color.parseColor(bg)));
        } else {
            Glide.with(getBackgroundImageView()).asBitmap()
                    .load(bg)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            BitmapDrawable bitmapDrawable;
                            // blurRadius is read when the bitmap arrives, not when the load
                            // starts.
                            if (blurRadius == 0) {
                                bitmapDrawable = new BitmapDrawable(getContext().getResources(),
                                        resource);
                            } else {
                                bitmapDrawable = new BitmapDrawable(getContext().getResources(),
                                        ImageUtils.blurBitmap(getContext(), resource, blurRadius));
                            }
                            getBackgroundImageView().setImageDrawable(bitmapDrawable);
                        }

                        // Nothing is cleared here, so the image view keeps the last drawable it
                        // was given.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    /**
     * Quarters the input and caps it at 25: 60 gives 15, and 120 gives 30, which is capped to 25.
     * The background is then reloaded with the new blur.
     */
    public void setBlurRadius(int blurRadius) {
        this.blurRadius = (int) (blurRadius / 4f);
        if (this.blurRadius > 25) this.blurRadius = 25;
        setBackground();
    }

    /**
     * When called on the UI thread, the posted runnable runs after effectDrawable has been
     * assigned on the next line.
     */
    public void setEffectKey() {
        post(new KeyActionRunnable(this, 3));
        effectDrawable = CommonUtil.getDrawableEffectClick(this.getContext(), this.theme.getEffect());
    }

    /**
     * Order matters: key drawables load and apply first, then text colors, then the effect, then
     * the background.
     */
    public void setMyTheme(MyTheme theme) {
        this.theme = theme;
        setUpDataKey();
        setViewColorKey();
        setEffectKey();
        setBackground();
    }

    /**
     * Builds the asset folder as customize/key/<button id><screen type> and reads file names from
     * that button's JSON theme. It loads each normal and pressed drawable, wraps all of them in
     * insets, resolves the icons and applies them through applyKeyStyles.
     */
    public void setUpDataKey() {
        String fullPath;
        String strID;
        strID = theme.getButton();
        String path;
        ObjectKeyboardTheme data;
        path = CommonUtil.getPathJsonThemeCustomize(context, strID);
        data = CommonUtil.getThemeObjectFromJson(context, path, true);
        fullPath = CommonUtil.getTypeScreen(context);
        fullPath = "customize/key/".concat(strID).concat(fullPath);

        keyNormal = loadAssetDrawable(fullPath, data.getKeyTextNormal());

        keyPressed = loadAssetDrawable(fullPath, data.getKeyTextPressed());
        // 180 of 255 alpha dims the pressed state relative to the normal one.
        if (keyPressed != null) keyPressed.setAlpha(180);

        bgLanguage = loadAssetDrawable(fullPath, data.getBgLanguage());

        // Loading the same asset a second time gives a separate drawable, so the alpha set on the
        // pressed copy does not dim the normal one.
        bgLanguagePressed = loadAssetDrawable(fullPath, data.getBgLanguage());
        if (bgLanguagePressed != null) {
            bgLanguagePressed.setAlpha(180);
        }

        bgShift = loadAssetDrawable(fullPath, data.getBgShift());

        bgShiftPressed = loadAssetDrawable(fullPath, data.getBgShift());
        if (bgShiftPressed != null) bgShiftPressed.setAlpha(180);

        bgDelete = loadAssetDrawable(fullPath, data.getBgDelete());

        bgDeletePressed = loadAssetDrawable(fullPath, data.getBgDelete());
        if (bgDeletePressed != null) bgDeletePressed.setAlpha(180);

        bgSymbol = loadAssetDrawable(fullPath, data.getBgSymbol());

        bgSymbolPressed = loadAssetDrawable(fullPath, data.getBgSymbol());
        if (bgSymbolPressed != null) bgSymbolPressed.setAlpha(180);

        bgEnter = loadAssetDrawable(fullPath, data.getBgEnter());

        bgEnterPressed = loadAssetDrawable(fullPath, data.getBgEnter());
        if (bgEnterPressed != null) bgEnterPressed.setAlpha(180);

        keySpecNormal = loadAssetDrawable(fullPath, data.getKeySpecNormal());

        keySpecPressed = loadAssetDrawable(fullPath, data.getKeySpecPressed());
        if (keySpecPressed != null) keySpecPressed.setAlpha(180);

        bgComma = loadAssetDrawable(fullPath, data.getBgComma());

        bgCommaPressed = loadAssetDrawable(fullPath, data.getBgComma());
        if (bgCommaPressed != null) bgCommaPressed.setAlpha(180);

        bgPeriod = loadAssetDrawable(fullPath, data.getBgPeriod());

        bgPeriodPressed = loadAssetDrawable(fullPath, data.getBgPeriod());
        if (bgPeriodPressed != null) bgPeriodPressed.setAlpha(180);

        // Insets are applied after the alpha changes, and each null stays null.
        keyNormal = insetDrawable(keyNormal);
        keyPressed = insetDrawable(keyPressed);
        bgLanguage = insetDrawable(bgLanguage);
        bgLanguagePressed = insetDrawable(bgLanguagePressed);
        bgShift = insetDrawable(bgShift);
        bgShiftPressed = insetDrawable(bgShiftPressed);
        bgDelete = insetDrawable(bgDelete);
        bgDeletePressed = insetDrawable(bgDeletePressed);
        bgSymbol = insetDrawable(bgSymbol);
        bgSymbolPressed = insetDrawable(bgSymbolPressed);
        bgEnter = insetDrawable(bgEnter);
        bgEnterPressed = insetDrawable(bgEnterPressed);
        keySpecNormal = insetDrawable(keySpecNormal);
        keySpecPressed = insetDrawable(keySpecPressed);
        bgComma = insetDrawable(bgComma);
        bgCommaPressed = insetDrawable(bgCommaPressed);
        bgPeriod = insetDrawable(bgPeriod);
        bgPeriodPressed = insetDrawable(bgPeriodPressed);

        BitmapDrawable languageDrawable = loadAssetDrawable(fullPath, data.getLanguageImage());
        languageIcon.setIcon(languageDrawable);
        // Falls back to a bundled resource when the asset is missing, and to a second resource if
        // loading the first throws.
        if (languageIcon.icon == null) {
            try {
                languageIcon.setIcon(ContextCompat.getDrawable(getContext(),R.drawable.ic_language));
            } catch (Exception e) {
                languageIcon.setIcon(ContextCompat.getDrawable(getContext(),R.drawable.ic_language_fallback));
            }
        }

        BitmapDrawable shiftDrawable = loadAssetDrawable(fullPath, data.getShiftImage());
        shiftIcon.setIcon(shiftDrawable);
        if (shiftIcon.icon == null) {
            try {
                shiftIcon.setIcon(ContextCompat.getDrawable(getContext(),R.drawable.ic_shift));
            } catch (Exception e) {
                shiftIcon.setIcon(ContextCompat.getDrawable(getContext(),R.drawable.ic_shift_fallback));
            }
        }

        BitmapDrawable deleteDrawable = loadAssetDrawable(fullPath, data.getDeleteImage());
        deleteIcon.setIcon(deleteDrawable);
        if (deleteIcon.icon == null) {
            try {
                deleteIcon.setIcon(ContextCompat.getDrawable(getContext(),R.drawable.ic_delete));
            } catch (Exception e) {
                deleteIcon.setIcon(ContextCompat.getDrawable(getContext(),R.drawable.ic_delete_fallback));
            }
        }

        // Symbol and space icons have no fallback, so a missing asset leaves them without an
        // image.
        BitmapDrawable symbolDrawable = loadAssetDrawable(fullPath, data.getSymbolImage());
        symbolIcon.setIcon(symbolDrawable);

        spaceIcon = null;
        spaceIcon = loadAssetDrawable(fullPath, data.getSpaceImage());

        BitmapDrawable enterDrawable = loadAssetDrawable(fullPath, data.getEnterImage());
        enterIcon.setIcon(enterDrawable);
        if (enterIcon.icon == null) {
            try {
                enterIcon.setIcon(ContextCompat.getDrawable(getContext(),R.drawable.sym_keyboard_next_lxx_light));
            } catch (Exception e) {
                enterIcon.setIcon(ContextCompat.getDrawable(getContext(),R.drawable.sym_keyboard_next_fallback));
            }
        }

        applyKeyStyles();
    }

    /**
     * Restyles the key backgrounds, then passes the theme's start and end text colors to every key
     * as strings.
     */
    public void setViewColorKey() {
        String colorEnd, colorStart;
        colorStart = theme.getColorTextStart();
        colorEnd = theme.getColorTextEnd();

        applyKeyStyles();

        for (Object keyObj : keys) {
            ViewKey keyView = (ViewKey) keyObj;
            keyView.setColorKey(colorStart, colorEnd);
        }
    }

    /**
     * Only forwards to the parent implementation.
     */
    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }
}
