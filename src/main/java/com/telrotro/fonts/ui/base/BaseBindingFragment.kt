package com.telrotro.fonts.ui.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.android.inputmethod.keyboard.clipboard.ClickDispatchListener
import com.android.inputmethod.latinh.utils.UncachedInputMethodManagerUtils
import com.jaldeza.trueads.multiads.DeferredTaskRunnable
import com.jaldeza.trueads.multiads.MultiAdsControl
import com.jaldeza.trueads.multiads.RewardAdsListener
import com.telrotro.fonts.App
import com.telrotro.fonts.R
import com.telrotro.fonts.data.local.MySharePreferences
import com.telrotro.fonts.data.model.ItemFont
import com.telrotro.fonts.databinding.DialogDataPrivacyBinding
import com.telrotro.fonts.databinding.DialogSaveBinding
import com.telrotro.fonts.di.entrypoint.RepositoryProvider
import com.telrotro.fonts.ui.dialog.DialogActivateKeyboard
import com.telrotro.fonts.ui.dialog.DialogBottomSheetActiveKeyboard
import com.telrotro.fonts.ui.dialog.DialogDetailFont
import com.telrotro.fonts.ui.dialog.DialogDetailFontPremium
import com.telrotro.fonts.ui.dialog.DialogDetailTheme
import com.telrotro.fonts.ui.dialog.DialogPrivacy
import com.telrotro.fonts.ui.dialog.PrivacyOrCancelClickListener
import com.telrotro.fonts.ui.main.MainActivity
import com.telrotro.fonts.ui.main.MainViewModel
import com.telrotro.fonts.ui.main.previewtheme.PreviewThemeFragment
import com.telrotro.fonts.util.Utils
import com.telrotro.fonts.views.CustomTypefaceSpan
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renmerel.spark.billing.BillingManager
import com.renmerel.spark.billing.PremiumLiveData
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

abstract class BaseBindingFragment<B : ViewDataBinding, T : BaseViewModel> : BaseFragment() {
    lateinit var binding: B
    lateinit var viewModel: T
    lateinit var mainViewModel: MainViewModel
    var bottomSheetActiveKeyboardDialog: DialogBottomSheetActiveKeyboard? = null
    var activateKeyboardDialog: DialogActivateKeyboard? = null
    @JvmField var saveDialog: AlertDialog? = null
    var toast: Toast? = null
    @JvmField var isPremium = false
    var privacyDialog: DialogPrivacy? = null
    abstract fun setupObservers()

    /** The premium state changed; a screen that shows ads or locks refreshes them. */
    open fun updateAdsVisibility() {}

