/*
 * Fills the star views with a staggered animation when the rating changes. Stars above the
 * rounded-up rating are cleared at once. Each star up to it is filled fully or partly, 15 ms after
 * the star before it. A rotation plays on the star whose id equals the rating.
 */
package company.librate.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;

import company.librate.R;

/**
 * Classname: RotationRatingBar
 */
public class RotationRatingBar extends BaseRatingBar {

    /**
     * Static, so every instance shares one queue, and clearing it cancels pending fills of all
     * rating bars.
     */
    public final static Handler handler = new Handler();

    public RotationRatingBar(Context context) {
        super(context);
    }

    public RotationRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RotationRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public final void fillStars(final float rating) {
        handler.removeCallbacksAndMessages(null);
        // Each filled star is updated 15 ms after the previous one.
        for (int i = 0, ratingViewsSize = partialViews.size(), delay = 0; i < ratingViewsSize; i++) {
            final PartialView ratingView = (PartialView) partialViews.get(i);
            final int id = ratingView.getId();
            final double ceiling = Math.ceil(rating);
            // For rating 2.5 the ceiling is 3: ids 1 and 2 fill fully, id 3 fills half, and higher
            // ids are cleared.
            if (id <= ceiling) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (id == ceiling) {
                            ratingView.setPartialFilled(rating);
                        } else {
                            ratingView.setFilled();
                        }
                        // Only a whole-number rating matches an id, so a rating of 2.5 plays no
                        // rotation.
                        if (id == rating) {
                            Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotation);
                            ratingView.startAnimation(rotate);
                        }
                    }
                }, delay += 15);
            } else {
                ratingView.setEmpty();
            }
        }
    }
}
