/*
 * Feeds a ViewPager with onboarding pages. Each page is a freshly inflated view whose image Glide
 * loads through BottomFitWidthCropTransformation. The page's root view is also its key, so
 * isViewFromObject and destroyItem work on that view directly.
 */
package com.telrotro.fonts.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.telrotro.fonts.data.model.ItemOnboarding
import com.telrotro.fonts.databinding.ItemOnboardBinding
import com.telrotro.fonts.views.BottomFitWidthCropTransformation

class ViewPagerOnBoardAdapter :
    PagerAdapter() {
    val items = mutableListOf<ItemOnboarding>()

    override fun getCount() = items.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val bind = ItemOnboardBinding.inflate(LayoutInflater.from(container.context), container, false)


        val imageOnboard = bind.imageOnboard
        Glide.with(imageOnboard).load(items[position].image)
            .transform(BottomFitWidthCropTransformation()).into(imageOnboard)


        container.addView(bind.root)
        return bind.root

    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, ob: Any): Boolean = (view == ob)

    /**
     * Reporting every page as gone makes the pager rebuild all pages after notifyDataSetChanged;
     * update relies on this to show the new items.
     */
    override fun getItemPosition(obj: Any): Int = PagerAdapter.POSITION_NONE

    /** Shows these pages in place of the ones held. */
    fun update(list: List<ItemOnboarding>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

}
