/*
 * Joins several callback interfaces in one class and dispatches on the int given to the
 * constructor. As a ValueValidator it runs numeric checks for selectors 0 to 14 and a default.
 * fromBundle picks a static factory for selectors 19 to 27, and onApplyWindowInsets separates 24
 * and 25 from every other value. invoke, onInitializationCompleted and a ignore the selector and
 * each forward to one fixed static call. An instance holds only its final selector, so its
 * behaviour never changes after construction.
 */
package com.yandex.div2;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.expressions.Expression;

import java.util.List;
import java.util.Map;

import yads.ao0;
import yads.ar;
import yads.bf0;
import yads.d6;
import yads.dn1;
import yads.du;
import yads.e6;
import yads.fd2;
import yads.fu;
import yads.fy0;
import yads.gn1;
import yads.i73;
import yads.ix2;
import yads.l00;
import yads.nf2;
import yads.ng1;
import yads.nx0;
import yads.q83;
import yads.wq;
import yads.xq;
import yads.zf2;

public final class g_2 implements ValueValidator, ng1, du, wq, OnApplyWindowInsetsListener, l00 {
    // Selects which behaviour the implemented callbacks perform
    public final int b;

    /**
     * The same selector feeds every switch. For example, 24 means the default non-negative check
     * in isValid, i73.b in fromBundle and fy0.c in onApplyWindowInsets.
     */
    public g_2(int i) {
        this.b = i;
    }

    /**
     * Appends the map's string form and then the character, and returns the builder's whole
     * content, not just the two appended parts. With a builder holding x=, an empty HashMap and
     * '}', the result is x={}}. A null map appends the text null.
     */
    public static String b(StringBuilder builder, Map map, char c) {
        builder.append(map);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Selectors 24, 25 and 26 share the default branch with every number outside 19 to 27, so all
     * of them use i73.b. Selector 27 still reaches gn1.a, because switch cases match by value even
     * though its case is written after default.
     */
    @Override
    public xq fromBundle(Bundle bundle) {
        switch (this.b) {
            case 19:
                return bf0.a(bundle);
            case 20:
                return d6.a(bundle);
            case 21:
                return dn1.a(bundle);
            case 22:
                return e6.a(bundle);
            case 23:
                return fd2.b(bundle);
            case 24:
            case 25:
            case 26:
            default:
                return i73.b(bundle);
            case 27:
                return gn1.a(bundle);
        }
    }

    /**
     * The selector plays no part here; the cast throws ClassCastException if obj is not an nf2.
     */
    @Override
    public void invoke(Object obj) {
        ao0.b((nf2) obj);
    }

    /**
     * Selectors 0 to 14 have their own checks. Everything else, including the 19 to 27 used by the
     * other callbacks, falls to the default non-negative long check.
     */
    @Override // com.yandex.div.internal.parser.ValueValidator
    public boolean isValid(Object obj) {
        switch (this.b) {
            case 0: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivTextRangeJsonParser.a;
                return longValue >= 0;
            }
            case 1: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivTextRangeJsonParser.a;
                return longValue >= 0;
            }
            // Half-open range on a double: 0.0 fails, while 0.25 and 1.0 pass, and 1.5 fails.
            case 2: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression<Double> expression = DivTextRangeMaskParticlesJsonParser.a;
                return doubleValue > 0.0d && doubleValue <= 1.0d;
            }
            case 3: {
                long longValue = ((Long) obj).longValue();
                Expression<Long> expression = DivTimerJsonParser.a;
                return longValue >= 0;
            }
            case 4: {
                long longValue = ((Long) obj).longValue();
                Expression<Long> expression = DivTimerJsonParser.a;
                return longValue > 0;
            }
            case 5: {
                long longValue = ((Long) obj).longValue();
                Expression<Boolean> expression = DivTooltipJsonParser.a;
                return longValue >= 0;
            }
            case 6: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression<Double> expression = DivVideoJsonParser.a;
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 7: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivVideoJsonParser.a;
                return longValue >= 0;
            }
            case 8: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivVideoJsonParser.a;
                return longValue >= 0;
            }
            // Cases 9 and 10 require a strictly positive long, so 0 fails.
            case 9: {
                long longValue = ((Long) obj).longValue();
                g_2 validator = DivVideoSourceResolutionJsonParser.a;
                return longValue > 0;
            }
            case 10: {
                long longValue = ((Long) obj).longValue();
                g_2 validator = DivVideoSourceResolutionJsonParser.a;
                return longValue > 0;
            }
            case 11: {
                long longValue = ((Long) obj).longValue();
                Expression<Boolean> expression = DivVisibilityActionJsonParser.a;
                return longValue >= 0;
            }
            case 12: {
                long longValue = ((Long) obj).longValue();
                Expression<Boolean> expression = DivVisibilityActionJsonParser.a;
                return longValue >= 0;
            }
            // Accepts a long from 1 to 100 inclusive: 1 and 100 pass, while 0 and 101 fail.
            case 13: {
                long longValue = ((Long) obj).longValue();
                Expression<Boolean> expression = DivVisibilityActionJsonParser.a;
                return longValue > 0 && longValue <= 100;
            }
            case 14: {
                long longValue = ((Long) obj).longValue();
                g_2 validator = IndexDestinationJsonParser.a;
                return longValue >= 0;
            }
            default: {
                long longValue = ((Long) obj).longValue();
                g_2 validator = OffsetDestinationJsonParser.a;
                return longValue >= 0;
            }
        }
    }

    /**
     * Only 24 and 25 choose their own calls; any other selector, including the validator selectors
     * 0 to 14, goes to fy0.b.
     */
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.b) {
            case 24:
                return fy0.c(view, windowInsetsCompat);
            case 25:
                return fy0.a(view, windowInsetsCompat);
            default:
                return fy0.b(view, windowInsetsCompat);
        }
    }

    /**
     * Runs the same single call whatever the selector is.
     */
    @Override
    public void onInitializationCompleted() {
        ix2.a();
    }

    /**
     * Passes all six arguments unchanged to ar.a and returns its result, whatever the selector.
     */
    @Override
    public fu a(int value, nx0 first, boolean flag, List list, q83 second, zf2 third) {
        return ar.a(value, first, flag, list, second, third);
    }
}
