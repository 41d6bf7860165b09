/*
 * Shows a collapsible native ad in a popup anchored to an ad view and ties that popup to an
 * activity's lifecycle. rootView is the current ad view and nextRootView a waiting one, which is
 * promoted when the current one is released or the popup is torn down. showPopupExpand builds the
 * popup once and sets up its container from the root's tag. If ad ids exist, it shows the popup
 * 800 ms later unless collapsePopup cancelled it in the meantime.
 */
package com.jaldeza.trueads.common

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jaldeza.trueads.admob.nativead.NativeAdAdmob
import com.jaldeza.trueads.applovin.nativead.NativeAdApplovin
import com.jaldeza.trueads.multiads.MultiAdsControl
import com.google.android.ads.nativetemplates.AdsFrameLayout
import com.google.android.ads.nativetemplates.OnExpandAdsCollapsible
import com.google.android.ads.nativetemplates.OnLoadAdsCollapsible
import com.google.android.ads.nativetemplates.R
import com.google.android.ads.nativetemplates.TemplateViewMultiAds
import java.lang.ref.WeakReference
import timber.log.Timber

class NativeCollapsible : LifecycleEventObserver {
  var expandView: View? = null
  var isExpanded = false
  /**
   * Held weakly so a destroyed activity is not kept alive; showPopupExpand does nothing once this
   * is cleared.
   */
  var activityRef: WeakReference<AppCompatActivity>? = null
  /**
   * True during the 800 ms wait, so onExpand cannot schedule a second popup.
   */
  var isExpanding = false
  var popupExpand: PopupWindow? = null
  /**
   * Set by collapsePopup; when true it stops a show that is already scheduled.
   */
  var cancelShowExpand = false
  var rootView: AdsFrameLayout? = null
  var nextRootView: AdsFrameLayout? = null
  var onLoadAdsCollapsible: OnLoadAdsCollapsible? = null
  val onExpandAdsCollapsible: OnExpandAdsCollapsible =
      object : OnExpandAdsCollapsible {
        // Views are matched by hashCode. The released view is cleared from whichever slot holds
        // it, and losing the root promotes the waiting view.
        override fun onReleaseRootView(viewAds: AdsFrameLayout) {
          val hashCode = viewAds.hashCode()
          if (nextRootView?.hashCode() == hashCode) {
            Timber.d(
                "NativeCollapsible onReleaseNextRootView  ${rootView?.tag} nextRootView : ${nextRootView?.tag}"
            )
            nextRootView = null
          }
          if (rootView?.hashCode() == hashCode) {
            Timber.d(
                "NativeCollapsible onReleaseRootView  ${rootView?.tag} nextRootView : ${nextRootView?.tag}"
            )
            rootView = null
            promoteNextRootView()
          }
        }

        override fun onExpand(viewAds: AdsFrameLayout) {
          Timber.d(
              "NativeCollapsible onExpand Auto ${rootView?.tag} state expand : $isExpanded isExpanding $isExpanding"
          )
          if (!isExpanded && !isExpanding) {
            showPopupExpand(viewAds, onLoadAdsCollapsible)
          }
        }

        override fun onHideAdsNative(viewAds: AdsFrameLayout) {
          // Ignored unless the popup is open.
          if (isExpanded) {
            if (viewAds is TemplateViewMultiAds)
                viewAds.changeVisibleIndicatorNativeCollapsible(true)
          }
        }
      }

  // Makes the pending next root view the current one.
  fun promoteNextRootView() {
    // A waiting view equal to the current root stays in nextRootView. Otherwise it becomes the
    // root, its expand count is reset to 0 and a new delayed expand is scheduled.
    nextRootView?.let {
      if (rootView?.hashCode() != it.hashCode()) {
        rootView = it
        rootView?.countExpand = 0
        rootView?.delayExpandNextTime()
        nextRootView = null
      }
    }
  }

  /**
   * The cancel flag is stored even when no popup exists, so it also governs a pending show. When a
   * popup exists, a template root gets hideShowAdsView(true) and the popup is dismissed.
   */
  fun collapsePopup(cancelShowExpandAction: Boolean) {
    Log.d(
        "NativeCollapsible",
        "collapsePopup ${rootView?.tag} state expand : $isExpanded cancelShowExpandAction $cancelShowExpandAction"
    )
    cancelShowExpand = cancelShowExpandAction
    popupExpand?.also { popupWindow ->
      isExpanded = false
      if (rootView is TemplateViewMultiAds)
          (rootView as TemplateViewMultiAds).hideShowAdsView(true)
      popupWindow.dismiss()
    }
  }

  /**
   * Collapses with the cancel flag cleared and stops the root's pending expand runnable. It then
   * forgets the popup and its view, so the next show builds them again, and promotes the waiting
   * view.
   */
  fun releasePopupExpand() {
    Log.d("NativeCollapsible", "releasePopupExpand ${rootView?.tag} state expand : $isExpanded ")
    collapsePopup(false)
    rootView?.let { root ->
      if (root is TemplateViewMultiAds) root.hideShowAdsView(true)
      val handler = root.handlerExpand
      handler.removeCallbacks(root.runableExpand)
    }
    popupExpand = null
    expandView = null
    promoteNextRootView()
  }

