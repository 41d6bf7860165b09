/*
 * Builds the five star views in the constructor and keeps the rating as a float that only a star
 * click changes. Subclasses decide how the stars look through fillStars, which runs once at
 * construction with rating 0 and again after each click. A click sets the rating and redraws. It
 * then notifies the change listener before the touch listener, and only the touch listener
 * receives the new value.
 */
package company.librate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import company.librate.R;

/**
 * Classname: BaseRatingBar
 * A row of five PartialView stars with ids 1 to 5; a click on a star sets the rating to its id.
 */
public abstract class BaseRatingBar extends LinearLayout implements SimpleRatingBar {
    /**
     * Star ids run from 1 to NUM_STARS and also serve as rating values, so this constant is also
     * the highest rating.
     */
    private static final int NUM_STARS = 5;
    public final List<PartialView> partialViews = new ArrayList<>();
    private float rating;
    private OnTouchListenerRate onTouchListenerRate;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (int id = 1; id <= NUM_STARS; id++) {
            PartialView partialView = new PartialView(context);
            partialView.setId(id);
            partialView.setFilledDrawable(context.getDrawable(R.drawable.rate_star_filled));
            partialView.setEmptyDrawable(context.getDrawable(R.drawable.rate_star_empty));
            // The listener reads the id back from the clicked view, so setId must come before any
            // click; changing a star's id elsewhere would change the rating it gives.
            partialView.setOnClickListener(v -> onStarClicked(v.getId()));
            partialViews.add(partialView);
            addView(partialView);
        }
        // fillStars runs here inside the super-class constructor, before a subclass's own fields
        // are initialised, so an override may use partialViews but not its own fields.
        fillStars(rating);
    }

    public abstract void fillStars(float rating);

    public float getRating() {
        return rating;
    }

    public void setOnTouchListenerRate(OnTouchListenerRate listener) {
        onTouchListenerRate = listener;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    private void onStarClicked(int id) {
        // A click can't give 0 or a fraction: the float always holds the clicked star's whole id,
        // e.g. 3 for the third star.
        rating = id;
        fillStars(rating);
        if (onRatingChangeListener != null) {
            // Both listeners are optional; each null one is skipped, and the change listener fires
            // first.
            onRatingChangeListener.onRatingChange();
        }
        if (onTouchListenerRate != null) {
            onTouchListenerRate.onTouch(rating);
        }
    }

    public interface OnTouchListenerRate {
        void onTouch(float rating);
    }

    public interface OnRatingChangeListener {
        void onRatingChange();
    }
}
