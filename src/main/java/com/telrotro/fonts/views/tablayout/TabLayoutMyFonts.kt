package com.telrotro.fonts.views.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telrotro.fonts.databinding.ViewTabEditImageBinding

/**
 * A two-tab switch: the background tab reports an editing state, the text tab its own click.
 */
class TabLayoutMyFonts @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    var binding: ViewTabEditImageBinding? = null
    private var listener: IListener? = null

    interface IListener {
        fun onClickTabText()
        fun onEditToggled(isEditing: Boolean)
    }

    fun setListener(iListener: IListener) {
        this.listener = iListener
    }

    /**
     * This must stay below binding's declaration, or binding's null initialiser would run
     * afterwards and discard the inflated binding.
     */
    init {
        initViews()
    }

    private fun initViews() {
        binding = ViewTabEditImageBinding.inflate(LayoutInflater.from(context), this, true)
        // Size the indicator to one tab once the layout has been measured
        binding?.tvBackground?.post {
            binding?.tvBackground?.layoutParams?.width = width / 2
            binding?.tvBackground?.requestLayout()
        }
        // The left half goes back to the background page and the right half opens the text page.
        binding?.vClickBackground?.setOnClickListener { listener?.onEditToggled(false) }
        binding?.vClickText?.setOnClickListener { listener?.onClickTabText() }
    }

}
