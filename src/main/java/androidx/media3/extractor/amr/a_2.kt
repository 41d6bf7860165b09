/*
 * Uses one integer, b, to let a single class act as both an extractor factory and an ID3 frame
 * predicate. createExtractors and evaluate each switch on b and forward to a static call on an
 * extractor or decoder class. The other factory methods hand this instance to helpers on c. b is
 * fixed at construction, so an instance keeps the same routing for its whole life.
 */
package androidx.media3.extractor.amr

import android.net.Uri
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.c
import androidx.media3.extractor.flac.FlacExtractor
import androidx.media3.extractor.flv.FlvExtractor
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.mkv.MatroskaExtractor
import androidx.media3.extractor.mp3.Mp3Extractor
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.mp4.Mp4Extractor
import androidx.media3.extractor.ogg.OggExtractor
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.Ac3Extractor
import androidx.media3.extractor.ts.Ac4Extractor
import androidx.media3.extractor.ts.AdtsExtractor
import androidx.media3.extractor.ts.PsExtractor
import androidx.media3.extractor.ts.TsExtractor
import androidx.media3.extractor.wav.WavExtractor

// b selects which extractor factory or ID3 frame predicate this instance stands for.
class a_2(@JvmField val b: Int) : ExtractorsFactory, Id3Decoder.FramePredicate {
    /**
     * Values of b not listed here (3, 5, 7, 9, negatives and anything above 16) fall to the else
     * branch and use WavExtractor.a(). For example, b = 10 gives Mp4Extractor.c().
     */
    override fun createExtractors(): Array<Extractor> {
        return when (b) {
            0 -> AmrExtractor.a()
            1 -> FlacExtractor.a()
            2 -> FlvExtractor.a()
            4 -> MatroskaExtractor.b()
            6 -> Mp3Extractor.a()
            8 -> FragmentedMp4Extractor.b()
            10 -> Mp4Extractor.c()
            11 -> OggExtractor.a()
            12 -> Ac3Extractor.a()
            13 -> Ac4Extractor.a()
            14 -> AdtsExtractor.a()
            15 -> PsExtractor.a()
            16 -> TsExtractor.a()
            else -> WavExtractor.a()
        }
    }

    /**
     * Only b = 3 goes to Id3Decoder.a. Every other b, including factory values such as 6, uses
     * Mp3Extractor.b with the same five arguments.
     */
    override fun evaluate(id0: Int, id1: Int, id2: Int, id3: Int, tagLength: Int): Boolean {
        return when (b) {
            3 -> Id3Decoder.a(id0, id1, id2, id3, tagLength)
            else -> Mp3Extractor.b(id0, id1, id2, id3, tagLength)
        }
    }

    /**
     * Passes this instance and the flag to c.b, so what comes back is decided there.
     */
    override fun experimentalSetTextTrackTranscodingEnabled(textTrackTranscodingEnabled: Boolean): ExtractorsFactory {
        return c.b(this, textTrackTranscodingEnabled)
    }

    /**
     * Passes this instance and the parser factory to c.c.
     */
    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): ExtractorsFactory {
        return c.c(this, subtitleParserFactory)
    }

    /**
     * Passes this instance, the URI and the headers to c.a, not to the b switch above.
     */
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return c.a(this, uri, responseHeaders)
    }
}
