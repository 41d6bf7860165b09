/*
 * Shows a grid of emoji keys fed by an AsyncListDiffer and turns raw touch events on each key into
 * taps or long presses. setDataEmojiKeyboard sets the category and submits a new KeyEmoji list.
 * onBindViewHolder reads the current list to fill each key and to mark keys that have variants in
 * the repository's emojiMultipleHashMap. Its touch listener routes presses to onClick or
 * onLongClick, which report to the ICLickEmojiKeyBoard given to setListenEmojiKeyBoard. The
 * adapter must be built with the context constructor, and that listener must be set before keys
 * report anything.
 */
package com.android.inputmethod.keyboard.emoji

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telrotro.fonts.data.model.EmojiIcon
import com.telrotro.fonts.data.model.KeyEmoji
import com.telrotro.fonts.databinding.ItemEmojiKeyboardBinding
import com.telrotro.fonts.di.entrypoint.RepositoryProvider
import timber.log.Timber

class EmojiKeyboardAdapter : RecyclerView.Adapter<EmojiKeyboardAdapter.HolderEmojiKeyBoard> {

    private lateinit var icLickEmojiKeyBoard: ICLickEmojiKeyBoard
    private var listEmoji: List<EmojiIcon>
    private var context: Context? = null
    private var typeAdapter: Int = 0
    private var categoryEmoji: String
    private var changeColor: Boolean = true

    private var colorText: Int = Color.BLACK
    /**
     * Created only by the context constructor; every read of the list goes through its
     * currentList, which changes only after the background diff of a submitted list finishes.
     */
    private lateinit var mDiffer: AsyncListDiffer<KeyEmoji>
    /**
     * Touch state lives on the adapter, not on each holder, so downTime, longPressRunnable and
     * isLongClicked always describe the most recent ACTION_DOWN on any key.
     */
    var downTime: Long = 0

    var longPressRunnable: Runnable? = null
    var isLongClicked: Boolean = false
    /**
     * Milliseconds a finger must stay down before a press counts as long, used both for the
     * delayed runnable and for the duration check on ACTION_UP.
     */
    val LONG_CLICK_TIMEOUT: Long = 450


    constructor() : super() {
        listEmoji = arrayListOf()
        categoryEmoji = "emoticons"
    }

    constructor(context: Context?) : this() {
        this.context = context

        // diffCallback is already set at this point, because this() runs the property initializers
        // before this body.
        mDiffer = AsyncListDiffer(this, diffCallback)

    }

    /**
     * Keys count as the same item when their labels match and as unchanged when KeyEmoji equality
     * holds, so a key whose label changes is removed and re-inserted rather than rebound.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<KeyEmoji>() {

        override fun areItemsTheSame(
            oldItem: KeyEmoji, newItem: KeyEmoji
        ): Boolean {
            return oldItem.labelEmoji == newItem.labelEmoji
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: KeyEmoji, newItem: KeyEmoji
        ): Boolean {
            return oldItem == newItem
        }
    }


    /**
     * Throws for an index outside the current list rather than returning null.
     */
    fun getItem(position: Int): KeyEmoji? = mDiffer.currentList[position]

