/*
 * Implements another set of selector-driven numeric checks behind one ValueValidator type. The
 * constructor's int picks a case in isValid, and that case unboxes the argument as a Long or a
 * Double before testing it against a lower bound, sometimes with an upper bound as well. Selectors
 * 0 to 28 have their own cases, and anything else reaches a default that tests a Double for the
 * range 0 to 1 inclusive. Before comparing, each case reads a static field of another class, which
 * triggers that class's initialization on first use. The instance holds only its final selector.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.expressions.Expression;

public final class d implements ValueValidator {
    // Selects which check isValid performs
    public final int b;

    /**
     * No range check is applied here; a selector such as -3 or 40 routes isValid to its default
     * case.
     */
    public d(int i) {
        this.b = i;
    }

    /**
     * Casting obj fails loudly: null throws NullPointerException, and the wrong boxed type for the
     * selected case throws ClassCastException.
     */
    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        boolean valid;
        switch (this.b) {
            // Cases 0, 1 and 2 share one rule: a Long of zero or more passes, so 0 passes and -1
            // fails.
            case 0: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivPagerJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            case 1: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivPagerJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            case 2: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivPagerJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // Requires a strictly positive double: 0.0 fails, 0.1 passes, and NaN fails.
            case 3: {
                double doubleValue = ((Double) obj).doubleValue();
                d validator = DivPercentageSizeJsonParser.a;
                valid = doubleValue > 0.0d;
                break;
            }
            // Closed interval from 0 to 1, so both ends pass and 1.2 fails.
            case 4: {
                double doubleValue = ((Double) obj).doubleValue();
                d validator = DivRadialGradientColorPointJsonParser.a;
                valid = doubleValue >= 0.0d && doubleValue <= 1.0d;
                break;
            }
            // Requires a non-negative long, so zero is allowed.
            case 5: {
                long longValue = ((Long) obj).longValue();
                Expression<Long> expression = DivScaleTransitionJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // Cases 6 and 7 both apply the closed 0 to 1 check.
            case 6: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression<Long> expression = DivScaleTransitionJsonParser.a;
                valid = doubleValue >= 0.0d && doubleValue <= 1.0d;
                break;
            }
            case 7: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression<Long> expression = DivScaleTransitionJsonParser.a;
                valid = doubleValue >= 0.0d && doubleValue <= 1.0d;
                break;
            }
            // Lower bound only: 0.0 and 3.0 pass, -0.1 fails.
            case 8: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression<Long> expression = DivScaleTransitionJsonParser.a;
                valid = doubleValue >= 0.0d;
                break;
            }
            // Requires a long of zero or more.
            case 9: {
                long longValue = ((Long) obj).longValue();
                Expression<Long> expression = DivScaleTransitionJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // Applies the closed 0 to 1 check, after reading a field of DivSelectJsonParser.
            case 10: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression<Double> expression = DivSelectJsonParser.a;
                valid = doubleValue >= 0.0d && doubleValue <= 1.0d;
                break;
            }
            case 11: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivSelectJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            case 12: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivSelectJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // Requires a strictly positive long, so 0 fails here while the neighbouring cases 12,
            // 14 and 15 accept it.
            case 13: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivSelectJsonParser.a;
                valid = longValue > 0;
                break;
            }
            case 14: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivSelectJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            case 15: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivSelectJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // Applies the closed 0 to 1 check. Cases 17 and 18 that follow require a non-negative
            // long.
            case 16: {
                double doubleValue = ((Double) obj).doubleValue();
                DivAnimation divAnimation = DivSeparatorJsonParser.a;
                valid = doubleValue >= 0.0d && doubleValue <= 1.0d;
                break;
            }
            case 17: {
                long longValue = ((Long) obj).longValue();
                DivAnimation divAnimation = DivSeparatorJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            case 18: {
                long longValue = ((Long) obj).longValue();
                DivAnimation divAnimation = DivSeparatorJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // Closed 0 to 1 check on a Double, followed by a non-negative long check in case 20.
            case 19: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression<Double> expression = DivShadowJsonParser.a;
                valid = doubleValue >= 0.0d && doubleValue <= 1.0d;
                break;
            }
            case 20: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivShadowJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // Requires a non-negative long, and so do cases 22 and 23 that follow.
            case 21: {
                long longValue = ((Long) obj).longValue();
                Expression<DivSizeUnit> expression = DivSizeUnitValueJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            case 22: {
                long longValue = ((Long) obj).longValue();
                Expression<Long> expression = DivSlideTransitionJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            case 23: {
                long longValue = ((Long) obj).longValue();
                Expression<Long> expression = DivSlideTransitionJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // Closed 0 to 1 check; cases 25 and 26 then accept any long of zero or more.
            case 24: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression<Double> expression = DivSliderJsonParser.a;
                valid = doubleValue >= 0.0d && doubleValue <= 1.0d;
                break;
            }
            case 25: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivSliderJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            case 26: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivSliderJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // Accepts 0, in contrast with case 28, which rejects it.
            case 27: {
                long longValue = ((Long) obj).longValue();
                Expression<Long> expression = DivSliderTextStyleJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // Requires a strictly positive long: 1 passes and 0 fails.
            case 28: {
                long longValue = ((Long) obj).longValue();
                Expression<Long> expression = DivSliderTextStyleJsonParser.a;
                valid = longValue > 0;
                break;
            }
            // Reached for every selector outside 0 to 28 and applies the closed 0 to 1 check to a
            // Double.
            default: {
                double doubleValue = ((Double) obj).doubleValue();
                DivAnimation divAnimation = DivStateJsonParser.a;
                valid = doubleValue >= 0.0d && doubleValue <= 1.0d;
                break;
            }
        }
        // Each case assigns valid before break, so the returned value always comes from exactly
        // one check.
        return valid;
    }
}
