/*
 * Runs the real LatinIME service against an EditText in a bare activity under Robolectric. Setup
 * binds the service to the field's input connection, gives its window a token and shows it, then
 * keeps the main keyboard view. Touches are synthetic MotionEvents at a key's centre, the key
 * being found by its label in the sorted key list, and the main looper is idled after each one so
 * posted work runs. Helpers reach the strip, its chips, the panels that replace the keys and the
 * settings cells. RecordingAudioManager stands in for the audio service so that key clicks can be
 * checked. Other test classes reuse an instance for its setup and helpers.
 */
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
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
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
import android.widget.ImageView;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.KeyboardLayoutSet;
import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.keyboard.MainKeyboardView;
import com.android.inputmethod.keyboard.effect.KeyEffectView;
import com.android.inputmethod.latinh.settings.Settings;
import com.android.inputmethod.latinh.suggestions.SuggestionStripView;
import com.orhanobut.hawk.Hawk;
import com.telrotro.fonts.R;
import com.telrotro.fonts.TestSupport;
import com.telrotro.fonts.common.models.evenbus.MessageEvent;
import com.telrotro.fonts.data.local.MySharePreferences;
import com.telrotro.fonts.data.local.PreferenceColorKeyboard;
import com.telrotro.fonts.data.model.Clipboard;
import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.data.repository.FontRepository;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.ui.splash.SplashActivity;

import org.greenrobot.eventbus.EventBus;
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
import org.robolectric.shadows.ShadowToast;

