// Stand-in for an ads-internal step: once the previous future is done, the next future in the chain.
package z6;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class xm0 implements AsyncFunction<Object, Object> {
    public final h42 next;

    public xm0(ym0 loader, a42 callback, h42 next) {
        this.next = next;
    }

    @Override
    public ListenableFuture<Object> apply(Object previous) { return next; }
}
