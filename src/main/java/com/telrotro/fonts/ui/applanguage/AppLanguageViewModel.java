/*
 * Hilt view model for the app language screen. It reads the language in use through the static
 * repository entry point, using the application instance, and exposes a selected language as
 * LiveData.
 */
package com.telrotro.fonts.ui.applanguage;

import androidx.lifecycle.MutableLiveData;

import com.telrotro.fonts.App;
import com.telrotro.fonts.common.models.LanguageApp;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public class AppLanguageViewModel extends BaseViewModel {
    /**
     * LanguageAppObserver fills it through postValue; it holds null until a value is posted.
     */
    public final MutableLiveData<LanguageApp> selectedLanguage = new MutableLiveData<>();

    @Inject
    public AppLanguageViewModel() {
    }

    /** The app languages, the one in use selected. */
    public LanguageApp setupLanguage() {
        return RepositoryProvider.getEntryPoint().getLanguageRepository().getLanguageApp(App.getInstance());
    }

}