import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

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
        /**
         * Gives imi's subtypes in their declared order, which the index 2 in switchToVietnamese
         * and the globe key's cycling depend on; the implicit-subtype flag is ignored.
         */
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

    /**
     * Public or package-visible so other tests, like the emoji panel's, can read the field, the
     * service and the key view after setup.
     */
    public EditText editText;
    public LatinIME ime;
    MainKeyboardView keyboardView;

    /** The device's audio service, recording the key clicks it is asked to play. */
    static class RecordingAudioManager extends AudioManager {
        /**
         * Parallel lists: the i-th effect was played at the i-th volume, with -1 meaning the
         * platform's default level.
         */
        final List<Integer> effects = new ArrayList<>();
        final List<Float> volumes = new ArrayList<>();

        RecordingAudioManager(Context context) {
            super(context);
        }

        /**
         * Only the two-argument form is overridden, so a call to playSoundEffect(int) would not be
         * recorded.
         */
        @Override
        public void playSoundEffect(int effectType, float volume) {
            effects.add(effectType);
            volumes.add(volume);
        }
    }

    private RecordingAudioManager audioManager;
    /**
     * Collects each editor action the field receives; the listener returns add's true, which marks
     * the action as handled.
     */
    private final List<Integer> editorActions = new ArrayList<>();

    @Before
    public void startKeyboardOnTextField() throws Exception {
        // Starts from fresh app state; startKeyboardOnField can then be called again within a test
        // to reopen the keyboard after changing settings.
        com.telrotro.fonts.TestSupport.newProcess();
        startKeyboardOnField(InputType.TYPE_CLASS_TEXT);
    }

    void startKeyboardOnField(int inputType) throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        // The recorder becomes the application's audio service before LatinIME is created, so the
        // key clicks checked later reach it.
        audioManager = new RecordingAudioManager(application);
        shadowOf(application).setSystemService(Context.AUDIO_SERVICE, audioManager);
        // setup() takes the activity through create, start and resume, so the EditText can take
        // focus and create an input connection.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        editText = new EditText(controller.get());
        editText.setInputType(inputType);
        // IME_ACTION_SEND is the action the enter key's test later expects in editorActions.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        editText.setOnEditorActionListener((view, actionId, event) -> editorActions.add(actionId));
        controller.get().setContentView(editText);
        editText.requestFocus();
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();

        // The system's part: this keyboard is installed with its subtypes enabled; bind the service,
        // hand it the field, show its window.
        Context context = editText.getContext();
        // Takes the first input method service in the package; GET_META_DATA loads the metadata
        // from which InputMethodInfo reads the subtypes.
        ResolveInfo service = context.getPackageManager().queryIntentServices(
                new Intent(InputMethod.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0);
        InputMethodInfo imi = new InputMethodInfo(context, service);
        InputMethodManager imm = context.getSystemService(InputMethodManager.class);
        shadowOf(imm).setInputMethodInfoList(List.of(imi));
        shadowOf(imm).setEnabledInputMethodInfoList(List.of(imi));
        EditorInfo editorInfo = new EditorInfo();
        // The field fills editorInfo with its input type and IME options while it creates the
        // connection; packageName is set afterwards, as the system does.
        InputConnection ic = editText.onCreateInputConnection(editorInfo);
        editorInfo.packageName = editText.getContext().getPackageName();
        RichInputMethodManager.getInstance().onSubtypeChanged(null); // the subtype a test before left
        // The service is built fresh on each call, and startInput through its interface hands it
        // the connection before its window shows.
        ime = Robolectric.buildService(LatinIME.class).create().get();
        ime.onCreateInputMethodInterface().startInput(ic, editorInfo);
        // The window's token is set by reflection because showWindow needs one and only the system
        // normally supplies it.
        Method setToken = ime.getWindow().getClass().getDeclaredMethod("setToken", IBinder.class);
        setToken.setAccessible(true);
        setToken.invoke(ime.getWindow(), new Binder());
        ime.showWindow(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Read again after each start from the singleton switcher, since a restart builds a new
        // keyboard view.
        keyboardView = KeyboardSwitcher.getInstance().getMainKeyboardView();
    }

    @Test
    public void aRemoteConfigMessageIsKeptAndShowsOnTheStripWhenTheKeyboardOpens() throws Exception {
        // One notice item whose title and content the strip joins as Themes : New themes, together
        // with the version value the run reads.
        com.telrotro.fonts.TestSupport.remoteConfig(java.util.Map.of("last_version_noti_on_keyboard", 2L,
                "config_data_noty_keyboard", "{\"Items\":[{\"type\":3,\"title\":\"Themes\",\"content\":\"New themes\","
                        + "\"url\":\"https://example.com/themes\",\"icon\":\"\",\"cover\":\"\"}]}"));
        try {
            // The message is kept by this run before the keyboard opens, since the keyboard reads
            // it at start; hence the reopen below.
            new app.tasks.TaskRunner(11).run();
        } finally {
            // The FirebaseApp outlives this test: the next tests' start must find no message.
            com.telrotro.fonts.TestSupport.remoteConfig(java.util.Map.of());
        }
        startKeyboardOnField(InputType.TYPE_CLASS_TEXT);
        // Idles through three seconds of looper time, so the delayed posts that show the banner
        // have run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));

        View banner = ime.getWindow().getWindow().getDecorView().findViewById(com.telrotro.fonts.R.id.lnShowNoti);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Themes : New themes", ((android.widget.TextView) ime.getWindow().getWindow().getDecorView()
                .findViewById(com.telrotro.fonts.R.id.txtShowNoti)).getText().toString());
    }

    /**
     * A linear search by label; the first key with that label wins, and a missing label fails the
     * test with an AssertionError.
     */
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
        // x and y are in the keyboard view's own coordinates; the event is recycled once
        // dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        keyboardView.dispatchTouchEvent(event);
        event.recycle();
    }

    void tap(String label) {
        Key key = key(label);
        // The key's centre, e.g. a key at x 100 and 90 wide gives x 145, so the touch can't land
        // on a neighbour at its edge.
        int x = key.getX() + key.getWidth() / 2;
        int y = key.getY() + key.getHeight() / 2;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        // Idling after the up lets the posted input and strip work finish before the next tap or
        // assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void type(String labels) {
        // split("") gives one string per UTF-16 char, so hel taps h, e and l; a label made of a
        // surrogate pair can't be typed this way.
        for (String label : labels.split("")) {
            tap(label);
        }
    }

    /** The space bar, which shows the language. */
    private void tapSpace() {
        // The space bar's label is the language name, so it is found by its code instead; a touch
        // 1 px inside its top-left corner stays on it.
        Key space = keyboardView.getKeyboard().getKey(' ');
        touch(MotionEvent.ACTION_DOWN, space.getX() + 1, space.getY() + 1);
        touch(MotionEvent.ACTION_UP, space.getX() + 1, space.getY() + 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void switchToVietnamese(String inputType) {
        // commit, not apply, so the value is written before the subtype change reads it.
        Settings.getInstance().getSharedPreferences().edit().putString("input_type_vietnamese", inputType).commit();
        // Subtype 2 in declared order is the Vietnamese one, as the assert on vi confirms.
        ime.onCurrentInputMethodSubtypeChanged(
                RichInputMethodManager.getInstance().getInputMethodInfoOfThisIme().getSubtypeAt(2));
        assertEquals("vi", Settings.getLanguageKeyBoardCurrent());
    }

    SuggestionStripView strip() {
        return ((View) keyboardView.getParent()).findViewById(R.id.suggestion_strip_view);
    }

    /** The words that the strip shows. */
    private List<TextView> stripWords() {
        // Only TextView children are counted; children of other types are skipped.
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
        // hel gives three words in this order; tapping the second commits help with a space, so
        // the next h makes help h.
        type("hel");
        assertTrue(strip().findViewById(R.id.layoutSuggestionsWord).isShown());
        assertEquals(List.of("hello", "help", "held"), texts(stripWords()));
        stripWords().get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type("h");
        assertEquals("help h", editText.getText().toString());
        // Deleting the lone h leaves no suggestions, and the strip goes back to its menu row.
        tap("⌫");
        assertEquals(0, ime.mInputLogic.getSuggestedWords().size());
        assertTrue(strip().findViewById(R.id.layout_menu).isShown());
    }

    @Test
    public void vietnameseWordsForAPrefixAndThePhrasesThatFollowAWord() {
        // Telex is chosen before switching; vie brings Vietnamese words, and a picked word is
        // followed by phrases that begin with it.
        switchToVietnamese("input_type_vietnamese_telex");
        type("vie");
        assertEquals(List.of("việt", "viết", "việc"), texts(stripWords()));
        stripWords().get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A picked phrase adds only its new part: việt becomes việt nam, not việt việt nam.
        assertEquals("việt ", editText.getText().toString());
        assertEquals(List.of("việt nam", "việt ngữ"), texts(stripWords()));
        stripWords().get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("việt nam ", editText.getText().toString());
    }

    @Test
    public void accentedFormsOfTheTypedLettersComeFirstAndAPhraseContinuesTheWordBefore() {
        switchToVietnamese("input_type_vietnamese_telex");
        type("an");
        // A form of the typed letters with a mark, ăn, ranks above the exact an.
        assertEquals(List.of("ăn", "an", "anh"), texts(stripWords()));
        tap("⌫");
        tap("⌫");
        // In telex, ee gives ê and j the dot below, so vieetj types việt; the space commits it,
        // and n then brings the phrases that continue it.
        type("vieetj");
        tapSpace();
        type("n");
        // Only the first two words are checked, since n may bring more.
        assertEquals(List.of("việt nam", "việt ngữ"), texts(stripWords()).subList(0, 2));
        stripWords().get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("việt nam ", editText.getText().toString());
    }

    /** Idles the main looper until the background work that posts to it is done. */
    void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of a 20 ms sleep, about 5 s, each followed by running what background
        // threads posted; the final assert fails if done is still false.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The chip of the strip at this adapter position, scrolled into view. */
    View fontChip(int position) {
        RecyclerView chips = strip().findViewById(R.id.rclChangeFont);
        // The strip's RecyclerView binds only rows near the screen, so it scrolls first; the view
        // holder would otherwise be null.
        chips.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View chip = chips.findViewHolderForAdapterPosition(position).itemView;
        View card = chip.findViewById(R.id.cvFont);
        // Gives the chip's card when the row has one, else the row itself.
        return card != null ? card : chip;
    }

    @Test
    public void fontChosenOnTheStripStylesTypedLettersUntilTheNormalChip() throws Exception {
        // The app's first start (MainViewModel's migration) fills the fonts table; the font the user
        // applied last in the app is the newest, so the strip shows it first after the normal font.
        FontRepository fonts = RepositoryProvider.getEntryPoint().getFontRepository();
        // Fills the fonts table, then dates the round stamp font 60 000 ms (a minute) ahead so it
        // sorts newest.
        fonts.migrateRealmToRoom();
        ItemFont roundStamp = null;
        for (ItemFont font : fonts.getListFontDb()) {
            if (font.getTextFont().equals("Font round stamp")) {
                roundStamp = font;
            }
        }
        roundStamp.setDateModify(System.currentTimeMillis() + 60_000);
        AtomicBoolean saved = new AtomicBoolean();
        // The update completes off the main thread; idleUntil waits for its flag before the
        // keyboard restarts and reads the list.
        fonts.updateItemFont(roundStamp).subscribe(() -> saved.set(true));
        idleUntil(saved::get);
        startKeyboardOnField(InputType.TYPE_CLASS_TEXT);
        idleUntil(() -> !strip().listFont.isEmpty());

        // Several chips side by side on the strip; a finger on one applies its font.
        assertTrue(((ViewGroup) strip().findViewById(R.id.rclChangeFont)).getChildCount() > 3);
        // The newest font is at position 5; typing ab then gives each letter followed by U+20DD, a
        // combining enclosing circle.
        TestSupport.fingerTap(fontChip(5));
        type("ab");
        assertEquals("a⃝b⃝", editText.getText().toString());
        // On the Vietnamese keyboard the telex marks land on styled letters, which keep the style.
        switchToVietnamese("input_type_vietnamese_telex");
        // The space after the styled letters stays plain, while telex turns vieetj into việt with
        // each letter still circled.
        tapSpace();
        type("vieetj");
        assertEquals("a⃝b⃝ v⃝i⃝ệ⃝t⃝", editText.getText().toString());

        // Sleeps in real time; 510 ms clears the 500 ms window with 10 ms to spare.
        Thread.sleep(510); // the strip takes no second font tap within 500 ms
        strip().findViewById(R.id.tvNormalFont).performClick();
        type("c");
        // After the normal chip, c is plain while the letters before it keep their circles.
        assertEquals("a⃝b⃝ v⃝i⃝ệ⃝t⃝c", editText.getText().toString());
    }

    @Test
    public void moreFontsOnTheStripOpensTheAppsFontsBeforeTheAppMovedThemIn() throws Exception {
        // The app has not started yet, so it hasn't moved its fonts into the keyboard's table.
        idleUntil(() -> !strip().listFont.isEmpty());
        RecyclerView chips = strip().findViewById(R.id.rclChangeFont);
        // The last chip opens SplashActivity with ACTION_TO_FONTS while the migration flag is
        // unset, rather than a panel.
        fontChip(chips.getAdapter().getItemCount() - 1).performClick();
        Intent opened = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("ACTION_TO_FONTS", opened.getStringExtra("ACTION_FROM_SETTINGS_KB"));
    }

    /** The row of a keyboard panel's list at this position, scrolled into view. */
    private View panelRow(int listId, int position) {
        RecyclerView list = ((View) keyboardView.getParent()).findViewById(listId);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Unbound rows give a null view holder; the scroll and the idle before this bind the row.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** After the app moved its fonts in, the strip's last icon opens the fonts panel over the keyboard. */
    private View openFontsPanel() throws Exception {
        // Runs the migration and sets its done flag, so the last chip opens the panel inside the
        // keyboard instead of starting the app.
        RepositoryProvider.getEntryPoint().getFontRepository().migrateRealmToRoom();
        com.telrotro.fonts.data.local.MySharePreferences.putBooleanValue("migrate_realm_to_room_font", true);
        startKeyboardOnField(InputType.TYPE_CLASS_TEXT);
        idleUntil(() -> !strip().listFont.isEmpty());
        RecyclerView chips = strip().findViewById(R.id.rclChangeFont);
        fontChip(chips.getAdapter().getItemCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View panel = ((View) keyboardView.getParent()).findViewById(R.id.list_fonts_view_kb);
        assertTrue(panel.isShown());
        assertFalse(keyboardView.isShown());
        return panel;
    }

    private int fontIndex(String name) {
        // The tests use this index as the panel row too, so they assume the strip and the panel
        // list fonts in the same order.
        for (int i = 0; i < strip().listFont.size(); i++) {
            if (strip().listFont.get(i).getTextFont().equals(name)) {
                return i;
            }
        }
        throw new AssertionError("no font " + name);
    }

    @Test
    public void fontPickedInTheFontsPanelStylesTypedLetters() throws Exception {
        View panel = openFontsPanel();
        panelRow(R.id.rcvListFontKb, fontIndex("Font round stamp")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(panel.isShown());
        type("ab");
        assertEquals("a⃝b⃝", editText.getText().toString());
    }

    @Test
    public void lockedFontInTheFontsPanelAsksForTheAppsFontDetail() throws Exception {
        // For an unpaid user the locked font shows the download group; its button opens
        // SplashActivity with the font as item_Font, and keyFont stays unchanged.
        com.telrotro.fonts.App.getInstance().setPremiumPhaseUpdated(true); // premium fonts locked for an unpaid user
        View panel = openFontsPanel();
        panelRow(R.id.rcvListFontKb, fontIndex("Font stamp")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.groupDownloadFontsKb).getVisibility());
        panel.findViewById(R.id.tvDownFontsViewKb).performClick();
        Intent opened = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Font stamp", ((ItemFont) opened.getSerializableExtra("item_Font")).getTextFont());
        assertNotEquals("Font stamp", RepositoryProvider.getEntryPoint().getResourceRepository().keyFont);
    }

    /** The settings panel's cell that shows this label. */
    private View settingCell(String label) {
        RecyclerView cells = ((View) keyboardView.getParent()).findViewById(R.id.rcvListSettingViewKeyBoard);
        // Checks each cell in turn, scrolling it into view, and compares its title; the labels
        // follow state, e.g. Mute becomes Sound after a tap.
        for (int i = 0; i < cells.getAdapter().getItemCount(); i++) {
            View cell = panelRow(R.id.rcvListSettingViewKeyBoard, i);
            if (((TextView) cell.findViewById(R.id.tvTitle)).getText().toString().equals(label)) {
                return cell.findViewById(R.id.cvBg);
            }
        }
        throw new AssertionError("no setting " + label);
    }

    private void tapSettingsIcon() {
        strip().findViewById(R.id.icSetting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsPanelTogglesSoundAndTheNumberRow() {
        // There is no 1 key at first, because the number row is off by default.
        assertNull(keyboardView.getKeyboard().getKey('1'));
        tapSettingsIcon();
        assertTrue(((View) keyboardView.getParent()).findViewById(R.id.setting_view_kb).isShown());
        // A cell's label names the current state: tapping Mute turns sound on, and the cell then
        // reads Sound.
        settingCell("Mute").performClick();
        assertTrue(Settings.getInstance().getCurrent().mSoundOn);
        assertNotNull(settingCell("Sound"));
        // Likewise, Hide number row turns the row on, stores the flag in the app's
        // SharedPreferences and relabels the cell Show number row.
        settingCell("Hide number row").performClick();
        assertTrue(com.telrotro.fonts.App.getInstance().sharedPreferences.getBoolean("KEY_IS_SHOW_ROW_NUMBER", false));
        assertNotNull(settingCell("Show number row"));
        // The open panel follows the keyboard, a row taller now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The panel's height must match the keyboard's, which is a row taller after 100 ms of
        // looper time.
        assertEquals(keyboardView.getHeight(),
                ((View) keyboardView.getParent()).findViewById(R.id.setting_view_kb).getHeight());
        tapSettingsIcon();
        assertTrue(keyboardView.isShown());
        // With the panel closed the number row sits above q, its 1 types, and both taps play the
        // standard key-press effect.
        assertTrue(key("1").getY() < key("q").getY());
        tap("1");
        tap("a");
        assertEquals("1a", editText.getText().toString());
        assertEquals(List.of(AudioManager.FX_KEYPRESS_STANDARD, AudioManager.FX_KEYPRESS_STANDARD),
                audioManager.effects);
    }

    @Test
    public void letterKeysShowTheirFirstMoreKeyUntilSymbolsOnKeysIsTurnedOff() {
        // q shows 1 as its hint, its first more key, while . shows none.
        assertEquals("1", key("q").getHintLabel());
        assertNull(key(".").getHintLabel());
        tapSettingsIcon();
        settingCell("Symbols on keys on").performClick();
        tapSettingsIcon();
        assertNull(key("q").getHintLabel());
    }

    @Test
    public void telexAndVniMarksTypedOnTheKeysGiveVietnamese() {
        switchToVietnamese("input_type_vietnamese_telex");
        type("vieetj");
        tapSpace();
        assertEquals("việt ", editText.getText().toString());

        switchToVietnamese("input_type_vietnamese_vni");
        type("vie");
        // VNI uses digits as marks, typed from the 123 layout: 6 adds the circumflex and 5 the dot
        // below, so vie, 6, 5 and then t give việt.
        tap("123");
        tap("6");
        tap("5");
        tap("ABC");
        type("t");
        assertEquals("việt việt", editText.getText().toString());
        // 9 is the length of việt việt with ệ as a single char, and the caret sits at its end.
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
        // q comes first on QWERTY; the globe moves to French, whose layout begins with a.
        assertEquals("q", keyboardView.getKeyboard().getSortedKeys().get(0).getLabel());
        tap("🌐");
        assertEquals("fr", Settings.getLanguageKeyBoardCurrent());
        assertEquals("a", keyboardView.getKeyboard().getSortedKeys().get(0).getLabel());
        // The space bar, now labelled français, types a space; two more globe taps cycle through
        // Vietnamese back to English, so w follows that space.
        tap("français");
        tap("🌐");
        tap("🌐");
        assertEquals("en", Settings.getLanguageKeyBoardCurrent());
        tap("w");
        assertEquals(" w", editText.getText().toString());
        tap("🌐");
        // switchToEnglishSubtype brings back English and its QWERTY layout, whichever subtype the
        // last globe tap chose.
        ime.switchToEnglishSubtype();
        assertEquals("en", Settings.getLanguageKeyBoardCurrent());
        assertEquals("q", keyboardView.getKeyboard().getSortedKeys().get(0).getLabel());
    }

    /** A finger at (x, y) on the screen, handed to the keyboard's window as the system does. */
    private void touchScreen(int action, int x, int y) {
        View view = ime.getWindow().getWindow().getDecorView();
        int[] origin = new int[2];
        // Turns screen coordinates into window-local ones by subtracting the decor view's screen
        // origin, as the system does before dispatch.
        view.getLocationOnScreen(origin);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        event.offsetLocation(-origin[0], -origin[1]);
        view.dispatchTouchEvent(event);
        event.recycle();
        // 50 ms of looper time after each event lets the work it posted run before the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void draggingTheSizeHandleUpKeepsATallerKeyboard() {
        // The keyboard's height in pixels before resizing, used to check the scale below.
        int height = keyboardView.getKeyboard().mOccupiedHeight;
        tapSettingsIcon();
        settingCell("Size").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.telrotro.fonts.views.DragChangeSizeHeightKbView handle =
                ((View) keyboardView.getParent()).findViewById(R.id.drag_change_size_kb);
        assertTrue(handle.binding.vDragTop.isShown());
        int[] grip = new int[2];
        handle.binding.vDragTop.getLocationOnScreen(grip);
        touchScreen(MotionEvent.ACTION_DOWN, grip[0] + 10, grip[1] + 5);
        // Dragging the top grip up by 45 px, from +5 to -40, makes the keyboard taller.
        touchScreen(MotionEvent.ACTION_MOVE, grip[0] + 10, grip[1] - 40);
        touchScreen(MotionEvent.ACTION_UP, grip[0] + 10, grip[1] - 40);

        float scale = Settings.getInstance().getSharedPreferences().getFloat("height_row_key", 1f);
        assertTrue(scale > 1.1f);
        // The new height is the old one times the saved scale, within 4 px; e.g. 600 at scale 1.2
        // gives about 720.
        assertEquals(height * scale, keyboardView.getKeyboard().mOccupiedHeight, 4f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // After 1.5 s the handle's height is the keyboard's plus half its baseHeight, within 2 px.
        assertEquals(keyboardView.getKeyboard().mOccupiedHeight + handle.baseHeight / 2, handle.getHeight(), 2);
        handle.binding.btnOk.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(handle.binding.vDragTop.isShown());
        tap("m");
        assertEquals("m", editText.getText().toString());
    }

    @Test
    public void keySoundAndVibrationFollowTheirSettingsAndTheThemeVolume() {
        SharedPreferences prefs = Settings.getInstance().getSharedPreferences();
        // With vibration off and sound not yet on, a tap plays nothing and performs no keyboard
        // haptic.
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
        // -1 is playSoundEffect's default-volume value, used until the theme sets a volume of its
        // own.
        assertEquals(-1f, audioManager.volumes.get(0), 0f);
        AudioAndHapticFeedbackManager.getInstance().onSoundVolumeThemeCustomizeChange(0.3f);
        // After the theme volume is set to 0.3, the space bar (labelled English) plays the
        // spacebar effect at 0.3.
        tap("English");
        assertEquals(AudioManager.FX_KEYPRESS_SPACEBAR, (int) audioManager.effects.get(2));
        assertEquals(0.3f, audioManager.volumes.get(2), 0f);
        Settings.setKeyPressSoundEnabled(prefs, ime.getResources(), false);
        tap("a");
        // With sound off, the last tap adds no fourth effect.
        assertEquals(3, audioManager.effects.size());
        // Every tap still types: three a's, a delete, a space and an a give aa a.
        assertEquals("aa a", editText.getText().toString());
    }

    @Test
    public void heldKeysRepeatDeleteOrOpenMoreKeys() {
        editText.setText("abcdef");
        editText.setSelection(6);
        // Tells the IME the caret is at 6, as the framework reports after setText.
        ime.onUpdateSelection(0, 0, 6, 6, -1, -1);
        Key delete = key("⌫");
        int x = delete.getX() + delete.getWidth() / 2;
        int y = delete.getY() + delete.getHeight() / 2;
        // Each delete redraws the strip; Robolectric moves its clock on by a frame delay for each frame.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Within 550 ms of looper time the held delete removes four letters in all, leaving ab.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400 + 3 * 50));
        touch(MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ab", editText.getText().toString());

        Key e = key("e");
        touch(MotionEvent.ACTION_DOWN, e.getX() + e.getWidth() / 2, e.getY() + e.getHeight() / 2);
        // Held for 450 ms, e opens its more keys panel, whose first key is 3 and whose second is
        // é.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        assertTrue(keyboardView.isShowingMoreKeysPanel());
        ViewGroup inputView = (ViewGroup) keyboardView.getParent();
        // The panel is added as the last child of the input view.
        MainKeyboardView panel = (MainKeyboardView) inputView.getChildAt(inputView.getChildCount() - 1);
        assertEquals("3", panel.getKeyboard().getSortedKeys().get(0).getLabel());
        Key eAcute = panel.getKeyboard().getSortedKeys().get(1);
        // The panel's key x is relative to the panel, so its left is added; the finger slides
        // there and lifts to type é.
        int upX = panel.getLeft() + eAcute.getX() + eAcute.getWidth() / 2;
        touch(MotionEvent.ACTION_MOVE, upX, e.getY());
        touch(MotionEvent.ACTION_UP, upX, e.getY());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("abé", editText.getText().toString());
        assertFalse(keyboardView.isShowingMoreKeysPanel());
        // Lifting removes the panel from the view tree rather than only hiding it.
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
    public void heldKeyShowsItsPreviewAsTheSettingSaysAndTheThemeEffect() throws Exception {
        // Waits for the theme background, which is set in the background at startup.
        idleUntil(() -> ((View) keyboardView.getParent()).getBackground() != null);
        // A custom theme with an effect, as the app's apply of a custom theme writes it; the keyboard opens again.
        MySharePreferences.putBoolean("KEY_THEME_USING_IS_CUSTOMIZE", true);
        MySharePreferences.putString("key effect popup", "heart");
        // Reopens the keyboard so its start reads the customised theme and the heart effect.
        startKeyboardOnField(InputType.TYPE_CLASS_TEXT);
        idleUntil(() -> ((View) keyboardView.getParent()).getBackground() != null);
        Key g = key("g");
        int x = g.getX() + g.getWidth() / 2;
        int y = g.getY() + g.getHeight() / 2;
        touch(MotionEvent.ACTION_DOWN, x, y);
        // While the key is held, a TextView over the keys shows g as the preview, and a single
        // effect view plays.
        assertEquals("g", shownOverKeyboard(TextView.class).get(0).getText().toString());
        assertEquals(1, shownOverKeyboard(KeyEffectView.class).size());
        touch(MotionEvent.ACTION_UP, x, y);
        assertTrue(shownOverKeyboard(TextView.class).isEmpty());
        assertTrue(shownOverKeyboard(KeyEffectView.class).isEmpty());

        SharedPreferences prefs = Settings.getInstance().getSharedPreferences();
        // With popup_on off the next press shows no preview, though the key still types, giving
        // gg.
        prefs.edit().putBoolean("popup_on", false).apply();
        touch(MotionEvent.ACTION_DOWN, x, y);
        assertTrue(shownOverKeyboard(TextView.class).isEmpty());
        touch(MotionEvent.ACTION_UP, x, y);
        assertEquals("gg", editText.getText().toString());

        // Each press's effect view takes the place of the one before it.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        ViewGroup inputView = (ViewGroup) keyboardView.getParent();
        int effectViews = 0;
        for (int i = 0; i < inputView.getChildCount(); i++) {
            if (inputView.getChildAt(i) instanceof KeyEffectView) effectViews++;
        }
        // After a third press only one KeyEffectView remains, not three.
        assertEquals(1, effectViews);
    }

    /** The colour behind the strip and the keys (0 for an image or gradient). */
    private int keyboardBackgroundColor() {
        View inputView = (View) keyboardView.getParent();
        // A colour background gives its colour; anything else, e.g. a GradientDrawable, gives 0,
        // which none of the colours compared below equals.
        return inputView.getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) inputView.getBackground()).getColor() : 0;
    }

    /** The bubble over a held key, after the key is let go. */
    private TextView keyPreviewOf(String label) {
        Key key = key(label);
        // The preview is taken while the key is held, since the up removes it.
        touch(MotionEvent.ACTION_DOWN, key.getX() + 1, key.getY() + 1);
        TextView preview = shownOverKeyboard(TextView.class).get(0);
        touch(MotionEvent.ACTION_UP, key.getX() + 1, key.getY() + 1);
        return preview;
    }

    @Test
    public void appliedThemeShowsWhenTheKeyboardOpensAndWhenTheAppAppliesAnother() throws Exception {
        // The default theme: background #1C1C1C and yellow preview letters.
        idleUntil(() -> keyboardBackgroundColor() == Color.parseColor("#1C1C1C"));
        assertEquals(Color.parseColor("#FFEB3B"), keyPreviewOf("g").getCurrentTextColor());

        // The prefs that the app's apply writes (PreviewThemeFragment.applyLocalTheme); the keyboard opens again.
        Hawk.put("HAWK_ID_THEME_APPLY", "1");
        // The theme id goes into both Hawk and the colour prefs, which the keyboard reads at
        // start; reopened with theme 1, it shows a gradient and white preview text.
        PreferenceColorKeyboard.putKeyboardColor(ime, "THEM_ID", "1");
        startKeyboardOnField(InputType.TYPE_CLASS_TEXT);
        idleUntil(() -> ((View) keyboardView.getParent()).getBackground() instanceof GradientDrawable);
        assertEquals(Color.WHITE, keyPreviewOf("g").getCurrentTextColor());

        // While the keyboard shows, the app applies a live theme: it loads the theme, then posts 224.
        Hawk.put("HAWK_ID_THEME_APPLY", "6");
        // Theme 6 is applied while the keyboard shows, with no restart: the background turns
        // #4A148C and the previews yellow.
        PreferenceColorKeyboard.putKeyboardColor(ime, "THEM_ID", "6");
        RepositoryProvider.getEntryPoint().getResourceRepository().loadTheme(
                () -> EventBus.getDefault().post(new MessageEvent(224)));
        idleUntil(() -> keyboardBackgroundColor() == Color.parseColor("#4A148C"));
        assertEquals(Color.parseColor("#FFEB3B"), keyPreviewOf("g").getCurrentTextColor());
    }

    @Test
    public void numberFieldGetsNumberKeysAndEnterDoesTheFieldsAction() throws Exception {
        // On a field with IME_ACTION_SEND, enter sends that action instead of a newline.
        tap("↵");
        assertEquals(List.of(EditorInfo.IME_ACTION_SEND), editorActions);
        // A phone field opens the number layout, and checkNumberKeyboard reports true.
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
        // Shift capitalises only the next letter; p is then deleted, the space is tapped by its
        // English label, and ! comes from the 123 layout.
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
        // 7 is the length of Hello !; the symbols layout stays after !, as the ABC key shows.
        assertEquals(7, editText.getSelectionStart());
        assertNotNull(key("ABC"));
    }

    private <T extends View> T inKeyboardWindow(int id) {
        return ime.getWindow().getWindow().getDecorView().findViewById(id);
    }

    /** A finger down and up on a panel's control. */
    private void press(View control) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one time, so the control sees a quick tap at (1, 1), inside its
        // bounds.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0);
        control.dispatchTouchEvent(down);
        control.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View clipboardRow(RecyclerView list, int position) throws InterruptedException {
        // The clipboard list fills from Room off the main thread, so this waits until the row is
        // bound.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void copiedTextJoinsTheClipboardListWhereItIsPinnedPastedAndDeleted() throws Exception {
        // The keyboard lists text copied to the system clipboard; chip 2 opens the clipboard
        // panel.
        ime.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("note", "see you at 5"));
        fontChip(2).performClick();
        View panel = inKeyboardWindow(R.id.view_clipboard);
        assertTrue(panel.isShown());
        assertFalse(keyboardView.isShown());
        RecyclerView list = panel.findViewById(R.id.rcvClipboard);
        View row = clipboardRow(list, 0);
        assertEquals("see you at 5", ((TextView) row.findViewById(R.id.txtItemClipboard)).getText().toString());

        // Room's write runs at once, so it stores the pin as the tap leaves it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            row.findViewById(R.id.imgPin).performClick();
        } finally {
            // Reset in finally, so later Rx io work goes back to its own threads.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        ImageView pin = clipboardRow(list, 0).findViewById(R.id.imgPin);
        // getCreatedFromResId shows which drawable the pin holds: ic_pin_fill after pinning.
        assertEquals(R.drawable.ic_pin_fill, shadowOf(pin.getDrawable()).getCreatedFromResId());
        TestObserver<ArrayList<Clipboard>> stored =
                RepositoryProvider.getEntryPoint().getClipboardRepository().getListClipboardThread().test();
        // test() subscribes at once; the wait lasts until Room's single list arrives, whose first
        // row must be pinned.
        idleUntil(() -> stored.values().size() == 1);
        assertTrue(stored.values().get(0).get(0).isPin());

        clipboardRow(list, 0).performClick();
        assertEquals("see you at 5", editText.getText().toString());

        // 400 ms of looper time clears the row's double-tap guard before the delete icon is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // no double tap
        clipboardRow(list, 0).findViewById(R.id.imgRemoveClipboard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(panel.findViewById(R.id.txtNodataClipboard).isShown());
        // With the list empty, the same text copied again (once its row is gone from Room) joins it again.
        Thread.sleep(300);
        ime.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("note", "see you at 5"));
        // The same text copied again brings the row back, which clipboardRow waits for.
        clipboardRow(list, 0);

        panel.findViewById(R.id.imgBackClipboard).performClick();
        assertFalse(panel.isShown());
        assertTrue(keyboardView.isShown());
    }

    @Test
    public void clipboardKeepsPinnedTextsFirstAndRefusesATwentyFirstPin() throws Exception {
        com.telrotro.fonts.data.repository.ClipboardRepository clips =
                RepositoryProvider.getEntryPoint().getClipboardRepository();
        // One unpinned clip, then 20 pinned ones, each pin saved by updateItemClipboard.
        clips.addClipboard("not pinned");
        for (int i = 0; i < 20; i++) {
            com.telrotro.fonts.data.model.Clipboard clip = clips.addClipboard("pinned " + i);
            clip.setPin(true);
            clips.updateItemClipboard(clip);
        }
        // Real time for those writes to finish before the keyboard reopens and reads the list.
        Thread.sleep(200);
        startKeyboardOnField(InputType.TYPE_CLASS_TEXT);
        fontChip(2).performClick();
        RecyclerView list = inKeyboardWindow(R.id.rcvClipboard);
        // 21 rows in all, pinned ones first, so the unpinned clip is last at position 20.
        idleUntil(() -> list.getAdapter().getItemCount() == 21);
        list.scrollToPosition(20);
        View last = clipboardRow(list, 20);
        assertEquals("not pinned", ((TextView) last.findViewById(R.id.txtItemClipboard)).getText().toString());

        last.findViewById(R.id.imgPin).performClick();
        // Pinning it would make 21 pins, so a toast refuses and the icon stays ic_pin.
        assertEquals(ime.getString(R.string.only_max_20_items_can_be_pinned), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_pin, shadowOf(((ImageView) clipboardRow(list, 20).findViewById(R.id.imgPin))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void selectAllThenCutEmptiesTheFieldAndPasteBringsItBack() {
        type("hello");
        // Chip 1 opens the selection panel, whose select-all control turns into Cut once text is
        // selected.
        fontChip(1).performClick();
        View panel = inKeyboardWindow(R.id.view_edit_selection);
        assertTrue(panel.isShown());
        TextView selectAll = panel.findViewById(R.id.tv_select_all);
        press(selectAll);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the panel follows the selection
        assertEquals(ime.getString(R.string.cut), selectAll.getText().toString());
        press(selectAll);
        // Cut empties the field, and paste brings the text back from the clipboard.
        assertEquals("", editText.getText().toString());
        press(panel.findViewById(R.id.tv_paste));
        assertEquals("hello", editText.getText().toString());

        press(panel.findViewById(R.id.imgBack));
        assertTrue(keyboardView.isShown());
    }

    @Test
    public void selectingWithAnArrowTakesAnEmojiWithItsSkinToneAsOneCharacter() {
        // A thumbs-up with a medium skin tone is four UTF-16 units (two surrogate pairs), followed
        // by ok.
        editText.setText("\uD83D\uDC4D\uD83C\uDFFDok");
        editText.setSelection(0);
        fontChip(1).performClick();
        View panel = inKeyboardWindow(R.id.view_edit_selection);
        panel.findViewById(R.id.tv_select).performClick();
        // With select on, one step right extends the selection over the whole emoji, from 0 to 4,
        // never splitting a surrogate pair.
        press(panel.findViewById(R.id.img_right));
        assertEquals(0, editText.getSelectionStart());
        assertEquals(4, editText.getSelectionEnd());
        press(panel.findViewById(R.id.tv_copy));
        assertEquals("\uD83D\uDC4D\uD83C\uDFFD", ime.getSystemService(ClipboardManager.class).getPrimaryClip()
                .getItemAt(0).getText().toString());
    }

    @Test
    public void heldArrowStopsMovingWhenItsTouchIsCancelled() {
        editText.setText("abcdefgh");
        editText.setSelection(0);
        fontChip(1).performClick();
        View panel = inKeyboardWindow(R.id.view_edit_selection);
        panel.findViewById(R.id.tv_select).performClick();
        View right = panel.findViewById(R.id.img_right);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 1, 1, 0);
        right.dispatchTouchEvent(down);
        // Held for 260 ms, the arrow has moved the selection at least once; after the cancel it
        // stays still for 500 ms more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(260));
        right.dispatchTouchEvent(cancel);
        int held = editText.getSelectionEnd();
        assertTrue(held > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(held, editText.getSelectionEnd());
    }

    @Test
    public void symbolPanelListsTextEmojiUnderTheirTitlesAndADecorativeTextTappedReachesTheField() throws Exception {
        // The app's first start copies the bundled decorative texts into Room (its databases folder
        // is there by then).
        ime.getDatabasePath("fontvcAndroid.sqlite");
        // Copies the decorative texts into Room, then reopens the keyboard so they are read.
        RepositoryProvider.getEntryPoint().getEmojiRepository().addDecorativeTextRoomDb(ime);
        startKeyboardOnField(InputType.TYPE_CLASS_TEXT);
        fontChip(0).performClick(); // strip icon 0: the emoji palette, then its ":-)"
        shadowOf(Looper.getMainLooper()).idle();
        // From the emoji palette, the symbols button opens the symbol panel, whose list starts on
        // the text emoji.
        inKeyboardWindow(R.id.emoji_keyboard_symbols).performClick();
        View panel = inKeyboardWindow(R.id.symbol_view_keyboard);
        assertTrue(panel.isShown());
        RecyclerView list = panel.findViewById(R.id.symbol_keyboard_pager);

        // The Emoji tab: each title of the text emoji in Room, which a tap opens on its emoji in order.
        java.util.Map<String, List<String>> inRoom = new java.util.LinkedHashMap<>();
        for (com.telrotro.fonts.data.model.EmojiRoom emoji
                : RepositoryProvider.getEntryPoint().getEmojiRepository().getEmojiRoom()) {
            // Groups Room's text emoji by title, keeping first-seen order, for comparison with the
            // panel.
            inRoom.computeIfAbsent(emoji.getTitle(), title -> new ArrayList<>()).add(emoji.getCharacter());
        }
        idleUntil(() -> list.getAdapter() instanceof com.android.inputmethod.keyboard.symbol.SymbolEmojiKeyBoardAdapter
                && list.getAdapter().getItemCount() == inRoom.size());
        java.util.Map<String, List<String>> shown = new java.util.LinkedHashMap<>();
        for (int group = 0; group < inRoom.size(); group++) {
            View title = panelRow(R.id.symbol_keyboard_pager, group);
            // Tapping a title opens its emoji just below it, so they number item count minus
            // titles; e.g. 5 titles and 17 items give 12 emoji at group+1 to group+12.
            title.performClick();
            List<String> emoji = new ArrayList<>();
            for (int i = group + 1; i < list.getAdapter().getItemCount() - inRoom.size() + group + 1; i++) {
                emoji.add(((TextView) panelRow(R.id.symbol_keyboard_pager, i).findViewById(R.id.tv_emoji))
                        .getText().toString());
            }
            shown.put(((TextView) title.findViewById(R.id.tv_genre_emoji)).getText().toString(), emoji);
            // Tapping the title again closes it, so the next group's title is back at its own
            // index.
            panelRow(R.id.symbol_keyboard_pager, group).performClick();
        }
        assertEquals(inRoom, shown);

        // vClickText switches the list to the decorative texts; row 1 types ꧁༺ ༻꧂.
        panel.findViewById(R.id.vClickText).performClick();
        idleUntil(() -> list.getAdapter() instanceof com.android.inputmethod.keyboard.symbol.SymbolDecorativeAdapter
                && list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("꧁༺ ༻꧂", editText.getText().toString());

        // The panel's delete removes the last char, the closing ornament.
        panel.findViewById(R.id.symbol_keyboard_delete).performClick();
        assertEquals("꧁༺ ༻", editText.getText().toString());
        // The alphabet key closes the panel and brings the letter keys back.
        panel.findViewById(R.id.symbol_keyboard_alphabet).performClick();
        assertTrue(keyboardView.isShown());
    }
}
