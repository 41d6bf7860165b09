/*
 * Shows a list of languages as rows with a name and a radio button, keeping at most one row
 * selected. The caller fills languages and may preset selectedPosition and the listener. A tap on
 * a row or its radio goes through one selection routine, which records the choice, rebinds the old
 * and new rows, then calls the listener.
 */
package com.telrotro.fonts.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telrotro.fonts.R
import com.telrotro.fonts.common.models.LanguageApp.ItemLanguage
import com.telrotro.fonts.databinding.ItemAppLanguageBinding

class AppLanguageAdapter(

) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var languages: List<ItemLanguage> = emptyList()
    @JvmField var clickLanguageListener: ClickLanguageListener? = null
    /**
     * A value of -1 means nothing is selected; each bind checks its row against this value.
     */
    @JvmField var selectedPosition: Int = -1
    @JvmField var selectedLanguage: ItemLanguage? = null

    override fun getItemCount(): Int {
        return languages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val currentPosition = viewHolder.bindingAdapterPosition
        val itemLanguage = languages[currentPosition]
        val binding = viewHolder.binding
        binding.tvName.text = itemLanguage.name
        binding.radioStatus.isChecked = (currentPosition == selectedPosition)

        // The row and its radio button both run the same routine, so a tap on either one selects
        // the row, using the position captured at bind time.
        binding.rootLayout.setOnClickListener { selectLanguageAtPosition(currentPosition, itemLanguage) }
        binding.radioStatus.setOnClickListener { selectLanguageAtPosition(currentPosition, itemLanguage) }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemAppLanguageBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_app_language,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    // Marks the tapped language as selected and refreshes the old and new rows.
    private fun selectLanguageAtPosition(position: Int, itemLanguage: ItemLanguage) {
        // A tap on the row that is already selected changes nothing and does not call the
        // listener.
        if (position != selectedPosition) {
            selectedLanguage = itemLanguage
            val currentSelected = selectedPosition
            selectedPosition = position
            // For example, moving from row 2 to row 5 rebinds rows 2 and 5, while a first pick
            // from -1 rebinds only the new row.
            if (currentSelected != -1)
                notifyItemChanged(currentSelected)
            notifyItemChanged(selectedPosition)
            clickLanguageListener?.onClickLanguage()
        }
    }

    interface ClickLanguageListener {
        fun onClickLanguage()
    }

    inner class ViewHolder(val binding: ItemAppLanguageBinding) :
        RecyclerView.ViewHolder(binding.root)
}
