/*
 * Checks how PartialView splits one star's drawable level between its filled and empty views for
 * fractional and whole ratings.
 */
package company.librate.view;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rate dialog's star: a fractional rating fills part of a star, a whole one fills it all. */
@RunWith(RobolectricTestRunner.class)
public class PartialViewTest {

    @Test
    public void partialRatingSplitsOneStarBetweenFilledAndEmpty() {
        PartialView star = new PartialView(ApplicationProvider.getApplicationContext());
        star.setFilledDrawable(new ColorDrawable(0xFFFFC107));
        star.setEmptyDrawable(new ColorDrawable(0xFF9E9E9E));

        star.setPartialFilled(3.4f);
        // Only the fraction counts: 3.4 leaves 0.4, and 0.4 × 10000 gives 4000, with a tolerance
        // of 1 for float rounding.
        assertEquals(4000, star.filledView.getDrawable().getLevel(), 1);
        assertEquals(6000, star.emptyView.getDrawable().getLevel(), 1);

        // A whole rating has no fraction, yet the star is drawn fully filled.
        star.setPartialFilled(3f);
        assertEquals(10000, star.filledView.getDrawable().getLevel());
        assertEquals(0, star.emptyView.getDrawable().getLevel());
    }
}
