/*
 * Builds the home list of fonts on a two-column grid: a popular-fonts pager at the top, an upgrade
 * banner for non-premium users, then a title row followed by the fonts of each of nine categories.
 * setupLayoutManager derives each category title's adapter position from the group's list sizes.
 * getItemCount, getItemViewType and onBindViewHolder all map positions through those cached
 * values, so they must be recomputed whenever group or isPremium changes. A scroll listener on
 * rcvFont turns the first fully visible row into a category index for the category strip. Title
 * clicks post the chosen category to the fragment's view model, and the popular pager keeps a dot
 * indicator in step with its snapped page.
 */
package com.telrotro.fonts.ui.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.telrotro.fonts.App
import com.telrotro.fonts.R
import com.telrotro.fonts.common.models.GroupFont
import com.telrotro.fonts.data.model.FontCategory
import com.telrotro.fonts.data.model.ItemFont
import com.telrotro.fonts.databinding.ItemFontBinding
import com.telrotro.fonts.databinding.ItemGroupPopularBinding
import com.telrotro.fonts.databinding.ItemUpgradeRcvFontBinding
import com.telrotro.fonts.databinding.ViewTypeListFontBinding
import com.telrotro.fonts.ui.main.font.FontFragment
import com.telrotro.fonts.util.CenterRcv
import com.telrotro.fonts.util.CustomSpanSizeFontHome
import com.renmerel.spark.billing.BillingManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlin.jvm.internal.Ref

/**
 * Takes the RecyclerView it feeds and installs a scroll listener and a grid layout manager on it
 * during construction. Two fragments are held: fontFragment serves title clicks and receives
 * posted categories, while popularFragment is handed to the popular pager adapter.
 */
