package com.telrotro.fonts.ui.main.customtheme.key;

import com.telrotro.fonts.databinding.EmojiFragmentBinding;
import com.telrotro.fonts.ui.main.emoji.EmojiIconFragment;
import com.telrotro.fonts.views.demokb.BasePreviewKeyboard;
import com.telrotro.fonts.views.demokb.PreviewCustomKeyboardMyTheme;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.installations.FirebaseInstallations;
import com.koushikdutta.async.callback.WritableCallback;
import com.koushikdutta.async.http.server.AsyncHttpServerResponseImpl;
import com.mbridge.msdk.config.component.common.network.connect.socket.c;
import com.mbridge.msdk.config.component.style.StyleCpt;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.belmevan.custombottomnavigation.FixedTextView;
import com.unity3d.ads.InitializationListener;
import com.unity3d.ads.core.domain.InternalLoadListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.view.ScarBannerContainer;
import com.unity3d.services.core.properties.SdkProperties;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.omsdk.OMInjector;
import com.vungle.ads.internal.session.UnclosedAdDetector;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.DivVisibilityActionTracker;
import com.yandex.div.core.view2.animations.DivTransitionHandler;

import java.util.Objects;

/**
 * One Runnable type serves many posted actions. `type` picks the action, and `target` must be of
 * the class that case casts to, or run() throws ClassCastException. Any type not listed, including
 * negatives, falls to the default case.
 */
public final class KeyActionRunnable implements Runnable {
    public final int type;
    public final Object target;

    public KeyActionRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Two FixedTextView classes are handled: the com.belmevan.custombottomnavigation one in
        // case 15 and the company.librate one in the default case. Keep their type codes apart.
        switch (this.type) {
            case 0:
                KeyFragment keyFragment = (KeyFragment) this.target;
                // selectedColorIndex is read when the runnable runs, not when it is posted, so the
                // latest selection is used.
                keyFragment.scrollToCenter(keyFragment.selectedColorIndex);
                return;
            case 1:
                EmojiIconFragment emojiIconFragment = (EmojiIconFragment) this.target;
                // The first tab is only styled when the layout has at least one tab.
                if (((EmojiFragmentBinding) emojiIconFragment.binding).tabLayout.getTabCount() > 0) {
                    TabLayout.Tab tabAt = ((EmojiFragmentBinding) emojiIconFragment.binding).tabLayout.getTabAt(0);
                    // Throws NullPointerException if getTabAt(0) returns null, instead of passing
                    // null to updateTabStyle.
                    Objects.requireNonNull(tabAt);
                    emojiIconFragment.updateTabStyle(tabAt, true);
                    return;
                }
                return;
            case 2:
                BasePreviewKeyboard basePreviewKeyboard = (BasePreviewKeyboard) this.target;
                int i = BasePreviewKeyboard.NONE;
                int[] iArr = new int[2];
                // getLocationInWindow fills [x, y] in window pixels. Running it from a posted
                // runnable reads the position after the view has been laid out.
                basePreviewKeyboard.getLocationInWindow(iArr);
                basePreviewKeyboard.offsetX = iArr[0];
                basePreviewKeyboard.offsetY = iArr[1];
                return;
            case 3:
                PreviewCustomKeyboardMyTheme previewCustomKeyboardMyTheme = (PreviewCustomKeyboardMyTheme) this.target;
                int i2 = PreviewCustomKeyboardMyTheme.NONE2;
                int[] iArr2 = new int[2];
                previewCustomKeyboardMyTheme.getLocationInWindow(iArr2);
                previewCustomKeyboardMyTheme.offsetX = iArr2[0];
                previewCustomKeyboardMyTheme.offsetY = iArr2[1];
                return;
            case 4:
                WorkInitializer.b((WorkInitializer) this.target);
                return;
            case 5:
                MaterialButton.a((MaterialButton) this.target);
                return;
            case 6:
                CarouselLayoutManager.a((CarouselLayoutManager) this.target);
                return;
            // Back callbacks are registered with overlay priority.
            case 7:
                ((MaterialBackOrchestrator) this.target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 8:
                FirebaseInstallations.d((FirebaseInstallations) this.target);
                return;
            case 9:
                AsyncHttpServerResponseImpl asyncHttpServerResponseImpl = (AsyncHttpServerResponseImpl) this.target;
                WritableCallback writeableCallback = asyncHttpServerResponseImpl.getWriteableCallback();
                // With no writeable callback set, this case does nothing.
                if (writeableCallback != null) {
                    writeableCallback.onWriteable();
                    return;
                }
                return;
            case 10:
                c.a((c) this.target);
                return;
            case 11:
                com.mbridge.msdk.config.component.info.provider.subprovider.b.a((com.mbridge.msdk.config.component.info.provider.subprovider.b) this.target);
                return;
            case 12:
                com.mbridge.msdk.config.component.status.b.a((com.mbridge.msdk.config.component.status.b) this.target);
                return;
            case 13:
                StyleCpt.g((StyleCpt) this.target);
                return;
            case 14:
                MoreOfferContainerView.b((MoreOfferContainerView) this.target);
                return;
            case 15:
                FixedTextView.a((FixedTextView) this.target);
                return;
            case 16:
                UnityAdsImplementation.b((InternalLoadListener) this.target);
                return;
            case 17:
                BiddingBaseManager.c((BiddingBaseManager) this.target);
                return;
            case 18:
                ShowOperationState.a((ShowOperationState) this.target);
                return;
            case 19:
                BannerView.a((BannerView) this.target);
                return;
            case 20:
                ScarBannerContainer.a((ScarBannerContainer) this.target);
                return;
            case 21:
                SdkProperties.e((InitializationListener) this.target);
                return;
            case 22:
                VungleInitializer.b((VungleInitializer) this.target);
                return;
            case 23:
                BaseAdLoader.a((BaseAdLoader) this.target);
                return;
            case 24:
                OMInjector.a((OMInjector) this.target);
                return;
            case 25:
                UnclosedAdDetector.c((UnclosedAdDetector) this.target);
                return;
            case 26:
                Div2View.a((Div2View) this.target);
                return;
            case 27:
                DivVisibilityActionTracker.a((DivVisibilityActionTracker) this.target);
                return;
            case 28:
                DivTransitionHandler.a((DivTransitionHandler) this.target);
                return;
            default:
                company.librate.view.FixedTextView.a((company.librate.view.FixedTextView) this.target);
                return;
        }
    }
}
