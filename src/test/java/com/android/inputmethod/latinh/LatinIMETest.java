package com.android.inputmethod.latinh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.text.InputType;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.EditText;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.KeyboardLayoutSet;
import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.keyboard.MainKeyboardView;
import com.android.inputmethod.keyboard.effect.KeyEffectView;
import com.android.inputmethod.latinh.settings.Settings;
import com.android.inputmethod.latinh.suggestions.SuggestionStripView;
import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.data.repository.FontRepository;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/** The system starts the keyboard on a text field; the user taps keys on the keyboard view. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LatinIMETest.ShadowImmWithSubtypes.class)
public class LatinIMETest {
    /** The system's list of enabled subtypes, which Robolectric leaves out: every subtype is enabled. */
    @Implements(InputMethodManager.class)
    public static class ShadowImmWithSubtypes extends ShadowInputMethodManager {
        @Implementation
        protected List<InputMethodSubtype> getEnabledInputMethodSubtypeList(InputMethodInfo imi,
                boolean allowsImplicitlySelectedSubtypes) {
            List<InputMethodSubtype> subtypes = new ArrayList<>();
            for (int i = 0; i < imi.getSubtypeCount(); i++) {
                subtypes.add(imi.getSubtypeAt(i));
            }
            return subtypes;
        }
    }

    EditText editText;
    LatinIME ime;
    private MainKeyboardView keyboardView;

    /** The device's audio service, recording the key clicks it is asked to play. */
    static class RecordingAudioManager extends AudioManager {
        final List<Integer> effects = new ArrayList<>();
        final List<Float> volumes = new ArrayList<>();

        RecordingAudioManager(Context context) {
            super(context);
        }

        @Override
        public void playSoundEffect(int effectType, float volume) {
            effects.add(effectType);
            volumes.add(volume);
        }
    }

    private RecordingAudioManager audioManager;
    private final List<Integer> editorActions = new ArrayList<>();

    @Before
    public void startKeyboardOnTextField() throws Exception {
        startKeyboardOnField(InputType.TYPE_CLASS_TEXT);
    }

    void startKeyboardOnField(int inputType) throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        audioManager = new RecordingAudioManager(application);
        shadowOf(application).setSystemService(Context.AUDIO_SERVICE, audioManager);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        editText = new EditText(controller.get());
        editText.setInputType(inputType);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        editText.setOnEditorActionListener((view, actionId, event) -> editorActions.add(actionId));
        controller.get().setContentView(editText);
        editText.requestFocus();
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();

        // The system's part: this keyboard is installed with its subtypes enabled; bind the service,
        // hand it the field, show its window.
        Context context = editText.getContext();
        ResolveInfo service = context.getPackageManager().queryIntentServices(
                new Intent(InputMethod.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0);
        InputMethodInfo imi = new InputMethodInfo(context, service);
        InputMethodManager imm = context.getSystemService(InputMethodManager.class);
        shadowOf(imm).setInputMethodInfoList(List.of(imi));
        shadowOf(imm).setEnabledInputMethodInfoList(List.of(imi));
        EditorInfo editorInfo = new EditorInfo();
        InputConnection ic = editText.onCreateInputConnection(editorInfo);
        editorInfo.packageName = editText.getContext().getPackageName();
        RichInputMethodManager.getInstance().onSubtypeChanged(null); // the subtype a test before left
        ime = Robolectric.buildService(LatinIME.class).create().get();
        ime.onCreateInputMethodInterface().startInput(ic, editorInfo);
        Method setToken = ime.getWindow().getClass().getDeclaredMethod("setToken", IBinder.class);
        setToken.setAccessible(true);
        setToken.invoke(ime.getWindow(), new Binder());
        ime.showWindow(true);
        shadowOf(Looper.getMainLooper()).idle();
        keyboardView = KeyboardSwitcher.getInstance().getMainKeyboardView();
    }

    @Test
    public void aMessageKeptForTheKeyboardShowsOnTheStripWhenItOpens() throws Exception {
        com.telrotro.fonts.App.getInstance().sharedPreferences.edit()
                .putBoolean("is_old_data_noti_on_keyboard", true)
                .putString("data_noti_on_keyboard", "{\"type\":3,\"title\":\"Themes\",\"content\":\"New themes\","
                        + "\"url\":\"https://example.com/themes\",\"icon\":\"\",\"cover\":\"\"}")
                .commit();
        startKeyboardOnField(InputType.TYPE_CLASS_TEXT);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));

        View banner = ime.getWindow().getWindow().getDecorView().findViewById(com.telrotro.fonts.R.id.lnShowNoti);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Themes : New themes", ((android.widget.TextView) ime.getWindow().getWindow().getDecorView()
                .findViewById(com.telrotro.fonts.R.id.txtShowNoti)).getText().toString());
    }

    private Key key(String label) {
        for (Key key : keyboardView.getKeyboard().getSortedKeys()) {
            if (key.getLabel().equals(label)) {
                return key;
            }
        }
        throw new AssertionError("no key " + label);
    }

    private void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        keyboardView.dispatchTouchEvent(event);
        event.recycle();
    }

    void tap(String label) {
        Key key = key(label);
        int x = key.getX() + key.getWidth() / 2;
        int y = key.getY() + key.getHeight() / 2;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void type(String labels) {
        for (String label : labels.split("")) {
            tap(label);
        }
    }

    /** The space bar, which shows the language. */
    private void tapSpace() {
        Key space = keyboardView.getKeyboard().getKey(' ');
        touch(MotionEvent.ACTION_DOWN, space.getX() + 1, space.getY() + 1);
        touch(MotionEvent.ACTION_UP, space.getX() + 1, space.getY() + 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void switchToVietnamese(String inputType) {
        Settings.getInstance().getSharedPreferences().edit().putString("input_type_vietnamese", inputType).commit();
        ime.onCurrentInputMethodSubtypeChanged(
                RichInputMethodManager.getInstance().getInputMethodInfoOfThisIme().getSubtypeAt(2));
        assertEquals("vi", Settings.getLanguageKeyBoardCurrent());
    }

    SuggestionStripView strip() {
        return ((View) keyboardView.getParent()).findViewById(R.id.suggestion_strip_view);
    }

    /** The words that the strip shows. */
    private List<TextView> stripWords() {
        ViewGroup words = strip().findViewById(R.id.suggestions_strip);
        List<TextView> shown = new ArrayList<>();
        for (int i = 0; i < words.getChildCount(); i++) {
            if (words.getChildAt(i) instanceof TextView) {
                shown.add((TextView) words.getChildAt(i));
            }
        }
        return shown;
    }

    private List<String> texts(List<TextView> views) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    @Test
    public void typingAPrefixShowsWordsOnTheStripAndTappingOneReplacesTheTypedWord() {
        type("hel");
        assertTrue(strip().findViewById(R.id.layoutSuggestionsWord).isShown());
        assertEquals(List.of("hello", "help", "held"), texts(stripWords()));
        stripWords().get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type("h");
        assertEquals("help h", editText.getText().toString());
        tap("⌫");
        assertEquals(0, ime.mInputLogic.getSuggestedWords().size());
        assertTrue(strip().findViewById(R.id.layout_menu).isShown());
    }

    /** Idles the main looper until the background work that posts to it is done. */
    void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The chip of the strip at this adapter position, scrolled into view. */
    View fontChip(int position) {
        RecyclerView chips = strip().findViewById(R.id.rclChangeFont);
        chips.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View chip = chips.findViewHolderForAdapterPosition(position).itemView;
        View card = chip.findViewById(R.id.cvFont);
        return card != null ? card : chip;
    }

    @Test
    public void fontChosenOnTheStripStylesTypedLettersUntilTheNormalChip() throws Exception {
        // The app's first start (MainViewModel's migration) fills the fonts table; the font the user
        // applied last in the app is the newest, so the strip shows it first after the normal font.
        FontRepository fonts = RepositoryProvider.getEntryPoint().getFontRepository();
        fonts.migrateRealmToRoom();
        ItemFont roundStamp = null;
        for (ItemFont font : fonts.getListFontDb()) {
            if (font.getTextFont().equals("Font round stamp")) {
                roundStamp = font;
            }
        }
        roundStamp.setDateModify(System.currentTimeMillis() + 60_000);
        AtomicBoolean saved = new AtomicBoolean();
        fonts.updateItemFont(roundStamp).subscribe(() -> saved.set(true));
        idleUntil(saved::get);
        startKeyboardOnField(InputType.TYPE_CLASS_TEXT);
        idleUntil(() -> !strip().listFont.isEmpty());

        fontChip(5).performClick();
        type("ab");
        assertEquals("a⃝b⃝", editText.getText().toString());

        Thread.sleep(510); // the strip takes no second font tap within 500 ms
        strip().findViewById(R.id.tvNormalFont).performClick();
        type("c");
        assertEquals("a⃝b⃝c", editText.getText().toString());
    }

    @Test
    public void moreFontsOnTheStripOpensTheAppsFontsBeforeTheAppMovedThemIn() throws Exception {
        // The app has not started yet, so it hasn't moved its fonts into the keyboard's table.
        idleUntil(() -> !strip().listFont.isEmpty());
        RecyclerView chips = strip().findViewById(R.id.rclChangeFont);
        fontChip(chips.getAdapter().getItemCount() - 1).performClick();
        Intent opened = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("ACTION_TO_FONTS", opened.getStringExtra("ACTION_FROM_SETTINGS_KB"));
    }

    @Test
    public void telexAndVniMarksTypedOnTheKeysGiveVietnamese() {
        switchToVietnamese("input_type_vietnamese_telex");
        type("vieetj");
        tapSpace();
        assertEquals("việt ", editText.getText().toString());

        switchToVietnamese("input_type_vietnamese_vni");
        type("vie");
        tap("123");
        tap("6");
        tap("5");
        tap("ABC");
        type("t");
        assertEquals("việt việt", editText.getText().toString());
        assertEquals(9, editText.getSelectionStart());
        tap("⌫");
        assertEquals("việt việ", editText.getText().toString());

        // Pasted text with a combining accent: delete takes the letter with its mark.
        editText.append(" xe\u0301");
        tap("⌫");
        assertEquals("việt việ x", editText.getText().toString());
    }

    @Test
    public void languageKeySwitchesToTheNextEnabledSubtype() {
        assertEquals("q", keyboardView.getKeyboard().getSortedKeys().get(0).getLabel());
        tap("🌐");
        assertEquals("fr", Settings.getLanguageKeyBoardCurrent());
        assertEquals("a", keyboardView.getKeyboard().getSortedKeys().get(0).getLabel());
        tap("français");
        tap("🌐");
        tap("🌐");
        assertEquals("en", Settings.getLanguageKeyBoardCurrent());
        tap("w");
        assertEquals(" w", editText.getText().toString());
        tap("🌐");
        ime.switchToEnglishSubtype();
        assertEquals("en", Settings.getLanguageKeyBoardCurrent());
        assertEquals("q", keyboardView.getKeyboard().getSortedKeys().get(0).getLabel());
    }

    @Test
    public void resizedKeyboardTakesItsNewHeight() {
        int height = keyboardView.getKeyboard().mOccupiedHeight;
        // What the resize handle does when the user lets go of it.
        Settings.getInstance().getSharedPreferences().edit().putFloat("height_row_key", 1.5f).apply();
        ime.setScaleValues(1.5f);
        assertEquals(height * 1.5f, keyboardView.getKeyboard().mOccupiedHeight, 4f);
        tap("m");
        assertEquals("m", editText.getText().toString());
    }

    @Test
    public void keySoundAndVibrationFollowTheirSettingsAndTheThemeVolume() {
        SharedPreferences prefs = Settings.getInstance().getSharedPreferences();
        Settings.setVibrationEnabled(prefs, ime.getResources(), false);
        tap("a");
        assertTrue(audioManager.effects.isEmpty());
        assertNotEquals(HapticFeedbackConstants.KEYBOARD_TAP, shadowOf(keyboardView).lastHapticFeedbackPerformed());
        Settings.setVibrationEnabled(prefs, ime.getResources(), true);
        tap("a");
        assertEquals(HapticFeedbackConstants.KEYBOARD_TAP, shadowOf(keyboardView).lastHapticFeedbackPerformed());
        Settings.setKeyPressSoundEnabled(prefs, ime.getResources(), true);
        tap("a");
        tap("⌫");
        assertEquals(List.of(AudioManager.FX_KEYPRESS_STANDARD, AudioManager.FX_KEYPRESS_DELETE), audioManager.effects);
        assertEquals(-1f, audioManager.volumes.get(0), 0f);
        AudioAndHapticFeedbackManager.getInstance().onSoundVolumeThemeCustomizeChange(0.3f);
        tap("English");
        assertEquals(AudioManager.FX_KEYPRESS_SPACEBAR, (int) audioManager.effects.get(2));
        assertEquals(0.3f, audioManager.volumes.get(2), 0f);
        Settings.setKeyPressSoundEnabled(prefs, ime.getResources(), false);
        tap("a");
        assertEquals(3, audioManager.effects.size());
        assertEquals("aa a", editText.getText().toString());
    }

    @Test
    public void heldKeysRepeatDeleteOrOpenMoreKeys() {
        editText.setText("abcdef");
        editText.setSelection(6);
        ime.onUpdateSelection(0, 0, 6, 6, -1, -1);
        Key delete = key("⌫");
        int x = delete.getX() + delete.getWidth() / 2;
        int y = delete.getY() + delete.getHeight() / 2;
        // Each delete redraws the strip; Robolectric moves its clock on by a frame delay for each frame.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        touch(MotionEvent.ACTION_DOWN, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400 + 3 * 50));
        touch(MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ab", editText.getText().toString());

        Key e = key("e");
        touch(MotionEvent.ACTION_DOWN, e.getX() + e.getWidth() / 2, e.getY() + e.getHeight() / 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        assertTrue(keyboardView.isShowingMoreKeysPanel());
        ViewGroup inputView = (ViewGroup) keyboardView.getParent();
        MainKeyboardView panel = (MainKeyboardView) inputView.getChildAt(inputView.getChildCount() - 1);
        assertEquals("3", panel.getKeyboard().getSortedKeys().get(0).getLabel());
        Key eAcute = panel.getKeyboard().getSortedKeys().get(1);
        int upX = panel.getLeft() + eAcute.getX() + eAcute.getWidth() / 2;
        touch(MotionEvent.ACTION_MOVE, upX, e.getY());
        touch(MotionEvent.ACTION_UP, upX, e.getY());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("abé", editText.getText().toString());
        assertFalse(keyboardView.isShowingMoreKeysPanel());
        assertNull(panel.getParent());
    }

    private <T extends View> List<T> shownOverKeyboard(Class<T> type) {
        ViewGroup inputView = (ViewGroup) keyboardView.getParent();
        List<T> shown = new ArrayList<>();
        for (int i = 0; i < inputView.getChildCount(); i++) {
            View child = inputView.getChildAt(i);
            if (type.isInstance(child) && child.getVisibility() == View.VISIBLE) {
                shown.add(type.cast(child));
            }
        }
        return shown;
    }

    @Test
    public void heldKeyShowsItsPreviewAsTheSettingSaysAndTheThemeEffect() {
        keyboardView.setKeyEffectDrawable(new ColorDrawable(Color.YELLOW));
        Key g = key("g");
        int x = g.getX() + g.getWidth() / 2;
        int y = g.getY() + g.getHeight() / 2;
        touch(MotionEvent.ACTION_DOWN, x, y);
        assertEquals("g", shownOverKeyboard(TextView.class).get(0).getText().toString());
        assertEquals(1, shownOverKeyboard(KeyEffectView.class).size());
        touch(MotionEvent.ACTION_UP, x, y);
        assertTrue(shownOverKeyboard(TextView.class).isEmpty());
        assertTrue(shownOverKeyboard(KeyEffectView.class).isEmpty());

        SharedPreferences prefs = Settings.getInstance().getSharedPreferences();
        prefs.edit().putBoolean("popup_on", false).apply();
        touch(MotionEvent.ACTION_DOWN, x, y);
        assertTrue(shownOverKeyboard(TextView.class).isEmpty());
        touch(MotionEvent.ACTION_UP, x, y);
        assertEquals("gg", editText.getText().toString());
    }

    @Test
    public void numberFieldGetsNumberKeysAndEnterDoesTheFieldsAction() throws Exception {
        tap("↵");
        assertEquals(List.of(EditorInfo.IME_ACTION_SEND), editorActions);
        startKeyboardOnField(InputType.TYPE_CLASS_PHONE);
        assertEquals(KeyboardLayoutSet.ELEMENT_NUMBER, keyboardView.getKeyboard().mElementId);
        tap("4");
        tap("2");
        assertEquals("42", editText.getText().toString());
        assertTrue(ime.checkNumberKeyboard());
    }

    @Test
    public void tappedKeysTypeIntoTheField() {
        assertTrue(keyboardView.isShown());
        tap("⇧");
        tap("H");
        tap("e");
        tap("l");
        tap("l");
        tap("o");
        tap("p");
        tap("⌫");
        tap("English");
        tap("123");
        tap("!");
        assertEquals("Hello !", editText.getText().toString());
        assertEquals(7, editText.getSelectionStart());
        assertNotNull(key("ABC"));
    }
}
