/*
 * Turns an Ion ResponseFuture into an async Future by passing it and the given executor to a
 * static helper.
 */
package ion.adapters;

import com.koushikdutta.async.future.Future;
import com.koushikdutta.ion.future.ResponseFuture;

import java.util.concurrent.Executor;

public final class ResponseFutures {
	public static Future toAsyncFuture(ResponseFuture responseFuture, Executor executor) {
		return com.koushikdutta.async.a_2.a(responseFuture, executor);
	}
}
