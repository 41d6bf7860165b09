/*
 * A keyboard panel with two tabs, emojis grouped by title and decorative texts, shown in one
 * RecyclerView whose adapter is swapped on each tab click. Both lists are read on an I/O thread
 * through RoomLoaderCallable and delivered on the main thread, then cached in fields, so later tab
 * switches reuse them unless the cache is empty or a Hawk flag asks for an emoji reload.
 * decorativeTabSelected records the visible tab, so a load that finishes after the user switched
 * tabs only fills the cache. Picking a symbol sends its text to the input method, and tagged key
 * views forward press, input and release codes to the action listener.
 */
package com.android.inputmethod.keyboard.symbol;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.latinh.AudioAndHapticFeedbackManager;
import com.android.inputmethod.latinh.LatinIME;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.GenreEmoji;
import com.telrotro.fonts.common.models.evenbus.MessageEvent;
import com.telrotro.fonts.data.model.DecorativeTextRoom;
import com.telrotro.fonts.data.model.EmojiRoom;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.views.WrapContentLinearLayoutManager;
import com.telrotro.fonts.views.tablayout.TabLayoutEmojiText;
import com.orhanobut.hawk.Hawk;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class SymbolViewKeyBoard extends ConstraintLayout implements SymbolClickKeyBoard, View.OnClickListener, View.OnTouchListener {
    private RecyclerView recyclerView;
    private TabLayoutEmojiText tabLayoutEmojiText;
    /**
     * Replaced by a new list on each emoji reload, so a new adapter is built afterwards to show
     * it.
     */
    private List<GenreEmoji> genreEmojiList = new ArrayList<>();
    private SymbolDecorativeAdapter textAdapter;
    /**
     * Cleared and refilled in place; an empty list makes the next decorative tab click load again.
     */
    private List<DecorativeTextRoom> decorativeTextList = new ArrayList<>();
    /**
     * Async callbacks check this so a late result never replaces the adapter of the tab now shown.
     */
    private boolean decorativeTabSelected = false;
    /**
     * Starts as the no-op listener; onFinishInflate replaces it with the switcher's LatinIME
     * unless setKeyboardActionListener set one first.
     */
    private KeyboardActionListener mKeyboardActionListener = KeyboardActionListener.EMPTY_LISTENER;


    public SymbolViewKeyBoard(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.emojiPalettesViewStyle);
    }

    /**
     * Static bridge so RoomLoaderCallable can reach the private loader; through geListEmoji it
     * runs on an I/O thread and also clears the premium flag.
     */
    public static List<EmojiRoom> loadEmojiRooms(SymbolViewKeyBoard board) {
        return board.getEmojisRealm();
    }

    public static List<DecorativeTextRoom> loadDecorativeTextRooms(SymbolViewKeyBoard board) {
        return board.getDecorativeTextRoom();
    }

    private void eventClick() {
        this.tabLayoutEmojiText.setListener(new TabLayoutEmojiText.IListener() {
            @Override
            public void onClickTabEmoji() {
                refreshEmojiRecycler();
            }

            @Override
            public void onClickTabText() {
                refreshDecorativeRecycler();
            }
        });
    }

    /**
     * The emoji tab is shown first: decorativeTabSelected is still false here, so the emoji load
     * result is displayed when it arrives.
     */
    private void initView() {
        setRcvEmoji();
        eventClick();
        setUpTextLanguage();
    }

    private void setAdapterEmoji() {
        SymbolEmojiKeyBoardAdapter adapter = new SymbolEmojiKeyBoardAdapter(genreEmojiList, getContext(), this);
        this.recyclerView.setAdapter(adapter);
    }

    private void setAdapterTextDecorative() {
        SymbolDecorativeAdapter adapter = new SymbolDecorativeAdapter(decorativeTextList, this);
        this.textAdapter = adapter;
        this.recyclerView.setAdapter(adapter);
    }

    private void setRcvDecorative() {
        // Loads only when nothing is cached; an empty repository result leaves the cache empty, so
        // each later click reads again.
        if (decorativeTextList.size() == 0) {
            getAllListTextDecorative().subscribe(new SingleObserver<List<DecorativeTextRoom>>() {
                public void onSubscribe(@NonNull Disposable disposable) {
                }

                public void onSuccess(@NonNull List<DecorativeTextRoom> list) {
                    SymbolViewKeyBoard.this.decorativeTextList.clear();
                    SymbolViewKeyBoard.this.decorativeTextList.addAll(list);
                    // If the user went back to emojis during the load, the list is only cached and
                    // shown on the next decorative click.
                    if (SymbolViewKeyBoard.this.decorativeTabSelected) {
                        SymbolViewKeyBoard.this.setAdapterTextDecorative();
                    }
                }

                // Failures are ignored; the recycler keeps the adapter it already had.
                public void onError(@NonNull Throwable th) {
                }
            });
        } else {
            setAdapterTextDecorative();
        }
    }

    private void refreshEmojiRecycler() {
        this.decorativeTabSelected = false;
        this.setRcvEmoji();
    }

    private void refreshDecorativeRecycler() {
        this.decorativeTabSelected = true;
        this.setRcvDecorative();
    }

    private void setRcvEmoji() {
        // Reloads when there is at most one group (never loaded, an empty result, or a single
        // title) or when the premium flag is set; otherwise it only rebuilds the adapter from the
        // cached groups.
        if (genreEmojiList.size() <= 1 || (Boolean) Hawk.get("HAWK_CHANGE_PREMIUM_EMOJI", false)) {
            geListEmoji().subscribe(new SingleObserver<List<EmojiRoom>>() {
                public void onSubscribe(@NonNull Disposable disposable) {
                }

                public void onSuccess(@NonNull List<EmojiRoom> list) {
                    // Groups consecutive rooms sharing a title, so equal titles that are not
                    // adjacent become separate groups. Example: titles A, A, B, A give groups A
                    // with 2 rooms, B with 1, and A with 1.
                    boolean flag = true;
                    SymbolViewKeyBoard.this.genreEmojiList = new ArrayList<>();
                    List list2 = new ArrayList();
                    String s = "";
                    for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                        EmojiRoom emoji = (EmojiRoom) iterator.next();
                        if (!flag) {
                            if (s.equals(emoji.getTitle())) {
                                list2.add(emoji);
                            } else {
                                SymbolViewKeyBoard.this.genreEmojiList.add(new GenreEmoji(s, list2, false));
                                list2 = new ArrayList();
                                // this item starts the new genre
                                list2.add(emoji);
                                s = emoji.getTitle();
                            }
                        } else {
                            s = emoji.getTitle();
                            list2.add(emoji);
                            flag = false;
                        }
                    }
                    // Flushes the last group; an empty result still adds one group with an empty
                    // title and no rooms, keeping the size at 1 so the next emoji click loads
                    // again.
                    SymbolViewKeyBoard.this.genreEmojiList.add(new GenreEmoji(s, list2, false));
                    // Skips the adapter swap if the decorative tab was chosen while loading.
                    if (!SymbolViewKeyBoard.this.decorativeTabSelected) {
                        SymbolViewKeyBoard.this.refreshEmojiAdapter();
                    }
                }

                // Errors are ignored and leave the cached groups and current adapter as they were.
                public void onError(@NonNull Throwable th) {
                }
            });
        } else {
            setAdapterEmoji();
        }
    }

    private void refreshEmojiAdapter() {
        setAdapterEmoji();
    }


    private void setUpTextLanguage() {
        this.tabLayoutEmojiText.setText(App.getContext().getString(R.string.emoji), App.getContext().getString(R.string.decorative_text));
    }

    @Override
    public void clickSymbol(String str) {
        // Feedback plays only while the panel is visible; the text is sent either way.
        if (this.isShown()) {
            AudioAndHapticFeedbackManager.getInstance().performHapticAndAudioFeedback(-15, this);
        }
        KeyboardActionListener keyboardActionListener = this.mKeyboardActionListener;
        // Falls back to the switcher's LatinIME when the installed listener is some other type.
        if (keyboardActionListener instanceof LatinIME) {
            ((LatinIME) keyboardActionListener).sendTextToEditText(str);
        } else {
            KeyboardSwitcher.getInstance().mLatinIME.sendTextToEditText(str);
        }
    }

    public Single<List<DecorativeTextRoom>> getAllListTextDecorative() {
        // The repository read runs on an I/O thread; results arrive on the main thread, where the
        // adapter can be changed.
        return new SingleFromCallable<>(new RoomLoaderCallable(this, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach registers for events and onDetachedFromWindow unregisters, so the pairing
        // follows the window lifecycle.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View clickedView) {
        Object keyCodeObj = clickedView.getTag();
        // Only views tagged with an Integer key code act as keys; the code is sent as input
        // followed by release.
        if (!(keyCodeObj instanceof Integer)) {
            return;
        }
        int keyCode = (Integer) keyCodeObj;
        this.mKeyboardActionListener.onCodeInput(keyCode, -1, -1, false);
        this.mKeyboardActionListener.onReleaseKey(keyCode, false);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageEvent messageEvent) {
        // Reapplies the localized tab labels when this event type is posted.
        if (messageEvent.getType() == 225) {
            setUpTextLanguage();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.tabLayoutEmojiText = (TabLayoutEmojiText) findViewById(R.id.tabLayout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.symbol_keyboard_pager);
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        this.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        // Keeps a listener that was set before inflation finished.
        if (this.mKeyboardActionListener == KeyboardActionListener.EMPTY_LISTENER) {
            this.mKeyboardActionListener = KeyboardSwitcher.getInstance().mLatinIME;
        }
        this.initView();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Reports a key press on ACTION_DOWN only; returning false lets the view's own touch
        // handling, including any click listener, still run.
        if (motionEvent.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        Object tag = view.getTag();
        if (!(tag instanceof Integer)) {
            return false;
        }
        int keyCode = (Integer) tag;
        Log.d("SymbolKeyboard", "onTouch: ");
        mKeyboardActionListener.onPressKey(keyCode, 0, true);
        return false;
    }

    @Override
    public void onVisibilityChanged(@NonNull View view, int visibility) {
        super.onVisibilityChanged(view, visibility);
        if (visibility == VISIBLE) {
            // Reloads emojis on each show while the flag is set; getEmojisRealm clears it, so
            // later shows use the cache.
            if ((Boolean) Hawk.get("HAWK_CHANGE_PREMIUM_EMOJI", false)) {
                this.setRcvEmoji();
            }
        }
    }


    public void setKeyboardActionListener(KeyboardActionListener keyboardActionListener) {
        this.mKeyboardActionListener = keyboardActionListener;
    }

    private List<DecorativeTextRoom> getDecorativeTextRoom() {
        return RepositoryProvider.getEntryPoint().getEmojiRepository().getDecorativeTextRoom();
    }

    private Single<List<EmojiRoom>> geListEmoji() {
        return new SingleFromCallable<>(new RoomLoaderCallable(this, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private List<EmojiRoom> getEmojisRealm() {
        // Cleared before the read on the I/O thread, so one reload answers the request even if the
        // read then fails.
        Hawk.put("HAWK_CHANGE_PREMIUM_EMOJI", false);
        return RepositoryProvider.getEntryPoint().getEmojiRepository().getEmojiRoom();
    }

    public SymbolViewKeyBoard(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