    override fun getItemCount(): Int {
        return if (typeAdapter == 0) {
            mDiffer.currentList.size
        } else {
            listEmoji.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (typeAdapter == 0) {
            0
        } else {
            1
        }
    }

    inner class HolderEmojiKeyBoard(var binding: ItemEmojiKeyboardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var isQuickLongClick: Boolean = false
        /**
         * Captured in pixels at inflation, so a recycled holder can be reset after it was bound
         * while the emoticons-0 category was showing.
         */
        val defaultTextSize: Float = binding.txtEmojiKeyBoard.textSize
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderEmojiKeyBoard {

        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemEmojiKeyboardBinding.inflate(layoutInflater, parent, false)
        return HolderEmojiKeyBoard(binding)
    }

    var listEmojiKb1: List<KeyEmoji> = arrayListOf()


    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: HolderEmojiKeyBoard, position: Int) {

        // setTextSize with a bare float uses sp, while the else branch restores the stored pixel
        // value.
        if (categoryEmoji == "emoticons-0") {
            holder.binding.txtEmojiKeyBoard.textSize = 24f
        } else {
            holder.binding.txtEmojiKeyBoard.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize)
        }
        // A position at or past the end of the current list falls back to a fixed code point here
        // and a fixed label below.
        var codePointEmoji: String?
        if (holder.adapterPosition < mDiffer.currentList.size) {
            val listEmojiRandom = mDiffer.currentList
            codePointEmoji = listEmojiRandom[holder.adapterPosition]?.codePointEmoji
        } else codePointEmoji = "1f920"

        // The code point is lowercased before lookup; the marker is shown only when the map has
        // that key and its list is non-empty, otherwise it is set INVISIBLE so the cell keeps its
        // layout.
        if (codePointEmoji != null && RepositoryProvider.getEntryPoint().getEmojiRepository().emojiMultipleHashMap
                .containsKey(codePointEmoji.lowercase())
        ) {
            val list = RepositoryProvider.getEntryPoint().getEmojiRepository().emojiMultipleHashMap[codePointEmoji.lowercase()]
            if (list != null) {
                if (list.isNotEmpty()) holder.binding.imgMoreEmoji.visibility = View.VISIBLE
                else holder.binding.imgMoreEmoji.visibility = View.INVISIBLE
            } else holder.binding.imgMoreEmoji.visibility = View.INVISIBLE
        } else holder.binding.imgMoreEmoji.visibility = View.INVISIBLE

        var labelEmoji: String?
        if (holder.adapterPosition < mDiffer.currentList.size) {
            val listEmojiRandom = mDiffer.currentList
            labelEmoji = listEmojiRandom[holder.adapterPosition]?.labelEmoji
        } else {
            labelEmoji = "\uD83D\uDE00"
        }

        holder.binding.txtEmojiKeyBoard.text = labelEmoji ?: " "

        // True whenever the map has the key, even with an empty variant list, so such a key gets
        // the early long press while showing no marker.
        holder.isQuickLongClick = codePointEmoji?.lowercase()?.let {
            RepositoryProvider.getEntryPoint().getEmojiRepository().emojiMultipleHashMap.containsKey(
                it
            )
        } == true

        // Returning true for every action keeps the view's own click handling out, so taps and
        // long presses come only from this listener.
        holder.binding.txtEmojiKeyBoard.setOnTouchListener { v, event ->
            when (event.action) {

                MotionEvent.ACTION_DOWN -> {

                    v.isPressed = true
                    isLongClicked = false
                    downTime = System.currentTimeMillis()

                    // Tạo Runnable cho long click
                    longPressRunnable = Runnable {
                        // Runs LONG_CLICK_TIMEOUT ms after the press and acts only if the view is
                        // still pressed; a key without variants gets just the haptic tick here,
                        // and its action waits for ACTION_UP.
                        if (v.isPressed) {
                            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                            if (holder.isQuickLongClick) {
                                isLongClicked = true
                                onLongClick(holder, codePointEmoji)
                                v.isPressed = false
                            }
                        }
                    }

                    // Đăng ký Runnable sau thời gian LONG_CLICK_TIMEOUT
                    v.postDelayed(longPressRunnable!!, LONG_CLICK_TIMEOUT)
                    true
                }

                MotionEvent.ACTION_UP -> {
                    val upTime = System.currentTimeMillis()
                    // Example: holding a key without variants for 500 ms gives 500 ≥ 450, so
                    // onLongClick runs, finds no map entry and falls back to onClick. Releasing a
                    // key with variants at 300 ms removes the runnable, isLongClicked stays false,
                    // and onClick fires.
                    val duration = upTime - downTime
                    // Hủy bỏ Runnable khi ACTION_UP xảy ra
                    v.removeCallbacks(longPressRunnable!!)
                    v.isPressed = false

                    // Nếu không phải là long click, xử lý như click thông thường
                    if (!holder.isQuickLongClick) {
                        if (duration >= LONG_CLICK_TIMEOUT) {
                            onLongClick(holder, codePointEmoji)
                        } else {
                            onClick(holder)
                        }
                    } else {
                        // Nếu vẫn còn nhấn và chưa chuyển thành long click
                        if (!isLongClicked) {
                            onClick(holder)
                        }
                    }

                    true
                }

                // Only the runnable and the pressed state are cleared; a cancelled gesture reports
                // no click.
                MotionEvent.ACTION_CANCEL -> {
                    // Hủy bỏ Runnable nếu sự kiện bị hủy
                    v.removeCallbacks(longPressRunnable!!)
                    v.isPressed = false
                    true
                }

                else -> true
            }
        }
    }

