/*
 * Shows emoji search results as a RecyclerView list of text rows and reports the tapped row's
 * content to an IClickEmojiSearch callback. setListEmojiSearch replaces the whole list and redraws
 * every row, and both binding and clicks read from that same private list.
 */
package com.android.inputmethod.keyboard.emoji

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telrotro.fonts.R
import com.telrotro.fonts.data.model.EmojiSearch
import com.telrotro.fonts.databinding.ItemSearchEmojiBinding

class EmojiSearchAdapter(var iClickEmojiSearch: IClickEmojiSearch) :
    RecyclerView.Adapter<EmojiSearchAdapter.HolderEmojiSearch>() {
    /**
     * setListEmojiSearch copies the caller's items into this list, so later changes to the
     * caller's list are not seen here.
     */
    private val emojiSearchList = mutableListOf<EmojiSearch>()

    override fun getItemCount(): Int {
        return emojiSearchList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setListEmojiSearch(emojiList: List<EmojiSearch>) {
        this.emojiSearchList.clear()
        this.emojiSearchList.addAll(emojiList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HolderEmojiSearch, position: Int) {
        // Reads the holder's current adapter position instead of the bound one, and shows a single
        // space when that position lies outside 0 until size, for example NO_POSITION (-1).
        val data: String = if (holder.adapterPosition < emojiSearchList.size && holder.adapterPosition >= 0) {
            emojiSearchList[holder.adapterPosition].content;
        } else {
            " ";
        }
        holder.binding.emojiSearchText.setText(data);
        // The position is read again when the row is tapped, so a tap after the list changed sends
        // the row's current item, and a tap on a row without a valid position is ignored.
        holder.binding.emojiSearchText.setOnClickListener {
            if (holder.adapterPosition >= 0 && holder.adapterPosition < emojiSearchList.size) {
                iClickEmojiSearch.clickEmojiSearch(emojiSearchList[holder.adapterPosition].content)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderEmojiSearch {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemSearchEmojiBinding = DataBindingUtil.inflate(inflater, R.layout.item_search_emoji, parent, false)
        return HolderEmojiSearch(binding)
    }

    interface IClickEmojiSearch {
        fun clickEmojiSearch(content: String)
    }

    class HolderEmojiSearch(val binding: ItemSearchEmojiBinding) : RecyclerView.ViewHolder(binding.root)
}
