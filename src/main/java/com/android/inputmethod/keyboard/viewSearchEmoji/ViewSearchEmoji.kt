/*
 * Shows emoji search results in a three-column staggered grid and passes taps to a listener. Query
 * text enters through setTextSearchChange, which runs the repository search, hands the shared
 * result list to the adapter and shows or hides the no-data label. A tap on a result goes back
 * through clickEmojiSearch to the listener. The view receives EventBus messages only while
 * attached to a window.
 */
package com.android.inputmethod.keyboard.viewSearchEmoji

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.android.inputmethod.keyboard.emoji.EmojiSearchAdapter
import com.android.inputmethod.latinh.AudioAndHapticFeedbackManager
import com.telrotro.fonts.App
import com.telrotro.fonts.R
import com.telrotro.fonts.common.models.evenbus.MessageEvent
import com.telrotro.fonts.data.model.EmojiSearch
import com.telrotro.fonts.databinding.ViewSearchEmojiBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Serves as its own adapter click callback, so item taps come back here through clickEmojiSearch.
 */
class ViewSearchEmoji : ConstraintLayout, EmojiSearchAdapter.IClickEmojiSearch {
    private lateinit var iEventViewSearchEmoji: IEventViewSearchEmoji
    private lateinit var binding: ViewSearchEmojiBinding
    private lateinit var emojiSearchAdapter: EmojiSearchAdapter

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaches the inflated layout to this view, so the binding fields exist before
        // setUpAdapter uses them.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_search_emoji, this, true)
        setUpAdapter()
        setUpTextLanguage()
    }

    /**
     * The repository call fills emojiSearchOnKbResult. That same list is shown and returned, so
     * the caller's empty check matches what the adapter holds.
     */
    private fun searchEmoji(textSearch: String): List<EmojiSearch> {
        App.getInstance().emojiRepository.searchEmoji(textSearch)
        emojiSearchAdapter.setListEmojiSearch(App.getInstance().emojiRepository.emojiSearchOnKbResult)
        return App.getInstance().emojiRepository.emojiSearchOnKbResult
    }

    private fun setUpAdapter() {
        // Loads the searchable emoji data only when the in-memory list is empty.
        if(App.getInstance().emojiRepository.emojiSearchOnKb.isEmpty()) {
            App.getInstance().emojiRepository.loadEmojiSearchToDb()
        }
        emojiSearchAdapter = EmojiSearchAdapter(this)
        binding.emojiRecycler.adapter = emojiSearchAdapter
        binding.emojiRecycler.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        // With no item animator, the list swaps on each query change redraw without animation.
        binding.emojiRecycler.itemAnimator = null
    }

    private fun setUpTextLanguage() {
        binding.noDataText.text = App.getContext().getString(R.string.no_data)
    }

    override fun clickEmojiSearch(content: String) {
        // iEventViewSearchEmoji is lateinit, so setListenEmojiSearch must run before any tap or
        // this line throws.
        iEventViewSearchEmoji.clickChangeEditText(false)
        iEventViewSearchEmoji.getContentEmojiSearch(content)
        // Feedback is skipped when this view or an ancestor is not visible.
        if(this.isShown) {
            AudioAndHapticFeedbackManager.getInstance().performHapticAndAudioFeedback(-15, this)
        }
    }

    fun hideViewSearchEmoji() {
        visibility = GONE
        // clear data for emoji search when hide panel
        emojiSearchAdapter.setListEmojiSearch(ArrayList())
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pairs with the unregister on detach, so events reach the view only while it is in a
        // window.
        EventBus.getDefault().register(this)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: MessageEvent) {
        event.let {
            when (it.type) {
                // refresh localized text
                225 -> {
                    setUpTextLanguage()
                }
            }
        }
    }

    interface IEventViewSearchEmoji {
        fun clickChangeEditText(checkChange: Boolean)
        fun getContentEmojiSearch(content: String)
    }

    fun setListenEmojiSearch(iEventViewSearchEmoji: IEventViewSearchEmoji) {
        this.iEventViewSearchEmoji = iEventViewSearchEmoji
    }

    fun setTextSearchChange(keySearch: String) {
        // For example, a query with no matches shows txtNoData, while any match hides it as
        // INVISIBLE, which keeps its layout space.
        val listDataEmojiSearch: List<EmojiSearch> = searchEmoji(keySearch)
        if (listDataEmojiSearch.isNotEmpty()) {
            binding.noDataText.visibility = View.INVISIBLE
        } else{
            binding.noDataText.visibility = View.VISIBLE
        }
    }

    fun showViewSearchEmoji(checkChange: Boolean) {
        if (checkChange) {
            binding.emojiRecycler.visibility = View.VISIBLE
        } else {
            binding.emojiRecycler.visibility = View.VISIBLE
        }
        // Only changes visibility. After hideViewSearchEmoji the results stay empty until
        // setTextSearchChange runs again.
        visibility = VISIBLE
    }
}
