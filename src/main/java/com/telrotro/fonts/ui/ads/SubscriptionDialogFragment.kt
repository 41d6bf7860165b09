/*
 * Shows a full-screen, transparent subscription dialog, picks one of two layouts from `option`,
 * and records which billing model the user has chosen in `selectedModel`. onCreate reads `option`
 * and `typeInOption` from the arguments, and onCreateView then uses `option` to pick the layout.
 * onViewCreated wires the click listeners and builds the policy and restore links. It also moves
 * the close button below the status bar and observes BillingManager.billingModels. Each list it
 * receives refills `models` and calls applyTypeInOption, which sets the views for the current
 * TypeInOption and selects a default plan through selectOption. The companion helpers read the
 * status-bar inset and make the system bars transparent, and onDismiss passes the dismissal on to
 * dismissListener.
 */
package com.telrotro.fonts.ui.ads

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.telrotro.fonts.R
import com.telrotro.fonts.interfaces.ListenerDialogSubscription
import com.telrotro.fonts.ui.policy.PolicyActivity
import com.telrotro.fonts.util.UtilsKt.Option
import com.telrotro.fonts.util.UtilsKt.TypeInOption
import com.telrotro.fonts.util.UtilsKt.TypeInOption.TYPE_1
import com.renmerel.spark.billing.BillingManager
import com.renmerel.spark.billing.BillingModel
import kotlin.math.max

class SubscriptionDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SubscriptionViews

    /**
     * Holds the last non-null list emitted by BillingManager.billingModels; it is cleared and
     * refilled on each emission.
     */
    private var models = arrayListOf<BillingModel>()
    /**
     * Loaded from R.array.subscription_list in onViewCreated. The listeners and applyTypeInOption
     * read indices 1 and 2, so the array needs at least three entries.
     */
    var subscriptionList: Array<String> = arrayOf()
    /**
     * Nullable because selectOption stores whatever model it is given, including null.
     */
    var selectedModel: BillingModel? = null
    /**
     * Defaults used only when the fragment has no arguments bundle.
     */
    var option: Option = Option.OPTION_1
    var typeInOption: TypeInOption = TYPE_1

    /**
     * Kept only in this field, not in the arguments, so a recreated fragment starts with no
     * listener.
     */
    var dismissListener: ListenerDialogSubscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If a bundle is present, a missing "arg_option" or "arg_type" key makes the non-null
            // cast throw.
            option = it.getSerializable("arg_option") as Option
            typeInOption = it.getSerializable("arg_type") as TypeInOption
        }
        // Runs before onCreateDialog, so the full-screen theme applies to the dialog that gets
        // built.
        setStyle(STYLE_NORMAL, R.style.ThemeFullScreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // OPTION_1 uses the option_1 layout, and every other Option value uses option_2. Both pass
        // through the same SubscriptionViews wrapper, so the code below handles them alike.
        val viewDataBinding: ViewDataBinding =
            if (option == Option.OPTION_1)
                DataBindingUtil.inflate<ViewDataBinding>(
                    inflater, R.layout.fragment_subscription_option_1, container, false
                )
            else
                DataBindingUtil.inflate<ViewDataBinding>(
                    inflater, R.layout.fragment_subscription_option_2, container, false
                )
        binding = SubscriptionViews(viewDataBinding.root)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loaded before any listener can fire, so the index reads in the click handlers find the
        // array filled.
        subscriptionList = resources.getStringArray(R.array.subscription_list)
        // yearlyPriceView, badgeView, titleView and footerView all select the footerView group
        // with entry 2.
        binding.yearlyPriceView.setOnClickListener { selectOption(binding.footerView, BillingManager.getBillingModel(subscriptionList[2], "subs")) }
        binding.badgeView.setOnClickListener { selectOption(binding.footerView, BillingManager.getBillingModel(subscriptionList[2], "subs")) }
        binding.titleView.setOnClickListener { selectOption(binding.footerView, BillingManager.getBillingModel(subscriptionList[2], "subs")) }
        binding.footerView.setOnClickListener { selectOption(binding.footerView, BillingManager.getBillingModel(subscriptionList[2], "subs")) }
        // contentView, actionView and subtitleView all pass actionView with entry 1. Clicks on
        // contentView therefore take the actionView branch of selectOption.
        binding.contentView.setOnClickListener { selectOption(binding.actionView, BillingManager.getBillingModel(subscriptionList[1], "subs")) }
        binding.actionView.setOnClickListener { selectOption(binding.actionView, BillingManager.getBillingModel(subscriptionList[1], "subs")) }
        binding.subtitleView.setOnClickListener { selectOption(binding.actionView, BillingManager.getBillingModel(subscriptionList[1], "subs")) }
        binding.closeView.setOnClickListener(SubscriptionClickListener(this, 0))
        binding.continueView.setOnClickListener(SubscriptionClickListener(this, 1))
        // The two link texts are joined into one string. With a 7-character policy string,
        // textLink1 has 9 characters, and the first span covers indices 0 to 8.
        val textLink1 = " ${getString(R.string.privacy_policy)} "
        val textLink2 = "· ${getString(R.string.restore_purchase)} "
        val spannableString = SpannableString(textLink1 + textLink2)
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(requireContext(), PolicyActivity::class.java)
                    requireContext().startActivity(intent)
                }

                // super runs first to apply the default link styling; the colour, background and
                // underline are then overridden.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.bgColor = Color.TRANSPARENT
                    ds.color = Color.parseColor("#993C3C3D")
                    ds.isUnderlineText = false
                }
            },
            0, textLink1.length, 0
        )
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // If the fragment is no longer attached to an activity, the tap does nothing.
                    activity?.let {
                        BillingManager.restorePurchases(it, object : BillingManager.OnBillingListener {
                            override fun onProductSelected(productId: String) {}
                            override fun onProStatusChecked(
                                isPro: Boolean,
                                canRestore: Boolean,
                                checkedRemote: Boolean
                            ) {
                                // There are three outcomes: not pro but restorable shows a failure
                                // toast, pro shows a toast and closes the dialog, and any other
                                // case does nothing. checkedRemote is not read.
                                when {
                                    !isPro && canRestore -> {
                                        Toast.makeText(
                                            it,
                                            it.getString(R.string.pro_restore_failed),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                    isPro -> {
                                        Toast.makeText(
                                            it,
                                            it.getString(R.string.already_pro),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        // Unlike dismiss, dismissAllowingStateLoss does not throw
                                        // if the callback arrives after the fragment state has
                                        // been saved.
                                        dismissAllowingStateLoss()
                                    }
                                }
                            }
                        })
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.bgColor = Color.TRANSPARENT
                    ds.color = Color.parseColor("#993C3C3D")
                    ds.isUnderlineText = false
                }
            },
            spannableString.length - textLink2.length,
            spannableString.length,
            0
        )
        binding.lifetimeView.text = spannableString
        // The ClickableSpans only receive taps with LinkMovementMethod set, and the transparent
        // highlight hides the press colour.
        binding.lifetimeView.movementMethod = LinkMovementMethod.getInstance()
        binding.lifetimeView.highlightColor = Color.TRANSPARENT
        (binding.monthlyPriceView as ConstraintLayout).viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            // Runs once: it removes itself on the first pre-draw, then measures how far the
            // visible window top lies below monthlyPriceView's top on screen. It takes the larger
            // of that value and the status-bar inset, then pushes closeView down past it. Example:
            // status bar 63, topActive 0 and closeView.top 20 give a translationY of 43. A
            // closeView.top of 80 gives 0.
            override fun onPreDraw(): Boolean {
                val constraintLayout = binding.monthlyPriceView as ConstraintLayout
                // Removing the listener from an observer that is no longer alive throws
                // IllegalStateException, hence the check.
                if (constraintLayout.viewTreeObserver.isAlive) {
                    constraintLayout.viewTreeObserver.removeOnPreDrawListener(this)
                }
                val r = Rect()
                val locations = IntArray(2)
                constraintLayout.getWindowVisibleDisplayFrame(r)
                constraintLayout.getLocationOnScreen(locations)
                // Clamped so that a window top above the layout's top never produces a negative
                // height.
                val topActive = max(0, r.top - locations[1])
                val underViewHeight = max(topActive, getStatusBarHeight(this@SubscriptionDialogFragment, constraintLayout)) // if app is fullscreen topActive = 0
                val closeTranslationY = underViewHeight - binding.closeView.top
                binding.closeView.translationY = if (closeTranslationY > 0) closeTranslationY.toFloat() else 0F
                // Returning true lets this frame draw.
                return true
            }
        })
        // Each non-null list calls applyTypeInOption with selected = true, which moves the
        // selection back to the default plan.
        BillingManager.billingModels.observe(this) {
            it?.let { list ->
                models.clear()
                models.addAll(list)
                applyTypeInOption(typeInOption, true)
            }
        }
    }

    /**
     * Stores the model, then marks exactly one pair as selected: footerView with bannerView,
     * contentView with iconView, or actionView with headerView. A view outside these three changes
     * only selectedModel. The when compares views by identity.
     */
    fun selectOption(view: View, model: BillingModel?) {
        selectedModel = model
        when (view) {
            binding.footerView -> {
                // Choosing the footer shows badgeView only for TYPE_1; for any other type
                // titleView is shown in its place.
                setContentVisible(typeInOption == TYPE_1)
                binding.footerView.isSelected = true
                binding.contentView.isSelected = false
                binding.actionView.isSelected = false
                binding.bannerView.isSelected = true
                binding.iconView.isSelected = false
                binding.headerView.isSelected = false
            }
            binding.contentView -> {
                setContentVisible(true)
                binding.footerView.isSelected = false
                binding.contentView.isSelected = true
                binding.actionView.isSelected = false
                binding.bannerView.isSelected = false
                binding.iconView.isSelected = true
                binding.headerView.isSelected = false
            }
            binding.actionView -> {
                setContentVisible(true)
                binding.footerView.isSelected = false
                binding.contentView.isSelected = false
                binding.actionView.isSelected = true
                binding.bannerView.isSelected = false
                binding.iconView.isSelected = false
                binding.headerView.isSelected = true
            }
        }
    }

    /**
     * badgeView and titleView are always opposite. INVISIBLE rather than GONE keeps each view's
     * space, so the layout does not shift.
     */
    private fun setContentVisible(visible: Boolean) {
        binding.badgeView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.titleView.visibility = if (visible) View.INVISIBLE else View.VISIBLE
    }

    /**
     * The typeInOption parameter shadows the field, so this branches on the argument. When
     * selected is true a default plan is chosen. When it is false, TYPE_1 keeps the badge and any
     * other type shows the title instead.
     */
    fun applyTypeInOption(typeInOption: TypeInOption, selected: Boolean) {
        // Resets the badge and title to the badge-visible state before either branch changes
        // anything.
        setContentVisible(true)
        when (typeInOption) {
            TYPE_1 -> {
                binding.subtitleView.visibility = View.VISIBLE
                binding.continueView.visibility = View.VISIBLE
                binding.termsView.visibility = View.GONE
                binding.privacyView.visibility = View.GONE
                if (selected) selectOption(binding.footerView, BillingManager.getBillingModel(subscriptionList[2], "subs"))
                binding.priceView.visibility = View.VISIBLE
                binding.periodView.visibility = View.GONE
                // The footer's bottom is anchored to priceView. Reassigning layoutParams makes the
                // change take effect, and non-ConstraintLayout params are left unchanged.
                val layoutParams = binding.footerView.layoutParams
                (layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.bottomToBottom = binding.priceView.id
                }
                binding.footerView.layoutParams = layoutParams
            }
            else -> {
                binding.subtitleView.visibility = View.GONE
                binding.continueView.visibility = View.VISIBLE
                binding.termsView.visibility = View.VISIBLE
                binding.privacyView.visibility = View.VISIBLE
                if (selected) selectOption(binding.actionView, BillingManager.getBillingModel(subscriptionList[1], "subs"))
                else setContentVisible(false)
                binding.priceView.visibility = View.GONE
                binding.periodView.visibility = View.VISIBLE
                // Here the footer's bottom is anchored to periodView, because priceView is GONE in
                // this branch.
                val layoutParams = binding.footerView.layoutParams
                (layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.bottomToBottom = binding.periodView.id
                }
                binding.footerView.layoutParams = layoutParams
            }
        }
        (binding.monthlyPriceView as ConstraintLayout).viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            // Repeats the one-shot close-button offset from onViewCreated, because the visibility
            // changes above can move the layout.
            override fun onPreDraw(): Boolean {
                val constraintLayout = binding.monthlyPriceView as ConstraintLayout
                if (constraintLayout.viewTreeObserver.isAlive) {
                    constraintLayout.viewTreeObserver.removeOnPreDrawListener(this)
                }
                val r = Rect()
                val locations = IntArray(2)
                constraintLayout.getWindowVisibleDisplayFrame(r)
                constraintLayout.getLocationOnScreen(locations)
                val topActive = max(0, r.top - locations[1])
                val underViewHeight = max(topActive, getStatusBarHeight(this@SubscriptionDialogFragment, constraintLayout)) // if app is fullscreen topActive = 0
                val closeTranslationY = underViewHeight - binding.closeView.top
                binding.closeView.translationY = if (closeTranslationY > 0) closeTranslationY.toFloat() else 0F
                return true
            }
        })
    }

    /**
     * Reapplies the full-screen size and transparent background each time the dialog starts.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setupTransparentWindow(this)
            // Re-applies the transparent bars once the decor view is attached
            decorView.post {
                // The isAdded check skips this posted call if the fragment has been removed before
                // it runs.
                if (isAdded) setupTransparentWindow(this)
            }
        }
    }

    /**
     * The listener is notified after the framework's own dismissal handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    companion object {
        /**
         * Returns 0 while the view has no root insets, for example before it is attached. API 30
         * and above read only the status-bar inset; older APIs use the top system-window inset.
         */
        fun getStatusBarHeight(fragment: SubscriptionDialogFragment, view: View): Int {
            var result = 0
            view.rootWindowInsets?.let {
                result = if (Build.VERSION.SDK_INT >= 30) it.getInsets(WindowInsets.Type.statusBars()).top
                else it.systemWindowInsetTop
            }
            return result
        }

        /**
         * Makes the status bar transparent and the navigation bar white, and asks for dark icons
         * on both. peekDecorView returns null before the decor view exists, so the flag section is
         * skipped then; this is why onStart posts a second call.
         */
        fun setupTransparentWindow(window: Window) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.WHITE
            if (Build.VERSION.SDK_INT >= 28) window.navigationBarDividerColor = Color.WHITE
            if (Build.VERSION.SDK_INT >= 29) window.isNavigationBarContrastEnforced = false
            window.peekDecorView()?.let { decorView ->
                if (Build.VERSION.SDK_INT < 30) {
                    // Below API 30 the new flags are ORed into the existing systemUiVisibility, so
                    // flags already set are kept. The light navigation-bar flag is added only from
                    // API 26.
                    var flags = decorView.systemUiVisibility
                    flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    if (Build.VERSION.SDK_INT >= 26) {
                        flags = flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    } else {
                        flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                    decorView.systemUiVisibility = flags
                } else {
                    // On API 30 and above, content draws behind the system bars. Passing the same
                    // value as both appearance and mask turns on both light-bar appearances.
                    window.setDecorFitsSystemWindows(false)
                    window.insetsController?.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    )
                }
            }
        }
    }
}
