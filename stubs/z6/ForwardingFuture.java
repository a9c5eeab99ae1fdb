// Stand-in for an ads-internal future type: a ListenableFuture that hands on to the one it wraps.
package z6;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class ForwardingFuture extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {
    public ForwardingFuture(ListenableFuture<Object> delegate) { super(delegate); }
}
