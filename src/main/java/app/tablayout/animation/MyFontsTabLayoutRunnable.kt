package app.tablayout.animation

import com.telrotro.fonts.views.tablayout.TabLayoutMyFonts

/**
 * Animates the background of the My Fonts TabLayout.
 * @param mode 0 -> slide the background out, otherwise -> resize the background to the label width
 * @param myFontsTab reference to the TabLayout
 */
class MyFontsTabLayoutRunnable(val myFontsTab: TabLayoutMyFonts, val mode: Int) :
  Runnable {
  override fun run() {
    when(mode) {
      // Mode 0 slides here, the reverse of EmojiTabLayoutRunnable.
      0 -> {
        val params = myFontsTab.binding?.vBackground ?: return
        // Shifting by its own width moves the background fully right over 200 ms.
        params.animate()?.translationX(myFontsTab.binding!!.vBackground.width.toFloat())?.setDuration(200)
          ?.start()
      }
      else -> {
        myFontsTab.binding!!.vBackground.layoutParams.width =
          myFontsTab.binding!!.tvBackground.width
        myFontsTab.binding!!.vBackground.requestLayout()
      }
    }
  }
}
