/*
 * Draws a fixed number of indicator dots. The dot at selectedPosition shows its selected view at a
 * wider width, and every other dot shows its normal view at a narrow width.
 * SelectedIndicatorListener reads selectedWidth and normalWidth to animate between the two sizes.
 */
package com.telrotro.fonts.ui.adapter

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrotro.fonts.R
import com.telrotro.fonts.databinding.ItemIndicatorBinding
import com.telrotro.fonts.util.CenterRcv
import com.telrotro.fonts.util.Utils

class IndicatorAdapter(
    private val itemCount: Int,
    val recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedPosition = 0

    val centerRcv = CenterRcv()

    var animator: ValueAnimator? = null

    override fun getItemCount() = itemCount

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Compares selectedPosition with the holder's absolute adapter position rather than the
        // passed position.
        val position = holder.absoluteAdapterPosition
        val bind = (holder as Holder).binding

        val normalView = bind.vNormal
        normalView.alpha = if (position == selectedPosition) 0f else 1f
        val selectedView = bind.vSelected
        selectedView.alpha = if (position == selectedPosition) 1f else 0f


        // Both alpha and width are set on every bind for both cases, so a recycled holder takes on
        // this dot's state; the width is skipped only if layoutParams is null.
        bind.container.layoutParams?.width =
            if (position == selectedPosition) selectedWidth else normalWidth
        bind.container.requestLayout()

    }


    inner class Holder(val binding: ItemIndicatorBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val bind = ItemIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(bind)
    }

    val selectedWidth: Int = Utils.dpToPx(23)
    val normalWidth: Int = Utils.dpToPx(6)
}
