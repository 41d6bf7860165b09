/*
 * Wraps a header's attribute map in DictionaryOptions; the map is stored as passed, not copied, so
 * a caller's later changes to it show through mAttributes.
 */
package com.android.inputmethod.latinh.makedict;

import java.util.Map;

/** A dictionary file's header: its attributes (locale, version, what made it). */
public final class DictionaryHeader {
    /**
     * The attribute key under which a header records its file format version.
     */
    public static final String FORMAT_VERSION_KEY = "format_version";

    public final DictionaryOptions mDictionaryOptions;

    public DictionaryHeader(Map<String, String> attributes) {
        mDictionaryOptions = new DictionaryOptions(attributes);
    }

    public static final class DictionaryOptions {
        public final Map<String, String> mAttributes;

        public DictionaryOptions(Map<String, String> attributes) {
            mAttributes = attributes;
        }
    }
}
