package com.telrotro.fonts.ui.main;

import observers.CaptureObserver;
import observers.FontAppliedObserver;
import observers.LoadFontsObserver;
import observers.SaveImageObserver;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.jaldeza.trueads.multiads.MultiAdsControl;
import com.telrotro.fonts.App;
import com.telrotro.fonts.common.models.ActionFragmentToAct;
import com.telrotro.fonts.common.models.Background;
import com.telrotro.fonts.common.models.ChangeToEnglishKb;
import com.telrotro.fonts.common.models.ColorText;
import com.telrotro.fonts.common.models.Crop;
import com.telrotro.fonts.common.models.DetailFont;
import com.telrotro.fonts.common.models.DetailListImage;
import com.telrotro.fonts.common.models.Font;
import com.telrotro.fonts.common.models.FontFile;
import com.telrotro.fonts.common.models.GroupFont;
import com.telrotro.fonts.common.models.ImageBackground;
import com.telrotro.fonts.common.models.InfoFont;
import com.telrotro.fonts.common.models.InfoStylish;
import com.telrotro.fonts.common.models.evenbus.EvenChangeFontFromFontsViewKbToListFontsHeaderKb;
import com.telrotro.fonts.data.model.EmojiIcon;
import com.telrotro.fonts.data.model.FontCategory;
import com.telrotro.fonts.data.model.ImageEdit;
import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.data.model.MyTheme;
import com.telrotro.fonts.data.model.ThumbKeyboard;
import com.telrotro.fonts.data.repository.EmojiRepository;
import com.telrotro.fonts.data.repository.FontRepository;
import com.telrotro.fonts.data.repository.ImageRepository;
import com.telrotro.fonts.data.repository.ThemeRepository;
import com.telrotro.fonts.util.CommonUtil;
import com.telrotro.fonts.util.FontUtils;
import com.telrotro.fonts.util.Utils;

import tasks.SaveImageCallable;

import com.telrotro.fonts.common.LiveEvent;

import com.telrotro.fonts.data.model.PreviewTheme;
import com.telrotro.fonts.data.repository.BackgroundRepository;
import com.telrotro.fonts.data.repository.FontFileRepository;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

import com.telrotro.fonts.ui.base.BaseViewModel;

import com.telrotro.fonts.data.local.MySharePreferences;
import com.telrotro.fonts.data.repository.ThemeRepositoryCallable;

public class MainViewModel extends BaseViewModel {

