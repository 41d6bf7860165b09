package observers;

import android.content.Context;

import com.telrotro.fonts.common.models.ResultSave;
import com.telrotro.fonts.ui.main.MainViewModel;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;

/**
 * The end of captureView's write of the captured picture: a written file is listed among the saved
 * images (loadFontsByQuery); a failed write gives saveGalleryResult false.
 */
public final class CaptureObserver implements SingleObserver<ResultSave> {
    public final MainViewModel viewModel;
    public final Context context;

    public CaptureObserver(MainViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.compositeDisposable.add(d);
    }

    @Override
    public void onSuccess(ResultSave result) {
        if (result.isSuccess()) {
            viewModel.loadFontsByQuery(result.getPath());
        } else {
            viewModel.saveGalleryResult.postValue(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e);
        viewModel.saveGalleryResult.postValue(false);
    }
}
