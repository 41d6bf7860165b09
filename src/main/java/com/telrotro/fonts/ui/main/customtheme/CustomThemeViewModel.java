/*
 * Hilt view model for the custom-theme screen. It holds the image and theme repositories and three
 * event streams read by CustomThemeFragment: saveResult, savedPath and pendingNameEvent.
 */
package com.telrotro.fonts.ui.main.customtheme;

import com.telrotro.fonts.common.LiveEvent;
import com.telrotro.fonts.data.repository.ImageRepository;
import com.telrotro.fonts.data.repository.ThemeRepository;
import com.telrotro.fonts.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class CustomThemeViewModel extends BaseViewModel {
    public ImageRepository imageRepository;
    public ThemeRepository themeRepository;
    public LiveEvent<Boolean> saveResult;
    public LiveEvent<String> savedPath;
    public LiveEvent<String> pendingNameEvent;

}
