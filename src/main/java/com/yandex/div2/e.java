/*
 * Implements a third set of selector-driven numeric checks behind one ValueValidator type. The int
 * given to the constructor chooses a case in isValid. That case unboxes the argument and tests it
 * against zero, either allowing or excluding zero, and in a few cases against an upper bound of 1.
 * Unlike the similar classes with a double default, this default expects a Long and requires it to
 * be zero or more. Each case reads a static field of another class first, so that class is
 * initialized on first use.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.expressions.Expression;

public final class e implements ValueValidator {
    // Selects which check isValid performs
    public final int b;

    /**
     * The selector is kept as given; any value outside 0 to 28 uses the default case.
     */
    public e(int i) {
        this.b = i;
    }

    /**
     * Null input throws NullPointerException, and a boxed type that does not match the case's cast
     * throws ClassCastException.
     */
    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        boolean valid;
        switch (this.b) {
            // Cases 0 and 1 accept any long of zero or more.
            case 0: {
                long longValue = ((Long) obj).longValue();
                DivAnimation divAnimation = DivStateJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            case 1: {
                long longValue = ((Long) obj).longValue();
                DivAnimation divAnimation = DivStateJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // Requires a strictly positive long, so 0 fails and 1 passes.
            case 2: {
                long longValue = ((Long) obj).longValue();
                DivFixedSize fixedSize = DivStretchIndicatorItemPlacementJsonParser.a;
                valid = longValue > 0;
                break;
            }
            // Lower bound only on a double: 0.0 and 7.5 pass, -1.0 fails.
            case 3: {
                double doubleValue = ((Double) obj).doubleValue();
                DivStrokeStyle.Solid strokeStyle = DivStrokeJsonParser.a;
                valid = doubleValue >= 0.0d;
                break;
            }
            // Closed 0 to 1 check: 0.0 and 1.0 pass, 1.0001 fails.
            case 4: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression<Double> expression = DivSwitchJsonParser.a;
                valid = doubleValue >= 0.0d && doubleValue <= 1.0d;
                break;
            }
            // Cases 5 and 6 require a non-negative long.
            case 5: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivSwitchJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            case 6: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivSwitchJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // Applies the closed 0 to 1 check to a Double.
            case 7: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression<Double> expression = DivTabsJsonParser.a;
                valid = doubleValue >= 0.0d && doubleValue <= 1.0d;
                break;
            }
            // Cases 8 to 10 share the non-negative long rule.
            case 8: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivTabsJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            case 9: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivTabsJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            case 10: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivTabsJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // Five consecutive selectors, 11 to 15, apply the identical non-negative long rule.
            case 11: {
                long longValue = ((Long) obj).longValue();
                Expression<Integer> expression = DivTabsTabTitleStyleJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            case 12: {
                long longValue = ((Long) obj).longValue();
                Expression<Integer> expression = DivTabsTabTitleStyleJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            case 13: {
                long longValue = ((Long) obj).longValue();
                Expression<Integer> expression = DivTabsTabTitleStyleJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            case 14: {
                long longValue = ((Long) obj).longValue();
                Expression<Integer> expression = DivTabsTabTitleStyleJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            case 15: {
                long longValue = ((Long) obj).longValue();
                Expression<Integer> expression = DivTabsTabTitleStyleJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // Requires a long of zero or more.
            case 16: {
                long longValue = ((Long) obj).longValue();
                Expression<DivTextAlignmentVertical> expression = DivTextImageJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // Closed 0 to 1 check, after reading a field of DivTextJsonParser.
            case 17: {
                double doubleValue = ((Double) obj).doubleValue();
                DivAnimation divAnimation = DivTextJsonParser.a;
                valid = doubleValue >= 0.0d && doubleValue <= 1.0d;
                break;
            }
            // Cases 18 and 19 allow zero.
            case 18: {
                long longValue = ((Long) obj).longValue();
                DivAnimation divAnimation = DivTextJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            case 19: {
                long longValue = ((Long) obj).longValue();
                DivAnimation divAnimation = DivTextJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // Requires a strictly positive long: 0 fails here, unlike cases 18, 19 and 21 to 24.
            case 20: {
                long longValue = ((Long) obj).longValue();
                DivAnimation divAnimation = DivTextJsonParser.a;
                valid = longValue > 0;
                break;
            }
            // Cases 21 to 24 require a non-negative long.
            case 21: {
                long longValue = ((Long) obj).longValue();
                DivAnimation divAnimation = DivTextJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            case 22: {
                long longValue = ((Long) obj).longValue();
                DivAnimation divAnimation = DivTextJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            case 23: {
                long longValue = ((Long) obj).longValue();
                DivAnimation divAnimation = DivTextJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            case 24: {
                long longValue = ((Long) obj).longValue();
                DivAnimation divAnimation = DivTextJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // Requires a non-negative long. The static field read here has type e, the same
            // validator class.
            case 25: {
                long longValue = ((Long) obj).longValue();
                e validator = DivTextRangeBorderJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            // Cases 26 to 28 alternate: 26 and 28 reject zero, and 27 accepts it.
            case 26: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivTextRangeJsonParser.a;
                valid = longValue > 0;
                break;
            }
            case 27: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivTextRangeJsonParser.a;
                valid = longValue >= 0;
                break;
            }
            case 28: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivTextRangeJsonParser.a;
                valid = longValue > 0;
                break;
            }
            // This default unboxes a Long, so for a selector outside 0 to 28 a Double argument
            // throws ClassCastException.
            default: {
                long longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivTextRangeJsonParser.a;
                valid = longValue >= 0;
                break;
            }
        }
        // Exactly one case sets valid on each call, so the returned result is that case's
        // comparison.
        return valid;
    }
}
