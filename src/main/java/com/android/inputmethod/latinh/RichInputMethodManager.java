/*
 * Singleton holding this keyboard's enabled subtypes, the current one and the switch between them;
 * init must run before the other methods, since they use the stored context and
 * InputMethodManager. The current subtype is cached, but getCurrentSubtype checks it against the
 * enabled list on each call. If it is no longer enabled, it takes the system's current subtype, or
 * else the first enabled one. The enabled list is never empty, so that fallback and the modulo in
 * switchToNextSubtype always have an element.
 */
package com.android.inputmethod.latinh;

import android.content.Context;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.android.inputmethodcommon.InputMethodSettingsImpl;
import com.telrotro.fonts.R;

import java.util.ArrayList;
import java.util.List;

/** This keyboard's subtypes as the system enables them, the current one, and the switch to the next. */
public final class RichInputMethodManager {
    private static final RichInputMethodManager sInstance = new RichInputMethodManager();

    private Context mContext;
    private InputMethodManager mImm;
    private RichInputMethodSubtype mCurrentSubtype;

    private RichInputMethodManager() {
    }

    public static RichInputMethodManager getInstance() {
        return sInstance;
    }

    public static void init(Context context) {
        sInstance.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sInstance.mImm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Clearing the cache makes the next getCurrentSubtype work out the subtype again.
        sInstance.mCurrentSubtype = null;
    }

    public InputMethodManager getInputMethodManager() {
        return mImm;
    }

    public InputMethodInfo getInputMethodInfoOfThisIme() {
        return InputMethodSettingsImpl.getMyImi(mContext, mImm);
    }

    /** The subtypes the user enabled; the first predefined subtype when the system names none. */
    public List<RichInputMethodSubtype> getMyEnabledSubtypes() {
        List<RichInputMethodSubtype> subtypes = new ArrayList<>();
        InputMethodInfo imi = getInputMethodInfoOfThisIme();
        if (imi != null) {
            // Passing true includes subtypes the system selected implicitly.
            for (InputMethodSubtype subtype : mImm.getEnabledInputMethodSubtypeList(imi, true)) {
                subtypes.add(new RichInputMethodSubtype(subtype));
            }
        }
        if (subtypes.isEmpty()) {
            // Field 0 of the first predefined entry becomes the locale, and field 1 becomes the
            // layout set in the extra value.
            String[] predefined = mContext.getResources().getStringArray(R.array.predefined_subtypes)[0].split(":");
            subtypes.add(new RichInputMethodSubtype(new InputMethodSubtype.InputMethodSubtypeBuilder()
                    .setSubtypeLocale(predefined[0]).setSubtypeMode("keyboard")
                    .setSubtypeExtraValue("KeyboardLayoutSet=" + predefined[1]).build()));
        }
        return subtypes;
    }

    public RichInputMethodSubtype getCurrentSubtype() {
        List<RichInputMethodSubtype> enabled = getMyEnabledSubtypes();
        // contains compares with RichInputMethodSubtype.equals, so a subtype the user has since
        // disabled is dropped here.
        if (mCurrentSubtype == null || !enabled.contains(mCurrentSubtype)) {
            InputMethodSubtype systemSubtype = mImm.getCurrentInputMethodSubtype();
            RichInputMethodSubtype current = systemSubtype == null ? null : new RichInputMethodSubtype(systemSubtype);
            mCurrentSubtype = enabled.contains(current) ? current : enabled.get(0);
        }
        return mCurrentSubtype;
    }

    /** The system reports the subtype it made current. */
    public void onSubtypeChanged(InputMethodSubtype subtype) {
        mCurrentSubtype = subtype == null ? null : new RichInputMethodSubtype(subtype);
    }

    /** Moves to the next enabled subtype (after the last, the first) and asks the system to follow. */
    public RichInputMethodSubtype switchToNextSubtype(LatinIME ime) {
        List<RichInputMethodSubtype> enabled = getMyEnabledSubtypes();
        int index = enabled.indexOf(getCurrentSubtype());
        // The current subtype is always in the enabled list, so the index is valid. For example,
        // with 3 enabled subtypes and index 2, (2 + 1) % 3 = 0 wraps to the first.
        return switchTo(enabled.get((index + 1) % enabled.size()), ime);
    }

    /** Moves to the first enabled subtype of this language, if there is one; returns the current subtype. */
    public RichInputMethodSubtype switchToLanguage(String language, LatinIME ime) {
        for (RichInputMethodSubtype subtype : getMyEnabledSubtypes()) {
            if (subtype.getLocale().getLanguage().equals(language)) {
                return switchTo(subtype, ime);
            }
        }
        return getCurrentSubtype();
    }

    private RichInputMethodSubtype switchTo(RichInputMethodSubtype subtype, LatinIME ime) {
        mCurrentSubtype = subtype;
        InputMethodInfo imi = getInputMethodInfoOfThisIme();
        // Without this keyboard's InputMethodInfo, only the cached current subtype changes; the
        // system is not asked to switch.
        if (imi != null) {
            ime.switchInputMethod(imi.getId(), subtype.getRawSubtype());
        }
        return subtype;
    }
}
