/*
 * Two-tab switch view whose sliding indicator covers half of its width. A click on either half
 * goes to the listener set through setListener, and animateIndicator moves the indicator between
 * the halves. All three constructors inflate the same binding, which is held as nullable.
 */
package com.telrotro.fonts.views.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telrotro.fonts.databinding.ViewTabEmojiTextBinding

class TabLayoutEmojiText : ConstraintLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    var binding: ViewTabEmojiTextBinding? = null
    private var listener: IListener? = null

    interface IListener {
        fun onClickTabEmoji()
        fun onClickTabText()
    }

    fun setListener(iListener: IListener) {
        this.listener = iListener
    }

    private fun init() {
        binding = ViewTabEmojiTextBinding.inflate(LayoutInflater.from(context), this, true)
        // Size the indicator to one tab once the layout has been measured
        binding?.tvText?.post {
            // Here width is the width of the whole view, so the indicator spans exactly one of the
            // two halves.
            binding?.vBackground?.layoutParams?.width = width / 2
            binding?.vBackground?.requestLayout()
        }
        binding?.vClickBackground?.setOnClickListener { listener?.onClickTabEmoji() }
        binding?.vClickText?.setOnClickListener { listener?.onClickTabText() }
    }

    fun setText(text1: String, text2: String) {
        binding?.tvEmoji?.text = text1
        binding?.tvText?.text = text2
    }

    fun animateIndicator(activeTab: Int) {
        binding?.vBackground?.clearAnimation()
        // Tab 0 slides back to the left edge, and any other value slides right by one tab width.
        if (activeTab == 0) {
            binding?.vBackground?.animate()?.translationX(0f)?.setDuration(200)?.start()
        } else if (width == 0) {
            binding?.tvText?.post(Runnable {
                binding?.vBackground?.animate()?.translationX((width / 2).toFloat())?.setDuration(200)?.start()
            })
        } else {
            binding?.vBackground?.animate()?.translationX(binding!!.vBackground.width.toFloat())?.setDuration(200)?.start()
        }
    }
}
