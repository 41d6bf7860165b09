/*
 * Reads a dictionary file's leading "key=value" lines as UTF-8 into an ordered map and wraps them
 * in a DictionaryHeader. It throws IOException when a line has no key or when no format version
 * key appears.
 */
package com.android.inputmethod.latinh.utils;

import com.android.inputmethod.latinh.makedict.DictionaryHeader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Reads what a stored dictionary says about itself. */
public final class BinaryDictionaryUtils {
    private BinaryDictionaryUtils() {
    }

    /** The "key=value" lines at the top of the file, up to the first empty line. */
    public static DictionaryHeader getHeader(File dictFile) throws IOException {
        Map<String, String> attributes = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new FileInputStream(dictFile), StandardCharsets.UTF_8))) {
            String line;
            // Reading stops at the first empty line or at end of file; nothing after the header is
            // read.
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                int equals = line.indexOf('=');
                // The check rejects a line with no '=' (index -1) and one with an empty key ("=x"
                // gives index 0). Only the first '=' splits the line, so a value may be empty or
                // contain more '='.
                if (equals <= 0) {
                    throw new IOException("Not a dictionary header line: " + line);
                }
                // A repeated key overwrites the earlier value but keeps its original place in the
                // map's order.
                attributes.put(line.substring(0, equals), line.substring(equals + 1));
            }
        }
        // An empty file, or one that starts with an empty line, yields no attributes and fails
        // here.
        if (!attributes.containsKey(DictionaryHeader.FORMAT_VERSION_KEY)) {
            throw new IOException("No dictionary header in " + dictFile);
        }
        return new DictionaryHeader(attributes);
    }
}
