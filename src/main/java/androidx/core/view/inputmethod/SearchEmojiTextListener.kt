package androidx.core.view.inputmethod

import com.android.inputmethod.keyboard.KeyboardSwitcher
import com.android.inputmethod.latinh.suggestions.SuggestionSearchEmojiListener

/**
 * Shared callback implementation; [kind] selects which behaviour a multi-use callback runs
 * and [delegate] is the object it acts on.
 */
class SearchEmojiTextListener(val delegate: Any?, val kind: Int) : SuggestionSearchEmojiListener {

    override fun onTextSearchChange(text: String) {
        KeyboardSwitcher.onSearchEmojiTextChanged(this.delegate as KeyboardSwitcher, text)
    }
}
