/*
 * Robolectric tests for the list of saved images reached through the image maker's imgListSaved
 * button. savedImage writes a small PNG under filesDir/editimg. openList registers that path with
 * ImageRepository, opens the list, and more drives one action of the first row's sheet. The tests
 * check the detail launch, share, edit again, delete and save-to-gallery. Before each test,
 * ViewUtils.lastClickTime is set to zero by reflection; it is static, so its value would otherwise
 * carry over from the previous test's clicks.
 */
package com.telrotro.fonts.ui.main.listimage;

import static com.telrotro.fonts.TestSupport.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;
import com.telrotro.fonts.data.repository.ImageRepository;
import com.telrotro.fonts.ui.detailimage.DetailImageActivity;
import com.telrotro.fonts.ui.dialog.DialogDetailImage;
import com.telrotro.fonts.ui.main.MainActivity;
import com.telrotro.fonts.ui.main.imagemaker.ImageMakerFragmentTest;
import com.telrotro.fonts.util.ViewUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

/** The saved images, opened from the image maker's list button. */
@RunWith(RobolectricTestRunner.class)
public class ListImageFragmentTest {

    /** The app-wide click gate starts as in a fresh process (each test's clock starts again). */
    @Before
    public void freshClickGate() throws Exception {
        // Must run before any click in the test, so a click made right after the previous test's
        // clicks is not dropped.
        resetClickGate();
    }

    public static void resetClickGate() throws Exception {
        // getDeclaredField throws NoSuchFieldException if the field is renamed; the null receiver
        // in setLong works because the field is static.
        Field last = ViewUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** A saved image as the editor leaves it: a PNG under filesDir/editimg and its row. */
    public static File savedImage() throws Exception {
        // mkdirs creates the folder when missing. The fixed name "1700.png" is what the detail
        // intent assertion looks for.
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "editimg");
        folder.mkdirs();
        File png = new File(folder, "1700.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8×8 ARGB bitmap written as PNG; PNG is lossless, so the quality argument has no
            // effect and the file's bytes are what the gallery test compares.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    static MainActivity openList(File png) {
        MainActivity activity = ImageMakerFragmentTest.openImageMaker();
        // The path is stored before the list is opened, so the list shows one row when it first
        // loads.
        ImageRepository.invokeSaveImageEditRealm(activity.viewModel.imageRepository, png.getPath());
        activity.findViewById(R.id.imgListSaved).performClick();
        idle(5);
        return activity;
    }

    /**
     * Always uses the first row, so callers rely on there being a single saved image.
     */
    static View more(MainActivity activity, int id) {
        RecyclerView list = activity.listImageFragment.getView().findViewById(R.id.rcvListImage);
        list.getChildAt(0).findViewById(R.id.vLickMore).performClick();
        idle(5);
        // The sheet is the fragment's detailDialog; the action is looked up in its Dialog's view
        // tree, clicked, and returned to the caller.
        DialogDetailImage sheet = activity.listImageFragment.detailDialog;
        View action = sheet.getDialog().findViewById(id);
        action.performClick();
        idle(5);
        return action;
    }

    @Test
    public void savedImageIsListedOpenedSharedEditedAgainAndDeleted() throws Exception {
        File png = savedImage();
        MainActivity activity = openList(png);
        assertTrue(activity.listImageFragment.isVisible());
        assertEquals(1, activity.listImageFragment.adapter.getItemCount());

        RecyclerView list = activity.listImageFragment.getView().findViewById(R.id.rcvListImage);
        list.getChildAt(0).findViewById(R.id.container).performClick();
        idle(5);
        // getNextStartedActivity consumes started intents in order, so this reads the intent from
        // the row tap.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailImageActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("key_image_detail").contains("1700.png"));

        more(activity, R.id.vShare);
        // Share goes through a chooser whose EXTRA_INTENT is ACTION_SEND; the EXTRA_STREAM Uri's
        // authority must equal the app's package name.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.telrotro.fonts", stream.getAuthority());

        // edit again: the editor opens over the list on the saved picture; its back returns to the list
        more(activity, R.id.vEdit);
        assertTrue(activity.editImageFragment.isVisible());
        assertEquals(png.getPath(), activity.editImageFragment.stylish.getLinkBg());
        // imgBack must hide the editor and leave the list visible beneath it.
        activity.editImageFragment.binding.imgBack.performClick();
        idle(5);
        assertFalse(activity.editImageFragment.isVisible());
        assertTrue(activity.listImageFragment.isVisible());

        more(activity, R.id.vDelete);
        // Delete asks first; tvYes on the latest dialog confirms it. Afterwards the file, the
        // repository row and the adapter row are gone, and tvTitleListImage becomes visible.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        idle(5);
        assertFalse(png.exists());
        assertEquals(0, ImageRepository.callAsync(activity.viewModel.imageRepository).size());
        assertEquals(0, activity.listImageFragment.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.listImageFragment.binding.tvTitleListImage.getVisibility());
    }
    /**
     * The gallery is the system's MediaStore provider, which Robolectric does not have: its insert
     * answers a new row's Uri, and the test stands for the provider's file behind that Uri.
     */
    @Test
    public void savedImageIsCopiedToTheGallery() throws Exception {
        File png = savedImage();
        MainActivity activity = openList(png);
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // Bytes written to this Uri are captured into `gallery`. The "/1" suffix is the Uri the
        // shadow's insert is expected to hand back for its first new row.
        shadowOf(activity.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        more(activity, R.id.vDownload);
        // Saving to the gallery also asks first and is confirmed through tvYes.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        idle(5);
        assertEquals(activity.getString(R.string.save_to_gallery_success), ShadowToast.getTextOfLatestToast());
        // The gallery copy must match the saved PNG byte for byte.
        assertArrayEquals(Files.readAllBytes(png.toPath()), gallery.toByteArray());
        List<ShadowContentResolver.InsertStatement> rows = shadowOf(activity.getContentResolver()).getInsertStatements();
        // Only the last insert is checked: it must target EXTERNAL_CONTENT_URI with MIME type
        // image/png.
        ShadowContentResolver.InsertStatement row = rows.get(rows.size() - 1);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
        assertEquals("image/png", row.getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
    }
}