class FontHomeAdapter(
    contextWrapper: ViewComponentManager.FragmentContextWrapper,
    @JvmField var group: GroupFont,
    val rcvFont: RecyclerView,
    private val fontFragment: FontFragment,
    @JvmField val popularFragment: FontFragment,
    @JvmField var isPremium: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Layout inflation and string lookups use this context, which is the Hilt fragment context
     * wrapper passed in.
     */
    val context: Context = contextWrapper
    /**
     * Assigned by setupLayoutManager from init, before the scroll listener can fire; each call
     * replaces it with a new GridLayoutManager.
     */
    lateinit var layoutManager: GridLayoutManager
    /**
     * When null, selectCategory does nothing, so scrolling the list does not move any category
     * strip.
     */
    var catAdapter: CategoryFontAdapter? = null
    /**
     * Replaced with a new instance every time the popular row is bound.
     */
    @JvmField var popularPagerAdapter: FontPopularPagerAdapter? = null
    /**
     * Adapter positions of the nine category title rows. These defaults are overwritten in init by
     * setupLayoutManager, and they must stay strictly increasing because the scroll and bind code
     * tests them from the last one down.
     */
    @JvmField var sansSerifPosition = 1
    @JvmField var serifPosition = 2
    @JvmField var displayPosition = 3
    @JvmField var handwrittenPosition = 4
    @JvmField var scriptPosition = 5
    @JvmField var tiktokPosition = 6
    @JvmField var instagramPosition = 7
    @JvmField var mixturePosition = 8
    @JvmField var otherPosition = 9

    /**
     * Column count of the grid; the same positions are passed to CustomSpanSizeFontHome to decide
     * each row's span.
     */
    private val spanSize = 2
    /**
     * One title row per category, counted in getItemCount in addition to the fonts themselves.
     */
    private val groupSize = 9
    private val popularSize = 1
    private val adsSize = 1

    /**
     * The listener is registered before setupLayoutManager runs, but it reads layoutManager only
     * inside onScrolled, which cannot happen until the list has been laid out with it.
     */
    init {
        rcvFont.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Returns NO_POSITION (-1) when no row is fully visible, and that falls through to
                // index 0.
                val currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                // Checks the titles from last to first so the deepest title at or above the
                // current row wins. Example: with the banner shown and 5 sans serif fonts,
                // sansSerifPosition is 2 and serifPosition is 8, so row 6 selects index 1.
                if (currentPosition >= otherPosition) {
                    selectCategory(this@FontHomeAdapter, 9)
                } else if (currentPosition >= mixturePosition) {
                    selectCategory(this@FontHomeAdapter, 8)
                } else if (currentPosition >= instagramPosition) {
                    selectCategory(this@FontHomeAdapter, 7)
                } else if (currentPosition >= tiktokPosition) {
                    selectCategory(this@FontHomeAdapter, 6)
                } else if (currentPosition >= scriptPosition) {
                    selectCategory(this@FontHomeAdapter, 5)
                } else if (currentPosition >= handwrittenPosition) {
                    selectCategory(this@FontHomeAdapter, 4)
                } else if (currentPosition >= displayPosition) {
                    selectCategory(this@FontHomeAdapter, 3)
                } else if (currentPosition >= serifPosition) {
                    selectCategory(this@FontHomeAdapter, 2)
                } else if (currentPosition >= sansSerifPosition) {
                    selectCategory(this@FontHomeAdapter, 1)
                } else {
                    // Index 0 covers the rows above the first title, meaning the popular pager and
                    // the banner.
                    selectCategory(this@FontHomeAdapter, 0)
                }
            }
        })
        // Must run in init so that positions and the layout manager exist before RecyclerView asks
        // for item types or counts.
        setupLayoutManager()
    }

    // The popular pager comes first, followed by the upgrade banner for non-premium users,
    // then a title row and the fonts of each category.
    fun setupLayoutManager() {
        // The banner row exists only for non-premium users, so it shifts every title down by one.
        var bannerSize = 0
        if (!isPremium) {
            bannerSize = adsSize
        }
        sansSerifPosition =
            popularSize + bannerSize
        // Each title sits after the previous title plus that category's fonts. Example:
        // non-premium with 5 sans serif and 3 serif fonts gives sansSerif 2, serif 8, display 12.
        // listOther's size is not needed because no title follows it.
        serifPosition = sansSerifPosition + 1 + group.listSansSerif.size
        displayPosition = serifPosition + 1 + group.listSerif.size
        handwrittenPosition = displayPosition + 1 + group.listDisplay.size
        scriptPosition = handwrittenPosition + 1 + group.listHandWritten.size
        tiktokPosition = scriptPosition + 1 + group.listScript.size
        instagramPosition = tiktokPosition + 1 + group.listTiktok.size
        mixturePosition = instagramPosition + 1 + group.listInstagram.size
        otherPosition = mixturePosition + 1 + group.listMixtureFonts.size
        // A fresh grid and span lookup are built on each call so the span rules see the new
        // positions.
        layoutManager = GridLayoutManager(context, spanSize).apply {
            spanSizeLookup = CustomSpanSizeFontHome(isPremium, sansSerifPosition,serifPosition,displayPosition, handwrittenPosition,
                scriptPosition,tiktokPosition,instagramPosition,mixturePosition,otherPosition)
        }
        // Setting a new layout manager on rcvFont forces a relayout with the updated positions.
        rcvFont.layoutManager = layoutManager
    }

    override fun getItemCount(): Int {
        // An empty group yields no rows at all, not even the popular pager or the banner.
        if (group.isEmpty()) return 0

        // Nine titles, every font, the pager, and the banner when not premium. The last position
        // equals otherPosition plus listOther.size, matching the offsets in setupLayoutManager.
        // Example: premium with all lists empty gives 10.
        return (groupSize).plus(group.listSansSerif.size).plus(group.listSerif.size)
            .plus(group.listDisplay.size).plus(group.listHandWritten.size)
            .plus(group.listScript.size).plus(group.listTiktok.size)
            .plus(group.listInstagram.size).plus(group.listMixtureFonts.size)
            .plus(group.listOther.size).plus(popularSize).plus(if (isPremium) 0 else adsSize)
    }

    /**
     * pos must be the title position of the category that owns fonts, because font index i is
     * drawn at pos + 1 + i. Only the first entry with an equal textFont is replaced; if none
     * matches, nothing changes or refreshes.
     */
    fun replaceFont(font: ItemFont, pos: Int, fonts: ArrayList<ItemFont>) {
        for (index in 0 until fonts.size) {
            if (fonts[index].textFont.equals(font.textFont)) {
                fonts[index] = font
                // Example: serifPosition 8 and a match at index 2 refreshes row 11.
                notifyItemChanged(pos + index + 1)
                return
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Type 2 is the popular pager, type 3 the upgrade banner, type 0 a category title and type
        // 1 a font row; onCreateViewHolder uses the same codes.
        if(position == 0) return  2
        // For premium users position 1 is sansSerifPosition and falls through to the title check.
        if (position == 1 && !isPremium) return 3
        return when (position) {
            sansSerifPosition, serifPosition, displayPosition, handwrittenPosition, scriptPosition, tiktokPosition, instagramPosition, mixturePosition, otherPosition -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 0) {
            (holder as TitleHolder).apply {
                // The absolute position is read at bind time and compared against the cached title
                // positions.
                val pos = absoluteAdapterPosition
                // This fixed English name keys the click lookup below, while the visible label
                // comes from string resources and can differ.
                val category = when (pos) {
                    sansSerifPosition -> "Sans serif"
                    serifPosition -> "Serif"
                    displayPosition -> "Display"
                    handwrittenPosition -> "Handwritten"
                    scriptPosition -> "Script"
                    tiktokPosition -> "Tik Tok"
                    instagramPosition -> "Instagram"
                    mixturePosition -> "Mixture Fonts"
                    else -> "Other"
                }
                binding.tvFontName.text = context.getString(
                    when (pos) {
                        sansSerifPosition -> R.string.sans_serif
                        serifPosition -> R.string.serif
                        displayPosition -> R.string.display
                        handwrittenPosition -> R.string.handwritten
                        scriptPosition -> R.string.script
                        tiktokPosition -> R.string.tik_Tok
                        instagramPosition -> R.string.instagram
                        mixturePosition -> R.string.mixture_fonts
                        else -> R.string.other
                    }
                )
                // The list is taken from fontFragment.groupFont when the click happens, not from
                // this adapter's group.
                binding.tvFontName.setOnClickListener {
                    val fonts: ArrayList<ItemFont>? = when (category) {
                        "Mixture Fonts" -> fontFragment.groupFont.listMixtureFonts
                        "Script" -> fontFragment.groupFont.listScript
                        "Display" -> fontFragment.groupFont.listDisplay
                        "Other" -> fontFragment.groupFont.listOther
                        "Serif" -> fontFragment.groupFont.listSerif
                        "Sans serif" -> fontFragment.groupFont.listSansSerif
                        "Tik Tok" -> fontFragment.groupFont.listTiktok
                        "Handwritten" -> fontFragment.groupFont.listHandWritten
                        "Instagram" -> fontFragment.groupFont.listInstagram
                        else -> null
                    }
                    if (fonts != null) {
                        // openCategory is posted before fontCategory; both go through postValue,
                        // so observers receive them on the main thread.
                        fontFragment.mainViewModel.openCategory.postValue(true)
                        fontFragment.mainViewModel.fontCategory.postValue(FontCategory(category, fonts))
                    }
                }
            }
        } else if (holder.itemViewType == 1) {
            (holder as FontHolder).apply {
                val pos = absoluteAdapterPosition
                // Checks from the last title down so the row maps to the nearest title above it.
                // The list index is its distance past that title minus one; for example,
                // sansSerifPosition 2 and pos 3 give listSansSerif[0].
                val font: ItemFont? = when {
                 
                    pos > otherPosition -> {
                        group.listOther[pos - otherPosition - 1]
                    }

                    pos > mixturePosition -> {
                        group.listMixtureFonts[pos - mixturePosition - 1]
                    }

                    pos > instagramPosition -> {
                        group.listInstagram[pos - instagramPosition - 1]
                    }

                    pos > tiktokPosition -> {
                        group.listTiktok[pos - tiktokPosition - 1]
                    }

                    pos > scriptPosition -> {
                        group.listScript[pos - scriptPosition - 1]
                    }

                    pos > handwrittenPosition -> {
                        group.listHandWritten[pos - handwrittenPosition - 1]
                    }

                    pos > displayPosition -> {
                        group.listDisplay[pos - displayPosition - 1]
                    }

                    pos > serifPosition -> {
                        group.listSerif[pos - serifPosition - 1]
                    }

                    pos > sansSerifPosition -> {
                        group.listSansSerif[pos - sansSerifPosition - 1]
                    }

                    else -> null
                }
                font?.let {
                    binding.txtNameFont.text = it.titlePreview
                    binding.txtDemoFont.text = it.demoPreview
                    // The lock state reads the live billing status, while the layout itself
                    // follows the isPremium field passed to the constructor.
                    val isPurchased = BillingManager.isPremium()
                    if (isPurchased) {
                        binding.vClick.isVisible = it.isAdd
                    } else {
                        // For non-purchasers, the overlay shows when the font reports itself
                        // locked for this context.
                        binding.vClick.isVisible = it.isLocked(itemView.context)
                    }

                    // The pro badge appears only when the user has not purchased and the font has
                    // isPremiumPhase19 set.
                    binding.imPro.isVisible =
                        !isPurchased && it.isPremiumPhase19

                    // Loads with the application instance, so the request is not tied to this
                    // fragment's lifecycle, and cross-fades into the background view.
                    Glide.with(App.getInstance()).load(it.imgBackground)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.imgBackGround)
                }

                // The third argument tells the listener which view was tapped: 0 for the whole
                // row, 1 for the vClick overlay. The font can be null here.
                binding.root.setOnClickListener(FontClickListener(this, font, 0))
                binding.vClick.setOnClickListener(FontClickListener(this, font, 1))
            }
        } else if(holder.itemViewType == 3){

            (holder as UpgradeHolder).apply {
                // Likewise, 0 marks a tap on the whole banner and 1 marks a tap on the try button.
                binding.root.setOnClickListener(UpgradeClickListener(this, 0))
                binding.tvTryPlus.setOnClickListener(UpgradeClickListener(this, 1))
            }

        }
        else {

            (holder as PopularHolder).apply {
                val fonts = group.listPopular
                // A new pager adapter is built on every bind and kept in popularPagerAdapter; it
                // shares the group's listPopular list.
                popularPagerAdapter = FontPopularPagerAdapter().also { it.fragment = popularFragment; it.fonts = fonts }
                val size = fonts.size
                binding.apply {
                    // The indicator gets one dot per popular font and keeps a reference to
                    // rvIndicator for finding dot holders.
                    indicatorAdapter = IndicatorAdapter(size, rvIndicator)
                    // Makes the popular list stop on one whole page per fling, which gives
                    // findSnapView below a single page to report.
                    snapHelper.attachToRecyclerView(rvPopular)
                    // Holder fields rather than the adapter's grid manager are resolved here. The
                    // cast requires rvPopular to already use a LinearLayoutManager.
                    layoutManager = rvPopular.layoutManager as LinearLayoutManager
                    // Removes the listener from an earlier bind of this holder so rebinding does
                    // not stack listeners.
                    popularScrollListener?.let { rvPopular.removeOnScrollListener(it) }
                    val scrollListener = object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            // Reacts both when a fling starts settling and when scrolling stops,
                            // so the dots can move before the page comes to rest.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                                val selectedPosition = indicatorAdapter.selectedPosition
                                val viewSnap = snapHelper.findSnapView(layoutManager)
                                // -1 means no page is snapped, and it is treated as page 0 below.
                                val position1 =
                                    if (viewSnap == null) -1 else binding.rvPopular.getChildAdapterPosition(viewSnap)
                                val recyclerView1 = indicatorAdapter.recyclerView
                                if (position1 != selectedPosition) {
                                    indicatorAdapter.selectedPosition =
                                        if (position1 == -1) 0 else position1
                                    // Mutable holders let the animator listeners share the dot
                                    // views found here. Each stays null when that dot's holder is
                                    // not currently laid out.
                                    val selectedFrameLayout = Ref.ObjectRef<FrameLayout?>()
                                    val selectedIndicatorFirst = Ref.ObjectRef<View?>()
                                    val selectedIndicatorSecond = Ref.ObjectRef<View?>()
                                    val selectedViewHolder =
                                        (recyclerView1.findViewHolderForLayoutPosition(indicatorAdapter.selectedPosition) as IndicatorAdapter.Holder?)?.binding
                                    selectedViewHolder?.let {
                                        selectedFrameLayout.element = it.container
                                        selectedIndicatorFirst.element = it.vNormal
                                        selectedIndicatorSecond.element = it.vSelected
                                    }
                                    val previousFrameLayout = Ref.ObjectRef<FrameLayout?>()
                                    val previousIndicatorFirst = Ref.ObjectRef<View?>()
                                    val previousIndicatorSecond = Ref.ObjectRef<View?>()
                                    // The previous dot is looked up by the old selection to
                                    // animate it back to normal.
                                    val previousViewHolder =
                                        (recyclerView1.findViewHolderForLayoutPosition(
                                            selectedPosition
                                        ) as IndicatorAdapter.Holder?)?.binding
                                    previousViewHolder?.let {
                                        previousFrameLayout.element = it.container
                                        previousIndicatorFirst.element = it.vNormal
                                        previousIndicatorSecond.element = it.vSelected
                                    }
                                    // Cancels any running transition first, so a quick page change
                                    // starts cleanly from the new pair of dots.
                                    indicatorAdapter.animator?.cancel()
                                    // Animates a fraction from 0 to 1 over 200 ms; the update
                                    // listener moves the dots between their normal and selected
                                    // views, and the end listener finishes the switch.
                                    indicatorAdapter.animator = ValueAnimator.ofFloat(0f, 1f)
                                        ?.setDuration(200L)
                                    indicatorAdapter.animator?.addUpdateListener(
                                        SelectedIndicatorListener(
                                            selectedIndicatorFirst,
                                            selectedIndicatorSecond,
                                            previousIndicatorFirst,
                                            previousIndicatorSecond,
                                            indicatorAdapter,
                                            selectedFrameLayout,
                                            previousFrameLayout
                                        )
                                    )
                                    indicatorAdapter.animator?.addListener(
                                        IndicatorAnimatorEndListener(
                                            selectedIndicatorFirst,
                                            selectedIndicatorSecond,
                                            previousIndicatorFirst,
                                            previousIndicatorSecond
                                        )
                                    )
                                    indicatorAdapter.animator?.start()
                                }
                            }
                        }
                    }
                    // Stored so that the next bind of this holder can detach it.
                    popularScrollListener = scrollListener
                    rvPopular.addOnScrollListener(scrollListener)
                    rvPopular.adapter = popularPagerAdapter
                    rvIndicator.apply {
                        // Change animations are disabled so that re-binding a dot updates in place
                        // without a cross-fade.
                        adapter = indicatorAdapter
                        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                            false
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Moves the category strip's highlight to position and scrolls it there. A repeated
         * position returns at once, which avoids redundant refreshes while the list scrolls.
         */
        fun selectCategory(adapter: FontHomeAdapter, position: Int) {
            adapter.catAdapter?.apply {
                val recyclerView = recyclerView
                val lastSelectedItem = selectedPosition
                if (position == lastSelectedItem) return
                // Any exception, such as the strip not using a LinearLayoutManager, is caught and
                // dropped; selectedPosition may already hold the new value.
                try {
                    selectedPosition = position
                    // Both the old and the new item are refreshed so the highlight moves from one
                    // to the other.
                    notifyItemChanged(lastSelectedItem)
                    notifyItemChanged(selectedPosition)
                    // Smoothly scrolls the strip so the selected category ends up centered.
                    CenterRcv().smoothScrollToCenter(
                        recyclerView.layoutManager as LinearLayoutManager,
                        recyclerView,
                        position
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any code other than 0, 1 or 3, which in practice is only 2, inflates the popular pager
        // row.
        return when (viewType) {
            0 -> TitleHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.view_type_list_font,
                    parent,
                    false
                )
            )
            1 -> FontHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_font,
                    parent,
                    false
                )
            )
            3 -> UpgradeHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_upgrade_rcv_font,
                    parent,
                    false
                )
            )
            else -> PopularHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_group_popular,
                    parent,
                    false
                )
            )
        }
    }


    inner class TitleHolder(val binding: ViewTypeListFontBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    inner class UpgradeHolder(val binding: ItemUpgradeRcvFontBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Exposes the owning adapter to click listeners that receive this holder.
         */
        @JvmField val adapter = this@FontHomeAdapter
    }

    inner class FontHolder(val binding: ItemFontBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField val adapter = this@FontHomeAdapter
    }

    inner class PopularHolder(val binding: ItemGroupPopularBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept per holder so that attachToRecyclerView on a rebind reuses the same helper for the
         * same list.
         */
        val snapHelper = PagerSnapHelper()
        lateinit var indicatorAdapter: IndicatorAdapter
        lateinit var layoutManager: LinearLayoutManager
        /**
         * Remembers the listener added in the last bind so it can be removed before a new one is
         * added.
         */
        var popularScrollListener: RecyclerView.OnScrollListener? = null
    }
}
