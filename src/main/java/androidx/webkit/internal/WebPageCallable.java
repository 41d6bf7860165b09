/*
 * Defers one of four WebNavigationClientAdapter calls on a page boundary object. The selector
 * stored at construction decides which static method receives the page when call() runs.
 */
package androidx.webkit.internal;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.WebViewPageBoundaryInterface;

public final class WebPageCallable implements Callable {
    public final int selector;
    public final WebViewPageBoundaryInterface page;

    public WebPageCallable(WebViewPageBoundaryInterface webViewPageBoundaryInterface, int i) {
        this.selector = i;
        this.page = webViewPageBoundaryInterface;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Selectors 0, 1 and 2 map to g, f and c. Any other value, such as 3 or -1, goes to b.
        switch (this.selector) {
            case 0:
                return WebNavigationClientAdapter.g(this.page);
            case 1:
                return WebNavigationClientAdapter.f(this.page);
            case 2:
                return WebNavigationClientAdapter.c(this.page);
            default:
                return WebNavigationClientAdapter.b(this.page);
        }
    }
}
