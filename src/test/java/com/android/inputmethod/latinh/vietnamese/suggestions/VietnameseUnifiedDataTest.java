/*
 * Feeds tab-separated word-file text through a reader to loadFromReader and checks the tables it
 * returns: candidates by unaccented lookup key, scores by word, and phrases by their first word's
 * key. The second test passes the candidate and score tables to the joined-phrase composer, which
 * splits letters typed without spaces into known words.
 */
package com.android.inputmethod.latinh.vietnamese.suggestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

/** The rules of the Vietnamese word file and the run-together words split by them. */
public class VietnameseUnifiedDataTest {

    private static VietnameseUnifiedData.Data load(String text) throws Exception {
        return VietnameseUnifiedData.loadFromReader(new BufferedReader(new StringReader(text)), new Locale("vi"));
    }

    @Test
    public void mappedWordsComeFirstAndBadLinesAreLeftOut() throws Exception {
        // The leading byte order mark must not hide the first WORD line. The asserts below show
        // that bạn and yêu2 get no score and that only one of the two toi phrases is kept.
        VietnameseUnifiedData.Data data = load("\uFEFFWORD\ttôi\t950\n"
                + "# a comment\n"
                + "MAP\ttoi\ttới\t1\t900\n"
                + "WORD\tyêu\t800\n"
                + "WORD\tyêu2\t800\n"
                + "WORD\tbạn\t0\n"
                + "MAP\tyeu\tyêu\t1\tmany\n"
                + "PHRASE\ttoi\ttôi yêu\t700\n"
                + "PHRASE\ttoi\ttôi 2\t700\n"
                + "OTHER\ttoi\ttôi\n");
        // tới comes before tôi even though tôi scores higher, so the MAP entry is listed first.
        assertEquals(List.of("tới", "tôi"), data.mCandidatesByLookupKey.get("toi"));
        assertEquals(List.of("yêu"), data.mCandidatesByLookupKey.get("yeu"));
        assertFalse(data.mWordScores.containsKey("bạn"));
        assertFalse(data.mWordScores.containsKey("yêu2"));
        assertEquals(1, data.mPhrasesByFirstTokenKey.get("toi").size());
        assertEquals("tôi yêu", data.mPhrasesByFirstTokenKey.get("toi").get(0).mPhrase);
    }

    @Test
    public void runTogetherLettersSplitIntoKnownWords() throws Exception {
        VietnameseUnifiedData.Data data = load("WORD\ttôi\t950\nWORD\ttới\t900\nWORD\tyêu\t800\n");
        // toiyeu splits into toi and yeu, each matched through the candidates for its key.
        assertEquals("tôi yêu", VietnameseJoinedPhraseComposer.buildSuggestions("toiyeu",
                data.mCandidatesByLookupKey, data.mEntryScores).get(0).mWord);
        // Fewer than five letters, or letters that no words cover, give nothing.
        assertTrue(VietnameseJoinedPhraseComposer.buildSuggestions("toi",
                data.mCandidatesByLookupKey, data.mEntryScores).isEmpty());
        // The trailing x of toiyeux is covered by no word, so no split is offered.
        assertTrue(VietnameseJoinedPhraseComposer.buildSuggestions("toiyeux",
                data.mCandidatesByLookupKey, data.mEntryScores).isEmpty());
    }
}
