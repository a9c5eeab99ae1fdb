// Stand-in for an ads-internal future type: a ListenableFuture that hands on to the one it wraps.
package z6;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class h42 extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {
    public h42(ListenableFuture<Object> delegate) { super(delegate); }
}