    abstract fun getLayoutId(): Int
    abstract fun initFragment(savedInstanceState: Bundle?)
    abstract fun getViewModelClass(): Class<T>
    fun showFontDetail(keyName: String, itemFont: ItemFont) {
        val intentFont = Utils.toJson(itemFont)
        // Premium users skip the network check.
        if (BillingManager.isPremium()) {
            showDetailFontDialog(0, keyName, intentFont)
            return
        }
        // Non-premium users offline get a toast and no dialog, even for free fonts.
        if (!Utils.isNetworkAvailable(requireContext())) {
            showToast(R.string.pleaseTurnOnInternet)
            return
        }
        // Premium-phase fonts go to the premium dialog only when STARTED, and the request is not
        // retried. The unlock type is reloaded before the dialog reads it.
        if (itemFont.isPremiumPhase19) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val bundle = Bundle()
                bundle.putString("key_class_listener", keyName)
                bundle.putString("key_value_font", intentFont)
                val repositoryProvider =
                    RepositoryProvider.getEntryPoint()
                repositoryProvider.getUnlockRepository().reloadTypeUnlockFont()
                val dialog = DialogDetailFontPremium()
                dialog.arguments = bundle
                if (!dialog.isAdded) {
                    dialog.show(getParentFragmentManager(), "DialogDetailFontPremium")
                }
            }
        } else {
            showDetailFontDialog(0, keyName, intentFont)
        }
    }

    /**
     * Hiển thị dialog chi tiết font với cơ chế retry.
     * Nếu lifecycle chưa STARTED, sẽ thử lại sau 200ms, tối đa 5 lần.
     */
    fun showDetailFontDialog(retry: Int, keyName: String, intentFont: String) {
        Timber.d("ABC intentFont+++++++++++ 1")

        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // The cap only ends the loop if each deferred retry passes a larger count. A destroyed
            // fragment is never retried.
            if (retry >= 5 || lifecycle.currentState == Lifecycle.State.DESTROYED) return
            Handler(Looper.getMainLooper()).postDelayed(
                DeferredTaskRunnable(
                    this, keyName, intentFont, retry, 2
                ), 200
            )
            return
        }
        Timber.d("ABC intentFont+++++++++++ 2")
        val fragmentManager = getParentFragmentManager()

        // tránh lỗi "Can not perform this action after onSaveInstanceState"
        if (!fragmentManager.isStateSaved) {
            fragmentManager.executePendingTransactions()
        }

        // kiểm tra xem dialog đã tồn tại chưa
        val existingFragment =
            fragmentManager.findFragmentByTag(DialogDetailFont::class.java.name)

        // The tag is the class name, so this path shows at most one DialogDetailFont per parent
        // fragment manager.
        if (existingFragment is DialogDetailFont) {
            return  // có thể fragment đang hiển thị hoặc reattached
        }

        // chuẩn bị dialog
        val dialog = DialogDetailFont().apply {
            arguments = Bundle().apply {
                putString("key_value_font", intentFont)
                putString("key_class_listener", keyName)
            }
        }

        // tránh add trùng
        if (!dialog.isAdded) {
            dialog.show(fragmentManager, DialogDetailFont::class.java.name)
        }
    }

    fun showDetailThemeDialog(
        keyName: String,
        intentFont: String,
        styleDownload: DialogDetailTheme.STYLE_DOWNLOAD
    ) {
        // Unlike the font dialog, a theme request made before STARTED is dropped, not retried.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        val dialog = DialogDetailTheme().apply {
            arguments = Bundle().apply {
                // The font value is stored under the caller's key, not under "key_value_font".
                putString(keyName, intentFont)
                putString(
                    "key_class_listener",
                    "com.telrotro.fonts.ui.main.theme.ThemeFragment"
                )
                putSerializable("key_style_download", styleDownload)
            }
        }
        if (!dialog.isAdded) {
            dialog.show(
                getParentFragmentManager(),
                DialogDetailTheme::class.java.name
            )
        }
    }

    /**
     * Hiển thị dialog lưu trữ.
     * Sử dụng cơ chế Lazy Init và runOnUiThread.
     */
    fun showSaveDialog() {
        // 1. Kiểm tra trạng thái an toàn của Fragment/Activity ngay từ đầu
        if (!isAdded || activity == null || requireActivity().isFinishing || requireActivity().isDestroyed) {
            return
        }

        // 2. Khởi tạo Dialog một lần duy nhất (Lazy load)
        if (saveDialog == null) {
            val inflater = LayoutInflater.from(requireActivity())
            val binding = DialogSaveBinding.inflate(inflater)
            val builder = AlertDialog.Builder(requireActivity())
            
            builder.setView(binding.root)
            saveDialog = builder.create()
            
            // Cấu hình giao diện Dialog
            saveDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            saveDialog?.setCancelable(false) // Không cho phép Back để hủy
        }

        // Đẩy lệnh hiển thị vào UI Thread
        requireActivity().runOnUiThread(DialogRunnable(this, 1))
    }

    fun showToast(resId: Int) {
        // A detached fragment has no context, so the toast is skipped.
        if (context == null) return
        // Cancelling the previous toast lets rapid calls replace it instead of queueing.
        if (null != toast) {
            toast!!.cancel()
        }
        toast = Toast.makeText(context, getText(resId), Toast.LENGTH_SHORT)
        toast!!.show()
    }


    /**
     * Áp dụng font mới cho người dùng
     * Logic: Phân biệt giữa font miễn phí và font cần Pro, cập nhật trạng thái sử dụng và thông báo kết quả
     * @param context Context hiện tại
     * @param itemFont Đối tượng chứa thông tin của font cần áp dụng
     * @param unlockFont24Hour Có xử lý mở khóa font (24 giờ hoặc bỏ premium) hay không
     */
    fun applyFont(context: Context, itemFont: ItemFont, unlockFont24Hour: Boolean) {
        // Kiểm tra xem font có cần được mở khóa hay không (phụ thuộc vào trạng thái Pro hoặc khóa font)
        val locked: Boolean = if (BillingManager.isPremium()) {
            // For premium users the lock state comes from isAdd. For everyone else it comes from
            // isLocked.
            itemFont.isAdd
        } else {
            itemFont.isLocked(context)
        }
        // Nhánh 1: Font CẦN MỞ KHÓA (Pro hoặc khóa) - áp dụng font premium
        if (locked) {
            // Thêm log cho mục đích debug
            Timber.d("ABC updatefont+-++++++++++++: " + itemFont.getTextFont())
            // Đánh dấu font là yêu thích (favorite)
            itemFont.setFavorite(1)
            // For premium users, clearing isAdd makes the next apply of this item take the plain
            // branch.
            itemFont.setAdd(false)
            // Xử lý logic khóa font trong 24 giờ nếu được bật
            if (unlockFont24Hour) {
                val unlockRepo =
                    RepositoryProvider.getEntryPoint().getUnlockRepository()
                if (unlockRepo.isUnlockFont24Hour()) {
                    // Lấy thời gian hiện tại để tính toán thời gian mở khóa tối thiểu
                    val currentTime = System.currentTimeMillis()
                    // The unlock lasts one day from now. Example: now = 1,000 ms gives 86,401,000
                    // ms.
                    itemFont.setUnlockUntil(currentTime + TimeUnit.DAYS.toMillis(1))
                } else {
                    // When the 24-hour mode is off, the premium mark is cleared outright instead
                    // of being time-limited.
                    itemFont.setPremium(false) // Bỏ đánh dấu premium
                }
            }
            // Lưu thông tin về font yêu thích
            mainViewModel.saveFavoriteFont(itemFont)

            // The default "Font normal" font does not post the event.
            if (!itemFont.getTextFont().contains("Font normal")) {
                // Gửi sự kiện để cập nhật giao diện khi font được áp dụng (trừ font mặc định)
                EventBus.getDefault().post(itemFont)
            }
            // Áp dụng font và kiểm tra khả năng hỗ trợ ngôn ngữ
            val statusSuportLanguage = mainViewModel.applyFontStatus(itemFont)

            if (statusSuportLanguage == MainViewModel.StatusSelectFont.CanUseFont) {
                showToast(R.string.font_has_been_applied) // Thông báo áp dụng font thành công
            } else {
                showToast(R.string.font_not_support_this_language_please_use_english_keyboard) // Thông báo lỗi ngôn ngữ
            }

            // Cập nhật giao diện người dùng về font mới
            mainViewModel.getFontLiveData().postValue(itemFont)
        } else {
            // Nhánh 2: Font MIỄN PHÍ hoặc đã mở khóa - chỉ cần áp dụng font
            val statusSuportLanguage = MainViewModel.checkFontStatus(itemFont)
            // In this branch the toast depends on checkFontStatus, and the result of
            // applyFontStatus below is not used.
            val ok = statusSuportLanguage == MainViewModel.StatusSelectFont.CanUseFont
            // Hiển thị thông báo tương ứng với khả năng hỗ trợ ngôn ngữ
            if (ok) {
                showToast(R.string.font_has_been_applied) // Font đã được áp dụng thành công
            } else {
                showToast(R.string.font_not_support_this_language_please_use_english_keyboard) // Thông báo lỗi ngôn ngữ
            }
            mainViewModel.applyFontStatus(itemFont)
        }
    }

    // kiem tra xem keyboard da duoc activated
    fun isKeyboardEnabledAndCurrent(): Boolean {
        val context = context ?: return false
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        val isKeyboardEnabled: Boolean = UncachedInputMethodManagerUtils.isThisImeEnabled(
            context, inputMethodManager
        )
        val isKeyboardSelected: Boolean = UncachedInputMethodManagerUtils.isThisImeCurrent(
            context, inputMethodManager
        )

        // The result is true only if this IME is both enabled in settings and the currently
        // selected one. A detached fragment returns false.
        return isKeyboardEnabled && isKeyboardSelected
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attach leaves attaching the view to the fragment manager.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Window-backed dialogs are dismissed with the view so they do not outlive it. The
        // activation dialogs are fragments and are not handled here.
        dismissSaveDialog()
        if (privacyDialog != null && privacyDialog!!.isShowing) {
            privacyDialog!!.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view models are created before initFragment below, so subclasses can use viewModel
        // and mainViewModel there. viewModel is scoped to this fragment, while mainViewModel is
        // shared with every fragment of the activity.
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        // Observing with viewLifecycleOwner removes the observer at onDestroyView, so a recreated
        // view does not collect duplicate observers.
        PremiumLiveData.getInstance().observe(
            viewLifecycleOwner, ChangeObserver(
                this, 2
            )
        )
        isPremium = BillingManager.isPremium()
        try {
            // After recreation, a restored activation dialog is dismissed rather than kept. Both
            // activation dialog types use DialogBottomSheetActiveKeyboard.TAG, so the
            // DialogFragment cast covers either one. Any failure here is swallowed so initFragment
            // still runs.
            val bottomSheetFragment = childFragmentManager.findFragmentByTag(
                DialogBottomSheetActiveKeyboard.TAG
            )
            if (null != bottomSheetFragment) {
                val bottomSheetFragment1 = bottomSheetFragment as DialogFragment?
                bottomSheetFragment1!!.dismissAllowingStateLoss()
            }
        } catch (_: Exception) {
        }
        initFragment(savedInstanceState)

    }

    fun dismissActiveKeyboardDialogs() {
        if (bottomSheetActiveKeyboardDialog != null && bottomSheetActiveKeyboardDialog!!
                .getDialog() != null && bottomSheetActiveKeyboardDialog!!.getDialog()!!
                .isShowing
            && !bottomSheetActiveKeyboardDialog!!.isRemoving
        ) {
            // This mirrors the flag cleared when the dialog was shown. Premium users never had it
            // changed.
            if (!BillingManager.isPremium()) {
                MultiAdsControl.setAppOpenAdsFlag(
                    App.Companion.getInstance(),
                    !Utils.isShowAdsOpenForegroundDisabled()
                )
            }
            bottomSheetActiveKeyboardDialog!!.dismiss()
        }
        if (activateKeyboardDialog != null && activateKeyboardDialog!!.getDialog() != null && activateKeyboardDialog!!.getDialog()!!
                .isShowing
            && !activateKeyboardDialog!!.isRemoving
        ) {
            if (!BillingManager.isPremium()) {
                MultiAdsControl.setAppOpenAdsFlag(
                    App.Companion.getInstance(),
                    !Utils.isShowAdsOpenForegroundDisabled()
                )
            }
            activateKeyboardDialog!!.dismiss()
        }
    }

    fun dismissSaveDialog() {
        if (saveDialog != null && saveDialog!!.isShowing) {
            // Chuyển lệnh vào UI Thread để xử lý đồng bộ hóa an toàn
            if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
                requireActivity().runOnUiThread(DialogRunnable(this, 0))
            }

        }
    }

    // hàm giữ cảm ứng chạm
    fun notifyMainActivity() {
        // Nothing happens when the host is not MainActivity.
        if (activity is MainActivity) {
            (activity as MainActivity?)!!.lockTouchBriefly()
        }
    }

    // tắt cảm ứng và lên lịch lại tác vụ của MainActivity sau 400ms
    fun scheduleMainActivityTask() {
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity?
            mainActivity!!.setTouchEnabled(false)
            val handler = mainActivity.getHandler()
            val runnable = mainActivity.getDeferredRunnable()
            // Removing before posting makes repeated calls restart the 400 ms window instead of
            // stacking runs.
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 400)
        }
    }

    fun isFragmentActive(): Boolean {
        // This becomes false once the view is destroyed, even if the fragment is still added.
        return (!isRemoving && activity != null && !isDetached && isAdded && view != null)
    }

    /**
     * Hook để các lớp con xử lý logic trước khi chạy tác vụ trễ (như dismiss Dialog).
     */
    open fun onBeforeDelayedAction() {
    }

    // ham kich hoat qua Handler tuan tu
    fun runDelayed(flag: Int) {
        // Cho phép Fragment dọn dẹp trước khi chạy tác vụ
        onBeforeDelayedAction()

        // The subclass hook runs first, and the action follows 150 ms later on the main thread.
        Handler(Looper.getMainLooper()).postDelayed(AdShowRunnable(this, flag), 150)
    }

    /**
     * Hiển thị quảng cáo thưởng (Rewarded Ads).
     * Hành động chỉ được thực hiện khi filterTag khớp với tag áp dụng theme.
     */
    fun showRewardAd(filterTag: String) {
        val adDisplayActivity: FragmentActivity = requireActivity()

        // Hàm này chỉ được gọi từ PreviewThemeFragment
        val context = this as PreviewThemeFragment

        MultiAdsControl.showReward(adDisplayActivity, filterTag, object : RewardAdsListener {

            override fun onAdShown() {
                // Kiểm tra xem flag có còn đang bật không để tránh kích hoạt lặp lại
                if (context.isFlagSet) {
                    // Tắt flag ngay lập tức để đảm bảo hành động này chỉ chạy đúng 1 lần
                    context.isFlagSet = false

                    val targetTag = context.getString(R.string.tag_reward_apply_theme)

                    if (filterTag == targetTag) {
                        context.applyTheme()
                    }
                }
            }

            override fun onAdClosed() {

            }

            override fun onAdFailed() {
                context.isFlagSet = true
            }
        })
    }

    /**
     * Hiển thị Dialog Chính sách dữ liệu (Data Privacy).
     * Nếu người dùng đã xác nhận, hiển thị dialog kích hoạt bàn phím thay thế.
     */
    fun showDataPrivacyDialog() {
        if (context == null) return

        // Until this preference is set, the privacy dialog is shown. After that, the keyboard
        // activation dialog is shown instead.
        if (!MySharePreferences.getBoolean2("CHECK_SHOW_DIALOG_DATA_PRIVACY")) {
            // Khởi tạo Instance Dialog (Lưu ý: Không gọi show() ngay)
            if (privacyDialog == null) {
                val context = requireContext()
                val policylistener = PolicyListener(this)
                privacyDialog = DialogPrivacy(context)
                // The views, spans and listeners are built only on the first call. Later calls
                // just re-show the same dialog, and the fade-in runs only once.
                val binding =
                    DialogDataPrivacyBinding.inflate(privacyDialog!!.getLayoutInflater())
                binding.blurBackground.setAlpha(0f)
                privacyDialog!!.setContentView(binding.root)
                val fontRegular =
                    ResourcesCompat.getFont(context, R.font.inter_regular)
                val fontSeminBold =
                    ResourcesCompat.getFont(context, R.font.inter_semi_bold)
                val str1 = context.getString(R.string.data_privacy_des_one)
                val str2 = context.getString(R.string.data_privacy_des_two)
                val str3 = context.getString(R.string.data_privacy_des_three)
                // Sử dụng SpannableStringBuilder để ghép chuỗi
                val spannableBuilder = SpannableStringBuilder()
                if (!TextUtils.isEmpty(str1)) {
                    spannableBuilder.append(str1)
                }
                if (!TextUtils.isEmpty(str2)) {
                    if (spannableBuilder.length > 0) {
                        spannableBuilder.append(" ")
                    }
                    spannableBuilder.append(str2)
                }
                if (!TextUtils.isEmpty(str3)) {
                    if (spannableBuilder.length > 0) {
                        spannableBuilder.append(" ")
                    }
                    spannableBuilder.append(str3)
                }

                // Tính toán index bằng length, đảm bảo null safety
                val len1 = str1?.length ?: 0
                val len2 = str2?.length ?: 0

                // Áp dụng style cho từng đoạn text in đậm/thường
                if (len1 > 0 && spannableBuilder.length >= len1) {
                    spannableBuilder.setSpan(
                        CustomTypefaceSpan(fontRegular),
                        0, len1,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }

                // Tính vị trí bắt đầu dựa trên đoạn trước (cộng 1 cho khoảng trắng)
                val startIndex2 = if (len1 > 0) len1 + 1 else 0
                val endIndex2 = startIndex2 + len2

                if (len2 > 0 && spannableBuilder.length >= endIndex2) {
                    spannableBuilder.setSpan(
                        CustomTypefaceSpan(fontSeminBold),
                        startIndex2, endIndex2,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }

                // The third part starts one past the second part's end to skip its joining space.
                // When both earlier parts are empty, it starts at 0.
                val startIndex3 = if (endIndex2 > 0) endIndex2 + 1 else 0

                // Đảm bảo không vượt quá độ dài chuỗi
                if (spannableBuilder.length > startIndex3) {
                    spannableBuilder.setSpan(
                        CustomTypefaceSpan(fontRegular),
                        startIndex3, spannableBuilder.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }

                binding.descText.text = spannableBuilder

                // Xử lý Click Event
                binding.okayText.setOnClickListener(
                    ClickDispatchListener(
                        privacyDialog!!,
                        context,
                        policylistener
                    )
                )
                binding.linkText.setOnClickListener(
                    PrivacyOrCancelClickListener(
                        context,
                        0
                    )
                )

                binding.blurBackground.animate().alpha(1f)
                    .setDuration(500)
                    .start()
            }

            // Hiển thị Dialog
            if (privacyDialog!!.isShowing || !Utils.isActivityAlive(
                    getActivity()
                )
            ) return

            privacyDialog!!.show()
        } else {
            val fragmentManager = childFragmentManager
            val tag = DialogBottomSheetActiveKeyboard.TAG
            val fragment = fragmentManager.findFragmentByTag(tag)
            // Chọn loại dialog kích hoạt bàn phím theo Remote Config
            if (!BillingManager.isPremium()
                && FirebaseRemoteConfig.getInstance().getLong("type_dialog_active_keyboard").toInt() != 1
            ) {
                // A dialog restored under the shared tag is reused, so a second copy is not added.
                if (fragment is DialogActivateKeyboard) {
                    activateKeyboardDialog = fragment
                } else {
                    activateKeyboardDialog = DialogActivateKeyboard()
                    val bundle = Bundle()
                    activateKeyboardDialog!!.arguments = bundle
                }
                // The dialog is shown only if it is not yet added and the fragment is STARTED.
                // Otherwise the call does nothing.
                if (!activateKeyboardDialog!!.isAdded && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    // App-open ads are switched off while the activation dialog shows.
                    // dismissActiveKeyboardDialogs turns them back on for non-premium users.
                    MultiAdsControl.setAppOpenAdsFlag(App.Companion.getInstance(), false)
                    activateKeyboardDialog!!.show(fragmentManager, tag)
                }
            } else {
                if (fragment is DialogBottomSheetActiveKeyboard) {
                    bottomSheetActiveKeyboardDialog = fragment
                } else {
                    bottomSheetActiveKeyboardDialog = DialogBottomSheetActiveKeyboard()
                    val bundle = Bundle()
                    bottomSheetActiveKeyboardDialog!!.arguments = bundle
                }
                if (!bottomSheetActiveKeyboardDialog!!.isAdded && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    MultiAdsControl.setAppOpenAdsFlag(App.Companion.getInstance(), false)
                    bottomSheetActiveKeyboardDialog!!.show(fragmentManager, tag)
                }
            }
        }
    }

}
