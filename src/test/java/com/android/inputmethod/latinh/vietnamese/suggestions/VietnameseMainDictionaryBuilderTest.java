/*
 * buildIfNeeded answers whether it built the dictionary: false for English, true the first time
 * for Vietnamese, and false the second time. The test then finds the single dictionary file for
 * vi, checks one known word line, and rewrites the version marker in the file from 6 to 5. It then
 * expects a rebuild that puts version 6 back.
 */
package com.android.inputmethod.latinh.vietnamese.suggestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.android.inputmethod.latinh.BinaryDictionaryGetter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Vietnamese dictionary is made once from the word file, and again when the made one is from another version. */
@RunWith(RobolectricTestRunner.class)
public class VietnameseMainDictionaryBuilderTest {

    @Test
    public void madeOnceAndAgainWhenStale() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Locale vietnamese = new Locale("vi");
        assertFalse(VietnameseMainDictionaryBuilder.buildIfNeeded(context, Locale.ENGLISH));
        assertTrue(VietnameseMainDictionaryBuilder.buildIfNeeded(context, vietnamese));
        assertFalse(VietnameseMainDictionaryBuilder.buildIfNeeded(context, vietnamese));

        List<File> files = BinaryDictionaryGetter.getDictionaryFiles(vietnamese, context);
        assertEquals(1, files.size());
        File made = files.get(0);
        String text = new String(Files.readAllBytes(made.toPath()), StandardCharsets.UTF_8);
        // Word lines hold the word, a tab and its score, e.g. việt with 950, each on its own line.
        assertTrue(text.contains("\nviệt\t950\n"));
        // Only the version marker changes, so the rebuild on the next call follows from that
        // marker.
        Files.write(made.toPath(), text.replace("vi_generated_asset_version=6", "vi_generated_asset_version=5")
                .getBytes(StandardCharsets.UTF_8));
        assertTrue(VietnameseMainDictionaryBuilder.buildIfNeeded(context, vietnamese));
        assertTrue(new String(Files.readAllBytes(made.toPath()), StandardCharsets.UTF_8)
                .contains("vi_generated_asset_version=6"));
    }
}
