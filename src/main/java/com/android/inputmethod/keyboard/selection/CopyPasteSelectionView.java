/*
 * A keyboard panel that lets the user move the cursor, extend a selection, select all, cut, copy,
 * paste and delete in the editor behind a RichInputConnection. Arrow presses go through a
 * handler-driven repeat runnable, the other buttons through one touch dispatcher that acts on
 * release, and the delete key through a nested listener that feeds a KeyboardActionListener with
 * timed repeats. Selection mode is tracked by isSelect together with a locally kept anchor and
 * cursor. Horizontal moves compute the new range with static grapheme-aware helpers and apply it
 * with setSelection, falling back to shifted D-pad key events. setRichInputConnection must be
 * called before buttons are used, and a countdown timer restarted while visible keeps the Copy and
 * Select all/Cut labels in step with the editor's selection.
 */
package com.android.inputmethod.keyboard.selection;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.latinh.LatinIME;
import com.android.inputmethod.latinh.RichInputConnection;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.evenbus.MessageEvent;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class CopyPasteSelectionView extends RelativeLayout {
    /**
     * Length of one run of the label-refresh timer; onFinish restarts it while the view is
     * visible, so polling continues past this span.
     */
    private static final long MAX_REPEAT_COUNT_TIME = TimeUnit.SECONDS.toMillis(30);
    /**
     * Static and read from resources in init, so every instance shares the values loaded by the
     * most recently constructed view.
     */
    private static long mKeyRepeatStartTimeout;
    private static long mKeyRepeatInterval;
    /**
     * Direction codes used only by checkWhenClick to choose which edge of the text to test.
     */
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private static final int UP = 2;
    private static final int DOWN = 3;
    private ImageView imgLeft, imgRight, imgUp, imgDown, imgBack, imgDelete;
    private ImageView imgHome, imgEnd;
    private TextView tvSelect;
    private TextView tvSelectAll;
    private TextView tvCopy;
    private TextView tvPaste;
    /**
     * Arrow view currently held down; action() reads it, and null means a repeat step does
     * nothing.
     */
    private View viewTouch = null;
    /**
     * Set once the repeat runnable has fired; ACTION_UP reads it to skip the extra single step,
     * because a held press has already moved the cursor.
     */
    private boolean isRepeat = false;
    /**
     * Whether selection mode is on. Select and select-all toggle it; delete, cut, hide and
     * disableSelect clear it.
     */
    private boolean isSelect;
    private Handler handler;
    private LatinIME latinIME;
    private RichInputConnection richInputConnection;

    /**
     * Fixed end and moving end of the selection as tracked here, in UTF-16 offsets, with -1
     * meaning unknown. The static move helpers re-derive both from the editor when they are out of
     * range or disagree with a collapsed editor selection.
     */
    private int selectionAnchor = -1;
    private int selectionCursor = -1;

    private int colorDown;
    private int colorUp;
    /**
     * Localised strings loaded by setUpTextLanguage; they stay empty until findViews runs it.
     */
    private String textCut = "";
    private String textSelectAll = "";
    private String textCopied = "";
    private String readExternalDictionaryError = "";
    private String textNoData = "";

    public CopyPasteSelectionView(Context context) {
        super(context);
        init();
    }

    public CopyPasteSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CopyPasteSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each constructor ends here. The delete listener must exist before findViews, which attaches
     * it to the delete key; the repeat timings must be loaded before the timer is built with the
     * interval as its tick.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_edit_selection, this, true);
        deleteKeyOnTouchListener = new CopyPasteSelectionView.DeleteKeyOnTouchListener(getContext(), this);
        handler = new Handler();
        findViews();
        mKeyRepeatStartTimeout = getResources().getInteger(R.integer.config_key_repeat_start_timeout);
        mKeyRepeatInterval = getResources().getInteger(R.integer.config_key_repeat_interval);
        colorDown = getContext().getResources().getColor(R.color.black_50);
        colorUp = getContext().getResources().getColor(R.color.black_30);
        // Ticks every repeat interval for 30 s. onTick ignores ticks until the start timeout has
        // elapsed: if that timeout were 400 ms, a tick at 29,800 ms remaining (200 ms elapsed) is
        // skipped, and one at 29,500 ms remaining runs checkSelection.
        timer = new CountDownTimer(MAX_REPEAT_COUNT_TIME, mKeyRepeatInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (MAX_REPEAT_COUNT_TIME - millisUntilFinished < mKeyRepeatStartTimeout) {
                    return;
                }
                checkSelection();
            }

            @Override
            public void onFinish() {
                checkSelection();
                // Restarts only while visible, so a hidden panel stops polling; hideEditSelection
                // also cancels the timer directly.
                if (getVisibility() == View.VISIBLE) {
                    timer.start();
                }
            }
        };

        // Consumes every touch on the panel background so it never reaches views underneath.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Performs one move step, then reposts itself every 50 ms. It is first posted 200 ms after
     * ACTION_DOWN, so a hold longer than 200 ms moves about 20 steps per second until it is
     * removed.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            action();
            handler.postDelayed(this, 50);
            isRepeat = true;
        }
    };

    /**
     * Maps the held arrow view to its move; any other view, or null, does nothing.
     */
    private void action() {
        if (viewTouch != null) {
            if (viewTouch == imgLeft) {
                clickLeft();
            } else if (viewTouch == imgRight) {
                clickRight();
            } else if (viewTouch == imgUp) {
                clickUp();
            } else if (viewTouch == imgDown) {
                clickDown();
            }
        }
    }

    /**
     * Select uses the click listener; Back, Home, End, Select all, Copy and Paste use the release
     * dispatcher; the arrows use the repeat listener. The text views must be found before
     * setUpTextLanguage sets their labels.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void findViews() {
        imgBack = findViewById(R.id.imgBack);
        imgLeft = findViewById(R.id.imgLeft);
        imgUp = findViewById(R.id.img_up);
        tvSelect = findViewById(R.id.tv_select);
        imgDown = findViewById(R.id.img_down);
        imgRight = findViewById(R.id.img_right);
        imgHome = findViewById(R.id.img_home);
        imgEnd = findViewById(R.id.img_end);
        tvSelectAll = findViewById(R.id.tv_select_all);
        tvCopy = findViewById(R.id.tv_copy);
        tvPaste = findViewById(R.id.tv_paste);
        imgDelete = findViewById(R.id.img_delete);

        imgBack.setOnTouchListener(touchListener);
        tvSelect.setOnClickListener(onClickListener);
        imgHome.setOnTouchListener(touchListener);
        imgEnd.setOnTouchListener(touchListener);
        tvSelectAll.setOnTouchListener(touchListener);
        tvCopy.setOnTouchListener(touchListener);
        tvPaste.setOnTouchListener(touchListener);
        imgDelete.setOnTouchListener(deleteKeyOnTouchListener);

        imgLeft.setOnTouchListener(onTouchListener);
        imgRight.setOnTouchListener(onTouchListener);
        imgUp.setOnTouchListener(onTouchListener);
        imgDown.setOnTouchListener(onTouchListener);
        setUpTextLanguage();
    }

    /**
     * Press-and-hold handler for the four arrow views; it returns true for every action so it
     * keeps receiving the gesture.
     */
    private final OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    viewTouch = v;
                    v.setBackgroundColor(colorDown);
                    // The 200 ms delay separates a tap from a hold: lifting sooner removes the
                    // runnable before it runs, leaving the tap to ACTION_UP.
                    handler.postDelayed(runnable, 200);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float x = event.getX();
                    float y = event.getY();
                    // Dragging outside the view stops repeating and clears viewTouch. The pressed
                    // colour stays until UP, and that UP's action() then finds no view and moves
                    // nothing.
                    if ((x < 0) || (v.getWidth() < x) || (y < 0) || (v.getHeight() < y)) {
                        handler.removeCallbacks(runnable);
                        isRepeat = false;
                        viewTouch = null;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    handler.removeCallbacks(runnable);
                    v.setBackgroundColor(colorUp);
                    // A tap that never repeated gets exactly one step, and only when the editor
                    // reports extracted text; connection failures are logged and ignored.
                    if (!isRepeat) {
                        try {
                            if (richInputConnection != null && richInputConnection.getExtractedText() != null) {
                                if (richInputConnection.getExtractedText().text != null) {
                                    action();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    viewTouch = null;
                    isRepeat = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    handler.removeCallbacks(runnable);
                    v.setBackgroundColor(colorUp);
                    viewTouch = null;
                    isRepeat = false;
                    break;
            }
            return true;
        }
    };

    /**
     * Acts on release wherever the finger lifts, since ACTION_MOVE is not handled here. Back gets
     * no pressed colour and hides the panel.
     */
    private final View.OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (v != imgBack) {
                        v.setBackgroundColor(colorDown);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (v == imgBack) {
                        hideEditSelection();
                    } else if (v == tvSelect) {
                        clickSelect();
                    } else if (v == imgHome) {
                        setCursorStart();
                    } else if (v == imgEnd) {
                        setCursorEnd();
                    } else if (v == tvSelectAll) {
                        // The same button selects all when nothing is selected and cuts when
                        // something is; checkSelection swaps its label to match.
                        if (!hasSelection()) {
                            selectAll();
                        } else {
                            copyToClipboard(true);
                        }
                    } else if (v == tvCopy) {
                        copyToClipboard(false);
                    } else if (v == tvPaste) {
                        pasteFromClipboard();
                    }
                    if (v != imgBack) {
                        v.setBackgroundColor(colorUp);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (v != imgBack) {
                        v.setBackgroundColor(colorUp);
                    }
                    break;
            }
            return true;
        }
    };

    /**
     * Dispatches clicks by view identity with the same actions as the release dispatcher;
     * findViews attaches it to the Select label.
     */
    private final View.OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == imgBack) {
                hideEditSelection();
            } else if (v == tvSelect) {
                clickSelect();
            } else if (v == imgHome) {
                setCursorStart();
            } else if (v == imgEnd) {
                setCursorEnd();
            } else if (v == tvSelectAll) {
                if (!hasSelection()) {
                    selectAll();
                } else {
                    copyToClipboard(true);
                }
            } else if (v == tvCopy) {
                copyToClipboard(false);
            } else if (v == tvPaste) {
                pasteFromClipboard();
            }
        }
    };

    /**
     * Any non-null selected text enables Copy and relabels Select all as Cut. It runs from the
     * timer and after each tracked selection change.
     */
    private void checkSelection() {
        if (hasSelection()) {
            tvCopy.setEnabled(true);
            tvCopy.setTextColor(Color.WHITE);
            tvSelectAll.setText(textCut);
        } else {
            tvCopy.setEnabled(false);
            tvCopy.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextSelectionDisable));
            tvSelectAll.setText(textSelectAll);
        }
    }

    /**
     * Selects the whole text. If selection mode is off and the text is non-empty, clickSelectAll
     * turns it on so later arrow moves extend from this range. Connection failures are logged.
     */
    private void selectAll() {
        try {
            if (richInputConnection != null
                    && richInputConnection.getExtractedText() != null) {
                ExtractedText extractedText = richInputConnection.getExtractedText();
                if (extractedText != null) {
                    CharSequence text = extractedText.text;
                    if (text != null) {
                        int length = text.length();
                        richInputConnection.setSelection(0, length);
                        if (!isSelect && length > 0) {
                            clickSelectAll();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Result of a horizontal move: anchor and cursor as moved, plus start and end ordered so that
     * start <= end for setSelection.
     */
    public static final class HorizontalSelectionState {
        final int anchor;
        final int cursor;
        final int start;
        final int end;

        public HorizontalSelectionState(int anchor, int cursor, int start, int end) {
            this.anchor = anchor;
            this.cursor = cursor;
            this.start = start;
            this.end = end;
        }
    }

    /**
     * Moves the cursor end by grapheme clusters while keeping the anchor. Example with text "abc",
     * stored (-1,-1), editor selection (1,1), direction +1: the anchor is out of range, so anchor
     * = cursor = 1, the cursor moves to 2, and the result is (1,2,1,2). Two further -1 moves give
     * (1,1,1,1) and then (1,0,0,1).
     */
    public static HorizontalSelectionState moveHorizontalSelection(int anchor, int cursor,
            int selectionStart, int selectionEnd, CharSequence text, int direction) {
        int length = text == null ? 0 : text.length();
        selectionStart = clampSelection(selectionStart, length);
        selectionEnd = clampSelection(selectionEnd, length);
        int selectionCursor = clampSelection(selectionEnd, length);
        // Stored ends are discarded when either is outside 0..length, or when the editor shows a
        // collapsed selection somewhere else (for example after the user tapped in the field);
        // both then restart at the editor's selection end.
        if (anchor < 0 || anchor > length || cursor < 0 || cursor > length
                || (selectionStart == selectionEnd) && (anchor != selectionCursor || cursor != selectionCursor)) {
            anchor = selectionCursor;
            cursor = anchor;
        }
        int nextCursor = moveCursorByGraphemeBoundary(text, cursor, direction);
        return new HorizontalSelectionState(anchor, nextCursor, Math.min(anchor, nextCursor),
                Math.max(anchor, nextCursor));
    }

    /**
     * Variant that steps in UTF-16 code units over a known length; a negative length counts as 0.
     */
    public static HorizontalSelectionState moveHorizontalSelection(int anchor, int cursor,
            int selectionStart, int selectionEnd, int textLength, int direction) {
        return moveHorizontalSelectionByCodeUnit(
                anchor, cursor, selectionStart, selectionEnd, Math.max(0, textLength), direction);
    }

    /**
     * Moves only the cursor end to a target offset clamped to the text: 0 reaches the start and
     * Integer.MAX_VALUE the end. Example: length 5, anchor 2, target MAX_VALUE gives (2,5,2,5).
     * The anchor follows the same reset rule as the grapheme variant.
     */
    public static HorizontalSelectionState moveHorizontalSelectionToBoundary(int anchor, int cursor,
            int selectionStart, int selectionEnd, CharSequence text, int target) {
        int length = text == null ? 0 : text.length();
        selectionStart = clampSelection(selectionStart, length);
        selectionEnd = clampSelection(selectionEnd, length);
        int selectionCursor = clampSelection(selectionEnd, length);
        if (anchor < 0 || anchor > length || cursor < 0 || cursor > length
                || (selectionStart == selectionEnd) && (anchor != selectionCursor || cursor != selectionCursor)) {
            anchor = selectionCursor;
        }
        int nextCursor = clampSelection(target, length);
        return new HorizontalSelectionState(anchor, nextCursor, Math.min(anchor, nextCursor),
                Math.max(anchor, nextCursor));
    }

    /**
     * Adds the direction directly: anchor 2, cursor 2, length 3, direction 5 gives cursor min(7,3)
     * = 3 and result (2,3,2,3).
     */
    private static HorizontalSelectionState moveHorizontalSelectionByCodeUnit(int anchor, int cursor,
            int selectionStart, int selectionEnd, int length, int direction) {
        selectionStart = clampSelection(selectionStart, length);
        selectionEnd = clampSelection(selectionEnd, length);
        int selectionCursor = clampSelection(selectionEnd, length);
        if (anchor < 0 || anchor > length || cursor < 0 || cursor > length
                || (selectionStart == selectionEnd) && (anchor != selectionCursor || cursor != selectionCursor)) {
            anchor = selectionCursor;
            cursor = anchor;
        }
        int nextCursor = clampSelection(cursor + direction, length);
        return new HorizontalSelectionState(anchor, nextCursor, Math.min(anchor, nextCursor),
                Math.max(anchor, nextCursor));
    }

    /**
     * Takes |direction| boundary steps, forward when positive and backward when negative.
     * Direction 0 returns the cursor clamped to the text, and null text yields 0.
     */
    public static int moveCursorByGraphemeBoundary(CharSequence text, int cursor, int direction) {
        int length = text == null ? 0 : text.length();
        int next = clampSelection(cursor, length);
        for (int step = 0, steps = Math.abs(direction); step < steps; step++) {
            if (direction > 0) {
                next = nextGraphemeBoundary(text, next);
            } else if (direction < 0) {
                next = previousGraphemeBoundary(text, next);
            }
        }
        return next;
    }

    /**
     * Pins a value into 0..length, e.g. clamp(-1,3) = 0 and clamp(7,3) = 3; a negative length
     * yields 0.
     */
    public static int clampSelection(int value, int length) {
        return Math.max(0, Math.min(value, length));
    }

    private static int nextGraphemeBoundary(CharSequence text, int cursor) {
        int length = text == null ? 0 : text.length();
        int current = clampSelection(cursor, length);
        if (current >= length) {
            return length;
        }
        // A cursor between the halves of a surrogate pair is moved back to the pair's start, so
        // codePointAt reads the whole code point.
        current = moveToCodePointStart(text, current);
        int firstCodePoint = Character.codePointAt(text, current);
        int next = nextCodePointEnd(text, current);
        // CR followed by LF is one unit; it returns straight after the LF without consuming
        // extenders.
        if (firstCodePoint == '\r'
                && next < length
                && Character.codePointAt(text, next) == '\n') {
            return nextCodePointEnd(text, next);
        }
        next = consumeGraphemeExtenders(text, next);
        // Joins one pair of regional indicators per call. Each indicator is two UTF-16 units, so
        // four indicators in a row (8 units) give boundaries at 4 and 8.
        if (isRegionalIndicator(firstCodePoint)
                && next < length
                && isRegionalIndicator(Character.codePointAt(text, next))) {
            next = nextCodePointEnd(text, next);
        }
        // Each ZWJ pulls in the next code point and its extenders, and the loop continues for
        // longer chains. A ZWJ at the very end returns the text length.
        while (next < length && Character.codePointAt(text, next) == 0x200D) {
            next = nextCodePointEnd(text, next);
            if (next >= length) {
                return next;
            }
            next = consumeGraphemeExtenders(text, nextCodePointEnd(text, next));
        }
        return next;
    }

    private static int previousGraphemeBoundary(CharSequence text, int cursor) {
        int length = text == null ? 0 : text.length();
        int current = clampSelection(cursor, length);
        if (current <= 0) {
            return 0;
        }
        // A cursor inside a surrogate pair targets the pair's end. For "a" plus one supplementary
        // character (3 units), cursor 2 targets 3 and returns 1, the start of the pair.
        int target = moveToCodePointEnd(text, current);
        int boundary = 0;
        while (boundary < target) {
            int next = nextGraphemeBoundary(text, boundary);
            if (next <= boundary || next >= target) {
                break;
            }
            boundary = next;
        }
        return boundary;
    }

    /**
     * Returns offset - 1 only when offset splits a high/low surrogate pair; otherwise returns the
     * offset unchanged.
     */
    private static int moveToCodePointStart(CharSequence text, int offset) {
        if (offset > 0
                && offset < text.length()
                && Character.isHighSurrogate(text.charAt(offset - 1))
                && Character.isLowSurrogate(text.charAt(offset))) {
            return offset - 1;
        }
        return offset;
    }

    /**
     * Mirror of moveToCodePointStart, returning offset + 1 when the offset splits a surrogate
     * pair.
     */
    private static int moveToCodePointEnd(CharSequence text, int offset) {
        if (offset > 0
                && offset < text.length()
                && Character.isHighSurrogate(text.charAt(offset - 1))
                && Character.isLowSurrogate(text.charAt(offset))) {
            return offset + 1;
        }
        return offset;
    }

    /**
     * Steps over one code point: two units for a supplementary character, one for anything else,
     * including an unpaired surrogate.
     */
    private static int nextCodePointEnd(CharSequence text, int offset) {
        return offset + Character.charCount(Character.codePointAt(text, offset));
    }

    /**
     * Advances past a run of extenders and stops at the first non-extender or at the end.
     */
    private static int consumeGraphemeExtenders(CharSequence text, int offset) {
        int length = text.length();
        while (offset < length && isGraphemeExtender(Character.codePointAt(text, offset))) {
            offset = nextCodePointEnd(text, offset);
        }
        return offset;
    }

    private static boolean isRegionalIndicator(int codePoint) {
        return codePoint >= 0x1F1E6 && codePoint <= 0x1F1FF;
    }

    /**
     * Counts as extenders: the three Unicode mark categories, variation selectors, emoji skin-tone
     * modifiers and tag characters.
     */
    private static boolean isGraphemeExtender(int codePoint) {
        int type = Character.getType(codePoint);
        return type == Character.NON_SPACING_MARK
                || type == Character.COMBINING_SPACING_MARK
                || type == Character.ENCLOSING_MARK
                || isVariationSelector(codePoint)
                || isEmojiModifier(codePoint)
                || isEmojiTag(codePoint);
    }

    private static boolean isVariationSelector(int codePoint) {
        return (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || (codePoint >= 0xE0100 && codePoint <= 0xE01EF);
    }

    private static boolean isEmojiModifier(int codePoint) {
        return codePoint >= 0x1F3FB && codePoint <= 0x1F3FF;
    }

    private static boolean isEmojiTag(int codePoint) {
        return codePoint >= 0xE0020 && codePoint <= 0xE007F;
    }

    /**
     * In selection mode it tries the tracked extension and sends shift+left only when that reports
     * failure. Otherwise it sends plain left unless checkWhenClick finds the cursor already at 0.
     */
    private void clickLeft() {
        Timber.d("DEV clickLeft++++++++++++ " + isSelect);
        if (isSelect) {
            if (!extendHorizontalSelection(-1)) {
                sendDpadKey(KeyEvent.KEYCODE_DPAD_LEFT, true);
            }
        } else {
            if (checkWhenClick(LEFT)) {
                sendDpadKey(KeyEvent.KEYCODE_DPAD_LEFT, false);
            }
        }
    }

    /**
     * Toggles selection mode. Turning it on records anchor 0 and cursor at the text length to
     * match selectAll, sends a key-down of keycode 59 and highlights the button. Turning it off
     * sends the matching key-up and collapses at the expected selection end.
     */
    private void clickSelectAll() {
        isSelect = !isSelect;
        if (isSelect) {
            int textLength = 0;
            ExtractedText extractedText = richInputConnection.getExtractedText();
            if (extractedText != null && extractedText.text != null) {
                textLength = extractedText.text.length();
            }
            selectionAnchor = 0;
            selectionCursor = textLength;
            richInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 59));
            tvSelectAll.setBackgroundColor(colorDown);
        } else {
            resetSelectionAnchor();
            tvSelectAll.setBackgroundColor(colorUp);
            richInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 59));
            int cursor = richInputConnection.getExpectedSelectionEnd();
            richInputConnection.setSelection(cursor, cursor);
        }
    }

    /**
     * Mirror of clickLeft, using shift+right or an end-of-text check.
     */
    private void clickRight() {
        if (isSelect) {
            if (!extendHorizontalSelection(1)) {
                sendDpadKey(KeyEvent.KEYCODE_DPAD_RIGHT, true);
            }
        } else {
            if (checkWhenClick(RIGHT)) {
                sendDpadKey(KeyEvent.KEYCODE_DPAD_RIGHT, false);
            }
        }
    }

    /**
     * Up and down have no tracked path: in selection mode they send a shifted D-pad key and leave
     * selectionAnchor and selectionCursor unchanged.
     */
    private void clickUp() {
        if (isSelect) {
            sendDpadKey(KeyEvent.KEYCODE_DPAD_UP, true);
        } else {
            if (checkWhenClick(UP)) {
                sendDpadKey(KeyEvent.KEYCODE_DPAD_UP, false);
            }
        }
    }

    private void clickDown() {
        if (isSelect) {
            sendDpadKey(KeyEvent.KEYCODE_DPAD_DOWN, true);
        } else {
            if (checkWhenClick(DOWN)) {
                sendDpadKey(KeyEvent.KEYCODE_DPAD_DOWN, false);
            }
        }
    }

    /**
     * Sends a soft-keyboard D-pad key press and release, optionally with Shift held.
     */
    private void sendDpadKey(int keyCode, boolean withShift) {
        // Down and up share one timestamp, and changeAction copies every other field of the down
        // event into the up event.
        long eventTime = SystemClock.uptimeMillis();
        // metaState 1 = shift on, deviceId -1 = virtual keyboard, flags 6 = soft keyboard | keep touch mode,
        // source 257 = keyboard
        KeyEvent downEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, keyCode, 0,
                withShift ? 1 : 0, -1, 0, 6, 257);
        KeyEvent upEvent = KeyEvent.changeAction(downEvent, KeyEvent.ACTION_UP);
        richInputConnection.sendKeyEvent(downEvent);
        richInputConnection.sendKeyEvent(upEvent);
    }

    /**
     * In selection mode it moves the selection's cursor end to 0 in one call; otherwise, or if
     * that fails, it falls back to repeated left presses.
     */
    private void setCursorStart() {
        if (isSelect && extendHorizontalSelectionToBoundaryStart()) {
            return;
        }
        setCursorStartByDpad();
    }

    /**
     * Calls clickLeft from the expected start down to -2. For example, a start of 4 gives 7 calls.
     * Exceptions are swallowed.
     */
    private void setCursorStartByDpad() {
        try {
            int cursor = richInputConnection.getExpectedSelectionStart();
            for (int j = cursor; j > -3; j--) {
                clickLeft();
            }
        } catch (Exception e) {
        }
    }

    /**
     * End counterpart of setCursorStart, targeting the text length.
     */
    private void setCursorEnd() {
        if (isSelect && extendHorizontalSelectionToBoundaryEnd()) {
            return;
        }
        setCursorEndByDpad();
    }

    /**
     * Calls clickRight from the expected end up to length + 2. For example, end 4 and length 10
     * give 9 calls.
     */
    private void setCursorEndByDpad() {
        try {
            ExtractedText extractedText = richInputConnection.getExtractedText();
            if (extractedText != null && extractedText.text != null) {
                int cursor = richInputConnection.getExpectedSelectionEnd();
                int textLength = extractedText.text.length();
                for (int j = cursor; j < textLength + 3; j++) {
                    clickRight();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Requires a connected input. Turning the mode on captures the anchor from the editor and
     * sends the key-down only if there is text. Turning it off sends the key-up and collapses the
     * selection.
     */
    private void clickSelect() {
        if (richInputConnection == null || !richInputConnection.isConnected()) {
            return;
        }
        isSelect = !isSelect;
        ExtractedText extractedText = richInputConnection.getExtractedText();
        if (isSelect) {
            resetSelectionAnchorFromEditor();
            if (extractedText != null && extractedText.text != null && extractedText.text.length() > 0) {
                richInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 59));
            }
            tvSelect.setBackgroundColor(colorDown);
        } else {
            resetSelectionAnchor();
            tvSelect.setBackgroundColor(colorUp);
            richInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 59));
            // The extracted text was read before the key-up, so the collapse point is the
            // selection end from before leaving the mode; the expected end is used only when no
            // extracted text came back.
            int end = richInputConnection.getExpectedSelectionEnd();
            try {
                if (extractedText != null) {
                    end = extractedText.selectionEnd;
                }
            } catch (NullPointerException e) {
            }
            richInputConnection.setSelection(end, end);
        }
    }

    private void resetSelectionAnchor() {
        selectionAnchor = -1;
        selectionCursor = -1;
    }

    /**
     * Collapses both tracked ends to the editor's selection end, clamped to the text. Any failure
     * leaves them at -1, so the next move re-derives them.
     */
    private void resetSelectionAnchorFromEditor() {
        try {
            if (richInputConnection == null || !richInputConnection.isConnected()) {
                resetSelectionAnchor();
                return;
            }
            ExtractedText extractedText = richInputConnection.getExtractedText();
            if (extractedText == null || extractedText.text == null) {
                resetSelectionAnchor();
                return;
            }
            int textLength = extractedText.text.length();
            int cursor = clampSelection(extractedText.selectionEnd, textLength);
            selectionAnchor = cursor;
            selectionCursor = cursor;
        } catch (Exception e) {
            resetSelectionAnchor();
        }
    }

    /**
     * Returns true whenever the move was handled, including a move blocked at an edge, so callers
     * send no shifted key. It returns false only without a connection or text, or when an
     * exception is thrown.
     */
    private boolean extendHorizontalSelection(int direction) {
        try {
            if (richInputConnection == null || !richInputConnection.isConnected()) {
                return false;
            }
            ExtractedText extractedText = richInputConnection.getExtractedText();
            if (extractedText == null || extractedText.text == null) {
                return false;
            }
            HorizontalSelectionState state = moveHorizontalSelection(
                    selectionAnchor, selectionCursor,
                    extractedText.selectionStart, extractedText.selectionEnd,
                    extractedText.text, direction);
            // A move blocked at an edge changes nothing, so the editor is not touched.
            if (state.cursor == selectionCursor && state.anchor == selectionAnchor) {
                return true;
            }
            selectionAnchor = state.anchor;
            selectionCursor = state.cursor;
            richInputConnection.setSelection(state.start, state.end);
            checkSelection();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean extendHorizontalSelectionToBoundaryStart() {
        return extendHorizontalSelectionToBoundary(0);
    }

    private boolean extendHorizontalSelectionToBoundaryEnd() {
        return extendHorizontalSelectionToBoundary(Integer.MAX_VALUE);
    }

    /**
     * Shared by the Home and End paths with target 0 or Integer.MAX_VALUE; it applies the new
     * range and refreshes the labels.
     */
    private boolean extendHorizontalSelectionToBoundary(int target) {
        try {
            if (richInputConnection == null || !richInputConnection.isConnected()) {
                return false;
            }
            ExtractedText extractedText = richInputConnection.getExtractedText();
            if (extractedText == null || extractedText.text == null) {
                return false;
            }
            HorizontalSelectionState state = moveHorizontalSelectionToBoundary(
                    selectionAnchor, selectionCursor,
                    extractedText.selectionStart, extractedText.selectionEnd,
                    extractedText.text, target);
            selectionAnchor = state.anchor;
            selectionCursor = state.cursor;
            richInputConnection.setSelection(state.start, state.end);
            checkSelection();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies the selected text as plain text. A null selection or missing clipboard shows the
     * error toast. A cut copies first, then deletes through cutSelectedText without the copied
     * toast.
     */
    private void copyToClipboard(boolean isCut) {
        CharSequence selectedText = richInputConnection.getSelectedText(0);
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (selectedText == null || clipboard == null) {
            latinIME.showToast(readExternalDictionaryError);
            return;
        }
        try {
            ClipData clip = ClipData.newPlainText(
                    getResources().getString(com.jaldeza.trueads.R.string.app_name), selectedText.toString());
            clipboard.setPrimaryClip(clip);
            if (!isCut) {
                latinIME.showToast(textCopied);
            } else {
                cutSelectedText();
            }

        } catch (SecurityException e) {
            latinIME.showToast(readExternalDictionaryError);
        } catch (Exception e) {
            latinIME.showToast(readExternalDictionaryError);
        }
    }

    /**
     * Pastes the first clip item's text. Finishing any composition first keeps setComposingText
     * from replacing text already being composed, and the second finish commits the pasted text.
     */
    private void pasteFromClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            latinIME.showToast(textNoData);
            return;
        }
        try {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip == null || clip.getItemCount() <= 0) {
                latinIME.showToast(textNoData);
                return;
            }
            CharSequence textToPaste = clip.getItemAt(0).getText();
            if (textToPaste == null) {
                latinIME.showToast(textNoData);
                return;
            }

            richInputConnection.finishComposingText();
            richInputConnection.setComposingText(textToPaste, 1);
            richInputConnection.finishComposingText();
            // In selection mode, the anchor is re-captured at the new cursor and the key-down is
            // sent again so selecting continues after the paste.
            if (isSelect) {
                resetSelectionAnchorFromEditor();
                richInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 59));
            }
        } catch (Exception e) {
            latinIME.showToast(readExternalDictionaryError);
        }
    }

    /**
     * Leaves selection mode, then commits an empty string to remove the selected text. Tracked
     * ends, the Select highlight and the labels are reset afterwards.
     */
    private void cutSelectedText() {
        if (richInputConnection == null || !richInputConnection.isConnected()) {
            return;
        }
        richInputConnection.finishComposingText();
        if (isSelect) {
            richInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 59));
            isSelect = false;
        }
        richInputConnection.commitText("", 1);
        richInputConnection.finishComposingText();
        resetSelectionAnchor();
        tvSelect.setBackgroundColor(colorUp);
        checkSelection();

    }

    /**
     * Reloads every label from the application's resources; it runs from findViews and again on
     * the language event.
     */
    private void setUpTextLanguage() {
        textCopied = App.getInstance().getString(R.string.text_copy);
        readExternalDictionaryError = App.getInstance().getString(R.string.read_external_dictionary_error);
        textNoData = App.getInstance().getString(R.string.no_data);
        textCut = App.getInstance().getString(R.string.cut);
        textSelectAll = App.getInstance().getString(R.string.select_all);
        tvSelect.setText(App.getInstance().getString(R.string.select));
        tvSelectAll.setText(textSelectAll);
        tvCopy.setText(App.getInstance().getString(R.string.text_copy));
        tvPaste.setText(App.getInstance().getString(R.string.paste));
    }

    /**
     * Any non-null result counts as a selection, whatever its length.
     */
    private boolean hasSelection() {
        return richInputConnection.getSelectedText(0) != null;
    }

    /**
     * Blocks right and down when the expected end is at or past the text length, and left and up
     * when the expected start is 0. Example with "abc" and the cursor at 3: right returns false.
     * Up and down use the same text-edge test, not line positions.
     */
    private boolean checkWhenClick(int postion) {
        int curPos = richInputConnection.getExpectedSelectionStart();
        int total = richInputConnection.getExpectedSelectionEnd();
        if (postion == RIGHT || postion == DOWN) {
            try {
                if (richInputConnection != null && richInputConnection.getExtractedText() != null) {
                    if (richInputConnection.getExtractedText().text != null &&
                            total >= richInputConnection.getExtractedText().text.length()) {
                        return false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (postion == LEFT || postion == UP) {
            if (curPos == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs on delete press in selection mode. It orders start and end, and for a collapsed range
     * prefers the extracted text's offsets. It reapplies that range, sends the key-up and leaves
     * the mode before the delete press is delivered.
     */
    private void checkWhenDelete() {
        if (isSelect) {
            try {
                int cursorStart;
                int cursorEnd;
                if (richInputConnection.getExpectedSelectionEnd() > richInputConnection.getExpectedSelectionStart()) {
                    cursorStart = richInputConnection.getExpectedSelectionStart();
                    cursorEnd = richInputConnection.getExpectedSelectionEnd();
                } else if (richInputConnection.getExpectedSelectionEnd() < richInputConnection.getExpectedSelectionStart()) {
                    cursorStart = richInputConnection.getExpectedSelectionEnd();
                    cursorEnd = richInputConnection.getExpectedSelectionStart();
                } else {
                    cursorStart = richInputConnection.getExpectedSelectionStart();
                    cursorEnd = richInputConnection.getExpectedSelectionEnd();
                    if (richInputConnection != null && richInputConnection.getExtractedText() != null) {
                        cursorEnd = richInputConnection.getExtractedText().selectionEnd;
                        cursorStart = richInputConnection.getExtractedText().selectionStart;
                    }
                }
                richInputConnection.setSelection(cursorStart, Math.max(cursorEnd, cursorStart));
                richInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 59));
                isSelect = false;
                tvSelect.setBackgroundColor(colorUp);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Refreshes the labels immediately rather than waiting for the first timer tick. When the mode
     * is off, disableSelect also sends the key-up.
     */
    public void showEditSelection() {
        checkSelection();
        setVisibility(View.VISIBLE);
        timer.start();
        if (!isSelect) {
            disableSelect();
        }
    }

    /**
     * Disable select text
     */
    public void disableSelect() {
        // Acts only on a connected input and ignores failures.
        try {
            if (richInputConnection != null && richInputConnection.isConnected()) {
                richInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 59));
                isSelect = false;
                resetSelectionAnchor();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Both are assigned in init; the declaration position has no effect on construction order.
     */
    private DeleteKeyOnTouchListener deleteKeyOnTouchListener;
    private CountDownTimer timer;

    /**
     * The delete listener disables Back while delete is held and re-enables it on release or
     * cancel.
     */
    public void setEnabledImgBack(boolean isEnable) {
        if (imgBack != null) {
            imgBack.setEnabled(isEnable);
        }
    }

    /**
     * Forwarded to the delete listener, which uses EMPTY_LISTENER until this is called.
     */
    public void setKeyboardActionListener(KeyboardActionListener listener) {
        deleteKeyOnTouchListener.setKeyboardActionListener(listener);
    }

    /**
     * Sets the IME and the input connection this view edits.
     */
    public void setRichInputConnection(LatinIME latinIME, RichInputConnection richInputConnection) {
        this.latinIME = latinIME;
        this.richInputConnection = richInputConnection;
    }

    public void setColorHeader(int color) {
        imgBack.setColorFilter(color);
    }

    /**
     * Hides the panel, brings the keyboard back and stops polling. If the mode was on, it sends
     * the key-up and clears the tracked selection and highlight.
     */
    public void hideEditSelection() {
        try {
            setVisibility(GONE);
            if (latinIME != null) {
                latinIME.showKeyboard();
            }
            timer.cancel();
            if (isSelect) {
                if (richInputConnection != null) {
                    richInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 59));
                }
                isSelect = false;
                resetSelectionAnchor();
                tvSelect.setBackgroundColor(colorUp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registration here pairs with unregistration on detach, so events are received only while the
     * view is attached.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        // Events of type 225 reload the localised labels; other types are ignored.
        if (event.getType() == 225) {
            if (getContext() != null) {
                setUpTextLanguage();
            }
        }
    }

    /**
     * Repeat state machine for the delete key. Touch down presses once; after the start timeout
     * the first tick releases that press, and each later tick sends a press and release together,
     * until release, cancel or the 30 s run ends.
     */
    public static class DeleteKeyOnTouchListener implements OnTouchListener {
        private static final int KEY_REPEAT_STATE_INITIALIZED = 0;
        private static final int KEY_REPEAT_STATE_KEY_DOWN = 1;
        private static final int KEY_REPEAT_STATE_KEY_REPEAT = 2;

        private static final long MAX_REPEAT_COUNT_TIME = TimeUnit.SECONDS.toMillis(30);
        /**
         * Static like the outer view's copies and overwritten by each constructor; the getters
         * below return whatever was loaded last.
         */
        private static long mKeyRepeatStartTimeout;
        private static long mKeyRepeatInterval;

        private final CountDownTimer mTimer;
        private KeyboardActionListener mKeyboardActionListener = KeyboardActionListener.EMPTY_LISTENER;
        private int mState = KEY_REPEAT_STATE_INITIALIZED;
        private int mRepeatCount = 0;
        private final CopyPasteSelectionView editSelectrionView;

        public DeleteKeyOnTouchListener(Context context, CopyPasteSelectionView editSelectrionView) {
            this.editSelectrionView = editSelectrionView;
            mKeyRepeatStartTimeout = context.getResources().getInteger(R.integer.config_key_repeat_start_timeout);
            mKeyRepeatInterval = context.getResources().getInteger(R.integer.config_key_repeat_interval);
            // onTick suppresses ticks during the start timeout. onFinish fires one last repeat,
            // and the timer is not restarted, so a single hold repeats for at most 30 s.
            mTimer = new CountDownTimer(MAX_REPEAT_COUNT_TIME, mKeyRepeatInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (MAX_REPEAT_COUNT_TIME - millisUntilFinished < mKeyRepeatStartTimeout) {
                        return;
                    }
                    onKeyRepeat();
                }

                @Override
                public void onFinish() {
                    onKeyRepeat();
                }
            };
        }

        public static long getMaxRepeatCountTime() {
            return MAX_REPEAT_COUNT_TIME;
        }

        public static long getKeyRepeatStartTimeout() {
            return mKeyRepeatStartTimeout;
        }

        public void setKeyboardActionListener(KeyboardActionListener listener) {
            mKeyboardActionListener = listener;
        }

        /**
         * Trace of one hold: down presses with count 0; the first active tick releases and sets
         * count 1, entering REPEAT; the next tick presses with count 1 and releases, giving count
         * 2.
         */
        public void onKeyRepeat() {
            switch (mState) {
                case KEY_REPEAT_STATE_KEY_DOWN:
                    handleKeyUp();
                    mState = KEY_REPEAT_STATE_KEY_REPEAT;
                    break;
                case KEY_REPEAT_STATE_KEY_REPEAT:
                    handleKeyDown();
                    handleKeyUp();
                    break;
            }
        }

        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            // The masked action ignores pointer-index bits, so multi-touch codes still match.
            final int action = event.getActionMasked();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    Timber.d("DEVonTouch ACTION_DOWN");
                    editSelectrionView.setEnabledImgBack(false);
                    editSelectrionView.checkWhenDelete();
                    onTouchDown(v);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    editSelectrionView.setEnabledImgBack(true);
                    Timber.d("DEVonTouch ACTION_UP");
                    onTouchUp(v);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float x = event.getX();
                    float y = event.getY();
                    float touchedWidth = x;
                    float touchedHeight = y;
                    // Leaving the key's bounds cancels the timer and resets the state, so the
                    // later UP sends no release and does not clear the pressed look.
                    if (touchedWidth < 0 || v.getWidth() < touchedWidth || touchedHeight < 0 || v.getHeight() < touchedHeight) {
                        onTouchCanceled(v);
                    }
                    return true;
            }
            // Any other action is left unconsumed.
            return false;
        }

        /**
         * Cancels any earlier run and resets the count, so each hold starts its repeat numbering
         * at 0.
         */
        private void onTouchDown(View v) {
            mTimer.cancel();
            mRepeatCount = 0;
            handleKeyDown();
            // Keep the pressing key the same visual status as the other normal keys.
            v.setPressed(true);
            mState = KEY_REPEAT_STATE_KEY_DOWN;
            mTimer.start();
        }

        /**
         * Sends a release only if repeating never began; in the repeat state every tick has
         * already released its own press.
         */
        private void onTouchUp(View v) {
            mTimer.cancel();
            if (mState == KEY_REPEAT_STATE_KEY_DOWN) {
                handleKeyUp();
            }
            v.setPressed(false);
            mState = KEY_REPEAT_STATE_INITIALIZED;
        }

        private void onTouchCanceled(View v) {
            mTimer.cancel();
            mState = KEY_REPEAT_STATE_INITIALIZED;
        }

        // -5 is the keyboard's delete key code
        private void handleKeyDown() {
            mKeyboardActionListener.onPressKey(-5, mRepeatCount, true);
        }

        /**
         * Each release raises the count, so the next press reports how many releases came before
         * it in this hold.
         */
        private void handleKeyUp() {
            mKeyboardActionListener.onCodeInput(-5, -1, -1, false);
            mKeyboardActionListener.onReleaseKey(-5, false);
            mRepeatCount++;
        }
    }
}
