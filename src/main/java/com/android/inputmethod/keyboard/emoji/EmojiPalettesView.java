/*
 * The emoji palette is built lazily on first show. The repository's tab snapshot supplies one tab
 * per category, and a separate list supplies one grid page per category. The tab host and the view
 * pager drive each other, so tab i and page i must be the same category. Taps from the grids, the
 * variants popup and search all reach sendEmoji, which types the emoji through LatinIME and
 * records it as recent. The bottom buttons close any open popup and then hand control to the
 * keyboard switcher or LatinIME.
 */
package com.android.inputmethod.keyboard.emoji;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.keyboard.popupKeyboard.PopupKeyController;
import com.android.inputmethod.keyboard.viewSearchEmoji.ViewSearchEmoji;
import com.android.inputmethod.latinh.LatinIME;
import com.android.inputmethod.latinh.common.Constants;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.ModelTabEmoji;
import com.telrotro.fonts.data.model.KeyEmoji;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.interfaces.ListenerClickInsertEmoji;
import com.telrotro.fonts.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji palette that takes the keyboard's place: one tab and one page per category (recents,
 * favourite combos, the emoji categories, emoticons), a long press shows an emoji's variants, and
 * each emoji sent to the field joins the recents.
 */
public class EmojiPalettesView extends LinearLayout implements EmojiPager.IClickEmojiKb,
        ReClickableTabHost.ListenerReClickTab, ListenerClickInsertEmoji, ViewSearchEmoji.IEventViewSearchEmoji {
    /**
     * These ids are compared with each tab's idCategories to choose the opening tab and the tab
     * labels.
     */
    private static final String CATEGORY_RECENTS = "recents-0";
    private static final String CATEGORY_SMILEYS = "smiley & people-0";

    private final EmojiLayoutParams emojiLayoutParams;
    private final PopupKeyController popupKeyController;
    private ReClickableTabHost tabHost;
    private ViewPager viewPager;
    private List<EmotionGridView> emotionGridViews = new ArrayList<>();

    public EmojiPalettesView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.emojiPalettesViewStyle);
    }

    public EmojiPalettesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        emojiLayoutParams = new EmojiLayoutParams(context.getResources());
        popupKeyController = new PopupKeyController(context);
        popupKeyController.setListenerClickInsertEmoji(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec passes through, but the height is always exactly the four-row keyboard
        // height, whatever the parent asks.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(emojiLayoutParams.mEmojiKeyboardHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tabHost = findViewById(R.id.emoji_category_tabhost);
        viewPager = findViewById(R.id.emoji_keyboard_pager);
        // Every button that leaves the palette dismisses the variants popup first, so the popup
        // does not stay over the next panel. Search, unlike alphabet, symbols and GIF, does not
        // set this view GONE.
        findViewById(R.id.emoji_keyboard_alphabet).setOnClickListener(v -> {
            popupKeyController.dismissPopup();
            setVisibility(GONE);
            KeyboardSwitcher.getInstance().showKb();
        });
        // Delete is sent as an ordinary key code through LatinIME, and the palette stays open.
        findViewById(R.id.emoji_keyboard_delete).setOnClickListener(v ->
                getLatinIME().onCodeInput(Constants.CODE_DELETE, -1, -1, false));
        findViewById(R.id.emoji_keyboard_search).setOnClickListener(v -> {
            popupKeyController.dismissPopup();
            KeyboardSwitcher.getInstance().showSearchEmoji();
        });
        findViewById(R.id.emoji_keyboard_symbols).setOnClickListener(v -> {
            popupKeyController.dismissPopup();
            setVisibility(GONE);
            getLatinIME().showSymbolView(true);
        });
        findViewById(R.id.emoji_keyboard_gif).setOnClickListener(v -> {
            popupKeyController.dismissPopup();
            setVisibility(GONE);
            KeyboardSwitcher.getInstance().showGif();
        });
    }

    /** In the keyboard's place; the pages are made the first time, once the emoji data is loaded. */
    public void show() {
        // A missing adapter is the only sign that the pages were never built. Later shows keep
        // whatever tab and page were current.
        if (viewPager.getAdapter() == null) {
            setUpPages();
        }
        setVisibility(VISIBLE);
    }

    private void setUpPages() {
        // TabHost.setup must run before addTab when the host is not inside a TabActivity.
        tabHost.setup();
        List<ModelTabEmoji> tabs = RepositoryProvider.getEntryPoint().getEmojiRepository()
                .getOrLoadTabHostEmojiSnapshot();
        for (ModelTabEmoji tab : tabs) {
            TabHost.TabSpec spec = tabHost.newTabSpec(tab.idCategories)
                    .setIndicator(getTabLabel(tab.idCategories))
                    .setContent(tag -> new View(getContext()));
            tabHost.addTab(spec);
        }
        tabHost.setListenerReClickTab(this);
        // Tab index and page index are used interchangeably here and in onPageSelected.
        tabHost.setOnTabChangedListener(tabId -> viewPager.setCurrentItem(tabHost.getCurrentTab(), false));

        emotionGridViews = CommonUtil.getListEmotionGridView(getContext());
        EmojiPager emojiPager = new EmojiPager(emotionGridViews);
        emojiPager.setListenEmojiKb(this);
        viewPager.setAdapter(emojiPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The guard stops a tab-driven page change from setting the same tab again.
                if (tabHost.getCurrentTab() != position) {
                    tabHost.setCurrentTab(position);
                }
            }
        });
        // The recents open first once there are any; before that, the smileys.
        boolean noRecents = RepositoryProvider.getEntryPoint().getEmojiRepository().keyEmojiArrayListRecent.isEmpty();
        // No break: if an id appears twice, the last match wins. If nothing matches, both stay at
        // index 0. Example: with no recents, the loop looks for "smiley & people-0".
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).idCategories.equals(noRecents ? CATEGORY_SMILEYS : CATEGORY_RECENTS)) {
                viewPager.setCurrentItem(i, false);
                tabHost.setCurrentTab(i);
            }
        }
    }

    /** A category's tab shows one emoji of it. */
    private static String getTabLabel(String idCategories) {
        // Ids not listed here fall back to a text emoticon as the label.
        switch (idCategories) {
            case CATEGORY_RECENTS:
                return "\uD83D\uDD58";
            case "favourite-0":
                return "\u2764";
            case CATEGORY_SMILEYS:
                return "\uD83D\uDE00";
            case "emoji & people-0":
                return "\uD83D\uDC4D";
            case "animals & nature-0":
                return "\uD83D\uDC36";
            case "food & drink-0":
                return "\uD83C\uDF4E";
            case "travel & places-0":
                return "\uD83D\uDE97";
            case "activity-0":
                return "\u26BD";
            case "objects2-0":
                return "\uD83D\uDCA1";
            case "symbols2-0":
                return "\uD83D\uDD23";
            case "flags-0":
                return "\uD83C\uDFC1";
            default:
                return ":-)";
        }
    }

    private LatinIME getLatinIME() {
        // LatinIME is read from the switcher singleton on each call and never cached.
        return KeyboardSwitcher.getInstance().mLatinIME;
    }

    /** The emoji goes to the field and to the top of the recents. */
    private void sendEmoji(KeyEmoji keyEmoji) {
        // The text is sent first, then the emoji is recorded in the recents.
        getLatinIME().sendTextToEditText(keyEmoji.getLabelEmoji());
        RepositoryProvider.getEntryPoint().getEmojiRepository().insertEmojiRecent(keyEmoji);
    }

    @Override
    public void setEmoji(String emoji) {
        // Unlike sendEmoji, this path only types the text and does not touch the recents.
        getLatinIME().sendTextToEditText(emoji);
    }

    /** "Add more" under the favourite combos opens the app, where the combos are chosen. */
    @Override
    public void clickScreenEmoji() {
        // getLaunchIntentForPackage can return null. In that case the tap does nothing.
        Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(getContext().getPackageName());
        if (intent != null) {
            // NEW_TASK is needed because the activity is started from a view's context rather than
            // from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    @Override
    public void clickShowPopUpEmoji(TextView txtKey, int numberKey, String keyEmoji, int categories) {
        // The popup gets the tapped TextView and, as its position, numberKey plus half the key's
        // width; keyEmoji and categories pass through unchanged.
        popupKeyController.layoutAndShowPopupWindowEmoji(txtKey, numberKey + txtKey.getWidth() / 2, keyEmoji,
                categories);
    }

    @Override
    public void setEmojiKb(KeyEmoji keyEmoji, String currentTabKB) {
        sendEmoji(keyEmoji);
    }

    /** A variant chosen in the popup. */
    @Override
    public void clickInsertEmoji(KeyEmoji keyEmoji) {
        sendEmoji(keyEmoji);
    }

    /** The picked emoji goes to the app's field whatever the strip's search field holds. */
    @Override
    public void clickChangeEditText(boolean checkChange) {
    }

    /** An emoji picked among the search results. */
    @Override
    public void getContentEmojiSearch(String content) {
        // A search result goes through sendEmoji, so it also joins the recents.
        sendEmoji(new KeyEmoji(content, 0, 0));
    }

    /** The tab of the page on show, tapped again, scrolls the page back to its start. */
    @Override
    public void onReClickTabHost(int index) {
        // index is the tab's position, which is also the page's position in emotionGridViews.
        // Views that are not a RecyclerView are left as they are.
        View page = emotionGridViews.get(index).getRootView();
        if (page instanceof RecyclerView) {
            ((RecyclerView) page).scrollToPosition(0);
        }
    }
}
