/*
 * Defers one of three WebNavigationClientAdapter calls on a navigation boundary object. The
 * selector fixed at construction picks which static method receives that object when call() runs.
 */
package androidx.webkit.internal;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.WebViewNavigationBoundaryInterface;

public final class NavigationCallable implements Callable {
    public final int selector;
    public final WebViewNavigationBoundaryInterface navigation;

    public NavigationCallable(WebViewNavigationBoundaryInterface webViewNavigationBoundaryInterface, int i) {
        this.selector = i;
        this.navigation = webViewNavigationBoundaryInterface;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Only 0 and 1 are matched explicitly. For example, 2, 7 or -1 all reach the default
        // branch and call e.
        switch (this.selector) {
            case 0:
                return WebNavigationClientAdapter.a(this.navigation);
            case 1:
                return WebNavigationClientAdapter.d(this.navigation);
            default:
                return WebNavigationClientAdapter.e(this.navigation);
        }
    }
}
