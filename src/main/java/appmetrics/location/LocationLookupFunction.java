/*
 * Adapts a location lookup to FunctionWithThrowable: the mode fixed at construction picks which of
 * two static r_2 helpers receives the stored scanner and the argument cast to LocationManager.
 */
package appmetrics.location;

import android.location.LocationManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.location.impl.r_2;

public final class LocationLookupFunction implements FunctionWithThrowable {
    public final int mode;
    public final r_2 scanner;

    public LocationLookupFunction(r_2 scanner, int mode) {
        this.mode = mode;
        this.scanner = scanner;
    }

    @Override
    public final Object apply(Object manager) {

        // Only mode 0 selects b; every other value falls through to a.
        switch (mode) {
            case 0:
                return r_2.b(this.scanner, (LocationManager) manager);
            default:
                return r_2.a(this.scanner, (LocationManager) manager);
        }
    }
}
