/*
 * Callback that delivers the current emoji search text each time it changes.
 */
package com.android.inputmethod.latinh.suggestions

interface SuggestionSearchEmojiListener {
    fun onTextSearchChange(keySearch: String)
}
