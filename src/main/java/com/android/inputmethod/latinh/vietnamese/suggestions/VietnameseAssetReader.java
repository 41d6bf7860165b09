/*
 * Hands the asset path to the shared VietnameseUnifiedAssetStore and returns its reader, which the
 * caller closes, as loadFromAsset does with try-with-resources.
 */
package com.android.inputmethod.latinh.vietnamese.suggestions;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;

/** Opens Vietnamese assets through the unified asset store. */
final class VietnameseAssetReader {
    private VietnameseAssetReader() {
    }

    public static BufferedReader openBufferedReader(
            final Context context,
            final String assetPath) throws IOException {
        return VietnameseUnifiedAssetStore.getInstance().openBufferedReader(context, assetPath);
    }
}
