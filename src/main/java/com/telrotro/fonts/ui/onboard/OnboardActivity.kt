/*
 * Runs a five-page onboarding pager with native ads. setupViews builds the page list on a
 * background coroutine and posts it into the view model's items LiveData, whose observer passes it
 * to the pager adapter. initialize creates that adapter, wires the page listener and shows the
 * bottom ad. Each page change updates currentPage, the button label, the indicator and the texts,
 * and page 2 may show a full-screen ad. The activity also publishes "ONBOARD" on the app-wide
 * screenEvent stream and finishes when another screen name arrives; OnboardClickListener reads
 * currentPage and binding to advance or leave.
 */
package com.telrotro.fonts.ui.onboard

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.multiads.MultiAdsControl
import com.telrotro.fonts.App
import com.telrotro.fonts.R
import com.telrotro.fonts.data.model.ItemOnboarding
import com.telrotro.fonts.databinding.ActivityOnboardBinding
import com.telrotro.fonts.ui.adapter.ViewPagerOnBoardAdapter
import com.telrotro.fonts.ui.base.BaseBindingActivity
import com.google.android.ads.nativetemplates.OnDecorationAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renmerel.spark.billing.BillingManager
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class OnboardActivity : BaseBindingActivity<ActivityOnboardBinding, OnBoardViewModel>(){


    /**
     * OnboardClickListener reads this to choose between advancing and leaving; it changes only in
     * onPageSelected, so it stays 0 until a page is selected.
     */
    var currentPage = INITIAL_PAGE
    private var pagerAdapter: ViewPagerOnBoardAdapter? = null
    /**
     * Subscription to screenEvent; it is disposed in both finish and onDestroy.
     */
    private var exitDisposable: Disposable? = null

    override fun setupViews() {
        // Failures are only logged, so an exception here leaves the pager without items.
        viewModel.viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            Timber.d(throwable)
        }) {
            val list = ArrayList<ItemOnboarding>()
            list.add(ItemOnboarding(R.string.title_onbard_1, R.string.content_onboard_1, R.drawable.onboard_1))
            list.add(ItemOnboarding(R.string.title_onbard_2, R.string.content_onboard_2, R.drawable.onboard_2))
            list.add(ItemOnboarding(R.string.title_onbard_3, R.string.content_onboard_3, R.drawable.onboard_3))
            list.add(ItemOnboarding(R.string.title_onbard_4, R.string.content_onboard_4, R.drawable.onboard_4))
            list.add(ItemOnboarding(R.string.title_onbard_5, R.string.content_onboard_5, R.drawable.onboard_5))
            Timber.i("NVQ getListItemOnboard+++ ${list.size}")
            // postValue is needed because this runs on an IO thread, not the main thread.
            viewModel.items.postValue(list)

        }
        // If a list arrives while pagerAdapter is still null, the safe call skips it.
        viewModel.items.observe(this) { list -> pagerAdapter?.update(list) }
    }

    /**
     * The subscription is disposed before finishing so later screen events cannot call finish
     * again; any exception from either step is swallowed.
     */
    override fun finish() {
        try {
            exitDisposable?.dispose()
            super.finish()
        } catch (_: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.instance!!.screenEvent.onNext("ONBOARD")

        // Close onboarding as soon as another screen announces itself
        exitDisposable = App.instance!!.screenEvent.subscribe { value ->
            if (value != "ONBOARD" && value.isNotEmpty()) {
                // Empty names and this activity's own name are ignored, so only a different screen
                // closes onboarding.
                finish()
            }
        }
    }

    override fun onDestroy() {
        exitDisposable?.dispose()
        super.onDestroy()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        binding.flLoading.visibility = View.GONE
        // Full-screen ads are shown only when the full-onboard native slot is not disabled, the
        // user is not premium, and the remote config_ads_state_all value is not 5.
        showAds =
            !Common.isAdsStateDisabled(getString(R.string.tag_native_onboard_full), "native", null, true) && !BillingManager.isPremium()
                    && FirebaseRemoteConfig.getInstance()
                .getLong("config_ads_state_all") != 5L


        pagerAdapter = ViewPagerOnBoardAdapter()
        binding.viewPager.adapter = pagerAdapter
        // A limit of 5 keeps all five pages created on either side of the current one.
        binding.viewPager.offscreenPageLimit = 5

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Position 2 is the third page; the full-screen ad can only open when showAds was
                // true at initialize time.
                if (position == 2 && showAds) {
                    binding.viewAdsFull.visibility = View.VISIBLE
                    val adsIdMap = Common.getResourceNameMap(
                        this@OnboardActivity,
                        R.array.admob_id_native_onboard_full,
                        R.array.applovin_id_native_onboard_full
                    )
                    val decorationListener = object : OnDecorationAds {
                        override fun onDecoration(s: String?) {}
                    }
                    // Premium status is checked again at selection time, so a purchase made after
                    // initialize hides the ad.
                    if (BillingManager.isPremium()) {
                        binding.viewAdsFull.visibility = View.GONE
                    } else {
                        binding.viewAdsFull.visibility = View.VISIBLE
                        MultiAdsControl.showNativeAdsSimple(
                            this@OnboardActivity,
                            adsIdMap,
                            binding.viewAdsFull,
                            decorationListener
                        )
                    }
                    val imgExit = binding.viewAdsFull.findViewById<ImageView>(R.id.imgExit)
                    // Action INITIAL_PAGE (0) makes OnboardClickListener hide viewAdsFull; the
                    // safe call covers an ad layout without imgExit.
                    imgExit?.setOnClickListener(OnboardClickListener(this@OnboardActivity,INITIAL_PAGE))
                }
                currentPage = position
                // Index 4 is the last of the five pages, so only there does the button read
                // "start".
                binding.btnStart.text =
                    this@OnboardActivity.getString(if (currentPage == 4) R.string.start else R.string.next)
                // The else branch covers index 4 and any higher position.
                binding.circleIndicator.setImageResource(
                    when (currentPage) {
                        0 -> R.drawable.indicator1
                        1 -> R.drawable.indicator2
                        2 -> R.drawable.indicator3
                        3 -> R.drawable.indicator4
                        else -> R.drawable.indicator5
                    }
                )
                // getOrNull skips the text update when the items have not loaded yet or the
                // position is out of range.
                pagerAdapter?.items?.getOrNull(position)?.let { item ->
                    binding.tvTitle.text = this@OnboardActivity.getString(item.title)
                    // The first page's content is a format string filled with the app name,
                    // matching the initial text set in initialize.
                    if (position == 0) {
                        binding.tvContent.text = this@OnboardActivity.getString(
                            R.string.content_onboard_1,
                            getString(R.string.app_name_fonts)
                        )
                    } else {
                        binding.tvContent.text = this@OnboardActivity.getString(item.description)
                    }
                }

            }
        })
        // Page 0's texts are set here because onPageSelected does not fire for the page shown at
        // start.
        binding.tvTitle.text = this.getString(R.string.title_onbard_1)
        binding.tvContent.text = this.getString(R.string.content_onboard_1, getString(R.string.app_name_fonts))
        if (BillingManager.isPremium()) {
            binding.viewAds.visibility = View.GONE
        } else {
            binding.viewAds.visibility = View.VISIBLE
            // Maps each ad network to its native ad unit IDs for the bottom ad slot.
            val adsIdMap = Common.getResourceNameMap(
                this,
                R.array.admob_id_native_onboard,
                R.array.applovin_id_native_onboard
            )
            val decorationListener = object : OnDecorationAds {
                override fun onDecoration(s: String?) {}
            }
            if (BillingManager.isPremium()) {
                binding.viewAds.visibility = View.GONE
            } else {
                binding.viewAds.visibility = View.VISIBLE
                MultiAdsControl.showNativeAdsSimple(this, adsIdMap, binding.viewAds, decorationListener)
            }
        }

        // Any non-zero action advances the pager or, on the last page, leaves onboarding.
        binding.btnStart.setOnClickListener(OnboardClickListener(this@OnboardActivity,1))

    }

    override fun getLayoutId(): Int = R.layout.activity_onboard
    override fun getViewModelClass(): Class<OnBoardViewModel> = OnBoardViewModel::class.java
    /**
     * Stays false until initialize computes it, so page 2 shows no full-screen ad before then.
     */
    private var showAds :Boolean = false

    companion object {

        /**
         * The value 0 is also the action code that OnboardClickListener treats as "hide the
         * full-screen ad".
         */
        private const val INITIAL_PAGE = 0
    }

}
