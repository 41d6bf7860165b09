/*
 * Holds the InfoStylish the image maker fragment builds before publishing it; the injectable
 * constructor needs no dependencies.
 */
package com.telrotro.fonts.ui.main.imagemaker;

import com.telrotro.fonts.common.models.InfoStylish;
import com.telrotro.fonts.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public class ImageMakerViewModel extends BaseViewModel {

    @Inject
    public ImageMakerViewModel() {
    }

    public InfoStylish infoStylish;
}
