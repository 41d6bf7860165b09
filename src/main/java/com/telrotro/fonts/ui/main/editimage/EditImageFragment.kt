/*
 * Runs the screen where one stylish text sticker is laid over a background image and saved.
 * applyStylish loads a font asset, builds the sticker and loads the background. The color dialog,
 * the save/delete dialog and the tab strip call back into this fragment. Its state sits in public
 * fields that helper classes built with this fragment can reach, such as EditImageClickListener,
 * StickerListener and EditImageRunnable. The current item and imagePath go into the instance state
 * bundle and are read back in initFragment. Ads are hidden for premium users and otherwise
 * requested again on every resume.
 */
package com.telrotro.fonts.ui.main.editimage

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.multiads.MultiAdsControl
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.telrotro.fonts.R
import com.telrotro.fonts.common.models.ActionFragmentToAct
import com.telrotro.fonts.common.models.Crop
import com.telrotro.fonts.common.models.InfoFont
import com.telrotro.fonts.common.models.InfoStylish
import com.telrotro.fonts.data.model.ImageEdit
import com.telrotro.fonts.databinding.FragmentEditImageBinding
import com.telrotro.fonts.ui.adapter.TypeEditImageAdapter
import com.telrotro.fonts.ui.base.BaseBindingFragment
import com.telrotro.fonts.ui.dialog.ColorDialog
import com.telrotro.fonts.ui.dialog.DialogSaveDeleteImage
import com.telrotro.fonts.ui.main.trykeyboard.KeyboardShowRunnable
import com.telrotro.fonts.util.Utils
import com.telrotro.fonts.views.tablayout.TabLayoutMyFonts
import app.tablayout.animation.MyFontsTabLayoutRunnable
import com.xiaopo.flying.sticker.DialogDrawable
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.Sticker
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * [EditImageFragment] show ui edit, tab background and font.
 */
