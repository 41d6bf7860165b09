/*
 * Top strip of the keyboard that switches among four StateView layouts: suggested words, an
 * emoji/GIF search box, a menu with a horizontal font list, or nothing. It also plays an animated
 * push-notification banner. The font list is loaded on an io thread by loadData and delivered
 * through FontListObserver, which fills listFont and idSelect and centres the list through
 * CenterScrollLayoutListener; the static accessors give those helpers and StripVisibilityGroup
 * access to private state. Every layout change goes through setStateView, and the needShowNoty
 * flag changes how its visibility setters behave while the banner is up. Font adapter positions
 * are listFont indexes plus 4.
 */
package com.android.inputmethod.latinh.suggestions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.accessibility.AccessibilityUtils;
import com.android.inputmethod.keyboard.Keyboard;
import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.keyboard.MainKeyboardView;
import com.android.inputmethod.keyboard.MoreKeysPanel;
import com.android.inputmethod.latinh.AudioAndHapticFeedbackManager;
import com.android.inputmethod.latinh.InputView;
import com.android.inputmethod.latinh.LatinIME;
import com.android.inputmethod.latinh.SuggestedWords;
import com.android.inputmethod.latinh.settings.Settings;
import com.android.inputmethod.latinh.settings.SettingsValues;
import com.android.inputmethod.latinh.utils.ImportantNoticeUtils;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.DataFromPushNoti;
import com.telrotro.fonts.common.models.Font;
import com.telrotro.fonts.common.models.evenbus.EvenChangeFontFromFontsViewKbToListFontsHeaderKb;
import com.telrotro.fonts.common.models.evenbus.MessageEvent;
import com.telrotro.fonts.data.local.MySharePreferences;
import com.telrotro.fonts.data.local.TinyDB;
import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.interfaces.IGetPositionListener;
import com.telrotro.fonts.interfaces.IResultVisibilityViewSettings;
import com.telrotro.fonts.ui.adapter.ChangeFontAdapter;
import com.telrotro.fonts.util.CenterRcv;
import com.telrotro.fonts.util.CommonUtil;
import com.telrotro.fonts.util.Utils;
import com.telrotro.fonts.views.WrapContentLinearLayoutManager;
import com.renmerel.spark.billing.BillingManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * The suggestion strip view: shows suggestions and offers menu and settings
 * access.
 */
