package com.telrotro.fonts.ui.main;

import observers.CaptureObserver;
import observers.FontAppliedObserver;
import observers.LoadFontsObserver;
import observers.SaveImageObserver;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.telrotro.fonts.App;
import com.telrotro.fonts.common.models.ActionFragmentToAct;
import com.telrotro.fonts.common.models.Background;
import com.telrotro.fonts.common.models.ChangeToEnglishKb;
import com.telrotro.fonts.common.models.ColorText;
import com.telrotro.fonts.common.models.Crop;
import com.telrotro.fonts.common.models.DetailFont;
import com.telrotro.fonts.common.models.DetailListImage;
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
import com.telrotro.fonts.data.repository.FontsByQueryCallable;
import com.telrotro.fonts.data.repository.FontFilesCallable;
import com.telrotro.fonts.data.repository.ImageEditRepository;
import com.telrotro.fonts.data.repository.ImageRepository;
import com.telrotro.fonts.data.repository.KeyboardRepository;
import com.telrotro.fonts.data.repository.RepositoryTask;
import com.telrotro.fonts.data.repository.SaveBitmapCallable;
import com.telrotro.fonts.data.repository.SetFontDateCallable;
import com.telrotro.fonts.data.repository.ThemeRepository;
import com.telrotro.fonts.data.repository.UserDataRepository;
import com.telrotro.fonts.util.FontUtils;
import com.telrotro.fonts.util.Utils;

import tasks.SaveImageCallable;

import livedata.SingleLiveEvent;

import com.telrotro.fonts.data.model.PreviewTheme;
import com.telrotro.fonts.data.repository.BackgroundRepository;
import com.telrotro.fonts.data.repository.FontFileRepository;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

import com.telrotro.fonts.ui.base.BaseViewModel;

import com.telrotro.fonts.data.local.MySharePreferences;
import com.telrotro.fonts.data.repository.ThemeRepositoryCallable;

public class MainViewModel extends BaseViewModel {

