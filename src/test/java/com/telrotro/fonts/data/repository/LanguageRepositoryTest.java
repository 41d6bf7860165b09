/*
 * Checks how the repository merges the stored keyboard languages with the subtypes that the
 * installed input method offers. The test stores a list in which one entry is no longer offered,
 * then waits for getLanguageAdapter to emit. Entries still offered keep their stored order, id and
 * enabled state; offered subtypes that were not stored follow, disabled; the entry no longer
 * offered is dropped.
 */
package com.telrotro.fonts.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telrotro.fonts.common.models.LanguageEntity;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.ui.keyboard_language.KeyboardLanguageActivityTest;
import com.telrotro.fonts.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The keyboard languages: the stored list merged with the subtypes that the input method offers now. */
@RunWith(RobolectricTestRunner.class)
public class LanguageRepositoryTest {

    /**
     * Copies only the locale and the name of an offered subtype and sets the given enabled state;
     * the id stays at its default until the row is stored.
     */
    static LanguageEntity language(LanguageEntity subtype, boolean enabled) {
        LanguageEntity language = new LanguageEntity();
        language.locale = subtype.locale;
        language.name = subtype.name;
        language.isEnabled = enabled;
        return language;
    }

    @Test
    public void storedLanguagesKeepOrderAndStateNewOnesFollowAndGoneOnesGo() throws Exception {
        TestSupport.newProcess();
        KeyboardLanguageActivityTest.installKeyboard();
        LanguageRepository repository = RepositoryProvider.getEntryPoint().getLanguageRepository();
        ArrayList<LanguageEntity> offered = LanguageRepository.getListLanguage();
        assertEquals(3, offered.size());
        LanguageEntity gone = new LanguageEntity();
        gone.locale = "de";
        gone.name = "qwertz";
        gone.isEnabled = true;
        // Stored order: the third offered subtype enabled, a "de" entry the keyboard does not
        // offer, then the first offered subtype disabled. The second offered subtype is left out.
        ArrayList<LanguageEntity> stored = new ArrayList<>(List.of(language(offered.get(2), true), gone,
                language(offered.get(0), false)));
        LanguageRepository.runUpdateLanguageList(repository, stored);
        // The id the database gave the first stored row, which the merged list must keep.
        int storedId = LanguageRepository.callAsync(repository).get(0).id;

        AtomicReference<ArrayList<LanguageEntity>> merged = new AtomicReference<>();
        repository.getLanguageAdapter(true).subscribe(merged::set);
        // Waits up to 20 rounds, each 50 ms of real time for the background emission and 100 ms of
        // main-looper clock for delivery.
        for (int i = 0; i < 20 && merged.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        List<LanguageEntity> list = merged.get();
        assertEquals(3, list.size());
        // Expected result: offered[2] enabled and keeping its id, then offered[0] disabled, then
        // offered[1], newly added and disabled; "de" is gone.
        assertEquals(offered.get(2).locale, list.get(0).locale);
        assertTrue(list.get(0).isEnabled);
        assertEquals(storedId, list.get(0).id);
        assertEquals(offered.get(0).locale, list.get(1).locale);
        assertFalse(list.get(1).isEnabled);
        assertEquals(offered.get(1).locale, list.get(2).locale);
        assertFalse(list.get(2).isEnabled);
        // The emitted list must be the same instance the repository keeps in mLanguageEntities.
        assertSame(list, repository.mLanguageEntities);
    }
}
