/*
 * Serves a fixed list of EmotionGridView pages to a ViewPager and relays key events from those
 * pages to a single IClickEmojiKb. Each page the pager creates gets this pager as its listener,
 * and recent and favourite pages also reload their data. Callbacks are passed straight through,
 * with clickSetEmojiKeyBoard forwarded as setEmojiKb. setListenEmojiKb must be called before any
 * page reports an event.
 */
package com.android.inputmethod.keyboard.emoji

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.telrotro.fonts.data.model.KeyEmoji
import com.telrotro.fonts.di.entrypoint.RepositoryProvider

class EmojiPager : PagerAdapter, EmotionGridView.IListenEmojiKbGridView {

    private var emotionGridViews: MutableList<EmotionGridView> = arrayListOf()
    private var mActivePosition: Int = 0

    constructor()

    fun setListenEmojiKb(iClickEmojiKb: IClickEmojiKb){
        this.iClickEmojiKb = iClickEmojiKb
    }

    constructor(emotionGridViews: MutableList<EmotionGridView>) {
        this.emotionGridViews = emotionGridViews

    }

    private lateinit var iClickEmojiKb: EmojiPager.IClickEmojiKb

    /**
     * instantiateItem returns the page's root view itself, so identity is the match.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }


    /**
     * The count comes from the repository's tab list, so emotionGridViews must hold at least that
     * many views or instantiateItem indexes past its end.
     */
    override fun getCount(): Int {
        return RepositoryProvider.getEntryPoint().getEmojiRepository().listTabHostEmoji.size
    }

    /**
     * Recent and favourite pages reload their data each time the pager instantiates them, not
     * once.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val rootView: View = emotionGridViews[position].rootView
        emotionGridViews[position].setIClickEmojiKbGridView(this)
        (emotionGridViews[position] as? EmotionRecentGridView)?.let {
            it.setChangeDataEmojiRecent()
        }
        (emotionGridViews[position] as? EmotionFavouriteVerticalView)?.let {
            it.setDataFavourite()
        }
        // Inserted at index 0; the pager positions pages itself, so child order in the container
        // does not decide what is shown.
        container.addView(rootView, 0)
        return rootView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) {
            container.removeView(obj)
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {

        super.setPrimaryItem(container, position, obj)
    }

    override fun clickScreenEmoji() {

        this.iClickEmojiKb.clickScreenEmoji()
    }

    override fun clickShowPopUpEmoji(
        key: TextView,
        numberKey: Int,
        keyEmoji: String,
        categories: Int
    ) {
        this.iClickEmojiKb.clickShowPopUpEmoji(key, numberKey, keyEmoji, categories)
    }

    override fun setEmoji(emoji: String) {
        iClickEmojiKb.setEmoji(emoji)
    }

    override fun clickSetEmojiKeyBoard(keyEmoji: KeyEmoji, categoryEmoji: String) {
        this.iClickEmojiKb.setEmojiKb(keyEmoji, categoryEmoji)
    }

    interface IClickEmojiKb {
        fun setEmoji(emoji: String)
        fun clickScreenEmoji()
        fun clickShowPopUpEmoji(
            txtKey: TextView,
            numberKey: Int,
            keyEmoji: String,
            categories: Int
        )

        fun setEmojiKb(keyEmoji : KeyEmoji, currentTabKB: String)
    }
}