    public final MutableLiveData<InfoStylish>            infoStylishLive    = new MutableLiveData<>();
    public final MutableLiveData<List<ImageEdit>>        imageEditsLive     = new MutableLiveData<>();
    public final SingleLiveEvent<DetailFont>             detailFontEvent    = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean>                loadingEvent       = new SingleLiveEvent<>();
    public final MutableLiveData<Integer>                counterLive        = new MutableLiveData<>();
    public final SingleLiveEvent<InfoStylish>            infoStylishEvent   = new SingleLiveEvent<>();
    public final SingleLiveEvent<DetailListImage>        detailListImageEvent  = new SingleLiveEvent<>();
    public final SingleLiveEvent<InfoFont>               infoFontEvent      = new SingleLiveEvent<>();
    public final SingleLiveEvent<ActionFragmentToAct> actionFragmentEvent       = new SingleLiveEvent<>();
    public final SingleLiveEvent<ImageBackground>        imageBackgroundEvent = new SingleLiveEvent<>();
    public final MutableLiveData<Crop>                  cropLive           = new MutableLiveData<>();
    public final SingleLiveEvent<Crop>                  cropEvent          = new SingleLiveEvent<>();
    public final SingleLiveEvent<Bitmap>                 bitmapEvent        = new SingleLiveEvent<>();
    public final SingleLiveEvent<Bitmap>                 previewBitmapEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<String>                 textEvent          = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer>                firstIntEvent      = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer>                secondIntEvent     = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer>                thirdIntEvent      = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer>                fourthIntEvent     = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer>             fifthIntEvent      = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer>                sixthIntEvent      = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean>                flagEvent          = new SingleLiveEvent<>();
    public final SingleLiveEvent<String>                 firstStringEvent   = new SingleLiveEvent<>();
    public final SingleLiveEvent<String>                 secondStringEvent  = new SingleLiveEvent<>();
    public final SingleLiveEvent<ColorText>             colorTextEvent     = new SingleLiveEvent<>();
    public final SingleLiveEvent<String>                 thirdStringEvent   = new SingleLiveEvent<>();
    public final SingleLiveEvent<String>                 fourthStringEvent  = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer>                sizeEvent          = new SingleLiveEvent<>();
    public final SingleLiveEvent<Float>                  alphaEvent         = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean>                enabledEvent       = new SingleLiveEvent<>();
    public final MutableLiveData<ArrayList<FontFile>> fontFilesLive       = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<MyTheme>> themesLive         = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<ThumbKeyboard>>    thumbKeyboardsLive = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<EmojiIcon>> emojiIconsLive      = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<EmojiIcon>> recentEmojiIconsLive = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<EmojiIcon>> otherEmojiIconsLive = new MutableLiveData<>();
    public final SingleLiveEvent<Boolean>             firstFlagEvent       = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean>             secondFlagEvent      = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean>             thirdFlagEvent       = new SingleLiveEvent<>();
    public final SingleLiveEvent<ItemFont>               primaryFontEvent   = new SingleLiveEvent<>();
    public final SingleLiveEvent<ItemFont>               secondaryFontEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean>             fourthFlagEvent      = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean>             fifthFlagEvent       = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean>             sixthFlagEvent       = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean>             seventhFlagEvent     = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean>             eighthFlagEvent      = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean>             ninthFlagEvent       = new SingleLiveEvent<>();
    public final SingleLiveEvent<String>                 fifthStringEvent   = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer>                intValueEvent      = new SingleLiveEvent<>();
    public final SingleLiveEvent<String>                 sixthStringEvent   = new SingleLiveEvent<>();
    public final SingleLiveEvent<String>                 seventhStringEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Background>             backgroundEvent = new SingleLiveEvent<>();
    public final MutableLiveData<FontCategory> fontCategoryLive  = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<ItemFont>>    itemFontsLive      = new MutableLiveData<>();
    public final MutableLiveData<GroupFont>            groupFontLive = new MutableLiveData<>();
    public final SingleLiveEvent<Boolean>             savedEvent  = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean>             tenthFlagEvent  = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean>             eleventhFlagEvent  = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean>             twelfthFlagEvent  = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean>             thirteenthFlagEvent  = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean>             fourteenthFlagEvent  = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean>             fifteenthFlagEvent  = new SingleLiveEvent<>();
    public final SingleLiveEvent<String>                 eighthStringEvent  = new SingleLiveEvent<>();

    public final FontRepository      fontRepository;
    public final EmojiRepository     emojiRepository;
    public final ThemeRepository     themeRepository;
    public final ImageRepository imageRepository;
    public final ImageEditRepository     imageEditRepository;
    public final UserDataRepository      userDataRepository;
    public final KeyboardRepository      keyboardRepository;


    /**
     * emojiRepository is not a parameter. It is read from App.instance, which must already be set
     * when the view model is built.
     */
    public MainViewModel(
            FontRepository font, ThemeRepository theme, ImageRepository image,
            ImageEditRepository imageEdit, UserDataRepository userData,
            KeyboardRepository keyboard
    ) {
        new SingleLiveEvent<>();
        this.fontRepository      = font;
        this.emojiRepository     = App.instance.emojiRepository;
        this.themeRepository     = theme;
        this.imageRepository = image;
        this.imageEditRepository     = imageEdit;
        this.userDataRepository      = userData;
        this.keyboardRepository      = keyboard;
    }

