/*
 * Turns an Ion ImageViewFuture into an async Future by passing it and the given executor to a
 * static helper.
 */
package ion.adapters;

import com.koushikdutta.async.future.Future;
import com.koushikdutta.ion.future.ImageViewFuture;

import java.util.concurrent.Executor;

public final class ImageViewFutures {
	public static Future toAsyncFuture(ImageViewFuture imageViewFuture, Executor executor) {
		return com.koushikdutta.async.a_2.a(imageViewFuture, executor);
	}
}
