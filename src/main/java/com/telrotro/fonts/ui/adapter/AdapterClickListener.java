/*
 * Routes a click on one of several list rows to the adapter and screen behind it, choosing the
 * branch by the type code fixed at construction. target is cast to the holder or adapter class
 * that matches that code, and position is the row index captured when the listener was made. Most
 * branches store a new selectedPosition on the adapter and redraw the old and new rows with
 * notifyItemChanged. They then hand the chosen item to a fragment or view model. A type that does
 * not match the given target fails with ClassCastException.
 */
package com.telrotro.fonts.ui.adapter;

import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.telrotro.fonts.common.models.ImageBackground;
import com.telrotro.fonts.common.models.InfoFont;
import com.telrotro.fonts.data.model.Color;
import com.telrotro.fonts.ui.dialog.ColorDialog;
import com.telrotro.fonts.ui.main.customtheme.key.KeyFragment;

import java.util.ArrayList;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 category theme, 1 font category jump, 2 and 3 the two
     * change-font holders, 4 colour dialog, 5 edit-image font, 6 gradient, 7 image, and any other
     * value the simple button row.
     */
    public final int type;
    public final int position;
    public final Object target;

    public AdapterClickListener(Object target, int position, int type) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type){
            case 0: {
                CategoryThemeAdapter adapter = ((CategoryThemeAdapter.ViewHolder) this.target).adapter;
                // The category is selected only while the adapter still holds a fragment;
                // otherwise the click does nothing.
                if (adapter.fragment != null) {
                    adapter.selectCategory(position);
                }
                break;
            }
            case 1: {
                FontHomeAdapter adapter = ((CategoryFontAdapter.ViewHolder) this.target).adapter.fontHomeAdapter;
                int scrollPosition = 0;
                // Maps the category row to the first row of that group in the home list; for
                // example, position 3 scrolls to displayPosition. Position 0, or any value outside
                // 1 to 9, leaves scrollPosition at 0, the top of the list.
                switch (this.position) {
                    case 1:
                        scrollPosition = adapter.sansSerifPosition;
                        break;
                    case 2:
                        scrollPosition = adapter.serifPosition;
                        break;
                    case 3:
                        scrollPosition = adapter.displayPosition;
                        break;
                    case 4:
                        scrollPosition = adapter.handwrittenPosition;
                        break;
                    case 5:
                        scrollPosition = adapter.scriptPosition;
                        break;
                    case 6:
                        scrollPosition = adapter.tiktokPosition;
                        break;
                    case 7:
                        scrollPosition = adapter.instagramPosition;
                        break;
                    case 8:
                        scrollPosition = adapter.mixturePosition;
                        break;
                    case 9:
                        scrollPosition = adapter.otherPosition;
                        break;
                }
                adapter.layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                break;
            }
            case 2: {
                ChangeFontAdapter adapter = ((ChangeFontAdapter.FontNormalViewHolder) this.target).adapter;
                // fontList is offset by four from the adapter position, so position 4 picks
                // fontList entry 0 and position 6 entry 2. A position below 4 throws
                // IndexOutOfBoundsException.
                adapter.suggestionStrip.onClickFont(this.position, adapter.fontList.get(this.position - 4));
                break;
            }
            case 3: {
                ChangeFontAdapter adapter = ((ChangeFontAdapter.FontViewHolder) this.target).adapter;
                adapter.suggestionStrip.onClickFont(this.position, adapter.fontList.get(this.position - 4));
                break;
            }
            case 4: {
                ColorDialogAdapter adapter = (ColorDialogAdapter) this.target;
                Color color = adapter.colors.get(this.position);
                // adapter.listener.fragment must be a ColorDialog, and the selection flags are
                // changed on that dialog's own adapter list.
                ColorDialog dialog = (ColorDialog) adapter.listener.fragment;
                ColorDialogAdapter dialogAdapter = dialog.adapter;
                ArrayList<Color> colors = dialogAdapter.colors;
                // Clear the previously selected color
                for (int i = 0; i < colors.size(); i++) {
                    // The loop stops at the first selected colour, so a single selection holds as
                    // long as no more than one flag was set before.
                    if (colors.get(i).isSelect()) {
                        colors.get(i).setSelect(false);
                        dialogAdapter.notifyItemChanged(i);
                        break;
                    }
                }
                // This runs after the clearing step, so clicking the colour that is already
                // selected clears it, sets it again and redraws that row twice.
                colors.get(this.position).setSelect(true);
                dialogAdapter.notifyItemChanged(this.position);
                // parseColor throws IllegalArgumentException for a code it cannot parse. The pick
                // keeps the alpha of the seek bar.
                dialog.selectedColor = ColorUtils.setAlphaComponent(android.graphics.Color.parseColor(color.getCode()), (int) (dialog.alphaScale * dialog.binding.seekBarAlpha.getProgress()));
                dialog.applyPreviewBackground(dialog.selectedColor, dialog.binding.imagePreview);
                break;
            }
            case 5: {

                FontEditImageAdapter adapter = ((FontEditImageAdapter.Holder) this.target).adapter;
                // The old index is saved before it is overwritten so both rows can be redrawn. The
                // fragment must implement FontEditImageAdapter.FontClick and receives a new
                // InfoFont built from the selected entry's name and typeface.
                int oldPosition = adapter.selectedPosition;
                adapter.selectedPosition = position;
                adapter.notifyItemChanged(position);
                adapter.notifyItemChanged(oldPosition);
                ((FontEditImageAdapter.FontClick) adapter.fragment).onFontClick(new InfoFont(adapter.fonts.get(adapter.selectedPosition).getNameFont(), adapter.fonts.get(adapter.selectedPosition).getTypeFace()));
                break;
            }
            case 6: {
                GradientAdapter adapter = ((GradientAdapter.Holder) this.target).adapter;
                // postValue may be called from any thread, and observers get the value later on
                // the main thread; if several posts arrive before delivery, only the last one is
                // seen. GRADIENT marks the link as a gradient background.
                adapter.fragment.mainViewModel.imageBackground.postValue(new ImageBackground(adapter.links.get(this.position), ImageBackground.Type.GRADIENT));
                int oldIndex = adapter.selectedPosition;
                adapter.selectedPosition = this.position;
                adapter.notifyItemChanged(adapter.selectedPosition);
                adapter.notifyItemChanged(oldIndex);
                break;
            }
            case 7: {
                ImageAdapter adapter = ((ImageAdapter.Holder) this.target).adapter;
                // Same flow as the gradient branch, but the entry from images is posted with type
                // NORMAL.
                adapter.fragment.mainViewModel.imageBackground.postValue(new ImageBackground(adapter.images.get(this.position), ImageBackground.Type.NORMAL));
                int oldIndex = adapter.selectedPosition;
                adapter.selectedPosition = this.position;
                adapter.notifyItemChanged(adapter.selectedPosition);
                adapter.notifyItemChanged(oldIndex);
                break;
            }
            default: {
                SimpleButtonAdapter adapter = ((SimpleButtonAdapter.ViewHolder) this.target).adapter;
                int oldPosition = adapter.selectedPosition;
                // Rows are redrawn only when the selection moves, but the popular id below is
                // still set on every click.
                if (oldPosition != this.position) {
                    adapter.selectedPosition = this.position;
                    adapter.notifyItemChanged(this.position);
                    adapter.notifyItemChanged(oldPosition);
                }
                KeyFragment fragment = adapter.fragment;
                // Position n from 0 to 4 sets the id to 2001 + n as a string, so position 2 gives
                // "2003", and then refreshes the button. Any other position leaves the id and the
                // button unchanged.
                switch (this.position) {
                    case 1:
                        fragment.selectedPopularId = "2002";
                        fragment.updateSelectedPopularButton();
                        break;

                    case 2:
                        fragment.selectedPopularId = "2003";
                        fragment.updateSelectedPopularButton();
                        break;

                    case 3:
                        fragment.selectedPopularId = "2004";
                        fragment.updateSelectedPopularButton();
                        break;
                    case 4:
                        fragment.selectedPopularId = "2005";
                        fragment.updateSelectedPopularButton();
                        break;

                    case 0:
                        fragment.selectedPopularId = "2001";
                        fragment.updateSelectedPopularButton();
                        break;
                }
                break;
            }
        }
    }
}