    /**
     * backgroundEvent fires only when shouldPost is true and the task completes. On error the
     * failure is only logged, and observers get nothing.
     */
    public final void applyBackground(Background background, boolean shouldPost) {
        new CompletableFromCallable(new RepositoryTask(4, this, background))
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
     * Results and errors are handled entirely by LoadFontsObserver. This method only starts the
     * query.
     */
    public final void loadFontsByQuery(String query) {
        new CompletableFromCallable(
                new FontsByQueryCallable(imageEditRepository, query)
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
        new SingleFromCallable<>(
                new FontFilesCallable(imageEditRepository)
        )
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    // The result arrives as Object and is cast without a check, so
                    // FontFilesCallable must produce a List of ImageEdit or the cast fails here.
                    @Override
                    public void onSuccess(Object imageEdits) {
                        imageEditsLive.postValue((List<ImageEdit>) imageEdits);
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
     * Returns the status from resolveFontType so the caller can react to it. Only statuses 1 and 2
     * rewrite the "key font" preference and reapply the font settings. Status 3 leaves both
     * untouched but still sends the change event, with keyChanged false.
     */
    public final int applyFont(final Context context, final ItemFont item) {
        int status = resolveFontType(item); // 1 == already the current font, 2 == alternate keyboard, 3 == otherwise
        // Status 1 counts as a change here as well, so re-applying the current font still rewrites
        // the preference and reapplies settings.
        boolean keyChanged = status == 1 || status == 2;
        if (keyChanged) {
            MySharePreferences.putString("key font", item.getTextFont());
            App.instance.fontSettings.applyChanges();
        }
        EventBus.getDefault().post(new EvenChangeFontFromFontsViewKbToListFontsHeaderKb(0, item, keyChanged));
        // The timestamp is set on the item before the persist task is built, so the stored record
        // carries the new modify date. The caller's ItemFont is changed in place.
        item.setDateModify(System.currentTimeMillis());
        new CompletableFromCallable(new SetFontDateCallable(1, fontRepository, item))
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
        boolean currentFontKey = FontUtils.isEqual(font.getTextFont(), App.instance.fontSettings.currentFont);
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

                    // savedEvent receives the task's own Boolean, which may be false. Regardless
                    // of that value, imageEdit is then marked saved and written back through a
                    // second task. That task's result goes to SaveImageObserver, not to this
                    // callback.
                    @Override
                    public void onSuccess(Object saved) {
                        savedEvent.postValue((Boolean) saved);
                        imageEdit.setSaved(true);
                        new CompletableFromCallable(new RepositoryTask(2, imageEditRepository, imageEdit))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SaveImageObserver(MainViewModel.this));
                    }

                    // On failure only false is posted. imageEdit keeps its previous saved state
                    // and nothing is written back.
                    @Override
                    public void onError(Throwable throwable) {
                        savedEvent.postValue(false);
                    }
                });
    }

    /**
     * A null view and a capture that returns null are treated alike. No save is attempted and
     * fourthFlagEvent gets false. Otherwise the outcome is reported by CaptureObserver.
     */
    public final void captureView(Context context, ViewGroup view) {
        Bitmap bitmap = view != null ? Utils.createBitmapFromView(view) : null;
        if (bitmap != null) {
            new SingleFromCallable<>(new SaveBitmapCallable(imageEditRepository, context, bitmap))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new CaptureObserver(this, context));
        } else {
            fourthFlagEvent.postValue(false);
        }
    }


    // ===== The streams and repositories that MainActivity and the tab fragments share =====

    public BackgroundRepository backgroundRepository;
    public FontFileRepository fontFileRepository;

