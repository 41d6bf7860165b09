/*
 * Recent emoji page. After the parent grid is built, it replaces rcEmojiKb's layout manager and
 * adapter with a seven-column grid filled from the repository's recent key emoji list under the
 * "recents-0" category. Of the adapter events, only set-emoji-text is passed on, through the
 * parent's listener. setChangeDataEmojiRecent reloads the list from the repository.
 */
package com.android.inputmethod.keyboard.emoji

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrotro.fonts.R
import com.telrotro.fonts.data.model.EmojiIcon
import com.telrotro.fonts.data.model.KeyEmoji
import com.telrotro.fonts.di.entrypoint.RepositoryProvider

class EmotionRecentGridView(
    context: Context,
    listKeyEmoji: List<KeyEmoji>,
    listEmoji: List<EmojiIcon>,
    category: String
) : EmotionGridView(context, listKeyEmoji, listEmoji, category), EmojiKeyboardAdapter.ICLickEmojiKeyBoard {
   /**
    * Initialised before the init block below, which uses it.
    */
   var emojiKeyboardAdapter: EmojiKeyboardAdapter = EmojiKeyboardAdapter(context)
    init {
        val listKeyEmojiRecents: List<KeyEmoji>
        emojiKeyboardAdapter.setTypeAdapter(0)
        val rcEmojiKb = rootView.findViewById<RecyclerView>(R.id.rcEmojiKb)!!
        rcEmojiKb.layoutManager = GridLayoutManager(context, 7, GridLayoutManager.VERTICAL, false)
        listKeyEmojiRecents = RepositoryProvider.getEntryPoint().getEmojiRepository().keyEmojiArrayListRecent
        emojiKeyboardAdapter.setDataEmojiKeyboard(listKeyEmojiRecents, "recents-0")
        rcEmojiKb.adapter = emojiKeyboardAdapter
        // Registers this page as the adapter's listener, so taps reach clickSetEmojiKeyBoard here
        // rather than the parent's forwarding object.
        emojiKeyboardAdapter.setListenEmojiKeyBoard(this)
    }
    override fun clickScreenEmoji() {

    }

    override fun clickSetEmojiKeyBoard(keyEmoji: KeyEmoji, categoryEmoji: String) {
        setEmojiTextForKeyboard(keyEmoji, categoryEmoji)
    }

    override fun clickShowPopUpEmoji(
        key: TextView,
        width: Int,
        keyEmoji: String,
        sizeSingleEmoji: Int
    ) {

    }

    override fun setEmoji(emoji: String) {

    }

    fun setChangeDataEmojiRecent(){
        // Reads the repository list again, passes it with the same category and then redraws every
        // cell.
        val listKeyEmojiRecents: List<KeyEmoji> = RepositoryProvider.getEntryPoint().getEmojiRepository().keyEmojiArrayListRecent
        emojiKeyboardAdapter.setDataEmojiKeyboard(listKeyEmojiRecents,"recents-0")
        emojiKeyboardAdapter.notifyDataSetChanged()
    }
}
