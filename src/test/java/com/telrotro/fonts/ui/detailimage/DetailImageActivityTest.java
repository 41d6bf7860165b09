/*
 * Opens the detail screen with the intent the saved-images list sends: the JSON of an ImageEdit
 * pointing at a saved PNG file. The test deletes the image through the more-options sheet and its
 * confirmation dialog, then checks that the activity sets RESULT_OK with the delete action as its
 * result and that the file is gone. The click gate from ListImageFragmentTest is reset before each
 * test.
 */
package com.telrotro.fonts.ui.detailimage;

import static com.telrotro.fonts.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.ImageEdit;
import com.telrotro.fonts.util.Utils;
import com.telrotro.fonts.ui.main.listimage.ListImageFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The detail screen of a saved image, started with the intent the saved list sends. */
@RunWith(RobolectricTestRunner.class)
public class DetailImageActivityTest {

    @Before
    public void freshClickGate() throws Exception {
        ListImageFragmentTest.resetClickGate();
    }

    /**
     * Three taps, each followed by five seconds of looper clock: the more button opens the sheet,
     * the given action row is tapped in the sheet's dialog, and tvYes confirms in the latest
     * dialog shown.
     */
    static void sheetAction(DetailImageActivity activity, int id) {
        activity.findViewById(R.id.imgMore).performClick();
        idle(5);
        activity.detailDialog.getDialog().findViewById(id).performClick();
        idle(5);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        idle(5);
    }

    @Test
    public void deletedImageLeavesWithTheDeleteResult() throws Exception {
        File png = ListImageFragmentTest.savedImage();
        ImageEdit edit = new ImageEdit();
        edit.setLink(png.getPath());
        edit.setSaved(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailImageActivity.class)
                .putExtra("key_image_detail", Utils.toJson(edit));
        DetailImageActivity activity = Robolectric.buildActivity(DetailImageActivity.class, intent).setup().get();
        idle(5);

        sheetAction(activity, R.id.vDelete);
        // Deleting must finish with RESULT_OK and ACTION_DELETE_IMAGE in the result intent, and
        // the PNG must be removed from disk.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("ACTION_DELETE_IMAGE", shadowOf(activity).getResultIntent().getStringExtra("ACTION_FROM_DETAIL_IMAGE"));
        assertFalse(png.exists());
    }
}
