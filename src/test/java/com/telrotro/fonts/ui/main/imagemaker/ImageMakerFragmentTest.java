/*
 * Robolectric tests for the image maker tab. Text typed into edtSearch is shown in every preview
 * row of rcvPreview, and tapping a row's cl view opens the editor with a sticker built from that
 * text. openImageMaker and openEditor are public and static so other test classes can start from
 * the same screen; ListImageFragmentTest uses openImageMaker. Each step is followed by idle(5) so
 * posted work runs before the next read.
 */
package com.telrotro.fonts.ui.main.imagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;
import com.telrotro.fonts.TestSupport;
import com.telrotro.fonts.ui.main.MainActivity;
import com.xiaopo.flying.sticker.DialogDrawable;
import com.xiaopo.flying.sticker.DrawableSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The image maker tab, as a user reaches it: the main screen as the app opens it, then the tab. */
@RunWith(RobolectricTestRunner.class)
public class ImageMakerFragmentTest {

    /** Opens the main screen and taps the image maker tab. */
    public static MainActivity openImageMaker() {
        // setup() brings the activity to resumed and visible. Bottom-bar cell 1 is then clicked
        // through its vClickNormal view, as a finger would.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        TestSupport.idle(5);
        activity.binding.bottomNavigation.cells.get(1).binding.vClickNormal.performClick();
        TestSupport.idle(5);
        return activity;
    }

    /** Types a text, taps the first font's preview: the editor opens with that text in that font. */
    public static MainActivity openEditor(String text) {
        MainActivity activity = openImageMaker();
        TextView search = activity.findViewById(R.id.edtSearch);
        search.setText(text);
        TestSupport.idle(5);
        RecyclerView list = activity.findViewById(R.id.rcvPreview);
        // getChildAt(0) is the first laid-out row, which on this freshly shown list is its first
        // font.
        list.getChildAt(0).findViewById(R.id.cl).performClick();
        TestSupport.idle(5);
        return activity;
    }

    @Test
    public void typedTextShowsInEveryFontAndOpensTheEditor() {
        MainActivity activity = openImageMaker();
        TextView search = activity.findViewById(R.id.edtSearch);
        search.setText("Hello");
        TestSupport.idle(5);
        RecyclerView list = activity.findViewById(R.id.rcvPreview);
        // Only the rows that are laid out are checked; each must show the typed text in tvName.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvName);
            assertEquals("Hello", name.getText().toString());
        }
        list.getChildAt(0).findViewById(R.id.cl).performClick();
        TestSupport.idle(5);
        assertEquals(View.VISIBLE, activity.binding.flImage.getVisibility());
        assertTrue(activity.editImageFragment.isVisible());
        // The editor's sticker must be a DrawableSticker whose drawable is a DialogDrawable. Its
        // text is the typed "Hello", and its hint is expected to be "Medium.ttf" after tapping the
        // first row.
        DialogDrawable drawable = (DialogDrawable) ((DrawableSticker) activity.editImageFragment.sticker).drawable;
        assertEquals("Hello", drawable.text);
        assertEquals("Medium.ttf", drawable.hint);
    }

    @Test
    public void textOverThirtyCharactersIsRolledBack() {
        MainActivity activity = openImageMaker();
        TextView search = activity.findViewById(R.id.edtSearch);
        search.setText("Hello");
        // This text is 31 characters (three runs of ten digits and a "1"), one over the limit, so
        // the field is expected to go back to the previous "Hello".
        search.setText("1234567890123456789012345678901");
        TestSupport.idle(5);
        assertEquals("Hello", search.getText().toString());
        RecyclerView list = activity.findViewById(R.id.rcvPreview);
        // The preview follows the rolled-back text, not the rejected one.
        assertEquals("Hello", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
    }
}
