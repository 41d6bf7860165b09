/*
 * Renders the keyboard preview into an ARGB_8888 bitmap and passes it to the image repository,
 * which saves it under a custom_theme name stamped with the current time in milliseconds. The
 * result reaches the view model through CustomThemeSingleObserver, while a null bitmap posts an
 * empty path to savedPath instead.
 */
package com.telrotro.fonts.ui.main.customtheme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.telrotro.fonts.views.demokb.PreviewCustomKeyboardMyTheme;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public final class PreviewSaveTask implements Runnable
{
    public final Context context;
    public final CustomThemeViewModel viewModel;
    public final View view;
    
    public PreviewSaveTask(final CustomThemeViewModel viewModel, final PreviewCustomKeyboardMyTheme view, final ViewComponentManager.FragmentContextWrapper context) {
        this.viewModel = viewModel;
        this.view = view;
        this.context = context;
    }
    
    @Override
    public final void run() {
        final View view = this.view;
        final CustomThemeViewModel viewModel = this.viewModel;
        // createBitmap rejects a width or height of zero, so the view must already be laid out
        // when this task runs.
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        if (bitmap != null) {
            viewModel.imageRepository.saveBitmapToInternalRx(this.context, bitmap, "custom_theme", System.currentTimeMillis() + "").subscribe(new CustomThemeSingleObserver(viewModel));
        }
        else {
            viewModel.savedPath.postValue("");
        }
    }
}
