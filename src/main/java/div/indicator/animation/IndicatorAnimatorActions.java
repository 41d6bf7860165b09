/*
 * Static setters for indicator selected and unselected sizes and size fractions; each body is
 * empty, so the animator receives none of these values.
 */
package div.indicator.animation;

import com.yandex.div.internal.widget.indicator.animations.IndicatorAnimator;

public final class IndicatorAnimatorActions {

    public static void setUnselectedSizeFraction(IndicatorAnimator indicatorAnimator, float f) {
    }

    public static void setSelectedSizeFraction(IndicatorAnimator indicatorAnimator, float f) {
    }

    public static void setSelectedSize(IndicatorAnimator indicatorAnimator, int i) {
    }

    public static void setUnselectedSize(IndicatorAnimator indicatorAnimator, int i) {
    }
}
