/*
 * Exercises the image editor reached through ImageMakerFragmentTest.openEditor with the text "Hi",
 * rendering with native graphics so that pixels of the saved PNG are real. Helpers find views and
 * nested fragments by walking the hierarchy, tap the text tab's floating menu, pick palette
 * swatches and save. save draws a frame, taps save and decodes the single file in editimg other
 * than imagecrop.png, so each test must produce exactly one saved picture. The tests cover
 * background colour and font, palette apply against close, a preset gradient, and a device picture
 * that passes through the crop screen before it becomes the background.
 */
package com.telrotro.fonts.ui.main.editimage;

import static com.telrotro.fonts.TestSupport.fingerTap;
import static com.telrotro.fonts.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevan.custombottomnavigation.SSCustomBottomNavigation;
import com.telrotro.fonts.data.repository.ImageRepository;
import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.ImageEdit;
import com.telrotro.fonts.ui.dialog.ColorDialog;
import com.telrotro.fonts.ui.main.MainActivity;
import com.telrotro.fonts.ui.main.editimage.gradient.GradientFragment;
import com.telrotro.fonts.ui.main.imagemaker.ImageMakerFragmentTest;
import com.telrotro.fonts.util.ImageUtils;
import com.xiaopo.flying.sticker.DialogDrawable;
import com.xiaopo.flying.sticker.DrawableSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

