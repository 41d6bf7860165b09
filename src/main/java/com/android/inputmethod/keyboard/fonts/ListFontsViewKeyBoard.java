/*
 * A keyboard panel that hosts the font list. After inflation it looks up its child views, wires
 * the click handlers and builds a FontsViewKbAdapter over listFonts, and it handles that adapter's
 * tap callback itself. A tapped font that is locked under the current billing state shows a
 * download group whose Get button opens that font's details in the app. An unlocked font is
 * applied by posting an EventBus event and then saved with a fresh modify time through the font
 * repository. The panel listens on the default EventBus only while attached to a window, and
 * refreshes its texts or premium state from message events.
 */
package com.android.inputmethod.keyboard.fonts;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.latinh.LatinIME;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.Font;
import com.telrotro.fonts.common.models.evenbus.EvenChangeFontFromFontsViewKbToListFontsHeaderKb;
import com.telrotro.fonts.common.models.evenbus.EventKbToMain;
import com.telrotro.fonts.common.models.evenbus.MessageEvent;
import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.ui.splash.SplashActivity;
import com.telrotro.fonts.util.CommonUtil;
import com.renmerel.spark.billing.BillingManager;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class ListFontsViewKeyBoard extends ConstraintLayout implements IFontsViewKbClick {
    /**
     * Used only as the second argument to CommonUtil.checkAllowApplyFont.
     */
    private final Font font = new Font();
    private RecyclerView rcvFonts;
    /**
     * setListFonts copies the caller's list into this field, and the adapter renders this same
     * object.
     */
    private ArrayList<ItemFont> listFonts = new ArrayList<>();
    private LatinIME latinIME;
    private FontsViewKbAdapter fontsAdapter;
    private Group groupDownloadFont;
    private TextView tvDownload, tvCancel;
    private View vBgDownloadFonts, imgBack;
    /**
     * The font the Get button opens; it is set by a locked tap or by setFontSelected.
     */
    private ItemFont itemFontClick = new ItemFont();
    /**
     * Gate for intentFont; it is false for 2500 ms after each open.
     */
    private boolean allowIntentMoreFont = true;
    /**
     * Filled by changeLanguage, which findId calls, so it stays empty only until inflation
     * finishes.
     */
    private String textFontNotSupport = "";

    public ListFontsViewKeyBoard(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListFontsViewKeyBoard(Context context) {
        super(context);
    }

    public ListFontsViewKeyBoard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so events reach the view only while
        // it is on screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both are null until onFinishInflate. Posting defers the width read until after layout,
        // so getWidth reflects the new configuration.
        if (rcvFonts != null && fontsAdapter != null) {
            rcvFonts.post(this::applyItemWidthOnConfig);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        // Type 225 reloads the localized texts. Type 11 carries a premium flag and is handed to
        // the main looper, because EventBus's default mode delivers on the posting thread and the
        // refresh touches views.
        if (event.getType() == 225) {
            this.changeLanguage();
        }else if (event.getType() == 11) {
            boolean isPrem = event.isExtraBoolean();
            new Handler(Looper.getMainLooper())
                    .post(() -> this.onPremiumEvent(isPrem));
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // findId must come first: initAdapterFonts uses rcvFonts, which findId assigns.
        findId();
        initAdapterFonts();
    }

    @Override
    public void onVisibilityChanged(@androidx.annotation.NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any visibility change of this view or of an ancestor hides the download prompt, so it
        // does not stay visible when the panel reappears.
        groupDownloadFont.setVisibility(GONE);
    }

    public void setFontSelected(ItemFont itemFontSelected) {
        // Resolves the font by text to the list's own instance, so the lock flags come from the
        // current list data.
        this.itemFontClick = getLatestFontInList(itemFontSelected);

        boolean isPremiumUser = BillingManager.isPremium();
        // Lock rule, the same as in fontClick: for premium users a font is locked only if isAdd is
        // true, and for others it is locked if isLocked(context) is true. A locked font only hides
        // the prompt; an unlocked one moves the tick and scrolls to it.
        boolean isLock = isPremiumUser
                ? itemFontClick.isAdd()
                : itemFontClick.isLocked(getContext());
        Timber.d("XYZ setFontSelected ++++++++++++++ " + itemFontClick.getTextFont() + " // " + itemFontClick.isLocked(getContext()));
        if (isLock) {
            groupDownloadFont.setVisibility(GONE);
        } else {
            fontSelect(itemFontClick);
        }
    }

    public void setLatinIME(LatinIME latinIME) {
        this.latinIME = latinIME;
    }

    public void setListFonts(ArrayList<ItemFont> list, int posSelected) {
        // The copy stops later changes to the caller's list from reaching the adapter.
        this.listFonts = new ArrayList<>(list);
        changeListAdapter(posSelected);
    }

    private static void ignoreClick(View view) {
        // Empty listener; lets the background consume clicks.
    }

    private void onPremiumEvent(boolean isPrem) {
        refreshPremiumState(isPrem);
    }

    private void refreshPremiumState(boolean isPremium) {
        // Stored under "is_pro" with apply, so the write to disk is asynchronous.
        App.getInstance().sharedPreferences.edit().putBoolean("is_pro", isPremium).apply();
        if (fontsAdapter != null) fontsAdapter.refreshPremiumState(isPremium);
        // Re-resolves the remembered font against the current list before testing its lock state
        // under the new flag.
        this.itemFontClick = getLatestFontInList(itemFontClick);
        boolean isClickItemNotClick;
        isClickItemNotClick = isPremium ? !itemFontClick.isAdd() : !itemFontClick.isLocked(getContext());
        // Hides the prompt once the remembered font is no longer locked. For example, after
        // becoming premium, a font whose isAdd is false clears the prompt. This method never shows
        // the prompt.
        if (isClickItemNotClick) {
            groupDownloadFont.setVisibility(GONE);
        }

    }

    /**
     * Linear search by getTextFont equality where the first match wins. A null input gives a new
     * ItemFont, and no match returns the input unchanged.
     */
    @NonNull
    private ItemFont getLatestFontInList(ItemFont itemFontSelected) {
        if (itemFontSelected == null) return new ItemFont();
        for (ItemFont font : listFonts) {
            if (font.getTextFont().equals(itemFontSelected.getTextFont())) {
                return font;
            }
        }
        return itemFontSelected;
    }

    private void applyItemWidthOnConfig() {
        fontsAdapter.changeWidthItem(rcvFonts.getWidth());
    }

    private void initAdapterFonts() {
        // The adapter gets the same listFonts reference and this view as its tap callback; the
        // width is applied after layout through post.
        fontsAdapter = new FontsViewKbAdapter(getContext(), listFonts, this);
        rcvFonts.setAdapter(fontsAdapter);
        rcvFonts.post(this::applyItemWidth);
    }

    private void evenClick() {
        tvDownload.setOnClickListener(this::openDetailFromDownload);
        tvCancel.setOnClickListener(this::hideDownloadGroup);
        vBgDownloadFonts.setOnClickListener(ListFontsViewKeyBoard::ignoreClick);
        imgBack.setOnClickListener(this::showKeyboardOnBack);
    }

    private void changeListAdapter(int posSelected) {
        if (fontsAdapter != null) {

            // A posSelected of -1 keeps the adapter's current tick.
            fontsAdapter.changeList(listFonts, posSelected);
        }else {

            // A freshly built adapter starts with no tick, so posSelected is not applied on this
            // path.
            initAdapterFonts();
        }

        rcvFonts.scrollToPosition(posSelected);
    }

    /**
     * Views are looked up only after inflation. changeLanguage then loads the unsupported-font
     * message, and the click wiring runs last because it needs every view found.
     */
    private void findId() {
        rcvFonts = findViewById(R.id.rcvListFontKb);
        groupDownloadFont = findViewById(R.id.groupDownloadFontsKb);
        tvDownload = findViewById(R.id.tvDownFontsViewKb);
        tvCancel = findViewById(R.id.tvCancelFontsViewKb);
        vBgDownloadFonts = findViewById(R.id.vBgDown);
        imgBack = findViewById(R.id.imgBack);

        tvDownload.setText(App.getAppContext().getString(R.string.get_font));
        tvCancel.setText(App.getAppContext().getString(company.librate.R.string.cancel));
        changeLanguage();
        evenClick();
    }

    private void changeLanguage() {
        textFontNotSupport = App.getAppContext().getString(R.string.font_not_support_this_language_please_use_english_keyboard);

        tvDownload.setText(App.getAppContext().getString(R.string.get_font));
        tvCancel.setText(App.getAppContext().getString(company.librate.R.string.cancel));
    }

    private void fontSelect(ItemFont item) {
        // Hides the prompt first. The tick and scroll then move to the first index whose text
        // matches; if there is no match, both stay unchanged.
        groupDownloadFont.setVisibility(GONE);
        int posClick = -1;
        for (int i = 0; i < listFonts.size(); i++) {
            if (listFonts.get(i).getTextFont().equals(item.getTextFont())) {
                posClick = i;
                break;
            }
        }
        if (posClick >= 0) {
            if (fontsAdapter != null) {
                fontsAdapter.changePosSelect(posClick);
                rcvFonts.smoothScrollToPosition(posClick);
            }
        }
    }

    private void openDetailFromDownload(View view) {
        intentFont(itemFontClick);
    }

    @Override
    public void fontClick(int layoutPosition,ItemFont itemFontClick) {
        Timber.d("jdoe: " + itemFontClick.getTextFont());
        boolean isPremiumUser = BillingManager.isPremium();
        boolean isLock = isPremiumUser
                ? itemFontClick.isAdd()
                : itemFontClick.isLocked(getContext());
        Timber.d("XYZ setFontSelected ++++++++++++++ " + this.itemFontClick.getTextFont()
                + " // " + isLock);
        // A locked font is remembered so the Get button opens it, and the prompt is shown.
        if (isLock) {
            this.itemFontClick = itemFontClick;
            groupDownloadFont.setVisibility(VISIBLE);
        } else {
            // The font is allowed: its premium flag is cleared, the header list is told the
            // position, and the font is saved with the current time as its modify date.
            if (CommonUtil.checkAllowApplyFont(itemFontClick.getTextFont(), font)) {
                itemFontClick.setPremium(false);
                EventBus.getDefault().post(new EvenChangeFontFromFontsViewKbToListFontsHeaderKb(layoutPosition, itemFontClick, true));
                itemFontClick.setDateModify(System.currentTimeMillis());
                updateItemFont(itemFontClick);
            } else {
                // If the font is not allowed, the keyboard switches to the English subtype when
                // checkUsingEnglishKeyboard is true; otherwise it shows the localized
                // not-supported toast.
                if (CommonUtil.checkUsingEnglishKeyboard()) {
                    if (latinIME != null) latinIME.switchToEnglishSubtype();
                } else {
                    if (latinIME != null) latinIME.showToast(textFontNotSupport);
                }

            }
        }
    }


    private void hideDownloadGroup(View view) {
        groupDownloadFont.setVisibility(GONE);
    }

    private void showKeyboardOnBack(View view) {
        // Closes the translate view first if it is showing, then asks KeyboardSwitcher to show the
        // keyboard.
        if (latinIME != null && latinIME.isViewTranslateShow()) {
            latinIME.closeTranslate();

        }
        KeyboardSwitcher.getInstance().showKb();
    }

    private void intentFont(ItemFont fontSelected) {
        // Taps within 2500 ms of an open are dropped; for example, taps at 0 ms and 300 ms open
        // the font only once.
        if (allowIntentMoreFont) {
            allowIntentMoreFont = false;
            // With the app in the foreground, the keyboard hides and the main side is told by
            // event to open the detail. Otherwise SplashActivity starts with the font as the
            // "item_Font" extra; NEW_TASK is needed when starting an activity from a non-activity
            // context.
            if (App.getInstance().isAppInForeground) {
                latinIME.hideKeyboard();
                EventBus.getDefault().post(new EventKbToMain("ACTION_TO_DETAIL_FONT", fontSelected));

            } else {
                try {
                    Intent intent = new Intent(getContext(), SplashActivity.class);
                    intent.putExtra("item_Font", fontSelected);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    // A failed launch is only logged; the gate still reopens after the delay.
                    Timber.d("intent: %s", e.getMessage());
                }

            }
            // Blocks repeated opening for a short delay
            new Handler(Looper.getMainLooper()).postDelayed(this::allowIntentAgain, 2500);
        }

    }

    private void allowIntentAgain() {
        allowIntentMoreFont = true;
    }

    private void applyItemWidth() {
        fontsAdapter.changeWidthItem(rcvFonts.getWidth());
    }

    private void updateItemFont(ItemFont font) {
        // Fire-and-forget save on whatever scheduler the repository returns; the disposable is not
        // kept, and errors are only logged.
        RepositoryProvider.getEntryPoint()
                .getFontRepository()
                .updateItemFont(font)
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        Timber.e(e);
                    }
                });
    }

}