public final class SuggestionStripView extends RelativeLayout implements
        View.OnClickListener, View.OnLongClickListener, IGetPositionListener,
        IResultVisibilityViewSettings {

    /**
     * setStateView turns each value into a visibility for the font menu, the search layout and the
     * suggestion-word layout; NONE hides all three and is applied while the notification banner
     * plays.
     */
    public static enum StateView {
        SUGGEST_WORD, SEARCH, ICON_AND_FONT, NONE
    }

    static final boolean DBG = false;

    /**
     * The constructor fills these three lists with 18 entries each and gives them to the layout
     * helper; entry i of each list belongs to the same slot.
     */
    private final ArrayList<TextView> mWordViews = new ArrayList<>();
    private final ArrayList<TextView> mDebugInfoViews = new ArrayList<>();
    private final ArrayList<View> mDividerViews = new ArrayList<>();
    /**
     * If either search flag is true, isSearching() returns true, which makes setSuggestions and
     * showImportantNoticeStrip return early.
     */
    public boolean isSearchEmoji;
    public boolean isSearchGIF;
    /**
     * Replaced wholesale by FontListObserver.onSuccess and reordered by the fonts-view event
     * handler; list index i is shown at adapter position i + 4.
     */
    public ArrayList<ItemFont> listFont = new ArrayList<>();
    /**
     * Updated through onVisibilityChangedViewSettings; the settings icon and onClickFont read it
     * to decide whether to go back to the keyboard.
     */
    private boolean viewSettingIsShowing;
    /**
     * Source of the per-font glyph tables that loadDataInternal and the fonts-view event use to
     * build each item's preview text.
     */
    private final Font font = new Font();

    /**
     * Holds the font-load subscription; loadData clears it before subscribing again, so only the
     * latest load delivers results.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * onScroll returns false, so a scroll over the strip is not consumed through this detector.
     */
    private final GestureDetector.OnGestureListener mMoreSuggestionsSlidingListener =
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onScroll(MotionEvent down, MotionEvent me,
                        float deltaX, float deltaY) {
                    return false;
                }
            };

    /**
     * Forwards panel show/dismiss to the main keyboard view found in setListener, so setListener
     * must run before the panel can open.
     */
    private final MoreKeysPanel.Controller mMoreSuggestionsController =
            new MoreKeysPanel.Controller() {
                @Override
                public void onDismissMoreKeysPanel() {
                    getMainKeyboardView(SuggestionStripView.this).onDismissMoreKeysPanel();
                }

                @Override
                public void onShowMoreKeysPanel(MoreKeysPanel panel) {
                    getMainKeyboardView(SuggestionStripView.this).onShowMoreKeysPanel(panel);
                }

                @Override
                public void onCancelMoreKeysPanel() {
                    dismissMoreSuggestionsPanel();
                }
            };

    /**
     * Picking a word commits it through mListener and then closes the panel; cancelling only
     * closes it.
     */
    private final MoreSuggestionsView.MoreSuggestionsListener mMoreSuggestionsListener =
            new MoreSuggestionsView.MoreSuggestionsListener() {
        @Override
        public void onSuggestionSelected(final SuggestedWords.SuggestedWordInfo wordInfo) {
            getListener(SuggestionStripView.this).pickSuggestionManually(wordInfo);
            dismissMoreSuggestionsPanel();
        }

        @Override
        public void onCancelInput() {
            dismissMoreSuggestionsPanel();
        }
    };

    /**
     * Starts as the empty instance so that the size checks in onClick and showMoreSuggestions work
     * before the first setSuggestions call.
     */
    private SuggestedWords mSuggestedWords = SuggestedWords.getEmptyInstance();

    private InputView inputView;
    /**
     * Loaded from the "is_show_suggest_word" preference (default true) in the constructor and
     * again each time the strip becomes visible.
     */
    private boolean isShowSuggestionWord = true;
    private RecyclerView rclChangeFont;
    private ChangeFontAdapter changeFontAdapter;
    /**
     * Search text reaches it through appendTextToEditText and deleteText; the watcher below
     * forwards each change to the search listener, but only in emoji search.
     */
    private final EditText edtSearchEmoji;

    private SharedPreferences mPrefs;

    private LinearLayout lnAnim;
    private RelativeLayout lnShowNoti;
    private ImageView imgCloseNoti;
    private View viewAnim1;
    private View viewAnim2;

    private TinyDB tinyDB;
    private DataFromPushNoti dataFromPushNoti;
    private boolean isEnableAnimNoti;
    private TextView txtShowNoti;


    /**
     * A helper class to manage the visibility of {@link #mSuggestionsStrip}
     * and
     * {@link #mImportantNoticeStrip}.
     */
    public class StripVisibilityGroup {
        /**
         * Views whose visibility and layout direction this helper controls; the constructor
         * applies showSuggestionsStrip straight away.
         */
        private final View mSuggestionStripView;
        private final View mSuggestionsStrip;
        private final View mImportantNoticeStrip;

        public StripVisibilityGroup(final View suggestionStripView,
                final ViewGroup suggestionsStrip, final View importantNoticeStrip) {
            mSuggestionStripView = suggestionStripView;
            mSuggestionsStrip = suggestionsStrip;
            mImportantNoticeStrip = importantNoticeStrip;
            showSuggestionsStrip();
        }

        public void setLayoutDirection(final boolean isRtlLanguage) {
            final int layoutDirection = isRtlLanguage ? View.LAYOUT_DIRECTION_RTL
                    : View.LAYOUT_DIRECTION_LTR;
            ViewCompat.setLayoutDirection(mSuggestionStripView, layoutDirection);
            ViewCompat.setLayoutDirection(mSuggestionsStrip, layoutDirection);
            ViewCompat.setLayoutDirection(mImportantNoticeStrip, layoutDirection);
        }

        public boolean isShowingImportantNoticeStrip() {
            return mImportantNoticeStrip.getVisibility() == VISIBLE;
        }

        /**
         * Does nothing while searching. Both branches switch to the font menu; the notice strip
         * itself becomes visible only when suggestion words are enabled.
         */
        public void showImportantNoticeStrip() {
            if (isSearching()) {
                return;
            }
            if (isSuggestionWordShown(SuggestionStripView.this)) {
                mImportantNoticeStrip.setVisibility(VISIBLE);
                applyStateView(SuggestionStripView.this, StateView.ICON_AND_FONT);
            } else {
                applyStateView(SuggestionStripView.this, StateView.ICON_AND_FONT);
            }
        }

        public void showSuggestionsStrip() {
            // While the settings view is showing, keep the menu instead of the suggestions.
            if (getInputView(SuggestionStripView.this) != null && isViewSettingIsShowing(SuggestionStripView.this)) {
                // Switches to the menu only when the suggestions strip is not already INVISIBLE.
                if (mSuggestionsStrip.getVisibility() != View.INVISIBLE) {
                    applyStateView(SuggestionStripView.this, StateView.ICON_AND_FONT);
                }
                return;
            }
            // With suggestion words enabled the word row is shown and the notice hidden; with them
            // disabled the font menu is shown.
            if (isSuggestionWordShown(SuggestionStripView.this)) {
                applyStateView(SuggestionStripView.this, StateView.SUGGEST_WORD);
                mImportantNoticeStrip.setVisibility(View.INVISIBLE);
            } else {
                applyStateView(SuggestionStripView.this, StateView.ICON_AND_FONT);
            }
        }
    }

    private final StripVisibilityGroup mStripVisibilityGroup;

    private final ViewGroup mSuggestionsStrip;
    private final View mImportantNoticeStrip;
    private final SuggestionStripLayoutHelper mLayoutHelper;

    private final View mMoreSuggestionsContainer;
    private final MoreSuggestionsView mMoreSuggestionsView;
    private final MoreSuggestions.Builder mMoreSuggestionsBuilder;

    private final LinearLayout layoutSearch;
    private final ConstraintLayout layoutMenu;
    private final ConstraintLayout layoutSuggestionsTrip;

    private final ImageView imgBackSearch;


    private final int mMoreSuggestionsModalTolerance;
    private final GestureDetector mMoreSuggestionsSlidingDetector;

    private Listener mListener;
    private MainKeyboardView mMainKeyboardView;

    private final ImageView icSetting;
    private final ImageView backMenuSuggestionsWords;
    private final CardView cvFont;
    private final TextView tvNormalFont;

    private LinearLayoutManager layoutManager;
    private KeyboardSwitcher mKeyboardSwitcher;
    private LatinIME latinIME;
    private SuggestionSearchEmojiListener suggestionSearchEmojiListener;
    private KeyboardActionListener mKeyboardActionListener = KeyboardActionListener.EMPTY_LISTENER;
    private int colorKey = Color.BLACK;
    private boolean isSelection;
    private boolean isDoubleSpace;

    public static interface Listener {
        public void pickSuggestionManually(SuggestedWords.SuggestedWordInfo word);

        public void onCodeInput(int primaryCode, int x, int y, boolean isKeyRepeat);

        public void showImportantNoticeContents();
    }

    private static final float DEBUG_INFO_TEXT_SIZE_IN_DIP = 6.0f;

    /**
     * Delegates to the three-argument constructor with the strip's default style attribute.
     */
    public SuggestionStripView(final Context context, final AttributeSet attrs) {
        this(context, attrs, R.attr.suggestionStripViewStyle);
    }

    public SuggestionStripView(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
        // tinyDB must exist before the preference read on the next line, and that flag must be set
        // before StripVisibilityGroup is built below.
        initTinyDB();
        getStatusAllowShowSuggestionWord();
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.suggestions_strip, this);
        edtSearchEmoji = findViewById(R.id.edt_search_emoji);
        imgBackSearch = findViewById(R.id.img_back_search_gif);
        layoutSearch = findViewById(R.id.layout_search_gif);
        layoutMenu = findViewById(R.id.layout_menu);
        icSetting = findViewById(R.id.icSetting);
        layoutSuggestionsTrip = findViewById(R.id.layoutSuggestionsWord);
        backMenuSuggestionsWords = findViewById(R.id.backMenuSuggestionsWords);
        // Needs imgBackSearch, backMenuSuggestionsWords and icSetting, so it runs only after the
        // findViewById calls above.
        bindSuggestionStripImageResources();
        mSuggestionsStrip = findViewById(R.id.suggestions_strip);
        cvFont = findViewById(R.id.cvFont);
        tvNormalFont = findViewById(R.id.tvNormalFont);
        // Also assigns mKeyboardSwitcher and starts the first font load; it must run before
        // setActionShowListenerSettingsView below uses the switcher.
        setupRclChangeFont();
        mImportantNoticeStrip = findViewById(R.id.important_notice_strip);
        // Built after layoutMenu, layoutSearch and layoutSuggestionsTrip are found, because its
        // constructor calls setStateView. needShowNoty is still false here, so the banner views
        // that initNoty finds later are not touched yet.
        mStripVisibilityGroup = new StripVisibilityGroup(this, mSuggestionsStrip,
                mImportantNoticeStrip);

        // Creates 18 word slots, each with a divider and a small white debug label sized from
        // DEBUG_INFO_TEXT_SIZE_IN_DIP; every word view routes clicks and long clicks to this
        // strip.
        for (int pos = 0; pos < 18; pos++) {
            final TextView word = new TextView(context, null, R.attr.suggestionWordStyle);
            word.setContentDescription(getResources().getString(R.string.spoken_empty_suggestion));
            word.setOnClickListener(this);
            word.setOnLongClickListener(this);
            mWordViews.add(word);
            mDividerViews.add(inflater.inflate(R.layout.suggestion_divider, null));

            final TextView info = new TextView(context, null, R.attr.suggestionWordStyle);
            info.setTextColor(Color.WHITE);
            info.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEBUG_INFO_TEXT_SIZE_IN_DIP);
            mDebugInfoViews.add(info);
        }
        // The helper receives the three slot lists and later arranges them in
        // layoutAndReturnStartIndexOfMoreSuggestions.
        mLayoutHelper = new SuggestionStripLayoutHelper(context, attrs, defStyle, mWordViews,
                mDividerViews, mDebugInfoViews);
        mMoreSuggestionsContainer = inflater.inflate(R.layout.more_suggestions, null);
        mMoreSuggestionsView = (MoreSuggestionsView) mMoreSuggestionsContainer
                .findViewById(R.id.more_suggestions_view);
        mMoreSuggestionsBuilder = new MoreSuggestions.Builder(context, mMoreSuggestionsView);

        final Resources res = context.getResources();
        // Pixel tolerance that onInterceptTouchEvent uses to decide whether a gesture over the
        // open panel counts as modal input.
        mMoreSuggestionsModalTolerance = res
                .getDimensionPixelOffset(R.dimen.config_more_suggestions_modal_tolerance);
        mMoreSuggestionsSlidingDetector = new GestureDetector(context,
                mMoreSuggestionsSlidingListener);

        imgBackSearch.setOnClickListener(this::onBackSearchClick);
        mKeyboardSwitcher.setActionShowListenerSettingsView(this);
        icSetting.setOnClickListener(this::onSettingsButtonClick);
        backMenuSuggestionsWords.setOnClickListener(this::handleImportantNoticeClick);

        edtSearchEmoji.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count,
                    final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before,
                    final int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Text changes are forwarded only in emoji search mode and only when a search
                // listener has been set.
                if (isSearchEmoji && getSuggestionSearchEmojiListener(SuggestionStripView.this) != null) {
                    getSuggestionSearchEmojiListener(SuggestionStripView.this)
                            .onTextSearchChange(s.toString());
                }
            }
        });

        // Loads the localized hint and font-warning strings; called again when a language-change
        // event arrives.
        onChangeLanguage();

        tvNormalFont.setOnClickListener(this::onFirstFontClick);
        // Finds the banner views and sets up their handler, preferences and click handlers; the
        // banner starts hidden.
        initNoty();
    }

    /**
     * These static accessors let FontListObserver, CenterScrollLayoutListener and
     * StripVisibilityGroup read and change the strip's private state.
     */
    public static RecyclerView getRclChangeFont(SuggestionStripView view) {
        return view.rclChangeFont;
    }

    public static SuggestionSearchEmojiListener getSuggestionSearchEmojiListener(SuggestionStripView view) {
        return view.suggestionSearchEmojiListener;
    }

    public static boolean isViewSettingIsShowing(SuggestionStripView view) {
        return view.viewSettingIsShowing;
    }

    /**
     * Counterpart of setLoaded, which resets the same flag to false.
     */
    public static void markLoaded(SuggestionStripView view) {
        view.isLoaded = true;
    }

    /**
     * Lifts the click block that loadData sets, so onClickFont accepts taps again after a
     * successful load.
     */
    public static void clearPreventClick(SuggestionStripView view) {
        view.preventClick = false;
    }

    public static void applyStateView(SuggestionStripView view, StateView stateView) {
        view.setStateView(stateView);
    }

    public static ChangeFontAdapter getChangeFontAdapter(SuggestionStripView view) {
        return view.changeFontAdapter;
    }

    /**
     * A listFont index, not an adapter position; callers that scroll add 4 to it.
     */
    public static int getIdSelect(SuggestionStripView view) {
        return view.idSelect;
    }

    public static InputView getInputView(SuggestionStripView view) {
        return view.inputView;
    }

    public static boolean isSuggestionWordShown(SuggestionStripView view) {
        return view.isShowSuggestionWord;
    }

    public static LinearLayoutManager getLayoutManager(SuggestionStripView view) {
        return view.layoutManager;
    }

    public static CompositeDisposable getDisposable(SuggestionStripView view) {
        return view.mDisposable;
    }

    public static KeyboardSwitcher getKeyboardSwitcher(SuggestionStripView view) {
        return view.mKeyboardSwitcher;
    }

    public static Listener getListener(SuggestionStripView view) {
        return view.mListener;
    }

    public static MainKeyboardView getMainKeyboardView(SuggestionStripView view) {
        return view.mMainKeyboardView;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(final AccessibilityEvent event) {
        // Don't populate accessibility event with suggested words and
        // important notice.
        return true;
    }

    /**
     * Each time the strip becomes visible it re-reads the suggestion-word preference. Focus is
     * posted, so the search box asks for focus only after the visibility change has been applied,
     * and only when the box is actually shown.
     */
    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (getVisibility() == View.VISIBLE) {
            getStatusAllowShowSuggestionWord();
        }
        if (edtSearchEmoji != null) {
            boolean isShown = edtSearchEmoji.isShown();
            if (isShown) {
                edtSearchEmoji.post(edtSearchEmoji::requestFocus);
            }
        }
    }

    /**
     * Only the first change from zero width to a positive width tries the notice, because
     * maybeShowImportantNoticeTitle returns early while the width is 0.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (oldw <= 0 && w > 0) {
            maybeShowImportantNoticeTitle();
        }
    }

    /**
     * Reads the strings through the application context, so they follow the app-wide locale rather
     * than this view's context.
     */
    private void onChangeLanguage() {
        textFontNotSupport = App.getAppContext().getString(R.string.font_not_support_this_language_please_use_english_keyboard);
        textFontChangeToNormal = App.getAppContext().getString(R.string.font_not_support_this_language_change_to_normal_font);
        edtSearchEmoji.setHint(App.getAppContext().getString(R.string.label_search_key));
    }

    private void bindSuggestionStripImageResources() {
        setImageResourceSafely(imgBackSearch, R.drawable.ic_back);
        setImageResourceSafely(backMenuSuggestionsWords, R.drawable.sym_keyboard_back_menu_holo_dark);
        setImageResourceSafely(icSetting, R.drawable.ic_menu_kb_black);
        setBackgroundResourceSafely(icSetting, R.drawable.bg_ic_setting_kb);
        setSelectableBorderlessBackgroundSafely(backMenuSuggestionsWords);
    }

    private void bindSuggestionStripNotificationResources() {
        setImageResourceSafely(imgCloseNoti, R.drawable.ic_close_white);
    }

    /**
     * A null view is skipped, and a RuntimeException from loading the drawable is logged instead
     * of thrown, so the constructor carries on.
     */
    private void setImageResourceSafely(@Nullable final ImageView view, final int drawableRes) {
        if (view == null) {
            return;
        }
        try {
            view.setImageResource(drawableRes);
        } catch (RuntimeException e) {
            Timber.w(e, "Failed to set image resource %s on suggestion strip", drawableRes);
        }
    }

    private void setBackgroundResourceSafely(@Nullable final View view, final int backgroundRes) {
        if (view == null) {
            return;
        }
        try {
            view.setBackgroundResource(backgroundRes);
        } catch (RuntimeException e) {
            Timber.w(e, "Failed to set background resource %s on suggestion strip", backgroundRes);
        }
    }

    /**
     * Uses the theme's borderless selectable background only when the attribute resolves to a real
     * resource id; an unresolved attribute or a zero id leaves the background as it is.
     */
    private void setSelectableBorderlessBackgroundSafely(@Nullable final View view) {
        if (view == null) {
            return;
        }
        try {
            final TypedValue outValue = new TypedValue();
            final Resources.Theme theme = getContext().getTheme();
            final boolean resolved = theme.resolveAttribute(
                    android.R.attr.selectableItemBackgroundBorderless,
                    outValue, true);
            if (resolved && outValue.resourceId != 0) {
                view.setBackgroundResource(outValue.resourceId);
            }
        } catch (RuntimeException e) {
            Timber.w(e, "Failed to resolve borderless background for suggestion strip");
        }
    }



    /**
     * Looks up keyboard_view inside the given view and casts it to MainKeyboardView. onClick and
     * the more-suggestions callbacks use mListener and mMainKeyboardView directly, so this must be
     * called before they fire.
     */
    public void setListener(final Listener listener, final View inputView) {
        mListener = listener;
        mMainKeyboardView = (MainKeyboardView) inputView.findViewById(R.id.keyboard_view);
    }

    /**
     * Called at the start of every setSuggestions call, so old words, debug labels and any open
     * panel are removed even when no new words are shown.
     */
    public void clear() {
        mSuggestionsStrip.removeAllViews();
        removeAllDebugInfoViews();
        dismissMoreSuggestionsPanel();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters to match onAttachedToWindow, after closing any open more-suggestions panel.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dismissMoreSuggestionsPanel();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes each debug label from whatever ViewGroup holds it; labels with no parent are
     * skipped.
     */
    private void removeAllDebugInfoViews() {
        for (final View debugInfoView : mDebugInfoViews) {
            final ViewParent parent = debugInfoView.getParent();
            if (parent instanceof ViewGroup) {
                final ViewGroup parentGroup = (ViewGroup) parent;
                parentGroup.removeView(debugInfoView);
            }
        }
    }

    /**
     * Does nothing in selection or search mode. One word or none shows the font menu instead of a
     * word row: for example, a list of size 1 takes the showUIMenu path. Otherwise the helper lays
     * out the words and returns the index of the first word that does not fit in the strip, and
     * that index marks where the more-suggestions panel starts.
     */
    public void setSuggestions(final SuggestedWords words, final boolean isRtlLanguage) {
        clear();
        if (isSelection || isSearching()) return;
        if (words.size() <= 1) {
            showUIMenu();
            return;
        }
        mStripVisibilityGroup.setLayoutDirection(isRtlLanguage);
        mSuggestedWords = words;
        mStartIndexOfMoreSuggestions = mLayoutHelper.layoutAndReturnStartIndexOfMoreSuggestions(getContext(),
                mSuggestedWords, mSuggestionsStrip, this);
        mStripVisibilityGroup.showSuggestionsStrip();
    }

    public boolean isShowingMoreSuggestionPanel() {
        return mMoreSuggestionsView.isShowingInParent();
    }

    public void dismissMoreSuggestionsPanel() {
        mMoreSuggestionsView.dismissMoreKeysPanel();
    }

    /**
     * Returns true only when the notice was laid out and shown. It needs the setting to allow the
     * notice, a laid-out width and a non-empty title, and it closes an open more-suggestions panel
     * first.
     */
    public boolean maybeShowImportantNoticeTitle() {
        final SettingsValues currentSettings = Settings.getInstance().getCurrent();
        if (!ImportantNoticeUtils.shouldShowImportantNotice(getContext(), currentSettings)) {
            return false;
        }
        if (getWidth() <= 0) {
            // getWidth() may return zero until this view is laid out. In this
            // case, it's safer to
            // bail out and return false.
            return false;
        }
        final String title = ImportantNoticeUtils.getSuggestContactsNoticeTitle(getContext());
        if (TextUtils.isEmpty(title)) {
            return false;
        }
        if (isShowingMoreSuggestionPanel()) {
            dismissMoreSuggestionsPanel();
        }
        mLayoutHelper.layoutImportantNotice(mImportantNoticeStrip, title);
        mStripVisibilityGroup.showImportantNoticeStrip();
        // {@link #setSuggestions(SuggestedWords,boolean)} or {@link
        // #clear()} will take care of
        // hiding the notice strip if necessary.
        mImportantNoticeStrip.setOnClickListener(this);
        return true;
    }

    /**
     * Only views whose tag is an Integer count as suggestion words. The tag is used as an index
     * into mSuggestedWords, and an index at or beyond its size is ignored. A tap on the notice
     * strip opens the notice contents instead.
     */
    @Override
    public void onClick(View view) {
        AudioAndHapticFeedbackManager.getInstance().performHapticAndAudioFeedback(
                -15, this);
        if (view == mImportantNoticeStrip) {
            mListener.showImportantNoticeContents();
            return;
        }
        final Object tag = view.getTag();
        if (!(tag instanceof Integer)) {
            // The view is not a suggestion
            return;
        }
        final int index = (int) tag;
        if (index >= mSuggestedWords.size()) {
            return;
        }
        final SuggestedWords.SuggestedWordInfo wordInfo = mSuggestedWords.getInfo(index);
        mListener.pickSuggestionManually(wordInfo);
    }

    /**
     * Opens the more-suggestions panel only from a TextView that has a bottom compound drawable;
     * other long presses are not consumed.
     */
    @Override
    public boolean onLongClick(final View view) {
        AudioAndHapticFeedbackManager.getInstance().performHapticAndAudioFeedback(
                -1, this);
        if (!(view instanceof TextView)) {
            return false;
        }
        final TextView tv = (TextView) view;
        // Index 3 is the bottom compound drawable.
        if (tv.getCompoundDrawables()[3] != null) {
            return showMoreSuggestions();
        }
        return false;
    }

    /**
     * Consumes every event. While the panel is open, the coordinates are moved into the panel's
     * space and the event is forwarded. When touch exploration asked for hover conversion, events
     * are sent as hover events instead, so the panel produces accessibility feedback.
     */
    @Override
    public boolean onTouchEvent(final MotionEvent me) {
        if (!mMoreSuggestionsView.isShowingInParent()) {
            return true;
        }
        final int index = me.getActionIndex();
        final int x = mMoreSuggestionsView.translateX((int) me.getX(index));
        final int y = mMoreSuggestionsView.translateY((int) me.getY(index));
        me.setLocation(x, y);
        if (!mNeedsToTransformTouchEventToHoverEvent) {
            mMoreSuggestionsView.onTouchEvent(me);
            return true;
        }
        // In order to dispatch hover events to {@link #mMoreSuggestionsView},
        // transform real down events
        // to virtual hover-enter events and real up events to virtual
        // hover-exit events. Thus, proper
        // accessibility events will be sent from {@link #mMoreSuggestionsView}.
        final int maskedAction = me.getActionMasked();
        final int width = mMoreSuggestionsView.getWidth();
        final int height = mMoreSuggestionsView.getHeight();
        final boolean inside = (0 <= x && x < width && 0 <= y && y < height);
        if (!inside && !mIsDispatchingHoverEventToMoreSuggestions) {
            // Just drop outside events until hover-enter event will come.
            return true;
        }
        final int hoverAction;
        // Hover state machine: the first event inside the panel becomes HOVER_ENTER, later events
        // become HOVER_MOVE, and an UP becomes HOVER_EXIT and clears both flags, so the next
        // gesture goes back to plain touch forwarding.
        if (inside && !mIsDispatchingHoverEventToMoreSuggestions) {
            mIsDispatchingHoverEventToMoreSuggestions = true;
            hoverAction = MotionEvent.ACTION_HOVER_ENTER;
        } else if (maskedAction == MotionEvent.ACTION_UP) {
            mIsDispatchingHoverEventToMoreSuggestions = false;
            mNeedsToTransformTouchEventToHoverEvent = false;
            hoverAction = MotionEvent.ACTION_HOVER_EXIT;
        } else {
            hoverAction = MotionEvent.ACTION_HOVER_MOVE;
        }
        me.setAction(hoverAction);
        mMoreSuggestionsView.onHoverEvent(me);
        return true;
    }

    /**
     * Touch origin copied from the last intercepted position when the panel opens;
     * onInterceptTouchEvent measures movement from it to choose modal mode.
     */
    private int mOriginX;
    private int mOriginY;
    private int mLastX;
    private int mLastY;
    private boolean mIsDispatchingHoverEventToMoreSuggestions;
    /**
     * First suggestion index that goes in the more-suggestions panel rather than the strip; set by
     * setSuggestions.
     */
    private int mStartIndexOfMoreSuggestions;

    /**
     * Space above the strip in window coordinates, minus the container's vertical padding, never
     * below 0. For example, a strip top at 600 with paddings of 10 and 10 gives 580.
     */
    private int getAvailableMoreSuggestionsHeight() {
        final int[] windowOrigin = new int[2];
        getLocationInWindow(windowOrigin);
        return Math.max(0, windowOrigin[1] - mMoreSuggestionsContainer.getPaddingTop()
                - mMoreSuggestionsContainer.getPaddingBottom());
    }

    /**
     * The smaller of the helper's own row limit and the number of rows that fit the available
     * height.
     */
    private int getMaxMoreSuggestionsRowThatFits(
            final SuggestionStripLayoutHelper layoutHelper) {
        final int availableHeight = getAvailableMoreSuggestionsHeight();
        final int maxRowsThatFit = layoutHelper.getMaxMoreSuggestionsRowForHeight(availableHeight);
        return Math.min(layoutHelper.getMaxMoreSuggestionsRow(), maxRowsThatFit);
    }


    private boolean mNeedsToTransformTouchEventToHoverEvent;

    /**
     * Returns false when there is no keyboard, no overflow word or no row that fits. Panel width
     * is the strip width minus the horizontal padding of the container and the view, and the
     * minimum width is the helper's fraction of that. The loop builds and measures the panel with
     * the most rows first and drops one row each time height plus bottom gap is too tall. For
     * example, with maxRow 3, 400 px available, a gap of 10 and heights of 450 then 320, it
     * settles on 2 rows.
     */
    public boolean showMoreSuggestions() {
        final Keyboard parentKeyboard = mMainKeyboardView.getKeyboard();
        if (parentKeyboard == null) {
            return false;
        }
        final SuggestionStripLayoutHelper layoutHelper = mLayoutHelper;
        if (mSuggestedWords.size() <= mStartIndexOfMoreSuggestions) {
            return false;
        }
        final int stripWidth = getWidth();
        final View container = mMoreSuggestionsContainer;
        final int maxWidth = stripWidth - container.getPaddingLeft() - container.getPaddingRight()
                - (mMoreSuggestionsView.getPaddingLeft() + mMoreSuggestionsView.getPaddingRight());
        final int minWidth = (int) (maxWidth * layoutHelper.mMinMoreSuggestionsWidth);
        final MoreSuggestions.Builder builder = mMoreSuggestionsBuilder;
        final int maxRow = getMaxMoreSuggestionsRowThatFits(layoutHelper);
        if (maxRow <= 0) {
            return false;
        }
        int row = maxRow;
        // Drop rows until the panel fits above the strip.
        do {
            builder.layout(mSuggestedWords, mStartIndexOfMoreSuggestions, maxWidth, minWidth, row,
                    parentKeyboard);
            mMoreSuggestionsView.setKeyboard(builder.build());
            container.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } while (container.getMeasuredHeight() + layoutHelper.mMoreSuggestionsBottomGap
                > getAvailableMoreSuggestionsHeight() && --row > 0);
        if (row <= 0) {
            return false;
        }
        // Anchored at the horizontal middle of the strip and raised by the bottom gap. Afterwards
        // the visible word views are unpressed, so none stays highlighted under the panel.
        mMoreSuggestionsView.showMoreKeysPanel(this, mMoreSuggestionsController,
                stripWidth / 2, -layoutHelper.mMoreSuggestionsBottomGap,
                mMoreSuggestionsListener);
        mOriginX = mLastX;
        mOriginY = mLastY;
        for (int i = 0; i < mStartIndexOfMoreSuggestions; i++) {
            mWordViews.get(i).setPressed(false);
        }
        return true;
    }

    public boolean isSearchingEmoji() {
        return isSearchEmoji;
    }

    public boolean isSearchingGif() {
        return isSearchGIF;
    }

    /**
     * True in either search mode; setSuggestions and showImportantNoticeStrip both check it.
     */
    public boolean isSearching() {
        return isSearchGIF || isSearchEmoji;
    }

    public void setInputView(InputView inputView) {
        this.inputView = inputView;
    }

    public void setIsSearchGIF(boolean isSearch) {
        this.isSearchGIF = isSearch;
    }

    public void setSuggestionSearchEmojiListener(
            SuggestionSearchEmojiListener suggestionSearchEmojiListener) {
        this.suggestionSearchEmojiListener = suggestionSearchEmojiListener;
    }

    /**
     * While the notice shows, nothing is intercepted. With the panel closed, the touch position is
     * saved for showMoreSuggestions and the detector decides. With the panel open and not modal, a
     * gesture that stays within the tolerance sideways and has moved up less than the tolerance
     * stays with the children, and lifting there switches the panel to modal. For example, with
     * tolerance 20 and origin (100, 50), a point at (110, 40) stays, while (100, 10) is
     * intercepted and goes to onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent me) {
        if (mStripVisibilityGroup.isShowingImportantNoticeStrip()) {
            // Swipe up gesture is disabled when showing important notice.
            return false;
        }
        if (!mMoreSuggestionsView.isShowingInParent()) {
            // Intercepting {@link MotionEvent}s for {@link
            // #mMoreSuggestionsSlidingDetector}, so that when the finger moves
            // upward to show
            // {@link MoreSuggestionsView}, it still can receive subsequent
            // {@link MotionEvent}s even if
            // the finger goes outside of the suggestion strip.
            mLastX = (int) me.getX();
            mLastY = (int) me.getY();
            return mMoreSuggestionsSlidingDetector.onTouchEvent(me);
        }
        // If more suggestions view is showing append the event for pseudo
        // parent view dispatching.
        if (mMoreSuggestionsView.isInModalMode()) {
            return false;
        }
        final int action = me.getAction();
        final int index = me.getActionIndex();
        final int x = (int) me.getX(index);
        final int y = (int) me.getY(index);
        if (Math.abs(x - mOriginX) < mMoreSuggestionsModalTolerance
                && mOriginY - y < mMoreSuggestionsModalTolerance) {
            // Decided to be in modal input mode.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                mMoreSuggestionsView.setModalMode();
            }
            return false;
        }
        // Records whether onTouchEvent must convert the intercepted stream into hover events, and
        // restarts that conversion from the enter state.
        mNeedsToTransformTouchEventToHoverEvent = AccessibilityUtils.getInstance()
                .isTouchExplorationEnabled();
        mIsDispatchingHoverEventToMoreSuggestions = false;
        return true;
    }

    /**
     * Compares the point with the panel's global visible rectangle, so x and y must be in that
     * coordinate space; the result is false whenever the panel is closed or not visible.
     */
    public boolean isPointInsideMoreSuggestionPanel(int x, int y) {
        if (!isShowingMoreSuggestionPanel()) {
            return false;
        }
        Rect location = new Rect();
        boolean visible = mMoreSuggestionsView.getGlobalVisibleRect(location);
        return visible && location.contains(x, y);
    }

    //#region Noti
    private Handler handlerCloseAnimNoti;
    /**
     * While true, the visibility setters route "show menu" to the banner and let the search layout
     * replace it; closeNoti clears it.
     */
    private boolean needShowNoty = false;

    /**
     * A single shared instance, so removeCallbacks can cancel a close that is still pending before
     * another is posted.
     */
    private final Runnable runnable = this::closeAnimNoti;

    /**
     * isEnableAnimNoti makes this run at most once per banner. Timeline: at 100 ms the text and
     * close icon fade; at 700 ms they are hidden, the marquee stops and lnAnim scales closed; at
     * 1700 ms lnAnim is hidden; at 1890 ms the two bars slide apart; at 2400 ms closeNoti restores
     * the menu. A fixed fallback width is used when the strip has no width yet.
     */
    private void closeAnimNoti() {
        if (!isEnableAnimNoti) {
            return;
        }
        isEnableAnimNoti = false;
        int wWidth = getWidth();
        int startMarginText = wWidth == 0 ? 1080 : wWidth;

        startAnimHandler(100, imgCloseNoti, R.anim.anim_close_alpha);
        startAnimHandler(100, txtShowNoti, R.anim.anim_close_alpha);
        int timeDelayAnim2 = 700;
        closeViewHandler(timeDelayAnim2, imgCloseNoti);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(this::clearNotiSelection, timeDelayAnim2);
        closeViewHandler(timeDelayAnim2, txtShowNoti);
        startAnimHandler(timeDelayAnim2, lnAnim, R.anim.anim_close_scale);
        timeDelayAnim2 += 1000;
        closeViewHandler(timeDelayAnim2, lnAnim);
        Handler handler3 = new Handler(Looper.getMainLooper());
        handler3.postDelayed(() -> playCloseAnimStep(startMarginText), 1890);
        Handler handler2 = new Handler(Looper.getMainLooper());
        handler2.postDelayed(this::closeNoti, 2400);
    }

    private void startAnimHandler(int timeDelay, View view, int resId) {
        Handler handler1 = new Handler(Looper.getMainLooper());
        handler1.postDelayed(() -> showAnimView(view, resId), timeDelay);
    }

    private void closeViewHandler(int timeDelay, View view) {
        Handler handlerTem = new Handler(Looper.getMainLooper());
        handlerTem.postDelayed(() -> hideView(view), timeDelay);
    }

    private static void hideView(View v) {
        v.setVisibility(View.GONE);
    }

    /**
     * Both bars start at half the width and slide, one to 0 and one to the full width, over 600
     * ms, then are hidden. With width 1000 they move 500→0 and 500→1000.
     */
    private void playCloseAnimStep(int startMarginText) {
        viewAnim1.clearAnimation();
        viewAnim2.clearAnimation();
        float halfMargin = startMarginText * 0.5F;
        int durationAnim = 600;
        getAnimView(
                durationAnim,
                halfMargin,
                0,
                viewAnim1,
                true);
        getAnimView(
                durationAnim,
                halfMargin,
                startMarginText,
                viewAnim2,
                true);
    }

    /**
     * Translates the view horizontally from start to end. With isEnd the animation does not keep
     * its final position and the view is set GONE once the duration has passed; every call in this
     * class passes true.
     */
    private void getAnimView(
            int durationAnim, final float start, final float end, final View view, boolean isEnd) {

        view.setVisibility(View.VISIBLE);
        TranslateAnimation translate = new TranslateAnimation(start, end, 0, 0);
        translate.setDuration(durationAnim);
        translate.setFillAfter(!isEnd);

        view.startAnimation(translate);

        if (isEnd) {
            Handler handlerTem = new Handler(Looper.getMainLooper());
            handlerTem.postDelayed(() -> setViewGone(view), durationAnim);
        }
    }

    private static void setViewGone(View view) {
        view.setVisibility(View.GONE);
    }

    private void showAnimView(View v, int anim) {
        v.setVisibility(View.VISIBLE);
        v.startAnimation(AnimationUtils.loadAnimation(getContext(), anim));
    }

    /**
     * Clears both banner flags before animShowMenu, so the visibility setters use their normal
     * path. animShowMenu shows the font menu unless a state other than NONE was applied while the
     * banner was up.
     */
    private void closeNoti() {
        needShowNoty = false;
        isEnableAnimNoti = false;
        lnShowNoti.setVisibility(View.GONE);
        lnAnim.clearAnimation();
        txtShowNoti.clearAnimation();
        imgCloseNoti.clearAnimation();
        viewAnim1.clearAnimation();
        viewAnim2.clearAnimation();

        animShowMenu();
    }

    /**
     * If the banner views are not ready yet, the data is only stored. A new banner starts only
     * when none is showing and the strip has a width. The menu is hidden first, while needShowNoty
     * is still false, and then the flag switches the visibility setters into banner mode. The text
     * is the title and content joined by " : ".
     */
    public void showNotyOnKeyboard(DataFromPushNoti dataFromPushNoti) {
        if (lnShowNoti == null || txtShowNoti == null) {
            // Keep the notification until the views exist.
            setDataFromPushNoti(dataFromPushNoti);
            return;
        }

        if (lnShowNoti.getVisibility() == View.GONE && getWidth() > 0) {
            animHideMenu();
            txtShowNoti.setVisibility(View.GONE);
            imgCloseNoti.setVisibility(View.GONE);
            viewAnim1.setVisibility(View.GONE);
            viewAnim2.setVisibility(View.GONE);
            lnAnim.setVisibility(View.GONE);
            setColorViewNoti(getColorKey());
            int wWidth = getWidth();
            if (wWidth > 0) {
                needShowNoty = true;
                lnShowNoti.setVisibility(View.VISIBLE);
                txtShowNoti.setSelected(false);
                isEnableAnimNoti = true;
                setDataFromPushNoti(dataFromPushNoti);
                String content = dataFromPushNoti.getTitle() + " : " + dataFromPushNoti.getContent();
                txtShowNoti.setText(content);

                int margin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                        getResources().getDisplayMetrics()));

                // Start delay for the scale-open, shortened by the margin's share of the width:
                // with a 30 px margin and width 1000, 390 - 30 = 360 ms.
                int timeDelay = 390 - margin * 1000 / wWidth;
                Handler mHandler = new Handler(Looper.getMainLooper());
                // After 300 ms the bars slide in from the two edges toward the centre; then lnAnim
                // opens, the text and close icon fade in 1000 ms later, and the marquee starts
                // 1800 ms after the delay.
                mHandler.postDelayed(
                        () -> {
                            getAnimView(
                                    600,
                                    0,
                                    wWidth * 0.5F - margin,
                                    viewAnim1,
                                    true);
                            getAnimView(600,
                                    wWidth * 1F,
                                    wWidth * 0.5F,
                                    viewAnim2,
                                    true);
                            startAnimHandler(timeDelay, lnAnim, R.anim.anim_open_scale);
                            startAnimHandler(timeDelay + 1000, txtShowNoti, R.anim.anim_open_alpha);
                            Handler handlerSelect = new Handler(Looper.getMainLooper());
                            handlerSelect.postDelayed(this::selectNotiText, timeDelay + 1800);
                            startAnimHandler(timeDelay + 1000, imgCloseNoti, R.anim.anim_open_alpha);
                        }, 300);
                // Cancels any pending animated close, so an earlier close request cannot remove
                // this new banner.
                handlerCloseAnimNoti.removeCallbacks(runnable);
            }
        }
    }

    /**
     * Icon and text take the key colour, while the background and both bars use the variant
     * produced by CommonUtil.manipulateColor, so the banner stays in line with the current key
     * colour.
     */
    private void setColorViewNoti(int colorApply) {
        imgCloseNoti.setColorFilter(colorApply);
        txtShowNoti.setTextColor(colorApply);
        int outputColor = CommonUtil.manipulateColor(colorApply, 50);
        lnAnim.setBackgroundColor(outputColor);
        viewAnim1.setBackgroundColor(outputColor);
        viewAnim2.setBackgroundColor(outputColor);
    }

    private String textFontNotSupport = "";
    private String textFontChangeToNormal = "";

    /**
     * Timestamp of the last accepted font tap, used by the 500 ms throttle in onClickFont.
     */
    private long lastTimeClickFont = 0;
    private boolean isLoaded = false;
    /**
     * Set by loadData and cleared only by FontListObserver when a non-empty list arrives and the
     * adapter exists; while it is set, onClickFont ignores taps.
     */
    private boolean preventClick = false;
    /**
     * Index in the loaded list of the current key font; loadDataInternal changes it only when it
     * finds a match or moves that entry.
     */
    private int idSelect = 0;
    /**
     * Last state passed to setStateView; animShowMenu uses it to restore the layout after the
     * banner.
     */
    private StateView stateViewCurrent = StateView.NONE;

    /**
     * Blocks font taps, drops any earlier subscription, then builds the list on an io thread and
     * delivers it to FontListObserver on the main thread.
     */
    private void loadData() {
        preventClick = true;
        mDisposable.clear();
        Callable<ArrayList<ItemFont>> callable = this::loadDataInternal;
        new SingleFromCallable<>(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FontListObserver(this));
    }

    /**
     * Takes the fonts sorted by time and finds the current key font. A match at index 20 or later
     * is moved to index 1 and idSelect becomes 1; for example, a match at 25 ends at 1, while a
     * match at 7 stays at 7. Each item then gets a preview string built from its glyph table. Any
     * exception is logged and the list is returned as far as it was filled.
     */
    private ArrayList<ItemFont> loadDataInternal() {
        ArrayList<ItemFont> list = new ArrayList<>();
        try {

            list.addAll(RepositoryProvider.getEntryPoint().getFontRepository().getListFontDbSortTime());
            Timber.d("XYZ scrollToCenter ++++ " + list.size());
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getTextFont().equals(RepositoryProvider.getEntryPoint().getResourceRepository().keyFont)) {
                        idSelect = i;
                        break;
                    }
                }
                // Move a far-away selected font near the front of the list.
                if (idSelect >= 20) {
                    ItemFont itemTem = list.get(idSelect);
                    list.remove(idSelect);
                    list.add(1, itemTem);
                    idSelect = 1;
                }

                for (ItemFont font : list) {
                    StringBuilder textPreview = new StringBuilder();
                    String key = font.getTextFont();
                    CharSequence[] fonts = this.font.getFont(key);
                    CommonUtil.appendText(this.font, fonts, textPreview, key, 5);
                    font.setDemoPreview(textPreview.toString());
                }
            }

        } catch (Exception ex) {
            Timber.d("XYZ Exception +++ " + ex);
        }
        return list;
    }

    /**
     * Horizontal list with no item animator, so changes to the highlight rebind without animation.
     * The first font load is started here.
     */
    private void setupRclChangeFont() {
        mKeyboardSwitcher = KeyboardSwitcher.getInstance();
        rclChangeFont = findViewById(R.id.rclChangeFont);
        listFont = new ArrayList<>();
        layoutManager =
                new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        changeFontAdapter = new ChangeFontAdapter(getContext(), this);
        rclChangeFont.setItemAnimator(null);
        rclChangeFont.setLayoutManager(layoutManager);
        rclChangeFont.setAdapter(changeFontAdapter);

        loadData();
    }

    /**
     * The normal-font label gets the primary colour when adapter position 4, the slot that holds
     * list index 0, is selected, and black otherwise. The font reaches the input view only when
     * one is attached.
     */
    @Override
    public void onChangeFontSelect(ItemFont itemFont) {
        tvNormalFont.setTextColor(
                ContextCompat.getColor(
                        getContext(),
                        changeFontAdapter.selectedPosition == 4
                                ? company.librate.R.color.color_primary
                                : com.telrotro.fonts.R.color.color_black));
        if (inputView != null) inputView.changeItemFont(itemFont);
    }

    /**
     * Visibility changes only when it actually differs, which avoids needless layout requests.
     */
    @Override
    public void onHideViewFontNormal() {
        if (cvFont.getVisibility() != View.GONE) cvFont.setVisibility(View.GONE);
    }

    /**
     * The label colour is refreshed just before the card shows, so it matches the current
     * selection.
     */
    @Override
    public void onShowViewFontNormal() {
        if (cvFont.getVisibility() != View.VISIBLE) {
            tvNormalFont.setTextColor(
                    ContextCompat.getColor(
                            getContext(),
                            changeFontAdapter.selectedPosition == 4
                                    ? company.librate.R.color.color_primary
                                    : com.telrotro.fonts.R.color.color_black));
            cvFont.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same label colouring as onChangeFontSelect, but the input view receives the clone() result
     * with premium cleared instead of the adapter's item.
     */
    @Override
    public void onChangeFontSelectFirst(ItemFont itemFont) {
        tvNormalFont.setTextColor(
                ContextCompat.getColor(
                        getContext(),
                        changeFontAdapter.selectedPosition == 4
                                ? company.librate.R.color.color_primary
                                : com.telrotro.fonts.R.color.color_black));
        if (inputView != null) {
            ItemFont itemNormal = itemFont.clone();
            itemNormal.setPremium(false);
            inputView.changeItemFont(itemNormal);
        }
    }


    /**
     * Selects adapter position 4 and sends list item 0 through onClickFont, so the same throttle
     * and support checks apply; with an empty adapter list it does nothing.
     */
    private void onFirstFontClick(View view) {
        if (changeFontAdapter != null) {
            ArrayList<ItemFont> fontList = changeFontAdapter.fontList;
            ItemFont itemFont = fontList.size() > 0 ? fontList.get(0) : null;
            if (itemFont != null) {
                changeFontAdapter.setSelectedPosition(4);
                fontList = changeFontAdapter.fontList;
                onClickFont(
                        4,
                        fontList.size() > 0 ? fontList.get(0) : null);
            }
        }
    }

    /**
     * Records the state first, so animShowMenu can restore it, then applies one visibility to each
     * of the three layouts.
     */
    private void setStateView(StateView stateView) {
        this.stateViewCurrent = stateView;
        switch (stateView) {
            case SUGGEST_WORD:
                setVisibilityListFont(View.GONE);
                setVisibilityLayoutSearchGif(View.GONE);
                setVisibilityLayoutSuggestionWord(View.VISIBLE);
                break;
            case SEARCH:
                setVisibilityListFont(View.GONE);
                setVisibilityLayoutSearchGif(View.VISIBLE);
                setVisibilityLayoutSuggestionWord(View.INVISIBLE);
                break;
            case ICON_AND_FONT:
                setVisibilityListFont(View.VISIBLE);
                setVisibilityLayoutSearchGif(View.GONE);
                setVisibilityLayoutSuggestionWord(View.INVISIBLE);
                break;
            case NONE:
                setVisibilityListFont(View.GONE);
                setVisibilityLayoutSearchGif(View.GONE);
                setVisibilityLayoutSuggestionWord(View.INVISIBLE);
                break;
        }
    }

    /**
     * In banner mode a VISIBLE request shows the banner instead of the menu, and other values
     * still go to the menu. Otherwise the menu visibility is written only when it changes.
     */
    private void setVisibilityListFont(int visibility) {
        if (needShowNoty) {
            if (visibility == View.VISIBLE) {
                lnShowNoti.setVisibility(View.VISIBLE);
            } else layoutMenu.setVisibility(visibility);
        } else {
            if (layoutMenu.getVisibility() != visibility) {
                layoutMenu.setVisibility(visibility);
            }
        }
    }

    /**
     * In banner mode VISIBLE requests are ignored and only hiding is applied.
     */
    public void setVisibilityLayoutSuggestionWord(int visibility) {
        if (needShowNoty) {
            if (visibility != View.VISIBLE) {
                layoutSuggestionsTrip.setVisibility(visibility);
            }
        } else {
            if (layoutSuggestionsTrip.getVisibility() != visibility) {
                layoutSuggestionsTrip.setVisibility(visibility);
            }
        }
    }

    /**
     * In banner mode, showing the search layout hides the banner first.
     */
    private void setVisibilityLayoutSearchGif(int visibility) {
        if (needShowNoty) {
            if (visibility == View.VISIBLE) {
                lnShowNoti.setVisibility(View.GONE);
            }
            layoutSearch.setVisibility(visibility);
        } else {
            if (layoutSearch.getVisibility() != visibility) {
                layoutSearch.setVisibility(visibility);
            }
        }
    }

    /**
     * Ignored while a load is pending or within 500 ms of the last tap; the absolute difference
     * also covers a clock that moved backwards. A font the current language supports is selected.
     * If the English keyboard is in use, the user is warned, switched to the English subtype and
     * the font is selected. Otherwise the font is only highlighted and broadcast, without being
     * saved (premium users: items whose isAdd is true; others: items whose isLocked is true),
     * followed by the warning.
     */
    @Override
    public void onClickFont(int pos, ItemFont itemFont) {
        if (preventClick
                || Math.abs(System.currentTimeMillis() - lastTimeClickFont) < 500) {
            return;
        }

        lastTimeClickFont = System.currentTimeMillis();

        if (CommonUtil.checkAllowApplyFont(itemFont.getTextFont(), font)) {
            selectFont(pos, itemFont);
        } else if (CommonUtil.checkUsingEnglishKeyboard()) {
            latinIME.showToast(textFontNotSupport);
            latinIME.switchToEnglishSubtype();
            selectFont(pos, itemFont);
        } else {
            if (BillingManager.isPremium()) {
                if (itemFont.isAdd()) {
                    changeFontAdapter.setSelectedPosition(pos);
                    scrollToCenter(layoutManager, rclChangeFont, pos);
                    EventBus.getDefault().post(itemFont);
                    mKeyboardSwitcher.setFontSelectedFontsView(itemFont);
                }
            } else {
                if (itemFont.isLocked(getContext())) {
                    changeFontAdapter.setSelectedPosition(pos);
                    scrollToCenter(layoutManager, rclChangeFont, pos);
                    EventBus.getDefault().post(itemFont);
                    mKeyboardSwitcher.setFontSelectedFontsView(itemFont);
                }
            }

            latinIME.showToast(textFontNotSupport);
        }
        // From the settings view, any font tap returns to the keyboard.
        if (viewSettingIsShowing)
            mKeyboardSwitcher.showKb();
    }

    /**
     * Highlights, centres and broadcasts the font, saves it under "key font", resets the switcher
     * and finally syncs the fonts view with the same item.
     */
    private void selectFont(int pos, ItemFont itemFont) {
        changeFontAdapter.setSelectedPosition(pos);
        Timber.d("XYZ scrollToCenter ++++ " + pos);
        scrollToCenter(layoutManager, rclChangeFont, pos);
        EventBus.getDefault().post(itemFont);
        MySharePreferences.putString("key font", itemFont.getTextFont());
        mKeyboardSwitcher.resetTelroTro();
        mKeyboardSwitcher.setFontSelectedFontsView(itemFont);
    }

    /**
     * Creates the CenterRcv helper on first use and reuses it for later scrolls.
     */
    public void scrollToCenter(
            LinearLayoutManager linearLayoutManager, RecyclerView recyclerView, int position) {
        if (centerRcv == null) centerRcv = new CenterRcv();
        centerRcv.smoothScrollToCenter(linearLayoutManager, recyclerView, position);
    }

    private CenterRcv centerRcv;

    /**
     * Turns the adapter selection back into a list index by subtracting 4 and returns null unless
     * that index is above 0 and within the adapter's list. For example, selection 7 gives list[3],
     * and selection 4 gives null.
     */
    public ItemFont getItemFontCurrent() {
        ItemFont itemFont = null;
        if (changeFontAdapter != null) {
            ArrayList<ItemFont> list = changeFontAdapter.fontList;
            int pos = changeFontAdapter.selectedPosition - 4;
            itemFont = (pos > 0 && pos < list.size()) ? list.get(pos) : null;
        }
        return itemFont;
    }

    public int getColorKey() {
        return colorKey;
    }

    /**
     * Pushes the current font to the input view only when both exist.
     */
    public void checkShowViewDownFont() {
        ItemFont itemFont = getItemFontCurrent();
        if (itemFont != null && inputView != null) {
            inputView.changeItemFont(itemFont);
        }
    }

    /**
     * Applies the key colour to the icons, suggestion text, search box, cursor and banner. In the
     * font adapter only positions 0–3 and the last one are re-bound after iconTint changes.
     */
    public void changeColorKey(int colorKey) {
        this.colorKey = colorKey;
        icSetting.setColorFilter(colorKey);
        changeFontAdapter.iconTint = colorKey;
        changeFontAdapter.notifyItemChanged(0);
        changeFontAdapter.notifyItemChanged(1);
        changeFontAdapter.notifyItemChanged(2);
        changeFontAdapter.notifyItemChanged(3);
        changeFontAdapter.notifyItemChanged(changeFontAdapter.getItemCount() - 1);
        backMenuSuggestionsWords.setColorFilter(colorKey);
        mLayoutHelper.changeColorTextSuggest(colorKey);

        edtSearchEmoji.setTextColor(colorKey);
        edtSearchEmoji.setHintTextColor(colorKey);
        updateSearchEmojiCursorColor(colorKey);
        imgBackSearch.setColorFilter(colorKey);

        //Noti
        setColorViewNoti(colorKey);
    }

    public void changeId() {
    }

    public void setSwitchSubtype(boolean isSwitch) {
    }

    /**
     * The IME also becomes the action listener that clickShowTranslate sends its key code through.
     */
    public void setLatinIME(LatinIME latinIME) {
        this.latinIME = latinIME;
        mKeyboardActionListener = latinIME;
    }

    public void setLoaded() {
        isLoaded = false;
    }

    /**
     * The helper is checked because this may be called when the layout helper is not set.
     */
    public void setMoreSuggestionsHeight(int height) {
        if (mLayoutHelper != null) {
            mLayoutHelper.setMoreSuggestionsHeight(height);
        }
    }

    /**
     * shouldBeVisible takes priority over isGone; alpha follows the result. For example, (false,
     * true) gives GONE with alpha 0, and (true, any) gives VISIBLE with alpha 1.
     */
    public void updateVisibility(boolean shouldBeVisible, boolean isGone) {
        int visibility;
        if (shouldBeVisible) {
            visibility = View.VISIBLE;
        } else if (isGone) {
            visibility = View.GONE;
        } else {
            visibility = View.INVISIBLE;
        }
        setVisibility(visibility);
        if (visibility != View.INVISIBLE && visibility != View.GONE) {
            setAlpha(1.0F);
            return;
        }
        setAlpha(0.0F);
    }

    /**
     * Leaves selection and both search modes, shows the font menu and empties the search box;
     * openKeyboard does the same but keeps isSelection and the text.
     */
    public void showMenuHeader() {
        isSelection = false;
        setIsSearchGIF(false);
        isSearchEmoji = false;
        showUIMenu();
        resetEditText();
    }

    public void openKeyboard() {
        setIsSearchGIF(false);
        isSearchEmoji = false;
        showUIMenu();
    }

    /**
     * Sets one search flag, clears the box, switches to the search layout and makes the strip
     * visible if it was not.
     */
    public void search(boolean isGif) {
        if (isGif) {
            setIsSearchGIF(true);
        } else {
            isSearchEmoji = true;
        }
        resetEditText();
        showUISearchEmoji();
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
    }

    public String getTextSearch() {
        return edtSearchEmoji.getText().toString();
    }

    /**
     * With an empty box, or the cursor at the end and nothing selected, text is appended;
     * otherwise it replaces the selection. For example, "abc" with selection 1..2 and text "X"
     * gives "aXc" with the cursor at 2.
     */
    public void appendTextToEditText(String text) {
        int selectionStart = edtSearchEmoji.getSelectionStart();
        int selectionEnd = edtSearchEmoji.getSelectionEnd();
        String current = edtSearchEmoji.getText().toString();
        if (current.length() != 0 && (selectionStart != selectionEnd || selectionEnd != current.length())) {
            String replaced = current.substring(0, selectionStart) + text + current.substring(selectionEnd);
            edtSearchEmoji.setText(replaced);
            edtSearchEmoji.setSelection(text.length() + selectionStart);
        } else {
            edtSearchEmoji.append(text);
        }
        String result = edtSearchEmoji.getText().toString();
        if (result.length() >= 2) {
            // Two spaces in a row become ". " when double-space is enabled.
            if (result.substring(result.length() - 2).equals("  ")
                    && tinyDB.preferences.getBoolean("is_double_space", true)
                    && !isDoubleSpace) {
                // isDoubleSpace stays true until a non-space is inserted, so "hi." plus two more
                // spaces is not turned into another period.
                isDoubleSpace = true;
                String withPeriod = result.substring(0, result.length() - 2) + ". ";
                edtSearchEmoji.setText(withPeriod);
                edtSearchEmoji.setSelection(withPeriod.length());
                return;
            }
            if (isDoubleSpace && !text.equals(" ")) {
                isDoubleSpace = false;
            }
        }
    }

    /**
     * Deletes the selected range, or otherwise the one char before the cursor; with the cursor at
     * 0 nothing changes. For example, "abc" with the cursor at 3 gives "ab" with the cursor at 2.
     */
    public void deleteText() {
        int selectionStart = edtSearchEmoji.getSelectionStart();
        int selectionEnd = edtSearchEmoji.getSelectionEnd();
        if (selectionEnd > 0) {
            String current = edtSearchEmoji.getText().toString();
            if (selectionStart != selectionEnd) {
                String remaining = current.substring(0, selectionStart) + current.substring(selectionEnd);
                edtSearchEmoji.setText(remaining);
                edtSearchEmoji.setSelection(selectionStart);
                return;
            }
            int cursor = selectionEnd - 1;
            String remaining = current.substring(0, cursor) + current.substring(selectionEnd);
            edtSearchEmoji.setText(remaining);
            edtSearchEmoji.setSelection(cursor);
        }
    }

    /**
     * Goes back to the emoji view only when the IME is set, then always resets the header to the
     * menu.
     */
    private void onBackSearchClick(View view) {
        Timber.d("XYZ imgBackSearch++++++++++++++++");
        if (latinIME != null) mKeyboardSwitcher.showEmojiView();
        showMenuHeader();
    }

    /**
     * Needs latinIME from setLatinIME; setSuggestions also reaches this method when it has one
     * word or none.
     */
    private void showUIMenu() {
        latinIME.hideViewSearchEmoji();
        applyStateView(SuggestionStripView.this, StateView.ICON_AND_FONT);
    }

    private void animHideMenu() {
        applyStateView(SuggestionStripView.this, StateView.NONE);
    }

    /**
     * Any state but NONE is reapplied; NONE, left by animHideMenu, becomes the font menu.
     */
    private void animShowMenu() {
        if (stateViewCurrent == StateView.NONE) {
            applyStateView(SuggestionStripView.this, StateView.ICON_AND_FONT);
        } else {
            applyStateView(SuggestionStripView.this, stateViewCurrent);
        }

    }

    /**
     * Focus is posted so it is requested after the search layout has become visible.
     */
    private void showUISearchEmoji() {
        applyStateView(SuggestionStripView.this, StateView.SEARCH);
        edtSearchEmoji.post(edtSearchEmoji::requestFocus);
    }

    /**
     * Closes an open translate view first, then toggles between settings and keyboard according to
     * viewSettingIsShowing.
     */
    private void onSettingsButtonClick(View view) {
        if (latinIME != null && latinIME.isViewTranslateShow()) {
            clickHideTranslate();
        }
        if (viewSettingIsShowing) {
            mKeyboardSwitcher.showKb();
        } else {
            mKeyboardSwitcher.showSettings();
        }

    }

    private void resetEditText() {
        edtSearchEmoji.setText("");
    }

    /**
     * Creates tinyDB if it is missing before reading the preference.
     */
    private void getStatusAllowShowSuggestionWord() {
        if (tinyDB == null) initTinyDB();
        isShowSuggestionWord = tinyDB.preferences.getBoolean("is_show_suggest_word", true);
    }

    //#region Translate
    private void clickHideTranslate() {
        latinIME.closeTranslate();
    }

    /**
     * Like the other menu actions, it closes an open translate view before opening its own panel.
     */
    @Override
    public void clickShowClipboard() {
        if (latinIME.isViewTranslateShow()) {
            clickHideTranslate();
        }
        latinIME.showClipboard(true);
    }

    @Override
    public void clickShowEmoji() {
        mKeyboardSwitcher.showEmoji();
    }

    /**
     * When the "migrate_realm_to_room_font" flag is set, fonts open inside the keyboard; otherwise
     * the keyboard is hidden and the settings screen opens with the fonts action.
     */
    @Override
    public void clickShowListFont() {
        if (latinIME.isViewTranslateShow()) {
            clickHideTranslate();
        }
        if (MySharePreferences.getBoolean2("migrate_realm_to_room_font")) {
            mKeyboardSwitcher.showViewFonts();
            return;
        }
        latinIME.hideKeyboard();
        Utils.openKeyboardSettings(getContext(), "ACTION_TO_FONTS");
    }

    @Override
    public void clickShowSelectText() {
        if (latinIME.isViewTranslateShow()) {
            clickHideTranslate();
        }
        latinIME.showSelectionView(true);
    }

    /**
     * Works as a toggle: an open translate view is closed, and otherwise the key code is sent
     * through the action listener.
     */
    @Override
    public void clickShowTranslate() {
        if (latinIME.isViewTranslateShow()) {
            clickHideTranslate();
            return;
        }
        mKeyboardActionListener.onCodeInput(-17, -1, -1, false);
    }

    //#region Noti
    private DataFromPushNoti getDataFromPushNoti() {
        return dataFromPushNoti;
    }

    private void setDataFromPushNoti(DataFromPushNoti dataFromPushNoti) {
        this.dataFromPushNoti = dataFromPushNoti;
    }

    private void selectNotiText() {
        txtShowNoti.setSelected(true);
    }

    private void clearNotiSelection() {
        txtShowNoti.setSelected(false);
    }

    /**
     * Clears the stored banner flag, closes the banner at once without the exit animation, then
     * opens the stored link.
     */
    private void handleNotiBodyClick(View view) {
        mPrefs.edit().putBoolean("is_old_data_noti_on_keyboard", false).apply();
        Timber.d("jdoe lnShowNoti after closeNoti");
        closeNoti();
        progressClickNoti();
    }

    /**
     * The preferences and handler must exist before the banner's click handlers can fire.
     */
    private void initNoty() {
        mPrefs = App.getInstance().sharedPreferences;
        handlerCloseAnimNoti = new Handler(Looper.getMainLooper());

        initHeaderMenu();
    }

    private void initTinyDB() {
        tinyDB = new TinyDB();
    }

    /**
     * Removing and re-posting the shared runnable keeps at most one close pending; the close then
     * plays the full exit animation.
     */
    private void handleNotiCloseClick(View view) {
        mPrefs.edit().putBoolean("is_old_data_noti_on_keyboard", false).apply();
        handlerCloseAnimNoti.removeCallbacks(runnable);
        handlerCloseAnimNoti.postDelayed(runnable, 1);
    }

    /**
     * The text is a single line with marquee ellipsizing repeated without limit; the scroll starts
     * only when selectNotiText selects it.
     */
    private void initHeaderMenu() {
        needShowNoty = false;
        handlerCloseAnimNoti = new Handler(Looper.getMainLooper());
        txtShowNoti = this.findViewById(R.id.txtShowNoti);
        txtShowNoti.setSingleLine(true);
        txtShowNoti.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtShowNoti.setMarqueeRepeatLimit(-1);
        lnShowNoti = this.findViewById(R.id.lnShowNoti);
        lnShowNoti.setVisibility(View.GONE);
        imgCloseNoti = this.findViewById(R.id.imgCloseNoti);
        bindSuggestionStripNotificationResources();
        viewAnim1 = this.findViewById(R.id.viewAnim1);
        viewAnim2 = this.findViewById(R.id.viewAnim2);

        lnAnim = this.findViewById(R.id.lnAnim);
        lnShowNoti.setOnClickListener(this::handleNotiBodyClick);
        imgCloseNoti.setOnClickListener(this::handleNotiCloseClick);
    }

    /**
     * The back-menu button goes through showImportantNoticeStrip, which always switches to the
     * font menu, and closes any more-suggestions panel.
     */
    private void handleImportantNoticeClick(View view) {
        mStripVisibilityGroup.showImportantNoticeStrip();
        dismissMoreSuggestionsPanel();
    }

    /**
     * Opens the stored URL in a new task; any exception, such as a missing handler app, is logged
     * and reported with a toast.
     */
    private void progressClickNoti() {
        Context context = getContext();
        String str_url = getDataFromPushNoti().getUrl();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(str_url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Exception e) {
            Timber.e(e);
            Toast.makeText(
                            context, context.getString(R.string.no_activity_found_to_handle), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    //#region ViewSettingsWatchEventListener

    @Override
    public void onVisibilityChangedViewSettings(boolean isVisible) {
        this.viewSettingIsShowing = isVisible;
    }

    /**
     * Acts only when the stored key font is not "Font normal". It reloads the key font, warns the
     * user, highlights adapter position 4, centres it and tells the fonts view about a normal-font
     * item with id 0.
     */
    public void temporaryChangeFontNormal() {
        String fontKey = RepositoryProvider.getEntryPoint().getResourceRepository().keyFont;
        if (fontKey != null
                && !fontKey.equals("Font normal")) {

            RepositoryProvider.getEntryPoint().getResourceRepository().loadKeyFont();
            latinIME.showToast(textFontChangeToNormal);

            if (changeFontAdapter != null) {
                changeFontAdapter.setSelectedPosition(4);
            }
            Timber.d("XYZ scrollToCenter ++++ " + 4);
            scrollToCenter(layoutManager, rclChangeFont, 4);
            ItemFont itemFont = new ItemFont();
            itemFont.setId(0);
            itemFont.setTextFont("Font normal");
            mKeyboardSwitcher.setFontSelectedFontsView(itemFont);
        }
    }

    /**
     * Acts only when the stored key font is "Font normal". After reloading it looks the key up in
     * listFont; for example, a match at index 2 becomes adapter position 6. The list scrolls only
     * for positions above 4, and nothing is selected when no match is found.
     */
    public void temporaryChangeFontOther() {
        String fontKey = RepositoryProvider.getEntryPoint().getResourceRepository().keyFont;
        if (fontKey != null
                && fontKey.equals("Font normal")) {

            RepositoryProvider.getEntryPoint().getResourceRepository().loadKeyFont();
            ItemFont fontTmp = null;
            int pos = 0;
            for (int i = 0; i < listFont.size(); i++) {
                if (listFont
                        .get(i)
                        .getTextFont()
                        .equals(RepositoryProvider.getEntryPoint().getResourceRepository().keyFont)) {
                    fontTmp = listFont.get(i);
                    pos = 4 + i;
                    break;
                }
            }
            if (fontTmp != null) {
                if (changeFontAdapter != null) {
                    changeFontAdapter.setSelectedPosition(pos);
                    Timber.d("XYZ scrollToCenter ++++ " + 4);
                    if (pos > 4) scrollToCenter(layoutManager, rclChangeFont, pos);
                }
                mKeyboardSwitcher.setFontSelectedFontsView(fontTmp);
            }
        }
    }

    //#endregion

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Three event types are handled: reload the font list, reload the localized strings, or
        // set the adapter's premium flag. The last is posted to the main thread because EventBus
        // delivers on the posting thread by default.
        if (event.getType() == 223) {
            loadData();
        } else if (event.getType() == 225) {
            onChangeLanguage();
        } else if (event.getType() == 11) {
            if (changeFontAdapter != null) {
                boolean isBuyAll = event.isExtraBoolean();
                Handler handlerTemp = new Handler(Looper.getMainLooper());
                handlerTemp.post(() -> applyChangeFontFlag(isBuyAll));
            }
        }
    }

    @Subscribe
    public void onMessageEvent(EvenChangeFontFromFontsViewKbToListFontsHeaderKb viewFontsKBEven) {
        // The item is re-broadcast, and a selected item is also saved as the key font. Its index
        // in listFont defaults to 0 when there is no match.
        ItemFont itemTemp = viewFontsKBEven.getItemFont();
        EventBus.getDefault().post(itemTemp);
        if (viewFontsKBEven.isSelected()) {
            MySharePreferences.putString("key font", itemTemp.getTextFont());
            mKeyboardSwitcher.resetTelroTro();
        }
        int pos = 0;
        for (int i = 0; i < listFont.size(); i++) {
            if (listFont
                    .get(i)
                    .getTextFont()
                    .equals(itemTemp.getTextFont())) {
                pos = i;
                break;
            }
        }
        int newPos = 0;
        // A match after index 0 gets a new preview and moves to index 1, so newPos is 1; otherwise
        // newPos stays 0.
        if (pos > 0) {
            StringBuilder textPreview = new StringBuilder();
            String key = itemTemp.getTextFont();
            CharSequence[] fonts = this.font.getFont(key);
            CommonUtil.appendText(this.font, fonts, textPreview, key, 4);
            itemTemp.setDemoPreview(textPreview.toString());
            listFont.remove(pos);
            listFont.add(1, itemTemp);
            newPos = 1;
        }
        try {
            if (viewFontsKBEven.isSelected()) {
                changeFontAdapter.selectFont(listFont, newPos, false);
                Timber.d("XYZ scrollToCenter ++++ " + listFont.size());
                scrollToCenter(layoutManager, rclChangeFont, newPos + 4);
            } else {
                ArrayList<ItemFont> adapterList = changeFontAdapter.fontList;
                adapterList.clear();
                adapterList.addAll(listFont);
                int posSelect = changeFontAdapter.selectedPosition;
                // If the moved item was the selected one, the selection follows it to position 5
                // (index 1). If it came from at or after the selected index and the selection is
                // not 4, the selection moves down by one: selection 6 (index 2) with an item moved
                // from index 5 becomes 7.
                if (pos == posSelect - 4 && pos > 0) {
                    changeFontAdapter.selectedPosition = 5;
                } else if (pos >= posSelect - 4 && posSelect != 4) {
                    changeFontAdapter.selectedPosition = posSelect + 1;
                }
                // The strip is told about the newly selected font before the adapter rebinds; any
                // exception in this block is logged and the method continues.
                changeFontAdapter.suggestionStrip.onChangeFontSelect(
                        listFont.get(changeFontAdapter.selectedPosition - 4));
                changeFontAdapter.notifyDataSetChanged();
                Timber.d("XYZ scrollToCenter ++++ " + listFont.size());
                scrollToCenter(layoutManager, rclChangeFont, changeFontAdapter.selectedPosition);
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
        // The fonts view always receives the reordered list and newPos, and the keyboard is shown
        // again.
        mKeyboardSwitcher.setListForFontsView(listFont, newPos);
        mKeyboardSwitcher.showKb();
    }

    /**
     * Replaces the adapter's premium flag and rebinds every item.
     */
    private void applyChangeFontFlag(boolean isVisible) {
        changeFontAdapter.isPremium = isVisible;
        changeFontAdapter.notifyDataSetChanged();
    }

    /**
     * No drawable means no change. Android Q and later use the public cursor API; older versions
     * write two tinted drawables into the editor's cursor field, and if that fails the error is
     * logged and the default cursor remains.
     */
    private void updateSearchEmojiCursorColor(int colorApply) {
        final Drawable cursorDrawable = getTintedSearchEmojiCursorDrawable(colorApply);
        if (cursorDrawable == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            edtSearchEmoji.setTextCursorDrawable(cursorDrawable);
            return;
        }
        // Older platforms have no public API, so set the editor's cursor drawables reflectively.
        try {
            final Field mEditorField = TextView.class.getDeclaredField("mEditor");
            mEditorField.setAccessible(true);
            final Object editor = mEditorField.get(edtSearchEmoji);
            final Field mCursorDrawableField = editor.getClass().getDeclaredField("mCursorDrawable");
            mCursorDrawableField.setAccessible(true);
            mCursorDrawableField.set(editor,
                    new Drawable[]{cursorDrawable, getTintedSearchEmojiCursorDrawable(colorApply)});
        } catch (Exception e) {
            Timber.e(e, "Can not tint search emoji cursor");
        }
    }

    /**
     * The drawable is mutated before tinting, so the tint does not change other users of the same
     * drawable state; the result is null when the resource cannot be loaded.
     */
    @Nullable
    private Drawable getTintedSearchEmojiCursorDrawable(int colorApply) {
        final Drawable cursorDrawable = ContextCompat.getDrawable(getContext(),
                R.drawable.color_cursor_search_emoji);
        if (cursorDrawable == null) {
            return null;
        }
        final Drawable colorCursor = DrawableCompat.wrap(cursorDrawable.mutate());
        DrawableCompat.setTint(colorCursor, colorApply);
        return colorCursor;
    }
}
