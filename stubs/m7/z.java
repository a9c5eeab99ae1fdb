// Stands in under an obfuscated name for a futures helper; hands on to Guava's Futures.
package m7;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

import z6.h42;

public final class z {
    /** A future already done with the value. */
    public static h42 m(Object value) {
        return new h42(Futures.immediateFuture(value));
    }

    /** The future, or on a failure of the given type the fallback's future. */
    public static h42 k(h42 future, Class<Throwable> type, AsyncFunction<Throwable, Object> fallback, Executor executor) {
        return new h42(Futures.catchingAsync(future, type, fallback, executor));
    }

    /** Once the future is done, the function's future. */
    public static h42 p(ListenableFuture<Object> future, AsyncFunction<Object, Object> function, Executor executor) {
        return new h42(Futures.transformAsync(future, function, executor));
    }

    /** Calls the callback back when the future is done. */
    public static void t(h42 future, FutureCallback<Object> callback, Executor executor) {
        Futures.addCallback(future, callback, executor);
    }
}
