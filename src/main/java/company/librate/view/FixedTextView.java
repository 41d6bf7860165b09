/*
 * Text view whose sp sizes ignore the user's font scale setting. Each constructor posts a
 * KeyActionRunnable to run once the view is attached.
 */
package company.librate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.telrotro.fonts.ui.main.customtheme.key.KeyActionRunnable;

public class FixedTextView extends androidx.appcompat.widget.AppCompatTextView {
    public FixedTextView(Context context) {
        super(context);
        this.post(new KeyActionRunnable(this, 29));
    }

    public FixedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.post(new KeyActionRunnable(this, 29));
    }

    public FixedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.post(new KeyActionRunnable(this, 29));
    }

    public static void unscaleTextSize(FixedTextView textView) {
        // Divides the current pixel size by fontScale; the px unit passes through the override
        // unchanged.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() / textView.getResources().getConfiguration().fontScale);
    }

    @Override
    public void setTextSize(int unit, float size) {
        // scaledDensity equals density times fontScale, so dividing by fontScale leaves size times
        // density: 14sp at density 2 and scale 1.3 gives 14 × 2.6 / 1.3 = 28 px.
        float unscaledPixels = size * getResources().getDisplayMetrics().scaledDensity;
        float fontScale = getResources().getConfiguration().fontScale;
        // Any unit other than sp is passed on as pixels unchanged.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, unit == TypedValue.COMPLEX_UNIT_SP ? unscaledPixels / fontScale : size);
    }
}
