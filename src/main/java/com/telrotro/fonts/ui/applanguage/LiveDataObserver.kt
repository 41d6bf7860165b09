/*
 * Routes LiveData emissions from several screens through one Observer class, choosing the work by
 * the integer passed at construction. Each branch casts the stored target to one particular
 * activity, fragment or Context and casts the emitted value to that branch's payload type, then
 * updates that screen's views, lists or ad preloading. The caller must pair the target and the
 * number correctly, because a mismatch fails at the cast with a ClassCastException the first time
 * a value arrives.
 */
package com.telrotro.fonts.ui.applanguage

import android.content.Context
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer

import com.jaldeza.trueads.applovin.interstitial.InterstitialAdApplovin
import com.jaldeza.trueads.internetdetect.networkchecker.NetworkState
import com.telrotro.fonts.R
import com.telrotro.fonts.common.models.Crop
import com.telrotro.fonts.common.models.LanguageApp
import com.telrotro.fonts.ui.detailimage.DetailImageActivity
import com.telrotro.fonts.ui.keyboard_language.KeyboardLanguageActivity
import com.telrotro.fonts.ui.main.crop.CropFragment
import com.telrotro.fonts.ui.main.crop.CropImageListener
import com.telrotro.fonts.ui.main.emoji.emojiPager.EmojiPagerFragment
import com.telrotro.fonts.util.CommonUtil

import timber.log.Timber

/**
 * The type picks both the branch and the expected classes of target and value, so one instance
 * always serves exactly one kind of screen.
 */
class LiveDataObserver(private val target: Any, private val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val activity = target as AppLanguageActivity
                val language = value as LanguageApp
                // The adapter's selected row is replaced by the emitted index only when the screen
                // was opened from settings; otherwise the adapter keeps whatever selection it
                // already had.
                if (activity.fromSettings) {
                    activity.adapter?.selectedPosition = language.indexSelected
                }
                activity.adapter?.languages = language.list
                activity.adapter?.notifyDataSetChanged()
                // Scrolls to the emitted index after the refresh, so the selected language is in
                // view even when the list is long.
                activity.binding.rvLanguages.scrollToPosition(language.indexSelected)
            }
            1 -> {
                val activity = target as DetailImageActivity
                val isSaved = value as Boolean
                if (isSaved) {
                    Toast.makeText(
                        activity,
                        R.string.save_to_gallery_success,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        activity,
                        R.string.save_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            2 -> {
                val activity = target as KeyboardLanguageActivity
                // Elements are whatever the activity's language list holds
                @Suppress("UNCHECKED_CAST")
                val newLanguages = value as ArrayList<Nothing>
                // Clearing and refilling keeps the same list object held by the activity and only
                // swaps its contents.
                activity.languages.clear()
                activity.languages.addAll(newLanguages)
                // If the new list has no enabled entry, the system default is enabled and the
                // system-language setting is switched on before the adapter redraws, so the redraw
                // already shows that fallback.
                if (activity.hasNoEnabledLanguage()) {
                    CommonUtil.setEnableDefaultSystem(activity.languages)
                    activity.setUseSystemLanguage(true)
                }
                activity.adapter.notifyDataSetChanged()
            }
            3-> {
                val fragment = target as CropFragment
                val crop = value as Crop?
                if (crop != null) {
                    // The save button stays hidden while the new image loads.
                    fragment.binding.imgSave.visibility = View.INVISIBLE
                    fragment.imageUri = crop.uri
                    fragment.cropType = crop.type
                    try {
                        // The completion listener is registered before the async load starts, so
                        // the end of that load is not missed.
                        fragment.binding.cropImageView.setOnSetImageUriCompleteListener(CropImageListener(fragment))
                        fragment.binding.cropImageView.setImageUriAsync(fragment.imageUri)
                        fragment.binding.cropImageView.isShowCropOverlay = true
                        fragment.binding.cropImageView.setAspectRatio(4, 3)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                    // Posting null clears the crop value after use; that null later comes back
                    // through this branch and is skipped by the null check above, so the same Crop
                    // is not loaded twice.
                    fragment.mainViewModel.crop.postValue(null)
                }
            }
            4 -> {
                val fragment = target as EmojiPagerFragment
                fragment.showToast(R.string.text_copied)
            }
            else -> {
                // Any type other than 0 to 4 lands here; BaseActivity passes 5 with the
                // application context, and an interstitial is preloaded only when the emitted
                // state reports a connection.
                val context = target as Context
                val info = value as NetworkState
                if (info.connected) {
                    InterstitialAdApplovin.preloadIfEnabled(context)
                }
            }
        }
    }
}