    fun onClick(holder: HolderEmojiKeyBoard) {
        Timber.d("NVQ onClick++++++++++++++")
        // Any failure, including a listener that was never set, is swallowed, so the tap then does
        // nothing.
        try {
            if (holder.adapterPosition < mDiffer.currentList.size && holder.adapterPosition >= 0) {
                val listEmojiRandom = mDiffer.currentList

                icLickEmojiKeyBoard.clickSetEmojiKeyBoard(
                    listEmojiRandom[holder.adapterPosition],
                    categoryEmoji
                )
            }
        } catch (_: Throwable) {

        }

    }

    fun onLongClick(holder: HolderEmojiKeyBoard, codePointEmoji: String?) {
        try {
            // Only the key's x screen coordinate is passed on, as numberKey.
            val location = IntArray(2)
            holder.binding.txtEmojiKeyBoard.getLocationOnScreen(location)

            // Keys without a variant entry, or with a null code point, are handled as a plain tap.
            if (codePointEmoji != null && RepositoryProvider.getEntryPoint().getEmojiRepository().emojiMultipleHashMap
                    .containsKey(
                        codePointEmoji.lowercase()
                    )
            ) {
                // Uses absoluteAdapterPosition, unlike onClick; a position outside the current
                // list reports nothing.
                if (holder.absoluteAdapterPosition < mDiffer.currentList.size && holder.absoluteAdapterPosition >= 0) {
                    val listEmojiRandom = mDiffer.currentList

                    icLickEmojiKeyBoard.clickShowPopUpEmoji(
                        holder.binding.txtEmojiKeyBoard,
                        location[0],
                        codePointEmoji,
                        listEmojiRandom[holder.absoluteAdapterPosition].categories
                    )
                }
            } else onClick(holder)
        } catch (_: Throwable) {

        }
    }

    /**
     * categoryEmoji changes at once and affects the next binds, while the new list only takes
     * effect after the asynchronous diff completes.
     */
    fun setDataEmojiKeyboard(newData: List<KeyEmoji>, category: String) {
        Timber.d("NVQ setDataEmojiKeyboard+++++++++++++++++++")
        categoryEmoji = category
        mDiffer.submitList(newData)
    }

    fun setListenEmojiKeyBoard(icLickEmojiKeyBoard: ICLickEmojiKeyBoard) {
        this.icLickEmojiKeyBoard = icLickEmojiKeyBoard
    }

    interface ICLickEmojiKeyBoard {
        fun setEmoji(emoji: String)
        fun clickScreenEmoji()
        fun clickShowPopUpEmoji(
            txtKey: TextView,
            numberKey: Int,
            keyEmoji: String,
            categories: Int
        )

        fun clickSetEmojiKeyBoard(keyEmoji: KeyEmoji, currentTabKB: String)

    }


    fun setTextColor(color: Int) {
        this.colorText = color
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTypeAdapter(typeAdapter: Int) {
        this.typeAdapter = typeAdapter
    }
}
