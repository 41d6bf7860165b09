/*
 * Static helpers that forward image and raw-byte requests to a DivImageLoader and answer whether
 * preloading is supported.
 */
package div.images;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.yandex.div.core.images.DivImageDownloadCallback;
import com.yandex.div.core.images.DivImageLoader;
import com.yandex.div.core.images.LoadReference;

public final class DivImageLoaderHelper {

    @MainThread
    @NonNull
    public static LoadReference loadImageReference(DivImageLoader divImageLoader, @NonNull String imageUrl, @NonNull DivImageDownloadCallback callback, int reuseId) {
        // The reuseId argument is ignored; the request is the loader's two-argument loadImage, and
        // the returned LoadReference is the caller's handle to that load.
        return divImageLoader.loadImage(imageUrl, callback);
    }

    @MainThread
    @NonNull
    public static LoadReference loadImageBytesReference(DivImageLoader divImageLoader, @NonNull String imageUrl, @NonNull DivImageDownloadCallback callback, int reuseId) {
        // As above, reuseId plays no part in the byte request.
        return divImageLoader.loadImageBytes(imageUrl, callback);
    }

    public static Boolean isPreloadSupported(DivImageLoader divImageLoader) {
        // Always answers false, boxed, without asking the loader.
        return false;
    }
}
