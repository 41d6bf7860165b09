/*
 * Shows a small popup window of emoji candidates above a key and places it inside the keyboard's
 * width. The chosen emoji goes to the listener, then the popup closes. The popupWindow and
 * popupKeyCandidatesView fields hold the popup currently shown. dismissPopup closes it and clears
 * both fields, and each call to layoutAndShowPopupWindowEmoji builds them anew. With no listener
 * set, picking an emoji only closes the popup.
 */
package com.android.inputmethod.keyboard.popupKeyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.telrotro.fonts.data.model.KeyEmoji;
import com.telrotro.fonts.interfaces.ListenerClickInsertEmoji;
import com.telrotro.fonts.util.Utils;

public class PopupKeyController {
    public PopupKeyCandidatesView popupKeyCandidatesView;
    public PopupWindow popupWindow;
    private final Context context;

    private ListenerClickInsertEmoji listenerClickInsertEmoji;

    public PopupKeyController(Context context) {
        this.context = context;
    }


    private PopupKeyCandidatesView getPopUpView() {
        PopupKeyCandidatesView popupKeyCandidatesView = new PopupKeyCandidatesView(context);
        popupKeyCandidatesView.setBackgroundColor(Color.TRANSPARENT);
        popupKeyCandidatesView.setTextColor(Color.BLACK);
        return popupKeyCandidatesView;
    }

    /**
     * Wraps the character in a KeyEmoji whose position is the key index passed to
     * layoutAndShowPopupWindowEmoji. The popup is dismissed whether or not a listener exists.
     */
    private void handleEmojiSelected(int position, String character) {
        KeyEmoji keyEmoji = new KeyEmoji(character, 0, position);
        if (listenerClickInsertEmoji != null) {
            listenerClickInsertEmoji.clickInsertEmoji(keyEmoji);
        }
        dismissPopup();
    }

    /**
     * Can be called when nothing is shown: the dismiss is skipped and the fields are nulled again.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        this.popupKeyCandidatesView = null;
        this.popupWindow = null;
    }

    public void layoutAndShowPopupWindowEmoji(TextView view, int centerXThumb, String keyBoardView, int keyIndex) {
        popupKeyCandidatesView = getPopUpView();
        popupKeyCandidatesView.initData(keyBoardView);
        popupKeyCandidatesView.setClickMoreEmoji(character -> {
            handleEmojiSelected(keyIndex, character);
        });
        popupWindow = new PopupWindow(
                popupKeyCandidatesView,
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        // Clipping is off so the popup may sit partly outside the window, as the vertical offsets
        // below can require.
        popupWindow.setClippingEnabled(false);
        final int[] locationViewTemp = new int[2];
        view.getLocationInWindow(locationViewTemp);
        // Measured with UNSPECIFIED before showing so the natural width and height are known for
        // placement.
        final int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        popupKeyCandidatesView.measure(spec, spec);
        final int popupWidth = popupKeyCandidatesView.getMeasuredWidth();
        final int deviceMargins = view.getHeight() / 4;
        // Offsets by half of one child's width: centerXThumb 300, popupWidth 400 and 4 children
        // give 300 - 400/4/2 = 250.
        int popX = (centerXThumb - popupWidth / popupKeyCandidatesView.getChildCount() / 2);
        int widthKb;
        // Uses the keyboard view's width once it has been laid out, otherwise the screen width.
        if (KeyboardSwitcher.getInstance().getMainKeyboardView().getWidth() > 0) {
            widthKb = KeyboardSwitcher.getInstance().getMainKeyboardView().getWidth();
        } else {
            widthKb = Utils.getScreenWidth(context);
        }
        // Keep the popup inside the keyboard's horizontal bounds
        if (popX < 0) {
            popX = 0;
        } else if (popX + popupWidth > widthKb) {
            // For example widthKb 1080, popupWidth 400 and popX 800 become 680. A popup wider than
            // widthKb ends up with a negative popX.
            popX = widthKb - popupWidth;
        }

        int popY;
        // Portrait when width is less than height. The popup's bottom is aligned with the key's
        // top, then lowered by deviceMargins / 2, which is one eighth of the key height: a 160 px
        // key gives 40 and a shift of 20.
        if (context.getResources().getDisplayMetrics().widthPixels < context.getResources().getDisplayMetrics().heightPixels) {
            popY = locationViewTemp[1] - popupKeyCandidatesView.getMeasuredHeight() + deviceMargins / 2;
        } else {
            // In landscape, when getSizeItemPopup is at least countItemEmoji, the popup drops by
            // seven quarters of the key height (40 * 7 = 280 for a 160 px key).
            if (popupKeyCandidatesView.getSizeItemPopup() >= popupKeyCandidatesView.countItemEmoji) {

                popY = locationViewTemp[1] - popupKeyCandidatesView.getMeasuredHeight() + (deviceMargins * 7);
            } else {
                popY = locationViewTemp[1] - popupKeyCandidatesView.getMeasuredHeight() + deviceMargins / 2;
            }
        }
        // Outside touches plus a background drawable let taps outside the popup reach the
        // interceptor as ACTION_OUTSIDE.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both branches return false, so the touch is never consumed; an outside tap just
                // closes the popup.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismissPopup();
                    return false;
                }
                return false;
            }
        });
        // With NO_GRAVITY, popX and popY are used as window coordinates.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, popX, popY);
    }

    public void setListenerClickInsertEmoji(ListenerClickInsertEmoji listenerClickInsertEmoji) {
        this.listenerClickInsertEmoji = listenerClickInsertEmoji;
    }
}