    public final MutableLiveData<InfoStylish>            infoStylish        = new MutableLiveData<>();
    public final MutableLiveData<List<ImageEdit>>        imageEdits         = new MutableLiveData<>();
    public final LiveEvent<DetailFont>                   detailFont         = new LiveEvent<>();
    public final LiveEvent<Boolean>                      loadingVisible     = new LiveEvent<>();
    public final MutableLiveData<Integer>                pendingNavigation  = new MutableLiveData<>();
    /** The image to edit, as the image maker and the saved list post it: the editor opens with it. */
    public final MutableLiveData<InfoStylish>            imageInfo          = infoStylish;
    public final LiveEvent<DetailListImage>              detailListImage    = new LiveEvent<>();
    public final LiveEvent<InfoFont>                     selectedFont       = new LiveEvent<>();
    public final LiveEvent<ActionFragmentToAct> actionFragmentToAct = new LiveEvent<>();
    public final LiveEvent<ImageBackground>              imageBackground    = new LiveEvent<>();
    public final MutableLiveData<Crop>                  crop               = new MutableLiveData<>();
    public final LiveEvent<Crop>                        cropImage          = new LiveEvent<>();
    public final LiveEvent<Bitmap>                       imageCropped       = new LiveEvent<>();
    public final LiveEvent<Bitmap>                       themeCropped       = new LiveEvent<>();
    public final LiveEvent<String>                       cropError          = new LiveEvent<>();
    public final LiveEvent<Integer>                      textColor          = new LiveEvent<>();
    public final LiveEvent<Integer>                      currentTextColor   = new LiveEvent<>();
    /** The selected sticker's colour, which the text colour tab shows as its current one. */
    public final LiveEvent<Integer>                      stickerColor       = currentTextColor;
    public final LiveEvent<Integer>                      selectedFontId     = new LiveEvent<>();
    public final LiveEvent<String>                    selectedPopularButtonId = new LiveEvent<>();
    public final LiveEvent<Integer>                      backgroundDarkness = new LiveEvent<>();
    public final LiveEvent<Boolean>                      rollbackSticker    = new LiveEvent<>();
    public final LiveEvent<String>                       openPremiumFrom    = new LiveEvent<>();
    public final LiveEvent<String>                       openScreenFrom     = new LiveEvent<>();
    public final LiveEvent<ColorText>                   effectEvent        = new LiveEvent<>();
    /** The theme tab asks for the upgrade screen under this name. */
    public final LiveEvent<String>                       upgradeSource      = openPremiumFrom;
    public final LiveEvent<String>                       screenName         = new LiveEvent<>();
    /** The theme tab's step to take after its interstitial, as its add button sets it. */
    public final MutableLiveData<Integer>                actionType         = pendingNavigation;
    public final LiveEvent<Float>                        soundVolume        = new LiveEvent<>();
    public final LiveEvent<Boolean>                      changeEnabledKeyboard = new LiveEvent<>();
    public final MutableLiveData<ArrayList<FontFile>> fontFilesLiveData   = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<MyTheme>> themesLive         = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<ThumbKeyboard>>    themesLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<EmojiIcon>> listEmojiTrendingLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<EmojiIcon>> listEmojiTopLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<EmojiIcon>> listEmojiNewLiveData = new MutableLiveData<>();
    public final LiveEvent<Boolean>                   onFirstAction        = new LiveEvent<>();
    public final LiveEvent<Boolean>                   onSecondAction       = new LiveEvent<>();
    public final LiveEvent<Boolean>                   openCategory         = new LiveEvent<>();
    public final LiveEvent<ItemFont>                     updatedFont        = new LiveEvent<>();
    public final LiveEvent<ItemFont>                     intentFont         = new LiveEvent<>();
    public final LiveEvent<Boolean>                   saveGalleryResult    = new LiveEvent<>();
    public final LiveEvent<Boolean>                   fabClicked           = new LiveEvent<>();
    public final LiveEvent<Boolean>                   fab1Clicked          = new LiveEvent<>();
    public final LiveEvent<Boolean>                   closeFabMenu         = new LiveEvent<>();
    public final LiveEvent<Boolean>                   clearText            = new LiveEvent<>();
    /** The text tab's colour button opens the editor's colour dialog. */
    public final LiveEvent<Boolean>                   openColorDialog      = fabClicked;
    public final LiveEvent<String>                       requestTag         = new LiveEvent<>();
    public final LiveEvent<Integer>                      openFontId         = new LiveEvent<>();
    /** The font tab hears back the tag it posts as requestTag. */
    public final LiveEvent<String>                       resultTag          = requestTag;
    public final LiveEvent<String>                       fragmentTag        = new LiveEvent<>();
    public final LiveEvent<Background>                   backgroundEvent = new LiveEvent<>();
    public final MutableLiveData<FontCategory> fontCategory  = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<ItemFont>>    listFont           = new MutableLiveData<>();
    public final MutableLiveData<GroupFont>            groupFont = new MutableLiveData<>();
    public final LiveEvent<Boolean>                   saveResult  = new LiveEvent<>();
    public final LiveEvent<Boolean>                   stylishApplied  = new LiveEvent<>();
    public final LiveEvent<Boolean>                   touchOverlayHidden  = new LiveEvent<>();
    public final LiveEvent<Boolean>                   keyboardDismissed  = new LiveEvent<>();
    public final LiveEvent<Boolean>                   scrollToTop  = new LiveEvent<>();
    public final LiveEvent<Boolean>                   showNetworkError  = new LiveEvent<>();
    public final LiveEvent<Boolean>                   resetSelection  = new LiveEvent<>();
    public final LiveEvent<String>                       changeBackground  = new LiveEvent<>();

