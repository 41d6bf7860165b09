/*
 * Implements a family of numeric range checks behind a single ValueValidator type. The int passed
 * to the constructor picks the check. isValid then unboxes its argument as a Long or a Double and
 * compares it with fixed bounds. Selectors 0 to 28 have their own cases, and any other value falls
 * to the default, which tests a Double against 0 to 1 inclusive. Each case first reads a static
 * field of another class, which makes the JVM initialize that class if it has not been initialized
 * yet. The only field is final, so one instance can be shared and called any number of times.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.expressions.Expression;

public final class c implements ValueValidator {
    // Selects which check isValid performs
    public final int b;

    /**
     * Stores the selector without any range check, so negative numbers and numbers above 28 are
     * accepted and send isValid to its default branch.
     */
    public c(int i) {
        this.b = i;
    }

    /**
     * The cast is chosen per case. A null argument throws NullPointerException, and a boxed value
     * of the other type (a Long where a Double is expected, or the reverse) throws
     * ClassCastException instead of returning false.
     */
    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        boolean valid;
        switch (this.b) {
            // Closed interval check: 0.0, 0.5 and 1.0 pass, while -0.01 and 1.01 fail. NaN fails
            // because every comparison with NaN is false, and -0.0 passes because -0.0 >= 0.0
            // holds.
            case 0: {
                double doubleValue = ((Double) obj).doubleValue();
                DivAnimation divAnimation = DivImageJsonParser.a;
                valid = doubleValue >= 0.0d && doubleValue <= 1.0d;
                break;
            }
            // Accepts any long that is not negative, so 0 and Long.MAX_VALUE pass and -1 fails.
            case 1: {
                long longValue = ((Long) obj).longValue();
                DivAnimation divAnimation = DivImageJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // Applies the same non-negative rule as case 1 under a separate selector.
            case 2: {
                long longValue = ((Long) obj).longValue();
                DivAnimation divAnimation = DivImageJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // Requires a strictly positive double, so 0.0 fails and 0.001 passes. Positive
            // infinity also passes, since only the lower bound is tested.
            case 3: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression<Integer> expression = DivIndicatorJsonParser.a;
                valid = doubleValue > 0.0d;
                break;
            }
            // Applies the closed 0 to 1 rule of case 0, after first reading a field of
            // DivIndicatorJsonParser.
            case 4: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression<Integer> expression = DivIndicatorJsonParser.a;
                valid = doubleValue >= 0.0d && doubleValue <= 1.0d;
                break;
            }
            case 5: {
                long longValue = ((Long) obj).longValue();
                Expression<Integer> expression = DivIndicatorJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // Strictly positive again: zero is rejected here but accepted by case 4 just above.
            case 6: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression<Integer> expression = DivIndicatorJsonParser.a;
                valid = doubleValue > 0.0d;
                break;
            }
            case 7: {
                long longValue = ((Long) obj).longValue();
                Expression<Integer> expression = DivIndicatorJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // Applies the closed 0 to 1 check, as in cases 0 and 4.
            case 8: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression<Double> expression = DivInputJsonParser.a;
                valid = doubleValue >= 0.0d && doubleValue <= 1.0d;
                break;
            }
            case 9: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivInputJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            case 10: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivInputJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // Strictly positive long: 0 fails, unlike the >= 0 cases around it, so 1 is the
            // smallest accepted value.
            case 11: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivInputJsonParser.a;
                valid = longValue > 0;
                break;
            }
            case 12: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivInputJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // Cases 13 and 14 repeat the strictly positive rule of case 11, and case 15 returns to
            // allowing zero.
            case 13: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivInputJsonParser.a;
                valid = longValue > 0;
                break;
            }
            case 14: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivInputJsonParser.a;
                valid = longValue > 0;
                break;
            }
            case 15: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivInputJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // Applies the closed 0 to 1 check. The static field read here has type c, the same
            // validator class.
            case 16: {
                double doubleValue = ((Double) obj).doubleValue();
                c validator = DivLinearGradientColorPointJsonParser.a;
                valid = doubleValue >= 0.0d && doubleValue <= 1.0d;
                break;
            }
            // Closed long range from 0 to 360: 0, 180 and 360 pass, while -1 and 361 fail.
            case 17: {
                long longValue = ((Long) obj).longValue();
                Expression<Long> expression = DivLinearGradientJsonParser.a;
                valid = longValue >= 0 && longValue <= 360;
                break;
            }
            // Requires a strictly positive double with no upper bound, so 0.0 fails and 2.5
            // passes.
            case 18: {
                double doubleValue = ((Double) obj).doubleValue();
                c validator = DivMatchParentSizeJsonParser.a;
                valid = doubleValue > 0.0d;
                break;
            }
            case 19: {
                long longValue = ((Long) obj).longValue();
                Expression<DivAnimationDirection> expression = DivNumberAnimatorJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            case 20: {
                long longValue = ((Long) obj).longValue();
                Expression<DivAnimationDirection> expression = DivNumberAnimatorJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // From here to case 28 the cases alternate: odd selectors apply the closed 0 to 1
            // check, and even selectors only require a double of zero or more.
            case 21: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression<DivAnimationInterpolator> expression = DivPageTransformationOverlapJsonParser.a;
                valid = doubleValue >= 0.0d && doubleValue <= 1.0d;
                break;
            }
            // Lower bound only: 0.0 and 5.0 pass, and -0.5 fails.
            case 22: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression<DivAnimationInterpolator> expression = DivPageTransformationOverlapJsonParser.a;
                valid = doubleValue >= 0.0d;
                break;
            }
            case 23: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression<DivAnimationInterpolator> expression = DivPageTransformationOverlapJsonParser.a;
                valid = doubleValue >= 0.0d && doubleValue <= 1.0d;
                break;
            }
            case 24: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression<DivAnimationInterpolator> expression = DivPageTransformationOverlapJsonParser.a;
                valid = doubleValue >= 0.0d;
                break;
            }
            case 25: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression<DivAnimationInterpolator> expression = DivPageTransformationSlideJsonParser.a;
                valid = doubleValue >= 0.0d && doubleValue <= 1.0d;
                break;
            }
            case 26: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression<DivAnimationInterpolator> expression = DivPageTransformationSlideJsonParser.a;
                valid = doubleValue >= 0.0d;
                break;
            }
            case 27: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression<DivAnimationInterpolator> expression = DivPageTransformationSlideJsonParser.a;
                valid = doubleValue >= 0.0d && doubleValue <= 1.0d;
                break;
            }
            case 28: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression<DivAnimationInterpolator> expression = DivPageTransformationSlideJsonParser.a;
                valid = doubleValue >= 0.0d;
                break;
            }
            // Reached by every selector outside 0 to 28, negatives included, and applies the
            // closed 0 to 1 check to a Double.
            default: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression<Double> expression = DivPagerJsonParser.a;
                valid = doubleValue >= 0.0d && doubleValue <= 1.0d;
                break;
            }
        }
        // valid is definitely assigned at this point because every case, default included, sets it
        // before its break.
        return valid;
    }
}
