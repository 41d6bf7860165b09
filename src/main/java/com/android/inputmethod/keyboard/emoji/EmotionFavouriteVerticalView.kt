/*
 * Favourite emoji page that reuses the grid page's inflated layout but turns its RecyclerView into
 * a vertical list backed by EmojiFavoriteAdapter. Data is fetched only when setDataFavourite is
 * called, from the emoji repository's favourite Single, and is applied through the RecyclerView's
 * message queue. Taps on an emoji and on add-more go back through the parent's listener methods,
 * so setIClickEmojiKbGridView must be called before either one.
 */
package com.android.inputmethod.keyboard.emoji

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.inputmethod.keyboard.emoji.emoji_favorite.EmojiFavoriteAdapter
import com.telrotro.fonts.R
import com.telrotro.fonts.data.model.EmojiIcon
import com.telrotro.fonts.data.model.KeyEmoji
import com.telrotro.fonts.di.entrypoint.RepositoryProvider
import com.orhanobut.hawk.Hawk
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class EmotionFavouriteVerticalView(
    context: Context,
    listKeyEmoji: List<KeyEmoji>,
    listEmoji: List<EmojiIcon>,
    category: String
) : EmotionGridView(context, listKeyEmoji, listEmoji, category), EmojiFavoriteAdapter.IListenerClickEmojiKb {

    var emojiKeyboardAdapter: EmojiFavoriteAdapter = EmojiFavoriteAdapter(context, this)
    private var rcEmojiKb:RecyclerView?
    init {
        val mRootView = this.rootView;
        rcEmojiKb = mRootView.findViewById<RecyclerView>(R.id.rcEmojiKb)
        rcEmojiKb?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rcEmojiKb?.adapter = emojiKeyboardAdapter
    }

    private fun loadEmojiFavourite() {
        val emojiIconObservable = RepositoryProvider.getEntryPoint().getEmojiRepository().getListEmojiIconFavorite()
        emojiIconObservable.subscribe(object : SingleObserver<ArrayList<EmojiIcon>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onSuccess(emojiIcons: ArrayList<EmojiIcon>) {
                // If the view is still being laid out or scrolled when the posted block runs, the
                // new list is not applied and the reload flag keeps its old value.
                rcEmojiKb?.let { recyclerView ->
                    recyclerView.post {
                        // Update the list only while it is idle and not being laid out
                        if (!recyclerView.isComputingLayout && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                            emojiKeyboardAdapter.setData(emojiIcons)
                            // The flag is cleared only after the adapter has received the data.
                            Hawk.put("KEY_RELOAD_DATA_EMOJI_FAVORITE", false)
                        }
                    }
                }
            }
            override fun onError(e: Throwable) {}
        })
    }

    override fun addMore() {
        clickScreenEmojiFavourite()
    }

    override fun emojiClick(emojiIcon: EmojiIcon) {
        setEmojiFavouriteForKeyboard(emojiIcon.content)
    }

    fun setDataFavourite(){
        loadEmojiFavourite()
    }
}
