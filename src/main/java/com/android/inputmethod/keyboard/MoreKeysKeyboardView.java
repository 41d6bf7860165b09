/*
 * Builds a one-row panel from a long-pressed key's more keys and lets the finger that opened it
 * pick one by sliding. The constructor lays the keys out side by side, each as wide and high as
 * the parent key, and fixes the panel's left edge in mOriginX. That one value places the view in
 * showMoreKeysPanel and also maps finger x to a key in onMoveEvent. showMoreKeysPanel must run
 * before onUpEvent, because it stores the listener that the up event sends the key to. A non-null
 * mParent means the panel is on screen.
 */
package com.android.inputmethod.keyboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The more keys of a long-pressed key in one row above it. The finger that opened it stays on the
 * keyboard: sliding picks a key by its x, lifting enters that key and closes the panel.
 */
public final class MoreKeysKeyboardView extends MainKeyboardView implements MoreKeysPanel {
    private final int mOriginX;
    private Controller mController;
    private KeyboardActionListener mListener;
    private ViewGroup mParent;
    private Key mSelectedKey;

    public MoreKeysKeyboardView(Context context, Key parentKey, View keyboardView) {
        super(context, null);
        List<Key> keys = new ArrayList<>();
        String[] moreKeys = parentKey.getMoreKeys();
        int width = parentKey.getWidth();
        int height = parentKey.getHeight();
        // Key i starts at x = i * width, so every key has the same width; onMoveEvent depends on
        // that. An empty more-keys array, or an empty string in it, makes this constructor throw.
        for (int i = 0; i < moreKeys.length; i++) {
            keys.add(new Key(moreKeys[i].codePointAt(0), moreKeys[i], null, i * width, 0, width, height));
        }
        int panelWidth = width * moreKeys.length;
        // Centred over the key, kept inside the keyboard.
        int left = parentKey.getX() + width / 2 - panelWidth / 2;
        // Example: parent x 300, width 60, three keys: panelWidth 180 and left = 300 + 30 - 90 =
        // 240. A key at x 0 gives -60, which is clamped to 0. The upper bound keeps the right edge
        // within keyboardView's width.
        mOriginX = Math.max(0, Math.min(left, keyboardView.getWidth() - panelWidth));
        setKeyboard(new Keyboard(-1, keys, panelWidth, height));
        mSelectedKey = keys.get(0);
    }

    @Override
    public void showMoreKeysPanel(View parent, Controller controller, int x, int y,
            KeyboardActionListener listener) {
        mController = controller;
        mListener = listener;
        mParent = (ViewGroup) parent;
        Keyboard keyboard = getKeyboard();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(keyboard.mOccupiedWidth,
                keyboard.mOccupiedHeight);
        params.leftMargin = mOriginX;
        // The bottom edge sits at y unless the panel would start above the parent's top. For
        // example, y 100 and height 150 give a top margin of 0.
        params.topMargin = Math.max(0, y - keyboard.mOccupiedHeight);
        mParent.addView(this, params);
        controller.onShowMoreKeysPanel(this);
    }

    /** x on the keyboard that opened the panel. */
    public void onMoveEvent(int x) {
        Keyboard keyboard = getKeyboard();
        // Java integer division truncates toward zero. With origin 240 and width 60: x 370 gives
        // 130 / 60 = 2, x 200 gives 0, and x 100 gives -2, which the next line clamps to 0.
        int index = (x - mOriginX) / Math.max(1, keyboard.getSortedKeys().get(0).getWidth());
        index = Math.max(0, Math.min(index, keyboard.getSortedKeys().size() - 1));
        mSelectedKey = keyboard.getSortedKeys().get(index);
    }

    public void onUpEvent(int x) {
        onMoveEvent(x);
        mListener.onCodeInput(mSelectedKey.getCode(), -1, -1, false);
        mListener.onReleaseKey(mSelectedKey.getCode(), false);
        dismissMoreKeysPanel();
    }

    @Override
    public void dismissMoreKeysPanel() {
        // The null check makes repeated dismissals do nothing, so the controller hears only once
        // per show.
        if (mParent != null) {
            mParent.removeView(this);
            mParent = null;
            mController.onDismissMoreKeysPanel();
        }
    }

    @Override
    public boolean isShowingInParent() {
        return mParent != null;
    }
}
