/*
 * LiveData observer that applies image-picker state to the fragment's ImageAdapter, with mode
 * choosing the reaction. Mode 0 swaps in a new image list and restores the selection, mode 2
 * selects the background link from an InfoStylish, and mode 1 and the default both clear the
 * selection, mode 1 only for non-NORMAL backgrounds.
 */
package ui.editimage.observers;

import androidx.lifecycle.Observer;

import com.telrotro.fonts.common.models.ImageBackground;
import com.telrotro.fonts.common.models.InfoStylish;
import com.telrotro.fonts.ui.adapter.ImageAdapter;
import com.telrotro.fonts.ui.main.editimage.image.ImageFragment;

import java.util.List;

public final class ImageFragmentObserver implements Observer
{

    public final int mode;
    public final ImageFragment fragment;

    public ImageFragmentObserver(ImageFragment fragment, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final void onChanged(Object t)
    {
        switch (mode) {
            case 0: {
                List images = (List)t;
                ImageAdapter adapter = fragment.adapter;
                adapter.images = images;
                // The current selectedImage is applied again to the new list before the full
                // refresh, so the selection follows the image rather than an old position.
                adapter.selectImage(adapter.selectedImage);
                adapter.notifyDataSetChanged();
                break;
            }

            case 1:
                // A NORMAL background keeps the current highlight; any other type drops it.
                if (((ImageBackground)t).getType() != ImageBackground.Type.NORMAL) {
                    ImageAdapter adapter = fragment.adapter;
                    // The old position is saved before it is overwritten so that item can still be
                    // redrawn; for example, old 3 becomes -1 and item 3 is notified.
                    int selectedPosition = adapter.selectedPosition;
                    adapter.selectedPosition = -1;
                    adapter.notifyItemChanged(-1);
                    adapter.notifyItemChanged(selectedPosition);
                }
                break;

            case 2:
                InfoStylish stylish = (InfoStylish)t;
                fragment.adapter.selectImage(stylish.getLinkBg());
                break;

            default: {
                // Clear the current selection and refresh the previously selected item
                ImageAdapter adapter = fragment.adapter;
                int selectedPosition = adapter.selectedPosition;
                adapter.selectedPosition = -1;
                adapter.notifyItemChanged(-1);
                adapter.notifyItemChanged(selectedPosition);
                break;
            }
        }
    }
}
