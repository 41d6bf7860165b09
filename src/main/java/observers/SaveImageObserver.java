package observers;

import com.telrotro.fonts.ui.main.MainViewModel;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;

/**
 * The end of saveImage's write of the saved mark: the saved images are read again, so the list
 * shows the mark.
 */
public final class SaveImageObserver implements CompletableObserver {
    public final MainViewModel viewModel;

    public SaveImageObserver(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.compositeDisposable.add(d);
    }

    @Override
    public void onComplete() {
        viewModel.loadSavedImages();
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e);
    }
}
