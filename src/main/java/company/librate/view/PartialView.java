/*
 * Draws one star as two stacked images whose clip levels always add up to MAX_LEVEL. The filled
 * image is clipped from the left and the empty one from the right, so together they show one star
 * split at the fill point. The setters wrap the drawables in ClipDrawables, and the image levels
 * take effect only after that.
 */
package company.librate.view;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Classname: PartialView
 */
public class PartialView extends RelativeLayout {
    /**
     * ClipDrawable's full level, where a clip shows the whole image.
     */
    private static final int MAX_LEVEL = 10000;
    public ImageView emptyView;
    public ImageView filledView;

    public PartialView(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        filledView = new ImageView(getContext());
        filledView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        emptyView = new ImageView(getContext());
        emptyView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The empty image is added last, so it draws on top of the filled one.
        addView(filledView);
        addView(emptyView);
    }

    public void setEmpty() {
        filledView.setImageLevel(0);
        emptyView.setImageLevel(MAX_LEVEL);
    }

    public void setEmptyDrawable(Drawable emptyDrawable) {
        ClipDrawable drawable = new ClipDrawable(emptyDrawable, Gravity.RIGHT, ClipDrawable.HORIZONTAL);
        emptyView.setImageDrawable(drawable);
    }

    public void setFilled() {
        filledView.setImageLevel(MAX_LEVEL);
        emptyView.setImageLevel(0);
    }

    public void setFilledDrawable(Drawable filledDrawable) {
        ClipDrawable drawable = new ClipDrawable(filledDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        filledView.setImageDrawable(drawable);
    }

    public void setPartialFilled(float partialValue) {
        // Keeps only the fraction: 2.5 gives 0.5 × 10000 = 5000, half filled.
        int level = (int) ((partialValue % 1.0F) * MAX_LEVEL);
        // A whole number such as 3.0 gives a fraction of 0, which is treated here as a full star
        // rather than an empty one.
        level = level == 0 ? MAX_LEVEL : level;

        filledView.setImageLevel(level);
        emptyView.setImageLevel(MAX_LEVEL - level);
    }


    public PartialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PartialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
