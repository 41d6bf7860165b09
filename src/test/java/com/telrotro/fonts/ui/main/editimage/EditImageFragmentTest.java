package com.telrotro.fonts.ui.main.editimage;

import static com.telrotro.fonts.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevan.custombottomnavigation.SSCustomBottomNavigation;
import com.telrotro.fonts.data.repository.ImageRepository;
import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.ImageEdit;
import com.telrotro.fonts.ui.main.MainActivity;
import com.telrotro.fonts.ui.main.imagemaker.ImageMakerFragmentTest;
import com.xiaopo.flying.sticker.DialogDrawable;
import com.xiaopo.flying.sticker.DrawableSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The image editor, opened from the image maker tab as a user opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class EditImageFragmentTest {

    /** The shown view with this id under root. */
    public static <T extends View> T shown(View root, int id) {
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
        colours.getChildAt(3).performClick();
        idle(5);
        int background = ((ColorDrawable) editor.binding.imgBackGround.getDrawable()).getColor();
        // text tab: a font
        editor.binding.tabEditImage.getBinding().vClickText.performClick();
        idle(5);
        RecyclerView fonts = shown(root, R.id.rcvFont);
        fonts.getChildAt(1).performClick();
        idle(5);
        DialogDrawable text = (DialogDrawable) ((DrawableSticker) editor.sticker).d;
        assertEquals("Serif.ttf", text.hint);
        // save
        editor.binding.imgSave.performClick();
        idle(5);
        File[] saved = new File(activity.getFilesDir(), "editimg").listFiles();
        assertEquals(1, saved.length);
        byte[] bytes = Files.readAllBytes(saved[0].toPath());
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(background, png.getPixel(1, 1));
        List<ImageEdit> rows = ImageRepository.callAsync(activity.viewModel.imageRepository);
        assertEquals(saved[0].getPath(), rows.get(0).getLink());
        assertTrue(activity.listImageFragment.isVisible());
    }
}