  /**
   * Needs a live activity and a non-null rootView. The popup is set up from rootView and its tag,
   * while viewAds only appears in the log.
   */
  fun showPopupExpand(viewAds: AdsFrameLayout?, onLoadListener: OnLoadAdsCollapsible?) {
    Log.d(
        "NativeCollapsible",
        "showPopupExpand ${viewAds?.tag}  this root ${rootView?.tag} ${activityRef?.get()}  popupExpand $popupExpand viewExpand $expandView onLoadAdsCollapsible  $onLoadListener"
    )
    activityRef?.get()?.also { activity ->
      if (popupExpand == null) {
        // Inflated with the application context and no parent; the popup is not focusable and
        // ignores outside touches.
        expandView =
          LayoutInflater.from(activity.applicationContext).inflate(R.layout.native_layout_collapsible, null)
        expandView!!.findViewById<ImageView>(R.id.img_collapse)
            ?.setOnClickListener(NativeCollapsibleClickListener(this))
        popupExpand =
            PopupWindow(expandView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
                .apply { isOutsideTouchable = false }
      }
      var canShowExpand = false
      rootView?.apply {
        onLoadAdsCollapsible = onLoadListener
        expandView!!.also { viewExpand ->
          val adsFrameLayout =
              viewExpand.findViewById<TemplateViewMultiAds>(R.id.fr_ads_native_collapse)
          // A root tagged home gives keyAds home_collapsible, which is used for both config
          // lookups and the container tag.
          val keyAds = "${tag?.toString()}_collapsible"
          val configParentNative =
              Common.getAdsConfig(
                  keyAds,
                  "native",
                  null,
                  true
              )
          val config = Common.getAdsConfig(keyAds, "native", configParentNative, false)
          val positionButtonNative = config?.position_button_collapse_native ?: 0
          val imgCollapse = viewExpand.findViewById<ImageView>(R.id.img_collapse)
          if (imgCollapse != null) {
            // Constrained to both parent edges (0 is the parent id), so the bias alone places the
            // button. A position of 1 gives bias 0, at the start; 0 or a missing config gives bias
            // 1, at the end.
            val layoutParams = imgCollapse.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.startToStart = 0
            layoutParams.endToEnd = 0
            if (positionButtonNative > 0) layoutParams.horizontalBias = 0f
            else {
              layoutParams.horizontalBias = 1f
            }
          }

          if (adsFrameLayout != null) {
            adsFrameLayout.setTagAds(keyAds)
            adsFrameLayout.changeAutoRelease(autoRelease)
            adsFrameLayout.changePriority(1)
            adsFrameLayout.changeZOrder(2)
            adsFrameLayout.isViewCollapsibleAds = true
            // The container shares the root's id map. The popup is worth showing only if that map
            // or the configured ids for keyAds are non-empty.
            adsFrameLayout.idNativeMap = idNativeMap
            canShowExpand =
                adsFrameLayout.idNativeMap.isNotEmpty() ||
                    Common
                        .getAdIds(keyAds, "native", configParentNative)
                        .isNotEmpty()
            if (canShowExpand) {
              onLoadListener?.onLoadAds(adsFrameLayout)
            }
          }
          firstTimeShowExpand = false
        }

        if (canShowExpand) {
          isExpanding = true
          // Runs on the root view's queue and reads rootView again at run time, because the root
          // may change or be released during the 800 ms. It shows the popup only if it was not
          // cancelled and the root is still attached.
          postDelayed({
            // The expand: the popup opens over the root view.
            isExpanding = false
            val adRoot = this@NativeCollapsible.rootView
            if (!cancelShowExpand && adRoot?.isAttachedToWindow == true) {
              popupExpand?.showAsDropDown(adRoot)
              isExpanded = true
            }
          }, 800)
        }
      }
    }
  }

  /**
   * Destruction tears everything down, ON_STOP pauses the root's expand timer, and ON_START or
   * ON_RESUME schedules it again.
   */
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    val state = event.targetState
    if (state == Lifecycle.State.DESTROYED) {
      Log.d(
          "NativeCollapsible",
          "onStateChanged destroyed releasePopupExpand ${rootView?.tag} state expand : $isExpanded "
      )
      // Each ad view inside the popup's container is released from both ad registries by its
      // hashCode before the popup goes.
      val childViewExpand = expandView?.findViewById<View>(R.id.fr_ads_native_collapse)
      if (childViewExpand is TemplateViewMultiAds && childViewExpand.childCount > 0) {
        childViewExpand.children.forEach {
          MultiAdsControl.apply {
            val containerId = it.hashCode()
            NativeAdAdmob.let { NativeAdAdmob.releaseWithContainerId(containerId) }
            NativeAdApplovin.let { NativeAdApplovin.releaseWithContainerId(containerId) }
          }
        }
      }
      releasePopupExpand()
      // This activity's entry in MultiAdsControl.nativeCollapsibles, keyed by the activity
      // hashCode, is then released and removed.
      activityRef?.get()?.also { activity ->
        MultiAdsControl.apply {
          val activityId = (activity).hashCode()
          if (nativeCollapsibles.containsKey(activityId)) {
            nativeCollapsibles[activityId]?.releasePopupExpand()
            nativeCollapsibles.remove(activityId)
          }
        }
      }
      // Unregistering stops later events from arriving, and the fields below are cleared so
      // nothing keeps the activity or its views reachable.
      source.lifecycle.removeObserver(this)
      rootView = null
      nextRootView = null
      activityRef?.clear()
      activityRef = null
      onLoadAdsCollapsible = null
    } else {
      when (event) {
        Lifecycle.Event.ON_STOP -> {
          Timber.d(
              "NativeCollapsible onStateChanged onstop  ${rootView?.tag} state expand : $isExpanded "
          )
          rootView?.stopHandlerExpand()
        }
        Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME -> {
          Timber.d(
              "NativeCollapsible onStateChanged onstart  ${rootView?.tag} state expand : $isExpanded "
          )
          rootView?.delayExpandNextTime()
        }
        else -> {}
      }
    }
  }
}