class EditImageFragment : BaseBindingFragment<FragmentEditImageBinding, EditImageViewModel>(),
    DialogSaveDeleteImage.IResultDialogSaveDeleteImage, TabLayoutMyFonts.IListener {

    /**
     * Current stylish item; it is serialized on save, rebuilt on restore, and its linkBg is
     * force-unwrapped when a save is confirmed.
     */
    @JvmField
    var stylish: InfoStylish? = null
    @JvmField
    var infoFont: InfoFont? = null
    /**
     * Must be non-null before onClickYesImage runs, which force-unwraps it for saving.
     */
    @JvmField
    var bitmap: Bitmap? = null
    @JvmField
    var saveDeleteDialog: DialogSaveDeleteImage? = null
    /**
     * Set to the wall-clock time when a save is confirmed.
     */
    @JvmField
    var lastEditTime: Long = 0
    /**
     * Cleared by both answers of the save/delete dialog.
     */
    var showInterAd = true
    /**
     * Set to false as soon as a save starts.
     */
    @JvmField
    var canSave = true
    /**
     * Wrapper around the drawable built in applyStylish; hasTextSticker casts it to
     * DrawableSticker, so any non-null value must be that type.
     */
    @JvmField
    var sticker: Sticker? = null
    /**
     * Reset to white by each applyStylish and applied to the text and highlight paints.
     */
    @JvmField
    var fontColor = Color.WHITE
    var imagePath: String = ""
    /**
     * Open color dialog, if any; EditImageColorClick clears it on dismiss and onPause clears it
     * too.
     */
    @JvmField
    var colorDialog: ColorDialog? = null
    /**
     * Stays -1 until a color is applied through the color dialog.
     */
    @JvmField
    var selectedColor = -1
    @JvmField
    var isStylishChosen = false
    override fun getLayoutId() = R.layout.fragment_edit_image

    override fun getViewModelClass() = EditImageViewModel::class.java

    /**
     * Nothing is observed here; it only hides the ad container for premium users, as loadNativeAd
     * also does.
     */
    override fun setupObservers() {
        if (isPremium) {
            binding.frAdsEditImage.visibility = View.GONE
        }
    }

    /**
     * The item is copied into a new InfoStylish holding only nameFont, content and linkBg, then
     * stored as JSON.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        stylish?.let {
            outState.putString(
                "ITEM_STYLISH_FONT_CURRENT",
                Utils.toJson(InfoStylish(it.nameFont, it.content, it.linkBg))
            )
            // Saved inside the let block, so with no stylish item the path is not stored and
            // restores as the empty string.
            outState.putString("FILE_UPDATE_IMAGE", imagePath)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Each button gets its own EditImageClickListener that differs only in the integer passed to
     * it.
     */
    override fun initFragment(bundle: Bundle?) {
        binding.imgBack.setOnClickListener(EditImageClickListener(this, 2))
        binding.imgSave.setOnClickListener(EditImageClickListener(this, 3))
        binding.imgShare.setOnClickListener(EditImageClickListener(this, 4))
        binding.sticker.setOnStickerClickListener(StickerListener(this))
        // These two callbacks hold no reference to the fragment: they do nothing here.
        binding.sticker.setClickDown {}
        binding.sticker.setDoubleClick {}
        binding.sticker.setClickEdit(StickerListener(this))
        binding.sticker.setClickOutSite(StickerListener(this))
        binding.imgCloseInput.setOnClickListener(EditImageClickListener(this, 0))
        binding.tvInputDone.setOnClickListener(EditImageClickListener(this, 1))
        // Returning false leaves touches to the edit text's normal handling.
        binding.edtInput.setOnTouchListener { _, _ -> false }
        binding.vClickFloating.setOnTouchListener(DismissTouchListener(this))
        binding.tabEditImage.setListener(this)
        // Keeps the tab indicator in step with the pager: page 0 slides vBackground back to x 0,
        // and any other page slides it right by its own width, each over 200 ms.
        binding.vpComponent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                with(binding.tabEditImage) {
                    // Stops an indicator animation still running from an earlier page change.
                    binding?.vBackground?.clearAnimation()
                    if (position == 0) {
                        binding?.vBackground?.animate()?.translationX(0f)?.setDuration(200)
                            ?.start()
                    } else {
                        if (width == 0) {
                            // Tab not measured yet, move the indicator once it is laid out
                            binding?.tvBackground?.post(
                                MyFontsTabLayoutRunnable(this, 0)
                            )
                        } else {
                            binding?.vBackground?.animate()
                                ?.translationX(binding!!.vBackground.width.toFloat())
                                ?.setDuration(200)?.start()
                        }
                    }
                }
            }
        })
        //Default
        binding.tvToolbar.text = getString(R.string.stylish_fonts)
        binding.imgBack.setColorFilter(Color.BLACK)
        binding.imgSave.visibility = View.VISIBLE
        binding.sticker.setTypeText()
        // Swiping is disabled, so pages change only through setCurrentItem calls such as those in
        // onClickTabText and onEditToggled.
        val arr = TypeEditImageAdapter(this)
        binding.vpComponent.adapter = arr
        binding.vpComponent.isUserInputEnabled = false
        loadNativeAd()
        // Posted to the sticker view's queue, so it runs after this setup pass has finished.
        binding.sticker.post(
            EditImageRunnable(
                this,
                2
            )
        )
        // Reads back what onSaveInstanceState wrote; the sticker runnable is posted only when an
        // item was saved.
        bundle?.run {
            val item = getString("ITEM_STYLISH_FONT_CURRENT", null)
            imagePath = getString("FILE_UPDATE_IMAGE", "")
            if (item != null) {
                val infoStylish: InfoStylish =
                    Utils.fromJson(InfoStylish::class.java, item) as InfoStylish
                this@EditImageFragment.stylish =
                    InfoStylish(infoStylish.nameFont, infoStylish.content, infoStylish.linkBg)
                binding.sticker.post(
                    EditImageRunnable(
                        this@EditImageFragment,
                        5
                    )
                )
            }
        }
    }

    /**
     * Called from initFragment and from every onResume; it returns early when detached or
     * viewless, where requireActivity would throw.
     */
    fun loadNativeAd() {
        if (activity == null || view == null) {
            return
        }
        if (isPremium) {
            binding.frAdsEditImage.visibility = View.GONE
        } else {
            // Picks the native ad unit IDs from the AdMob and AppLovin arrays.
            val nativeMapId = Common.getResourceNameMap(
                requireActivity(),
                R.array.admob_id_native_test_keyboard,
                R.array.applovin_id_native_test_keyboard
            )
            MultiAdsControl.showNativeAds(
                requireActivity() as AppCompatActivity,
                nativeMapId,
                binding.frAdsEditImage,
                true,
                null,
                StickerListener(this)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only this request code is handled, and only when data is present; the returned URI is
        // posted to the shared view model as an image-maker crop.
        if (requestCode == 990) {
            if (data != null) {
                mainViewModel.cropImage.postValue(Crop(data.data, Crop.TYPE_IMAGE_MAKER))
            }
        }
    }

    /**
     * True when a sticker exists and its drawable is non-null. Otherwise it returns false, first
     * showing a toast when typeText is true; setColorSticker relies on this before it casts.
     */
    fun hasTextSticker(typeText: Boolean): Boolean {
        sticker.run {
            if (this != null && (this as DrawableSticker).drawable != null) {
                return true
            } else {
                if (typeText) {
                    showToast(R.string.choose_text_too_change_font)
                }
            }
        }
        return false
    }

    /**
     * Replaces everything on the sticker view with one text sticker. The typeface comes from
     * assets, so nameFont "a.ttf" loads "fonts/a.ttf". Old stickers are cleared, a drawable is
     * built with the item's content, and the item's background is loaded last.
     */
    fun applyStylish(item: InfoStylish) {
        val typeface: Typeface = Typeface.createFromAsset(
            context!!.assets,
            "fonts/" + item.nameFont
        )
        infoFont = InfoFont(
            item.nameFont,
            typeface
        )
        fontColor = Color.WHITE
        binding.sticker.stickers.clear()
        binding.sticker.invalidate()
        val font = infoFont!!
        val drawable = DialogDrawable()
        drawable.text = item.content
        drawable.measure()
        val fontTypeface = font.typeface
        val nameFont = font.nameFont
        drawable.typeface = fontTypeface
        drawable.hint = nameFont
        drawable.textPaint.setTypeface(fontTypeface)
        drawable.highlightPaint.setTypeface(fontTypeface)
        drawable.outlinePaint.setTypeface(fontTypeface)
        // Measured again because the typeface has changed since the first measure.
        drawable.measure()
        drawable.textPaint.setColor(fontColor)
        drawable.highlightPaint.setColor(fontColor)
        binding.sticker.addSticker(drawable)
        // A separate DrawableSticker wraps the same drawable added to the view, so
        // setColorSticker's paint changes show up once the view is invalidated.
        sticker = DrawableSticker(drawable)
        loadBackground(item.linkBg)
    }

    /**
     * Does nothing while the binding is null.
     */
    fun postTitleTask() {
        val binding = this.binding
        if (binding != null) {
            binding.tvToolbar.post(EditImageRunnable(this, 0))
        }
    }

    /**
     * Skipped when detached; disk and memory caching are off, so every call fetches the url again,
     * shown with a cross-fade.
     */
    fun loadBackground(url: String?) {
        if (context != null && isFragmentActive()) {
            Glide.with(binding.imgBackGround).load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .transition(DrawableTransitionOptions.withCrossFade()).into(binding.imgBackGround)
        }
    }

    /**
     * Tab callback that shows the second pager page.
     */
    override fun onClickTabText() {
        binding.vpComponent.setCurrentItem(1)
    }

    /**
     * Runs SaveImageResultTask on the UI thread; when detached, activity is null and nothing runs.
     */
    fun updateUi(success: Boolean, resetVariable: Boolean) {
        activity?.runOnUiThread(
            SaveImageResultTask(
                this,
                resetVariable,
                success
            )
        )
    }

    fun setPreviewText(text: String) {
        // Trims characters up to and including space and adds one trailing space if any remain: "
        // hi " becomes "hi ", and "   " becomes empty.
        val result = if (text.trim { it <= ' ' }.length > 0) text.trim { it <= ' ' } + " " else {
            text.trim { it <= ' ' }
        }
        // Swaps the toolbar for the input row; refreshTabs does the reverse.
        binding.grToolbar.visibility = View.INVISIBLE
        binding.grInputText.visibility = View.VISIBLE
        binding.edtInput.setText(result)
        // Both runnables are posted only while a context exists, and the cast expects the Hilt
        // fragment context wrapper.
        context?.let { context ->
            binding.edtInput.post(
                KeyboardShowRunnable(
                    binding.edtInput,
                    context as ViewComponentManager.FragmentContextWrapper,
                    1
                )
            )
            binding.edtInput.post(
                EditImageRunnable(
                    this,
                    3
                )
            )
        }
    }

    /** Closes the text input row and shows the toolbar again (the reverse of setPreviewText). */
    fun refreshTabs() {
        binding.grInputText.visibility = View.GONE
        binding.grToolbar.visibility = View.VISIBLE
    }

    /**
     * Recolors the text and highlight paints but not the outline paint; with no text sticker,
     * hasTextSticker shows its toast instead.
     */
    fun setColorSticker(color: Int) {
        if (hasTextSticker(true)) {
            val drawable = (sticker as DrawableSticker).drawable as DialogDrawable
            drawable.textPaint.setColor(color)
            drawable.highlightPaint.setColor(color)
            binding.sticker.invalidate()
        }
    }

    /**
     * Save confirmed: blocks further saves, records the time, calls showSaveDialog and saves the
     * bitmap with the item's background link; bitmap and stylish must be non-null here.
     */
    override fun onClickYesImage(edit: ImageEdit?, type: DialogSaveDeleteImage.Type?) {
        canSave = false
        showInterAd = false
        lastEditTime = System.currentTimeMillis()
        showSaveDialog()
        viewModel.saveBitmap(
            bitmap!!,
            context as ViewComponentManager.FragmentContextWrapper,
            stylish!!.linkBg
        )
    }

    /**
     * Declined: notifies the activity through the shared view model and calls runDelayed with its
     * tag.
     */
    override fun onClickNoImage(type: DialogSaveDeleteImage.Type?) {
        showInterAd = false
        mainViewModel.actionFragmentToAct.postValue(ActionFragmentToAct(true))
        runDelayed(R.string.tag_inter_back_edit_image)
    }

    /**
     * Returns to the first page, with smooth scrolling only when isEdit is true.
     */
    override fun onEditToggled(isEdit: Boolean) {
        binding.vpComponent.setCurrentItem(0, isEdit)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (saveDeleteDialog != null) {
            saveDeleteDialog!!.dismissDialog()
        }
    }

    override fun onPause() {
        super.onPause()
        // dismissAllowingStateLoss avoids an exception if state has already been saved; the field
        // is then cleared.
        if (colorDialog != null) {
            colorDialog!!.dismissAllowingStateLoss()
            colorDialog = null
        }
    }

    override fun onResume() {
        super.onResume()
        loadNativeAd()
        // When the shared flag is set, the last handled sticker becomes the current one again. The
        // view is then redrawn and the flag is reset, so this happens once per request.
        if (mainViewModel.rollbackSticker.value == true) {
            val stickerView = binding.sticker
            val handlingSticker = stickerView.lastHandlingSticker
            if (handlingSticker != null) {
                stickerView.handlingSticker = handlingSticker
                stickerView.lastHandlingSticker = null
            }
            Log.e(
                "StickerView",
                "rollbackHandling: " + stickerView.handlingSticker + " xDown " + stickerView.downX + " yDown " + stickerView.downY
            )
            stickerView.invalidate()
            mainViewModel.rollbackSticker.value = false
        }
    }

}
