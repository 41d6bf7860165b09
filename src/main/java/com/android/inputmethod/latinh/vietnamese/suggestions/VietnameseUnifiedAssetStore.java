/*
 * Serves named sections of one bundled text asset as readers. The asset is read once, on the first
 * openBufferedReader call, and split into sections bounded by "@@@BEGIN name" and "@@@END name"
 * lines. A requested path maps to a section by its last path segment, and that section's text is
 * returned through a StringReader.
 */
package com.android.inputmethod.latinh.vietnamese.suggestions;

import android.content.Context;

import androidx.browser.trusted.d;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

final class VietnameseUnifiedAssetStore {
    private static final String SECTION_BEGIN_PREFIX = "@@@BEGIN ";
    private static final String SECTION_END_PREFIX = "@@@END ";
    private static final String UNIFIED_ASSET_PATH = "vietnamese/vietnamese.txt";
    private static final VietnameseUnifiedAssetStore sInstance = new VietnameseUnifiedAssetStore();
    private volatile boolean mLoaded;
    private final Object mLoadLock = new Object();
    /**
     * Maps a section name to its text, with each line ending in '\n'. It is empty until the first
     * successful load.
     */
    private Map<String, String> mSections = Collections.emptyMap();

    /**
     * mLoaded is set only after the whole file has been read. A failed open or read throws, and
     * the next call tries again.
     */
    private void ensureLoaded(Context context) throws IOException {
        if (this.mLoaded) {
            return;
        }
        synchronized (this.mLoadLock) {
            if (!this.mLoaded) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("vietnamese/vietnamese.txt"), StandardCharsets.UTF_8))) {
                    this.mSections = loadSections(reader);
                }
                this.mLoaded = true;
            }
        }
    }

    /**
     * Returns the text after the last '/'; for example, "vietnamese/words.txt" gives "words.txt".
     * A path ending in '/' gives an empty name.
     */
    public static String extractSectionName(String str) {
        if (str == null || str.isEmpty()) {
            return "";
        }
        int slashIndex = str.lastIndexOf('/');
        return slashIndex >= 0 ? str.substring(slashIndex + 1) : str;
    }

    public static VietnameseUnifiedAssetStore getInstance() {
        return sInstance;
    }

    public static Map<String, String> loadSections(BufferedReader reader) throws IOException {
        String currentSection = null;
        StringBuilder currentBuilder = null;
        Map<String, String> sections = new HashMap<>();
        while (true) {
            String line = reader.readLine();
            if (line == null) {
                return sections;
            }
            // Strips a leading U+FEFF byte order mark, which would otherwise hide a marker on the
            // file's first line.
            String line2 = (line.isEmpty() || line.charAt(0) != 65279) ? line : line.substring(1);
            if (line2.startsWith(SECTION_BEGIN_PREFIX)) {
                currentSection = line2.substring(SECTION_BEGIN_PREFIX.length()).trim();
                currentBuilder = new StringBuilder();
            } else if (line2.startsWith(SECTION_END_PREFIX)) {
                String endSection = line2.substring(SECTION_END_PREFIX.length()).trim();
                if (currentSection != null && currentSection.equals(endSection) && currentBuilder != null) {
                    sections.put(currentSection, currentBuilder.toString());
                }
                currentSection = null;
                currentBuilder = null;
            } else if (currentBuilder != null) {
                currentBuilder.append(line2).append('\n');
            }
        }
    }

    /**
     * Throws IOException when the path yields no section name or the file holds no such section.
     */
    public BufferedReader openBufferedReader(Context context, String assetPath) throws IOException {
        String sectionName = extractSectionName(assetPath);
        if (sectionName.isEmpty()) {
            throw new IOException(d.a("Missing Vietnamese section name for asset: ", assetPath));
        }
        ensureLoaded(context);
        String sectionContent = this.mSections.get(sectionName);
        if (sectionContent == null) {
            throw new IOException("Missing Vietnamese unified asset section: " + sectionName);
        }
        return new BufferedReader(new StringReader(sectionContent));
    }

    public VietnameseUnifiedAssetStore() {
    }
}
