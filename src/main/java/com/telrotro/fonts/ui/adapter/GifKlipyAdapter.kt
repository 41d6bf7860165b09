/*
 * Shows a growing list of GIFs. Callers append pages with addGifs, each row loads the URL of the
 * smallest format present through Glide, and a tap on a row's image hands its KlipyGif to
 * clickListener. The items list is the adapter's only data, and the code here only ever appends to
 * it.
 */
package com.telrotro.fonts.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telrotro.fonts.R
import com.telrotro.fonts.data.model.klipy.GifDetail
import com.telrotro.fonts.data.model.klipy.KlipyGif

class GifKlipyAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface KlipyGifClickListener {
        fun onClickGif(item: KlipyGif)
    }

    /**
     * Optional; taps are ignored while it is null.
     */
    @JvmField var clickListener: KlipyGifClickListener? = null

    class GifViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Throws if the inflated layout has no imgGif view.
         */
        val gifImage: ImageView = view.findViewById<ImageView>(R.id.imgGif)!!

    }
    val items = ArrayList<KlipyGif>()


    fun addGifs(newList: List<KlipyGif>) {
        // The old size is the first new index: with 20 items held and 10 added, only positions 20
        // to 29 are notified.
        val start = items.size
        items.addAll(newList)
        notifyItemRangeInserted(start, newList.size)
    }


    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_gif_klipy, parent, false)
        return GifViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as GifViewHolder
        val item = items[position]
        // Prefer the smallest available format
        val gifDetail: GifDetail? =
            item.fileFormats.sm?.gifDetail
                ?: item.fileFormats.md?.gifDetail
                ?: item.fileFormats.hd?.gifDetail
        val imageUrl = gifDetail?.url

        // When no format has a URL, no load is started for this row.
        imageUrl?.let {
            Glide.with(vh.gifImage.context)
                .asGif()
                .load(it)
                .placeholder(android.R.color.darker_gray)
                .into(vh.gifImage)
        }

        vh.gifImage.setOnClickListener {
            clickListener?.onClickGif(item)
        }
    }


}