    public final MutableLiveData<ActionFragmentToAct> actionFragmentToAct = new MutableLiveData<>();
    public final MutableLiveData<Integer> actionType = new MutableLiveData<>();
    public final MutableLiveData<Integer> pendingNavigation = new MutableLiveData<>();
    public final MutableLiveData<String> openPremiumFrom = new MutableLiveData<>();
    public final MutableLiveData<String> openScreenFrom = new MutableLiveData<>();
    public final MutableLiveData<String> upgradeSource = new MutableLiveData<>();
    public final MutableLiveData<String> screenName = new MutableLiveData<>();
    public final MutableLiveData<String> requestTag = new MutableLiveData<>();
    public final MutableLiveData<String> fragmentTag = new MutableLiveData<>();
    public final MutableLiveData<String> resultTag = new MutableLiveData<>();
    public final MutableLiveData<PreviewTheme> previewTheme = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isExitPreviewLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> onFirstAction = new MutableLiveData<>();
    public final MutableLiveData<Boolean> onSecondAction = new MutableLiveData<>();
    public final MutableLiveData<Boolean> openCategory = new MutableLiveData<>();
    public final MutableLiveData<Boolean> progressAdsVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> adsVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> adsReady = new MutableLiveData<>();
    public final MutableLiveData<Object> adsEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> premiumChanged = new MutableLiveData<>();
    public final MutableLiveData<Boolean> touchOverlayHidden = new MutableLiveData<>();
    public final MutableLiveData<Boolean> changeEnabledKeyboard = new MutableLiveData<>();
    public final MutableLiveData<Boolean> keyboardEnabledChanged = new MutableLiveData<>();
    public final MutableLiveData<Boolean> keyboardFontChanged = new MutableLiveData<>();
    public final MutableLiveData<Boolean> keyboardDismissed = new MutableLiveData<>();
    public final MutableLiveData<Object> keyboardState = new MutableLiveData<>();
    public final MutableLiveData<Object> keyboardEvent = new MutableLiveData<>();
    // themes
    public final MutableLiveData<Boolean> themeApplied = new MutableLiveData<>();
    public final MutableLiveData<Object> themeDownloaded = new MutableLiveData<>();
    public final MutableLiveData<Boolean> themeSelectionChanged = new MutableLiveData<>();
    public final MutableLiveData<Bitmap> themeCropped = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<ThumbKeyboard>> themesLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<ThumbKeyboard>> listNormalThemeLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<ThumbKeyboard>> mutableFilterThemeSuggest = new MutableLiveData<>();
    public final MutableLiveData<Object> mutableBgSuggestLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mutableBtnSaveWallpaperLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> updateNewApplyMyTheme = new MutableLiveData<>();
    public final MutableLiveData<Object> updateNewApplyNewTheme = new MutableLiveData<>();
    public final MutableLiveData<Object> updateNewBackgroundSelected = new MutableLiveData<>();
    public final MutableLiveData<Object> updateNewCustomTheme = new MutableLiveData<>();
    public final MutableLiveData<Boolean> updateSavedMyTheme = new MutableLiveData<>();
    // custom theme
    public final MutableLiveData<Object> nameDialogEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> effectEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> closeEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> saveEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> pagerEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> buttonEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> soundEvent = new MutableLiveData<>();
    public final MutableLiveData<Integer> soundVolume = new MutableLiveData<>();
    public final MutableLiveData<Integer> selectedPopularButtonId = new MutableLiveData<>();
    public final MutableLiveData<Boolean> resetBackground = new MutableLiveData<>();
    public final MutableLiveData<Boolean> resetEffectSelection = new MutableLiveData<>();
    public final MutableLiveData<Boolean> resetKeyEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> resetSoundEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showNetworkError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> scrollToTop = new MutableLiveData<>();
    public final MutableLiveData<String> changeBackground = new MutableLiveData<>();
    public final MutableLiveData<Integer> backgroundDarkness = new MutableLiveData<>();
    public final MutableLiveData<Background> saveCropBackground = new MutableLiveData<>();
    // crop
    public final MutableLiveData<Crop> crop = new MutableLiveData<>();
    public final MutableLiveData<Crop> cropData = new MutableLiveData<>();
    public final MutableLiveData<Crop> cropImage = new MutableLiveData<>();
    public final MutableLiveData<Crop> cropImageUri = new MutableLiveData<>();
    public final MutableLiveData<String> cropError = new MutableLiveData<>();
    public final MutableLiveData<Bitmap> imageCropped = new MutableLiveData<>();
    // image maker and editor
    public final MutableLiveData<Bitmap> backgroundBitmap = new MutableLiveData<>();
    public final MutableLiveData<Object> backgroundSelected = new MutableLiveData<>();
    public final MutableLiveData<Boolean> backgroundCleared = new MutableLiveData<>();
    public final MutableLiveData<ImageBackground> imageBackground = new MutableLiveData<>();
    public final MutableLiveData<InfoStylish> imageInfo = new MutableLiveData<>();
    public final MutableLiveData<InfoStylish> infoStylish = new MutableLiveData<>();
    public final MutableLiveData<InfoStylish> selectedStylish = new MutableLiveData<>();
    public final MutableLiveData<InfoStylish> stylishSelected = new MutableLiveData<>();
    public final MutableLiveData<Boolean> stylishApplied = new MutableLiveData<>();
    public final MutableLiveData<Boolean> openColorDialog = new MutableLiveData<>();
    public final MutableLiveData<Integer> textColor = new MutableLiveData<>();
    public final MutableLiveData<Integer> currentTextColor = new MutableLiveData<>();
    public final MutableLiveData<Integer> stickerColor = new MutableLiveData<>();
    public final MutableLiveData<Boolean> clearText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> rollbackSticker = new MutableLiveData<>();
    public final MutableLiveData<Boolean> fabClicked = new MutableLiveData<>();
    public final MutableLiveData<Boolean> fab1Clicked = new MutableLiveData<>();
    public final MutableLiveData<Boolean> fabMenuOpen = new MutableLiveData<>();
    public final MutableLiveData<Boolean> closeFabMenu = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showBackgroundPage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showColorPage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showGradientPage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> resetBackgroundPage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> resetSelection = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saveGalleryResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saveResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> deleteResult = new MutableLiveData<>();
    public final MutableLiveData<String> savedImagePath = new MutableLiveData<>();
    /** The saved images: the stream that loadSavedImages fills. */
    public final MutableLiveData<List<ImageEdit>> imageEdits = imageEditsLive;
    public final MutableLiveData<DetailListImage> detailListImage = new MutableLiveData<>();
    // fonts
    public final MutableLiveData<DetailFont> detailFont = new MutableLiveData<>();
    public final MutableLiveData<FontCategory> fontCategory = new MutableLiveData<>();
    public final MutableLiveData<InfoFont> selectedFont = new MutableLiveData<>();
    public final MutableLiveData<Integer> selectedFontId = new MutableLiveData<>();
    public final MutableLiveData<String> selectedFontName = new MutableLiveData<>();
    public final MutableLiveData<String> fontName = new MutableLiveData<>();
    public final MutableLiveData<Object> fontSelected = new MutableLiveData<>();
    public final MutableLiveData<Boolean> fontPosition = new MutableLiveData<>();
    public final MutableLiveData<Boolean> openFontId = new MutableLiveData<>();
    public final MutableLiveData<Boolean> fontsLoaded = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<FontFile>> fontFiles = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<FontFile>> fontFilesLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> fontFileUpdate = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<ItemFont>> fontList = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<ItemFont>> listFont = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<ItemFont>> fontsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> fontsData = new MutableLiveData<>();
    public final MutableLiveData<GroupFont> groupFont = new MutableLiveData<>();
    public final MutableLiveData<GroupFont> groupFontData = new MutableLiveData<>();
    public final MutableLiveData<ItemFont> updatedFont = new MutableLiveData<>();
    public final MutableLiveData<ItemFont> intentFont = new MutableLiveData<>();
    public final MutableLiveData<ItemFont> fontLiveData = new MutableLiveData<>();
    public ItemFont pendingIntentFont;
    // emoji art
    public final MutableLiveData<ArrayList<EmojiIcon>> listEmojiTrendingLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<EmojiIcon>> listEmojiTopLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<EmojiIcon>> listEmojiNewLiveData = new MutableLiveData<>();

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

    public MutableLiveData<ItemFont> getFontLiveData() {
        return fontLiveData;
    }

    /**
     * The first-run set-up: asset themes, emoji lists and decorative text into Room, and the move
     * of legacy data; each step runs once (MigrationAction keeps a flag for each).
     */
    public final void setupData(Context context) {
        Completable.fromAction(new MigrationAction(this, context.getApplicationContext(), 0))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Timber::e);
    }
}
