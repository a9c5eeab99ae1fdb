// Stand-in for an ads-internal step: once the previous future is done, the next future in the chain.
package z6;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class NextFutureStep implements AsyncFunction<Object, Object> {
    public final ForwardingFuture next;

    public NextFutureStep(FutureLoader loader, ResultCallback callback, ForwardingFuture next) {
        this.next = next;
    }

    @Override
    public ListenableFuture<Object> apply(Object previous) { return next; }
}
