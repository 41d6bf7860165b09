/*
 * Builds one emoji keyboard page: it inflates layout_emoji_keyboard, fills its rcEmojiKb grid with
 * an EmojiKeyboardAdapter, and forwards every adapter event to a single IListenEmojiKbGridView.
 * Subclasses reuse rootView and reach the same listener through the helper methods below. The
 * listener is lateinit and only setIClickEmojiKbGridView sets it, so it must be set before any tap
 * or helper call, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.android.inputmethod.keyboard.emoji

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrotro.fonts.R
import com.telrotro.fonts.data.model.EmojiIcon
import com.telrotro.fonts.data.model.KeyEmoji

open class EmotionGridView(
    context: Context,
    listKeyEmoji: List<KeyEmoji>,
    listEmoji: List<EmojiIcon>,
    category: String
) {
   var rootView: View

    lateinit var iListenEmojiKbGridView: IListenEmojiKbGridView

    init {
        var inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, so the caller attaches rootView itself, and the layout root's
        // own layout params are not applied.
        rootView = inflater.inflate(R.layout.layout_emoji_keyboard, null)
        val emojiKbAdapter = EmojiKeyboardAdapter(context)
        // Each callback reads the listener only when it fires, so setting the listener after
        // construction is enough.
        emojiKbAdapter.setListenEmojiKeyBoard(object : EmojiKeyboardAdapter.ICLickEmojiKeyBoard{
            override fun clickScreenEmoji() {
                iListenEmojiKbGridView.clickScreenEmoji()
            }

            override fun clickSetEmojiKeyBoard(keyEmoji: KeyEmoji, categoryEmoji: String) {
                iListenEmojiKbGridView.clickSetEmojiKeyBoard(keyEmoji,categoryEmoji)
            }

            override fun clickShowPopUpEmoji(
                key: TextView,
                width: Int,
                keyEmoji: String,
                sizeSingleEmoji: Int
            ) {
                iListenEmojiKbGridView.clickShowPopUpEmoji(key,width,keyEmoji,sizeSingleEmoji)
            }

            override fun setEmoji(emoji: String) {
                iListenEmojiKbGridView.setEmoji(emoji)
            }
        })
        val rcEmojiKb = rootView.findViewById<RecyclerView>(R.id.rcEmojiKb)!!
        emojiKbAdapter.setTypeAdapter(0)
        // Seven columns is the default and the emoticons-0 category uses four. For example, 20
        // items fill 3 rows at 7 columns but 5 rows at 4.
        var span = 7;
        if (category == "emoticons-0") {
            span = 4;
        }
        rcEmojiKb.layoutManager = GridLayoutManager(context,span,GridLayoutManager.VERTICAL,false)
        emojiKbAdapter.setDataEmojiKeyboard(listKeyEmoji,category)
        rcEmojiKb.adapter = emojiKbAdapter
    }

    /**
     * These helpers let subclasses that install their own adapter still reach the listener set on
     * this page.
     */
    fun clickScreenEmojiFavourite() {
        iListenEmojiKbGridView.clickScreenEmoji();
    }

    fun setEmojiFavouriteForKeyboard(emoji: String) {
        iListenEmojiKbGridView.setEmoji(emoji);
    }

    fun setEmojiTextForKeyboard(keyEmoji: KeyEmoji, categoryEmoji: String) {
        iListenEmojiKbGridView.clickSetEmojiKeyBoard(keyEmoji, categoryEmoji)
    }

    fun setIClickEmojiKbGridView(iListenEmojiKbGridView: IListenEmojiKbGridView) {
        this.iListenEmojiKbGridView = iListenEmojiKbGridView
    }

    interface IListenEmojiKbGridView {
        fun clickScreenEmoji();
        fun clickSetEmojiKeyBoard(keyEmoji: KeyEmoji, typeEmoji: String)
        fun clickShowPopUpEmoji(
            textView: TextView,
            width: Int,
            contentEmoji: String,
            sizeSingleEmoji: Int
        )

        fun setEmoji(content: String)
    }


}
