package com.android.inputmethod.latinh.suggestions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.inputmethod.keyboard.Keyboard;
import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.keyboard.MainKeyboardView;
import com.android.inputmethod.keyboard.MoreKeysPanel;
import com.android.inputmethod.latinh.SuggestedWords.SuggestedWordInfo;

/**
 * The more-suggestions panel: the words of a MoreSuggestions keyboard, shown over the keyboard's
 * window above the strip. The strip hands it its touches (translated); a word key taken picks
 * that suggestion.
 */
public final class MoreSuggestionsView extends MainKeyboardView implements MoreKeysPanel {
    public interface MoreSuggestionsListener {
        void onSuggestionSelected(SuggestedWordInfo wordInfo);

        void onCancelInput();
    }

    private Controller mController;
    private ViewGroup mHost;
    private int mOriginX;
    private int mOriginY;
    private boolean mIsInModalMode;

    public MoreSuggestionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the panel with its bottom centre at x, y of parent; picked words go to listener. */
    public void showMoreKeysPanel(View parent, Controller controller, int x, int y,
            MoreSuggestionsListener listener) {
        showMoreKeysPanel(parent, controller, x, y, new KeyboardActionListener.Adapter() {
            @Override
            public void onCodeInput(int primaryCode, int touchX, int touchY, boolean isKeyRepeat) {
                Keyboard keyboard = getKeyboard();
                if (keyboard instanceof MoreSuggestions
                        && primaryCode < ((MoreSuggestions) keyboard).mSuggestedWords.size()) {
                    listener.onSuggestionSelected(((MoreSuggestions) keyboard).mSuggestedWords.getInfo(primaryCode));
                } else {
                    listener.onCancelInput();
                }
            }
        });
    }

    @Override
    public void showMoreKeysPanel(View parent, Controller controller, int x, int y,
            KeyboardActionListener listener) {
        setKeyboardActionListener(listener);
        mController = controller;
        mIsInModalMode = false;
        View container = getParent() instanceof View ? (View) getParent() : this;
        container.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mHost = (ViewGroup) parent.getRootView();
        int[] parentInWindow = new int[2];
        int[] hostInWindow = new int[2];
        parent.getLocationInWindow(parentInWindow);
        mHost.getLocationInWindow(hostInWindow);
        int width = container.getMeasuredWidth();
        int height = container.getMeasuredHeight();
        int left = parentInWindow[0] - hostInWindow[0] + x - width / 2;
        left = Math.max(0, Math.min(left, mHost.getWidth() - width));
        int top = Math.max(0, parentInWindow[1] - hostInWindow[1] + y - height);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        mHost.addView(container, params);
        // Where the panel's keys start, in the parent's coordinates.
        mOriginX = left + hostInWindow[0] - parentInWindow[0] + container.getPaddingLeft();
        mOriginY = top + hostInWindow[1] - parentInWindow[1] + container.getPaddingTop();
        controller.onShowMoreKeysPanel(this);
    }

    /** x of the parent to x of the panel. */
    public int translateX(int x) {
        return x - mOriginX;
    }

    public int translateY(int y) {
        return y - mOriginY;
    }

    @Override
    public void dismissMoreKeysPanel() {
        if (mHost == null) {
            return;
        }
        mHost.removeView(getParent() instanceof View && getParent() != mHost ? (View) getParent() : this);
        mHost = null;
        mIsInModalMode = false;
        mController.onDismissMoreKeysPanel();
    }

    @Override
    public boolean isShowingInParent() {
        return mHost != null;
    }

    /** The finger lifted near where it opened the panel: the panel stays for a tap of its own. */
    public void setModalMode() {
        mIsInModalMode = true;
    }

    public boolean isInModalMode() {
        return mIsInModalMode;
    }
}
