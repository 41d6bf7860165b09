package androidx.media3.extractor;

import android.net.Uri;

import androidx.media3.extractor.text.SubtitleParser;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

/**
 * Static helpers for {@link ExtractorsFactory}.
 */
public final class c {

  /**
   * Returns the extractors created by {@code extractorsFactory}. The {@code uri} and
   * {@code responseHeadersProvider} are not used.
   *
   * @param extractorsFactory The {@link ExtractorsFactory} that creates the extractors.
   * @param uri The Uri of the resource to be read and/or parsed.
   * @param responseHeadersProvider The response headers of the resource.
   * @return The new extractors.
   */
  public static Extractor[] a(
      ExtractorsFactory extractorsFactory, Uri uri, Map responseHeadersProvider) {
    // The uri and response headers are never read, so the result depends only on
    // extractorsFactory.
    return extractorsFactory.createExtractors();
  }

  /** Returns {@code extractorsFactory} unchanged; the flag is ignored. */
  @Deprecated
  @CanIgnoreReturnValue
  public static ExtractorsFactory b(ExtractorsFactory extractorsFactory, boolean enabled) {
    // Returns the same instance it was given. The flag has no effect, so the return value may be
    // ignored.
    return extractorsFactory;
  }

  /** Returns {@code extractorsFactory} unchanged; the subtitle parser factory is ignored. */
  public static ExtractorsFactory c(
      ExtractorsFactory extractorsFactory, SubtitleParser.Factory subtitleParserFactory) {
    // The subtitle parser factory is never applied, so callers get back the identical factory.
    return extractorsFactory;
  }

  /** Returns an empty extractors array. */
  public static Extractor[] d() {
    // Always yields a zero-length array, so iterating over the result does nothing.
    return new Extractor[0];
  }

}
