// Stand-in for an ads-internal fallback: recovers from a failed future with no result.
package z6;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class RecoverWithNull implements AsyncFunction<Throwable, Object> {
    public RecoverWithNull(ResultCallback callback) { }

    @Override
    public ListenableFuture<Object> apply(Throwable error) { return Futures.immediateFuture(null); }
}
