package app.tablayout.animation

import com.telrotro.fonts.views.tablayout.TabLayoutEmojiText

/**
 * Animates the background of the emoji TabLayout.
 * @param mode 0 -> resize the background to the text width, otherwise -> slide the background out
 * @param emojiTab reference to the TabLayout
 */
class EmojiTabLayoutRunnable(
  val emojiTab: TabLayoutEmojiText,
  val mode: Int,
) : Runnable {
  override fun run() {
    when(mode) {
      // Mode 0 resizes here, while MyFontsTabLayoutRunnable uses 0 to slide.
      0 -> {
        emojiTab.binding!!.vBackground.layoutParams.width = emojiTab.binding!!.tvText.width
        // Setting layoutParams alone does not re-measure; this applies the new width.
        emojiTab.binding!!.vBackground.requestLayout()
      }
      else -> {
        val params = emojiTab.binding?.vBackground ?: return
        params.animate()?.translationX(emojiTab.binding!!.vBackground.width.toFloat())?.setDuration(200)
          ?.start()
      }
    }
  }
}