    public final FontRepository      fontRepository;
    public final EmojiRepository     emojiRepository;
    public final ThemeRepository     themeRepository;
    public final ImageRepository imageRepository;
    /** The saved images are kept by the ImageRepository too. */
    public final ImageRepository     imageEditRepository;
    public final FontFileRepository      fontFileRepository;
    public final BackgroundRepository      backgroundRepository;


    /**
     * emojiRepository and fontRepository are not parameters. They are read from App.instance, which
     * must already be set when the view model is built.
     */
    public MainViewModel(
            ThemeRepository theme, FontFileRepository fontFile, ImageRepository image,
            BackgroundRepository background
    ) {
        this.fontRepository      = App.instance.fontRepository;
        this.emojiRepository     = App.instance.emojiRepository;
        this.themeRepository     = theme;
        this.imageRepository = image;
        this.imageEditRepository     = image;
        this.fontFileRepository      = fontFile;
        this.backgroundRepository      = background;
    }

    /**
     * backgroundEvent fires only when shouldPost is true and the task completes. On error the
     * failure is only logged, and observers get nothing.
     */
    public final void applyBackground(Background background, boolean shouldPost) {
        new CompletableFromAction(new MigrationAction(this, background, 4))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable subscription) {
                        // Each subscription is kept in disposables with the others started by this
                        // view model.
                        compositeDisposable.add(subscription);
                    }

