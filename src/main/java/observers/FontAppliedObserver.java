package observers;

import com.telrotro.fonts.ui.main.MainViewModel;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;

/**
 * The end of applyFont's write of the font's new modify date: the font lists are read again, so
 * they show the change.
 */
public final class FontAppliedObserver implements CompletableObserver {
    public final MainViewModel viewModel;

    public FontAppliedObserver(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.compositeDisposable.add(d);
    }

    @Override
    public void onComplete() {
        viewModel.loadFontsData();
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e);
    }
}
