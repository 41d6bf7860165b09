package observers;

import com.telrotro.fonts.ui.main.MainViewModel;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;

/**
 * The end of loadFontsByQuery, which lists a captured picture among the saved images: the editor
 * learns through saveGalleryResult whether the picture was kept.
 */
public final class LoadFontsObserver implements CompletableObserver {
    public final MainViewModel viewModel;

    public LoadFontsObserver(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.compositeDisposable.add(d);
    }

    @Override
    public void onComplete() {
        viewModel.saveGalleryResult.postValue(true);
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e);
        viewModel.saveGalleryResult.postValue(false);
    }
}