                    @Override
                    public void onComplete() {
                        if (shouldPost) backgroundEvent.postValue(background);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.e(throwable);
                    }
                });
    }

    /**
     * Lists the picture at the path query among the saved images. Results and errors are handled
     * entirely by LoadFontsObserver. This method only starts the query.
     */
    public final void loadFontsByQuery(String query) {
        new CompletableFromAction(
                () -> ImageRepository.invokeSaveImageEditRealm(imageEditRepository, query)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new LoadFontsObserver(this));
    }

    /**
     * postValue may be called from a worker thread; LiveData delivers on the main thread. If
     * several posts land before delivery, observers see only the last list.
     */
    public final void loadSavedImages() {
        new SingleFromCallable<Object>(
                () -> ImageRepository.callAsync(imageEditRepository)
        )
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    // The result arrives as Object and is cast without a check, so
                    // ImageRepository.callAsync must produce a List of ImageEdit or the cast fails here.
                    @Override
                    public void onSuccess(Object edits) {
                        imageEdits.postValue((List<ImageEdit>) edits);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.e(throwable);
                    }
                });
    }

    /**
     * On error the stack trace is printed and themesLive keeps whatever list it held before,
     * including none.
     */
    public final void loadThemes() {
        new SingleFromCallable<>(new ThemeRepositoryCallable(themeRepository, 3)).subscribeOn(Schedulers.computation()).subscribe(new SingleObserver<Object>() {
            @Override
            public void onSubscribe(Disposable s) {
                compositeDisposable.add(s);
            }

            // The cast expects an ArrayList of MyTheme from ThemeRepositoryCallable. Any other type
            // fails at this line.
            @Override
            public void onSuccess(Object myThemes) {
                themesLive.postValue((ArrayList<MyTheme>) myThemes);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Returns the status from resolveFontType so the caller can react to it. A font other than the
     * current one (statuses 2 and 3) rewrites the "key font" preference and reloads the key font;
     * the current font (status 1) leaves both untouched but still sends the change event, with
     * keyChanged false.
     */
    public final int applyFont(final Context context, final ItemFont item) {
        int status = resolveFontType(item); // 1 == already the current font, 2 == alternate keyboard, 3 == otherwise
        boolean keyChanged = status != 1;
        if (keyChanged) {
            MySharePreferences.putString("key font", item.getTextFont());
            App.instance.resourceRepository.loadKeyFont();
        }
        EventBus.getDefault().post(new EvenChangeFontFromFontsViewKbToListFontsHeaderKb(0, item, keyChanged));
        // The timestamp is set on the item before the persist task is built, so the stored record
        // carries the new modify date. The caller's ItemFont is changed in place.
        item.setDateModify(System.currentTimeMillis());
        fontRepository.updateItemFont(item)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FontAppliedObserver(this));
        // Only the alternate-keyboard case gets this extra event. Statuses 1 and 3 return without
        // it.
        if (status == 2) {
            // keep the event as sticky, then post it
            // postSticky stores the event under its class before it posts it, so the stored entry
            // is already in place when subscribers handle the post.
            EventBus.getDefault().postSticky(new ChangeToEnglishKb(true));
        }
        return status;
    }

    /**
     * The order of checks matters. A font equal to the current one yields 1 even while the
     * alternate keyboard is active, so 2 means "not current, alternate keyboard" and 3 means
     * "neither". It reads global state from App.instance, so the result can change between calls.
     */
    public static int resolveFontType(ItemFont font) {
        boolean currentFontKey = FontUtils.isEqual(font.getTextFont(), App.instance.resourceRepository.keyFont);
        if (currentFontKey) {
            return 1;
        }
        boolean idAlternates = FontUtils.isAlternateKeyboard();
        if (idAlternates) {
            return 2;
        }
        return 3;
    }


    /**
     * The link is read once, before the task starts, so later changes to imageEdit's link do not
     * affect this save.
     */
    public final void saveImage(Context context, ImageEdit imageEdit) {
        String link = imageEdit.getLink();
        new SingleFromCallable<>(new SaveImageCallable(imageEditRepository, context, link))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable subscription) {
                        compositeDisposable.add(subscription);
                    }

                    // saveResult receives the task's own Boolean, which may be false. Regardless
                    // of that value, imageEdit is then marked saved and written back through a
                    // second task. That task's result goes to SaveImageObserver, not to this
                    // callback.
                    @Override
                    public void onSuccess(Object saved) {
                        saveResult.postValue((Boolean) saved);
                        imageEdit.setSaved(true);
                        new CompletableFromAction(() -> ImageRepository.invokeUpdateImageEditRoom(imageEditRepository, imageEdit))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SaveImageObserver(MainViewModel.this));
                    }

                    // On failure only false is posted. imageEdit keeps its previous saved state
                    // and nothing is written back.
                    @Override
                    public void onError(Throwable throwable) {
                        saveResult.postValue(false);
                    }
                });
    }

    /**
     * A null view and a capture that returns null are treated alike. No save is attempted and
     * saveGalleryResult gets false. Otherwise the outcome is reported by CaptureObserver.
     */
    public final void captureView(Context context, ViewGroup view) {
        Bitmap bitmap = view != null ? Utils.createBitmapFromView(view) : null;
        if (bitmap != null) {
            imageEditRepository.saveBitmapToInternalRx(context, bitmap, "editimg", String.valueOf(System.currentTimeMillis()))
                    .subscribe(new CaptureObserver(this, context));
        } else {
            saveGalleryResult.postValue(false);
        }
    }


    /** The detail screen's save to the gallery: the same as saveImage. */
    public final void downloadImage(Context context, ImageEdit imageEdit) {
        saveImage(context, imageEdit);
    }

    /** Removes a saved image, its row and its file. deleteResult tells whether that worked. */
    public final void deleteImage(String link) {
        compositeDisposable.add(new CompletableFromAction(() -> {
            ImageRepository.invokeDeleteImageEdit(imageEditRepository, link);
            new File(link).delete();
        }).subscribeOn(Schedulers.io()).subscribe(() -> deleteResult.postValue(true), throwable -> deleteResult.postValue(false)));
    }

    /**
     * Copies a theme's picture among the files that may be shared. savedImagePath gets the copy's
     * path, or "" when the copy fails.
     */
    public final void saveImage(Context context, String url) {
        compositeDisposable.add(new SingleFromCallable<>(() -> SaveImageCallable.copy(context, url, new File(context.getFilesDir(), "share assets")))
                .subscribeOn(Schedulers.io())
                .subscribe(savedImagePath::postValue, throwable -> savedImagePath.postValue("")));
    }

    /**
     * Saves a picture of the custom theme's preview among the custom themes' files; pagerEvent
     * gets its path, or "" when the preview has no size yet, and closes the save dialog.
     */
    public final void savePreview(View view, Context context) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            pagerEvent.postValue("");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        compositeDisposable.add(imageRepository.saveBitmapToInternalRx(context, bitmap, "custom_theme", String.valueOf(System.currentTimeMillis()))
                .subscribe(result -> pagerEvent.postValue(result.getPath()), throwable -> pagerEvent.postValue("")));
    }

    /**
     * A picture cropped for the custom theme becomes a background of the device's: its file under
     * the backgrounds' folder and its Room row; saveCropBackground hands it to the background tab.
     */
    public final void saveThemeCrop(Context context, Bitmap bitmap) {
        compositeDisposable.add(imageRepository.saveBitmapToInternalRx(context, bitmap, "customize/background", String.valueOf(System.currentTimeMillis()))
                .subscribe(result -> {
                    if (!result.isSuccess()) return;
                    String path = result.getPath();
                    Background background = new Background(path, "", new File(path).getName(), true, false, path, true);
                    applyBackground(background, false);
                    saveCropBackground.postValue(background);
                }, Timber::e));
    }

    /** Loads the interstitials that the screens show between steps. */
    public final void loadAds(Context context) {
        MultiAdsControl.INSTANCE.loadInterstitialAds(context);
    }

    /** The font-detail dialog has closed, maybe after its interstitial: the next one is loaded. */
    public final void showInterDetail() {
        loadAds(App.getInstance());
    }

    /** A font's detail opens after its interstitial: the next one is loaded. */
    public final void openDetailFont() {
        loadAds(App.getInstance());
    }

    public final void notifyFontDetailOpened() {
        openDetailFont();
    }

    // ===== The streams that MainActivity and the tab fragments share =====

    public final MutableLiveData<PreviewTheme> previewTheme = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isExitPreviewLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> progressAdsVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> adsVisible = new MutableLiveData<>();
    public final MutableLiveData<Object> adsEvent = new MutableLiveData<>();
    /** A theme id to open, once the themes are loaded. */
    public final MutableLiveData<Integer> premiumChanged = new MutableLiveData<>();
    /** A theme category to open, once the themes are loaded. */
    public final MutableLiveData<Integer> keyboardEnabledChanged = new MutableLiveData<>();
    public final MutableLiveData<Boolean> keyboardState = new MutableLiveData<>();
    public final MutableLiveData<Object> keyboardEvent = new MutableLiveData<>();
    // themes
    public final LiveEvent<Boolean> themeApplied = new LiveEvent<>();
    public final LiveEvent<ThumbKeyboard> themeDownloaded = new LiveEvent<>();
    public final LiveEvent<Boolean> themeSelectionChanged = new LiveEvent<>();
    /** The try-keyboard screen's theme suggestions: the themes the theme tab loaded. */
    public final MutableLiveData<ArrayList<ThumbKeyboard>> listNormalThemeLiveData = themesLiveData;
    public final MutableLiveData<ArrayList<ThumbKeyboard>> mutableFilterThemeSuggest = new MutableLiveData<>();
    public final MutableLiveData<Object> mutableBgSuggestLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mutableBtnSaveWallpaperLiveData = new MutableLiveData<>();
    public final LiveEvent<Boolean> updateNewApplyMyTheme = new LiveEvent<>();
    public final LiveEvent<Boolean> updateNewApplyNewTheme = new LiveEvent<>();
    public final LiveEvent<Boolean> updateNewBackgroundSelected = new LiveEvent<>();
    public final LiveEvent<Boolean> updateNewCustomTheme = new LiveEvent<>();
    public final LiveEvent<Boolean> updateSavedMyTheme = new LiveEvent<>();
    // custom theme
    /** My themes, which the custom theme's name dialog checks a new name against. */
    public final MutableLiveData<ArrayList<MyTheme>> nameDialogEvent = themesLive;
    /**
     * The custom theme reads the background tab's blur, the sound tab's volume and the key tab's
     * button under these names.
     */
    public final LiveEvent<Integer> closeEvent = backgroundDarkness;
    public final LiveEvent<Float> saveEvent = soundVolume;
    public final MutableLiveData<Object> pagerEvent = new MutableLiveData<>();
    public final LiveEvent<String> buttonEvent = selectedPopularButtonId;
    public final MutableLiveData<Object> soundEvent = new MutableLiveData<>();
    public final LiveEvent<Boolean> resetBackground = new LiveEvent<>();
    /** The background tab's seekbar, as its older listener posts it. */
    public final LiveEvent<Integer> seekbarValue = backgroundDarkness;
    /** The upgrade screen's source, as the more-fonts results post it. */
    public final LiveEvent<String> openUpgradeFrom = openPremiumFrom;
    public final LiveEvent<Boolean> resetEffectSelection = new LiveEvent<>();
    public final LiveEvent<Boolean> resetKeyEvent = new LiveEvent<>();
    /** The key tab listens to its own reset under this name. */
    public final LiveEvent<Boolean> keyChanged = resetKeyEvent;
    public final LiveEvent<Boolean> resetSoundEvent = new LiveEvent<>();
    public final LiveEvent<Background> saveCropBackground = new LiveEvent<>();
    // crop
    /** The picture the crop screen shows: MainActivity hands it on under cropData; the screen takes it by posting null to crop. */
    public final MutableLiveData<Crop> cropImageUri = crop;
    public final MutableLiveData<Crop> cropData = cropImageUri;
    // image maker and editor
    public final MutableLiveData<Bitmap> backgroundBitmap = new MutableLiveData<>();
    /** The editor's background, as the background tabs pick it. */
    public final LiveEvent<ImageBackground> backgroundSelected = imageBackground;
    public final LiveEvent<Boolean> backgroundCleared = new LiveEvent<>();
    /** The image being edited, as the editor and its tabs read it. */
    public final MutableLiveData<InfoStylish> stylishSelected = infoStylish;
    public final MutableLiveData<InfoStylish> selectedStylish = infoStylish;
    public final MutableLiveData<Boolean> fabMenuOpen = new MutableLiveData<>();
    public final LiveEvent<Boolean> showBackgroundPage = new LiveEvent<>();
    public final LiveEvent<Boolean> showColorPage = new LiveEvent<>();
    public final LiveEvent<Boolean> showGradientPage = new LiveEvent<>();
    public final LiveEvent<Boolean> resetBackgroundPage = new LiveEvent<>();
    public final LiveEvent<Boolean> deleteResult = new LiveEvent<>();
    /** The detail screen's name for saveResult. */
    public final LiveEvent<Boolean> resultLiveData = saveResult;
    public final LiveEvent<String> savedImagePath = new LiveEvent<>();
    // fonts
    /** The editor's font, as the font lists pick it. */
    public final LiveEvent<InfoFont> fontSelected = selectedFont;
    public final LiveEvent<String> fontName = new LiveEvent<>();
    public final LiveEvent<String> selectedFontName = fontName;
    public final MutableLiveData<Integer> fontPosition = new MutableLiveData<>();
    /** The theme tab's result tag, under the name it reads. */
    public final LiveEvent<String> fontsLoaded = requestTag;
    /** The image maker's font files, under the names its lists read. */
    public final MutableLiveData<ArrayList<FontFile>> fontFiles = fontFilesLiveData;
    public final MutableLiveData<ArrayList<FontFile>> fontList = fontFilesLiveData;
    public final MutableLiveData<Object> fontFileUpdate = new MutableLiveData<>();
    /** The try-keyboard screen's font suggestions. */
    public final MutableLiveData<ArrayList<ItemFont>> fontsLiveData = listFont;
    public final MutableLiveData<ArrayList<ItemFont>> fontsData = new MutableLiveData<>();
    public final MutableLiveData<GroupFont> groupFontData = new MutableLiveData<>();
    public ItemFont pendingIntentFont;

    /** Whether the keyboard can type in a font now: not while a keyboard of another alphabet is up. */
    public enum StatusSelectFont { CanUseFont, NotSupportLanguage }

    public static StatusSelectFont checkFontStatus(ItemFont font) {
        return resolveFontType(font) == 2 ? StatusSelectFont.NotSupportLanguage : StatusSelectFont.CanUseFont;
    }

    /** Applies the font to the keyboard (applyFont) and tells whether the keyboard can use it. */
    public final StatusSelectFont applyFontStatus(ItemFont font) {
        return applyFont(App.getInstance(), font) == 2 ? StatusSelectFont.NotSupportLanguage : StatusSelectFont.CanUseFont;
    }

    /** Keeps the font's new modify date, so it comes first among the recently used. */
    public final void saveFavoriteFont(ItemFont font) {
        font.setDateModify(System.currentTimeMillis());
        fontRepository.updateItemFont(font).subscribeOn(Schedulers.io()).subscribe(() -> { }, Timber::e);
    }

    /** The image maker's fonts: the font files among the assets. */
    public final void loadFonts(Context context) {
        fontFileRepository.getAllFontAssets(context)
                .subscribeOn(Schedulers.io())
                .subscribe(fontFilesLiveData::postValue, Timber::e);
    }

    public final void loadImageEdits() {
        loadSavedImages();
    }

    public final void loadMyThemes() {
        loadThemes();
    }

    public final void saveViewToStorage(ViewGroup view, Context context) {
        captureView(context, view);
    }

    /** A font whose record changed; the font lists replace their copy. */
    public MutableLiveData<ItemFont> getFontLiveData() {
        return updatedFont;
    }

    /**
     * The first-run set-up: asset themes, emoji lists and decorative text into Room, and the move
     * of legacy data; each step runs once (MigrationAction keeps a flag for each). Then the font
     * tab's fonts and the emoji tab's lists are loaded.
     */
    public final void setupData(Context context) {
        Completable.fromAction(new MigrationAction(this, context.getApplicationContext(), 0))
                .subscribeOn(Schedulers.io())
                .doOnError(Timber::e)
                .onErrorComplete()
                .subscribe(() -> {
                    loadFontsData();
                    loadEmojiIcons();
                });
    }

    /** The emoji tab's lists by their type; each is posted again when the stored emojis change. */
    public final void loadEmojiIcons() {
        loadEmojiIcons(EmojiIcon.EMOJI_TYPE_TRENDING, listEmojiTrendingLiveData);
        loadEmojiIcons(EmojiIcon.EMOJI_TYPE_TOP, listEmojiTopLiveData);
        loadEmojiIcons(EmojiIcon.EMOJI_TYPE_NEW, listEmojiNewLiveData);
    }

    private void loadEmojiIcons(int type, MutableLiveData<ArrayList<EmojiIcon>> list) {
        compositeDisposable.add(emojiRepository.getListEmojiIconRx(type)
                .subscribe(icons -> list.postValue(new ArrayList<>(icons)), Timber::e));
    }

    /**
     * The stored fonts, each with its preview name and demo: the whole list (fontsData, and listFont for the try-keyboard screen) and
     * the same fonts by their category (groupFontData). A category outside the tab's sections
     * leaves the font out of groupFontData.
     */
    public final void loadFontsData() {
        compositeDisposable.add(fontRepository.loadFontDatabase().subscribe(fonts -> {
            GroupFont group = new GroupFont();
            Font style = new Font();
            for (ItemFont font : fonts) {
                // The cards show the font's name and demo in the font's own style, as its detail does.
                CharSequence[] textArray = style.getFont(font.getTextFont());
                StringBuilder textName = new StringBuilder();
                CommonUtil.appendText(style, textArray, textName, font.getTextFont(), 0);
                StringBuilder textDemo = new StringBuilder();
                CommonUtil.appendText(style, textArray, textDemo, font.getTextDemo(), 0);
                font.setTitlePreview(textName.toString());
                font.setDemoPreview(textDemo.toString());
                if (font.isPopular()) group.getListPopular().add(font);
                switch (font.getFilterCategories()) {
                    case "Tik Tok" -> group.getListTiktok().add(font);
                    case "Instagram" -> group.getListInstagram().add(font);
                    case "Mixture Fonts" -> group.getListMixtureFonts().add(font);
                    case "Handwritten" -> group.getListHandWritten().add(font);
                    case "Display" -> group.getListDisplay().add(font);
                    case "Script" -> group.getListScript().add(font);
                    case "Sans serif" -> group.getListSansSerif().add(font);
                    case "Serif" -> group.getListSerif().add(font);
                    case "Other" -> group.getListOther().add(font);
                    default -> { }
                }
            }
            fontsData.postValue(fonts);
            listFont.postValue(fonts);
            groupFontData.postValue(group);
        }, Timber::e));
    }
}
