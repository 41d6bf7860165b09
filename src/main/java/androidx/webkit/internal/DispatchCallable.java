/*
 * Packs many unrelated deferred jobs into one Callable type. The constructor stores a target
 * object and an integer selector, and call() switches on the selector, casts the target to the
 * type that case expects and passes it to one helper. The selector and the target must match: a
 * target of another type fails the cast with ClassCastException when call() runs, not when the
 * object is built. Both fields are final, so an instance performs the same dispatch each time it
 * is called.
 */
package androidx.webkit.internal;

import android.view.WindowManager;

import androidx.work.impl.utils.IdGenerator;

import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.latinh.LatinIME;
import com.telrotro.fonts.data.repository.ClipboardRepository;
import com.telrotro.fonts.data.repository.FontRepository;
import com.telrotro.fonts.data.repository.ImageRepository;
import com.telrotro.fonts.data.repository.LanguageRepository;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.ui.applanguage.AppLanguageActivity;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import io.appmetrica.analytics.impl.U;
import io.appmetrica.analytics.impl.y0;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

import yads.ut2;

/** Runs one of several captured tasks, chosen by {@code selector}, on the given target. */
public final class DispatchCallable implements Callable {
    /**
     * Chooses the case in call(). Values 0 to 15 are matched explicitly, and any other value,
     * including a negative one, falls to the default branch.
     */
    public final int selector;
    /**
     * Held as a plain Object, so its real type is checked only by the cast in the selected case.
     */
    public final Object target;

    public DispatchCallable(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    /**
     * IOException is declared so that any case may let it escape to the caller. Results come back
     * as Object because the raw Callable has no type argument.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.selector) {
            case 0:
                return JavaScriptReplyProxyImpl.a((JsReplyProxyBoundaryInterface) this.target);
            case 1:
                return WebViewRenderProcessImpl.a((WebViewRendererBoundaryInterface) this.target);
            case 2:
                return IdGenerator.b((IdGenerator) this.target);
            case 3:
                return KeyboardSwitcher.callAsync((KeyboardSwitcher) this.target);
            case 4:
                return LatinIME.callAsync((LatinIME) this.target);
            case 5:
                return ClipboardRepository.callAsync((ClipboardRepository) this.target);
            case 6:
                return ((FontRepository) this.target).getListFontDb();
            case 7:
                return ImageRepository.callAsync((ImageRepository) this.target);
            case 8:
                return LanguageRepository.callAsync((LanguageRepository) this.target);
            case 9:
                // Unlike the other cases, the target is not the receiver here. The activity is
                // passed as an argument to the language repository taken from the shared provider
                // singleton.
                AppLanguageActivity appLanguageActivity = (AppLanguageActivity) this.target;
                return RepositoryProvider.getInstance().languageRepository().getLanguageApp(appLanguageActivity);
            case 10:
                return CrashlyticsCore.b((CrashlyticsCore) this.target);
            case 11:
                return FirebaseInstallations.a((FirebaseInstallations) this.target);
            case 12:
                return ((ConfigStorageClient) this.target).read();
            case 13:
                return UnclosedAdDetector.b((UnclosedAdDetector) this.target);
            case 14:
                return ut2.a((WindowManager) this.target);
            case 15:
                return U.e((U) this.target);
            // Handles 16 and every value outside 0 to 15, so a selector that no case matches still
            // casts the target to y0.
            default:
                return ((y0) this.target).p();
        }
    }
}