/** The image editor, opened from the image maker tab as a user opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class EditImageFragmentTest {

    /** The shown view with this id under root. */
    public static <T extends View> T shown(View root, int id) {
        // Several pages can hold a view with the same id; requiring isShown skips hidden ones, and
        // because a view is checked before its children, the first match in depth-first order
        // wins.
        if (root.getId() == id && root.isShown()) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no shown view matches; callers then fail on first use.
        return null;
    }

    @Test
    public void fontAndColoursChangeAndTheSavedPngHasThem() throws Exception {
        MainActivity activity = ImageMakerFragmentTest.openEditor("Hi");
        EditImageFragment editor = activity.editImageFragment;
        View root = editor.getView();
        // background tab: its colour page, a colour
        SSCustomBottomNavigation pages = shown(root, R.id.bottomNavigation);
        pages.cells.get(1).binding.vClickNormal.performClick();
        idle(5);
        RecyclerView colours = shown(root, R.id.rcvColor);
        // Child 3 of the laid-out swatches; the colour is then read back from the image view
        // rather than assumed.
        colours.getChildAt(3).performClick();
        idle(5);
        // The cast assumes that a plain colour is set as a ColorDrawable.
        int background = ((ColorDrawable) editor.binding.imgBackGround.getDrawable()).getColor();
        // text tab: a font
        editor.binding.tabEditImage.getBinding().vClickText.performClick();
        idle(5);
        RecyclerView fonts = shown(root, R.id.rcvFont);
        // Child 1 of the font list is expected to be the serif font, whose file name the text
        // drawable keeps as its hint.
        fonts.getChildAt(1).performClick();
        idle(5);
        DialogDrawable text = (DialogDrawable) ((DrawableSticker) editor.sticker).drawable;
        assertEquals("Serif.ttf", text.hint);
        Bitmap png = save(activity, editor);
        // Pixel (1, 1) is one pixel in from the corner, clear of the edge, and must carry the
        // chosen background colour.
        assertEquals(background, png.getPixel(1, 1));
        List<ImageEdit> rows = ImageRepository.callAsync(activity.viewModel.imageRepository);
        // The first stored row must link to the same file that save decoded.
        assertEquals(saved(activity).getPath(), rows.get(0).getLink());
        // After saving, the editor gives way to the list of images.
        assertTrue(activity.listImageFragment.isVisible());
    }
    /** The one picture that the editor saved. */
    static File saved(MainActivity activity) {
        // imagecrop.png is excluded so only edited pictures count; a missing folder makes
        // listFiles return null, and any second file fails the length check.
        File[] saved = new File(activity.getFilesDir(), "editimg").listFiles((folder, name) -> !name.equals("imagecrop.png"));
        assertEquals(1, saved.length);
        return saved[0];
    }

    /**
     * Taps the editor's save: the PNG that it writes. First the screen draws a frame, as a device
     * does while the user looks: a picture that fades in (Glide's cross-fade) starts its fade on
     * its first frame.
     */
    static Bitmap save(MainActivity activity, EditImageFragment editor) throws Exception {
        View picture = editor.binding.imgBackGround;
        // A scratch bitmap of the view's size: drawing into it runs one draw pass and is then
        // dropped.
        picture.draw(new Canvas(Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888)));
        idle(5);
        editor.binding.imgSave.performClick();
        idle(5);
        byte[] bytes = Files.readAllBytes(saved(activity).toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** The fragment of this type among the fragments under parent. */
    static <F extends Fragment> F child(Fragment parent, Class<F> type) {
        // Depth-first over each child fragment manager, returning the first fragment of the type
        // at any depth, or null.
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            F found = child(fragment, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The text tab's menu button, which only opens the menu, then one of its buttons (the colour
     * dialog, or a picture from the device), each tapped by a finger.
     */
    static void textMenu(EditImageFragment editor, int button) {
        editor.binding.tabEditImage.getBinding().vClickText.performClick();
        idle(5);
        fingerTap(editor.getView().findViewById(R.id.fabStatusOpen));
        idle(5);
        // The menu button alone must not have opened the colour dialog; only the second tap may.
        assertNull(editor.getChildFragmentManager().findFragmentByTag("edit_image_color_dialog"));
        fingerTap(editor.getView().findViewById(button));
        idle(5);
    }

    static ColorDialog pickSwatch(EditImageFragment editor, int position) {
        textMenu(editor, R.id.fab);
        ColorDialog dialog = (ColorDialog) editor.getChildFragmentManager().findFragmentByTag("edit_image_color_dialog");
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // swatch must be visible in the dialog's list.
        dialog.binding.rvColor.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(5);
        return dialog;
    }

    @Test
    public void textColourFromThePaletteTakesOnApplyOnly() {
        EditImageFragment editor = ImageMakerFragmentTest.openEditor("Hi").editImageFragment;
        DialogDrawable text = (DialogDrawable) ((DrawableSticker) editor.sticker).drawable;
        int white = text.textPaint.getColor();
        // Swatch 13 chosen and then closed: the text keeps the colour it had.
        pickSwatch(editor, 13).binding.btnClose.performClick();
        idle(5);
        assertEquals(white, text.textPaint.getColor());
        pickSwatch(editor, 13).binding.btnApply.performClick();
        idle(5);
        // Apply commits swatch 13, whose colour the test expects to be this value.
        assertEquals(Color.parseColor("#011D57"), text.textPaint.getColor());
    }

    /** Whether colour is nearer to near than to far, channel by channel. */
    static boolean nearer(int colour, int near, int far) {
        // Sums the absolute differences of the blue, green and red bytes (shifts 0, 8, 16),
        // ignoring alpha. For colour 0x808080 with near 0x000000 and far 0xFFFFFF: toNear is 3 ×
        // 128 = 384, toFar is 3 × 127 = 381, so false; a tie also gives false.
        int toNear = 0, toFar = 0;
        for (int shift = 0; shift < 24; shift += 8) {
            toNear += Math.abs((colour >> shift & 0xFF) - (near >> shift & 0xFF));
            toFar += Math.abs((colour >> shift & 0xFF) - (far >> shift & 0xFF));
        }
        return toNear < toFar;
    }

    @Test
    public void gradientBackgroundIsSaved() throws Exception {
        MainActivity activity = ImageMakerFragmentTest.openEditor("Hi");
        EditImageFragment editor = activity.editImageFragment;
        SSCustomBottomNavigation pages = shown(editor.getView(), R.id.bottomNavigation);
        pages.cells.get(2).binding.vClickNormal.performClick();
        idle(5);
        RecyclerView gradients = child(editor, GradientFragment.class).binding.gradientList;
        // The click goes to the imgBg view inside the item, not to the item itself.
        gradients.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imgBg).performClick();
        idle(5);
        String[] colours = new ImageUtils().presetColors;
        int start = Color.parseColor(colours[2]);
        // Gradient item 2 is expected to blend presetColors[2] into presetColors[3]; corners are
        // compared by nearness, not equality, since a gradient's edge pixels need not equal its
        // stops.
        int end = Color.parseColor(colours[3]);
        Bitmap png = save(activity, editor);
        int topLeft = png.getPixel(1, 1);
        // One pixel in from the bottom-right, mirroring (1, 1) at the top-left.
        int bottomRight = png.getPixel(png.getWidth() - 2, png.getHeight() - 2);
        // The hex of the pixel is the failure message, so a wrong colour shows in the report.
        assertTrue(Integer.toHexString(topLeft), nearer(topLeft, start, end));
        assertTrue(Integer.toHexString(bottomRight), nearer(bottomRight, end, start));
    }

    @Test
    public void pictureFromTheDeviceIsCroppedIntoTheBackground() throws Exception {
        MainActivity activity = ImageMakerFragmentTest.openEditor("Hi");
        EditImageFragment editor = activity.editImageFragment;
        textMenu(editor, R.id.fab1);
        // Picking from the device must go through a chooser started for a result.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        File picture = new File(activity.getCacheDir(), "picked.png");
        // A 40 × 30 solid red picture, saved losslessly so its pixels stay exactly red after
        // cropping.
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the file's Uri as the chooser's result, as a picker hands back its selection.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle(5);
        assertEquals(View.VISIBLE, activity.binding.flCrop.getVisibility());
        assertEquals(View.VISIBLE, activity.cropFragment.binding.imgSave.getVisibility());
        activity.cropFragment.binding.imgSave.performClick();
        idle(5);
        // No toast was shown while cropping and saving.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.binding.flCrop.getVisibility());
        // The cropped red picture is now the background, so the saved PNG's pixel is exactly red.
        assertEquals(Color.RED, save(activity, editor).getPixel(1, 1));
    }
}
